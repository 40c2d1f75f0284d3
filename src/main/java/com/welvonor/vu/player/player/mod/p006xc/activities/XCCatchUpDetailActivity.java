/*
 * Shows the catch-up programme pages for one stream, in a ViewPager with tabs. The stream id comes
 * from the "stream_id" intent extra and defaults to 0. When the player type is portal or stalker,
 * PortalCatchUp loads the data and onCreate returns early. Otherwise it starts an asynchronous
 * full-EPG request, and TaggedWrapper(29, this) handles the response. The lists for EPG items, tab
 * titles and tab fragments start empty and are final.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceHelper;
import unnamed.EpgPagerAdapter;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.PortalCatchUp;
import unnamed.TaggedWrapper;
import unnamed.ViewIds;

public class XCCatchUpDetailActivity extends AppCompatActivity {

    public EpgPagerAdapter pagerAdapter;
    public DeviceHelper userSession;
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public TextView headerText;
    public TextView noEpgText;
    public ViewPager viewPager;
    public WordModels wordModels;
    public List items;

    public final ArrayList epgItems = new ArrayList();
    public final ArrayList tabTitles = new ArrayList();
    public final ArrayList tabFragments = new ArrayList();
    public String title = "";
    public String subtitle = "";
    public String text = "";
    public int streamId = 0;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_xccatch_up_detail);
        ActivityHelper.setup(this);
        userSession = new DeviceHelper(this);
        wordModels = LocaleProvider.getWordModels(this);

        headerText = findViewById(ViewIds.txt_header);
        noEpgText = findViewById(ViewIds.txt_no_epg);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
        progressBar = findViewById(ViewIds.progress_bar);


        headerText.setText(wordModels.getCatch_up());
        noEpgText.setText(wordModels.getNo_epg_avaliable());
        streamId = getIntent().getIntExtra("stream_id", 0);
        // A portal channel's days and programmes come from its portal's EPG.
        if (userSession.getPlayerType().matches("(?i)portal|stalker")) {
            progressBar.setVisibility(View.VISIBLE);
            new PortalCatchUp(this).load();
            viewPager.requestFocus();
            // Returning here skips the request below; focus is set on the pager before returning,
            // as on the other path.
            return;
        }

        try {
            progressBar.setVisibility(View.VISIBLE);
            // The stream id is sent as a decimal string; with no extra it is "0".
            RetroClass.getAPIService(userSession.getServerUrl()).get_full_epg(userSession.getUsername(), userSession.getPassword(), String.valueOf(streamId)).enqueue(new TaggedWrapper(29, this));
        } catch (Exception e) {
            // If the request cannot be created, the spinner is replaced by the no-EPG message.
            progressBar.setVisibility(View.GONE);
            noEpgText.setVisibility(View.VISIBLE);
        }

        // Focus moves to the pager at once, without waiting for the response.
        viewPager.requestFocus();

    }
}
