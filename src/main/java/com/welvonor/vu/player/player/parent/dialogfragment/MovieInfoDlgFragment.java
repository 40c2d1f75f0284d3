/*
 * Shows a full-screen card with a title, a description, a resolution label and a poster, all from
 * plain fields the caller sets before showing it. onCreateView copies the three texts and passes
 * imageUrl, a default background drawable and the logo view to ImageLoader for the poster. The
 * values are not kept in arguments, so an instance recreated by the system shows blanks.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AppDrawables;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class MovieInfoDlgFragment extends DialogFragment {

    public TextView nameTextView;
    public TextView descriptionTextView;
    public TextView resolutionTextView;
    public RoundedImageView posterView;
    public ImageView logoView;

    public String nameText;
    public String descriptionText;
    public String resolutionText;
    public String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.dlg_movie_info, viewGroup, false);


        nameTextView = view.findViewById(ViewIds.txt_name);
        descriptionTextView = view.findViewById(ViewIds.txt_description);
        resolutionTextView = view.findViewById(ViewIds.txt_resolution);
        logoView = view.findViewById(ViewIds.image_logo);
        posterView = view.findViewById(ViewIds.image_movie);


        // Null texts display as empty.
        nameTextView.setText(nameText);
        descriptionTextView.setText(descriptionText);
        resolutionTextView.setText(resolutionText);
        // Poster loading is handed to ImageLoader with the target view, the url, default_bg as the
        // fallback resource, and the logo view.
        ImageLoader.loadImage(
                getContext(),
                posterView,
                imageUrl,
                AppDrawables.default_bg,
                logoView
        );


        return view;
    }
}
