/*
 * Logs one event by passing its name, origin and parameter bundle unchanged to the service's
 * logEvent call. No callback is involved, and this task adds no onFailure handling of its own.
 */
package unnamed;

public final class LogEventTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final String eventName;
  private final String origin;
  private final android.os.Bundle params;

  public LogEventTask(
      MeasurementClient owner, String eventName, String origin, android.os.Bundle params) {
    owner.super();
    this.owner = owner;
    this.eventName = eventName;
    this.origin = origin;
    this.params = params;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.logEvent(eventName, origin, params);
  }
}
