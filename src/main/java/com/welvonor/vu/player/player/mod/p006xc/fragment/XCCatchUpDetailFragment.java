/*
 * Single-column list of catch-up EPG entries. The host assigns epgList and context before the view
 * is created; onCreateView then binds them to a MediaListAdapter, attaches an EpgClickListener
 * that refers back to this fragment, and focuses the first row.
 */
package com.welvonor.vu.player.player.mod.p006xc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.ItemSelectionListener;
import unnamed.EpgClickListener;
import unnamed.ViewIds;
import unnamed.MediaListAdapter;

public class XCCatchUpDetailFragment extends Fragment {
    /**
     * Must be set before onCreateView, since the adapter takes this list and context at that
     * point.
     */
    public List epgList;
    public Context context;
    public int selectedIndex;

    public LiveVerticalGridView epgGrid;
    public WordModels wordModels;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_catch_up_detail, container, false);
        epgGrid = view.findViewById(ViewIds.recycler_epg);
        epgGrid.setNumColumns(1);
        epgGrid.setPreserveFocusAfterLayout(true);
        // With looping off, moving past the last row does not wrap to the first.
        epgGrid.setLoop(false);

        final View[] currentView = {null};
        epgGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(8, currentView));

        EpgClickListener epgClickListener = new EpgClickListener(1, XCCatchUpDetailFragment.this);
        MediaListAdapter epgAdapter = new MediaListAdapter(3);
        // Starts with no highlighted position (-1), while the grid itself selects and focuses row
        // 0 just below.
        epgAdapter.selectedPosition = -1;
        epgAdapter.context = context;
        epgAdapter.items = epgList;
        epgAdapter.listener = epgClickListener;
        epgGrid.setAdapter(epgAdapter);
        epgGrid.setSelectedPosition(0);
        epgGrid.requestFocus();

        return view;
    }
}
