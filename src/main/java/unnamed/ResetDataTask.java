/*
 * Calls resetData on the owner's service, with the reply going to the callback. onFailure sends
 * null to that callback, so a failed reset still yields a result.
 */
package unnamed;

public final class ResetDataTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final MeasurementClient.ResultCallback callback;

  public ResetDataTask(MeasurementClient owner, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.resetData(callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
