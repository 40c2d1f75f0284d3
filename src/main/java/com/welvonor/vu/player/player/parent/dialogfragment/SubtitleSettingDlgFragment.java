/*
 * Shows subtitle settings in a full-screen dialog and writes each change to storage as soon as it
 * is made. onCreateView loads the stored size, enabled flag and two colors through a DeviceHelper,
 * picks size bounds from the screen class, and fills the views. onClick then steps the size,
 * toggles the enabled flag or opens a color picker. The size and enabled state live in fields that
 * mirror what was last written, so each click updates the field, the visible value and the stored
 * value together. The color picker is a separate SelectColorDlgFragment shown on the parent
 * fragment manager.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.StyleRes;
import unnamed.TaggedWrapper;
import unnamed.TransactionHelper;
import unnamed.TransactionRecord;
import unnamed.ViewIds;

public class SubtitleSettingDlgFragment extends DialogFragment implements View.OnClickListener {

    public DeviceHelper subtitlePrefs;
    public ConstraintLayout enableLayout, textColorLayout, bgColorLayout;
    public TextView headerText, enableLabel, subtitleSizeLabel, subtitleSizeValue;
    public TextView textColorLabel, bgColorLabel;
    public ImageButton minusButton, plusButton;
    public ImageView textColorImage, bgColorImage;
    public SwitchCompat enableSwitch;
    public Context context;
    public WordModels words = new WordModels();
    /**
     * Mirrors the stored size. onClick changes it only in stepSize increments and saves each new
     * value at once.
     */
    public int subtitleSize;
    /**
     * Local copy of the enabled flag. Each click on the enable row flips it, so it must start
     * equal to the stored value read in onCreateView.
     */
    public boolean subtitleEnabled = false;
    /**
     * These defaults equal the large-screen values, and onCreateView overwrites all three every
     * time the view is created.
     */
    public int stepSize = 5;
    public int minSize = 12;
    public int maxSize = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is already in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_subtitle, container, false);

        // Uses the context field when it was set by the caller, otherwise falls back to getContext().
        Context ctx = (context != null) ? context : getContext();
        subtitlePrefs = new DeviceHelper(ctx);
        words = LocaleProvider.getWords(ctx);

        // Size step and bounds depend on whether this is a large screen
        boolean isLargeScreen = LocaleProvider.isLargeScreen(ctx);
        if (isLargeScreen) {
            stepSize = 5;
            minSize = 12;
            maxSize = 100;
        } else {
            stepSize = 2;
            minSize = 6;
            maxSize = 60;
        }

        // Get current settings
        subtitleSize = subtitlePrefs.getSubtitleSize();
        subtitleEnabled = subtitlePrefs.isSubtitleEnabled();

        headerText = view.findViewById(ViewIds.txt_header);
        enableLabel = view.findViewById(ViewIds.str_enable);
        subtitleSizeLabel = view.findViewById(ViewIds.str_subtitle_size);
        textColorLabel = view.findViewById(ViewIds.str_text_color);
        bgColorLabel = view.findViewById(ViewIds.str_bg_color);

        subtitleSizeValue = view.findViewById(ViewIds.txt_subtitle_size);
        enableLayout = view.findViewById(ViewIds.ly_enable);
        textColorLayout = view.findViewById(ViewIds.ly_text_color);
        bgColorLayout = view.findViewById(ViewIds.ly_bg_color);
        minusButton = view.findViewById(ViewIds.btn_minus);
        plusButton = view.findViewById(ViewIds.btn_plus);
        textColorImage = view.findViewById(ViewIds.image_subtitle_color);
        bgColorImage = view.findViewById(ViewIds.image_background_color);
        enableSwitch = view.findViewById(ViewIds.switch_subtitle);

        // Set click listeners
        enableLayout.setOnClickListener(this);
        textColorLayout.setOnClickListener(this);
        bgColorLayout.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);

        // Set labels
        subtitleSizeLabel.setText(words.getSubtitel_size());
        headerText.setText(words.getSubtitle_settings());
        enableLabel.setText(words.getEnable_subtitles());
        textColorLabel.setText(words.getSubtitel_color());
        bgColorLabel.setText(words.getSubtitel_background());

        // Set current values
        subtitleSizeValue.setText(subtitleSize + "pt");
        enableSwitch.setChecked(subtitleEnabled);

        // Set color swatches
        try {
            // Color.parseColor throws on a string it cannot parse, and the catch then leaves the
            // swatch with its layout background. A failure on the text color also skips the
            // background line.
            textColorImage.setBackgroundColor(Color.parseColor(subtitlePrefs.getTextColor()));
            bgColorImage.setBackgroundColor(Color.parseColor(subtitlePrefs.getBackgroundColor()));
        } catch (Exception ignored) {
        }

        return view;
    }

    @Override
    public final void onClick(View v) {
        // All five click targets registered in onCreateView share this handler, which branches on
        // the view id.
        int id = v.getId();

        if (id == ViewIds.btn_minus) {
            // The size drops only while it is above minSize + stepSize, so it never reaches
            // minSize. On a large screen (min 12, step 5), 18 becomes 13 but 17 stays.
            if (subtitleSize > minSize + stepSize) {
                subtitleSize -= stepSize;
                subtitleSizeValue.setText(subtitleSize + "pt");
                subtitlePrefs.setSubtitleSize(subtitleSize);
            }
        } else if (id == ViewIds.btn_plus) {
            // Likewise the size rises only while it is below maxSize - stepSize. On a small screen
            // (max 60, step 2), 57 becomes 59 while 58 stays.
            if (subtitleSize < maxSize - stepSize) {
                subtitleSize += stepSize;
                subtitleSizeValue.setText(subtitleSize + "pt");
                subtitlePrefs.setSubtitleSize(subtitleSize);
            }
        } else if (id == ViewIds.ly_text_color) {
            showColorDialog(true);
        } else if (id == ViewIds.ly_bg_color) {
            showColorDialog(false);
        } else if (id == ViewIds.ly_enable) {
            subtitleEnabled = !subtitleEnabled;
            enableSwitch.setChecked(subtitleEnabled);
            // The new flag is written directly to the helper's preferences under
            // "subtitle_enable", and apply stores it asynchronously.
            SharedPreferences.Editor editor = subtitlePrefs.preferences.edit();
            editor.putBoolean("subtitle_enable", subtitleEnabled);
            editor.apply();
        }
    }

    /**
     * Replaces any open color picker with a new one. The new picker edits the text color when
     * isTextColor is true and the background color otherwise.
     */
    public final void showColorDialog(boolean isTextColor) {
        FragmentManager fm = getParentFragmentManager();
        TransactionHelper ft = TransactionHelper.beginTransaction(fm, fm);
        // This tag must match the one passed to show below, or the old picker is not found and
        // removed.
        Fragment prev = fm.findFragmentByTag("fragment_subtitle_color");
        if (prev != null) {
            ft.remove(prev);
            // The removal is committed before show adds the new picker under the same tag.
            ft.commit(false);
        }

        Context ctx = getContext();
        SelectColorDlgFragment newFragment = new SelectColorDlgFragment();
        // The picker gets its context, its target color and its listener through public fields,
        // all set before show.
        newFragment.context = ctx;
        newFragment.editingTextColor = isTextColor;
        newFragment.listener = new TaggedWrapper(16, this);
        newFragment.show(fm, "fragment_subtitle_color");
    }
}
