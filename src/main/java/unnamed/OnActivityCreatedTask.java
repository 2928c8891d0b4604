/*
 * Reports an activity's creation to the service, passing the wrapped activity, its bundle and the
 * inherited elapsedTimestamp.
 */
package unnamed;

final class OnActivityCreatedTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient.ActivityLifecycleListener owner;
  private final android.os.Bundle bundle;
  private final android.app.Activity activity;

  OnActivityCreatedTask(
      MeasurementClient.ActivityLifecycleListener owner,
      android.app.Activity activity,
      android.os.Bundle bundle) {
    // owner.client.super() makes this task an inner ServiceTask of the listener's client, and
    // execute then uses that client's service.
    owner.client.super();
    this.owner = owner;
    this.activity = activity;
    this.bundle = bundle;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.client
        .service
        .onActivityCreated(
            Wrapper.wrap(activity), bundle, elapsedTimestamp);
  }
}
