/*
 * Drives the settings screen under Robolectric. Each test clicks an entry of settingsGrid by
 * position, finds the dialog that entry opened by its fragment tag, works that dialog's views, and
 * then checks the result in SharedPreferences, in the Realm history or in the latest toast. setUp
 * builds a fresh activity and a DeviceHelper over it, and the tests read that helper's preferences
 * field directly. click and idle come from XtreamStandInTest and run the main looper, so clicks,
 * dismissals and toasts are done before the asserts. Grid positions used here are 0 PIN, 1 clear
 * all, 2 language, 3 hidden categories, 6 and 7 history, 8 to 10 list choices and 11 subtitles.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.welvonor.vu.player.player.mod.p006xc.activities.XtreamStandInTest.click;
import static com.welvonor.vu.player.player.mod.p006xc.activities.XtreamStandInTest.idle;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.ParentControlDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleSettingDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.realm.Realm;
import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.RealmRepository;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class XCSettingActivityTest {
    XCSettingActivity activity;
    DeviceHelper helper;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so settingsGrid is laid out
        // before the first click.
        activity = Robolectric.buildActivity(XCSettingActivity.class).setup().get();
        // A second DeviceHelper over the same activity reads the stored settings that the dialogs
        // write.
        helper = new DeviceHelper(activity);
        prefs = helper.preferences;
    }

    /** Clicks the grid entry at position and returns the dialog shown under tag. */
    DialogFragment open(int position, String tag) {
        click(activity.settingsGrid, position);
        // findFragmentByTag returns null if the click opened nothing or used another tag, and
        // assertNotNull turns that into a failure at this step.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Runs the looper after the click, so the handler's dismiss and any toast have finished before
     * the caller asserts.
     */
    void clickView(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void pinChangesOnlyWithRightOldPinAndMatchingConfirmation() {
        ParentControlDlgFragment dialog = (ParentControlDlgFragment) open(0, "fragment_parent");
        // Each try is old, new and confirm PIN: a wrong old PIN, a confirmation that differs,
        // empty new PINs, and last the right old PIN 0000 with a matching pair.
        String[][] tries = {{"1111", "1234", "1234"}, {"0000", "1234", "4321"}, {"0000", "", ""}, {"0000", "1234", "1234"}};
        for (String[] pins : tries) {
            ((EditText) dialog.getView().findViewById(ViewIds.et_password)).setText(pins[0]);
            ((EditText) dialog.getView().findViewById(ViewIds.et_new_password)).setText(pins[1]);
            ((EditText) dialog.getView().findViewById(ViewIds.et_confirm_password)).setText(pins[2]);
            clickView(dialog, ViewIds.btn_ok);
            // The array is compared by reference, so each of the first three tries must leave 0000
            // stored, and the last try is checked after the loop.
            if (pins != tries[3]) assertEquals("0000", helper.getParentPassword());
        }
        // The latest toast comes from the successful last try, and that success also closes the
        // dialog, so isAdded is false.
        assertEquals(dialog.wordModels.getPut_pin_code(), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", helper.getParentPassword());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hiddenLiveCategoriesAreStoredPerProfileAndFiltered() {
        // The hidden set is stored under a key made of the server URL followed by the user name,
        // so these two values decide the key read below.
        helper.setServerUrl("http://127.0.0.1:1");
        helper.setUserName("demo");
        helper.setLiveCategories(Arrays.asList(new CategoryModel("1", "News"), new CategoryModel("2", "Sports")));
        DialogFragment dialog = open(3, "fragment_hide_category");
        // Clicks the second row, category 2 Sports, to mark it hidden.
        click(dialog.getView().findViewById(ViewIds.recyclerGroups), 1);
        clickView(dialog, ViewIds.btn_ok);
        // The stored value is a JSON array of hidden ids, and the shared
        // PurpleApp.liveCategoryList is filtered at once, so only News with id 1 is left.
        assertEquals("[\"2\"]", prefs.getString("invisible_live_categories" + "http://127.0.0.1:1demo", null));
        assertEquals(1, PurpleApp.liveCategoryList.size());
        assertEquals("1", ((CategoryModel) PurpleApp.liveCategoryList.get(0)).getId());
        assertEquals(Arrays.asList("2"), helper.getHiddenLiveCategories());
        // Another profile keeps its own hidden set.
        helper.setUserName("other");
        assertTrue(helper.getHiddenLiveCategories().isEmpty());
        CategoryFilters.applyLiveFilter(activity, helper.getHiddenLiveCategories());
        assertEquals(2, PurpleApp.liveCategoryList.size());
    }

    @Test
    public void languageChoiceReloadsTheWords() {
        // The JSON uses unquoted names and single quotes, which Gson's fromJson accepts; only the
        // de language carries its own words, with a settings entry.
        helper.saveAppInfoModel(new Gson().fromJson("{languages:[{code:'en',name:'English'},{code:'de',name:'Deutsch',words:{settings:'Einstellungen'}}]}", AppInfoModel.class));
        DialogFragment dialog = open(2, "fragment_language");
        click(dialog.getView().findViewById(ViewIds.recyclerGroups), 1);
        clickView(dialog, ViewIds.btn_ok);
        assertEquals("de", prefs.getString("language_code", null));
        // The title proves that the screen reloaded its words for the chosen language and did more
        // than store the code.
        assertEquals("Einstellungen", activity.titleView.getText().toString());
    }

    @Test
    public void clearMovieHistoryDropsTheUnticked() {
        // With no recent movies yet, entry 6 gives the no_recently_movies toast.
        click(activity.settingsGrid, 6);
        assertEquals(activity.wordModels.getNo_recently_movies(), ShadowToast.getTextOfLatestToast());
        Gson gson = new Gson();
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.insert(gson.fromJson("{num:1,name:'Film A',stream_id:'1',is_recent:true}", MovieModel.class));
            r.insert(gson.fromJson("{num:2,name:'Film B',stream_id:'2',is_recent:true}", MovieModel.class));
        });
        DialogFragment dialog = open(6, "fragment_clear_history");
        // Rows start ticked as kept, so clicking row 0 unticks one of the two movies, and after OK
        // one recent movie is left.
        click(dialog.getView().findViewById(ViewIds.recyclerGroups), 0);
        clickView(dialog, ViewIds.btn_ok);
        assertEquals(1, RealmRepository.getInstance().getRecentMovies().size());
    }

    @Test
    public void clearHistoryRowsStartTickedAsKept() {
        // Wiping all Realm data at the start and at the end keeps this test's movie and series
        // apart from rows left by other tests.
        RealmRepository.getInstance().realm.executeTransaction(Realm::deleteAll);
        Gson gson = new Gson();
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.insert(gson.fromJson("{num:1,name:'Film A',stream_id:'1',is_recent:true}", MovieModel.class));
            r.insert(gson.fromJson("{num:1,name:'Show A',series_id:'1',is_recent:true}", SeriesModel.class));
        });
        // Positions 6 and 7 each open a clear-history dialog over the inserted history; the first
        // row must be ticked before any click, and Cancel closes the dialog without a change.
        for (int position : new int[] {6, 7}) {
            DialogFragment dialog = open(position, "fragment_clear_history");
            RecyclerView list = dialog.getView().findViewById(ViewIds.recyclerGroups);
            assertTrue(((CheckedTextView) list.getChildAt(0).findViewById(ViewIds.txt_name)).isChecked());
            clickView(dialog, ViewIds.btn_cancel);
        }
        RealmRepository.getInstance().realm.executeTransaction(Realm::deleteAll);
    }

    @Test
    public void colourPickerClosesWhenRecreated() {
        // The test builds its own controller because recreate needs it, and points the field at
        // the new activity so that open clicks that activity's grid.
        ActivityController<XCSettingActivity> controller = Robolectric.buildActivity(XCSettingActivity.class).setup();
        activity = controller.get();
        // Opens the subtitle dialog and, from it, the colour picker tagged
        // fragment_subtitle_color.
        clickView(open(11, "fragment_subtitle_setting"), ViewIds.ly_text_color);
        controller.recreate();
        idle();
        // The rebuilt activity's fragment manager must hold no picker under that tag.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_subtitle_color"));
    }

    @Test
    public void playerUpdatePeriodAndTimeFormatAreStored() {
        // Each row is a grid position, a dialog tag and a preference key; picking index 1 in each
        // list must store 1, while 0 is the default read when nothing is stored.
        String[][] choices = {{"8", "fragment_external_player", "external_player"}, {"9", "fragment_automation", "update_period"}, {"10", "fragment_live_sort", "time_format"}};
        for (String[] choice : choices) {
            DialogFragment dialog = open(Integer.parseInt(choice[0]), choice[1]);
            click(dialog.getView().findViewById(ViewIds.recyclerGroups), 1);
            clickView(dialog, ViewIds.btn_ok);
            assertEquals(1, prefs.getInt(choice[2], 0));
        }
    }

    @Test
    public void subtitleSizeSwitchAndColour() {
        SubtitleSettingDlgFragment dialog = (SubtitleSettingDlgFragment) open(11, "fragment_subtitle_setting");
        // The size is read before the click, so the assert expects exactly one dialog.stepSize
        // step up.
        int size = helper.getSubtitleSize();
        clickView(dialog, ViewIds.btn_plus);
        assertEquals(size + dialog.stepSize, helper.getSubtitleSize());
        clickView(dialog, ViewIds.ly_enable);
        assertTrue(helper.isSubtitleEnabled());
        clickView(dialog, ViewIds.ly_text_color);
        // The picker is looked up in the subtitle dialog's parent fragment manager.
        DialogFragment picker = (DialogFragment) dialog.getParentFragmentManager().findFragmentByTag("fragment_subtitle_color");
        // Picks the third colour; the stored text colour must equal entry 2 of the subtitle_colors
        // array, and the picker must be closed afterwards.
        click(picker.getView().findViewById(ViewIds.recycler_colors), 2);
        String colour = activity.getResources().getStringArray(unnamed.ArrayIds.subtitle_colors)[2];
        assertEquals(colour, helper.getTextColor());
        assertFalse(picker.isAdded());
    }

    /** Back while the playlist loads is refused, and the screen stays. */
    @Test
    public void backWhileLoadingKeepsTheScreen() {
        // A visible progressBar is the loading state that the refusal is tested against.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Key down and key up are both dispatched, which makes a full back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(activity.wordModels.getPlaylist_is_loading(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePlaylistOpensTheClearDataDialog() {
        open(1, "fragment_clear_all");
        // The update check is not among the grid's entries.
        assertEquals(12, activity.settingsAdapter.getItemCount());
        // Twelve adapter items means positions 0 to 11, and opening the clear-all dialog leaves
        // the loading bar hidden.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
