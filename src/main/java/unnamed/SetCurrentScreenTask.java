/*
 * Reports the current screen by passing the wrapped activity, the screen name and class, and the
 * inherited timestamp to the service's setCurrentScreen call. The name and class strings are
 * forwarded exactly as given.
 */
package unnamed;

public final class SetCurrentScreenTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;

  private final android.app.Activity activity;

  private final String screenName;

  private final String screenClass;

  public SetCurrentScreenTask(
      MeasurementClient owner,
      android.app.Activity activity,
      String screenName,
      String screenClass) {
    owner.super();
    this.owner = owner;
    this.activity = activity;
    this.screenName = screenName;
    this.screenClass = screenClass;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.setCurrentScreen(
        Wrapper.wrap(activity),
        screenName,
        screenClass,
        timestamp);
  }
}
