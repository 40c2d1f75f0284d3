package com.welvonor.vu.player.player.stalker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSearchActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import stubs.PortalStandIn;
import unnamed.DeviceHelper;
import unnamed.PlaylistItem;

@RunWith(RobolectricTestRunner.class)
public class StalkerHomeActivityTest {
    static {
        try {
            HttpServer server = PortalStandIn.start(0);
            System.setProperty("tmdb.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/tmdb/");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    StalkerHomeActivity activity;

    @Before
    public void setUp() {
        DeviceHelper preferences = new DeviceHelper(RuntimeEnvironment.getApplication());
        preferences.setLiveCategories(Collections.singletonList(new CategoryModel("1", "News")));
        preferences.setRecentMovies(new Gson().fromJson("[{id:'201',name:'Fast Road',category_id:'10',time:'95',year:'2019-04-12',director:'C. Dunn',description:'local',tmdb_id:'9201'}]",
                new TypeToken<List<com.welvonor.vu.player.player.stalker.model.Movie>>() {}.getType()));
        activity = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
    }

    private Intent tile(String key) {
        for (int i = 0; i < activity.homeItems.size(); i++) {
            if (((PlaylistItem) activity.homeItems.get(i)).key.equals(key)) {
                activity.homeGrid.setSelectedPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                activity.homeGrid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void movieDetailsComeFromTmdbAndTilesOpenTheirScreens() throws Exception {
        for (int i = 0; i < 50 && activity.txt_description.getText().toString().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Two couriers race across the country.", activity.txt_description.getText().toString());
        assertEquals("Fast Road", activity.txt_name.getText().toString());
        assertEquals(XCSearchActivity.class.getName(), tile("search").getComponent().getClassName());
        tile("exit");
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void liveTileOpensThePortalPlayer() {
        Intent live = tile("live");
        StalkerLiveActivity player = Robolectric.buildActivity(StalkerLiveActivity.class, live).setup().get();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.playerView.getResizeMode());
    }
}
