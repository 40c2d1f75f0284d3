/*
 * Feeds a pager with prebuilt day fragments and their tab titles, which must be parallel lists.
 * The page count comes from fragments, so a titles list shorter than fragments throws when a later
 * title is requested.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per catch-up day: the day's fragment and its tab title, at the same index.
 */
public final class EpgPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    public EpgPagerAdapter(FragmentManager fragmentManager, List fragments, List titles) {
        // Only the visible page is resumed; the other pages go no further than STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
