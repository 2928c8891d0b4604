/*
 * Sets one user property through the service, sending the origin, the name, the value wrapped by
 * Wrapper.wrap, a flag and the inherited timestamp.
 */
package unnamed;

public final class SetUserPropertyInternalTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;

  private final String origin;

  private final Object value;

  private final boolean shouldSend;

  private final String name;

  public SetUserPropertyInternalTask(
      MeasurementClient owner, String origin, String name, Object value) {
    owner.super();
    this.owner = owner;
    this.origin = origin;
    this.name = name;
    this.value = value;
    // The constructor fixes the flag to true, so every call sends true.
    this.shouldSend = true;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.setUserPropertyInternal(
        origin,
        name,
        Wrapper.wrap(value),
        shouldSend,
        timestamp);
  }
}
