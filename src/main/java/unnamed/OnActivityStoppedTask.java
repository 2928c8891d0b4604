/*
 * Tells the client's service that an activity was stopped, sending the wrapped activity with the
 * inherited elapsedTimestamp. The listener's client is bound as the task's enclosing
 * MeasurementClient.
 */
package unnamed;

final class OnActivityStoppedTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient.ActivityLifecycleListener owner;
  private final android.app.Activity activity;

  OnActivityStoppedTask(
      MeasurementClient.ActivityLifecycleListener owner, android.app.Activity activity) {
    owner.client.super();
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.client
        .service.onActivityStopped(Wrapper.wrap(activity), elapsedTimestamp);
  }
}
