/*
 * Shows the five three-match levels as text labels that launch their own level activities.
 * onCreateView loads the difficulty and per-level second counts from the default
 * SharedPreferences, labels each level with the count stored for the current difficulty, then
 * disables levels from the stored lock values, and last wires the click listeners. The MediaPlayer
 * made in onCreateView is released in onDestroyView, one per view. The hide-counter keys are
 * shared with MirrorMatchLevelsFragment, but here a count of 5 locks, where that fragment locks at
 * 10.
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

import com.alvotro.picturematchmemorygame.PictureMatch_LevelFive_Three_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelFour_Three_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelThree_Three_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelTwo_Three_Match;
import com.alvotro.picturematchmemorygame.PictureMatch_Levelone_Three_Match;
import com.alvotro.picturematchmemorygame.R;

public final class ThreeMatchLevelsFragment extends Fragment {
/**
 * A field so the listeners can look up the mute flag when clicked rather than when attached.
 */
public SharedPreferences preferences;
/**
 * Defaults to "NULL" when nothing is stored, which matches no difficulty name, so labels stay
 * plain and every lock check is skipped.
 */
private String gameLevel;
/**
 * Shared by all five listeners and released in onDestroyView.
 */
public MediaPlayer clickSound;
/**
 * Package-private, and reassigned from the new view each time onCreateView runs.
 */
TextView level1Label, level2Label, level3Label, level4Label, level5Label;
/**
 * Used only for the label text, while the lock checks compare against the same strings written
 * inline.
 */
private String easy = "Easy", hard = "Hard", normal = "Normal";
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching because the fragment manager places the returned view in the
    // container.
    View view = inflater.inflate(R.layout.fragment_three_match_levels, container, false);

    preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // Read only when the view is created, so a later change of difficulty shows after the view is
    // rebuilt.
    gameLevel = preferences.getString("GameLevel_Kids", "NULL");

    // One player is created per onCreateView call and shared by all five click listeners below.
    clickSound = MediaPlayer.create(getActivity(), R.raw.click);

    // Seconds stored per level and difficulty under "Three" keys, and 0, the default for a missing
    // key, means the label gets no time.
    int level1E_sec = preferences.getInt("level1_ThreeE_sec_key", 0);
    int level1N_sec = preferences.getInt("level1_ThreeN_sec_key", 0);
    int level1H_sec = preferences.getInt("level1_ThreeH_sec_key", 0);

    int level2E_sec = preferences.getInt("level2_ThreeE_sec_key", 0);
    int level2N_sec = preferences.getInt("level2_ThreeN_sec_key", 0);
    int level2H_sec = preferences.getInt("level2_ThreeH_sec_key", 0);

    int level3E_sec = preferences.getInt("level3_ThreeE_sec_key", 0);
    int level3N_sec = preferences.getInt("level3_ThreeN_sec_key", 0);
    int level3H_sec = preferences.getInt("level3_ThreeH_sec_key", 0);

    int level4E_sec = preferences.getInt("level4_ThreeE_sec_key", 0);
    int level4N_sec = preferences.getInt("level4_ThreeN_sec_key", 0);
    int level4H_sec = preferences.getInt("level4_ThreeH_sec_key", 0);

    int level5E_sec = preferences.getInt("level5_ThreeE_sec_key", 0);
    int level5N_sec = preferences.getInt("level5_ThreeN_sec_key", 0);
    int level5H_sec = preferences.getInt("level5_ThreeH_sec_key", 0);

    // counters that lock levels 2 to 5
    int hideLevelEasy = preferences.getInt("hideleveleasy", 0);
    // Only exactly 5 locks anything here, so 0, 4 or 6 leave levels 2 to 5 open.
    int hideLevelNormal = preferences.getInt("hidelevelnormal", 0);
    int hideLevelHard = preferences.getInt("hidelevelhard", 0);


    // all levels stay locked while these are 0
    int val2mLevel5E = preferences.getInt("2mlevel5E", 0);
    // These "2mlevel5" keys are separate from the "3mlevel5" keys the mirror-match fragment
    // checks.
    int val2mLevel5N = preferences.getInt("2mlevel5N", 0);
    int val2mLevel5H = preferences.getInt("2mlevel5H", 0);


    // The three_* ids belong to this fragment's layout, and each label is both display and click
    // target.
    level1Label = (TextView) view.findViewById(R.id.three_level_one);
    level2Label = (TextView) view.findViewById(R.id.three_level_two);
    level3Label = (TextView) view.findViewById(R.id.three_level_three);
    level4Label = (TextView) view.findViewById(R.id.three_level_four);
    level5Label = (TextView) view.findViewById(R.id.three_level_five);

    // Only the current difficulty's value is used. For example, gameLevel "Easy" with level1E_sec
    // 30 shows "Level 1-30 s", while a zero there shows plain "Level 1", even if Normal or Hard
    // have a stored time.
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

    // The full locks form an else-if chain, and the hide-counter checks sit in the final else. For
    // example, "Normal" with 2mlevel5N at 0 greys out all five labels, and hidelevelnormal is
    // never consulted.
    if (gameLevel.equals("Easy") && val2mLevel5E == 0) {
        // Every locked label gets the same three changes: not clickable, alpha 0.5 and disabled.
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

    } else if (gameLevel.equals("Normal") && val2mLevel5N == 0) {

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

    } else if (gameLevel.equals("Hard") && val2mLevel5H == 0) {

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


        // Runs only when the current difficulty's 2mlevel5 value is nonzero, or when the
        // difficulty is unknown, and it never touches level 1. For example, "Hard" with
        // hidelevelhard at 5 keeps level 1 usable and greys out levels 2 to 5.
        if (gameLevel.equals("Easy") && hideLevelEasy == 5) {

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

        // Independent ifs, but only one can match because gameLevel holds one value.
        if (gameLevel.equals("Normal") && hideLevelNormal == 5) {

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

        if (gameLevel.equals("Hard") && hideLevelHard == 5) {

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


    // All five listeners are set regardless of which labels were locked above.
    level1Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The mute preference is checked on every click, so toggling it takes effect at once,
            // and the level opens whether or not the sound plays.
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();

            }

            // Each label launches its own three-match level activity with a plain intent.
            startActivity(new Intent(getActivity(), PictureMatch_Levelone_Three_Match.class));
        }
    });


    level2Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelTwo_Three_Match.class));
        }
    });


    level3Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelThree_Three_Match.class));
        }
    });

    level4Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelFour_Three_Match.class));
        }
    });

    level5Label.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!preferences.getBoolean("mute", false)) {
                clickSound.start();
            }
            startActivity(new Intent(getActivity(), PictureMatch_LevelFive_Three_Match.class));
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
