/*
 * Plays the five pairs levels through their activities on each difficulty. The tests check the
 * start dialog, the memorize countdown, taps, matches, records, time-outs, Back, mute, the action
 * bar label and cleanup. Level-specific data sits in small overridable methods, so subclasses
 * rerun every test on their own levels. Each test registers the fake sounds first and closes every
 * opened level afterwards, because the timer threads would otherwise keep posting. Tests that need
 * real seconds poll with waitFor; the rest advance only the looper's clock with Host.idle.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.alvotro.picturematchmemorygame.LevelPlay.DIFFICULTIES;
import static com.alvotro.picturematchmemorygame.LevelPlay.FAIL;
import static com.alvotro.picturematchmemorygame.LevelPlay.played;
import static com.alvotro.picturematchmemorygame.LevelPlay.prefs;
import static com.alvotro.picturematchmemorygame.LevelPlay.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 5, the five pairs levels, played through their activities. ThreeMatchLevelsTest and
 * MirrorLevelsTest run the same jobs on their levels by overriding the level data below.
 */
@RunWith(RobolectricTestRunner.class)
public class PairsLevelsTest {

    List<Class<? extends Activity>> levels() {
        // Index i holds level i + 1; the tests reach it through levels().get(n - 1) and indexOf.
        return Arrays.asList(PictureMatch_Levelone.class, PictureMatch_LevelTwo.class, PictureMatch_LevelThree.class,
                PictureMatch_LevelFour.class, PictureMatch_LevelFive.class);
    }

    /** The colour resource of each level's difficulty label. */
    int[] labelColors() {
        // One colour per level, in the same order as levels().
        return new int[]{R.color.textview_custom, R.color.dark_orange, R.color.level_title, R.color.colorText, R.color.gold_metallic};
    }

    String bestKey(int level, String difficulty) {
        // Only the difficulty's first letter is used; for example, level 2 on Hard gives
        // "level2H_sec_key".
        return "level" + level + difficulty.charAt(0) + "_sec_key";
    }

    /** The value a record writes under hidelevel{easy,normal,hard}. */
    int unlock(int level) {
        return level;
    }

    /** Further keys a record writes: level 5 opens the three-match page. */
    Map<String, Integer> moreKeys(int level, String difficulty) {
        // Only level 5 writes an extra key, and the test expects 171 under it.
        return level == 5 ? Collections.singletonMap("2mlevel5" + difficulty.charAt(0), 171) : Collections.emptyMap();
    }

    /** The screen the record dialog's OK opens. */
    Class<?> afterRecord(int level) {
        return PictureMatch_Second_Activity.class;
    }

    @Before
    public void sounds() throws IllegalAccessException {
        Host.registerSounds();
    }

    @After
    public void leave() {
        // Backing out of each level stops its timer thread before the next test begins.
        LevelPlay.closeAll();
    }

    private static int memorize(int level) {
        // Levels 1 to 3 give 5 s to memorize, and levels 4 and 5 give 10 s.
        return level < 4 ? 5 : 10;
    }

    private static String nextStarted(Activity activity) {
        // peek leaves the intent queued, so Host.next can still start it later.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startDialogRevealsPicturesStartsTimerAndTurnsCardsDown() throws Exception {
        // The LinkedHashMap keeps plays in the order they were opened.
        Map<LevelPlay, List<Integer>> seen = new LinkedHashMap<>(); // each timer's shown times, in turn
        Runnable look = () -> seen.forEach((p, s) -> {
            // A value is added only when it differs from the last one recorded, so several reads
            // within one second count once.
            if (p.timer(0) >= 0 && (s.isEmpty() || s.get(s.size() - 1) != p.timer(0))) {
                s.add(p.timer(0));
            }
        });
        for (int n = 1; n <= 5; n++) {
            for (String difficulty : DIFFICULTIES) {
                LevelPlay p = LevelPlay.open(levels().get(n - 1), difficulty);
                assertTrue(p.dialogTexts().contains("Time : " + memorize(n) + " sec to Memorize"));
                p.start();
                assertNull(p.dialog());
                seen.put(p, new ArrayList<>());
                assertTrue(waitFor(3000, () -> p.timer(0) >= 0));
                look.run();
                // Stops 100 ms short of the memorize end, when every card must still show its
                // picture. For example, memorize 5 idles 4900 ms here and 100 ms below.
                Host.idle(p.memorize * 1000L - 100);
                for (int c = 0; c < p.cards.length; c++) {
                    assertNotEquals(0, p.pictures[c]);
                    assertEquals(p.pictures[c], p.shown(c));
                }
                Host.idle(100);
                // Afterwards every card shows card 0's face, which must be a picture none of them
                // had: the card back.
                int back = p.shown(0);
                assertFalse(Arrays.stream(p.pictures).anyMatch(x -> x == back));
                for (int c = 0; c < p.cards.length; c++) {
                    assertEquals(back, p.shown(c));
                }
            }
        }
        // All fifteen plays run at once in real time. The condition waits until each timer has
        // shown 0 and at least one value after it; 16 s covers the 10 s memorize plus some play.
        assertTrue(waitFor(16_000, () -> {
            look.run();
            return seen.values().stream().allMatch(s -> s.indexOf(0) > 0 && s.size() > s.indexOf(0) + 1);
        }));
        for (LevelPlay p : seen.keySet()) {
            List<Integer> s = seen.get(p);
            // For example, on a 5 s level the first value is 4, which must fall to 0 and then
            // rise.
            assertEquals(s.toString(), p.memorize - 1, (int) s.get(0)); // counts the memorize time down to 0,
            for (int k = 1; k < s.size(); k++) { // then the play time up
                assertTrue(s.toString(), k <= s.indexOf(0) ? s.get(k) < s.get(k - 1) : s.get(k) > s.get(k - 1));
            }
            // The expected limit is 0 on Easy, where no bar shows, 30 on Normal, and the memorize
            // time on Hard, for example 10 on level 4.
            int limit = p.difficulty.equals("Easy") ? 0 : p.difficulty.equals("Normal") ? 30 : p.memorize;
            assertEquals(p.timer(), limit, p.timer(1));
            assertTrue(p.timerView().isShown());
            assertEquals(limit > 0, p.bar().isShown());
            if (limit > 0) {
                assertEquals(limit, p.bar().getMax());
            }
        }
    }

    @Test
    public void cardsTakeNoTapWhileShownThenTurnDownOpen() throws Exception {
        for (Class<? extends Activity> level : levels()) {
            // The difficulty cycles with the level: levels 1 to 5 get Easy, Normal, Hard, Easy,
            // Normal.
            LevelPlay p = LevelPlay.open(level, DIFFICULTIES[levels().indexOf(level) % 3]).start();
            List<int[]> g = p.groups();
            // Picks made while the pictures show must change nothing; every card keeps its start
            // face.
            p.pick(g.get(0));
            p.pick(p.wrong(g.get(1), g.get(2)));
            for (int c = 0; c < p.cards.length; c++) {
                assertEquals(level.getSimpleName(), p.pictures[c], p.shown(c));
            }
            // Once the cards turn down, all of them are enabled and face down, so the early taps
            // were ignored rather than queued.
            p.memorized();
            for (int c = 0; c < p.cards.length; c++) {
                assertEquals(level.getSimpleName() + " card " + c, p.shown(0), p.shown(c));
                assertTrue(level.getSimpleName() + " card " + c, p.cards[c].isEnabled());
            }
        }
    }

    @Test
    public void matchingCardsStayUpAndAddTimeOthersTurnBack() throws Exception {
        for (Class<? extends Activity> level : levels()) {
            // Even indices use Normal and odd ones Hard, so both limits are exercised.
            LevelPlay p = LevelPlay.open(level, levels().indexOf(level) % 2 == 0 ? "Normal" : "Hard").start().memorized();
            int back = p.shown(0);
            List<int[]> g = p.groups();
            int[] wrong = p.wrong(g.get(0), g.get(1));
            // Only the first card is tapped, to check that it is disabled before the rest of the
            // pick.
            p.tap(wrong[0]);
            assertFalse("a picked card takes no second tap", p.cards[wrong[0]].isEnabled());
            p.tap(Arrays.copyOfRange(wrong, 1, wrong.length));
            for (int c : wrong) {
                assertEquals(p.pictures[c], p.shown(c));
            }
            for (ImageView card : p.cards) {
                assertFalse("no tap while a pick is checked", card.isEnabled());
            }
            // After 150 ms the wrong pick has been checked and its cards are face down again.
            Host.idle(150);
            for (int c : wrong) {
                assertEquals(back, p.shown(c));
            }
            assertTrue(played(p.sound(FAIL)));
            // matchSound still PREPARED shows that the wrong pick never started it.
            assertEquals(State.PREPARED, p.sound("matchSound"));

            int limit = p.timer(1);
            p.pick(g.get(0));
            assertTrue(played(p.sound("matchSound")));
            // A match adds 5 s to the limit, for example 30 to 35 on Normal. The new limit appears
            // when the timer thread redraws the text, so it is polled in real time.
            assertTrue(level.getSimpleName() + " " + p.timer(), waitFor(3000, () -> p.timer(1) == limit + 5));
            p.pick(p.wrong(g.get(1), g.get(2)));
            for (int c = 0; c < p.cards.length; c++) {
                int card = c;
                boolean found = Arrays.stream(g.get(0)).anyMatch(x -> x == card);
                assertEquals(found ? p.pictures[c] : back, p.shown(c));
                // a found pair stays disabled, so tapping it again cannot count it again
                assertEquals(level.getSimpleName() + " card " + c, !found, p.cards[c].isEnabled());
            }
        }
    }

    @Test
    public void clearingTheBoardFirstOrFasterStoresRecord() throws Exception {
        for (int n = 1; n <= 5; n++) {
            for (int d = 0; d < 3; d++) {
                String difficulty = DIFFICULTIES[d];
                String key = bestKey(n, difficulty);
                // An even n + d stores 0 and an odd one stores 999, so each level mixes both.
                // Level 1 gets 999 on Easy (1 + 0) and 0 on Normal (1 + 1).
                prefs().edit().clear().putInt(key, (n + d) % 2 == 0 ? 0 : 999).commit(); // first time, or faster
                LevelPlay p = LevelPlay.open(levels().get(n - 1), difficulty).start().memorized();
                p.clearBoard();

                String at = levels().get(n - 1).getSimpleName() + " " + difficulty + " " + p.dialogTexts();
                assertTrue(at, p.dialogTexts().contains("LEVEL-" + n + " NEW RECORD !"));
                assertTrue(at, played(p.sound("winSound")));
                // The seconds in the record dialog must equal the stored best.
                assertEquals(at, p.dialogNumber("Excellent With in (\\d+) sec"), prefs().getInt(key, -1));
                assertEquals(at, unlock(n), prefs().getInt("hidelevel" + difficulty.toLowerCase(), 0));
                for (Map.Entry<String, Integer> more : moreKeys(n, difficulty).entrySet()) {
                    assertEquals(at, more.getValue(), (Integer) prefs().getInt(more.getKey(), 0));
                }
                p.press("OK");
                assertEquals(at, afterRecord(n).getName(), nextStarted(p.activity));
                // OK must also finish the level, not just start the next screen.
                assertTrue(at, p.activity.isFinishing());
            }
        }
    }

    @Test
    public void clearingTheBoardSlowerShowsCompleted() throws Exception {
        for (int n = 1; n <= 5; n++) {
            for (String difficulty : DIFFICULTIES) {
                // A stored best of 1 s means the clear below cannot be faster.
                prefs().edit().clear().putInt(bestKey(n, difficulty), 1).commit();
                LevelPlay p = LevelPlay.open(levels().get(n - 1), difficulty).start().memorized();
                List<int[]> g = p.groups();
                for (int[] pick : g.subList(0, g.size() - 1)) {
                    p.pick(pick);
                }
                // Waits until the shown time reaches at least 2 s before the last pick.
                assertTrue(waitFor(5000, () -> p.timer(0) >= 2)); // slower than the best of 1 s
                p.pick(g.get(g.size() - 1));

                String at = levels().get(n - 1).getSimpleName() + " " + difficulty + " " + p.dialogTexts();
                assertTrue(at, p.dialogTexts().contains("LEVEL-" + n + " COMPLETED"));
                assertTrue(at, played(p.sound("winSound")));
                // Neither the best time nor hidelevel may change; the 0 means the key was never
                // written after clear().
                assertEquals(at, 1, prefs().getInt(bestKey(n, difficulty), -1));
                assertEquals(at, 0, prefs().getInt("hidelevel" + difficulty.toLowerCase(), 0));
            }
        }
    }

    @Test
    public void reachingTheLimitTimesOut() throws Exception {
        // All ten plays open before any starts, so their timers run together and one wait covers
        // the longest case, a 10 s memorize followed by Normal's 30 s.
        List<LevelPlay> plays = new ArrayList<>();
        for (Class<? extends Activity> level : levels()) {
            plays.add(LevelPlay.open(level, "Normal"));
            plays.add(LevelPlay.open(level, "Hard"));
        }
        for (LevelPlay p : plays) {
            p.start();
        }
        assertTrue(waitFor(50_000, () -> plays.stream().allMatch(p -> p.dialogTexts().contains("TIME OUT"))));
        for (LevelPlay p : plays) {
            boolean normal = p.difficulty.equals("Normal");
            int limit = normal ? 30 : p.memorize;
            // The shown time stops at the limit, for example "Time : 30/30".
            assertEquals("Time : " + limit + "/" + limit, p.timer());
            assertTrue(played(p.sound(FAIL)));
            if (normal) {
                p.press("New Game");
                assertEquals(p.activity.getClass().getName(), nextStarted(p.activity));
                // Host.next takes the intent peeked above and starts the new level.
                LevelPlay again = new LevelPlay(Host.next(p.activity));
                assertTrue(again.dialogTexts().contains("Time : " + p.memorize + " sec to Memorize"));
                assertFalse("reshuffled", Arrays.equals(p.pictures, again.start().pictures));
            } else {
                p.press("Exit");
                // Exit starts no other screen, but it must still finish the level.
                assertNull(nextStarted(p.activity));
            }
            assertTrue(p.activity.isFinishing());
        }
    }

    @Test
    public void destroyedLevelStopsItsTimerAndFreesItsSounds() throws Exception {
        List<LevelPlay> plays = new ArrayList<>();
        for (Class<? extends Activity> level : levels()) {
            plays.add(LevelPlay.open(level, "Hard").start());
        }
        assertTrue(waitFor(3000, () -> plays.stream().allMatch(p -> p.timer(0) >= 0)));
        Map<LevelPlay, String> shown = new HashMap<>();
        for (LevelPlay p : plays) {
            // The level goes through pause, stop and destroy in order; its timer text is saved
            // right after.
            p.controller.pause().stop().destroy();
            shown.put(p, p.timer());
        }
        // 1.5 s of real time lets any live timer thread tick, and 20 s of looper time runs what it
        // posted. An unchanged text, no dialog and every sound in END show that the level stopped
        // and released everything.
        Thread.sleep(1500);
        Host.idle(20_000);
        for (LevelPlay p : plays) {
            String at = p.activity.getClass().getSimpleName();
            assertEquals(at + " timer stopped", shown.get(p), p.timer());
            assertNull(at, p.dialog());
            for (State sound : p.sounds()) {
                assertEquals(at, State.END, sound);
            }
        }
    }

    @Test
    public void actionBarShowsDifficultyInLevelColour() {
        for (int i = 0; i < 5; i++) {
            LevelPlay p = LevelPlay.open(levels().get(i), DIFFICULTIES[i % 3]);
            // RoboMenu stands in for the action bar; item 0's action view is the difficulty label.
            RoboMenu menu = new RoboMenu(p.activity);
            assertTrue(p.activity.onCreateOptionsMenu(menu));
            TextView label = (TextView) menu.getItem(0).getActionView();
            assertEquals(DIFFICULTIES[i % 3], label.getText().toString());
            // getColor turns the colour resource into the int the label's text colour is compared
            // with.
            assertEquals(p.activity.getColor(labelColors()[i]), label.getCurrentTextColor());
        }
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        List<LevelPlay> plays = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            plays.add(LevelPlay.open(levels().get(i), DIFFICULTIES[i % 3]));
        }
        for (LevelPlay p : plays) {
            // memorized runs first so the timer is counting when Back is pressed.
            p.start().memorized().activity.onBackPressed();
            assertTrue(p.dialogTexts().contains("EXIT ?"));
            p.press("No");
            assertNull(p.dialog());
            assertFalse(p.activity.isFinishing());
        }
        Map<LevelPlay, String> shown = new HashMap<>();
        plays.forEach(p -> shown.put(p, p.timer()));
        // Within 3 s every timer text must change, so answering No leaves the game running.
        assertTrue("the timer runs on", waitFor(3000, () -> plays.stream().noneMatch(p -> p.timer().equals(shown.get(p)))));
        for (LevelPlay p : plays) {
            p.activity.onBackPressed();
            p.press("Yes");
            assertEquals(PictureMatch_MainActivity.class.getName(), nextStarted(p.activity));
            assertTrue(p.activity.isFinishing());
            shown.put(p, p.timer());
        }
        // Real time lets a timer thread tick and the idle runs what it posted, so an unchanged
        // text means Yes stopped the timer.
        Thread.sleep(1500);
        Host.idle(100);
        for (LevelPlay p : plays) {
            assertEquals("the timer stopped", shown.get(p), p.timer());
        }
    }

    @Test
    public void mutedLevelPlaysNoSound() throws Exception {
        // mute is stored before any level opens. Each level then takes a wrong pick and a right
        // one, and every sound must stay PREPARED.
        prefs().edit().putBoolean("mute", true).commit();
        for (int i = 0; i < 5; i++) {
            LevelPlay p = LevelPlay.open(levels().get(i), DIFFICULTIES[i % 3]).start().memorized();
            List<int[]> g = p.groups();
            p.pick(p.wrong(g.get(0), g.get(1)));
            p.pick(g.get(0));
            for (State sound : p.sounds()) {
                assertEquals(levels().get(i).getSimpleName(), State.PREPARED, sound);
            }
        }
    }
}
