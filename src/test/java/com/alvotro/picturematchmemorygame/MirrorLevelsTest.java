/*
 * Runs every test of PairsLevelsTest on the five mirror levels by overriding only its level data.
 * The overrides cover the classes, label colours, best-time key, unlock value, extra keys and the
 * screen opened after a record. The test methods and the JUnit runner come from the parent
 * unchanged.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Issue 7, the five mirror levels: every job of PairsLevelsTest, on these levels and their keys. */
public class MirrorLevelsTest extends PairsLevelsTest {

    @Override
    List<Class<? extends Activity>> levels() {
        return Arrays.asList(PictureMatch_Levelone_Mirror_Match.class, PictureMatch_LevelTwo_Mirror_Match.class,
                PictureMatch_LevelThree_Mirror_Match.class, PictureMatch_LevelFour_Mirror_Match.class,
                PictureMatch_LevelFive_Mirror_Match.class);
    }

    @Override
    int[] labelColors() {
        return new int[]{R.color.lvbutton, R.color.md_white_1000, R.color.white, R.color.White, R.color.blue};
    }

    @Override
    String bestKey(int level, String difficulty) {
        // For example, level 3 on Normal gives "level3_MirrorN_sec_key", the key the browser's
        // mirror labels read.
        return "level" + level + "_Mirror" + difficulty.charAt(0) + "_sec_key";
    }

    @Override
    int unlock(int level) {
        // Mirror records store 11 to 15; by the browser's lock table, a value of 10 or more is
        // what opens mirror labels.
        return level + 10;
    }

    /** Level 5 also unlocks the first page's mirror entry, on Easy and Normal. */
    @Override
    Map<String, Integer> moreKeys(int level, String difficulty) {
        // Hard writes no extra key.
        return level == 5 && !difficulty.equals("Hard")
                ? Collections.singletonMap("level5_Mirror" + difficulty, 171) : Collections.emptyMap();
    }

    @Override
    Class<?> afterRecord(int level) {
        // A record on mirror level 5 leads to the first screen; every other level leads back to
        // the browser.
        return level == 5 ? PictureMatch_First_Activity.class : PictureMatch_Second_Activity.class;
    }
}
