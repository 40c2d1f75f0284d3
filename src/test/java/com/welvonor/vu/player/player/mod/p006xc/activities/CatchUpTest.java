/*
 * Drives the catch-up screens under Robolectric over a freshly seeded Realm and the demo login. It
 * covers the archive category list, the day tabs of one channel's EPG, the live screen's catch-up
 * entry and the player's retry limit. setUp stores four channels, and only two of them have an
 * archive. That flag is what filters categories and channel lists, so the expected counts follow
 * from it. The last test builds archive URLs, checks them over HTTP, and checks how programmes are
 * grouped into days, including with a shifted time offset.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;


import com.google.android.exoplayer2.PlaybackException;
import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.fragment.XCCatchUpDetailFragment;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchupModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import unnamed.CatchUpPlayerListener;
import unnamed.DeviceHelper;
import unnamed.RealmRepository;
import unnamed.TaggedWrapper;

@RunWith(RobolectricTestRunner.class)
public class CatchUpTest extends XtreamStandInTest {

    @Before
    public void setUp() {
        // demoLogin returns the settings helper; the three live categories set on it are the ones
        // the category screen filters.
        DeviceHelper helper = demoLogin(context);
        helper.setLiveCategories(Arrays.asList(new CategoryModel("1", "News"), new CategoryModel("2", "Sports"), new CategoryModel("3", "Kids")));
        Gson gson = new Gson();
        // deleteAll first empties Realm, so rows left by an earlier test cannot change the counts
        // below.
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.deleteAll();
            // tv_archive 1 marks News One and Kids Fun as archived; World Report and Goal TV have
            // 0, which is why Sports drops out and News lists a single channel.
            r.insert(gson.fromJson("{num:1,name:'News One',category_id:'1',category_name:'News',stream_id:'101',tv_archive:1}", EPGChannel.class));
            r.insert(gson.fromJson("{num:2,name:'World Report',category_id:'1',category_name:'News',stream_id:'102',tv_archive:0}", EPGChannel.class));
            r.insert(gson.fromJson("{num:3,name:'Goal TV',category_id:'2',category_name:'Sports',stream_id:'104',tv_archive:0}", EPGChannel.class));
            r.insert(gson.fromJson("{num:4,name:'Kids Fun',category_id:'3',category_name:'Kids',stream_id:'105',tv_archive:1}", EPGChannel.class));
        });
    }

    /**
     * Returns the index of the first programme whose has_archive is 1, or -1 when no programme has
     * one.
     */
    static int firstArchived(List programmes) {
        for (int i = 0; i < programmes.size(); i++) {
            if (((CatchUpEpg) programmes.get(i)).getHas_archive() == 1) return i;
        }
        return -1;
    }

    @Test
    public void categoriesWithArchiveChannelsOpenTheChannelsEpg() {
        // setup takes the activity through create, start and resume, so the lists are bound before
        // the first assertion.
        XCCatchUpCategoryActivity activity = Robolectric.buildActivity(XCCatchUpCategoryActivity.class).setup().get();
        // Sports has no channel with an archive.
        assertEquals(2, activity.categories.size());
        // Clicking News swaps the list's adapter for searchAdapter, which holds only News One
        // because World Report has no archive.
        click(activity.categoryList, 0);
        assertSame(activity.searchAdapter, activity.categoryList.getAdapter());
        assertEquals(1, activity.searchAdapter.getItemCount());
        // Position 0 is now News One, so the started detail intent carries stream id 101.
        click(activity.categoryList, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(XCCatchUpDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("stream_id", 0));
        // Back returns to the categories instead of leaving.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The category adapter returns on the same list view rather than a new one.
        assertSame(activity.categoryAdapter, activity.categoryList.getAdapter());
    }

    @Test
    public void pastProgrammePlaysItsArchiveAndRetriesThreeTimes() throws Exception {
        // stream_id is an int extra here, matching the getIntExtra read in the category test.
        Intent intent = new Intent(context, XCCatchUpDetailActivity.class).putExtra("stream_id", 101);
        XCCatchUpDetailActivity activity = Robolectric.buildActivity(XCCatchUpDetailActivity.class, intent).setup().get();
        // Day tabs are filled asynchronously, so the tab count is checked only after tabFragments
        // is non-empty.
        assertTrue(waitFor(() -> !activity.tabFragments.isEmpty()));
        // Three archive days, today and tomorrow, one tab each.
        assertTrue(activity.tabLayout.getTabCount() >= 4);
        // Selecting page 0 and idling the main looper lets the pager create and bind the first
        // day's fragment before its list is read.
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        XCCatchUpDetailFragment day = (XCCatchUpDetailFragment) activity.tabFragments.get(0);
        // The clicked index is the first archived programme of that day, since only those have a
        // playable archive URL.
        int k = firstArchived(day.epgList);
        click(day.epgGrid, k);
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The expected URL is built by the programme itself from the base, the demo credentials
        // and stream 101, so this checks that the click forwards that exact string.
        String url = ((CatchUpEpg) day.epgList.get(k)).getUrl(base, "demo", "demo", "101");
        assertEquals(url, play.getStringExtra("stream_url"));

        // Only created: the player's own (asynchronous) errors stay queued on the main looper.
        XCCatchUpPlayerActivity player = Robolectric.buildActivity(XCCatchUpPlayerActivity.class, play).create().get();
        // Creating the player is enough for it to take the catch-up URL as its current media item.
        assertEquals(url, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The listener is built directly on the activity so errors can be fed synchronously
        // instead of coming from real playback.
        CatchUpPlayerListener listener = new CatchUpPlayerListener(player);
        PlaybackException error = new PlaybackException("io", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        // Each of the first three failures is a retry and leaves the player in place.
        for (int i = 0; i < 3; i++) {
            listener.onPlayerError(error);
            assertNotNull(player.player);
        }
        // A fourth failure exceeds the three retries: the player is released to null and the error
        // fragment is added.
        listener.onPlayerError(error);
        // The error fragment is committed asynchronously; executing pending transactions lets
        // findFragmentByTag see it.
        player.getSupportFragmentManager().executePendingTransactions();
        assertNull(player.player);
        assertNotNull(player.getSupportFragmentManager().findFragmentByTag("fragment_error"));
    }

    @Test
    public void liveChannelCatchUpListsDaysAndPlaysAProgramme() throws Exception {
        // category_pos 0 opens the live screen on its first category, whose channel the catch-up
        // click hands on, as the appKey check shows.
        XCLiveActivity live = Robolectric.buildActivity(XCLiveActivity.class, new Intent().putExtra("category_pos", 0)).setup().get();
        // The live screen keeps its catch-up button hidden; its click handler still opens the screen.
        assertEquals(View.GONE, live.catchUpButton.getVisibility());
        live.onClick(live.catchUpButton);
        // The click leaves the channel name in the static PurpleApp.appKey before the catch-up
        // screen starts.
        assertEquals("News One", PurpleApp.appKey);
        // The intent the live screen started is replayed into a real catch-up activity, so that
        // screen runs with exactly the extras it was sent.
        XCCatchUpActivity activity = Robolectric.buildActivity(XCCatchUpActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        // dateEntries stays null until the programme days have loaded.
        assertTrue(waitFor(() -> activity.dateEntries != null));
        assertTrue(activity.channelName.getText().toString().endsWith("News One"));
        int day = activity.dateAdapter.selectedPosition;
        // assertSame proves programs is the selected day's own list, not a copy, so the clicked
        // index refers to that day's events.
        assertSame(((CatchupModel) activity.dateEntries.get(day)).getEpgEvents(), activity.programs);
        int k = firstArchived(activity.programs);
        click(activity.epgList, k);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(((CatchUpEpg) activity.programs.get(k)).getUrl(base, "demo", "demo", "101"), play.getStringExtra("stream_url"));
    }

    @Test
    public void archiveUrlIsServedAndDaysSplitAtMidnight() throws Exception {
        // The span is 5400 seconds, which appears in the URL as 90 minutes; the 22:00 start
        // appears as 22-00 after the day.
        CatchUpEpg epg = new CatchUpEpg();
        epg.setStart("2026-12-14 22:00:00");
        epg.setStart_timestamp(1000000);
        epg.setStop_timestamp(1000000 + 5400);
        // The base is passed with a trailing slash, yet the expected URL has a single slash before
        // timeshift.
        assertEquals(base + "/timeshift/demo/demo/90/2026-12-14:22-00/101.ts", epg.getUrl(base + "/", "demo", "demo", "101"));
        // status reports the real HTTP response: 200 for stream 101, which has an archive.
        assertEquals(200, status(epg.getUrl(base, "demo", "demo", "101")));
        // A channel without an archive has no timeshift stream.
        assertEquals(404, status(epg.getUrl(base, "demo", "demo", "102")));

        CatchUpEpg late = new CatchUpEpg();
        late.setStart("2026-12-14 23:30:00");
        CatchUpEpg next = new CatchUpEpg();
        next.setStart("2026-12-15 00:30:00");
        // Programmes are grouped by the calendar day of their start: 22:00 and 23:30 share the
        // first day, and 00:30 opens the second, which is named after that day.
        List days = TaggedWrapper.groupByDay(Arrays.asList(epg, late, next));
        assertEquals(2, days.size());
        assertEquals(Arrays.asList(epg, late), ((CatchupModel) days.get(0)).getEpgEvents());
        assertEquals("Dec 15", ((CatchupModel) days.get(1)).getName());
        // The time offset moves a programme into the next day.
        long offset = PurpleApp.startMillis;
        // 3600000 ms is one hour: 23:30 becomes 00:30 and joins the next day, while 22:00 becomes
        // 23:00 and stays.
        PurpleApp.startMillis = 3600000L;
        try {
            days = TaggedWrapper.groupByDay(Arrays.asList(epg, late, next));
            assertEquals(Arrays.asList(late, next), ((CatchupModel) days.get(1)).getEpgEvents());
        } finally {
            PurpleApp.startMillis = offset;
        }
    }

    /**
     * Returns the HTTP status code. HttpURLConnection reports a 404 through getResponseCode
     * without throwing, and the connection is closed on every path.
     */
    static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
