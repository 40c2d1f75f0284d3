/*
 * Shows a channel's catch-up screen, with a list of dates, a list of programmes and a back button.
 * onCreate finds the channel whose name equals PurpleApp.appKey and fills the header with its
 * number, name and icon. It attaches an empty adapter to each list and starts an asynchronous
 * full-EPG request for the channel's stream id; TaggedWrapper handles the response.
 * dispatchKeyEvent moves D-pad focus between the back button and the two lists. It does this by
 * switching the button's focusability on and off, so normal focus search only reaches the button
 * when a key handler allows it.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceHelper;
import unnamed.ActivityHelper;
import unnamed.AppBootstrap;
import unnamed.AppDrawables;
import unnamed.EpgAdapter;
import com.bumptech.glide.Glide;
import unnamed.ItemClickListener;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.LockClickListener;
import unnamed.MediaListAdapter;
import unnamed.RealmRepository;
import unnamed.TaggedWrapper;
import unnamed.ViewIds;

public class XCCatchUpActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    public List dates;
    public ArrayList dateEntries;
    public ImageView channelImage;
    public TextView channelName;
    public List programs;
    public MediaListAdapter dateAdapter;
    public LiveVerticalGridView dateList;
    public LiveVerticalGridView epgList;
    public ImageButton backButton;
    public DeviceHelper userSession;
    public EpgAdapter epgAdapter;
    public ProgressBar progressBar;
    public EPGChannel channel;
    public TextView catchUpText;
    /**
     * Starts at -1, meaning no date row is selected; the UP-key handler moves focus to the back
     * button only when this equals 0.
     */
    public int dateSelectedPosition = -1;
    public int lastPosition = -1;
    /**
     * Same rule as dateSelectedPosition, but for the programme list: -1 means no row, and 0 is the
     * first row, where UP leaves the list.
     */
    public int epgSelectedPosition = -1;

    public final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d");
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
    public WordModels wordModels = new WordModels();

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are intercepted, so each press is acted on once; key-up and other
        // actions get default handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(keyEvent);
        }

        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always ends the screen with RESULT_OK and an "is_changed" extra set to an empty
            // string, and consumes the key.
            Intent intent = new Intent();
            intent.putExtra("is_changed", "");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                // DOWN from the back button makes the button unfocusable again before moving to
                // the date list, so default focus search cannot land on it.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && backButton.hasFocus()) {
                    backButton.setFocusable(false);
                    dateList.requestFocus();
                    return true;
                }
            } else {
                // moving up from the first row of either list returns focus to the back button
                if (dateList.hasFocus() && dateSelectedPosition == 0) {
                    backButton.setFocusable(true);
                    backButton.requestFocus();
                    return true;
                }
                if (epgList.hasFocus() && epgSelectedPosition == 0) {
                    backButton.setFocusable(true);
                    backButton.requestFocus();
                    return true;
                }
            }
        } else if (backButton.hasFocus()) {
            // RIGHT from the back button jumps to the programme list only when programs holds at
            // least one entry; otherwise the key gets default handling.
            if (programs != null && programs.size() > 0) {
                backButton.setFocusable(false);
                epgList.requestFocus();
                return true;
            }
        }

        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_catch_up);
        ActivityHelper.setup(this);
        userSession = new DeviceHelper(this);
        AppBootstrap.init(this);
        wordModels = LocaleProvider.getWordModels(this);


        channelImage = findViewById(ViewIds.channel_image);
        channelName = findViewById(ViewIds.channel_name);
        dateList = findViewById(ViewIds.date_list);
        epgList = findViewById(ViewIds.epg_list);
        catchUpText = findViewById(ViewIds.txt_catch);
        progressBar = findViewById(ViewIds.progress_bar);
        // Kept hidden while views are set up, and shown again just before the EPG request.
        progressBar.setVisibility(View.GONE);

        backButton = findViewById(ViewIds.image_back);
        // The button starts unfocusable, so initial focus goes to the lists; the key handler and
        // the request-failure path make it focusable.
        backButton.setFocusable(false);
        backButton.setOnClickListener(new LockClickListener(13, this));

        // When LocaleProvider.isTablet is true, each LiveVerticalGridView gets one non-looping
        // column that keeps focus across layouts. Otherwise each list gets a plain vertical
        // LinearLayoutManager.
        if (LocaleProvider.isTablet(this)) {
            dateList.setNumColumns(1);
            dateList.setLoop(false);
            dateList.setPreserveFocusAfterLayout(true);
            // A one-element array gives the selection listener a mutable slot to hold the current
            // row view; it starts empty.
            View[] selectedDateView = new View[1];
            selectedDateView[0] = null;

            dateList.setOnChildViewHolderSelectedListener(new ItemSelectionListener(5, selectedDateView));

            epgList.setNumColumns(1);
            epgList.setPreserveFocusAfterLayout(true);
            epgList.setLoop(false);
            View[] selectedProgramView = new View[1];
            selectedProgramView[0] = null;

            epgList.setOnChildViewHolderSelectedListener(new ItemSelectionListener(6, selectedProgramView));
        } else {
            epgList.setLayoutManager(new LinearLayoutManager(this));
            dateList.setLayoutManager(new LinearLayoutManager(this));
        }


        catchUpText.setText(wordModels.getCatch_up());

        RealmRepository repository = RealmRepository.getInstance();
        String channelKey = PurpleApp.appKey;
        // Takes the first stored EPGChannel whose "name" field equals PurpleApp.appKey; every
        // later step reads from this channel.
        channel = (EPGChannel) RealmRepository.findFirstByField(repository.realm, EPGChannel.class, "name", channelKey);
        // Header text is the channel number, a space, then the name, for example num 12 and name
        // "News" give "12 News".
        channelName.setText(channel.getNum() + " " + channel.getName());

        try {
            // Glide's error() shows home_logo if the icon fails to load. The catch covers an
            // exception thrown while the request is being built and loads the logo alone instead.
            Glide.with(this).load(this.channel.getStream_icon()).error(AppDrawables.home_logo).into(channelImage);
        } catch (Exception e) {
            Glide.with(this).load(AppDrawables.home_logo).error(AppDrawables.home_logo).into(channelImage);
        }

        // setup adapters and listeners
        ItemClickListener dateClickListener = new ItemClickListener(this, 0);
        ArrayList dateItems = new ArrayList<>();
        // Both adapters start with empty lists and selectedPosition -1, so no row is highlighted
        // until data arrives and a selection is made.
        dateAdapter = new MediaListAdapter(0);
        dateAdapter.selectedPosition = -1;
        dateAdapter.context = this;
        dateAdapter.items = dateItems;
        dateAdapter.listener = dateClickListener;
        dateList.setAdapter(dateAdapter);
        ItemClickListener epgClickListener = new ItemClickListener(this, 1);
        ArrayList epgItems = new ArrayList<>();
        epgAdapter = new EpgAdapter();
        epgAdapter.selectedPosition = -1;
        epgAdapter.focused = false;
        epgAdapter.currentPosition = -1;
        epgAdapter.context = this;
        epgAdapter.items = epgItems;
        epgAdapter.listener = epgClickListener;
        // Stable ids let RecyclerView match rows to items by id across data changes, rather than
        // by position only.
        epgAdapter.setHasStableIds(true);
        epgList.setAdapter(epgAdapter);

        progressBar.setVisibility(View.VISIBLE);

        try {
            // Sends the stored username and password with the channel's stream id. enqueue returns
            // at once and TaggedWrapper(28, this) receives the result, so the progress bar stays
            // visible after this method returns.
            RetroClass.getAPIService(userSession.getServerUrl()).get_full_epg(userSession.getUsername(), userSession.getPassword(), this.channel.getStream_id()).enqueue(new TaggedWrapper(28, this));
        } catch (Exception e) {
            // If the request cannot even be created, the user sees the no-EPG message and focus
            // goes to the back button, which is then the only way out.
            Toast.makeText(this, wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            backButton.setFocusable(true);
            backButton.requestFocus();
        }
    }
}
