/*
 * Opens levels through the LevelPlay helper under Robolectric and drives each one to a dialog. The
 * tests check the dialog's texts by view id and what clicking a button or pressing Back does.
 * Host.registerSounds runs before every test and LevelPlay.closeAll after it.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.alvotro.picturematchmemorygame.LevelPlay.prefs;
import static com.alvotro.picturematchmemorygame.LevelPlay.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the game's dialogs, as the levels show them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void sounds() throws IllegalAccessException {
        Host.registerSounds();
    }

    @After
    public void leave() {
        LevelPlay.closeAll();
    }

    /**
     * Returns null for a view that exists but is not shown, so assertNull on a button means
     * hidden; an id missing from the dialog fails with a NullPointerException instead.
     */
    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void startDialogHasItsTitleAndOneButtonThatStartsTheLevel() throws Exception {
        LevelPlay p = LevelPlay.open(PictureMatch_LevelFour.class, "Normal");
        Dialog start = p.dialog();
        assertEquals("Time : 10 sec to Memorize", text(start, R.id.ld_title));
        assertEquals("OK", text(start, R.id.ld_btn_yes));
        assertNull(text(start, R.id.ld_btn_no));
        assertNull(text(start, R.id.ld_btn_neutral));
        // Card 0's image before OK; the loop below requires every card to show something else
        // afterwards.
        int before = p.shown(0);

        start.findViewById(R.id.ld_btn_yes).performClick();
        Host.idle(0);
        assertFalse(start.isShowing());
        for (int c = 0; c < p.cards.length; c++) {
            assertNotEquals(before, p.shown(c));
        }
        // p.timer(1) must read 30 within 3000 ms once the level has started.
        assertTrue(waitFor(3000, () -> p.timer(1) == 30)); // Normal's timer runs
    }

    @Test
    public void twoButtonDialogRunsEachButtonsListenerAndCloses() throws Exception {
        // The whole scenario runs once per button, reopening the level each time.
        for (int button : new int[]{R.id.ld_btn_yes, R.id.ld_btn_no}) {
            prefs().edit().putInt("level1E_sec_key", 1).commit(); // finished slower than the best: COMPLETED
            LevelPlay p = LevelPlay.open(PictureMatch_Levelone.class, "Easy").start().memorized();
            List<int[]> g = p.groups();
            // All groups but the last are picked first, so the board is one pick away from
            // cleared.
            for (int[] pick : g.subList(0, g.size() - 1)) {
                p.pick(pick);
            }
            // A finish of at least 2 seconds is slower than the stored best of 1, so the plain
            // COMPLETED dialog shows instead of a record.
            assertTrue(waitFor(5000, () -> p.timer(0) >= 2));
            p.pick(g.get(g.size() - 1));
            Dialog completed = p.dialog();
            assertEquals("LEVEL-1 COMPLETED", text(completed, R.id.ld_title));
            assertEquals("Next Level", text(completed, R.id.ld_btn_yes));
            assertEquals("Exit", text(completed, R.id.ld_btn_no));

            completed.findViewById(button).performClick();
            // Host.idle(0) lets the work posted by the click run before the checks below.
            Host.idle(0);
            assertFalse(completed.isShowing());
            // Both buttons finish the activity; they differ only in what they start next.
            assertTrue(p.activity.isFinishing());
            Intent next = shadowOf(p.activity).getNextStartedActivity(); // Next Level: none; Exit: home
            assertEquals(button == R.id.ld_btn_no ? PictureMatch_MainActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void textsShowAsGivenAndNotCancelableDialogStaysOnBack() throws Exception {
        LevelPlay p = LevelPlay.open(PictureMatch_LevelTwo.class, "Easy");
        Dialog start = p.dialog();
        // Back must leave the start dialog showing.
        start.onBackPressed();
        assertTrue(start.isShowing());

        // No best time is stored in this test, so clearing the board leads to the record dialog.
        p.start().memorized().clearBoard();
        Dialog record = p.dialog();
        assertEquals("LEVEL-2 NEW RECORD !", text(record, R.id.ld_top_title));
        // The expected seconds come from the saved key, so the shown time and the stored record
        // must agree.
        assertEquals("Excellent With in " + prefs().getInt("level2E_sec_key", -1) + " sec", text(record, R.id.ld_title));
        assertEquals(" Easy Level-2 Completed", text(record, R.id.ld_message));
        // Unlike the start dialog, the record dialog closes on Back.
        record.onBackPressed();
        assertFalse(record.isShowing());
    }
}
