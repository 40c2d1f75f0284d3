/*
 * Lets the user tick categories to hide for one content kind chosen by categoryType: 0 live, 1
 * VOD, 2 series. onCreateView loads that kind's categories and stored hidden ids from
 * DeviceHelper, builds parallel name, id and checked arrays, and hands them to a checkbox list
 * adapter. The fragment handles the three buttons itself. Select-all toggles every box, cancel
 * closes, and OK applies the filter for the kind, stores the hidden ids as JSON under a
 * per-profile key, then closes. Row taps go to a selection listener given this fragment with
 * selector 3.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NameListAdapter;
import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.MultiRoleAdapter;
import unnamed.SelectionListener;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class HideCategoryDlgFragment extends DialogFragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public NameListAdapter categoryAdapter;

    public List categories;
    /**
     * Ids of the hidden categories. It starts empty and is replaced by the stored list in
     * onCreateView.
     */
    public List hiddenIds = new ArrayList();

    public Button ok_button;
    public Button cancel_button;
    public Button allBtn;

    public DeviceHelper prefsHelper;
    /**
     * Must be 0, 1 or 2 before showing; no other value loads a category list.
     */
    public int categoryType;
    public String[] categoryIds;
    public String[] categoryNames;

    public WordModels wordModels = new WordModels();

    public TextView headerTextView;
    public Context context;

    /**
     * checkedStates[i] is true when categoryIds[i] was already hidden at load time.
     */
    public boolean[] checkedStates;
    public MultiRoleAdapter hideHelper;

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
        View view = inflater.inflate(LayoutIds.fragment_hide_categories, container, false);
        headerTextView = view.findViewById(ViewIds.txt_header);
        recyclerView = view.findViewById(ViewIds.recyclerGroups);
        ok_button = view.findViewById(ViewIds.btn_ok);
        cancel_button = view.findViewById(ViewIds.btn_cancel);
        allBtn = view.findViewById(ViewIds.btn_all);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        allBtn.setOnClickListener(this);

        prefsHelper = new DeviceHelper(context);

        wordModels = LocaleProvider.getWordModels(context);

        headerTextView.setText(wordModels.getSelect_categories_you_want_to_hide());
        ok_button.setText(wordModels.getOk());
        allBtn.setText(wordModels.getSelect_all());
        cancel_button.setText(wordModels.getCancel());

        if (categoryType == 0) {
            categories = prefsHelper.getLiveCategories();
            hiddenIds = prefsHelper.getHiddenLiveCategories();
        } else if (categoryType == 1) {
            categories = prefsHelper.getVodCategories();
            hiddenIds = prefsHelper.getHiddenVodCategories();
        } else if (categoryType == 2) {
            categories = prefsHelper.getSeriesCategories();
            hiddenIds = prefsHelper.getHiddenSeriesCategories();
        }

        // The three arrays share one index per category, in the order DeviceHelper returned them.
        categoryNames = new String[categories.size()];
        categoryIds = new String[categories.size()];
        checkedStates = new boolean[categoryNames.length];

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel categoryModel = (CategoryModel) categories.get(i);
            categoryNames[i] = categoryModel.getName();
            categoryIds[i] = categoryModel.getId();
            // A box starts checked when its id is found in the stored hidden list.
            checkedStates[i] = hiddenIds.contains(categoryModel.getId());
        }

        SelectionListener selectionListener = new SelectionListener(this, 3);

        categoryAdapter = new NameListAdapter(categoryNames, checkedStates, selectionListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(categoryAdapter);

        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_all) {
            // Select-all toggles. While the hidden list holds fewer entries than there are
            // categories, it is replaced by every id, so the next press clears it.
            if (hiddenIds.size() < categoryIds.length) {
                // Adapter checks and hiddenIds change together, so the boxes on screen match the
                // ids that OK will save.
                categoryAdapter.setAllChecked(true);
                hiddenIds.clear();
                hiddenIds.addAll(Arrays.asList(categoryIds));
                return;
            }

            // Example: with 5 categories and 2 hidden, the first press sets all 5. A second press
            // finds 5 not less than 5 and lands here, leaving an empty list so the next press
            // selects all again.
            categoryAdapter.setAllChecked(false);
            hiddenIds = new ArrayList();
        } else if (id == ViewIds.btn_cancel) {
            dismiss();
        } else if (id == ViewIds.btn_ok) {
            if (this.categoryType == 0) {
                // Each branch applies the filter for its kind, then writes the same list under a
                // kind-specific prefix plus the current profile key, so each profile keeps its own
                // hidden set.
                CategoryFilters.applyLiveFilter(this.context, this.hiddenIds);
                SharedPreferences.Editor editor = this.prefsHelper.preferences.edit();
                editor.putString("invisible_live_categories" + this.prefsHelper.getProfileKey(), this.prefsHelper.gson.toJson(this.hiddenIds));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            } else if (this.categoryType == 1) {
                CategoryFilters.applyVodFilter(this.context, this.hiddenIds);
                SharedPreferences.Editor editor = this.prefsHelper.preferences.edit();
                editor.putString("invisible_vod_categories" + this.prefsHelper.getProfileKey(), this.prefsHelper.gson.toJson(this.hiddenIds));
                editor.apply();
            } else if (this.categoryType == 2) {
                CategoryFilters.applySeriesFilter(this.context, this.hiddenIds);
                SharedPreferences.Editor editor = this.prefsHelper.preferences.edit();
                editor.putString("invisible_series_categories" + this.prefsHelper.getProfileKey(), this.prefsHelper.gson.toJson(this.hiddenIds));
                editor.apply();
            }
            this.hideHelper.getClass();
            dismiss();
        }
    }

}
