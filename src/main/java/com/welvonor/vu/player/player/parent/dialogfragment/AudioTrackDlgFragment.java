/*
 * Full-screen picker for audio tracks. It lists tracks with the one at selectedIndex marked and
 * passes row choices to an AudioTrackClickListener built with this fragment. The caller sets
 * tracks and selectedIndex before showing it.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.List;

import unnamed.AudioTrackClickListener;
import unnamed.ItemAdapter;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.StyleRes;
import unnamed.TrackSelectionCallback;
import unnamed.ViewIds;

public class AudioTrackDlgFragment extends DialogFragment {
    
    public ItemAdapter adapter;
    public RecyclerView tracksRecycler;
    public WordModels words = new WordModels();
    public TextView headerText;
    public Context context;
    public TrackSelectionCallback selectionListener;
    public List tracks;

    /**
     * Index into tracks of the current track; 0 marks the first.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_audio_track, container, false);

        // A missing context does not close this dialog; the inflated view's context is used
        // instead.
        if (this.context == null) {
            this.context = view.getContext();
        }

        words = LocaleProvider.getWordModels(context);
        headerText = view.findViewById(ViewIds.txt_header);
        tracksRecycler = view.findViewById(ViewIds.recyclerGroups);
        headerText.setText(words.getAudio_track());
        
        adapter = new ItemAdapter(tracks, selectedIndex, new AudioTrackClickListener(this));
        
        tracksRecycler.setLayoutManager(new LinearLayoutManager(context));
        tracksRecycler.setAdapter(adapter);
        // Jumps straight to the current track, without animation, before taking focus.
        tracksRecycler.scrollToPosition(selectedIndex);
        tracksRecycler.requestFocus();
        
        return view;
    }
}
