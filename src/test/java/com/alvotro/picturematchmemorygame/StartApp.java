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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then 5 seconds, then the screen that is showing. -Dtaps=a,b,... taps views by id name or text
 * ("back" presses Back, waitN lets N seconds pass, pageN swipes the level browser to page N),
 * printing the screen and its cards after each.
 * -Dtaps=@FILE takes the taps line by line from FILE as it is written, until "quit".
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.registerSounds();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Started " + activity.getLocalClassName());
        Host.idle(5000);
        activity = show(activity);
        String taps = System.getProperty("taps", "");
        BufferedReader play = taps.startsWith("@") ? new BufferedReader(new FileReader(taps.substring(1))) : null;
        Iterator<String> given = Arrays.asList(taps.split(",")).iterator();
        while (play != null || given.hasNext()) {
            String tap = play != null ? play.readLine() : given.next();
            if (play != null && tap == null) {
                pass(100); // played from a file that is still being written: time goes on
                continue;
            }
            if (tap.equals("quit")) {
                break;
            } else if (tap.isEmpty() || tap.startsWith("@")) {
                continue;
            }
            System.out.println("> tap " + tap);
            View target;
            if (tap.startsWith("wait")) {
                pass(1000L * Integer.parseInt(tap.substring(4)));
            } else if (tap.startsWith("page")) {
                ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(Integer.parseInt(tap.substring(4)));
            } else if (tap.equals("back")) {
                activity.onBackPressed();
            } else if ((target = find(activity, tap)) == null) {
                System.out.println("  no view " + tap);
                continue;
            } else if (!target.isEnabled()) {
                System.out.println("  " + tap + " is locked");
            } else {
                target.performClick();
            }
            Host.idle(1000);
            activity = show(activity);
        }
    }

    private static Activity show(Activity activity) {
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null && started.getComponent() == null) {
            System.out.println("  started " + shadowOf(activity).getNextStartedActivity());
        }
        Activity next = Host.next(activity);
        activity = next != null ? next : activity;
        System.out.println("Showing " + activity.getLocalClassName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("  texts: " + Host.texts(activity.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        List<String> cards = cards(activity.getWindow().getDecorView());
        if (!cards.isEmpty()) {
            System.out.println("  cards: " + cards);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    /** Each clickable picture as "id=picture", the picture in capitals once matched (disabled). */
    private static List<String> cards(View root) {
        List<String> out = new ArrayList<>();
        for (View view : Host.views(root)) {
            if (view instanceof ImageView && view.hasOnClickListeners() && ((ImageView) view).getDrawable() != null) {
                String picture = view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
                out.add(view.getResources().getResourceEntryName(view.getId()) + "=" + (view.isEnabled() ? picture : picture.toUpperCase()));
            }
        }
        return out;
    }

    /** The view to tap: in the dialog that is showing, if it has it, else on the screen. */
    private static View find(Activity activity, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View target = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), name) : null;
        return target != null ? target : find(activity.getWindow().getDecorView(), name);
    }

    /** The view with that id name, or else the first text view showing that text. */
    private static View find(View root, String name) {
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
        for (long ms = 0; ms < millis; ms += 100) {
            Thread.sleep(100);
            Host.idle(100);
        }
    }
}
