/*
 * Drives the Xtream live screen through Robolectric: category browsing, the PIN lock, both search
 * paths, playback and zapping, EPG, tracks and play errors. The login helper is also used by the
 * home screen tests. It puts the account, app info and categories into preferences, resets the
 * static locked-category set, and replaces everything in Realm with the server's channels and
 * movies. Each test then opens XCLiveActivity with a category_pos extra, acts on views or keys,
 * and checks state. Most checks read the URI of the player's current media item. Since Realm,
 * CategoryFilters and the toast history outlive a single activity, each test's setUp runs login
 * again first.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.welvonor.vu.player.player.parent.dialogfragment.AudioTrackDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.FullEpgDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleTrackDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.XCLiveSearchDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.APIService;
import com.welvonor.vu.player.player.parent.remote.RetroClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.RealmRepository;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class XCLiveActivityTest extends XtreamStandInTest {

    /**
     * Leaves what the start screen and a completed Xtream login of demo/demo against the
     * stand-in store: the panel's app info, the settings, the categories (with the recent, all and favourite ones first), the locked adult
     * category "4", and the channels and movies in Realm.
     */
    static void login(Context context, String base, long expSeconds) throws Exception {
        // demoLogin returns the settings holder that the rest of the login writes into.
        DeviceHelper settings = demoLogin(context);
        // Stores the account expiry as Unix seconds inside the login_models JSON. The home screen
        // tests vary this value to get the warning or expired dialogs.
        settings.prefs.edit().putString("login_models", "{\"exp_date\":" + expSeconds + "}")
                .putString("APP_INFO_MODEL", "{\"expiredDate\":\"2099-01-01\",\"is_trial\":2}").apply();
        APIService api = RetroClass.getAPIService(base);
        // The recent, all and favourite categories are placed first, so the server's categories
        // begin at list position 3, which is the position most tests open.
        List<CategoryModel> live = new ArrayList<>(Arrays.asList(new CategoryModel("resume_id", "Recent"),
                new CategoryModel("all_id", "All"), new CategoryModel("fav_id", "Favorite")));
        // Each API call runs synchronously with execute(), so everything is stored before any
        // activity is built.
        live.addAll(api.get_live_categories("demo", "demo").execute().body());
        settings.setLiveCategories(live);
        settings.setVodCategories(api.get_vod_categories("demo", "demo").execute().body());
        // Series categories are set to an empty list, so no series categories are present.
        settings.setSeriesCategories(new ArrayList());
        // lockedIds is static and survives between tests, so it is cleared before "4" is added
        // again, leaving category 4 as the only locked one.
        CategoryFilters.lockedIds.clear();
        CategoryFilters.lockedIds.add("4");
        // The results are used as raw lists so that they can be passed straight to Realm's insert.
        List channels = api.get_live_streams("demo", "demo").execute().body();
        List movies = api.get_vod_streams("demo", "demo").execute().body();
        // Inside one transaction, deleteAll removes favourites, recents and edits left by earlier
        // tests before the fresh channels and movies go in.
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(channels);
            r.insert(movies);
        });
    }

    @Before
    public void setUp() throws Exception {
        // An expiry 300 days ahead is far outside the two-day warning window, so no expiry dialog
        // covers the live screen.
        login(context, base, System.currentTimeMillis() / 1000 + 86400 * 300);
    }

    /**
     * Builds the live screen through setup(), so it is created, started and resumed with the given
     * category_pos extra.
     */
    XCLiveActivity open(int categoryPos) {
        return Robolectric.buildActivity(XCLiveActivity.class, new Intent().putExtra("category_pos", categoryPos)).setup().get();
    }

    /**
     * Returns the URI string of the media item the player currently holds. Tests compare it with
     * base plus /live/demo/demo/ and the stream id.
     */
    String playing(XCLiveActivity live) {
        return live.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * From the menu the first category with channels opens; a category shows only its channels,
     * the search field filters them, and the locked category asks the PIN: a wrong one is refused,
     * the right one (0000) opens it.
     */
    @Test
    public void browseCategoriesSearchAndPin() throws Exception {
        // Position -1 is the one the home menu sends. Here it resolves to the All category, which
        // holds all six channels.
        XCLiveActivity live = open(-1);
        assertEquals("all_id", ((CategoryModel) live.categories.get(live.categoryIndex)).getId());
        assertEquals(6, live.channels.size());

        XCHomeActivityTest.clickRow(live.categoryList, "Sports");
        // After Sports is picked, the channel list holds only the two channels whose category_id
        // is "2".
        assertEquals(2, live.channels.size());
        assertEquals("2", ((EPGChannel) live.channels.get(0)).getCategory_id());
        live.channelSearchField.setText("goal");
        // Typing into the search field narrows the adapter to the one channel whose name contains
        // "goal".
        assertEquals(1, live.channelAdapter.getItemCount());
        assertEquals("Goal TV", ((EPGChannel) live.channels.get(0)).getName());

        XCHomeActivityTest.clickRow(live.categoryList, "Adult");
        // Picking the locked Adult category shows the lock dialog through a fragment transaction,
        // so the looper runs before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        LockDlgFragment lock = (LockDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        EditText pin = lock.getView().findViewById(ViewIds.et_pass);
        pin.setText("1234");
        lock.getView().findViewById(ViewIds.btn_ok).performClick();
        // A wrong PIN brings up the pin-incorrect toast and leaves Sports as the current category.
        assertEquals(new WordModels().getPin_incorrect(), ShadowToast.getTextOfLatestToast());
        assertEquals("Sports", ((CategoryModel) live.categories.get(live.categoryIndex)).getName());
        // The same dialog view is used again, so a wrong PIN leaves the dialog open for another
        // try.
        pin.setText("0000");
        lock.getView().findViewById(ViewIds.btn_ok).performClick();
        assertEquals("Adult", ((CategoryModel) live.categories.get(live.categoryIndex)).getName());
        assertEquals("Night Club", ((EPGChannel) live.channels.get(0)).getName());
    }

    /**
     * The search dialog lists the category's channels that match the typed text, an empty result
     * included, and a picked channel plays.
     */
    @Test
    public void searchDialogFiltersAndPlays() throws Exception {
        XCLiveActivity live = open(-1);
        live.findViewById(ViewIds.image_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XCLiveSearchDlgFragment search = (XCLiveSearchDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_search");
        // The dialog starts with every channel of the current category, here the six in All.
        assertEquals(6, search.channelGrid.getAdapter().getItemCount());
        search.searchInput.setText("nothing like this");
        // Filtering of the dialog grid finishes only after the main looper runs, so each setText
        // is followed by idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.channelGrid.getAdapter().getItemCount());
        search.searchInput.setText("goal");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.channelGrid.getAdapter().getItemCount());
        // Clicking the only match, Goal TV, should start stream 104 on the live screen.
        search.channelGrid.getChildAt(0).performClick();
        assertEquals(base + "/live/demo/demo/104.ts", playing(live));
    }

    /**
     * The channel's stream URL goes to ExoPlayer and the channel joins the recent list; a click on
     * the playing channel goes full screen, where left and right zap around the ends of the
     * list, and typed digits jump to that channel once the input pauses.
     */
    @Test
    public void playZapAndDigits() throws Exception {
        XCLiveActivity live = open(3);
        // Category position 3 starts its first channel, News One, on stream 101, as soon as the
        // screen opens.
        assertEquals(base + "/live/demo/demo/101.ts", playing(live));
        // Lets the write of the recent list finish before that list is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // Querying the resume_id category with an empty filter returns the recent channels, and
        // News One should come first.
        assertEquals("News One", ((EPGChannel) RealmRepository.getInstance().queryChannels(new CategoryModel("resume_id", ""), "", false).get(0)).getName());

        // A row's label is the channel number and name, so "1 News One" is the channel that is
        // already playing.
        XCHomeActivityTest.clickRow(live.channelList, "1 News One");
        assertTrue(live.fullScreen);
        // From index 0, left moves to index 1 on stream 102, and right then returns to index 0 on
        // stream 101.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1, live.channelIndex);
        assertEquals(base + "/live/demo/demo/102.ts", playing(live));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(0, live.channelIndex);
        assertEquals(base + "/live/demo/demo/101.ts", playing(live));

        // Typing a digit shows it in the channel-number box at once, and the jump waits until
        // input pauses.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        assertEquals("1", live.channelNumberText.getText().toString());
        // Advances the looper clock by three seconds so the pause timer fires. The "1" then lands
        // on index 1, stream 102.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, live.channelIndex);
        assertEquals(base + "/live/demo/demo/102.ts", playing(live));
    }

    /** Back from the home screen, the channel that played plays again. */
    @Test
    public void playsAgainAfterStop() {
        ActivityController<XCLiveActivity> c = Robolectric.buildActivity(XCLiveActivity.class, new Intent().putExtra("category_pos", 3)).setup();
        // Runs the activity through pause, stop, restart, start and resume, which should start the
        // same stream 101 again.
        c.pause().stop().restart().start().resume();
        assertEquals(base + "/live/demo/demo/101.ts", playing(c.get()));
    }

    /**
     * After a category change a tap on a row plays that row's channel rather than going full
     * screen on the old one, and the favourite button acts on the new list.
     */
    @Test
    public void categoryChangeActsOnTheNewList() {
        XCLiveActivity live = open(3);
        XCHomeActivityTest.clickRow(live.categoryList, "Sports");
        // The first Sports row is not the channel that was playing. The tap therefore plays stream
        // 103 instead of going full screen.
        click(live.channelList, 0);
        assertFalse(live.fullScreen);
        assertEquals(base + "/live/demo/demo/103.ts", playing(live));
        click(live.channelList, 1);
        // After the switch to Kids, the favourite button should act on a channel of the Kids list
        // and show the added-to-favourites toast.
        XCHomeActivityTest.clickRow(live.categoryList, "Kids");
        live.findViewById(ViewIds.btn_fav).performClick();
        assertEquals(live.words.getChannel_added_to_fav(), ShadowToast.getTextOfLatestToast());
    }

    /** A channel picked in the search screen comes back and plays in its own category. */
    @Test
    public void searchScreenPickPlays() throws Exception {
        XCLiveActivity live = open(3);
        live.findViewById(ViewIds.btn_search).performClick();
        // The search button starts XCSearchActivity, and its intent is reused to build that screen
        // and to route the result back.
        Intent request = shadowOf(live).getNextStartedActivity();
        XCSearchActivity search = Robolectric.buildActivity(XCSearchActivity.class, request).setup().get();
        search.searchField.setText("goal");
        idle();
        search.channelList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the search screen's result intent back to the live screen, as the system would on
        // return.
        shadowOf(live).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The picked Goal TV belongs to Sports, so the live screen switches to that category,
        // plays stream 104 and shows "4 Goal TV".
        assertEquals("Sports", ((CategoryModel) live.categories.get(live.categoryIndex)).getName());
        assertEquals(base + "/live/demo/demo/104.ts", playing(live));
        assertEquals("4 Goal TV", live.channelNameTextView.getText().toString());
        // The programme title loads asynchronously, so the test waits until it matches one of the
        // two programme titles expected for the channel.
        assertTrue(waitFor(() -> live.currentProgramText.getText().toString().matches("Goals of the Week|Classic Match")));
    }

    /**
     * Now and next, and the list under them, come from get_short_epg of the playing channel.
     */
    @Test
    public void shortEpg() throws Exception {
        XCLiveActivity live = open(3);
        // Now and next, and the list under them, arrive after get_short_epg answers, so the test
        // waits until both are filled.
        assertTrue(waitFor(() -> live.currentProgramText.length() > 0 && live.epgAdapter.getItemCount() > 0));
        assertTrue(live.nextProgramText.length() > 0);
    }

    /**
     * The EPG button opens the full guide of the playing channel, filled from
     * get_simple_data_table.
     */
    @Test
    public void fullEpg() throws Exception {
        XCLiveActivity live = open(3);
        live.findViewById(ViewIds.image_epg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullEpgDlgFragment epg = (FullEpgDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_full_epg");
        // The full guide fills only after get_simple_data_table answers, so the test waits for
        // rows rather than checking at once.
        assertTrue(waitFor(() -> epg.epgAdapter.getItemCount() > 0));
    }

    /**
     * Once the stream's tracks are known, the audio and subtitle buttons list them by language
     * with "None" last, and a pick pins that track in the player.
     */
    @Test
    public void audioAndSubtitleTracks() throws Exception {
        XCLiveActivity live = open(3);
        // Track info is known only once the stream has been prepared, so the test waits for it
        // before opening any track dialog.
        assertTrue(waitFor(() -> live.trackSelector.getCurrentMappedTrackInfo() != null));
        MappingTrackSelector.MappedTrackInfo info = live.trackSelector.getCurrentMappedTrackInfo();
        // Finds the first audio renderer and the first text renderer by type. Each index stays -1
        // if the stream has no renderer of that kind.
        int audio = -1, text = -1;
        for (int r = 0; r < info.getRendererCount(); r++) {
            if (info.getRendererType(r) == C.TRACK_TYPE_AUDIO && audio < 0) audio = r;
            if (info.getRendererType(r) == C.TRACK_TYPE_TEXT && text < 0) text = r;
        }

        live.findViewById(ViewIds.image_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioTrackDlgFragment audioDialog = (AudioTrackDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_audio");
        // The dialog lists tracks by language name, with "None" always last.
        assertEquals(Arrays.asList("German", "None"), audioDialog.tracks);
        XCHomeActivityTest.clickRow(audioDialog.tracksRecycler, "German");
        // Picking German should leave a selection override on the audio renderer's track groups.
        assertTrue(live.trackSelector.getParameters().hasSelectionOverride(audio, info.getTrackGroups(audio)));

        live.findViewById(ViewIds.image_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubtitleTrackDlgFragment subtitleDialog = (SubtitleTrackDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_subtitle");
        assertEquals(Arrays.asList("English", "None"), subtitleDialog.tracks);
        XCHomeActivityTest.clickRow(subtitleDialog.tracksList, "English");
        // subtitleIndex follows the row picked: English is row 0, and "None" is row 1.
        assertEquals(0, live.subtitleIndex);
        assertTrue(live.trackSelector.getParameters().hasSelectionOverride(text, info.getTrackGroups(text)));
        live.findViewById(ViewIds.image_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        subtitleDialog = (SubtitleTrackDlgFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_subtitle");
        // A new dialog is fetched because the earlier one closed after its pick.
        XCHomeActivityTest.clickRow(subtitleDialog.tracksList, "None");
        assertEquals(1, live.subtitleIndex);
        // Choosing None removes the text override again.
        assertFalse(live.trackSelector.getParameters().hasSelectionOverride(text, info.getTrackGroups(text)));
    }

    /** A subtitle dialog recreated with its screen closes, as its tracks and listener are gone. */
    @Test
    public void subtitleDialogClosesWhenRecreated() throws Exception {
        ActivityController<XCLiveActivity> controller = Robolectric.buildActivity(XCLiveActivity.class, new Intent().putExtra("category_pos", 3)).setup();
        assertTrue(waitFor(() -> controller.get().trackSelector.getCurrentMappedTrackInfo() != null));
        controller.get().findViewById(ViewIds.image_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity restores the subtitle dialog, which should close itself because
        // its tracks and listener do not survive the recreation.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_subtitle"));
    }

    /**
     * Without text tracks the subtitle button says so; a stream that fails opens the play-error
     * dialog, whose play-next button plays the next channel.
     */
    @Test
    public void subtitlesAndPlayError() throws Exception {
        // Gives News One stream id 999, so the first channel of category 3 points at a stream that
        // fails to play.
        RealmRepository.getInstance().realm.executeTransaction(r -> r.where(EPGChannel.class).equalTo("name", "News One").findFirst().setStream_id("999"));
        XCLiveActivity live = open(3);
        live.findViewById(ViewIds.image_subtitle).performClick();
        // The failing stream never reports text tracks, so the subtitle button only shows the
        // no-subtitle toast.
        assertEquals(live.words.getNo_subtitle(), ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("fragment_error") != null));
        // btn_cancel is the play-next button of the play-error dialog. It moves to index 1 and
        // stream 102.
        live.getSupportFragmentManager().findFragmentByTag("fragment_error").getView().findViewById(ViewIds.btn_cancel).performClick();
        assertEquals(1, live.channelIndex);
        assertEquals(base + "/live/demo/demo/102.ts", playing(live));
    }
}
