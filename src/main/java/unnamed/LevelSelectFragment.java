/*
 * Builds the level selection screen of the picture match game. Five level buttons are labeled with
 * the saved time for the chosen difficulty, locked or unlocked by a stored progress counter, and
 * each launches its own level activity. onCreateView reads every value from the default
 * SharedPreferences once, so labels and locks show the state at the time the view is created. One
 * click sound plays on each tap unless muted. The player made in onCreateView is released in
 * onDestroyView.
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

import com.alvotro.picturematchmemorygame.PictureMatch_LevelFive;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelFour;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelThree;
import com.alvotro.picturematchmemorygame.PictureMatch_LevelTwo;
import com.alvotro.picturematchmemorygame.PictureMatch_Levelone;
import com.alvotro.picturematchmemorygame.R;

public final class LevelSelectFragment extends Fragment {

    /**
     * Level buttons are plain TextViews assigned in onCreateView. The two lock helpers use them,
     * so those helpers must run only after the findViewById calls.
     */
    TextView level1Button, level2Button, level3Button, level4Button, level5Button;
    public SharedPreferences prefs;
    /**
     * Stored difficulty values are compared exactly, case included, against these three names.
     */
    private String difficultyEasy = "Easy", difficultyHard = "Hard", difficultyNormal = "Normal",
            selectedDifficulty;
    public MediaPlayer clickSound;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_level_select, viewGroup, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // With no stored difficulty, the default NULL string matches none of the three names.
        // Every button then shows its bare label and no level is locked.
        selectedDifficulty = prefs.getString("GameLevel_Kids", "NULL");

        // One MediaPlayer serves all five buttons, so every tap calls start on the same player.
        clickSound = MediaPlayer.create(getActivity(), R.raw.click);

        // A saved time of 0, which is also the default when a key is absent, means no time is
        // shown on that level's button.
        int timeLevel1EasySaved = prefs.getInt("level1E_sec_key", 0);
        int timeLevel1NormalSaved = prefs.getInt("level1N_sec_key", 0);
        int timeLevel1HardSaved = prefs.getInt("level1H_sec_key", 0);
        int timeLevel2EasySaved = prefs.getInt("level2E_sec_key", 0);
        int timeLevel2NormalSaved = prefs.getInt("level2N_sec_key", 0);
        int timeLevel2HardSaved = prefs.getInt("level2H_sec_key", 0);
        int timeLevel3EasySaved = prefs.getInt("level3E_sec_key", 0);
        int timeLevel3NormalSaved = prefs.getInt("level3N_sec_key", 0);
        int timeLevel3HardSaved = prefs.getInt("level3H_sec_key", 0);
        int timeLevel4EasySaved = prefs.getInt("level4E_sec_key", 0);
        int timeLevel4NormalSaved = prefs.getInt("level4N_sec_key", 0);
        int timeLevel4HardSaved = prefs.getInt("level4H_sec_key", 0);
        int timeLevel5EasySaved = prefs.getInt("level5E_sec_key", 0);
        int timeLevel5NormalSaved = prefs.getInt("level5N_sec_key", 0);
        int timeLevel5HardSaved = prefs.getInt("level5H_sec_key", 0);

        // Progress counters, one per difficulty: 0 leaves only level 1 open and 1 opens levels 1
        // and 2. For Hard only, 2 opens up to level 3 and 3 opens up to level 4.
        int hideLevelEasy = prefs.getInt("hideleveleasy", 0);
        int hideLevelNormal = prefs.getInt("hidelevelnormal", 0);
        int hideLevelHard = prefs.getInt("hidelevelhard", 0);

        level1Button = rootView.findViewById(R.id.level1);
        level2Button = rootView.findViewById(R.id.level2);
        level3Button = rootView.findViewById(R.id.level3);
        level4Button = rootView.findViewById(R.id.level4);
        level5Button = rootView.findViewById(R.id.level5);

        // Only the time for the selected difficulty is shown. With Normal selected and 42 stored
        // under level1N_sec_key, the text is Level 1-42 s, and an Easy time for the same level
        // stays hidden.
        if ((selectedDifficulty.equals(difficultyEasy)) && (timeLevel1EasySaved != 0))
            level1Button.setText("Level 1" + "-" + timeLevel1EasySaved + " s");
        else if ((selectedDifficulty.equals(difficultyNormal)) && (timeLevel1NormalSaved != 0))
            level1Button.setText("Level 1" + "-" + timeLevel1NormalSaved + " s");
        else if ((selectedDifficulty.equals(difficultyHard)) && (timeLevel1HardSaved != 0))
            level1Button.setText("Level 1" + "-" + timeLevel1HardSaved + " s");
        else
            level1Button.setText("Level 1");

        // Levels 2 to 5 repeat the same three-way choice with their own keys. Each falls back to
        // its bare label when the selected difficulty has no saved time.
        if ((selectedDifficulty.equals(difficultyEasy)) && (timeLevel2EasySaved != 0))
            level2Button.setText("Level 2" + "-" + timeLevel2EasySaved + " s");
        else if ((selectedDifficulty.equals(difficultyNormal)) && (timeLevel2NormalSaved != 0))
            level2Button.setText("Level 2" + "-" + timeLevel2NormalSaved + " s");
        else if ((selectedDifficulty.equals(difficultyHard)) && (timeLevel2HardSaved != 0))
            level2Button.setText("Level 2" + "-" + timeLevel2HardSaved + " s");
        else
            level2Button.setText("Level 2");

        if ((selectedDifficulty.equals(difficultyEasy)) && (timeLevel3EasySaved != 0))
            level3Button.setText("Level 3" + "-" + timeLevel3EasySaved + " s");
        else if ((selectedDifficulty.equals(difficultyNormal)) && (timeLevel3NormalSaved != 0))
            level3Button.setText("Level 3" + "-" + timeLevel3NormalSaved + " s");
        else if ((selectedDifficulty.equals(difficultyHard)) && (timeLevel3HardSaved != 0))
            level3Button.setText("Level 3" + "-" + timeLevel3HardSaved + " s");
        else
            level3Button.setText("Level 3");

        if ((selectedDifficulty.equals(difficultyEasy)) && (timeLevel4EasySaved != 0))
            level4Button.setText("Level 4" + "-" + timeLevel4EasySaved + " s");
        else if ((selectedDifficulty.equals(difficultyNormal)) && (timeLevel4NormalSaved != 0))
            level4Button.setText("Level 4" + "-" + timeLevel4NormalSaved + " s");
        else if ((selectedDifficulty.equals(difficultyHard)) && (timeLevel4HardSaved != 0))
            level4Button.setText("Level 4" + "-" + timeLevel4HardSaved + " s");
        else
            level4Button.setText("Level 4");

        if ((selectedDifficulty.equals(difficultyEasy)) && (timeLevel5EasySaved != 0))
            level5Button.setText("Level 5" + "-" + timeLevel5EasySaved + " s");
        else if ((selectedDifficulty.equals(difficultyNormal)) && (timeLevel5NormalSaved != 0))
            level5Button.setText("Level 5" + "-" + timeLevel5NormalSaved + " s");
        else if ((selectedDifficulty.equals(difficultyHard)) && (timeLevel5HardSaved != 0))
            level5Button.setText("Level 5" + "-" + timeLevel5HardSaved + " s");
        else
            level5Button.setText("Level 5");

        // The first three branches lock levels 2 to 5 when the counter for the selected difficulty
        // is 0. The else branch handles every higher counter.
        if ((selectedDifficulty.equals(difficultyEasy)) && (hideLevelEasy == 0)) {
            disableLevelsTwoThroughFive();
        } else if ((selectedDifficulty.equals(difficultyNormal)) && (hideLevelNormal == 0)) {
            disableLevelsTwoThroughFive();
        } else if ((selectedDifficulty.equals(difficultyHard)) && (hideLevelHard == 0)) {
            disableLevelsTwoThroughFive();
        } else {
            // These are separate ifs, but at most one can match, since each requires a different
            // difficulty.
            if ((selectedDifficulty.equals(difficultyEasy)) && (hideLevelEasy == 1)) {
                disableLevelsThreeThroughFive();
            }

            if ((selectedDifficulty.equals(difficultyNormal)) && (hideLevelNormal == 1)) {
                disableLevelsThreeThroughFive();
            }

            // Only Hard has steps past 1: Hard with 2 locks levels 4 and 5, with 3 locks level 5
            // alone, and with 4 or more locks nothing. Easy or Normal counters above 1 pass every
            // check and leave all five levels open.
            if ((selectedDifficulty.equals(difficultyHard)) && (hideLevelHard == 1)) {
                disableLevelsThreeThroughFive();
            } else {
                if ((selectedDifficulty.equals(difficultyHard)) && (hideLevelHard == 2)) {
                    level4Button.setEnabled(false);
                    level4Button.setAlpha(0.5f);
                    level4Button.setClickable(false);
                    level5Button.setEnabled(false);
                    level5Button.setAlpha(0.5f);
                    level5Button.setClickable(false);
                } else {
                    if ((selectedDifficulty.equals(difficultyHard)) && (hideLevelHard == 3)) {
                        level5Button.setEnabled(false);
                        level5Button.setAlpha(0.5f);
                        level5Button.setClickable(false);
                    } else {
                        // At 4, no earlier step on this path has locked level 5, so this call only
                        // sets its enabled state.
                        if ((selectedDifficulty.equals(difficultyHard)) && (hideLevelHard == 4)) {
                            level5Button.setEnabled(true);
                        }
                    }
                }
            }
        }

        // The mute flag is read on every tap, so a change takes effect without recreating the
        // view. The five listeners differ only in the activity class they start.
        level1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!prefs.getBoolean("mute", false)) {
                    clickSound.start();
                }
                startActivity(new Intent(getActivity(), PictureMatch_Levelone.class));
            }
        });

        level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!prefs.getBoolean("mute", false)) {
                    clickSound.start();
                }
                startActivity(new Intent(getActivity(), PictureMatch_LevelTwo.class));
            }
        });

        level3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!prefs.getBoolean("mute", false)) {
                    clickSound.start();
                }
                startActivity(new Intent(getActivity(), PictureMatch_LevelThree.class));
            }
        });

        level4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!prefs.getBoolean("mute", false)) {
                    clickSound.start();
                }
                startActivity(new Intent(getActivity(), PictureMatch_LevelFour.class));
            }
        });

        level5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!prefs.getBoolean("mute", false)) {
                    clickSound.start();
                }
                startActivity(new Intent(getActivity(), PictureMatch_LevelFive.class));
            }
        });

        return rootView;
    }

    /**
     * Locks levels 2 to 5 by disabling each one, dimming it to half opacity and making it
     * unclickable. setOnClickListener, called later in onCreateView, turns clickable back on, so
     * setEnabled(false) is what keeps a locked button from launching its level.
     */
    private void disableLevelsTwoThroughFive() {
        level2Button.setClickable(false);
        level2Button.setAlpha(0.5f);
        level2Button.setEnabled(false);
        level3Button.setEnabled(false);
        level3Button.setAlpha(0.5f);
        level3Button.setClickable(false);
        level4Button.setEnabled(false);
        level4Button.setAlpha(0.5f);
        level4Button.setClickable(false);
        level5Button.setEnabled(false);
        level5Button.setAlpha(0.5f);
        level5Button.setClickable(false);
    }

    /**
     * Locks the same way as disableLevelsTwoThroughFive but leaves level 2 open. It is used when
     * the counter is 1.
     */
    private void disableLevelsThreeThroughFive() {
        level3Button.setEnabled(false);
        level3Button.setAlpha(0.5f);
        level3Button.setClickable(false);
        level4Button.setEnabled(false);
        level4Button.setAlpha(0.5f);
        level4Button.setClickable(false);
        level5Button.setEnabled(false);
        level5Button.setAlpha(0.5f);
        level5Button.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView makes a new player for the new view.
        clickSound.release();
    }
}
