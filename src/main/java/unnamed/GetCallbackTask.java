/*
 * Passes a name and a result callback to the service's getCallback call. When the base task
 * reports failure through onFailure, the callback gets null, so its caller still receives an
 * answer.
 */
package unnamed;

public final class GetCallbackTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final String name;
  private final MeasurementClient.ResultCallback callback;

  public GetCallbackTask(
      MeasurementClient owner, String name, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.name = name;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.getCallback(name, callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
