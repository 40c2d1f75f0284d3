/*
 * Searches the live channels of one category in a full-screen dialog. Each call to search queries
 * the RealmRepository with the category, the given text and searchFlag. The result goes into the
 * one-column channel grid through a new ChannelAdapter. onCreateView runs the first search with
 * empty text and attaches a SearchTextWatcher to the search box. Focus starts on the grid rather
 * than the box.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import unnamed.LiveResultCallback;
import unnamed.ChannelAdapter;
import unnamed.DialogKeyListener;
import unnamed.EpgChannelCallback;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.RealmRepository;
import unnamed.SearchTextWatcher;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class XCLiveSearchDlgFragment extends DialogFragment {

    /**
     * category and searchFlag feed every query, so both must be set before the view is created.
     */
    public CategoryModel category;
    public LiveResultCallback resultListener;
    public boolean searchFlag;
    public int selectedIndex = -1;
    public LiveVerticalGridView channelGrid;
    public Context context;
    public EditText searchInput;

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
        View view = inflater.inflate(LayoutIds.fragment_search, container, false);
        searchInput = view.findViewById(ViewIds.et_search);
        channelGrid = view.findViewById(ViewIds.recycler_channels);
        channelGrid.setNumColumns(1);
        channelGrid.setLoop(false);
        channelGrid.setPreserveFocusAfterLayout(true);
        channelGrid.setOnChildViewHolderSelectedListener(new ItemSelectionListener(15, new View[]{null}));
        searchInput.addTextChangedListener(new SearchTextWatcher(3, this));
        // Must come after channelGrid is looked up, because search sets its adapter.
        search("");
        // The box cannot take focus, so the requestFocus that follows lands on the grid.
        searchInput.setFocusable(false);
        channelGrid.requestFocus();
        // The key listener is attached only if getDialog() is already non-null when the view is created.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, 4));
        }
        return view;
    }

    public final void search(String text) {
        // Every call replaces the grid's adapter, so earlier results are discarded rather than
        // merged. It relies on context and channelGrid, both set by the time onCreateView reaches
        // the first search.
        EpgChannelCallback callback = new EpgChannelCallback(1, this);
        channelGrid.setAdapter(new ChannelAdapter(context, RealmRepository.getInstance().queryChannels(category, text, searchFlag), -1, false, callback));
    }

}
