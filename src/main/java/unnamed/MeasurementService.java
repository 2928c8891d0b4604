/*
 * Lets MeasurementClient hold the object connect returns, or any other implementation, through one
 * type. Every method declares RemoteException, which ServiceTask.run catches and passes to
 * handleException. Arbitrary objects such as activities travel wrapped in Wrapper, and structured
 * data travels in Bundle. Time arguments are either a wall-clock timestamp or an elapsedTimestamp,
 * matching the two values every ServiceTask stamps at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.zzdy;

/**
 * The measurement service that MeasurementClient.service points at: one method for each call the
 * tasks make, with the arguments they pass. Callback calls answer through the ResultCallback.
 */
public interface MeasurementService {
  /**
   * configuration is passed through as given; timestamp is wall-clock time.
   */
  void initialize(Wrapper context, zzdy configuration, long timestamp) throws RemoteException;

  void logEvent(String name, String origin, Bundle params) throws RemoteException;

  void logEventWithTimestamp(
      String name, String origin, Bundle params, boolean synchronous, boolean cached, long timestamp)
      throws RemoteException;

  void logEventWithCallback(String name, String origin, MeasurementClient.ResultCallback callback)
      throws RemoteException;

  /**
   * level is an android.util.Log priority. Each of the three Wrapper slots may wrap null.
   */
  void logEventInternal(int level, String origin, Wrapper one, Wrapper two, Wrapper three)
      throws RemoteException;

  void setUserPropertyInternal(
      String origin, String name, Wrapper value, boolean shouldSend, long timestamp)
      throws RemoteException;

  /**
   * Like removeEventListener, this takes the elapsed-realtime stamp rather than wall-clock time.
   */
  void getUserProperty(String name, long elapsedTimestamp) throws RemoteException;

  void getUserProperties(
      String origin, String name, boolean enabled, MeasurementClient.ResultCallback callback)
      throws RemoteException;

  /**
   * These queries take no other argument. The answer, or null when the call fails, arrives through
   * ResultCallback.
   */
  void getCachedAppId(MeasurementClient.ResultCallback callback) throws RemoteException;

  void getCallback(String name, MeasurementClient.ResultCallback callback) throws RemoteException;

  void getConditionalProperties(MeasurementClient.ResultCallback callback) throws RemoteException;

  void getMaxUserProperties(MeasurementClient.ResultCallback callback) throws RemoteException;

  void getSessionId(MeasurementClient.ResultCallback callback) throws RemoteException;

  void resetData(MeasurementClient.ResultCallback callback) throws RemoteException;

  void setBundle(Bundle bundle, MeasurementClient.ResultCallback callback, long timestamp)
      throws RemoteException;

  void setConsent(Bundle consent, long timestamp) throws RemoteException;

  void setCurrentScreen(Wrapper activity, String screenName, String screenClass, long timestamp)
      throws RemoteException;

  void removeEventListener(String name, long elapsedTimestamp) throws RemoteException;

  /**
   * The lifecycle methods pair one to one with ActivityLifecycleListener's callbacks, each getting
   * the activity as a Wrapper and the task's elapsed time.
   */
  void onActivityCreated(Wrapper activity, Bundle savedInstanceState, long elapsedTimestamp)
      throws RemoteException;

  void onActivityStarted(Wrapper activity, long elapsedTimestamp) throws RemoteException;

  void onActivityResumed(Wrapper activity, long elapsedTimestamp) throws RemoteException;

  void onActivityPaused(Wrapper activity, long elapsedTimestamp) throws RemoteException;

  void onActivityStopped(Wrapper activity, long elapsedTimestamp) throws RemoteException;

  /**
   * This is the only lifecycle call with an answer; the listener copies the returned Bundle into
   * the activity's saved state.
   */
  void onActivitySaveInstanceState(
      Wrapper activity, MeasurementClient.ResultCallback callback, long elapsedTimestamp)
      throws RemoteException;

  void onActivityDestroyed(Wrapper activity, long elapsedTimestamp) throws RemoteException;
}
