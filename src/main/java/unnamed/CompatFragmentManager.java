package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * The fragment manager of a CompatActivity, handed to CompatFragmentPagerAdapter.
 */
public final class CompatFragmentManager {
    final FragmentManager manager;

    CompatFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }
}
