/*
 * Tells the client's service that an activity was resumed, sending the wrapped activity with the
 * inherited elapsedTimestamp. The listener's client is bound as the task's enclosing
 * MeasurementClient.
 */
package unnamed;

final class OnActivityResumedTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient.ActivityLifecycleListener owner;
  private final android.app.Activity activity;

  OnActivityResumedTask(
      MeasurementClient.ActivityLifecycleListener owner, android.app.Activity activity) {
    owner.client.super();
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.client
        .service.onActivityResumed(Wrapper.wrap(activity), elapsedTimestamp);
  }
}
