package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter over fragments added in order; titles and fragments share indexes.
 */
public class TabPagerAdapter extends aw {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public TabPagerAdapter(at fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Fragment and title are appended together so both lists keep equal length.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
