package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then 5 seconds, then the screen that is showing. -Dtaps=a,b,... taps views by id name or text
 * ("back" presses Back), printing the screen after each. Run: mvn -q test -Dtest=StartApp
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
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + tap);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View target = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), tap) : null;
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (target == null && (target = find(activity.getWindow().getDecorView(), tap)) == null) {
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view != null || !(root instanceof android.view.ViewGroup)) {
            return view != null ? view : root instanceof TextView && ((TextView) root).getText().toString().equals(name) ? root : null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
