/*
 * Checks that the MeasurementClient tasks reach the service object bound to the client and carry
 * their arguments. connect() runs ConnectTask synchronously, and the cast requires that the bound
 * service be a StandInMeasurementService. That service records each call in calls as an Object
 * array, method name first. Later tasks then run on the same client and are checked through those
 * records, through their answer callbacks, or through the client's log.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.measurement.StandInMeasurementService;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MeasurementClientTest {
  /**
   * "MeasurementTest" is the log tag that the failure test searches.
   */
  private final MeasurementClient client = new MeasurementClient("MeasurementTest");

  private StandInMeasurementService connect() {
    new ConnectTask(client, RuntimeEnvironment.getApplication(), "app", "game", null).run();
    return (StandInMeasurementService) client.service;
  }

  @Test
  public void taskReachesServiceWithItsArguments() {
    StandInMeasurementService service = connect();
    Bundle params = new Bundle();
    new LogEventTask(client, "level_end", "game", params).run();
    // The last recorded call lists the method name and then its arguments in order, including the
    // same Bundle instance.
    assertArrayEquals(
        new Object[] {"logEvent", "level_end", "game", params},
        service.calls.get(service.calls.size() - 1));
  }

  @Test
  public void getTaskAnswersWithWhatServiceHolds() {
    connect();
    new SetUserPropertyInternalTask(client, "game", "best_level", "12").run();
    List<Bundle> answers = new ArrayList<>();
    // answers::add collects what the callback receives. The answer must hold the property value
    // stored by the task before it.
    new GetUserPropertiesTask(client, "game", "best_level", true, answers::add).run();
    assertEquals("12", answers.get(0).getString("best_level"));
  }

  @Test
  public void failedCallGoesThroughHandleExceptionAndAnswersNull() {
    connect();
    // Every method of this proxy throws RemoteException. The failing call must still answer the
    // callback exactly once, with null, and log the exception under the client's tag.
    client.service =
        (MeasurementService)
            Proxy.newProxyInstance(
                MeasurementService.class.getClassLoader(),
                new Class<?>[] {MeasurementService.class},
                (proxy, method, args) -> {
                  throw new RemoteException("down");
                });
    List<Bundle> answers = new ArrayList<>();
    new GetSessionIdTask(client, answers::add).run();
    assertEquals(Collections.singletonList(null), answers);
    assertTrue(
        ShadowLog.getLogsForTag("MeasurementTest").stream()
            .anyMatch(log -> log.throwable instanceof RemoteException));
  }

  @Test
  public void lifecycleListenerSendsActivityCallsToService() {
    StandInMeasurementService service = connect();
    RuntimeEnvironment.getApplication()
        .registerActivityLifecycleCallbacks(new MeasurementClient.ActivityLifecycleListener(client));
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    new SetCurrentScreenTask(client, controller.get(), "Menu", "MenuActivity").run();
    Bundle outState = new Bundle();
    controller.pause().stop().saveInstanceState(outState).destroy();
    List<Object> names = new ArrayList<>();
    for (Object[] call : service.calls) {
      // Only calls whose first argument is this activity count, so any other recorded call is left
      // out.
      if (call.length > 1 && call[1] == controller.get()) {
        names.add(call[0]);
      }
    }
    // setCurrentScreen must fall between resume and pause, with each lifecycle step reported once
    // and in order.
    assertEquals(
        Arrays.asList(
            "onActivityCreated", "onActivityStarted", "onActivityResumed", "setCurrentScreen",
            "onActivityPaused", "onActivityStopped", "onActivitySaveInstanceState",
            "onActivityDestroyed"),
        names);
    // The state saved during the lifecycle must carry the screen name that setCurrentScreen set.
    assertEquals("Menu", outState.getString("screen_name"));
  }
}
