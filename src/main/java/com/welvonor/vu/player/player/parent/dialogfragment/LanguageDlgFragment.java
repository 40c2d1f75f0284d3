/*
 * Shows a full-screen single-choice list of languages. The caller sets context, languages and
 * selectedLanguage before showing it. onCreateView loads localized labels, fills an ItemAdapter
 * field by field with the list, the preselected index and a selection listener, and jumps to that
 * row. OK and Cancel go to listener objects with selectors 0 and 1 that receive this fragment, and
 * this class never applies the choice itself.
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

import unnamed.ItemAdapter;
import unnamed.LanguageClickListener;
import unnamed.LanguageSelector;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.SelectionListener;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class LanguageDlgFragment extends DialogFragment {

    public List languages;

    public ItemAdapter languageAdapter;
    public Context context;

    public LanguageSelector languageSelector;

    public Button ok_button;
    public Button cancel_button;
    public TextView headerTextView;
    public RecyclerView languageList;
    /**
     * The row to mark and show on open; it must be a valid index into languages.
     */
    public int selectedLanguage = 0;

    /**
     * A default instance, replaced by the localized set in onCreateView.
     */
    public WordModels wordModels = new WordModels();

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
        View view = inflater.inflate(LayoutIds.fragment_language, container, false);

        wordModels = LocaleProvider.getWordModels(context);

        ok_button = view.findViewById(ViewIds.btn_ok);
        cancel_button = view.findViewById(ViewIds.btn_cancel);

        headerTextView = view.findViewById(ViewIds.txt_header);

        languageList = view.findViewById(ViewIds.recyclerGroups);

        ok_button.setText(wordModels.getOk());
        cancel_button.setText(wordModels.getCancel());

        headerTextView.setText(wordModels.getChange_language());


        // Selector 4 routes row selection in the shared listener class to this dialog.
        SelectionListener selectionListener = new SelectionListener(this, 4);

        ItemAdapter adapter = new ItemAdapter();
        adapter.items = languages;
        adapter.selectedIndex = selectedLanguage;
        adapter.listener = selectionListener;
        // Stable ids let RecyclerView keep each row's identity, and its focus, across updates.
        // This requires the adapter to return a distinct id per row.
        adapter.setHasStableIds(true);
        languageAdapter = adapter;
        languageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        languageList.setAdapter(languageAdapter);
        // Jumps straight to the row without animation before focus is requested.
        languageList.scrollToPosition(selectedLanguage);
        languageList.requestFocus();

        ok_button.setOnClickListener(new LanguageClickListener(this, 0));

        cancel_button.setOnClickListener(new LanguageClickListener(this, 1));

        return view;
    }

}
