/*
 * Sends an event name and origin to the service's logEventWithCallback, with the callback
 * receiving the service's reply. When the base task reports failure through onFailure, the
 * callback gets null, so each request still gets one answer.
 */
package unnamed;

public final class LogEventCallbackTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final String eventName;
  private final String origin;
  private final MeasurementClient.ResultCallback callback;

  public LogEventCallbackTask(
      MeasurementClient owner,
      String eventName,
      String origin,
      MeasurementClient.ResultCallback callback) {
    owner.super();
    this.owner = owner;
    this.eventName = eventName;
    this.origin = origin;
    this.callback = callback;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.logEventWithCallback(eventName, origin, callback);
  }

  @Override
  protected final void onFailure() {
    callback.onResult(null);
  }
}
