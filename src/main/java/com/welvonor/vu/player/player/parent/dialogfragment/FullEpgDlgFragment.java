/*
 * Shows the full programme guide for one channel in a single-column focusable grid. The caller
 * sets context, channelName and epgId before showing it. onCreateView builds an empty EpgAdapter,
 * shows the progress bar, and queues an asynchronous request for the guide using the server url
 * and credentials stored by DeviceHelper. The response goes to a callback object tagged 6 that
 * receives this fragment. This class does not fill the adapter or hide the progress bar on success
 * itself.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveResultCallback;
import unnamed.DeviceHelper;
import unnamed.EpgAdapter;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.SelectionListener;
import unnamed.StyleRes;
import unnamed.TaggedDelegate;
import unnamed.ViewIds;

public class FullEpgDlgFragment extends DialogFragment {

    public DeviceHelper prefsHelper;
    public Context context;

    public List channelList;

    public LiveResultCallback resultListener;
    public EpgAdapter epgAdapter;

    public ArrayList epgItems;

    public LiveVerticalGridView catchup_list;
    public ProgressBar progressBar;

    public String epgId;
    public String channelName;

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
        View view = inflater.inflate(LayoutIds.fragment_full_epg, container, false);

        // Built from the caller-supplied context each time the view is created.
        prefsHelper = new DeviceHelper(context);

        ((TextView) view.findViewById(ViewIds.txt_name)).setText(channelName);


        catchup_list = view.findViewById(ViewIds.catch_up_list);
        progressBar = view.findViewById(ViewIds.progress_bar);

        SelectionListener selectionListener = new SelectionListener(this, 2);

        epgAdapter = new EpgAdapter();
        epgAdapter.context = this.context;
        // Starts empty so the list renders at once while the request is in flight.
        epgAdapter.items = new ArrayList<>();
        epgAdapter.listener = selectionListener;
        epgAdapter.epgSetting = LocaleProvider.getEpgSetting(this.context);
        catchup_list.setAdapter(epgAdapter);
        catchup_list.setSelectedPosition(0);
        // With one column, the grid acts as a vertical list.
        catchup_list.setNumColumns(1);
        // Keeps focus on the selected row when new data causes the grid to relayout.
        catchup_list.setPreserveFocusAfterLayout(true);

        // A one-slot array gives the selection listener a mutable holder for the previously
        // focused row across callbacks.
        final View[] previous_focused_for_epg_description = new View[1];
        catchup_list.setOnChildViewHolderSelectedListener(new ItemSelectionListener(0, previous_focused_for_epg_description));

        progressBar.setVisibility(View.VISIBLE);

        // Catches only exceptions thrown while building or queueing the call. Failures of the
        // request itself arrive later through the callback.
        try {
            RetroClass.getAPIService(prefsHelper.getServerUrl())
                    .get_full_epg(prefsHelper.getUserName(), prefsHelper.getPassword(), epgId)
                    .enqueue(new TaggedDelegate(6, this));

        } catch (Exception e) {
            // When the request cannot be queued, the dialog closes, a short toast says so, and the
            // progress bar is hidden.
            dismiss();
            Toast.makeText(requireContext(), "No EPG", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Does nothing; all setup happens in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
