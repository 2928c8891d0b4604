package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen of the app: a support FragmentActivity, so screens can host fragments.
 */
public class CompatActivity extends FragmentActivity {

    public CompatFragmentManager getCompatFragmentManager() {
        return new CompatFragmentManager(getSupportFragmentManager());
    }
}
