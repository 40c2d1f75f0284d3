/*
 * Full-screen list picker that shows items in a RecyclerView with the row at selectedIndex marked.
 * Row taps go to a SelectionListener, and the OK and Cancel buttons go to LiveSortClickListener
 * with codes 0 and 1. The caller must fill context, items and selectedIndex before the view is
 * created, because onCreateView reads them once to build the adapter.
 */
package com.welvonor.vu.player.player.parent.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.List;

import unnamed.ItemAdapter;
import unnamed.LayoutIds;
import unnamed.LiveSortClickListener;
import unnamed.LocaleProvider;
import unnamed.SelectionListener;
import unnamed.SettingSaver;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class LiveSortDlgFragment extends DialogFragment {
    
    public ItemAdapter adapter;
    public RecyclerView groupsRecycler;
    public WordModels words = new WordModels();
    public TextView headerText;
    public Button okButton, cancelButton;
    public Context context;
    public SettingSaver selectionHandler;
    public List items;

    /**
     * Row to mark and scroll to at start; 0 means the first item.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, which runs before the dialog is built, so the full-screen style
        // takes effect.
        setStyle(STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_live_sort, container, false);
        
        words = LocaleProvider.getWordModels(context);
        okButton = view.findViewById(ViewIds.btn_ok);
        cancelButton = view.findViewById(ViewIds.btn_cancel);
        headerText = view.findViewById(ViewIds.txt_header);
        groupsRecycler = view.findViewById(ViewIds.recyclerGroups);
        
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());
        headerText.setText(words.getChange_language());
        
        SelectionListener listener = new SelectionListener(this, 5);
        
        adapter = new ItemAdapter(items, selectedIndex, listener);
        
        groupsRecycler.setLayoutManager(new LinearLayoutManager(context));
        groupsRecycler.setAdapter(adapter);
        // Scrolls to the marked row and takes focus, so a list longer than the screen opens on the
        // current choice.
        groupsRecycler.smoothScrollToPosition(selectedIndex);
        groupsRecycler.requestFocus();
        
        okButton.setOnClickListener(new LiveSortClickListener(this, 0));
        cancelButton.setOnClickListener(new LiveSortClickListener(this, 1));
        
        return view;
    }
}
