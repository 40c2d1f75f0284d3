/*
 * Sets up the search screen with a localised hint and section titles, and finds the three result
 * lists. It attaches a SearchTextWatcher, built with 10 and this activity, that reacts to every
 * edit of the field. The RealmResults and adapter fields are not set in this class, and onCreate
 * performs no query itself.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import io.realm.RealmResults;

import unnamed.NameListAdapter;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.MovieAdapter;
import unnamed.SearchTextWatcher;
import unnamed.ViewIds;

/**
 * Searches channels, movies and series by name while the user types (SearchTextWatcher); each
 * section shows only when it has results. "is_live" tells that the live screen opened it.
 */
public class XCSearchActivity extends AppCompatActivity {
    /**
     * Defaults to false when the extra is absent.
     */
    public boolean isLive;
    public EditText searchField;
    public TextView channelHeader, movieHeader, seriesHeader;
    public RecyclerView channelList, movieList, seriesList;
    /**
     * Raw RealmResults, so their element type is not checked at compile time.
     */
    public RealmResults channelResults, movieResults, seriesResults;
    public NameListAdapter channelAdapter;
    public MovieAdapter movieAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xcsearch);
        isLive = getIntent().getBooleanExtra("is_live", false);
        WordModels words = LocaleProvider.getWordModels(this);
        searchField = findViewById(ViewIds.et_search);
        channelHeader = findViewById(ViewIds.txt_channels);
        movieHeader = findViewById(ViewIds.txt_movie);
        seriesHeader = findViewById(ViewIds.txt_series);
        channelList = findViewById(ViewIds.channel_list);
        movieList = findViewById(ViewIds.recycler_movie);
        seriesList = findViewById(ViewIds.recycler_series);
        searchField.setHint(words.getSearch());
        channelHeader.setText(words.getLive_tv());
        movieHeader.setText(words.getMovies());
        seriesHeader.setText(words.getSeries());
        // The watcher receives the activity itself, so it can reach the public lists, headers and
        // result fields.
        searchField.addTextChangedListener(new SearchTextWatcher(10, this));
    }
}
