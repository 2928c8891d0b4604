/*
 * Forwards three objects, each wrapped by Wrapper.wrap, to the service's logEventInternal call,
 * together with an origin and a fixed level of 5.
 */
package unnamed;

final class LogEventInternalTask extends MeasurementClient.ServiceTask {
  private final MeasurementClient owner;

  private final int logLevel = 5;

  private final String eventOrigin;

  private final Object one, two, three;

  LogEventInternalTask(
      MeasurementClient owner, final String origin, Object one, Object two, Object three) {
    // Unlike the other tasks here, this one passes false to the base constructor.
    owner.super(false);
    this.owner = owner;
    this.eventOrigin = origin;
    this.one = one;
    this.two = two;
    this.three = three;
  }

  @Override
  final void execute() throws android.os.RemoteException {
    owner.service.logEventInternal(
        logLevel,
        eventOrigin,
        Wrapper.wrap(one),
        Wrapper.wrap(two),
        Wrapper.wrap(three));
  }
}
