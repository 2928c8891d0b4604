package unnamed;

import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of BaseFragments: the pairs, three-match and mirror level pages.
 */
public abstract class CompatFragmentPagerAdapter extends FragmentPagerAdapter {

    public CompatFragmentPagerAdapter(CompatFragmentManager fm) {
        super(fm.manager);
    }

    @Override
    public abstract BaseFragment getItem(int position);

    @Override
    public int getCount() {
        return 3;
    }
}
