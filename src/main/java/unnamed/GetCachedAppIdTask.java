/*
 * Asks the owner's service for the cached app id, with the answer sent to the given callback. If
 * the task fails, onFailure gives the callback null instead.
 */
package unnamed;

final class GetCachedAppIdTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final MeasurementClient.ResultCallback callback;

  GetCachedAppIdTask(MeasurementClient owner, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getCachedAppId(callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
