/*
 * Calls removeEventListener on the owner's service with the given name and the inherited
 * elapsedTimestamp.
 */
package unnamed;

public final class RemoveListenerTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final String name;

  public RemoveListenerTask(MeasurementClient owner, String name) {
    owner.super();
    this.owner = owner;
    this.name = name;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.removeEventListener(name, elapsedTimestamp);
  }
}
