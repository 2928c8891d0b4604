/*
 * Calls getMaxUserProperties on the owner's service with the callback as the reply target. If the
 * task fails, onFailure gives that callback null so the caller still gets a result.
 */
package unnamed;

public final class GetMaxUserPropertiesTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final MeasurementClient.ResultCallback callback;

  public GetMaxUserPropertiesTask(
      MeasurementClient owner, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getMaxUserProperties(callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
