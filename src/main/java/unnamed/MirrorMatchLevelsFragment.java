/*
 * Shows the five mirror-match levels as text labels, each opening its own level activity when
 * clicked. onCreateView reads the difficulty and the per-level second counts from the default
 * SharedPreferences, writes a time into each label, then greys out and disables levels according
 * to the stored lock values, and finally attaches the click listeners. The click player is created
 * in onCreateView and released in onDestroyView, so the two calls must stay paired. The
 * hideleveleasy, hidelevelnormal and hidelevelhard keys read here are the same keys
 * ThreeMatchLevelsFragment reads, with a different threshold.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.picturematchmemorygame.PictureMatch_LevelFive_Mirror_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelFour_Mirror_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelThree_Mirror_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelTwo_Mirror_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_Levelone_Mirror_Match;
import com.alvotro.picturematchmemorygame.R;

public final class MirrorMatchLevelsFragment extends Fragment {
/**
 * Kept as a field because the click listeners read the mute flag from it at click time.
 */
public SharedPreferences preferences;
/**
 * Stays "NULL" when no difficulty was saved, and that value matches none of the three names, so
 * every label shows plain "Level N" and no lock branch runs.
 */
private String gameLevel;
/**
 * Started by all five listeners and released in onDestroyView.
 */
public MediaPlayer clickSound;
/**
 * Found again in the freshly inflated view on each onCreateView.
 */
TextView level1Label, level2Label, level3Label, level4Label, level5Label;
/**
 * Compared with gameLevel for the time labels, while the lock checks below use the same words as
 * literals.
 */
private String easy = "Easy", hard = "Hard", normal = "Normal";

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_mirror_levels, container, false);

    preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // Read once per view creation, so a difficulty changed elsewhere appears only after the view
    // is rebuilt.
    gameLevel = preferences.getString("GameLevel_Kids", "NULL");

    // The player is created anew on each onCreateView call and reused by every listener below.
    clickSound = MediaPlayer.create(getActivity(), R.raw.click);

    // One stored seconds value per level and difficulty, and 0, the default when a key is absent,
    // leaves that label without a time.
    int level1E_sec = preferences.getInt("level1_MirrorE_sec_key", 0);
    int level1N_sec = preferences.getInt("level1_MirrorN_sec_key", 0);
    int level1H_sec = preferences.getInt("level1_MirrorH_sec_key", 0);

    int level2E_sec = preferences.getInt("level2_MirrorE_sec_key", 0);
    int level2N_sec = preferences.getInt("level2_MirrorN_sec_key", 0);
    int level2H_sec = preferences.getInt("level2_MirrorH_sec_key", 0);

    int level3E_sec = preferences.getInt("level3_MirrorE_sec_key", 0);
    int level3N_sec = preferences.getInt("level3_MirrorN_sec_key", 0);
    int level3H_sec = preferences.getInt("level3_MirrorH_sec_key", 0);

    int level4E_sec = preferences.getInt("level4_MirrorE_sec_key", 0);
    int level4N_sec = preferences.getInt("level4_MirrorN_sec_key", 0);
    int level4H_sec = preferences.getInt("level4_MirrorH_sec_key", 0);

    int level5E_sec = preferences.getInt("level5_MirrorE_sec_key", 0);
    int level5N_sec = preferences.getInt("level5_MirrorN_sec_key", 0);
    int level5H_sec = preferences.getInt("level5_MirrorH_sec_key", 0);

    // counters that lock levels 2 to 5
    int hideLevelEasy = preferences.getInt("hideleveleasy", 0);
    // Only a value of exactly 10 locks anything here, so any other count, including the default 0,
    // leaves levels 2 to 5 open.
    int hideLevelNormal = preferences.getInt("hidelevelnormal", 0);
    int hideLevelHard = preferences.getInt("hidelevelhard", 0);


    // all levels stay locked while these are 0
    int val3mLevel5E = preferences.getInt("3mlevel5E", 0);
    // These come from the "3mlevel5" keys, a different set from the "2mlevel5" keys the
    // three-match fragment checks.
    int val3mLevel5N = preferences.getInt("3mlevel5N", 0);
    int val3mLevel5H = preferences.getInt("3mlevel5H", 0);


    // The ids are mirror-specific, and each label serves both as the text display and as the click
    // target.
    level1Label = (TextView) view.findViewById(R.id.mirror_level_one);
    level2Label = (TextView) view.findViewById(R.id.mirror_level_two);
    level3Label = (TextView) view.findViewById(R.id.mirror_level_three);
    level4Label = (TextView) view.findViewById(R.id.mirror_level_four);
    level5Label = (TextView) view.findViewById(R.id.mirror_level_five);

    // Only the branch for the current difficulty can match. For example, gameLevel "Normal" with
    // level1N_sec 42 fails the easy test, passes the normal one and shows "Level 1-42 s". A zero
    // for that difficulty falls through to plain "Level 1", even when another difficulty has a
    // time.
    if (gameLevel.equals(easy) && level1E_sec != 0) {
        level1Label.setText("Level 1-" + level1E_sec + " s");
    } else if (gameLevel.equals(normal) && level1N_sec != 0) {
        level1Label.setText("Level 1-" + level1N_sec + " s");
    } else if (gameLevel.equals(hard) && level1H_sec != 0) {
        level1Label.setText("Level 1-" + level1H_sec + " s");
    } else {
        level1Label.setText("Level 1");
    }

    if (gameLevel.equals(easy) && level2E_sec != 0) {
        level2Label.setText("Level 2-" + level2E_sec + " s");
    } else if (gameLevel.equals(normal) && level2N_sec != 0) {
        level2Label.setText("Level 2-" + level2N_sec + " s");
    } else if (gameLevel.equals(hard) && level2H_sec != 0) {
        level2Label.setText("Level 2-" + level2H_sec + " s");
    } else {
        level2Label.setText("Level 2");
    }

    if (gameLevel.equals(easy) && level3E_sec != 0) {
        level3Label.setText("Level 3-" + level3E_sec + " s");
    } else if (gameLevel.equals(normal) && level3N_sec != 0) {
        level3Label.setText("Level 3-" + level3N_sec + " s");
    } else if (gameLevel.equals(hard) && level3H_sec != 0) {
        level3Label.setText("Level 3-" + level3H_sec + " s");
    } else {
        level3Label.setText("Level 3");
    }

    if (gameLevel.equals(easy) && level4E_sec != 0) {
        level4Label.setText("Level 4-" + level4E_sec + " s");
    } else if (gameLevel.equals(normal) && level4N_sec != 0) {
        level4Label.setText("Level 4-" + level4N_sec + " s");
    } else if (gameLevel.equals(hard) && level4H_sec != 0) {
        level4Label.setText("Level 4-" + level4H_sec + " s");
    } else {
        level4Label.setText("Level 4");
    }

    if (gameLevel.equals(easy) && level5E_sec != 0) {
        level5Label.setText("Level 5-" + level5E_sec + " s");
    } else if (gameLevel.equals(normal) && level5N_sec != 0) {
        level5Label.setText("Level 5-" + level5N_sec + " s");
    } else if (gameLevel.equals(hard) && level5H_sec != 0) {
        level5Label.setText("Level 5-" + level5H_sec + " s");
    } else {
        level5Label.setText("Level 5");
    }

    // The three full-lock branches form an else-if chain with the partial locks in the final else,
    // so a difficulty whose value is 0 never reaches its hide-counter check. For example, "Hard"
    // with 3mlevel5H at 0 locks all five labels and never looks at hidelevelhard.
    if (gameLevel.equals("Easy") && val3mLevel5E == 0) {
        // Each locked label gets the same three calls: not clickable, half transparent and
        // disabled.
        level1Label.setClickable(false);
        level1Label.setAlpha(0.5f);
        level1Label.setEnabled(false);

        level2Label.setClickable(false);
        level2Label.setAlpha(0.5f);
        level2Label.setEnabled(false);

        level3Label.setEnabled(false);
        level3Label.setAlpha(0.5f);
        level3Label.setClickable(false);

        level4Label.setEnabled(false);
        level4Label.setAlpha(0.5f);
        level4Label.setClickable(false);

        level5Label.setEnabled(false);
        level5Label.setAlpha(0.5f);
        level5Label.setClickable(false);

    } else if (gameLevel.equals("Normal") && val3mLevel5N == 0) {

        level1Label.setClickable(false);
        level1Label.setAlpha(0.5f);
        level1Label.setEnabled(false);

        level2Label.setClickable(false);
        level2Label.setAlpha(0.5f);
        level2Label.setEnabled(false);

        level3Label.setEnabled(false);
        level3Label.setAlpha(0.5f);
        level3Label.setClickable(false);

        level4Label.setEnabled(false);
        level4Label.setAlpha(0.5f);
        level4Label.setClickable(false);

        level5Label.setEnabled(false);
        level5Label.setAlpha(0.5f);
        level5Label.setClickable(false);

    } else if (gameLevel.equals("Hard") && val3mLevel5H == 0) {

        level1Label.setClickable(false);
        level1Label.setAlpha(0.5f);
        level1Label.setEnabled(false);

        level2Label.setClickable(false);
        level2Label.setAlpha(0.5f);
        level2Label.setEnabled(false);

        level3Label.setEnabled(false);
        level3Label.setAlpha(0.5f);
        level3Label.setClickable(false);

        level4Label.setEnabled(false);
        level4Label.setAlpha(0.5f);
        level4Label.setClickable(false);

        level5Label.setEnabled(false);
        level5Label.setAlpha(0.5f);
        level5Label.setClickable(false);
    } else {


        // Reached when the current difficulty's 3mlevel5 value is nonzero, or when the difficulty
        // is unknown, and level 1 is never locked here. For example, "Easy" with hideleveleasy at
        // 10 leaves level 1 usable and greys out levels 2 to 5, while a count of 9 or 11 locks
        // nothing.
        if (gameLevel.equals("Easy") && hideLevelEasy == 10) {

            level2Label.setClickable(false);
            level2Label.setAlpha(0.5f);
            level2Label.setEnabled(false);

            level3Label.setEnabled(false);
            level3Label.setAlpha(0.5f);
            level3Label.setClickable(false);

            level4Label.setEnabled(false);
            level4Label.setAlpha(0.5f);
            level4Label.setClickable(false);

            level5Label.setEnabled(false);
            level5Label.setAlpha(0.5f);
            level5Label.setClickable(false);
        }

        // These three ifs are independent, but gameLevel holds a single value, so at most one of
        // them can apply.
        if (gameLevel.equals("Normal") && hideLevelNormal == 10) {

            level2Label.setClickable(false);
            level2Label.setAlpha(0.5f);
            level2Label.setEnabled(false);

            level3Label.setEnabled(false);
            level3Label.setAlpha(0.5f);
            level3Label.setClickable(false);

            level4Label.setEnabled(false);
            level4Label.setAlpha(0.5f);
            level4Label.setClickable(false);

            level5Label.setEnabled(false);
            level5Label.setAlpha(0.5f);
            level5Label.setClickable(false);
        }

        if (gameLevel.equals("Hard") && hideLevelHard == 10) {

            level2Label.setClickable(false);
            level2Label.setAlpha(0.5f);
            level2Label.setEnabled(false);

            level3Label.setEnabled(false);
            level3Label.setAlpha(0.5f);
            level3Label.setClickable(false);

            level4Label.setEnabled(false);
            level4Label.setAlpha(0.5f);
            level4Label.setClickable(false);

            level5Label.setEnabled(false);
            level5Label.setAlpha(0.5f);
            level5Label.setClickable(false);
        }
    }


    // Listeners are attached to all five labels whatever the lock step decided.
    level1Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The mute flag is read on each click rather than once, so a change takes effect
            // without rebuilding the view, and the activity starts either way.
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();

            }

            // Each label opens its own level activity, and no extras are put on the intent.
            startActivity(new Intent(getActivity(), PictureMatch_Levelone_Mirror_Match.class));
        }
    });


    level2Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelTwo_Mirror_Match.class));
        }
    });


    level3Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelThree_Mirror_Match.class));
        }
    });

    level4Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelFour_Mirror_Match.class));
        }
    });

    level5Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelFive_Mirror_Match.class));
        }
    });

    return view;
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // The next onCreateView makes a new player for the new view.
    clickSound.release();
}
}
