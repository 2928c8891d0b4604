/*
 * Runs the app from its manifest launcher activity under Robolectric and plays taps against
 * whatever screen is showing. A deque of activity controllers acts as the back stack. After every
 * tap, show() starts the screen that was asked for and removes finished screens. It also resumes
 * the screen that is left on top and prints what that screen shows. The TaskActivity shadow flags
 * each activity that called finishAffinity, so show() can destroy that screen and every screen
 * beneath it. pass() sleeps in real time so that the app's timer threads can run while the looper
 * clock advances alongside.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then 5 seconds, then the screen that is showing. -Dtaps=a,b,... taps views by id name or text
 * ("back" presses Back, waitN lets N seconds pass, pageN swipes the level browser to page N),
 * printing the screen and its cards after each. The started screens are kept as Android's back stack
 * keeps them, and a showing dialog takes every tap.
 * -Dtaps=@FILE takes the taps line by line from FILE as it is written, until "quit".
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartApp.TaskActivity.class)
public class StartApp {

    /** Android's finishAffinity also finishes the screens beneath it; Robolectric's marks only this one. */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        /**
         * Set once finishAffinity is called. show() reads it while walking the stack from the top.
         */
        boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            // The super call keeps Robolectric's own marking of this activity as finishing.
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    /** The started screens, the showing one first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // Sounds are registered before the first screen is built.
        Host.registerSounds();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity of the app's own package; get(0) throws if the
        // manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        screens.push(Host.start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)));
        System.out.println("Started " + screens.peek().get().getLocalClassName());
        // 5000 ms covers the splash delay, so the first show() finds the next screen's start
        // already pending.
        Host.idle(5000);
        Activity activity = show();
        String taps = System.getProperty("taps", "");
        // "@FILE" reads taps line by line from that file; any other value is split on commas. An
        // empty property splits to one blank entry, which is skipped.
        BufferedReader play = taps.startsWith("@") ? new BufferedReader(new FileReader(taps.substring(1))) : null;
        Iterator<String> given = Arrays.asList(taps.split(",")).iterator();
        // The loop stops when show() reports no screen left, when the list runs out, or at "quit".
        while (activity != null && (play != null || given.hasNext())) {
            String tap = play != null ? play.readLine() : given.next();
            if (play != null && tap == null) {
                pass(100); // played from a file that is still being written: time goes on
                continue;
            }
            if (tap.equals("quit")) {
                break;
            } else if (tap.isEmpty() || tap.startsWith("@")) {
                // Blank entries and entries starting with "@" do nothing and let no time pass.
                continue;
            }
            System.out.println("> tap " + tap);
            View target;
            // The dialog is looked up before each tap, so a showing dialog decides whether a page
            // or view tap is allowed.
            Dialog dialog = Host.dialog(activity);
            if (tap.startsWith("wait")) {
                // For example, "wait3" becomes pass(3000): 30 steps of 100 ms.
                pass(1000L * Integer.parseInt(tap.substring(4)));
            } else if (tap.startsWith("page") && dialog == null) {
                ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(Integer.parseInt(tap.substring(4)));
            } else if (tap.equals("back")) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if ((target = find((dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(), tap)) == null
                    && dialog == null) {
                // With no dialog showing, an unknown name is skipped without idling or reprinting
                // the screen.
                System.out.println("  no view " + tap);
                continue;
            } else if (target == null) {
                System.out.println("  " + tap + " is refused: the dialog takes the taps");
            } else if (!target.isEnabled()) {
                System.out.println("  " + tap + " is locked");
            } else {
                target.performClick();
            }
            // Each handled tap gets one second of looper time, so that posted work settles before
            // show() looks at the stack.
            Host.idle(1000);
            activity = show();
        }
    }

    /**
     * As Android does: starts the screen that the showing one asked for, destroys the finished ones
     * and restarts the one beneath a closed screen. Prints the screen that then shows, or returns
     * null when none is left.
     */
    private Activity show() {
        ActivityController<? extends Activity> top = screens.peek();
        Intent started = shadowOf(top.get()).getNextStartedActivity();
        // An intent with no component, such as the store link, is only printed and no screen is
        // pushed.
        if (started != null && started.getComponent() == null) {
            System.out.println("  started " + started);
        } else if (started != null) {
            // The old screen pauses before the new one is built and stops after it, in that order.
            top.pause();
            screens.push(Host.start(started));
            top.stop();
            top = screens.peek();
        }
        // The flag stays set once any screen, walking down from the top, has called
        // finishAffinity, so that screen and all below it are destroyed.
        boolean task = false;
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            task |= ((TaskActivity) Shadow.extract(screen.get())).affinityFinished;
            if (task || screen.get().isFinishing()) {
                // Only the top screen is resumed; the ones beneath were already stopped, so they
                // only need destroying.
                if (screen == top) {
                    screen.pause().stop();
                }
                screen.destroy();
                it.remove();
            }
        }
        if (screens.isEmpty()) {
            System.out.println("No screen left: the app has closed");
            return null;
        } else if (screens.peek() != top) {
            screens.peek().restart().resume();
        }
        Activity activity = screens.peek().get();
        System.out.println("Showing " + activity.getLocalClassName());
        System.out.println("  texts: " + Host.texts(activity.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            // The reset ensures that each toast is printed only once.
            ShadowToast.reset();
        }
        List<String> cards = cards(activity.getWindow().getDecorView());
        if (!cards.isEmpty()) {
            System.out.println("  cards: " + cards);
        }
        Dialog dialog = Host.dialog(activity);
        if (dialog != null) {
            System.out.println("  dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    /** Each clickable picture as "id=picture", the picture in capitals while it takes no tap (disabled). */
    private static List<String> cards(View root) {
        List<String> out = new ArrayList<>();
        for (View view : Host.views(root)) {
            if (view instanceof ImageView && view.hasOnClickListeners() && ((ImageView) view).getDrawable() != null) {
                // The picture name is the resource entry the drawable was created from.
                String picture = view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
                out.add(view.getResources().getResourceEntryName(view.getId()) + "=" + (view.isEnabled() ? picture : picture.toUpperCase()));
            }
        }
        return out;
    }

    /** The view with that id name, or else the first text view showing that text. */
    private static View find(View root, String name) {
        // getIdentifier returns 0 when no id has that name, and only then does the text search
        // run. A known id that is missing from this tree returns null without any text fallback.
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id != 0) {
            return root.findViewById(id);
        }
        for (View view : Host.views(root)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)) {
                return view;
            }
        }
        return null;
    }

    /** Lets real time pass for the timer threads, the main looper's clock going along. */
    private static void pass(long millis) throws InterruptedException {
        // Steps of 100 ms round up, so pass(150) sleeps and idles for 200 ms.
        for (long ms = 0; ms < millis; ms += 100) {
            Thread.sleep(100);
            Host.idle(100);
        }
    }
}
