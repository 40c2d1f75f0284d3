/*
 * Lists the categories that have catch-up channels in a two-column grid, with a search field above
 * it. onCreate checks each category from the user session and keeps it only if
 * RealmRepository.searchChannels returns channels for it. Each kept category is copied with the
 * number of matches as its catch size. A SearchAdapter is built but not attached; the text watcher
 * and the adapter callbacks set searchActive, savedPosition and the position fields. Back while
 * searching clears the search and reattaches the category adapter at savedPosition; otherwise it
 * closes the screen.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AppBootstrap;
import unnamed.LiveCategoryAdapter;
import unnamed.DeviceHelper;
import unnamed.EpgChannelCallback;
import unnamed.EpgClickListener;
import unnamed.FocusRunnable;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.RealmRepository;
import unnamed.SearchAdapter;
import unnamed.SearchTextWatcher;
import unnamed.ViewIds;

public class XCCatchUpCategoryActivity extends AppCompatActivity {

    public LiveCategoryAdapter categoryAdapter;
    public ArrayList categories;
    /**
     * Grid position restored when a search is cancelled with the back key.
     */
    public int savedPosition;
    public SearchAdapter searchAdapter;
    public EditText searchField;
    public int searchPosition;
    public DeviceHelper userSession;
    public LiveVerticalGridView categoryList;
    public TextView titleText;
    public TextView timeText;
    public WordModels wordModels;
    public int categoryPosition = 0;
    /**
     * True for any playlist type other than "xc", compared case-insensitively; it is passed to the
     * category adapter.
     */
    public boolean isNonXc = false;
    public boolean searchActive = false;
    public final Handler handler = new Handler();
    public final FocusRunnable focusRunnable = new FocusRunnable(1, this);

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(keyEvent);
        }

        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!searchActive) {
                finish();
                // The default handler also receives this back press after finish().
                return super.dispatchKeyEvent(keyEvent);
            }
            searchActive = false;
            searchField.setText("");
            titleText.setText(wordModels.getCatch_up());
            categoryList.setAdapter(categoryAdapter);
            // Restores the category row that was selected before the search began.
            categoryList.setSelectedPosition(savedPosition);
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && searchField.hasFocus()) {
                searchField.setFocusable(false);
                categoryList.requestFocus();
                return true;
            }
        } else if (categoryList.hasFocus()) {
            // Positions 0 and 1 make up the first row of the two-column grid, so UP from either
            // one moves to the search field. searchPosition is checked while searching and
            // categoryPosition otherwise.
            if (searchActive && searchPosition < 2) {
                searchField.setFocusable(true);
                searchField.requestFocus();
                return true;
            }
            if (!searchActive && categoryPosition < 2) {
                searchField.setFocusable(true);
                searchField.requestFocus();
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_xccatch_up_category);
        ActivityHelper.setup(this);
        userSession = new DeviceHelper(this);
        AppBootstrap.init(this);
        wordModels = LocaleProvider.getWordModels(this);

        isNonXc = !(userSession.getPlaylistType().equalsIgnoreCase("xc"));

        titleText = findViewById(ViewIds.txt_category);
        timeText = findViewById(ViewIds.txt_time);
        searchField = findViewById(ViewIds.et_search);
        searchField.setHint(wordModels.getSearch_by_title());
        categoryList = findViewById(ViewIds.recycler_category);
        // When LocaleProvider.isTablet is true, the grid is a non-looping two-column
        // LiveVerticalGridView that keeps focus across layouts. Otherwise it uses a two-column
        // GridLayoutManager.
        if (LocaleProvider.isTablet(this)) {
            categoryList.setNumColumns(2);
            categoryList.setLoop(false);
            categoryList.setPreserveFocusAfterLayout(true);
            View[] view = new View[1];
            view[0] = null;

            categoryList.setOnChildViewHolderSelectedListener(new ItemSelectionListener(7, view));
        } else {
            categoryList.setLayoutManager(new GridLayoutManager(this, 2));
        }
        titleText.setText(wordModels.getCatch_up());
        // Posted to the main-thread handler, so focusRunnable runs after onCreate returns rather
        // than during setup.
        handler.post(focusRunnable);



        // keep only categories that have catch-up channels
        ArrayList catchCats = new ArrayList();

        List allCategories = userSession.getCategories();
        for (int i = 0; i < allCategories.size(); i++) {
            CategoryModel category = (CategoryModel) allCategories.get(i);

            // One repository query per category, with an empty search string.
            List channels = RealmRepository.getInstance().searchChannels(category, "");

            if (channels.size() > 0) {
                // A new model is built so the session's category objects are left unchanged. For
                // example, a category with 5 matching channels becomes a copy with catch_size 5,
                // and a category with 0 is dropped.
                CategoryModel newModel = new CategoryModel(category.getId(), category.getName());
                newModel.setCatch_size(channels.size());
                catchCats.add(newModel);
            }
        }

        categories = catchCats;
        categoryAdapter = new LiveCategoryAdapter(this, catchCats, true, isNonXc, true, -1, new EpgClickListener(0, this));
        categoryList.setAdapter(categoryAdapter);

        ArrayList searchResults = new ArrayList();
        searchAdapter = new SearchAdapter(this, searchResults, -1, true, new EpgChannelCallback(0, this));

        searchField.addTextChangedListener(new SearchTextWatcher(2, this));
        // Unfocusable at start so requestFocus below lands on the grid; UP from the first row
        // makes the field focusable again.
        searchField.setFocusable(false);

        categoryList.requestFocus();

    }
}
