/*
 * Forwards an activity's save-instance-state event to the client's service, with the wrapped
 * activity, a result callback and the inherited elapsedTimestamp. Unlike the callback tasks, it
 * defines no onFailure override.
 */
package unnamed;

final class OnActivitySaveInstanceStateTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient.ActivityLifecycleListener owner;
  private final android.app.Activity activity;
  private final MeasurementClient.ResultCallback callback;

  OnActivitySaveInstanceStateTask(
      MeasurementClient.ActivityLifecycleListener owner,
      android.app.Activity activity,
      MeasurementClient.ResultCallback callback) {
    owner.client.super();
    this.owner = owner;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.client
        .service.onActivitySaveInstanceState(Wrapper.wrap(activity), callback, elapsedTimestamp);
  }
}
