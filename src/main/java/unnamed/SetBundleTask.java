/*
 * Passes a bundle and a result callback, with the inherited timestamp, to the service's setBundle
 * call. If the task fails, onFailure gives the callback null so the caller still gets a result.
 */
package unnamed;

final class SetBundleTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final android.os.Bundle bundle;
  private final MeasurementClient.ResultCallback callback;

  SetBundleTask(
      MeasurementClient owner, android.os.Bundle bundle, MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.bundle = bundle;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.setBundle(bundle, callback, timestamp);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
