/*
 * Exercises the MAC portal login on LoginActivity against a PortalStandIn server that is started
 * for each login call. The login helper sets the server URL, calls mac_login with the portal's
 * /stalker_portal/c/ address and a MAC, and polls the looper until an activity starts or a toast
 * shows, stopping the server before it returns. The other two tests call ChannelResponseCallback
 * or StalkerResponseCallback by hand with built responses and check the Realm rows or the toast
 * that each step leaves.
 */
package com.welvonor.vu.player.player.parent.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;
import com.welvonor.vu.player.player.stalker.model.ChannelResponse;
import com.welvonor.vu.player.player.stalker.model.ProfileResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import retrofit2.Response;
import stubs.PortalStandIn;
import unnamed.ChannelResponseCallback;
import unnamed.FavoriteTransaction;
import unnamed.RealmRepository;
import unnamed.StalkerResponseCallback;

/** The MAC portal chain of BaseActivity, hosted by LoginActivity whose doNextTask opens the home. */
@RunWith(RobolectricTestRunner.class)
public class PortalLoginTest {

    private Intent login(LoginActivity activity, String mac) throws Exception {
        HttpServer server = PortalStandIn.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity.preferenceHelper.setServerUrl(base);
        activity.mac_login(base + "/stalker_portal/c/", mac);
        Intent next = null;
        // Up to 100 rounds of 100 ms of real sleep followed by a looper idle, ending early on a
        // started activity or on any toast.
        for (int i = 0; i < 100 && next == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Stopping the server on each call means the next login gets a new server on a new free
        // port.
        server.stop(0);
        return next;
    }

    @Test
    public void knownMacLoadsThePortalAndOpensItsHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = login(activity, "00:1A:79:00:00:01");
        assertEquals(StalkerHomeActivity.class.getName(), next.getComponent().getClassName());
        // Channels in Realm and live categories in the settings show that the portal's content was
        // loaded, not only the login.
        assertTrue(RealmRepository.getInstance().realm.where(EPGChannel.class).findAll().size() > 0);
        assertTrue(activity.preferenceHelper.getLiveCategories().size() > 0);
        // A favourite stays one through the next sync.
        Realm realm = RealmRepository.getInstance().realm;
        String name = realm.where(EPGChannel.class).findAll().get(0).getName();
        realm.executeTransaction(new FavoriteTransaction(name, true));
        // A second login over the same Realm syncs the channels again, and the favourite marked by
        // name must come through it.
        login(activity, "00:1A:79:00:00:01");
        assertEquals(name, realm.where(EPGChannel.class).equalTo("is_favorite", true).findFirst().getName());
    }

    /** A channel of a load.php page with an empty number is stored with number 0, beside the rest. */
    @Test
    public void channelWithoutNumberIsStored() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.setStop(true);
        // One page with total_items 2, whose first channel has an empty number string.
        ChannelResponse page = new Gson().fromJson("{js:{total_items:2,data:[{id:'901',name:'Blank',number:''},{id:'902',name:'Two',number:'2'}]}}", ChannelResponse.class);
        // Called directly with page 1 and two text arguments; the stored numbers show that the
        // empty number became 0 while "2" became 2.
        new ChannelResponseCallback(activity, 1, "T", "*").onResponse(null, Response.success(page));
        Realm realm = RealmRepository.getInstance().realm;
        assertEquals(0, realm.where(EPGChannel.class).equalTo("stream_id", "901").findFirst().getNum());
        assertEquals(2, realm.where(EPGChannel.class).equalTo("stream_id", "902").findFirst().getNum());
    }

    @Test
    public void noMacOrNullProfileIdEndsTheChain() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A missing MAC gets no token: doNextTask(false), which tells the login was refused.
        assertNull(login(activity, ""));
        assertEquals(activity.wordModels.getUser_incorrect(), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A profile whose id is the text "null" ends both profile steps the same way.
        ProfileResponse profile = new Gson().fromJson("{js:{id:'null'}}", ProfileResponse.class);
        // The id is the text null, not a JSON null, and it arrives in a successful response.
        new StalkerResponseCallback(activity, "T", 2).onResponse(null, Response.success(profile));
        assertEquals(activity.wordModels.getUser_incorrect(), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new StalkerResponseCallback(activity, "T", 10).onResponse(null, Response.success(profile));
        assertEquals(activity.wordModels.getUser_incorrect(), ShadowToast.getTextOfLatestToast());
        // None of the three refusals started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
