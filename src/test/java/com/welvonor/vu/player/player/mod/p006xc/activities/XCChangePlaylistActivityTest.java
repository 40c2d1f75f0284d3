package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.XtreamStandIn;
import unnamed.DeviceHelper;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class XCChangePlaylistActivityTest {

    @Test
    public void pickLoadsThePlaylistThenOpensHome() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get.php?username=demo&password=demo&type=m3u_plus";
        new DeviceHelper(RuntimeEnvironment.getApplication()).saveAppInfoModel(new Gson().fromJson(
                "{urls:[{name:'Home',url:'" + url + "'}]}", AppInfoModel.class));
        XCChangePlaylistActivity activity = Robolectric.buildActivity(XCChangePlaylistActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_category);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("xc", activity.preferenceHelper.getPlaylistType());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(XCHomeActivity.class.getName(), next.getComponent().getClassName());
        server.stop(0);
    }
}
