/*
 * Drives the splash, home and difficulty picker screens through their real lifecycle with
 * Robolectric and checks the results of each action. Each test builds a screen, clicks or presses
 * Back, then checks which screen was started, whether the caller is finishing, what was written to
 * the default shared preferences and what state the media players are in. The prefs field and the
 * screens share one preference store. A value written before a screen is built therefore changes
 * what that screen shows, and a value a click stores can be read straight back.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.StoreLinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

/** Splash, home and difficulty picker screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Default preferences of the test application, the same store the screens read and write.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Runs before each test, ahead of any screen being built.
     */
    @Before
    public void sounds() throws Exception {
        Host.registerSounds();
    }

    @Test
    public void splashOpensHomeAfterFiveSeconds() {
        Activity splash = start(PictureMatch_Splash_Screen.class);
        // The first child of the content root is the splash layout, and its only text must be the
        // app name.
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Collections.singletonList(splash.getString(R.string.app_name)), Host.texts(content));
        // 4900 ms is just under the 5 second delay, so nothing may have been started and the
        // splash must not be finishing yet. The next 100 ms reaches 5000, and both the home start
        // and the finish must have happened by then.
        Host.idle(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        Host.idle(100);
        assertTrue(Host.next(splash) instanceof PictureMatch_MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homePlayOpensThePicker() {
        Activity home = start(PictureMatch_MainActivity.class);
        home.findViewById(R.id.play_btn).performClick();
        assertTrue(Host.next(home) instanceof PictureMatch_First_Activity);
    }

    @Test
    public void homeRateOpensTheStorePageOnlyOnlineAndWithAStore() {
        Activity home = start(PictureMatch_MainActivity.class);
        View rate = home.findViewById(R.id.rate_btn);
        rate.performClick();
        // getNextStartedActivity takes the intent off the queue, so the check at the end sees only
        // what the two later clicks started.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(StoreLinks.STORE_URL), view.getData());
        // The store link names the app by its package in the id query parameter.
        assertEquals("com.alvotro.picturematchmemorygame", view.getData().getQueryParameter("id"));

        // From here, a started intent that no activity resolves fails, so the same click must end
        // in the toast instead of a store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the click stops earlier with the connection toast. The final
        // null check shows that neither failing click started anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        rate.performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeMuteToggleStoresTheFlagAcrossRestartsAndPausesTheMusic() {
        PictureMatch_MainActivity home = start(PictureMatch_MainActivity.class);
        ToggleButton mute = home.findViewById(R.id.mute);
        // Checked means sound on. One click unchecks the toggle, stores mute=true and leaves the
        // music not STARTED.
        assertTrue(mute.isChecked());
        mute.performClick();
        assertTrue(prefs.getBoolean("mute", false));
        assertNotEquals(STARTED, shadowOf(home.musicPlayer).getState());

        // A newly built home reads the stored flag, so its toggle starts unchecked.
        ActivityController<PictureMatch_MainActivity> again = Robolectric.buildActivity(PictureMatch_MainActivity.class).setup();
        home = again.get();
        mute = home.findViewById(R.id.mute);
        assertFalse(mute.isChecked());
        mute.performClick();
        assertFalse(prefs.getBoolean("mute", true));
        assertEquals(STARTED, shadowOf(home.musicPlayer).getState());
        // A third home built after the flag was cleared shows the toggle checked again.
        assertTrue(((ToggleButton) start(PictureMatch_MainActivity.class).findViewById(R.id.mute)).isChecked());
        mute.performClick();
        // Muting again pauses the same player rather than ending it, and unmuting starts it again.
        assertEquals(PAUSED, shadowOf(home.musicPlayer).getState());
        mute.performClick();
        assertEquals(STARTED, shadowOf(home.musicPlayer).getState());

        // Destroying the screen must bring both players to END.
        again.pause().stop().destroy();
        assertEquals(END, shadowOf(home.musicPlayer).getState());
        assertEquals(END, shadowOf(home.soundPlayer).getState());
    }

    @Test
    public void homeBackAsksBeforeExiting() {
        Activity home = start(PictureMatch_MainActivity.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the click left on the main looper before the dialog and the activity are
        // checked.
        Host.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickerStoresTheDifficultyOpensTheBrowserAndGoesHomeOnBack() {
        // Both mirror keys are set so that all three buttons are open, as the unlock test below
        // shows.
        prefs.edit().putInt("level5_MirrorEasy", 1).putInt("level5_MirrorNormal", 1).commit();
        Activity picker = start(PictureMatch_First_Activity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ad_container).getVisibility());
        int[] buttons = {R.id.easy_level, R.id.normal_level, R.id.hard_level};
        String[] levels = {"Easy", "Normal", "Hard"};
        // Each click must store its level name under GameLevel_Kids and start the second screen.
        // Host.next consumes that start, so each pass sees only its own click.
        for (int i = 0; i < 3; i++) {
            picker.findViewById(buttons[i]).performClick();
            assertEquals(levels[i], prefs.getString("GameLevel_Kids", null));
            assertTrue(Host.next(picker) instanceof PictureMatch_Second_Activity);
        }
        picker.onBackPressed();
        assertTrue(Host.next(picker) instanceof PictureMatch_MainActivity);
        assertTrue(picker.isFinishing());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no network, a newly built picker hides the ad container.
        assertEquals(View.GONE, start(PictureMatch_First_Activity.class).findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void pickerUnlocksNormalAndHardFromMirrorProgress() {
        Activity picker = start(PictureMatch_First_Activity.class);
        // "100": only Easy is open. MirrorEasy progress opens Normal, and MirrorNormal progress
        // opens Hard.
        assertEquals("100", locks(picker));
        prefs.edit().putInt("level5_MirrorEasy", 1).commit();
        assertEquals("110", locks(start(PictureMatch_First_Activity.class)));
        prefs.edit().putInt("level5_MirrorNormal", 1).commit();
        assertEquals("111", locks(start(PictureMatch_First_Activity.class)));
    }

    /**
     * setup runs the whole start-up sequence, so the returned screen is resumed and visible.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Easy, Normal, Hard: 1 open, 0 locked (disabled, half transparent). */
    private static String locks(Activity picker) {
        StringBuilder locks = new StringBuilder();
        for (int id : new int[] {R.id.easy_level, R.id.normal_level, R.id.hard_level}) {
            View button = picker.findViewById(id);
            // '?' marks a mixed state, such as enabled but half transparent, so such a button
            // matches none of the expected strings.
            locks.append(button.isEnabled() && button.getAlpha() == 1f ? '1' : !button.isEnabled() && button.getAlpha() == .5f ? '0' : '?');
        }
        return locks.toString();
    }
}
