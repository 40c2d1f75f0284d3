/*
 * Shows series browsing: a category list, a five-column series grid for the chosen category, two
 * search boxes and a sort spinner. onCreate reads the login type and shapes both grids for TV
 * (LiveVerticalGridView) or touch (RecyclerView layout managers). It then picks the starting
 * category, queries its series from the Realm repository, attaches the adapters and starts a
 * SeriesLoader with the user object. dispatchKeyEvent moves focus by hand between search boxes,
 * spinner and grids, and jumps ten items on rewind or fast-forward using the selection counters
 * held in the fields. A search box must be made focusable through setSearchFocusable before focus
 * is sent to it, because on TV the boxes start non-focusable.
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

import unnamed.ActivityHelper;
import unnamed.AppBootstrap;
import unnamed.CategoryAdapter;
import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.EpgClickListener;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.RealmRepository;
import unnamed.RealmVodAdapter;
import unnamed.SearchTextWatcher;
import unnamed.SeriesActionListener;
import unnamed.SeriesLoader;
import unnamed.SortAdapter;
import unnamed.SortSelectedListener;
import unnamed.ViewIds;

public class XCSeriesActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    public CategoryAdapter categoryAdapter;
    /**
     * Holds the same list object as PurpleApp.seriesCategoryList, not a copy; its size bounds the
     * fast-forward jump in the category list.
     */
    public ArrayList<CategoryModel> categories;
    public EditText categorySearch;
    public EditText seriesSearch;
    public LinearLayout backLayout;
    public LinearLayout searchLayout;
    public LiveVerticalGridView categoryGrid;
    public LiveVerticalGridView seriesGrid;
    public RealmVodAdapter seriesAdapter;
    /**
     * Realm query result for the current category; the series adapter is built on it and its size
     * bounds the fast-forward jump in the series grid.
     */
    public RealmResults series;
    public CustomSpinner sortSpinner;
    public TextView backText;
    public TextView categoryText;
    public TextView searchText;
    public TextView seriesTitleText;
    public DeviceHelper settings;
    public WordModels words;
    /**
     * Compared by the key handler: 0 means the top category, where UP leaves the list for the
     * category search box.
     */
    public int categorySelection = 0;
    /**
     * Starts at -1, meaning nothing chosen. Any value below 5, including -1, counts as the first
     * row of the five-column grid, so UP from there goes to the sort spinner.
     */
    public int seriesSelection = -1;
    /**
     * Spinner labels, replaced in onCreate by the localized sort options.
     */
    public ArrayList sortOptions = new ArrayList<>();
    /**
     * Index into categories of the category shown at start, chosen by the probe loop in onCreate.
     */
    public int categoryPos = 0;
    /**
     * Sort mode from the series_order preference, default 1; the same number is used as the
     * spinner's selected index, so modes line up with the order of sortOptions.
     */
    public int sortOrder = 0;
    /**
     * True for any login type other than xc, ignoring case; passed to every series query and to
     * the category adapter.
     */
    public boolean isNonXc = false;

    @Override
    public void onClick(View view) {
        // Back closes with the same result as the back key; search opens the search screen.
        int id = view.getId();
        if (id == ViewIds.ly_back) {
            Intent intent = new Intent();
            intent.putExtra("type", "movie");
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == ViewIds.ly_search) {
            Intent searchIntent = new Intent(this, XCSearchActivity.class);
            searchIntent.putExtra("is_live", false);
            startActivity(searchIntent);
        }
    }

    /**
     * Only ACTION_DOWN keys are examined. Handled focus moves return true; every other path,
     * including a completed rewind or fast-forward jump, ends in super.dispatchKeyEvent, so the
     * key still reaches the views.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    Intent intent = new Intent();
                    intent.putExtra("type", "movie");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP from the top category or from the first grid row leaves the list; from
                    // the spinner it goes on to the series search box, made focusable first.
                    if (this.categoryGrid.hasFocus() && this.categorySelection == 0) {
                        setSearchFocusable(true);
                        this.categorySearch.requestFocus();
                        return true;
                    } else if (this.seriesGrid.hasFocus() && this.seriesSelection < 5) {
                        this.sortSpinner.requestFocus();
                        return true;
                    } else if (this.sortSpinner.hasFocus()) {
                        setSearchFocusable(true);
                        this.seriesSearch.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // DOWN runs the reverse chain: a search box gives up focusability and hands
                    // focus to its list or to the spinner, and the spinner hands it to the series
                    // grid.
                    if (this.categorySearch.hasFocus()) {
                        setSearchFocusable(false);
                        this.categoryGrid.requestFocus();
                        return true;
                    } else if (this.seriesSearch.hasFocus()) {
                        setSearchFocusable(false);
                        this.sortSpinner.requestFocus();
                        return true;
                    } else if (this.sortSpinner.hasFocus()) {
                        this.seriesGrid.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT from the spinner crosses to the category search box; in the category
                    // list or on the back button the key is swallowed so focus stays put.
                    if (this.sortSpinner.hasFocus()) {
                        setSearchFocusable(true);
                        this.categorySearch.requestFocus();
                        return true;
                    } else if (this.categoryGrid.hasFocus() || this.backLayout.hasFocus()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT from either category control goes to the series grid and from the
                    // search button to the spinner; the spinner and the series search box swallow
                    // RIGHT.
                    if (this.categorySearch.hasFocus()) {
                        this.seriesGrid.requestFocus();
                        return true;
                    } else if (this.categoryGrid.hasFocus()) {
                        this.seriesGrid.requestFocus();
                        return true;
                    } else if (this.searchLayout.hasFocus()) {
                        setSearchFocusable(false);
                        this.sortSpinner.requestFocus();
                        return true;
                    } else if (this.sortSpinner.hasFocus() || this.seriesSearch.hasFocus()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // rewind: jump ten items back
                    if (this.categoryGrid.hasFocus()) {
                        int current = this.categorySelection;
                        // Jumps only when the selection is above 10: 14 becomes 4, while 10 or
                        // below leaves the selection where it is.
                        if (current > 10) {
                            int target = current - 10;
                            this.categorySelection = target;
                            this.categoryGrid.setSelectedPosition(target);
                            break;
                        }
                    } else if (this.seriesGrid.hasFocus()) {
                        int current = this.seriesSelection;
                        if (current > 10) {
                            int target = current - 10;
                            this.seriesSelection = target;
                            this.seriesGrid.setSelectedPosition(target);
                            break;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // fast forward: jump ten items ahead
                    if (this.categoryGrid.hasFocus()) {
                        // Jumps only while the selection is below size - 11: with 30 categories,
                        // 18 becomes 28, but at 19 nothing moves.
                        if (this.categorySelection < this.categories.size() - 11) {
                            int target = this.categorySelection + 10;
                            this.categorySelection = target;
                            this.categoryGrid.setSelectedPosition(target);
                            break;
                        }
                    } else if (this.seriesGrid.hasFocus() && this.seriesSelection < this.series.size() - 11) {
                        int target = this.seriesSelection + 10;
                        this.seriesSelection = target;
                        this.seriesGrid.setSelectedPosition(target);
                        break;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Only the two search boxes follow the argument; the back and search buttons are made
     * non-focusable on every call, whatever is passed.
     */
    public final void setSearchFocusable(boolean focusable) {
        this.categorySearch.setFocusable(focusable);
        this.seriesSearch.setFocusable(focusable);
        this.backLayout.setFocusable(false);
        this.searchLayout.setFocusable(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_xcseries);
        ActivityHelper.setupWindow(this);
        this.settings = new DeviceHelper(this);
        AppBootstrap.init(this);
        this.words = LocaleProvider.getWords(this);
        this.isNonXc = !this.settings.getLoginType().equalsIgnoreCase("xc");
        this.seriesTitleText = findViewById(ViewIds.txt_series);
        this.backText = findViewById(ViewIds.txt_back);
        this.searchText = findViewById(ViewIds.txt_search);
        this.categoryText = findViewById(ViewIds.txt_category);
        this.seriesSearch = findViewById(ViewIds.et_search);
        this.categorySearch = findViewById(ViewIds.et_category_search);
        this.backLayout = findViewById(ViewIds.ly_back);
        this.searchLayout = findViewById(ViewIds.ly_search);
        this.categoryGrid = findViewById(ViewIds.recycler_category);
        this.seriesGrid = findViewById(ViewIds.recycler_series);
        this.sortSpinner = findViewById(ViewIds.sort_spinner);
        // On TV the grids get one column for categories and five for series, with looping off and
        // focus kept across relayouts; the touch layout managers below give the same shapes.
        if (LocaleProvider.isTvDevice(this)) {
            this.categoryGrid.setNumColumns(1);
            this.categoryGrid.setLoop(false);
            this.categoryGrid.setPreserveFocusAfterLayout(true);
            View[] selectedView = {null};
            this.categoryGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(21, selectedView));
            this.seriesGrid.setNumColumns(5);
            this.seriesGrid.setLoop(false);
            this.seriesGrid.setPreserveFocusAfterLayout(true);
            View[] selectedSeriesView = {null};
            this.seriesGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(22, selectedSeriesView));
        } else {
            this.categoryGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            this.seriesGrid.setLayoutManager(new GridLayoutManager(this, 5));
        }
        this.seriesTitleText.setText(this.words.getSeries());
        this.backText.setText(this.words.getBack());
        this.searchText.setText(this.words.getSearch());
        this.seriesSearch.setHint(this.words.getSearchSeries());
        this.categorySearch.setHint(this.words.getSearchCategory());
        this.backLayout.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        // One watcher class serves both boxes, told apart by the second argument: 0 for series
        // search, 1 for category search.
        this.seriesSearch.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.categorySearch.addTextChangedListener(new SearchTextWatcher(this, 1));
        this.sortOptions = LocaleProvider.getSeriesSortOptions(this.words);
        CategoryFilters.setup(this, this.settings.getDeviceKey());
        this.categories = PurpleApp.seriesCategoryList;
        if (this.categories.isEmpty()) {
            // With every category hidden there is nothing to show.
            Toast.makeText(this, this.words.getNo_series(), Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the code below from calling categories.get on an empty list.
            return;
        }
        // start on the first category that has series, else on the first one
        int i = 0;
        while (true) {
            if (i >= this.categories.size()) {
                i = 0;
                break;
            } else if (RealmRepository.getInstance().querySeries(this.categories.get(i), "", this.isNonXc, 0).size() > 0) {
                break;
            } else {
                i++;
            }
        }
        this.categoryPos = i;
        this.sortOrder = this.settings.prefs.getInt("series_order", 1);
        // Only this final query uses the saved sort order.
        this.series = RealmRepository.getInstance().querySeries(this.categories.get(this.categoryPos), "", this.isNonXc, this.sortOrder);
        // Header shows the name followed by the count in parentheses, e.g. Drama(12).
        this.categoryText.setText(this.categories.get(this.categoryPos).getName() + "(" + this.series.size() + ")");
        EpgClickListener epgClickListener = new EpgClickListener(3, this);
        this.categoryAdapter = new CategoryAdapter(this, this.categories, this.categoryPos, this.isNonXc, false, epgClickListener);
        this.categoryGrid.setAdapter(this.categoryAdapter);
        this.categoryGrid.setSelectedPosition(this.categoryPos);
        this.seriesAdapter = new RealmVodAdapter(this.series, 0);
        // Starts with no highlighted series, matching seriesSelection's initial -1.
        this.seriesAdapter.selectedPosition = -1;
        this.seriesAdapter.context = this;
        this.seriesAdapter.isGrid = false;
        this.seriesAdapter.host = new SeriesActionListener(this);
        this.seriesGrid.setAdapter(this.seriesAdapter);
        this.sortSpinner.setAdapter(new SortAdapter(this, this.sortOptions));
        this.sortSpinner.setSelection(this.sortOrder);
        this.sortSpinner.setOnItemSelectedListener(new SortSelectedListener(2, this));
        if (LocaleProvider.isTvDevice(this)) {
            // On TV the search boxes start non-focusable, so the focus request below lands in the
            // category list.
            setSearchFocusable(false);
        }
        this.categoryGrid.requestFocus();
        // Started after both adapters are attached; its callback is a SeriesActionListener, the
        // same class used as the series adapter's host.
        SeriesLoader seriesLoader = new SeriesLoader(this);
        seriesLoader.callback = new SeriesActionListener(this);
        seriesLoader.load(Security.getUserObject(CategoryFilters.userKey, CategoryFilters.userSecret));
    }
}
