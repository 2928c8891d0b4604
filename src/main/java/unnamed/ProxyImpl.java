/*
 * Passes the binder to RemoteProxy, with MeasurementService's fully qualified class name as the
 * interface descriptor.
 */
package unnamed;

/**
 * The local proxy for a remote measurement service binder: a RemoteProxy under the
 * MeasurementService descriptor. Nothing sends calls through it yet.
 */
final class ProxyImpl extends RemoteProxy {
  ProxyImpl(android.os.IBinder remote) {
    super(remote, MeasurementService.class.getName());
  }
}
