/*
 * Finishes three Retrofit calls and one dialog refresh for the screen passed as target, branching
 * on kind in each callback. For the catch-up kinds, onResponse flattens the body into a list and
 * groupByDay splits it into CatchupModel days. Those days then feed either a date list with a
 * programme list or a tab pager with one fragment per day, and an empty result ends in the same
 * no-EPG state as a failed call.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpDetailActivity;
import com.welvonor.vu.player.player.mod.p006xc.fragment.XCCatchUpDetailFragment;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpgResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchupModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.dialogfragment.SubtitleSettingDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.TMDBResponse;
import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback chosen by kind: 14 the movie details of StalkerHomeActivity, 16 the colour picker of SubtitleSettingDlgFragment (target), 28 the
 * catch-up EPG of XCCatchUpActivity and 29 that of XCCatchUpDetailActivity, both grouped by day.
 */
public final class TaggedWrapper implements Callback {
    /**
     * onResponse and onFailure test only 14 and 28, so every other kind, 16 included, takes the
     * XCCatchUpDetailActivity path in them.
     */
    public final int kind;
    /**
     * Every use casts target without a check, so its type must match kind.
     */
    public final Object target;

    public TaggedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16: shows the stored subtitle colours on the settings dialog's swatches.
     */
    public void refreshColors() {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on a colour it doesn't know, so both stored values must parse.
        SubtitleSettingDlgFragment settings = (SubtitleSettingDlgFragment) target;
        settings.textColorImage.setBackgroundColor(Color.parseColor(settings.subtitlePrefs.getTextColor()));
        settings.bgColorImage.setBackgroundColor(Color.parseColor(settings.subtitlePrefs.getBackgroundColor()));
    }

    /**
     * Kind 14: the TMDB details of the portal home's movie; without them the fields come from the
     * portal's own movie data.
     */
    public static void showMovieDetails(StalkerHomeActivity home, TMDBResponse details) {
        // Retrofit gives a null body for an unsuccessful status, so that case falls back to the
        // portal data, just as onFailure does.
        if (details == null) {
            home.showMovieDetails();
            return;
        }
        home.txt_duration.setText(ActivityHelper.formatDuration(details.getRuntime()));
        // Without a usable release date, txt_year is not touched and keeps its earlier text.
        if (details.getRelease_date() != null && !details.getRelease_date().isEmpty()) {
            home.txt_year.setText("-  " + ActivityHelper.reformatDate("yyyy-MM-dd", "yyyy", details.getRelease_date()));
        }
        // The genre comes from the portal category of selectedMovie, not from TMDB, so
        // selectedMovie must be set when the response arrives.
        home.txt_genre.setText("-  " + StalkerHomeActivity.getCategoryName(home.selectedMovie.getCategory_id()));
        home.txt_description.setText(details.getOverview());
        com.bumptech.glide.Glide.with(home).load(details.getBackdrop_path()).into(home.image_movie);
    }

    /**
     * Splits programmes into days, in their order. The day of a programme is its start shifted by
     * PurpleApp.startMillis; name is "MMM d" and dayofweek "EEEE" of that day.
     */
    public static ArrayList groupByDay(List listings) {
        ArrayList days = new ArrayList();
        String key = null;
        // key starts as null, so the first programme always opens a day and day is never used
        // while it is null; empty listings give an empty list.
        CatchupModel day = null;
        for (Object o : listings) {
            CatchUpEpg epg = (CatchUpEpg) o;
            // The shift is applied before formatting, so with startMillis at 3,600,000 (one hour)
            // a programme starting at 23:30 counts toward the next day.
            long start = ActivityHelper.parseDate(epg.getStart()).getTime() + PurpleApp.startMillis;
            String current = ActivityHelper.formatDate("yyyy-MM-dd", start);
            // Only neighbouring programmes are merged: starts on days A, A, B, A give three
            // groups, A, B and then A again, so listings must already be in time order.
            if (!current.equals(key)) {
                key = current;
                day = new CatchupModel();
                day.setName(ActivityHelper.formatDate("MMM d", start));
                day.setDayofweek(ActivityHelper.formatDate("EEEE", start));
                day.setEpgEvents(new ArrayList<>());
                days.add(day);
            }
            day.getEpgEvents().add(epg);
        }
        return days;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 14) {
            showMovieDetails((StalkerHomeActivity) target, (TMDBResponse) response.body());
            return;
        }
        // A null body becomes an empty list, which groupByDay turns into no days, so both catch-up
        // screens reach their empty handling instead.
        List listings = response.body() == null ? new ArrayList() : ((CatchUpEpgResponse) response.body()).getEpg_listings();
        if (kind == 28) {
            XCCatchUpActivity activity = (XCCatchUpActivity) target;
            activity.progressBar.setVisibility(View.GONE);
            activity.dates = listings;
            activity.dateEntries = groupByDay(listings);
            if (activity.dateEntries.isEmpty()) {
                // onFailure is reused with a null Throwable, which it never reads, to hide the
                // progress bar and show the no-EPG toast.
                onFailure(call, null);
                return;
            }
            // The last day with a programme on archive is picked, else the first day.
            int pick = 0;
            // Scanning every day keeps the latest match. With three days and archived programmes
            // on days 0 and 1, pick ends at 1; with none archived it stays 0.
            for (int i = 0; i < activity.dateEntries.size(); i++) {
                for (CatchUpEpg epg : ((CatchupModel) activity.dateEntries.get(i)).getEpgEvents()) {
                    if (epg.getHas_archive() == 1) pick = i;
                }
            }
            activity.dateAdapter.items = activity.dateEntries;
            activity.dateAdapter.setSelectedPosition(pick);
            activity.programs = ((CatchupModel) activity.dateEntries.get(pick)).getEpgEvents();
            activity.epgAdapter.items = activity.programs;
            activity.epgAdapter.notifyDataSetChanged();
            activity.dateAdapter.notifyDataSetChanged();
            activity.dateList.setSelectedPosition(pick);
            activity.dateList.requestFocus();
            return;
        }
        XCCatchUpDetailActivity activity = (XCCatchUpDetailActivity) target;
        activity.progressBar.setVisibility(View.GONE);
        activity.items = listings;
        ArrayList days = groupByDay(listings);
        if (days.isEmpty()) {
            activity.noEpgText.setVisibility(View.VISIBLE);
            return;
        }
        // today starts at the last day and moves to the last day that holds a now-playing
        // programme; with four days and that programme on day 2, the pager opens at index 2.
        int today = days.size() - 1;
        for (int i = 0; i < days.size(); i++) {
            CatchupModel day = (CatchupModel) days.get(i);
            XCCatchUpDetailFragment fragment = new XCCatchUpDetailFragment();
            fragment.context = activity;
            fragment.epgList = day.getEpgEvents();
            // tabFragments and tabTitles are appended to together and never cleared here, so they
            // must be empty on entry; tab i then pairs with fragment i.
            activity.tabFragments.add(fragment);
            activity.tabTitles.add(day.getDayofweek() + "\n" + day.getName());
            for (CatchUpEpg epg : day.getEpgEvents()) {
                if (epg.getNow_playing() == 1) today = i;
            }
        }
        // The adapter is built after every tab exists, setupWithViewPager then takes the tab
        // titles from it, and setCurrentItem comes last so that the chosen day's tab is shown.
        activity.pagerAdapter = new EpgPagerAdapter(activity.getSupportFragmentManager(), activity.tabFragments, activity.tabTitles);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        activity.viewPager.setCurrentItem(today);
    }

    /**
     * Kind 28 tells the user there is no EPG and moves focus to the back button; kind 29 shows the
     * no-EPG text.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 14) {
            ((StalkerHomeActivity) target).showMovieDetails();
            return;
        }
        if (kind == 28) {
            XCCatchUpActivity activity = (XCCatchUpActivity) target;
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, activity.wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            // The back button is made focusable first, because requestFocus does nothing on a view
            // that can't take focus.
            activity.backButton.setFocusable(true);
            activity.backButton.requestFocus();
            return;
        }
        // t is never read, so a network error and the empty-EPG call from onResponse end the same
        // way.
        XCCatchUpDetailActivity activity = (XCCatchUpDetailActivity) target;
        activity.progressBar.setVisibility(View.GONE);
        activity.noEpgText.setVisibility(View.VISIBLE);
    }
}
