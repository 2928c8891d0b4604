// Stand-in for the measurement service of Google Play services (a host that is not rebuilt here),
// which MeasurementClient.connect reaches. It keeps every call it is sent and answers callbacks
// only from what it holds; where it holds nothing it answers an empty Bundle.
package com.google.android.gms.measurement;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.zzdy;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import unnamed.MeasurementClient.ResultCallback;
import unnamed.MeasurementService;
import unnamed.Wrapper;

public class StandInMeasurementService implements MeasurementService {
  /** This stand-in's own version, which the client reads as the remote module version. */
  public static final int VERSION = 1;

  /** The configuration from initialize, or null before it. */
  public zzdy configuration;

  /** Every call in order: the method name, then its arguments (wrapped ones unwrapped). */
  public final List<Object[]> calls = new ArrayList<>();

  private void keep(Object... call) {
    calls.add(call);
  }

  private static Object unwrap(Wrapper wrapper) {
    return wrapper == null ? null : wrapper.value;
  }

  /** User properties held (last value wins), matching origin and name when those are given. */
  private Bundle userProperties(String origin, String name) {
    Bundle result = new Bundle();
    for (Object[] c : calls) {
      if (c[0].equals("setUserPropertyInternal")
          && (origin == null || origin.equals(c[1]))
          && (name == null || name.equals(c[2]))
          && (c[3] == null || c[3] instanceof Serializable)) {
        result.putSerializable((String) c[2], (Serializable) c[3]);
      }
    }
    return result;
  }

  @Override
  public void initialize(Wrapper context, zzdy configuration, long timestamp) {
    this.configuration = configuration;
    keep("initialize", unwrap(context), configuration, timestamp);
  }

  @Override
  public void logEvent(String name, String origin, Bundle params) {
    keep("logEvent", name, origin, params);
  }

  @Override
  public void logEventWithTimestamp(
      String name, String origin, Bundle params, boolean synchronous, boolean cached, long time) {
    keep("logEventWithTimestamp", name, origin, params, synchronous, cached, time);
  }

  @Override
  public void logEventWithCallback(String name, String origin, ResultCallback callback) {
    keep("logEventWithCallback", name, origin);
    callback.onResult(new Bundle());
  }

  @Override
  public void logEventInternal(int level, String origin, Wrapper one, Wrapper two, Wrapper three) {
    keep("logEventInternal", level, origin, unwrap(one), unwrap(two), unwrap(three));
  }

  @Override
  public void setUserPropertyInternal(
      String origin, String name, Wrapper value, boolean shouldSend, long timestamp) {
    keep("setUserPropertyInternal", origin, name, unwrap(value), shouldSend, timestamp);
  }

  @Override
  public void getUserProperty(String name, long elapsedTimestamp) {
    keep("getUserProperty", name, elapsedTimestamp);
  }

  /** enabled is kept with the call but does not filter the answer. */
  @Override
  public void getUserProperties(
      String origin, String name, boolean enabled, ResultCallback callback) {
    keep("getUserProperties", origin, name, enabled);
    callback.onResult(userProperties(origin, name));
  }

  @Override
  public void getCachedAppId(ResultCallback callback) {
    keep("getCachedAppId");
    Bundle result = new Bundle();
    if (configuration != null && configuration.appId != null) {
      result.putString("app_id", configuration.appId);
    }
    callback.onResult(result);
  }

  /** Answers the user property held under name. */
  @Override
  public void getCallback(String name, ResultCallback callback) {
    keep("getCallback", name);
    callback.onResult(userProperties(null, name));
  }

  @Override
  public void getConditionalProperties(ResultCallback callback) {
    keep("getConditionalProperties");
    callback.onResult(new Bundle());
  }

  @Override
  public void getMaxUserProperties(ResultCallback callback) {
    keep("getMaxUserProperties");
    callback.onResult(new Bundle());
  }

  @Override
  public void getSessionId(ResultCallback callback) {
    keep("getSessionId");
    callback.onResult(new Bundle());
  }

  /** Drops every call held so far (the configuration stays). */
  @Override
  public void resetData(ResultCallback callback) {
    calls.clear();
    keep("resetData");
    callback.onResult(new Bundle());
  }

  /** Answers with the bundle it now holds. */
  @Override
  public void setBundle(Bundle bundle, ResultCallback callback, long timestamp) {
    keep("setBundle", bundle, timestamp);
    callback.onResult(bundle == null ? new Bundle() : new Bundle(bundle));
  }

  @Override
  public void setConsent(Bundle consent, long timestamp) {
    keep("setConsent", consent, timestamp);
  }

  @Override
  public void setCurrentScreen(
      Wrapper activity, String screenName, String screenClass, long timestamp) {
    keep("setCurrentScreen", unwrap(activity), screenName, screenClass, timestamp);
  }

  @Override
  public void removeEventListener(String name, long elapsedTimestamp) {
    keep("removeEventListener", name, elapsedTimestamp);
  }

  @Override
  public void onActivityCreated(Wrapper activity, Bundle savedInstanceState, long elapsed) {
    keep("onActivityCreated", unwrap(activity), savedInstanceState, elapsed);
  }

  @Override
  public void onActivityStarted(Wrapper activity, long elapsed) {
    keep("onActivityStarted", unwrap(activity), elapsed);
  }

  @Override
  public void onActivityResumed(Wrapper activity, long elapsed) {
    keep("onActivityResumed", unwrap(activity), elapsed);
  }

  @Override
  public void onActivityPaused(Wrapper activity, long elapsed) {
    keep("onActivityPaused", unwrap(activity), elapsed);
  }

  @Override
  public void onActivityStopped(Wrapper activity, long elapsed) {
    keep("onActivityStopped", unwrap(activity), elapsed);
  }

  /** Answers the screen last set for this activity, to be saved with its state. */
  @Override
  public void onActivitySaveInstanceState(
      Wrapper activity, ResultCallback callback, long elapsed) {
    keep("onActivitySaveInstanceState", unwrap(activity), elapsed);
    Bundle state = new Bundle();
    for (Object[] c : calls) {
      if (c[0].equals("setCurrentScreen") && c[1] == unwrap(activity)) {
        state.putString("screen_name", (String) c[2]);
        state.putString("screen_class", (String) c[3]);
      }
    }
    callback.onResult(state);
  }

  @Override
  public void onActivityDestroyed(Wrapper activity, long elapsed) {
    keep("onActivityDestroyed", unwrap(activity), elapsed);
  }
}
