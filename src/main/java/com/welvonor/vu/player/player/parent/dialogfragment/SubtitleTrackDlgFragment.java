/*
 * Lists subtitle tracks in a full-screen dialog, with the current one marked and scrolled into
 * view. newInstance stores the context, track names, selected index and listener in fields.
 * onCreateView reads them to build a vertical RecyclerView backed by an ItemAdapter. Row
 * selections go through a SelectionListener that wraps this fragment.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemAdapter;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.SelectionListener;
import unnamed.StyleRes;
import unnamed.TrackSelectionListener;
import unnamed.ViewIds;

public class SubtitleTrackDlgFragment extends DialogFragment {
    public Context context;
    public List tracks;
    public TextView headerText;
    public ItemAdapter trackAdapter;
    public WordModels words = new WordModels();
    public RecyclerView tracksList;
    /**
     * Index of the track shown as current; it is 0 unless set.
     */
    public int selectedIndex = 0;
    public TrackSelectionListener listener;

    /**
     * Nothing is placed in the arguments bundle, so the fragment depends on these fields being set
     * here before it is shown.
     */
    public static SubtitleTrackDlgFragment newInstance(Context context, ArrayList trackNames, int selectedIndex, TrackSelectionListener listener) {
        SubtitleTrackDlgFragment fragment = new SubtitleTrackDlgFragment();
        fragment.context = context;
        fragment.tracks = trackNames;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_subtitle_track, container, false);

        words = LocaleProvider.getWords(context);
        headerText = view.findViewById(ViewIds.txt_header);
        tracksList = view.findViewById(ViewIds.recyclerGroups);

        headerText.setText(words.getSubtitle());
        SelectionListener selectionListener = new SelectionListener(this, 7);
        // The adapter gets the same list and index used for scrolling below, so the marked row and
        // the scroll target agree.
        trackAdapter = new ItemAdapter(tracks, selectedIndex, selectionListener);

        // Use vertical layout
        tracksList.setLayoutManager(new LinearLayoutManager(context));
        tracksList.setAdapter(trackAdapter);
        // selectedIndex is passed to scrollToPosition before focus is requested, so it should index into tracks.
        tracksList.scrollToPosition(selectedIndex);
        // Focus goes to the list so that key navigation starts inside it.
        tracksList.requestFocus();

        return view;
    }
}
