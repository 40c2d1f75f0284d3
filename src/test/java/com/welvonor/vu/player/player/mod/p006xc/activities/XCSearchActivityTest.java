/*
 * Tests the global search screen against a small Realm data set: two channels, one movie and one
 * series, all named with "News". setUp builds XCSearchActivity after the data is in place. search
 * types a query and runs the main looper so the filtered sections are shown. open clicks a
 * section's first row and returns the intent started from it. The second test adds a category id
 * to the static CategoryFilters.liveCategoryIds set for its duration to check that channels of
 * that category are left out.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CategoryFilters;
import unnamed.RealmRepository;

@RunWith(RobolectricTestRunner.class)
public class XCSearchActivityTest {
    /**
     * Built anew in each setUp, after Realm has been filled, so the screen only ever sees this
     * data set.
     */
    XCSearchActivity activity;

    @Before
    public void setUp() {
        Gson gson = new Gson();
        // Every name contains "News", so one query reaches all three sections. Late News is in
        // category 4, which the exclusion test uses.
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(gson.fromJson("{num:1,name:'News One',category_id:'1',stream_id:'1'}", EPGChannel.class));
            r.insert(gson.fromJson("{num:2,name:'Late News',category_id:'4',stream_id:'2'}", EPGChannel.class));
            r.insert(gson.fromJson("{name:'News Movie',category_id:'10',stream_id:'5'}", MovieModel.class));
            r.insert(gson.fromJson("{name:'News Series',category_id:'20',series_id:'7'}", SeriesModel.class));
        });
        activity = Robolectric.buildActivity(XCSearchActivity.class).setup().get();
    }

    /**
     * Clicks the first row of the list and returns the intent it started. The list must already be
     * laid out with position 0 bound, or findViewHolderForAdapterPosition returns null.
     */
    private Intent open(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Filtering runs through the main looper, so the query only takes effect after idle().
     */
    private void search(String query) {
        activity.searchField.setText(query);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultsOpenChannelMovieAndSeries() {
        // An empty query shows no section.
        assertEquals(View.GONE, activity.channelList.getVisibility());
        assertEquals(View.GONE, activity.movieHeader.getVisibility());
        // "NEWS" in capitals still finds the seeded names, so matching ignores case.
        search("NEWS");
        assertEquals(XCLiveActivity.class.getName(), open(activity.channelList).getComponent().getClassName());
        Intent movie = open(activity.movieList);
        assertEquals(XCMovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        // The movie screen receives the movie's stream_id, and the series click carries series_id
        // "7".
        assertEquals("5", movie.getStringExtra("stream_id"));
        assertEquals("7", open(activity.seriesList).getStringExtra("series_id"));
    }

    @Test
    public void channelsOfTheExcludedCategoryAreLeftOut() {
        // liveCategoryIds is static, so "4" is removed in finally even if an assert fails.
        // Otherwise, later tests would also lose category 4.
        CategoryFilters.liveCategoryIds.add("4");
        try {
            search("news");
            // Only News One remains, because Late News is in category 4.
            assertEquals(1, activity.channelResults.size());
            assertEquals("News One", ((EPGChannel) activity.channelResults.get(0)).getName());
        } finally {
            CategoryFilters.liveCategoryIds.clear();
        }
    }
}
