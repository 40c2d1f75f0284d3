/*
 * Routes one selection callback to one of two screens, choosing the behavior by the kind given at
 * construction. Kind 0 reads the arguments as a category, its list position and a click flag for
 * XCLiveActivity. It finds the category's index by name and, on a click, either shows the parental
 * lock dialog for a locked category or loads that category's channels into the channel list. Any
 * other kind reads them as a settings item, its position and a click flag for XCSettingActivity,
 * and on a click switches on the item's key to open the matching dialog or show a toast. Both
 * paths store the position on the activity before anything else, and every path returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSettingActivity;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.welvonor.vu.player.player.parent.adapter.LiveSortDlgFragment;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.ExternalPlayerDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LanguageDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ParentControlDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleSettingDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.UpdateDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.LanguageModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * onResult casts the held activity to XCLiveActivity when kind is 0 and to XCSettingActivity
 * otherwise, so the two constructor arguments must agree or the cast throws ClassCastException.
 */
public final class ActivityActionHandler implements Callbacks {
    /**
     * Only 0 is tested; any other value, negative or positive, takes the settings branch.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityActionHandler(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        int languageIndex;
        switch (this.kind) {
            case 0:
                CategoryModel selectedCategory = (CategoryModel) item;
                Integer selectedPosition = (Integer) position;
                Boolean openChannels = (Boolean) clicked;
                XCLiveActivity xCLiveActivity = (XCLiveActivity) this.activity;
                xCLiveActivity.getClass();
                // The scroll position is saved even when clicked is false, so plain focus moves
                // also update it.
                xCLiveActivity.categoryScrollPos = selectedPosition;
                String categoryName = selectedCategory.getName();
                // basicIndex starts as the given position and is replaced by the first index in
                // the activity's categories whose name matches, ignoring case. For example,
                // position 5 with the name "Sports" found at index 2 gives 2. When no name
                // matches, the position itself is used as the index.
                int basicIndex = selectedPosition.intValue();
                for (int i = 0; i < xCLiveActivity.categories.size(); i++) {
                    if (categoryName.equalsIgnoreCase(((CategoryModel) xCLiveActivity.categories.get(i)).getName())) {
                        basicIndex = i;
                        break;
                    }
                }
                if (openChannels.booleanValue()) {
                    // Picking the category that is already current does nothing beyond the saved
                    // scroll position.
                    if (xCLiveActivity.categoryIndex != basicIndex) {
                        // The search field is emptied on every change of category, including when
                        // the category is locked and the PIN dialog is shown instead.
                        xCLiveActivity.channelSearchField.setText("");
                        // A locked category does not change categoryIndex here; the target index
                        // and the activity go to the validator built below.
                        if (CategoryFilters.lockedCategoryIds.contains(selectedCategory.getId())) {
                            FragmentManager supportFragmentManager = xCLiveActivity.getSupportFragmentManager();
                            TransactionRecord transaction = Utils.beginTransaction(supportFragmentManager, supportFragmentManager);
                            // Any lock dialog still registered under "fragment_lock" is removed
                            // and committed before the new one is shown, so the tag refers only to
                            // the newest dialog.
                            Fragment existingLock = supportFragmentManager.findFragmentByTag("fragment_lock");
                            if (existingLock != null) {
                                transaction.remove(existingLock);
                                transaction.commit(true);
                            }
                            // The stored parent password is passed to the dialog.
                            String storedPin = xCLiveActivity.prefs.getParentPassword();
                            LockDlgFragment lockDialog = new LockDlgFragment();
                            lockDialog.password = storedPin;
                            lockDialog.validator = new DispatchHolder(basicIndex, 7, xCLiveActivity);
                            lockDialog.show(supportFragmentManager, "fragment_lock");
                        } else {
                            xCLiveActivity.categoryIndex = basicIndex;
                            // The group label counts from one. For example, categoryIndex 2 and
                            // the name "Sports" give "3 • Group : Sports".
                            xCLiveActivity.defaultGroup = (xCLiveActivity.categoryIndex + 1) + " \u2022 Group : " + selectedCategory.getName();
                            // Channels are queried with an empty search string and the activity's
                            // isNonXtream flag. The same result object is stored on the activity
                            // and passed to the adapter, so both refer to one list.
                            RealmResults queryChannels = RealmRepository.getInstance().queryChannels(selectedCategory, "", xCLiveActivity.isNonXtream);
                            xCLiveActivity.channels = queryChannels;
                            xCLiveActivity.channelAdapter.setData(-1, queryChannels);
                            // The selection and channelFavPos go back to 0, so a row index from
                            // the previous category is not carried into the new list.
                            xCLiveActivity.channelList.setSelectedPosition(0);
                            xCLiveActivity.channelFavPos = 0;
                        }
                    }
                    return null;
                }
                return null;
            default:
                PlaylistItem playlistItem = (PlaylistItem) item;
                Integer itemPosition = (Integer) position;
                Boolean selectionState = (Boolean) clicked;
                XCSettingActivity xCSettingActivity = (XCSettingActivity) this.activity;
                xCSettingActivity.getClass();
                // focusedIndex is written before the click check, so it tracks focus even when no
                // action follows.
                xCSettingActivity.focusedIndex = itemPosition;
                if (selectionState.booleanValue()) {
                    String optionId = playlistItem.key;
                    // A null key throws NullPointerException here. A key not listed in the switch
                    // falls through to the final return null without any effect.
                    Objects.requireNonNull(optionId);
                    switch (optionId) {
                        case "hide_vod_category":
                            // The argument picks the section: 0 for live, 1 for VOD, 2 for series,
                            // as the three hide cases below show.
                            xCSettingActivity.showHideCategoryDialog(1);
                            return null;
                        case "clear_movie":
                            // The confirmation dialog opens only when there is recent movie
                            // history; otherwise a short toast says there is none. The
                            // clear_series case follows the same pattern with argument 2.
                            if (RealmRepository.getInstance().getRecentMovies().isEmpty()) {
                                Toast.makeText(xCSettingActivity, xCSettingActivity.wordModels.getNo_recently_movies(), Toast.LENGTH_SHORT).show();
                                return null;
                            } else {
                                xCSettingActivity.showClearHistoryDialog(1);
                                return null;
                            }
                        case "update":
                            PurpleApp.instance.getClass();
                            // Right before loadVersionName is called, the current thread's
                            // StrictMode policy is replaced with one that permits all operations.
                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            PurpleApp.instance.loadVersionName();
                            String updateMessage;
                            boolean showStoreButton;
                            String okText;
                            String cancelText;
                            // Only a strictly greater ratio counts as an available update. For
                            // example, ratio 5 against parsedValue 4 gives the update text, the
                            // Update now and Skip labels, and openStore true. Equal values give
                            // the up-to-date text with Ok and Cancel, and openStore false.
                            if (xCSettingActivity.ratio > xCSettingActivity.parsedValue) {
                                updateMessage = xCSettingActivity.wordModels.getNew_software_update_available();
                                okText = xCSettingActivity.wordModels.getUpdate_now();
                                cancelText = xCSettingActivity.wordModels.getSkip();
                                showStoreButton = true;
                            } else {
                                updateMessage = xCSettingActivity.wordModels.getApp_is_up_to_date();
                                okText = xCSettingActivity.wordModels.getOk();
                                cancelText = xCSettingActivity.wordModels.getCancel();
                                showStoreButton = false;
                            }
                            FragmentManager updateManager = xCSettingActivity.getSupportFragmentManager();
                            updateManager.getClass();
                            updateManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback updateHost = updateManager.getHost();
                            if (updateHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList updateOps = new ArrayList();
                            // A new update dialog is shown only when none is registered under
                            // "fragment_update". Otherwise, a removal entry with all animations
                            // set to 0 is put in the local list, and no dialog is shown. An
                            // existing fragment owned by a different FragmentManager throws
                            // IllegalStateException.
                            Fragment existingUpdate = updateManager.findFragmentByTag("fragment_update");
                            if (existingUpdate == null) {
                                UpdateDlgFragment updateDialog = new UpdateDlgFragment();
                                updateDialog.description = updateMessage;
                                updateDialog.openStore = showStoreButton;
                                updateDialog.okLabel = okText;
                                updateDialog.cancelLabel = cancelText;
                                // The dialog's callback is a SettingSaver built with mode 1 on
                                // this activity.
                                updateDialog.updateInfo = new SettingSaver(xCSettingActivity, 1);
                                updateDialog.show(updateManager, "fragment_update");
                            } else {
                                FragmentManager owner = existingUpdate.getFragmentManager();
                                if (owner == null || owner == updateManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingUpdate);
                                    updateOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingUpdate.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "change_playlist":
                            FragmentManager clearAllManager = xCSettingActivity.getSupportFragmentManager();
                            clearAllManager.getClass();
                            clearAllManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback clearAllHost = clearAllManager.getHost();
                            if (clearAllHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList clearAllOps = new ArrayList();
                            // Unlike the other dialog cases, an existing "fragment_clear_all" is
                            // actually removed here, and the removal is forced to finish with
                            // executePendingTransactions. A fresh ClerarFragment is then shown
                            // every time, and the tag never points at two fragments.
                            Fragment existingClearAll = clearAllManager.findFragmentByTag("fragment_clear_all");
                            if (existingClearAll != null) {
                                FragmentManager owner = existingClearAll.getFragmentManager();
                                if (owner == null || owner == clearAllManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingClearAll);
                                    clearAllOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                    clearAllManager.beginTransaction().remove(existingClearAll).commit();
                                    clearAllManager.executePendingTransactions();
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingClearAll.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            // The clear dialog gets an empty argument Bundle.
                            Bundle args = new Bundle();
                            ClerarFragment clearAllDialog = new ClerarFragment();
                            clearAllDialog.setArguments(args);
                            clearAllDialog.show(clearAllManager, "fragment_clear_all");
                            return null;
                        case "clear_series":
                            if (RealmRepository.getInstance().getRecentSeries().isEmpty()) {
                                Toast.makeText(xCSettingActivity, xCSettingActivity.wordModels.getNo_recently_series(), Toast.LENGTH_SHORT).show();
                                return null;
                            } else {
                                xCSettingActivity.showClearHistoryDialog(2);
                                return null;
                            }
                        case "parental_control":
                            FragmentManager parentManager = xCSettingActivity.getSupportFragmentManager();
                            parentManager.getClass();
                            parentManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback parentHost = parentManager.getHost();
                            if (parentHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList parentOps = new ArrayList();
                            // The parental control dialog is created with no fields set; it is
                            // shown only if none exists under "fragment_parent".
                            Fragment existingParent = parentManager.findFragmentByTag("fragment_parent");
                            if (existingParent == null) {
                                new ParentControlDlgFragment().show(parentManager, "fragment_parent");
                            } else {
                                FragmentManager owner = existingParent.getFragmentManager();
                                if (owner == null || owner == parentManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingParent);
                                    parentOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingParent.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "time_format":
                            // The stored time format index comes from the "time_format" key, with
                            // a default of 0. It lines up with the list order below, so 0
                            // preselects the 12-hour entry and 1 the 24-hour entry.
                            int timeFormatIndex = xCSettingActivity.deviceHelper.preferences.getInt("time_format", 0);
                            ArrayList<String> formatOptions = new ArrayList<>();
                            formatOptions.add(xCSettingActivity.wordModels.get_12_hour_format());
                            formatOptions.add(xCSettingActivity.wordModels.get_24_hour_format());
                            FragmentManager timeFormatManager = xCSettingActivity.getSupportFragmentManager();
                            timeFormatManager.getClass();
                            timeFormatManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback timeFormatHost = timeFormatManager.getHost();
                            if (timeFormatHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList timeFormatOps = new ArrayList();
                            // This dialog uses the tag "fragment_live_sort", so any fragment
                            // already registered under that tag in this manager stops the time
                            // format dialog from opening.
                            Fragment existingTimeFormat = timeFormatManager.findFragmentByTag("fragment_live_sort");
                            if (existingTimeFormat == null) {
                                LiveSortDlgFragment liveSortDialog = new LiveSortDlgFragment();
                                liveSortDialog.context = xCSettingActivity;
                                liveSortDialog.items = formatOptions;
                                liveSortDialog.selectedIndex = timeFormatIndex;
                                // The chosen entry is handed to a SettingSaver with mode 1, the
                                // same mode used for the update dialog.
                                liveSortDialog.selectionHandler = new SettingSaver(xCSettingActivity, 1);
                                liveSortDialog.show(timeFormatManager, "fragment_live_sort");
                            } else {
                                FragmentManager owner = existingTimeFormat.getFragmentManager();
                                if (owner == null || owner == timeFormatManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingTimeFormat);
                                    timeFormatOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingTimeFormat.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "external_player":
                            // The saved index follows the list order built below: 0 is the default
                            // player, 1 is VLC and 2 is MX. For example, a saved 2 preselects the
                            // MX entry.
                            int playerIndex = xCSettingActivity.deviceHelper.getExternalPlayerIndex();
                            ArrayList<String> players = new ArrayList<>();
                            players.add(xCSettingActivity.wordModels.getString_default());
                            players.add(xCSettingActivity.wordModels.getVlc_player());
                            players.add(xCSettingActivity.wordModels.getMx_player());
                            FragmentManager playerManager = xCSettingActivity.getSupportFragmentManager();
                            playerManager.getClass();
                            playerManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback playerHost = playerManager.getHost();
                            if (playerHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList playerOps = new ArrayList();
                            Fragment existingPlayer = playerManager.findFragmentByTag("fragment_external_player");
                            if (existingPlayer == null) {
                                String title = xCSettingActivity.wordModels.getExternal_player();
                                // Mode 0 of SettingSaver is used for the player choice; the
                                // automatic case uses mode 2.
                                SettingSaver saver = new SettingSaver(xCSettingActivity, 0);
                                ExternalPlayerDlgFragment externalPlayerDialog = new ExternalPlayerDlgFragment();
                                externalPlayerDialog.context = xCSettingActivity;
                                externalPlayerDialog.items = players;
                                externalPlayerDialog.selectedItemIndex = playerIndex;
                                // The saver receives the user's pick, and header sets the dialog
                                // title to the localized external player text.
                                externalPlayerDialog.itemListHolder = saver;
                                externalPlayerDialog.header = title;
                                externalPlayerDialog.show(playerManager, "fragment_external_player");
                            } else {
                                FragmentManager owner = existingPlayer.getFragmentManager();
                                if (owner == null || owner == playerManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingPlayer);
                                    playerOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingPlayer.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "change_language":
                            // The saved language code is read from the private "PREF" file. A null
                            // or empty value is treated as no choice, and so is any exception from
                            // the read, such as ClassCastException when the key holds a non-string
                            // value.
                            SharedPreferences sp = xCSettingActivity.getSharedPreferences("PREF", Context.MODE_PRIVATE);
                            String languageCode;

                            try {
                                languageCode = sp.getString("language_code", "");
                                if (languageCode == null || languageCode.isEmpty()) {
                                    languageCode = null;
                                }
                            } catch (Exception e) {
                                languageCode = null;
                            }
                            List languages = AppUtils.getLanguageList(xCSettingActivity);
                            // Saved language first, else English (stored as the new choice), else the first entry
                            selection:
                            {
                                if (languages != null && !languages.isEmpty()) {
                                    // Codes are matched ignoring case. For example, with the list
                                    // [fr, en, de], a saved "DE" gives index 2. A saved "it" gives
                                    // index 1 and writes "en" back as the saved code. A list
                                    // without "en" gives 0, and so does a null or empty list.
                                    for (languageIndex = 0; languageIndex < languages.size(); languageIndex++) {
                                        if (languageCode != null && languageCode.equalsIgnoreCase(((LanguageModel) languages.get(languageIndex)).getCode())) {
                                            break selection;
                                        }
                                    }
                                    for (languageIndex = 0; languageIndex < languages.size(); languageIndex++) {
                                        if ("en".equalsIgnoreCase(((LanguageModel) languages.get(languageIndex)).getCode())) {
                                            // apply() saves the fallback "en" asynchronously, so
                                            // the dialog below opens without waiting for the
                                            // write.
                                            SharedPreferences.Editor edit = sp.edit();
                                            edit.putString("language_code", "en");
                                            edit.apply();
                                            break selection;
                                        }
                                    }
                                }
                                languageIndex = 0;
                            }
                            // The list is loaded a second time for the dialog, while languageIndex
                            // was computed on the first load. Both loads must return the same
                            // order, or the preselected row will point at another language.
                            List languageList = AppUtils.getLanguageList(xCSettingActivity);
                            FragmentManager languageManager = xCSettingActivity.getSupportFragmentManager();
                            languageManager.getClass();
                            languageManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback languageHost = languageManager.getHost();
                            if (languageHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList languageOps = new ArrayList();
                            Fragment existingLanguage = languageManager.findFragmentByTag("fragment_language");
                            if (existingLanguage == null) {
                                // The selector is built with mode 3 and the same list the dialog
                                // shows, so a picked row maps to the matching entry.
                                LanguageSelector languageSelector = new LanguageSelector(xCSettingActivity, 3, languageList);
                                LanguageDlgFragment languageDialog = new LanguageDlgFragment();
                                languageDialog.context = xCSettingActivity;
                                languageDialog.languages = languageList;
                                // selectedLanguage is the index found above, so the current
                                // language opens preselected.
                                languageDialog.selectedLanguage = languageIndex;
                                languageDialog.languageSelector = languageSelector;
                                languageDialog.show(languageManager, "fragment_language");
                            } else {
                                FragmentManager owner = existingLanguage.getFragmentManager();
                                if (owner == null || owner == languageManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingLanguage);
                                    languageOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingLanguage.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "subtitle_setting":
                            FragmentManager subtitleManager = xCSettingActivity.getSupportFragmentManager();
                            subtitleManager.getClass();
                            subtitleManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback subtitleHost = subtitleManager.getHost();
                            if (subtitleHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList subtitleOps = new ArrayList();
                            Fragment existingSubtitle = subtitleManager.findFragmentByTag("fragment_subtitle_setting");
                            if (existingSubtitle == null) {
                                // The subtitle dialog gets only the activity as its context; it
                                // opens only when none is registered under
                                // "fragment_subtitle_setting".
                                SubtitleSettingDlgFragment subtitleDialog = new SubtitleSettingDlgFragment();
                                subtitleDialog.context = xCSettingActivity;
                                subtitleDialog.show(subtitleManager, "fragment_subtitle_setting");
                            } else {
                                FragmentManager owner = existingSubtitle.getFragmentManager();
                                if (owner == null || owner == subtitleManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingSubtitle);
                                    subtitleOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingSubtitle.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                        case "hide_series_category":
                            xCSettingActivity.showHideCategoryDialog(2);
                            return null;
                        case "hide_live_category":
                            xCSettingActivity.showHideCategoryDialog(0);
                            return null;
                        case "automatic":
                            // The auto-update index follows the order of the three options below:
                            // 0 is every time, 1 is every day and 2 is every two days. For
                            // example, a saved 1 preselects the daily entry.
                            int refreshIndex = xCSettingActivity.deviceHelper.getAutoUpdateIndex();
                            ArrayList<String> refreshOptions = new ArrayList<>();
                            refreshOptions.add(xCSettingActivity.wordModels.getAuto_update_everytime());
                            refreshOptions.add(xCSettingActivity.wordModels.getAuto_update_everyday());
                            refreshOptions.add(xCSettingActivity.wordModels.getAuto_update_2day());
                            FragmentManager automationManager = xCSettingActivity.getSupportFragmentManager();
                            automationManager.getClass();
                            automationManager.getFragmentFactory();
                            androidx.fragment.app.FragmentHostCallback automationHost = automationManager.getHost();
                            if (automationHost != null) {
                                xCSettingActivity.getClassLoader();
                            }
                            ArrayList automationOps = new ArrayList();
                            Fragment existingAutomation = automationManager.findFragmentByTag("fragment_automation");
                            if (existingAutomation == null) {
                                String automation = xCSettingActivity.wordModels.getAutomatic();
                                SettingSaver automationSaver = new SettingSaver(xCSettingActivity, 2);
                                // The same list dialog class used for the external player is
                                // reused here. Only its items, preselected index, saver (mode 2)
                                // and header differ, and it is registered under its own tag.
                                ExternalPlayerDlgFragment automationDialog = new ExternalPlayerDlgFragment();
                                automationDialog.context = xCSettingActivity;
                                automationDialog.items = refreshOptions;
                                automationDialog.selectedItemIndex = refreshIndex;
                                automationDialog.itemListHolder = automationSaver;
                                automationDialog.header = automation;
                                automationDialog.show(automationManager, "fragment_automation");
                            } else {
                                FragmentManager owner = existingAutomation.getFragmentManager();
                                if (owner == null || owner == automationManager) {
                                    FragmentOperation operation = new FragmentOperation(3, existingAutomation);
                                    automationOps.add(operation);
                                    operation.enterAnim = 0;
                                    operation.exitAnim = 0;
                                    operation.popEnterAnim = 0;
                                    operation.popExitAnim = 0;
                                } else {
                                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment " + existingAutomation.toString() + " is already attached to a FragmentManager.");
                                }
                            }
                            return null;
                    }
                }
                // Reached when clicked is false; the only effect is the focusedIndex written
                // above.
                return null;
        }
    }
}
