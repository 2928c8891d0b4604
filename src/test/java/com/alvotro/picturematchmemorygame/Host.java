/*
 * Lets the level tests run the app's screens on the JVM under Robolectric. It registers fake media
 * for every raw sound, moves the main looper's clock forward, starts the activity an earlier one
 * asked for, finds the dialog over an activity and walks view trees. Every method is static and
 * the class keeps no state, so the calls can come in any order. The one exception is
 * registerSounds, which must run before a screen creates its sounds.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** The host's part under Robolectric: media info for the app's sounds, time, and started screens. */
final class Host {
    private Host() {
    }

    /** Robolectric's MediaPlayer.create returns null for a resource it has no media info for. */
    static void registerSounds() throws IllegalAccessException {
        // Each static field of R.raw holds a resource id, so getInt(null) reads it without an
        // instance. The id goes into an android.resource URI under the app's package, and that URI
        // is the data source Robolectric looks up when a MediaPlayer is made from the resource.
        for (Field f : R.raw.class.getFields()) {
            Uri uri = Uri.parse("android.resource://com.alvotro.picturematchmemorygame/" + f.getInt(null));
            // MediaInfo(200, 0) gives every sound a 200 ms length and no preparation delay, so
            // half a second of looper time is enough for a started sound to finish.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()), new MediaInfo(200, 0));
        }
    }

    /**
     * Runs every main-looper task due within millis of the simulated clock and moves that clock
     * forward; idle(0) runs only the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the last one asked for, as Android would, or returns null. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent).get();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, the same as a
            // real launch.
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest dialog showing over this activity, or null: on Android it takes every tap until it closes. */
    static Dialog dialog(Activity activity) {
        // The shown list runs from oldest to newest and can still hold dismissed dialogs. For that
        // reason the scan walks backwards and also requires isShowing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            // A dialog's context can wrap the activity, for example in a theme wrapper. Unwrapping
            // base contexts until the activity or a non-wrapper is reached ties each dialog to its
            // own activity, so dialogs of other open levels are skipped.
            while (c instanceof ContextWrapper && c != activity) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == activity && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The shown texts of a view tree, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE adds nothing and its children are never visited, so the
        // result matches what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews, so their labels are collected too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A view and everything below it, in order. */
    static List<View> views(View root) {
        // Pre-order: each parent comes before its children, and children follow in index order.
        // Unlike texts, hidden views are included.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
