/*
 * Reruns every check of PairsLevelsTest over the five three-match level activities. It does this
 * by overriding the hooks that supply the levels, their title colors and their preference keys.
 */
package com.alvotro.picturematchmemorygame;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Issue 6, the five three-match levels: every job of PairsLevelsTest, on these levels and their keys. */
public class ThreeMatchLevelsTest extends PairsLevelsTest {

    @Override
    List<Class<? extends Activity>> levels() {
        return Arrays.asList(PictureMatch_Levelone_Three_Match.class, PictureMatch_LevelTwo_Three_Match.class,
                PictureMatch_LevelThree_Three_Match.class, PictureMatch_LevelFour_Three_Match.class,
                PictureMatch_LevelFive_Three_Match.class);
    }

    @Override
    int[] labelColors() {
        // One color per level, in the same order as levels().
        return new int[]{R.color.cabinet, R.color.titleColor, R.color.cyan, R.color.White, R.color.level_title};
    }

    @Override
    String bestKey(int level, String difficulty) {
        // For example, level 2 on "Normal" gives "level2_ThreeN_sec_key".
        return "level" + level + "_Three" + difficulty.charAt(0) + "_sec_key";
    }

    @Override
    int unlock(int level) {
        // For example, level 3 gives 8.
        return level + 5;
    }

    /** Level 5 opens the mirror page. */
    @Override
    Map<String, Integer> moreKeys(int level, String difficulty) {
        // For example, level 5 on "Easy" expects key "3mlevel5E" to hold 171. Every other level
        // expects no extra keys.
        return level == 5 ? Collections.singletonMap("3mlevel5" + difficulty.charAt(0), 171) : Collections.emptyMap();
    }
}
