/*
 * Turns each measurement call into a ServiceTask that stamps wall-clock and elapsed time when
 * built and makes its one call when run() is invoked, on the caller's thread. A RemoteException
 * goes to handleException, which logs, may drop the service and may report back through a further
 * task. The service field is the shared state: ConnectTask sets it, handleException can clear it,
 * and the other tasks call through it. ActivityLifecycleListener forwards each lifecycle callback
 * as a task that is built and run at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import com.google.android.gms.measurement.StandInMeasurementService;
import java.util.HashMap;
import java.util.Map;

/**
 * Client of the measurement (analytics) service. Every call is a ServiceTask built on this client
 * and started with run(). A ConnectTask must run first: it sets service, which the other tasks
 * call through (before that, or after a failed connect, service is null).
 */
public class MeasurementClient {
  /** Log tag; ConnectTask also sends it to the service when the app id and origin are valid. */
  final String tag;

  /** The connected service, or null. */
  MeasurementService service;

  /** Replaced with an empty map by every ConnectTask; no task here reads it. */
  Map<String, Object> cache = new HashMap<>();

  public MeasurementClient(String tag) {
    this.tag = tag;
  }

  /** Reaches the measurement service of the host (here its stand-in, see stubs/). */
  MeasurementService connect(Context context) {
    // A new StandInMeasurementService is returned on every call; nothing here keeps it.
    return new StandInMeasurementService();
  }

  /** An app id and origin are passed on only when both are given. */
  static boolean isValidOrigin(String appId, String origin) {
    // Only null and zero length are rejected, so an origin made of a single space passes.
    return appId != null && !appId.isEmpty() && origin != null && !origin.isEmpty();
  }

  /** Version of a measurement module bundled in this app: none is, so 0. */
  static int getLocalVersion(Context context) {
    return 0;
  }

  /** Version of the module that connect reaches. */
  static int getRemoteVersion(Context context) {
    return StandInMeasurementService.VERSION;
  }

  /**
   * Logs a failed service call. disconnect drops the service (a failed connect); report also sends
   * the exception to the service as a warning (Log.WARN, 5) through a LogEventInternalTask, which
   * does not report its own failure.
   */
  void handleException(Exception e, boolean disconnect, boolean report) {
    Log.w(tag, "Measurement service call failed", e);
    if (disconnect) {
      service = null;
    }
    // Order matters here. With disconnect and report both true, service is already null, so a
    // failed connect is never reported back.
    if (report && service != null) {
      new LogEventInternalTask(this, tag, e, null, null).run();
    }
  }

  /** Answer of a service call; null when the call failed. */
  public interface ResultCallback {
    void onResult(Bundle result);
  }

  /** One call to the service, made when run() is called. */
  public abstract class ServiceTask implements Runnable {
    /**
     * Both stamps come from the constructor, so a task built now and run later carries its build
     * time.
     */
    final long timestamp;
    final long elapsedTimestamp;
    private final boolean reportFailure;

    ServiceTask() {
      this(true);
    }

    /** reportFailure: whether a failure is also reported to the service (see handleException). */
    ServiceTask(boolean reportFailure) {
      this.timestamp = System.currentTimeMillis();
      this.elapsedTimestamp = SystemClock.elapsedRealtime();
      this.reportFailure = reportFailure;
    }

    abstract void execute() throws RemoteException;

    /** Called after a failed execute; callback tasks answer null here. */
    protected void onFailure() {}

    @Override
    public final void run() {
      // Only RemoteException is caught. Any other exception from execute reaches the caller of
      // run, and onFailure is not called.
      try {
        execute();
      } catch (RemoteException e) {
        // disconnect is false, so an ordinary failed call keeps service for later tasks.
        handleException(e, false, reportFailure);
        onFailure();
      }
    }
  }

  /**
   * Sends each lifecycle call of an activity to the client's service. Register it with
   * Application.registerActivityLifecycleCallbacks once the client is connected.
   */
  public static final class ActivityLifecycleListener
      implements Application.ActivityLifecycleCallbacks {
    final MeasurementClient client;

    public ActivityLifecycleListener(MeasurementClient client) {
      this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // Lifecycle callbacks arrive on the main thread, so the service call runs there and the
      // callback returns only after it.
      new OnActivityCreatedTask(this, activity, savedInstanceState).run();
    }

    @Override
    public void onActivityStarted(Activity activity) {
      new OnActivityStartedTask(this, activity).run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
      new OnActivityResumedTask(this, activity).run();
    }

    @Override
    public void onActivityPaused(Activity activity) {
      new OnActivityPausedTask(this, activity).run();
    }

    @Override
    public void onActivityStopped(Activity activity) {
      new OnActivityStoppedTask(this, activity).run();
    }

    /** What the service answers is saved with the activity's state. */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      new OnActivitySaveInstanceStateTask(
              this,
              activity,
              result -> {
                // A null answer, which comes from a failed call, leaves outState untouched;
                // otherwise all of its keys are copied in.
                if (result != null) {
                  outState.putAll(result);
                }
              })
          .run();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      new OnActivityDestroyedTask(this, activity).run();
    }
  }
}
