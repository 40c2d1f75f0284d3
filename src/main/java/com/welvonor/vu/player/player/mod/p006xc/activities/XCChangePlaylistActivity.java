/*
 * Builds the playlist screen from the stored app info and marks the entry that matches the loaded
 * server and login. It then hands the list to a NameListAdapter whose callback is
 * ChangePlaylistCallback. selectedPosition and playlistLoaded are set once in onCreate; doNextTask
 * later receives the outcome of a load. On success it opens XCHomeActivity and closes this screen;
 * on failure it shows a toast and stays, with playlistLoaded cleared.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.List;

import unnamed.NameListAdapter;
import unnamed.ChangePlaylistCallback;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.ViewIds;

/**
 * Lists the account's playlists; a pick loads that playlist (ChangePlaylistCallback) and a
 * finished load opens home. The playlist whose whole URL was loaded starts as the loaded one.
 */
public class XCChangePlaylistActivity extends BaseActivity {
    public WordModels words;
    public View loadingView;
    public int focusedPosition;
    /**
     * -1 means no entry matched the loaded playlist.
     */
    public int selectedPosition = -1;
    public boolean playlistLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xcchange_playlist);
        words = LocaleProvider.getWordModels(this);
        loadingView = findViewById(ViewIds.progress_bar);
        ((TextView) findViewById(ViewIds.txt_title)).setText(words.getChange_playlist());
        AppInfoModel appInfo = preferenceHelper.getAppInfoModel();
        // Missing app info or a null result gives an empty list, so both the loop and the adapter
        // see zero entries.
        List playlists = appInfo == null || appInfo.getResult() == null ? new ArrayList() : appInfo.getResult();
        String serverUrl = preferenceHelper.getServerUrl();
        for (int i = 0; i < playlists.size(); i++) {
            String url = ((AppInfoModel.UrlModel) playlists.get(i)).getUrl();
            // The whole URL counts, so two playlists on one server differ: an M3U keeps its URL as
            // the server URL, an Xtream login keeps the server and the account of its URL.
            Uri uri = Uri.parse(String.valueOf(url));
            // && binds tighter than ||, so an exact match needs no login check, while a prefix
            // match needs both query values to equal the stored ones. For example, with server URL
            // S, an entry S plus a query with the stored username and password matches; the same
            // prefix with another username does not. An empty server URL matches nothing, and the
            // first match wins.
            if (url != null && !serverUrl.isEmpty() && (url.equals(serverUrl) || url.startsWith(serverUrl)
                    && preferenceHelper.getUserName().equals(uri.getQueryParameter("username"))
                    && preferenceHelper.getPassword().equals(uri.getQueryParameter("password")))) {
                selectedPosition = i;
                playlistLoaded = true;
                break;
            }
        }
        // The adapter's fields are filled directly before it is attached, so it has its context,
        // items and listener from the first bind.
        NameListAdapter adapter = new NameListAdapter(0);
        adapter.context = this;
        adapter.items = playlists;
        adapter.listener = new ChangePlaylistCallback(this);
        ((RecyclerView) findViewById(ViewIds.recycler_category)).setAdapter(adapter);
    }

    @Override
    public void doNextTask(boolean isSuccess) {
        // Hidden for both outcomes so the spinner never stays after a result.
        loadingView.setVisibility(View.GONE);
        // Tracks only the latest outcome, so a failed load clears the mark set in onCreate.
        playlistLoaded = isSuccess;
        if (isSuccess) {
            startActivity(new Intent(this, XCHomeActivity.class));
            finish();
        } else {
            Toast.makeText(this, words.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
        }
    }
}
