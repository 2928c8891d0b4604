/*
 * Logs an event through the service's logEventWithTimestamp call, adding two flags and a time
 * value.
 */
package unnamed;

public final class LogEventWithTimestampTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;
  private final String eventName;
  private final Long timestampOverride;
  private final String origin;
  private final android.os.Bundle params;
  private final boolean isSynchronous;
  private final boolean isCached;

  public LogEventWithTimestampTask(
      MeasurementClient owner, String eventName, String origin, android.os.Bundle params) {
    owner.super();
    this.owner = owner;
    // The only constructor leaves the override null and sets both flags true. Each call therefore
    // sends true, true and the inherited timestamp.
    this.timestampOverride = null;
    this.eventName = eventName;
    this.origin = origin;
    this.params = params;
    this.isSynchronous = true;
    this.isCached = true;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    // A non-null override would replace the inherited timestamp field, unboxed to long.
    long timestampToUse = timestampOverride == null ? timestamp : timestampOverride;
    owner.service.logEventWithTimestamp(
        eventName, origin, params, isSynchronous, isCached, timestampToUse);
  }
}
