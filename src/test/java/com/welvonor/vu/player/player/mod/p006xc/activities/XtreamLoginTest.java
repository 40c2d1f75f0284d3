/*
 * Tests XCLiveActivity and XCMovieActivity after a login typed into LoginActivity against the
 * server that XtreamStandInTest starts for the class. The @Before step wipes Realm, types the
 * server address without its scheme along with ana and pw1, and waits until the login starts its
 * next activity. This puts the stored account and channels in place before each test builds a
 * screen.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvonor.vu.player.player.parent.apps.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import unnamed.RealmRepository;
import unnamed.ViewIds;

/** The live and movie screens after a typed login of ana/pw1 to the Xtream stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XtreamLoginTest extends XtreamStandInTest {

    @Before
    public void typedLogin() throws Exception {
        RealmRepository.getInstance().realm.executeTransaction(Realm::deleteAll);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only host and port are typed, but the stream URLs asserted below still start with the
        // full http base.
        login.et_server.setText(base.replace("http://", ""));
        login.et_username.setText("ana");
        login.et_password.setText("pw1");
        login.findViewById(ViewIds.btn_login).performClick();
        assertTrue(waitFor(() -> shadowOf(login).getNextStartedActivity() != null));
    }

    XCLiveActivity openLive() {
        return Robolectric.buildActivity(XCLiveActivity.class, new Intent().putExtra("category_pos", -1)).setup().get();
    }

    /** The first channel plays from base/live/user/pass/ID.ts, and its tracks load. */
    @Test
    public void liveChannelPlays() throws Exception {
        XCLiveActivity live = openLive();
        assertEquals(base + "/live/ana/pw1/101.ts", live.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Tracks load asynchronously, so waitFor runs the looper until the track selector has
        // mapped track info, and fails after its ten second limit.
        assertTrue(waitFor(() -> live.trackSelector.getCurrentMappedTrackInfo() != null));
    }

    /** The adult-named live category "Adult" and VOD category "Late XXX" ask the PIN. */
    @Test
    public void adultCategoriesAskThePin() {
        XCLiveActivity live = openLive();
        XCHomeActivityTest.clickRow(live.categoryList, "Adult");
        idle();
        // The PIN dialog is found under the fragment_lock tag.
        assertNotNull(live.getSupportFragmentManager().findFragmentByTag("fragment_lock"));
        XCMovieActivity movies = Robolectric.buildActivity(XCMovieActivity.class).setup().get();
        // Position 5 of the movie category grid is the Late XXX category, and clicking it must
        // open the same fragment_lock dialog.
        click(movies.categoryGrid, 5);
        assertNotNull(movies.getSupportFragmentManager().findFragmentByTag("fragment_lock"));
    }
}
