/*
 * Forwards a getSessionId request to the owner's service with the callback as the reply target. On
 * failure, onFailure reports null to the same callback so the caller still gets a result.
 */
package unnamed;

public final class GetSessionIdTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final MeasurementClient.ResultCallback callback;

  public GetSessionIdTask(MeasurementClient owner, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getSessionId(callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
