/*
 * Drives the level browser, PictureMatch_Second_Activity, with its ViewPager of pairs, three-match
 * and mirror pages. Each test writes the shared preferences first and only then opens a fresh
 * browser, because the pages read those values as they are built. Open and swipe idle the main
 * looper so that posted work has run before anything is checked. The tests then read each page's
 * labels for stored times and locks, its click sound and the level each label starts. shown both
 * asserts that a page is current and returns its fragment by the pager's tag.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LevelSelectFragment;
import unnamed.MirrorMatchLevelsFragment;
import unnamed.ThreeMatchLevelsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

/** The level browser: its three pages, their labels and locks, and the levels they open. */
@RunWith(RobolectricTestRunner.class)
public class LevelBrowserTest {

    /**
     * Label ids with one row per page in pager order (pairs, three-match, mirror) and one column
     * per level 1 to 5, indexed as LABELS[page][level - 1].
     */
    private static final int[][] LABELS = {
            {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5},
            {R.id.three_level_one, R.id.three_level_two, R.id.three_level_three, R.id.three_level_four, R.id.three_level_five},
            {R.id.mirror_level_one, R.id.mirror_level_two, R.id.mirror_level_three, R.id.mirror_level_four, R.id.mirror_level_five}};

    /**
     * The store that the browser reads difficulty, times, lock counters and mute from; the tests
     * write to it before each open.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void sounds() throws Exception {
        // Without media info for each raw resource, MediaPlayer.create returns null and the pages'
        // click sounds would be null.
        Host.registerSounds();
    }

    @Test
    public void browsesThreePagesShowsBannerOnlineAndGoesHomeOnBack() {
        PictureMatch_Second_Activity browser = open();
        ViewPager pager = browser.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shown(browser, 0) instanceof LevelSelectFragment);
        // The first page's player is kept now, because once the pager drops that page its fragment
        // can no longer be reached through shown.
        MediaPlayer pairsClick = ((LevelSelectFragment) shown(browser, 0)).clickSound;
        swipe(browser, 1);
        assertTrue(shown(browser, 1) instanceof ThreeMatchLevelsFragment);
        swipe(browser, 2);
        assertTrue(shown(browser, 2) instanceof MirrorMatchLevelsFragment);
        // the pager drops the view two pages away, and its click sound goes with it
        assertEquals(END, shadowOf(pairsClick).getState());
        // Swiping back to page 0 leaves the mirror page two pages away, so its click sound must
        // end as well.
        MediaPlayer mirrorClick = ((MirrorMatchLevelsFragment) shown(browser, 2)).clickSound;
        swipe(browser, 0);
        assertEquals(END, shadowOf(mirrorClick).getState());
        // Under Robolectric's default active network the banner container shows.
        assertEquals(View.VISIBLE, browser.findViewById(R.id.ad_container).getVisibility());

        // Back must start the main screen; Host.next also starts it, which proves the intent names
        // a real activity.
        browser.onBackPressed();
        assertTrue(Host.next(browser) instanceof PictureMatch_MainActivity);

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, a newly opened browser hides the banner container entirely
        // (GONE).
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void labelsShowTheStoredTimeOfTheCurrentDifficulty() {
        // The text each page's keys add after the level number: nothing for pairs, "_Three" or
        // "_Mirror" for the others.
        String[] page = {"", "_Three", "_Mirror"};
        String[] difficulty = {"Easy", "Normal", "Hard"};
        for (int d = 0; d < 3; d++) {
            // clear() drops the previous round's keys, so only this round's difficulty and times
            // decide the labels.
            SharedPreferences.Editor editor = prefs.edit().clear().putString("GameLevel_Kids", difficulty[d]);
            for (int p = 0; p < 3; p++) {
                for (int e = 0; e < 3; e++) {
                    for (int n = 1; n <= 4; n++) { // level 5 has no time stored
                        // Each key gets a distinct value, 100 * page + 10 * difficulty + level +
                        // 10. For example, "level3_MirrorN_sec_key" holds 200 + 10 + 3 + 10 = 223.
                        // A label that reads the wrong page, difficulty or level therefore shows a
                        // wrong number.
                        editor.putInt("level" + n + page[p] + difficulty[e].charAt(0) + "_sec_key", 100 * p + 10 * e + n + 10);
                    }
                }
            }
            editor.commit();
            PictureMatch_Second_Activity browser = open();
            for (int p = 0; p < 3; p++) {
                swipe(browser, p);
                for (int n = 1; n <= 5; n++) {
                    // Only the current difficulty's times may appear. On Hard (d = 2), the
                    // three-match level 1 label must read "Level 1-131 s" (100 + 20 + 1 + 10).
                    // Level 5 shows just "Level 5".
                    String label = n < 5 ? "Level " + n + "-" + (100 * p + 10 * d + n + 10) + " s" : "Level 5";
                    assertEquals(label, ((TextView) browser.findViewById(LABELS[p][n - 1])).getText().toString());
                }
            }
        }
    }

    @Test
    public void locksFollowTheStoredCounters() {
        // difficulty ("none": not stored), hidelevel<difficulty>, 2mlevel5<D>, 3mlevel5<D>, then the
        // pairs, three-match and mirror labels: 1 open, 0 locked.
        String[] rows = {
                "Easy 0 0 1 10000 00000 11111", "Normal 0 0 1 10000 00000 11111", "Hard 0 0 1 10000 00000 11111",
                "Easy 1 1 0 11000 11111 00000", "Normal 1 1 0 11000 11111 00000", "Hard 1 1 0 11000 11111 00000",
                "Hard 2 1 1 11100 11111 11111", "Hard 3 1 1 11110 11111 11111", "Hard 4 1 1 11111 11111 11111",
                "Easy 5 1 1 11111 10000 11111", "Normal 5 1 1 11111 10000 11111", "Hard 5 1 1 11111 10000 11111",
                "Easy 10 1 1 11111 11111 10000", "Normal 10 1 1 11111 11111 10000", "Hard 10 1 1 11111 11111 10000",
                "none 0 0 0 11111 11111 11111"};
        // c[0] is the difficulty, c[1] to c[3] are the counters, and c[4] to c[6] are the expected
        // lock strings for the pages in pager order.
        for (String row : rows) {
            String[] c = row.split(" ");
            // For the "none" row the counters land under "hidelevelnone", "2mlevel5n" and
            // "3mlevel5n" and no difficulty is stored, so that row checks that a browser with no
            // difficulty opens every label.
            SharedPreferences.Editor editor = prefs.edit().clear()
                    .putInt("hidelevel" + c[0].toLowerCase(), Integer.parseInt(c[1]))
                    .putInt("2mlevel5" + c[0].charAt(0), Integer.parseInt(c[2]))
                    .putInt("3mlevel5" + c[0].charAt(0), Integer.parseInt(c[3]));
            if (!c[0].equals("none")) {
                editor.putString("GameLevel_Kids", c[0]);
            }
            editor.commit();
            PictureMatch_Second_Activity browser = open();
            for (int p = 0; p < 3; p++) {
                swipe(browser, p);
                StringBuilder locks = new StringBuilder();
                for (int id : LABELS[p]) {
                    View label = browser.findViewById(id);
                    // A label counts as open only when it is enabled at full alpha, and as locked
                    // only when it is disabled at half alpha. Any other mix gives '?', which fails
                    // the comparison and shows in its message.
                    locks.append(label.isEnabled() && label.getAlpha() == 1f ? '1' : !label.isEnabled() && label.getAlpha() == .5f ? '0' : '?');
                }
                assertEquals(row + " page " + p, c[4 + p], locks.toString());
            }
        }
    }

    @Test
    public void openLabelPlaysTheClickUnlessMutedAndOpensItsLevel() throws Exception {
        Class<?>[][] levels = {
                {PictureMatch_Levelone.class, PictureMatch_LevelTwo.class, PictureMatch_LevelThree.class, PictureMatch_LevelFour.class, PictureMatch_LevelFive.class},
                {PictureMatch_Levelone_Three_Match.class, PictureMatch_LevelTwo_Three_Match.class, PictureMatch_LevelThree_Three_Match.class,
                        PictureMatch_LevelFour_Three_Match.class, PictureMatch_LevelFive_Three_Match.class},
                {PictureMatch_Levelone_Mirror_Match.class, PictureMatch_LevelTwo_Mirror_Match.class, PictureMatch_LevelThree_Mirror_Match.class,
                        PictureMatch_LevelFour_Mirror_Match.class, PictureMatch_LevelFive_Mirror_Match.class}};
        // By the lock table, Easy with both level-5 flags set shows the three-match and mirror
        // pages open.
        prefs.edit().putString("GameLevel_Kids", "Easy").putInt("hideleveleasy", 2).putInt("2mlevel5E", 1).putInt("3mlevel5E", 1).commit();
        PictureMatch_Second_Activity browser = open();
        for (int p = 0; p < 3; p++) {
            swipe(browser, p);
            Fragment page = shown(browser, p);
            // Each page class declares its own public clickSound, so the field is read by name
            // through reflection.
            MediaPlayer click = (MediaPlayer) page.getClass().getField("clickSound").get(page);
            for (int n = 0; n < 5; n++) {
                for (boolean mute : new boolean[] {true, false}) {
                    // mute is written just before each click, so the label must read the setting
                    // when it is tapped, not when the page was built.
                    prefs.edit().putBoolean("mute", mute).commit();
                    browser.findViewById(LABELS[p][n]).performClick();
                    String at = "page " + p + " level " + (n + 1) + " mute " + mute;
                    if (mute) {
                        // A muted click must not start the player. After the previous unmuted
                        // click and the 500 ms idle, the player may already be completed, so the
                        // check only excludes STARTED.
                        assertNotEquals(at, STARTED, shadowOf(click).getState());
                    } else {
                        assertEquals(at, STARTED, shadowOf(click).getState());
                    }
                    // getNextStartedActivity consumes the intent, so each check sees only the
                    // start caused by this click.
                    assertEquals(at, levels[p][n].getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
                    // The fake sound lasts 200 ms, so this lets it complete before the next muted
                    // click is checked.
                    Host.idle(500); // the click sound ends
                }
            }
        }
    }

    private static PictureMatch_Second_Activity open() {
        PictureMatch_Second_Activity browser = Robolectric.buildActivity(PictureMatch_Second_Activity.class).setup().get();
        // Runs what building the pager posted, so its pages exist before the test looks.
        Host.idle(0);
        return browser;
    }

    private static void swipe(Activity browser, int page) {
        ((ViewPager) browser.findViewById(R.id.pager)).setCurrentItem(page);
        // Lets the pager's posted work run, so the fragment for the new page is attached and
        // marked visible.
        Host.idle(0);
    }

    /** The fragment of the page, asserting that the pager shows it. */
    private static Fragment shown(PictureMatch_Second_Activity browser, int page) {
        assertEquals(page, ((ViewPager) browser.findViewById(R.id.pager)).getCurrentItem());
        // The tag is built from the pager's id and the page position, which is how the pager's
        // adapter names each page's fragment.
        Fragment fragment = browser.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        // Only the current page's fragment is marked user-visible, so this confirms that the
        // switch reached the fragments.
        assertTrue(fragment.getUserVisibleHint());
        return fragment;
    }
}
