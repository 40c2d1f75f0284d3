/*
 * Shows a full-screen single-choice list with OK and Cancel buttons. The caller sets context,
 * items, selectedItemIndex and header on the instance before showing it. onCreateView loads
 * localized button labels, builds the list adapter with the preselected index and a selection
 * listener, and scrolls to that index. Row choice and button clicks are handled by listener
 * objects that receive this fragment and an integer selector, so this class itself never acts on
 * the choice.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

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

import unnamed.ButtonClickListener;
import unnamed.ItemAdapter;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.SelectionListener;
import unnamed.SettingSaver;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class ExternalPlayerDlgFragment extends DialogFragment {

    /**
     * A default instance, replaced by the localized set in onCreateView.
     */
    public WordModels wordModels = new WordModels();

    public List items;

    public ItemAdapter itemAdapter;
    public Context context;

    public SettingSaver itemListHolder;

    public Button ok_button;
    public Button cancel_button;
    public TextView headerTextView;
    public String header;
    public RecyclerView groupList;
    /**
     * The preselected row. It is passed to the adapter and used as the scroll target, so it must
     * be a valid index into items.
     */
    public int selectedItemIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_external_player, container, false);

        wordModels = LocaleProvider.getWordModels(context);

        ok_button = view.findViewById(ViewIds.btn_ok);
        cancel_button = view.findViewById(ViewIds.btn_cancel);

        headerTextView = view.findViewById(ViewIds.txt_header);

        groupList = view.findViewById(ViewIds.recyclerGroups);

        ok_button.setText(wordModels.getOk());
        cancel_button.setText(wordModels.getCancel());

        headerTextView.setText(header);


        // Selector 1 routes row selection in the shared listener class to this dialog.
        SelectionListener selectionListener = new SelectionListener(this, 1);

        itemAdapter = new ItemAdapter(items, selectedItemIndex, selectionListener);
        groupList.setLayoutManager(new LinearLayoutManager(requireContext()));
        groupList.setAdapter(itemAdapter);
        // Animates the list so the preselected row comes into view before focus is requested.
        groupList.smoothScrollToPosition(selectedItemIndex);
        groupList.requestFocus();

        // The same listener class handles both buttons: selector 0 is OK and selector 1 is Cancel.
        ok_button.setOnClickListener(new ButtonClickListener(this, 0));

        cancel_button.setOnClickListener(new ButtonClickListener(this, 1));

        return view;
    }

}
