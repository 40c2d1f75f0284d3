/*
 * Lets the user choose a subtitle text color or a subtitle background color from a five-column
 * grid, next to a preview line styled with the current subtitle settings. The caller sets context
 * and editingTextColor before the view is built. onCreateView loads the matching palette from
 * string-array resources and looks up the stored color in the "PREF" preferences to set
 * selectedIndex. It then gives the palette, that index and a selection listener holding this
 * fragment to the grid's adapter. The preview's colors and text size come from DeviceHelper.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.view.LiveVerticalGridView;

import unnamed.LayoutIds;
import unnamed.ArrayIds;
import unnamed.ItemSelectionListener;
import unnamed.StyleRes;
import unnamed.DeviceHelper;
import unnamed.SettingsAdapter;
import unnamed.TaggedWrapper;
import unnamed.LocaleProvider;
import unnamed.ViewIds;
import unnamed.SelectionListener;
import unnamed.DialogKeyListener;

public class SelectColorDlgFragment extends DialogFragment {

    public TaggedWrapper listener;
    public TextView headerText, subtitleText;
    public Context context;
    public LiveVerticalGridView colorGrid;
    /**
     * Both palettes come from resources; their entries are matched case-insensitively against
     * stored values, so they must use the same hex notation.
     */
    public String textColors[], backgroundColors[];

    /**
     * Position of the stored color in the active palette, or 0 when it is not found; the adapter
     * uses it as the initial selection.
     */
    public int selectedIndex = 0;
    /**
     * True edits the text color and false edits the background; the flag chooses the header text,
     * the palette, and the preference key read.
     */
    public boolean editingTextColor = true;

    public DeviceHelper settingsHelper;

    public WordModels wordModels = new WordModels();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(LayoutIds.fragment_select_color, container, false);

        // DeviceHelper supplies the colors and text size for the preview line below.
        settingsHelper = new DeviceHelper(context);
        wordModels = LocaleProvider.getWordModels(context);

        headerText = view.findViewById(ViewIds.txt_header);
        subtitleText = view.findViewById(ViewIds.txt_subtitle);
        colorGrid = view.findViewById(ViewIds.recycler_colors);
        colorGrid.setNumColumns(5);
        colorGrid.setLoop(false);
        colorGrid.setPreserveFocusAfterLayout(true);
        // A one-element array works as a mutable holder that the selection listener can update.
        View[] selectedView = {null};
        colorGrid.setOnChildViewHolderSelectedListener(
                new ItemSelectionListener(1, selectedView));

        if (editingTextColor) {
            headerText.setText(wordModels.getSubtitel_color());
        } else {
            headerText.setText(wordModels.getSubtitel_background());
        }

        textColors = getResources().getStringArray(ArrayIds.subtitle_colors);
        backgroundColors = getResources().getStringArray(ArrayIds.subtitle_background_colors);

        // Runs after both arrays are loaded and before the adapter is built, so the adapter
        // receives the index of the stored color.
        if (editingTextColor) {
            loadSubtitleColor(context, textColors);
        } else {
            loadSubtitleBackgroundColor(context, backgroundColors);
        }

        // Color.parseColor throws IllegalArgumentException on a value it cannot parse, so the
        // helper's stored colors must be in #RRGGBB or #AARRGGBB form.
        subtitleText.setBackgroundColor(Color.parseColor(settingsHelper.getBackgroundColor()));
        subtitleText.setTextColor(Color.parseColor(settingsHelper.getTextColor()));
        // COMPLEX_UNIT_PT reads the size as points, a unit of 1/72 inch.
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PT, settingsHelper.getTextSize());

        SelectionListener itemSelectionListener = new SelectionListener(this, 6);

        // The grid lists only the palette being edited.
        String previewStrings[] = editingTextColor ? textColors : backgroundColors;

        SettingsAdapter previewItemAdapter = new SettingsAdapter(1);
        previewItemAdapter.items = previewStrings;
        previewItemAdapter.selectedIndex = selectedIndex;
        previewItemAdapter.selectionListener = itemSelectionListener;
        colorGrid.setAdapter(previewItemAdapter);

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 3));
        }

        return view;
    }

    private void loadSubtitleColor(Context context, String[] textArray) {

        SharedPreferences sharedPref = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);

        // White is the default when the key is missing; the try catches the ClassCastException
        // getString throws if the key holds a non-string value.
        String textString = "#ffffff";
        try {
            textString = sharedPref.getString("subtitle_color", "#ffffff");
        } catch (Exception e) {
        }
        // Resetting to 0 first means a stored color that is not in the palette selects the first
        // entry; break keeps the first match when entries repeat.
        selectedIndex = 0;
        if (textArray != null) {
            for (int i = 0; i < textArray.length; i++) {
                // Example: a stored "#FFFFFF" matches a palette entry "#ffffff", because the
                // comparison ignores case.
                if (textString != null && textString.equalsIgnoreCase(textArray[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    private void loadSubtitleBackgroundColor(Context context, String[] backgroundArray) {


        SharedPreferences sharedPref = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);

        // The default "#00ffffff" has alpha 00, so the background is fully transparent when
        // nothing is stored.
        String backgroundString = "#00ffffff";
        try {
            backgroundString = sharedPref.getString("subtitle_bg_color", "#00ffffff");
        } catch (Exception e) {
        }

        // Same rule as for the text color: 0 unless the stored value is found, first match wins.
        selectedIndex = 0;
        if (backgroundArray != null) {
            for (int i = 0; i < backgroundArray.length; i++) {
                if (backgroundString != null && backgroundString.equalsIgnoreCase(backgroundArray[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }
}
