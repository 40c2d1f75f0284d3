/*
 * Checks the Xtream home screen after a login that leaves categories, channels and movies in
 * Realm. The tests build XCHomeActivity, then read its menu, movie row, dialogs and started
 * intents. The login helper and clickRow are shared with XCLiveActivityTest. The login's expiry
 * time, in seconds, picks which dialog appears: one day ahead gives the expiration warning, two
 * days past gives the expired dialog. In the favourites test, the home screen's start-for-result
 * is replayed into a live screen built by hand. Its result is then fed back to the home screen,
 * which must pick up the favourite from Realm.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PlaylistItem;
import unnamed.RealmRepository;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class XCHomeActivityTest extends XtreamStandInTest {

    /**
     * Returns the current Unix time in seconds shifted by n days, computed in long. For example,
     * days(1) is now plus 86400 and days(-2) is now minus 172800. Tests pass it as the login's
     * exp_date.
     */
    static long days(int n) {
        return System.currentTimeMillis() / 1000 + n * 86400L;
    }

    /**
     * The menu follows the loaded categories, the last movie's details come from get_vod_info, the
     * account button opens its dialog, Live opens the live screen, and an account expiring within
     * two days shows the warning with its message while an expired one shows the expired dialog.
     */
    @Test
    public void homeShowsMenuLastMovieAccountAndExpiry() throws Exception {
        // An expiry one day ahead falls inside the two-day window, so the expiration warning
        // should show and the expired dialog should not.
        XCLiveActivityTest.login(context, base, days(1));
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        // Collects the keys of the menu items in order, so the assert checks both which entries
        // exist and their sequence.
        List<String> keys = new ArrayList<>();
        for (PlaylistItem item : home.homeMenuList) keys.add(item.key);
        assertEquals(Arrays.asList("live", "vod", "catch_up", "search", "change_playlist", "exit"), keys);
        assertEquals(3, home.homeMovies.size());
        // The name shown comes from the first of the three loaded movies.
        assertEquals(home.homeMovies.get(0).getName(), home.txt_name.getText().toString());
        // The description arrives only after get_vod_info answers, so the test waits for it rather
        // than reading it at once.
        assertTrue(waitFor(() -> home.txt_description.length() > 0));
        // No channel is a favourite right after login, so the channel row stays hidden.
        assertEquals(View.GONE, home.recycler_channels.getVisibility());
        FragmentManager fm = home.getSupportFragmentManager();
        DialogFragment warning = (DialogFragment) fm.findFragmentByTag("fragment_expiration_warning");
        assertTrue(((TextView) warning.getDialog().findViewById(ViewIds.txt_message)).length() > 0);
        assertNull(fm.findFragmentByTag("fragment_playlist_expired"));

        home.btn_account.performClick();
        // Runs the main looper so the dialog's fragment transaction commits before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag("fragment_account"));

        // Finds the menu row by its visible label from wordModels, so a change to that word
        // changes the row clicked.
        clickRow(home.recycler_home, home.wordModels.getLive_tv());
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(XCLiveActivity.class.getName(), live.getComponent().getClassName());
        // Opening Live from the menu sends category_pos -1. The default of 0 means a missing extra
        // would fail this assert.
        assertEquals(-1, live.getIntExtra("category_pos", 0));

        // Logs in again with an expiry two days past and builds a new home screen against that
        // state.
        XCLiveActivityTest.login(context, base, days(-2));
        XCHomeActivity expired = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        assertNotNull(expired.getSupportFragmentManager().findFragmentByTag("fragment_playlist_expired"));
        assertNull(expired.getSupportFragmentManager().findFragmentByTag("fragment_expiration_warning"));
    }

    /**
     * A channel made favourite on the live screen shows in the home grid once the live screen
     * returns its "live" result.
     */
    @Test
    public void favouriteFromLiveScreenShowsOnHome() throws Exception {
        XCLiveActivityTest.login(context, base, days(300));
        // login empties Realm before inserting, so the home screen starts with no favourite
        // channels.
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        assertEquals(0, home.homeChannels.size());
        clickRow(home.recycler_home, home.wordModels.getLive_tv());
        // The Live row starts the live screen for a result; this intent is reused both to build
        // that screen and to return its result.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;

        // Builds the live screen from a copy of the request, as the home screen would have
        // launched it.
        XCLiveActivity live = Robolectric.buildActivity(XCLiveActivity.class, new Intent(request)).setup().get();
        String name = live.channelName;
        live.findViewById(ViewIds.image_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms that the favourite flag reached Realm before the home screen is asked to
        // reload.
        assertTrue(((EPGChannel) RealmRepository.getInstance().realm.where(EPGChannel.class).equalTo("name", name).findFirst()).isIs_favorite());

        // Delivers the result with type "live". Per the test's doc comment, that result is what
        // makes the home screen show the favourite.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("type", "live"));
        // Lets the reload posted by the result finish before the grid is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.homeChannels.size());
        assertEquals(name, ((EPGChannel) home.homeChannels.get(0)).getName());
        assertEquals(View.VISIBLE, home.recycler_channels.getVisibility());
    }

    /**
     * Clicks the row in a list whose txt_name text equals the given text exactly. Only children
     * already attached to the list are searched, so the row must be laid out. Rows without a
     * txt_name view are skipped. Throws an AssertionError naming the text when no row matches.
     */
    static void clickRow(android.view.ViewGroup list, String text) {
        // Runs pending main-looper work first, so rows from a just-changed adapter are bound
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.txt_name);
            if (name != null && text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
