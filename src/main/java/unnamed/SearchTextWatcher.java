/*
 * A single TextWatcher type whose behaviour is chosen by an int kind, with an untyped target that
 * each branch casts to the type it needs. Kinds 0 and 1 act in onTextChanged and update the
 * buttons of a search widget. Kinds 2 to 9, and any other value, act in afterTextChanged: they
 * refilter the lists of a catch-up, live, movie, series or search screen, either through
 * RealmRepository queries or by matching category names in memory, and then push the result into
 * that screen's adapters. The screen-specific constructors map a field index to a kind by adding a
 * fixed offset.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSearchActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.XCLiveSearchDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Selects the branch in both callbacks. If a kind is paired with a target of another type, the
     * first edit throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Generic form, used directly for kinds 0 to 3 and for the search-screen kind that reaches the
     * default branch.
     */
    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The search fields of the live screen: 0 (kind 4) filters the channels of the current
     * category, 1 (kind 5) the categories by name.
     */
    public SearchTextWatcher(XCLiveActivity activity, int field) {
        this(field + 4, activity);
    }

    /**
     * The search fields of the movie screen: 0 (kind 6) the movies, 1 (kind 7) the categories.
     */
    public SearchTextWatcher(XCMovieActivity activity, int field) {
        this(field + 6, activity);
    }

    /**
     * The search fields of the series screen: 0 (kind 8) the series, 1 (kind 9) the categories.
     */
    public SearchTextWatcher(XCSeriesActivity activity, int field) {
        this(field + 8, activity);
    }

    /**
     * No kind reacts before the change; each one works in one of the two callbacks below.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kinds 0 and 1 do work here; every other kind passes through the switch unchanged.
        switch (kind) {
            case 0:
                AppCompatSearchView searchView = (AppCompatSearchView) target;
                // The current text is stored in mUserQuery before the emptiness test, so mUserQuery always holds
                // the latest query.
                boolean isEmpty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
                searchView.updateSubmitButton(!isEmpty);
                // mVoiceButton is visible (0) only when mVoiceButtonEnabled is true, mIconified is false and the text is empty, and mGoButton
                // is hidden in that case. Otherwise mVoiceButton is GONE (8).
                boolean showVoice = searchView.mVoiceButtonEnabled && !searchView.mIconified && isEmpty;
                if (showVoice) searchView.mGoButton.setVisibility(View.GONE);
                searchView.mVoiceButton.setVisibility(showVoice ? View.VISIBLE : View.GONE);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                s.toString();
                break;
            case 1:
                // Any non-empty text shows the clear button, and empty text hides it again.
                if (s.length() > 0) ((MaterialSearchView) target).clearButton.setVisibility(View.VISIBLE);
                else if (s.length() == 0) ((MaterialSearchView) target).clearButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Kinds 0 and 1 were already handled in onTextChanged, so they do nothing here.
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                XCCatchUpCategoryActivity catchupActivity = (XCCatchUpCategoryActivity) target;
                // There are two modes. With searchActive set, the query filters the channels of
                // the category at savedPosition; otherwise it filters the category list itself.
                if (catchupActivity.searchActive) {
                    String lowerQuery = s.toString().toLowerCase();
                    catchupActivity.searchAdapter.setItems(RecyclerView.NO_POSITION, RealmRepository.getInstance().searchChannels((CategoryModel) catchupActivity.categories.get(catchupActivity.savedPosition), lowerQuery));
                    // Selection moves to the first row of the new channel results.
                    catchupActivity.categoryList.setSelectedPosition(0);
                } else {
                    String lowerQuery2 = s.toString().toLowerCase();
                    // A new list is built on every edit, so the filter always runs over the full
                    // categories list and never over an earlier result. For example, after "spo"
                    // the query "sp" still finds "Sports". An empty query keeps every category,
                    // because String.contains("") is true.
                    ArrayList tempCategories = new ArrayList();
                    for (CategoryModel category : (ArrayList<CategoryModel>) catchupActivity.categories) {
                        if (category.getName().toLowerCase().contains(lowerQuery2.toLowerCase())) {
                            tempCategories.add(category);
                        }
                    }
                    // Items are assigned directly, so notifyDataSetChanged is needed to redraw the
                    // list.
                    catchupActivity.categoryAdapter.items = tempCategories;
                    catchupActivity.categoryAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                ((XCLiveSearchDlgFragment) target).search(s.toString());
                break;
            case 6: {
                // Kinds 6 to 9 are the movie, movie category, series and series category searches of
                // XCMovieActivity and XCSeriesActivity. Kind 6: the movies of the selected category.
                XCMovieActivity movieActivity = (XCMovieActivity) target;
                // The filtered movies are stored on the activity as well as handed to the adapter,
                // so the activity's movies field always matches what is shown.
                movieActivity.movies = RealmRepository.getInstance().queryMovies((CategoryModel) movieActivity.categories.get(movieActivity.selectedCategory), s.toString().toLowerCase(), movieActivity.isNotXtream, movieActivity.vodOrder);
                movieActivity.movieAdapter.setItems(movieActivity.movies);
                break;
            }
            case 8: {
                XCSeriesActivity seriesActivity = (XCSeriesActivity) target;
                // Same pattern as kind 6, using categoryPos, isNonXc and sortOrder of the series
                // screen.
                seriesActivity.series = RealmRepository.getInstance().querySeries(seriesActivity.categories.get(seriesActivity.categoryPos), s.toString().toLowerCase(), seriesActivity.isNonXc, seriesActivity.sortOrder);
                seriesActivity.seriesAdapter.setItems(seriesActivity.series);
                break;
            }
            case 7:
            case 9: {
                // Category search of the movie (7) and series (9) screens, by name as in kind 2.
                ArrayList filtered = new ArrayList();
                // kind decides which screen's categories and adapter are used. Both sides are
                // lower-cased, so "Drama" matches both "dra" and "DRA".
                for (CategoryModel category : (ArrayList<CategoryModel>) (kind == 7 ? ((XCMovieActivity) target).categories : ((XCSeriesActivity) target).categories)) {
                    if (category.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        filtered.add(category);
                    }
                }
                CategoryAdapter adapter = kind == 7 ? ((XCMovieActivity) target).categoryAdapter : ((XCSeriesActivity) target).categoryAdapter;
                adapter.items = filtered;
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                XCLiveActivity live = (XCLiveActivity) target;
                // Unlike kinds 6 and 8, the raw text is passed here without lower-casing.
                live.channels = RealmRepository.getInstance().queryChannels((CategoryModel) live.categories.get(live.categoryIndex), s.toString(), live.isNonXtream);
                live.channelAdapter.setData(-1, live.channels);
                // channelFavPos returns to 0 each time a new channel list is set.
                live.channelFavPos = 0;
                break;
            }
            case 5: {
                XCLiveActivity live = (XCLiveActivity) target;
                ArrayList found = new ArrayList();
                for (CategoryModel category : (ArrayList<CategoryModel>) live.categories) {
                    if (category.getName().toLowerCase().contains(s.toString().toLowerCase())) found.add(category);
                }
                live.categoryAdapter.items = found;
                live.categoryAdapter.notifyDataSetChanged();
                break;
            }

            default:
                // Reached by any kind outside 0 to 9; the target must be an XCSearchActivity.
                String query = s.toString();
                // An empty query runs no search, so the previous results and section visibility
                // stay as they were.
                if (!query.isEmpty()) {
                    XCSearchActivity searchActivity = (XCSearchActivity) target;
                    // Each query lower-cases the text with Locale.ROOT and matches names
                    // case-insensitively. Channels and movies also exclude the first id in their
                    // CategoryFilters list when that list has entries; series have no such
                    // exclusion.
                    searchActivity.channelResults = RealmRepository.getInstance().realm.where(EPGChannel.class).contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE).notEqualTo("category_id", CategoryFilters.liveCategoryIds.size() > 0 ? CategoryFilters.liveCategoryIds.get(0) : "").findAll();
                    searchActivity.movieResults = RealmRepository.getInstance().realm.where(MovieModel.class).contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE).notEqualTo("category_id", CategoryFilters.movieCategoryIds.size() > 0 ? CategoryFilters.movieCategoryIds.get(0) : "").findAll();
                    searchActivity.seriesResults = RealmRepository.getInstance().realm.where(SeriesModel.class).contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE).findAll();
                    RealmResults realmResults = searchActivity.channelResults;
                    // Each of the three sections is hidden when its results are null or empty;
                    // otherwise it is shown with a newly built adapter.
                    if (realmResults == null || realmResults.size() == 0) {
                        searchActivity.channelHeader.setVisibility(View.GONE);
                        searchActivity.channelList.setVisibility(View.GONE);
                    } else {
                        searchActivity.channelHeader.setVisibility(View.VISIBLE);
                        searchActivity.channelList.setVisibility(View.VISIBLE);
                        ArrayList categories = new ArrayList();
                        // The listener is tagged 0 here, 1 for movies and 2 for series.
                        SearchItemListener channelClickListener = new SearchItemListener(searchActivity, 0);
                        NameListAdapter adapter = new NameListAdapter(1);
                        adapter.context = searchActivity;
                        adapter.items = categories;
                        adapter.listener = channelClickListener;
                        searchActivity.channelAdapter = adapter;
                        NameListAdapter epgAdapter = searchActivity.channelAdapter;
                        RealmResults results = searchActivity.channelResults;
                        // The adapter starts with an empty list and is then pointed at the Realm
                        // results before it is attached.
                        epgAdapter.items = results == null ? new ArrayList() : results;
                        epgAdapter.notifyDataSetChanged();
                        searchActivity.channelList.setAdapter(searchActivity.channelAdapter);
                    }
                    RealmResults movies = searchActivity.movieResults;
                    if (movies == null || movies.size() == 0) {
                        searchActivity.movieHeader.setVisibility(View.GONE);
                        searchActivity.movieList.setVisibility(View.GONE);
                    } else {
                        searchActivity.movieHeader.setVisibility(View.VISIBLE);
                        searchActivity.movieList.setVisibility(View.VISIBLE);
                        ArrayList movieCategories = new ArrayList();
                        SearchItemListener movieClickListener = new SearchItemListener(searchActivity, 1);
                        // Built with an empty list, after which its movies field takes the Realm
                        // results.
                        MovieAdapter movieAdapter = new MovieAdapter(searchActivity, movieCategories, movieClickListener);
                        searchActivity.movieAdapter = movieAdapter;
                        movieAdapter.movies = searchActivity.movieResults;
                        movieAdapter.notifyDataSetChanged();
                        searchActivity.movieList.setAdapter(searchActivity.movieAdapter);
                    }
                    RealmResults series = searchActivity.seriesResults;
                    if (series == null || series.size() == 0) {
                        searchActivity.seriesHeader.setVisibility(View.GONE);
                        searchActivity.seriesList.setVisibility(View.GONE);
                    } else {
                        searchActivity.seriesHeader.setVisibility(View.VISIBLE);
                        searchActivity.seriesList.setVisibility(View.VISIBLE);
                        RecyclerView seriesRecycler = searchActivity.seriesList;
                        RealmResults seriesData = searchActivity.seriesResults;
                        SearchItemListener seriesClickListener = new SearchItemListener(searchActivity, 2);
                        // The adapter is created with 5 and no selected row, and the results are
                        // set as its items directly. It is then attached with setAdapter, which
                        // draws it in full without a separate notify.
                        MediaListAdapter mediaListAdapter = new MediaListAdapter(5);
                        mediaListAdapter.selectedPosition = RecyclerView.NO_POSITION;
                        mediaListAdapter.context = searchActivity;
                        mediaListAdapter.items = seriesData;
                        mediaListAdapter.listener = seriesClickListener;
                        seriesRecycler.setAdapter(mediaListAdapter);
                    }
                }
                break;
        }
    }
}
