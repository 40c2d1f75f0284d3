/*
 * Settings screen that shows twelve fixed entries in a four-column grid, with a back button and
 * the device MAC address above it. onCreate loads the app info and localized words, chooses a
 * phone or TV grid, builds the items and hands them to SettingsAdapter together with an
 * ActivityActionHandler. dispatchKeyEvent moves focus between the grid and the back button by
 * hand, reading focusedIndex. The back key and the back button both finish with a "type"="setting"
 * result, except while the progress indicator is visible. The two dialog helpers open the
 * clear-history and hide-category dialogs under fixed fragment tags.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.ClearHistoryDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.HideCategoryDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import unnamed.LayoutIds;
import unnamed.PlaylistItem;
import unnamed.ItemSelectionListener;
import unnamed.DeviceHelper;
import unnamed.AppBootstrap;
import unnamed.ActivityHelper;
import unnamed.MultiRoleAdapter;
import unnamed.AppDrawables;
import unnamed.SettingsAdapter;
import unnamed.LocaleProvider;
import unnamed.ViewIds;
import unnamed.ActivityActionHandler;

public class XCSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;

    public AppInfoModel appInfo;
    public ArrayList settingItems;
    /**
     * Grid position that the key handling treats as focused; it starts at the first item and is
     * public, so other code may move it.
     */
    public int focusedIndex = INITIAL_INDEX;

    public ImageButton backButton;
    public LiveVerticalGridView settingsGrid;
    public TextView macAddressView, titleView;
    public WordModels wordModels = new WordModels();

    public GifImageView progressBar;
    public SettingsAdapter settingsAdapter;
    public double parsedValue;
    public DeviceHelper deviceHelper;
    public double ratio;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Consumes only the key-down cases handled below and passes every other event, and key-up
     * events, to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {

        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Pressing up on positions 0, 1 or 2 makes the back button focusable again and
                    // moves focus to it, because setup leaves it non-focusable.
                    if (focusedIndex < 3) {
                        backButton.setFocusable(true);
                        backButton.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Swallows left on the first column so focus cannot leave the grid; with four
                    // columns, position 4 gives 4 % 4 = 0 and is blocked, while position 5 gives 1
                    // and moves.
                    if (settingsGrid.hasFocus() && focusedIndex % 4 == 0) {
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right on the back button is consumed so focus stays on it.
                    if (backButton.hasFocus()) return true;
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down from the back button makes the button non-focusable again before
                    // focusing the grid, so ordinary grid navigation cannot land on it.
                    if (backButton.hasFocus()) {
                        backButton.setFocusable(false);
                        settingsGrid.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_BACK:
                    // While the playlist is still loading, back only shows a toast and is
                    // consumed, so the screen stays open.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        Toast.makeText(this, wordModels.getPlaylist_is_loading(), Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("type", "setting");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    // After finish() the break still reaches super.dispatchKeyEvent, so the
                    // default back handling also runs.
                    break;
            }
        }

        return super.dispatchKeyEvent(keyEvent);
    }


    /**
     * Sets the title as a side effect and returns the twelve items in display order; with four
     * columns they fill three rows. Each item holds a localized label, an icon and a fixed key
     * string.
     */
    public final ArrayList buildSettingItems(WordModels wordModels) {
        titleView.setText(wordModels.getSettings());
        ArrayList items = new ArrayList();
        items.add(new PlaylistItem(wordModels.getParent_control(), AppDrawables.image_lock, "parental_control"));
        items.add(new PlaylistItem(wordModels.getChange_playlist(), AppDrawables.image_playlist, "change_playlist"));
        items.add(new PlaylistItem(wordModels.getChange_language(), AppDrawables.image_languange, "change_language"));
        items.add(new PlaylistItem(wordModels.getHide_live_category(), AppDrawables.image_hiding, "hide_live_category"));
        items.add(new PlaylistItem(wordModels.getHide_vod_category(), AppDrawables.image_hiding, "hide_vod_category"));
        items.add(new PlaylistItem(wordModels.getHide_series_category(), AppDrawables.image_hiding, "hide_series_category"));
        items.add(new PlaylistItem(wordModels.getClear_history_movies(), AppDrawables.image_delete, "clear_movie"));
        items.add(new PlaylistItem(wordModels.getClear_history_series(), AppDrawables.image_delete, "clear_series"));
        items.add(new PlaylistItem(wordModels.getExternal_player(), AppDrawables.image_external_player, "external_player"));
        items.add(new PlaylistItem(wordModels.getAutomatic(), AppDrawables.image_auto, "automatic"));
        items.add(new PlaylistItem(wordModels.getTime_format(), AppDrawables.image_timmer, "time_format"));
        items.add(new PlaylistItem(wordModels.getSubtitle_settings(), AppDrawables.image_subtitle, "subtitle_setting"));

        return items;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(LayoutIds.activity_xcsetting);
        ActivityHelper.apply(this);
        deviceHelper = new DeviceHelper(this);

        AppBootstrap.init(this);

        appInfo = deviceHelper.getAppInfo();
        wordModels = LocaleProvider.getWordModels(this);


        // Initialize UI components
        backButton = findViewById(ViewIds.btn_back);
        titleView = findViewById(ViewIds.txt_setting);
        macAddressView = findViewById(ViewIds.txt_mac_address);
        progressBar = findViewById(ViewIds.progress_bar);
        backButton.setOnClickListener(this);

        // Setup RecyclerView
        settingsGrid = findViewById(ViewIds.recycler_setting);
        // Phones get a RecyclerView GridLayoutManager; TV uses the grid view's own column count
        // and keeps focus through relayouts. Both use four columns, which matches the % 4 check in
        // dispatchKeyEvent.
        if (!LocaleProvider.isTv(this)) {
            settingsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        } else {
            settingsGrid.setNumColumns(4);
            settingsGrid.setPreserveFocusAfterLayout(true);

            // A one-element array serves as a mutable holder, so the selection listener can
            // remember the last selected view across callbacks.
            final View[] currentView = {null};
            settingsGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(23, currentView));
        }

        // Set MAC address text
        String macAddress = deviceHelper.getMacAddress();
        macAddressView.setText(wordModels.getMac_address() + ": " + macAddress);

        // Build setting items
        settingItems = buildSettingItems(wordModels);

        // Version checking
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        PurpleApp.instance.loadVersionName();
        // Double.parseDouble throws NumberFormatException for a name such as "1.2.3", which has
        // two dots, so the version name must be a plain number.
        parsedValue = Double.parseDouble(PurpleApp.versionName);
        ratio = 1.0;
        // ratio is fixed at 1.0, so index 14 is passed only when the version is below 1.0; "0.9"
        // gives 14, while "1.0" or "2.5" gives RecyclerView.NO_POSITION (-1).
        int selectedIndex = ratio > parsedValue ? 14 : RecyclerView.NO_POSITION;

        // Setup adapter
        ActivityActionHandler actionHandler = new ActivityActionHandler(this, 1);
        // Items, handler and selected index are set on the adapter before it is attached to the
        // grid.
        settingsAdapter = new SettingsAdapter(0);
        settingsAdapter.items = settingItems;
        settingsAdapter.actionHandler = actionHandler;
        settingsAdapter.selectedIndex = selectedIndex;
        settingsAdapter.setHasStableIds(true);
        settingsGrid.setAdapter(settingsAdapter);
        // Starts on the first item and makes the back button unfocusable, so the grid holds the
        // initial focus.
        settingsGrid.setSelectedPosition(INITIAL_INDEX);
        backButton.setFocusable(false);

        // Parse expiry date
        try {
            dateFormat.parse(appInfo.getExpiredDate()).getTime();
        } catch (Exception e) {
        }
    }


    /**
     * Opens the clear-history dialog only when no fragment with its tag exists, so a repeated call
     * does not stack a second dialog; type is passed through as the dialog's clearType.
     */
    public final void showClearHistoryDialog(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_clear_history");

        if (prev != null) {
            ft.remove(prev);
        } else {
            ClearHistoryDlgFragment clearDialog = new ClearHistoryDlgFragment();
            clearDialog.context = XCSettingActivity.this;
            clearDialog.clearType = type;
            clearDialog.show(fm, "fragment_clear_history");
        }
    }

    /**
     * Same pattern as showClearHistoryDialog under the "fragment_hide_category" tag; the dialog
     * also receives a new MultiRoleAdapter as its hideHelper.
     */
    public final void showHideCategoryDialog(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_hide_category");

        if (prev != null) {
            ft.remove(prev);
        } else {
            HideCategoryDlgFragment hideDialog = new HideCategoryDlgFragment();
            hideDialog.context = XCSettingActivity.this;
            hideDialog.categoryType = type;
            hideDialog.hideHelper = new MultiRoleAdapter(27);
            hideDialog.show(fm, "fragment_hide_category");
        }
    }

    /**
     * Mirrors the back-key branch of dispatchKeyEvent: a toast while loading, otherwise a
     * "type"="setting" result and finish.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_back) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                Toast.makeText(XCSettingActivity.this, "" + wordModels.getPlaylist_is_loading(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", "setting");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
