/*
 * Plays one level activity the way a player would and reads back what the screen shows. open
 * stores the difficulty and builds the level, and the constructor collects the tappable cards.
 * start presses the start dialog and records each card's face, and memorized waits out the
 * memorize time. After that, tap, pick and clearBoard play the level, while timer, sound, dialog
 * and press read and answer it. The levels' timers run on real threads, so waitFor mixes real
 * sleeps with looper idling. Every activity wrapped here is remembered so that closeAll can leave
 * it after the test.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** One level played as a player would: start dialog, cards, taps, timer and the level's dialogs. */
final class LevelPlay {
    /**
     * The values stored under GameLevel_Kids; the tests also expect them as the action bar label
     * text.
     */
    static final String[] DIFFICULTIES = {"Easy", "Normal", "Hard"};
    /** The names the levels give the sound of a wrong pick (also time-out and Back). */
    static final String[] FAIL = {"failSound", "loseSound", "wrongSound", "alertSound", "mismatchSound"};
    /**
     * Static so that closeAll, run after each test, reaches every level wrapped during that test,
     * including ones started through Host.next.
     */
    private static final List<Activity> OPENED = new ArrayList<>();

    final Activity activity;
    ActivityController<? extends Activity> controller;
    /** The level's cards in the order of their tags, and the picture each showed when revealed. */
    final ImageView[] cards;
    int[] pictures;
    int memorize;
    String difficulty;

    LevelPlay(Activity activity) {
        this.activity = activity;
        OPENED.add(activity);
        // The TreeMap sorts cards by integer tag, so index i is always the card with the i-th
        // smallest tag, whatever the layout order.
        Map<Integer, ImageView> byTag = new TreeMap<>();
        for (View v : Host.views(activity.getWindow().getDecorView())) {
            // A card is an ImageView with an Integer tag and a click listener; images lacking
            // either are left out.
            if (v instanceof ImageView && v.getTag() instanceof Integer && v.hasOnClickListeners()) {
                byTag.put((Integer) v.getTag(), (ImageView) v);
            }
        }
        cards = byTag.values().toArray(new ImageView[0]);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static LevelPlay open(Class<? extends Activity> level, String difficulty) {
        prefs().edit().putString("GameLevel_Kids", difficulty).commit();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(level).setup();
        LevelPlay play = new LevelPlay(controller.get());
        play.controller = controller;
        play.difficulty = difficulty;
        return play;
    }

    /** Presses the start dialog's button and notes the pictures then shown. */
    LevelPlay start() {
        // The dialog texts are joined with "|" so one regex scans them all. For example, "Time :
        // 10 sec to Memorize" gives memorize 10; without such a text memorize is -1.
        Matcher m = Pattern.compile("Time : (\\d+) sec to Memorize").matcher(String.join("|", dialogTexts()));
        memorize = m.find() ? Integer.parseInt(m.group(1)) : -1;
        dialog().findViewById(R.id.ld_btn_yes).performClick();
        Host.idle(0);
        // The faces are read right after start, while every card shows its picture. groups and
        // wrong rely on this snapshot, so start must come before them.
        pictures = new int[cards.length];
        for (int i = 0; i < cards.length; i++) {
            pictures[i] = shown(i);
        }
        return this;
    }

    /** Lets the memorize time pass on the main looper, so the cards turn face down, and the timer show. */
    LevelPlay memorized() throws InterruptedException {
        Host.idle(memorize * 1000L);
        waitFor(3000, () -> timer(0) >= 0);
        return this;
    }

    int shown(int card) {
        // A card with no drawable reads 0; otherwise the result is the resource id its drawable
        // came from, so equal ids mean equal pictures.
        return cards[card].getDrawable() == null ? 0 : shadowOf(cards[card].getDrawable()).getCreatedFromResId();
    }

    /** Card indices by picture, in order of the first card showing each. */
    List<int[]> groups() {
        Map<Integer, List<Integer>> by = new LinkedHashMap<>();
        for (int i = 0; i < pictures.length; i++) {
            by.computeIfAbsent(pictures[i], k -> new ArrayList<>()).add(i);
        }
        // The group size is the largest count: 2 on pair levels, 3 on three-match levels. For
        // example, pictures [7, 7, 9, 9, 4] give size 2 and the groups [0, 1] and [2, 3], with
        // card 4 dropped.
        int size = by.values().stream().mapToInt(List::size).max().orElse(0);
        List<int[]> out = new ArrayList<>();
        for (List<Integer> g : by.values()) {
            if (g.size() == size) { // whole pairs (triples); a level's odd cards match nothing
                out.add(g.stream().mapToInt(Integer::intValue).toArray());
            }
        }
        return out;
    }

    /** A wrong pick: all but the last card of one group, then a card of another. */
    int[] wrong(int[] a, int[] b) {
        // Copying keeps the group array returned by groups unchanged. For example, a = [0, 1] and
        // b = [2, 3] give [0, 2]; a triple [0, 1, 5] with [2, 3, 6] gives [0, 1, 2].
        int[] pick = Arrays.copyOf(a, a.length);
        pick[a.length - 1] = b[0];
        return pick;
    }

    /** Taps like a finger: a disabled card takes no click. */
    void tap(int... indices) {
        for (int i : indices) {
            // performClick runs the listener even on a disabled view, so this check is what stops
            // a tap that a finger could not make.
            if (cards[i].isEnabled()) {
                cards[i].performClick();
            }
        }
    }

    /** Taps a whole pick and lets the level check it. */
    void pick(int... indices) {
        tap(indices);
        // 150 ms of looper time lets the level's posted check of the pick run; the tests expect
        // wrong cards to be face down by then.
        Host.idle(150);
    }

    void clearBoard() {
        // Picking every full group clears the board, leaving only the odd cards. groups comes from
        // pictures, so start must have run.
        for (int[] g : groups()) {
            pick(g);
        }
    }

    /** The state of the level's sound with the first of these names; with none, of every sound. */
    List<ShadowMediaPlayer.State> sounds(String... names) {
        List<ShadowMediaPlayer.State> out = new ArrayList<>();
        for (Field f : activity.getClass().getDeclaredFields()) {
            // Only the level class's own declared fields are searched. With names given, every
            // MediaPlayer field whose name is listed is included.
            if (f.getType() == MediaPlayer.class && (names.length == 0 || Arrays.asList(names).contains(f.getName()))) {
                try {
                    // The level's sound fields need not be public, so access is opened before
                    // reading.
                    f.setAccessible(true);
                    out.add(shadowOf((MediaPlayer) f.get(activity)).getState());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    ShadowMediaPlayer.State sound(String... names) {
        // Fails with an index error when no field matches any of the names.
        return sounds(names).get(0);
    }

    static boolean played(ShadowMediaPlayer.State state) {
        // A sound counts as played whether it is still running or already done, since looper time
        // may have passed its 200 ms length.
        return state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
    }

    /** The level's newest showing dialog, or null. */
    Dialog dialog() {
        return Host.dialog(activity);
    }

    List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        // With no dialog the list is empty rather than null, so contains checks simply fail.
        for (String s : d == null ? new ArrayList<String>() : Host.texts(d.getWindow().getDecorView())) {
            out.add(s.trim());
        }
        return out;
    }

    /** The number the dialog's text shows in place of (\\d+) in regex, or -1. */
    int dialogNumber(String regex) {
        Matcher m = Pattern.compile(regex).matcher(String.join("|", dialogTexts()));
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    /** Presses the dialog button with this label. */
    void press(String label) {
        for (View v : Host.views(dialog().getWindow().getDecorView())) {
            // Only a shown TextView whose text is exactly the label is clicked, and the looper
            // then runs what the click posted.
            if (v instanceof TextView && v.isShown() && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                Host.idle(0);
                return;
            }
        }
        // An AssertionError fails the test with the dialog's texts in the message, and closeAll
        // catches it.
        throw new AssertionError("no button " + label + " in " + dialogTexts());
    }

    /** The timer's text ("Time : s/limit"), or "" before its first tick. */
    String timer() {
        TextView v = timerView();
        return v == null ? "" : v.getText().toString();
    }

    TextView timerView() {
        for (View v : Host.views(activity.getWindow().getDecorView())) {
            // Only the activity's own window is searched, so the start dialog's "Time : N sec to
            // Memorize" is never taken for the timer.
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("Time : ")) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The shown time (0), or the shown limit (1); -1 before the first tick. */
    int timer(int part) {
        // The whole text must match, so any other form gives -1; the time may be negative. For
        // example, "Time : 4/30" gives 4 for part 0 and 30 for part 1.
        Matcher m = Pattern.compile("Time : (-?\\d+)/(\\d+)").matcher(timer());
        return m.matches() ? Integer.parseInt(m.group(part + 1)) : -1;
    }

    ProgressBar bar() {
        for (View v : Host.views(activity.getWindow().getDecorView())) {
            // The first ProgressBar in tree order is returned.
            if (v instanceof ProgressBar) {
                return (ProgressBar) v;
            }
        }
        return null;
    }

    /**
     * Lets real time pass (the timer threads sleep for real), running what they post to the main
     * looper, until done. The looper's own clock stays put.
     */
    static boolean waitFor(long maxMillis, BooleanSupplier done) throws InterruptedException {
        // The deadline uses the wall clock because idle(0) never moves the looper's clock. The
        // condition is checked before each 100 ms sleep, and false is returned only after a check
        // fails past the deadline.
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            Host.idle(0);
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(100);
        }
    }

    /** Leaves every level a test opened (Back, Yes), so no timer thread outlives its test. */
    static void closeAll() {
        // Iterates a copy, because new LevelPlay(a) adds to OPENED inside the loop.
        for (Activity a : new ArrayList<>(OPENED)) {
            try {
                LevelPlay p = new LevelPlay(a);
                // Levels already finishing are skipped; the rest get Back and then Yes on the exit
                // dialog.
                if (!a.isFinishing() && !a.isDestroyed()) {
                    a.onBackPressed();
                    p.press("Yes");
                }
            } catch (RuntimeException | AssertionError e) {
                // a level that cannot be left is reported by its own test
            }
        }
        // Also drops the entries the loop itself added.
        OPENED.clear();
    }
}
