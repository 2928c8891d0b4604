/*
 * Holds an origin, a name, a boolean flag and a callback, and passes all four to the service's
 * getUserProperties call in that order. The constructor takes origin before name.
 */
package unnamed;

public final class GetUserPropertiesTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;

  private final String name;

  private final boolean enabled;

  private final String origin;
  private final MeasurementClient.ResultCallback callback;

  public GetUserPropertiesTask(
      MeasurementClient owner,
      String origin,
      String name,
      boolean enabled,
      MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.name = name;
    this.origin = origin;
    this.enabled = enabled;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getUserProperties(origin, name, enabled, callback);
  }

  /**
   * A failed task delivers null to the callback, as the other callback tasks do.
   */
  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
