/*
 * Dispatches category and programme callbacks, where clicked tells a click from a focus. Kinds
 * below 2 go to onCatchUp. Kinds 2 and 3 cast item to CategoryModel and target to the movie or
 * series activity and record the focused position. On a click of a different category they clear
 * the search box, query the repository again, and refresh the item list, the count label and the
 * highlighted category. A movie category listed in CategoryFilters.movieCategoryIds instead opens
 * a LockDlgFragment with a DispatchHolder carrying the index as its validator.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpDetailActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpPlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.mod.p006xc.fragment.XCCatchUpDetailFragment;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

/**
 * Category list callback (item, position, clicked) of the category screens, chosen by kind: 2 the
 * movie categories of XCMovieActivity, 3 the series categories of XCSeriesActivity. Focus only
 * records the position; a click on another category clears the search and shows its items, after
 * the PIN for a locked (adult) movie category.
 */
public final class EpgClickListener implements Callbacks {
    /**
     * Picks both the branch and the type that target is cast to; a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public EpgClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        // Kinds 0 and 1 carry other item types, so they leave before the CategoryModel cast below.
        if (kind < 2) return onCatchUp(item, (Integer) position, (Boolean) clicked);
        CategoryModel category = (CategoryModel) item;
        switch (kind) {
            case 2: {
                XCMovieActivity a = (XCMovieActivity) target;
                // Stored for focus events too, so the focused row is tracked apart from the
                // selected category.
                a.categoryPosition = (Integer) position;
                // The list may be filtered by the category search, so the index is looked up.
                int index = a.categories.indexOf(category);
                // Focus alone, or a click on the category already selected, changes nothing more;
                // clicking index 3 while selectedCategory is 3 returns at once.
                if (!(Boolean) clicked || index == a.selectedCategory) {
                    return null;
                }
                // Cleared before the lock check, so a locked category empties the search even if
                // the PIN is never entered.
                a.movieSearch.setText("");
                if (CategoryFilters.movieCategoryIds.contains(category.getId())) {
                    FragmentManager fm = a.getSupportFragmentManager();
                    Fragment old = fm.findFragmentByTag("fragment_lock");
                    // Any earlier lock dialog is removed synchronously with commitNow, so show
                    // below never finds two fragments under the same tag.
                    if (old != null) {
                        fm.beginTransaction().remove(old).commitNow();
                    }
                    LockDlgFragment lockDialog = new LockDlgFragment();
                    lockDialog.password = a.settings.getParentPassword();
                    // selectedCategory is not updated on this path, so the previous category stays
                    // selected while the lock dialog is open.
                    lockDialog.validator = new DispatchHolder(index, 8, a);
                    lockDialog.show(fm, "fragment_lock");
                    return null;
                }
                a.selectedCategory = index;
                // Queried with an empty search string, matching the search box cleared above.
                a.movies = RealmRepository.getInstance().queryMovies(category, "", a.isNotXtream, a.vodOrder);
                // The label shows the name and the count, such as Action(42) for 42 movies.
                a.categoryText.setText(category.getName() + "(" + a.movies.size() + ")");
                a.movieAdapter.setItems(a.movies);
                // selectedIndex is set before notifyDataSetChanged so the redraw highlights the
                // new category.
                a.categoryAdapter.selectedIndex = index;
                a.categoryAdapter.notifyDataSetChanged();
                return null;
            }
            case 3: {
                XCSeriesActivity a = (XCSeriesActivity) target;
                // Series follow the movie path without a lock check.
                a.categorySelection = (Integer) position;
                int index = a.categories.indexOf(category);
                if (!(Boolean) clicked || index == a.categoryPos) {
                    return null;
                }
                a.seriesSearch.setText("");
                a.categoryPos = index;
                a.series = RealmRepository.getInstance().querySeries(category, "", a.isNonXc, a.sortOrder);
                a.categoryText.setText(category.getName() + "(" + a.series.size() + ")");
                a.seriesAdapter.setItems(a.series);
                a.categoryAdapter.selectedIndex = index;
                a.categoryAdapter.notifyDataSetChanged();
                return null;
            }
            default:
                // Any other kind ignores the event.
                return null;
        }
    }

    /**
     * Kind 0, a category of the catch-up screen: a click shows its channels with an archive in the
     * grid, where typing searches them, until Back. Kind 1, a programme of a catch-up day: a click
     * on one with an archive plays its timeshift URL (a portal's: the link made of its cmd).
     */
    private Object onCatchUp(Object item, int position, boolean clicked) {
        if (kind == 0) {
            XCCatchUpCategoryActivity a = (XCCatchUpCategoryActivity) target;
            a.categoryPosition = position;
            if (clicked) {
                CategoryModel category = (CategoryModel) item;
                // Saved so the category list can come back at this index.
                a.savedPosition = a.categories.indexOf(category);
                a.searchActive = true;
                a.titleText.setText(category.getName());
                // An empty search string lists the category's channels before any typing.
                a.searchAdapter.setItems(-1, RealmRepository.getInstance().searchChannels(category, ""));
                // The search adapter replaces the category adapter on the same list, and that
                // switch is what changes the view.
                a.categoryList.setAdapter(a.searchAdapter);
                // Focus starts on the first result.
                a.categoryList.setSelectedPosition(0);
            }
            return null;
        }
        XCCatchUpDetailFragment fragment = (XCCatchUpDetailFragment) target;
        // Stored for focus and click alike.
        fragment.selectedIndex = position;
        CatchUpEpg epg = (CatchUpEpg) item;
        // Clicks on programmes whose has_archive is not 1, such as 0, do nothing.
        if (clicked && epg.getHas_archive() == 1) {
            // Works only while the fragment's context is the detail activity; any other host
            // throws on this cast.
            XCCatchUpDetailActivity a = (XCCatchUpDetailActivity) fragment.context;
            Intent intent = new Intent(a, XCCatchUpPlayerActivity.class);
            intent.putExtra("name", EpgTimeUtil.formatTitle(epg.getTitle()));
            // A portal programme plays the archive link that its portal creates for its cmd.
            if (epg.getCmd() != null) {
                // The intent is sent asynchronously once the link arrives; the return skips the
                // direct URL path below.
                PortalLink.archive(a, epg.getCmd(), link -> a.startActivity(intent.putExtra("stream_url", link)));
                return null;
            }
            // Programmes without a cmd build their URL from the session's server and credentials
            // and the activity's stream id.
            intent.putExtra("stream_url", epg.getUrl(a.userSession.getServerUrl(), a.userSession.getUsername(), a.userSession.getPassword(), String.valueOf(a.streamId)));
            a.startActivity(intent);
        }
        return null;
    }
}
