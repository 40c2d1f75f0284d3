/*
 * Movie browser screen with a category list beside a five-column movie grid, plus movie and
 * category search boxes and a sort spinner above them. On create it reads the server type, picks a
 * starting category, queries that category's movies from the Realm repository in the saved sort
 * order, and wires the adapters and listeners. dispatchKeyEvent moves D-pad focus between the
 * search boxes, spinner and grids, and the media keys page the focused grid by ten. The back key
 * and the back button both finish with a result whose type extra is "movie".
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.utils.Security;
import com.welvonor.vu.player.player.parent.view.CustomSpinner;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import io.realm.RealmResults;

import java.util.ArrayList;

import unnamed.AppBootstrap;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.CancelClickListener;
import unnamed.CategoryAdapter;
import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.EpgClickListener;
import unnamed.ActivityHelper;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.MovieCallback;
import unnamed.OkClickListener;
import unnamed.ProfileLoader;
import unnamed.RealmRepository;
import unnamed.RealmVodAdapter;
import unnamed.SearchTextWatcher;
import unnamed.SortAdapter;
import unnamed.VodOrderSelectionListener;
import unnamed.ViewIds;

public class XCMovieActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fallback category index; it stays in effect when none of the first five categories holds any
     * movies.
     */
    public static final int DEFAULT_INDEX = 0;

    public TextView backText;
    public TextView searchText;
    public TextView movieText;
    public EditText movieSearch;
    public TextView categoryText;
    public EditText categorySearch;

    public LinearLayout backLayout;
    public LinearLayout searchLayout;

    public LiveVerticalGridView movieGrid;
    public LiveVerticalGridView categoryGrid;
    public CustomSpinner sortSpinner;

    public DeviceHelper settings;
    public WordModels words;

    public RealmResults movies;

    public int categoryPosition = 0;
    public int selectedCategory = 0;
    /**
     * Starts at -1 for no selection; at -1 the up key still counts as first row, and rewind's
     * check (greater than 10) fails.
     */
    public int moviePosition = -1;

    /**
     * True for any server type other than "xc"; passed to every movie query and to the category
     * adapter.
     */
    public boolean isNotXtream = false;

    public ArrayList categories;
    public RealmVodAdapter movieAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * Index into sortOptions and also the order argument of queryMovies; loaded from the
     * "vod_order" preference.
     */
    public int vodOrder = 0;
    public ArrayList sortOptions = new ArrayList();

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; a case that returns true consumes the key so default
        // focus search never runs, while a case that breaks falls through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back is replaced by returning an OK result rather than the default back
                    // behaviour.
                    Intent intent = new Intent();
                    intent.putExtra("type", "movie");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD://for next page
                    if (categoryGrid.hasFocus()) {
                        // Advances by ten only while the position is below size minus 11, so the
                        // grid never moves past the last item; e.g. with 30 categories, 18 goes to
                        // 28, and 28 stays because 28 is not below 19.
                        if (categoryPosition < categories.size() - 11) {
                            categoryPosition = categoryPosition + 10;
                            categoryGrid.setSelectedPosition(categoryPosition);
                        }
                    } else if (movieGrid.hasFocus()) {
                        if (movies != null && movies.size() > 0) {
                            if (moviePosition < movies.size() - 11) {
                                moviePosition = moviePosition + 10;
                                movieGrid.setSelectedPosition(moviePosition);
                            }
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND: //for previous page
                    if (categoryGrid.hasFocus()) {
                        // Goes back only while the position is above 10, so the result is at least
                        // 1; e.g. 15 becomes 5, and 5 then stays put.
                        if (categoryPosition > 10) {
                            categoryPosition = categoryPosition - 10;
                            categoryGrid.setSelectedPosition(categoryPosition);
                        }
                    } else if (movieGrid.hasFocus()) {
                        if (movies != null && movies.size() > 0) {
                            if (moviePosition > 10) {
                                moviePosition = moviePosition - 10;
                                movieGrid.setSelectedPosition(moviePosition);
                            }
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (categoryGrid.hasFocus()) {
                        // At the top of the category list, up unlocks both search boxes and moves
                        // into the category search.
                        if (categoryPosition==0) {
                            setInputsFocusable(true);
                            categorySearch.requestFocus();
                            return true;
                        }
                    }
                    else if (movieGrid.hasFocus()) {
                        // Positions 0 to 4 are the first row of the five-column grid, and -1 means
                        // nothing selected; both jump up to the spinner.
                        if (moviePosition<5) {
                            sortSpinner.requestFocus();
                            return true;
                        }
                    }
                    else if (sortSpinner.hasFocus()) {
                        // Up from the spinner unlocks the search boxes and enters the movie
                        // search.
                        setInputsFocusable(true);
                        movieSearch.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (categorySearch.hasFocus()) {
                        // Leaving a search box locks both boxes again so later D-pad moves cannot
                        // land in them.
                        setInputsFocusable(false);
                        categoryGrid.requestFocus();
                        return true;
                    }
                    else if (movieSearch.hasFocus()) {
                        setInputsFocusable(false);
                        sortSpinner.requestFocus();
                        return true;
                    }
                    else if (sortSpinner.hasFocus()) {
                        movieGrid.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left from the spinner crosses over to the category search instead of the
                    // grid's own focus search.
                    if (sortSpinner.hasFocus()) {
                        setInputsFocusable(true);
                        categorySearch.requestFocus();
                        return true;
                    }
                    else if (backLayout.hasFocus()) {
                        // Left is swallowed on the back button and category list, keeping focus
                        // where it is.
                        return true;
                    }
                    else if (categoryGrid.hasFocus()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right from the category column always jumps into the movie grid.
                    if (categorySearch.hasFocus()) {
                        movieGrid.requestFocus();
                        return true;
                    }
                    else if (categoryGrid.hasFocus()) {
                        movieGrid.requestFocus();
                        return true;
                    }
                    else if (sortSpinner.hasFocus()) {
                        // Right is swallowed on the spinner and the movie search so focus does not
                        // drift.
                        return true;
                    }
                    else if (searchLayout.hasFocus()) {
                        setInputsFocusable(false);
                        sortSpinner.requestFocus();
                        return true;
                    }
                    else if (movieSearch.hasFocus()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Whatever the argument, the back and search layouts are always made unfocusable, so after any
     * call D-pad focus never lands on them.
     */
    public final void setInputsFocusable(boolean focusable) {
        categorySearch.setFocusable(focusable);
        categorySearch.setFocusableInTouchMode(focusable);
        movieSearch.setFocusable(focusable);
        movieSearch.setFocusableInTouchMode(focusable);
        backLayout.setFocusable(false);
        searchLayout.setFocusable(false);
    }

    @Override
    public void onClick(View view) {
        // Back finishes with the same result as the back key; search opens the search screen on
        // top without finishing this one.
        int id = view.getId();
        if (id == ViewIds.ly_back) {
            Intent intent = new Intent();
            intent.putExtra("type", "movie");
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == ViewIds.ly_search) {
            Intent searchIntent = new Intent(this, XCSearchActivity.class);
            // is_live is false because the search is started from the movie screen.
            searchIntent.putExtra("is_live", false);
            startActivity(searchIntent);
        }
    }

    /**
     * Linear scan of PurpleApp.movieCategoryList with a case-insensitive id match; the first match
     * wins, and a null id never matches, so it returns "UnNamed Category".
     */
    public static String getCategoryNameById(String catIdAsString) {
        for (CategoryModel category : (ArrayList<CategoryModel>) PurpleApp.movieCategoryList) {
            if (catIdAsString!=null && catIdAsString.equalsIgnoreCase(category.getId()))
                return category.getName();
        }
        return "UnNamed Category";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xcmovie);
        ActivityHelper.setup(this);
        settings = new DeviceHelper(this);
        AppBootstrap.init(this);
        words = LocaleProvider.getWordModels(this);

        // The server type comparison ignores case, so "XC" counts as Xtream too.
        isNotXtream = !settings.getServerType().equalsIgnoreCase("xc");

        movieText = findViewById(ViewIds.txt_movie);
        backText = findViewById(ViewIds.txt_back);
        searchText = findViewById(ViewIds.txt_search);
        movieSearch = findViewById(ViewIds.et_search);
        categorySearch = findViewById(ViewIds.et_category_search);
        categoryText = findViewById(ViewIds.txt_category);

        backLayout = findViewById(ViewIds.ly_back);
        searchLayout = findViewById(ViewIds.ly_search);

        categoryGrid = findViewById(ViewIds.recycler_category);
        movieGrid = findViewById(ViewIds.recycler_movie);
        sortSpinner = findViewById(ViewIds.sort_spinner);

        // On TV devices both grids are configured directly, each with its own one-element holder
        // passed to its selection listener; other devices get standard RecyclerView layout
        // managers, a vertical list and a five-column grid.
        if (LocaleProvider.isTvDevice(this)) {
            categoryGrid.setNumColumns(1);
            categoryGrid.setLoop(false);
            categoryGrid.setPreserveFocusAfterLayout(true);
            final View[] focusedItem = new View[1];
            focusedItem[0] = null;
            categoryGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(16, focusedItem));

            movieGrid.setNumColumns(5);
            movieGrid.setLoop(false);
            movieGrid.setPreserveFocusAfterLayout(true);
            final View[] focusedItemInner = new View[1];
            focusedItemInner[0] = null;
            movieGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(17, focusedItemInner));
        } else {
            categoryGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            movieGrid.setLayoutManager(new GridLayoutManager(this, 5));
        }

        movieText.setText(words.getMovies());
        backText.setText(words.getBack());
        searchText.setText(words.getSearch());
        movieSearch.setHint(words.getSearchMovies());
        categorySearch.setHint(words.getSearchCategory());

        backLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Separate watchers for the movie search and the category search fields.
        movieSearch.addTextChangedListener(new SearchTextWatcher(this, 0));
        categorySearch.addTextChangedListener(new SearchTextWatcher(this, 1));

        sortOptions = LocaleProvider.getSortOptions(words);

        String username = settings.getUsername();
        CategoryFilters.load(this, username);

        // This holds the same list reference as PurpleApp.movieCategoryList, not a copy.
        categories = PurpleApp.movieCategoryList;

        // pick default (selected) category index: the first of the first five categories that has movies.
        selectedCategory = DEFAULT_INDEX;

        // Example: if category 0 is empty but category 2 has movies, selectedCategory becomes 2;
        // if categories 0 to 4 are all empty, it stays at DEFAULT_INDEX.
        if (categories.size() > 0) {
            // These queries pass order 0 and are used only for their counts.
            if (RealmRepository.getInstance().queryMovies((CategoryModel)categories.get(0), "", isNotXtream, 0).size() > 0)
                selectedCategory = 0;
            else {
                for (int i = 1; i < Math.min(categories.size(), 5); i++) {
                    if (RealmRepository.getInstance().queryMovies((CategoryModel)categories.get(i), "", isNotXtream, 0).size() > 0) {
                        selectedCategory = i;
                        break;
                    }
                }
            }
        } else {
            // With every category hidden there is nothing to show.
            Toast.makeText(this, words.getNo_movies(), Toast.LENGTH_SHORT).show();
            // Returning here matters because every later step calls categories.get and would fail
            // on an empty list.
            finish();
            return;
        }
        
        // A missing preference gives sort order 1; the same value is used for the query and for
        // the spinner selection.
        vodOrder = settings.preferences.getInt("vod_order", 1);

        // The grid shows the chosen category's movies, sorted by the saved order.
        movies = RealmRepository.getInstance().queryMovies((CategoryModel)categories.get(selectedCategory), "", isNotXtream, vodOrder);

        // Header shows the name with the count, e.g. "Action(42)".
        categoryText.setText(((CategoryModel)categories.get(selectedCategory)).getName() + "(" + movies.size() + ")");

        categoryAdapter =
                new CategoryAdapter(
                        this,
                        categories,
                        selectedCategory,
                        isNotXtream,
                        true,
                        new EpgClickListener(2, this)
                        );

        categoryGrid.setAdapter(categoryAdapter);
        // Keeps the list's highlighted row in line with the category whose movies are shown.
        categoryGrid.setSelectedPosition(selectedCategory);

        movieAdapter = new RealmVodAdapter(movies, 1);
        // Matches moviePosition's initial -1 so no movie starts highlighted.
        movieAdapter.selectedPosition = -1;
        movieAdapter.context = this;
        movieAdapter.isGrid = false;
        movieAdapter.host = new MovieCallback(this);

        movieGrid.setAdapter(movieAdapter);

        sortSpinner.setAdapter(new SortAdapter(this, sortOptions));

        // The one-element flag is shared with the listener; it is true only while setSelection
        // below runs and is cleared right after.
        final boolean[] isFirstItemSelected = { true };
        sortSpinner.setOnItemSelectedListener(new VodOrderSelectionListener(this, isFirstItemSelected));

        sortSpinner.setSelection(vodOrder);

        isFirstItemSelected[0] = false;

        // On TV the search boxes start locked, and focus starts on the category list.
        if (LocaleProvider.isTvDevice(this)) setInputsFocusable(false);

        categoryGrid.requestFocus();

        ProfileLoader profileLoader = new ProfileLoader(this);
        // The profile is built from the user data and key loaded by CategoryFilters.load above;
        // the callback is assigned after load is called.
        profileLoader.load(Security.getUserObject(CategoryFilters.userData, CategoryFilters.userKey));
        profileLoader.callback = new MovieCallback(this);
    }

    /**
     * Non-cancelable prompt, so it can be closed only with OK or Cancel; OK receives the movie
     * position it was opened for.
     */
    public final void showExternalPlayerDialog(final int position) {
        AlertBuilder dialog = new AlertBuilder(this);
        dialog.setTitle(words.getInstall_external_player());
        AlertParams params = dialog.params;
        params.message = words.getWant_external_player();
        params.cancelable = false;
        params.positiveButtonText = words.getOk();
        params.positiveButtonListener = new OkClickListener(this, position);
        params.negativeButtonText = words.getCancel();
        params.negativeButtonListener = new CancelClickListener();
        dialog.create().show();
    }
}
