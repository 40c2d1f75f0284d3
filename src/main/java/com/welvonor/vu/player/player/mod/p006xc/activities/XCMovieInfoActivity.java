/*
 * Looks up the stored MovieModel, by stream_id on an XC server and by name otherwise, and fills
 * the screen from it at once. For XC it also requests get_vod_info asynchronously. This activity
 * is the Retrofit callback, so onResponse later overwrites the fields and keeps the result in
 * info. onClick routes the clickable views by id: play goes to the built-in or an external player,
 * the heart toggles the favourite in Realm, the trailer goes to an installed player app, and the
 * description opens a dialog. info stays null until a usable response arrives, and the trailer and
 * dialog branches handle that case.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieInfo;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieInfoResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.parent.dialogfragment.MovieInfoDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.RetroClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityHelper;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.AppDrawables;
import unnamed.CancelClickListener;
import unnamed.AppColors;
import unnamed.DeviceHelper;
import unnamed.ExternalPlayerListener;
import unnamed.ImageLoader;
import unnamed.InstallClickListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.OkClickListener;
import unnamed.PortalLink;
import unnamed.RealmRepository;
import unnamed.ViewIds;

/**
 * Details of one movie (extras name, stream_id, category_name): poster and name from the stored
 * movie, plot, genre, year, length and cast from get_vod_info (XC only), or from the stored movie
 * of a portal, which plays the link the portal creates for its cmd. Play uses the player chosen
 * in the settings; the plot opens the full info dialog. Leaving returns {"type": "movie"}.
 */
public class XCMovieInfoActivity extends AppCompatActivity implements View.OnClickListener, Callback<MovieInfoResponse> {
    public TextView nameText;
    public TextView categoryText;
    public TextView yearText;
    public TextView genreText;
    public TextView durationText;
    public TextView castText;
    public TextView descriptionText;
    public RoundedImageView posterImage;
    public ImageView favImage;
    public View playButton;
    public View trailerButton;
    public View favButton;
    public DeviceHelper settings;
    public WordModels words;
    public MovieModel movie;
    public MovieInfo info;
    /**
     * Set once from the server type. It decides the Realm lookup field, whether get_vod_info is
     * called, and which URL an external player receives.
     */
    public boolean isXc;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xcmovie_info);
        ActivityHelper.setup(this);
        settings = new DeviceHelper(this);
        words = LocaleProvider.getWordModels(this);
        isXc = settings.getServerType().equalsIgnoreCase("xc");
        nameText = findViewById(ViewIds.txt_name);
        categoryText = findViewById(ViewIds.txt_category);
        yearText = findViewById(ViewIds.txt_year);
        genreText = findViewById(ViewIds.txt_genre);
        durationText = findViewById(ViewIds.txt_duration);
        castText = findViewById(ViewIds.txt_cast);
        descriptionText = findViewById(ViewIds.txt_description);
        posterImage = findViewById(ViewIds.image_logo);
        favImage = findViewById(ViewIds.image_fav);
        playButton = findViewById(ViewIds.btn_play);
        trailerButton = findViewById(ViewIds.btn_trailer);
        favButton = findViewById(ViewIds.btn_fav);
        ((TextView) findViewById(ViewIds.txt_play)).setText(words.getPlay());
        ((TextView) findViewById(ViewIds.txt_trailer)).setText(words.getTrailer());
        playButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        descriptionText.setOnClickListener(this);
        String name = getIntent().getStringExtra("name");
        // Everything below reads movie without a null check, so the extras must name a movie that
        // is stored under this key.
        movie = (MovieModel) RealmRepository.findFirstByField(RealmRepository.getInstance().realm, MovieModel.class, isXc ? "stream_id" : "name", isXc ? getIntent().getStringExtra("stream_id") : name);
        nameText.setText(name);
        categoryText.setText(getIntent().getStringExtra("category_name"));
        ImageLoader.loadImage(this, posterImage, movie.getStream_icon(), AppDrawables.default_bg, null);
        showFavorite();
        if (movie.getCmd() != null) {
            // A portal movie shows the details its list gave.
            descriptionText.setText(movie.getDescription());
            genreText.setText(movie.getCategory_name());
            castText.setText(movie.getActors());
            // Keeps the text before the first dash, so a year-month-day value shows only its year;
            // a value with no dash stays whole.
            yearText.setText(movie.getYear().split("-")[0]);
        }
        if (isXc) {
            // The request is asynchronous. Until it returns the screen shows the stored data, and
            // a failure leaves it that way.
            RetroClass.getAPIService(settings.getServerUrl()).get_vod_info(settings.getUsername(), settings.getPassword(), movie.getStream_id()).enqueue(this);
        }
        // Puts D-pad focus on play so one press starts the movie.
        playButton.requestFocus();
    }

    public final void showFavorite() {
        favImage.setImageResource(AppDrawables.ic_heart);
        // Yellow marks a favourite and white marks the rest; it is called again after each toggle
        // to repaint.
        favImage.setColorFilter(getResources().getColor(movie.isIs_favorite() ? AppColors.yellow : AppColors.white));
    }

    @Override
    public final void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
        // A missing body or info leaves what onCreate showed, and info stays null, which the
        // trailer and dialog branches treat as no details.
        if (response.body() == null || response.body().getInfo() == null) return;
        info = response.body().getInfo();
        descriptionText.setText(info.getDescription());
        genreText.setText(info.getGenre());
        durationText.setText(info.getDuration());
        castText.setText(info.getCast());
        // Reformats the release date from yyyy-MM-dd to its year, replacing any year set from the
        // stored movie.
        yearText.setText(ActivityHelper.formatDate("yyyy-MM-dd", "yyyy", info.getReleasedate()));
        // The large cover replaces the stored icon only when it is present and non-empty.
        if (info.getCover_big() != null && !info.getCover_big().isEmpty()) {
            ImageLoader.loadImage(this, posterImage, info.getCover_big(), AppDrawables.default_bg, null);
        }
    }

    @Override
    public final void onFailure(Call<MovieInfoResponse> call, Throwable t) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_play) {
            // 0 selects the built-in player. Any other index goes to
            // ExternalPlayerListener.launch, and a false return shows the install prompt with an
            // OkClickListener for that index.
            int player = settings.getExternalPlayerIndex();
            if (player == 0) {
                Intent intent = new Intent(this, XCMoviePlayerActivity.class);
                intent.putExtra("name", movie.getName());
                intent.putExtra("stream_id", movie.getStream_id());
                // Passes the description as currently shown, which is the server text if
                // onResponse has already filled it.
                intent.putExtra("description", descriptionText.getText().toString());
                if (movie.getCmd() != null) {
                    // A portal movie has no direct stream, so the intent starts only when
                    // PortalLink delivers a link, which travels as extra "url". The return stops
                    // the plain start below from also running.
                    PortalLink.movie(this, movie.getCmd(), link -> startActivity(intent.putExtra("url", link)));
                    return;
                }
                startActivity(intent);
            } else if (!ExternalPlayerListener.launch(this, player, isXc ? LocaleProvider.buildVodUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), movie.getStream_id(), movie.getExtension()) : movie.getUrl())) {
                showInstallDialog(words.getInstall_external_player(), words.getWant_external_player(), new OkClickListener(this, player));
            }
        } else if (id == ViewIds.btn_fav) {
            // The toggle is written inside a Realm transaction on the shared instance, and
            // showFavorite then repaints from the new value.
            RealmRepository.getInstance().realm.executeTransaction(realm -> movie.setIs_favorite(!movie.isIs_favorite()));
            showFavorite();
        } else if (id == ViewIds.btn_trailer) {
            // info is null for portal movies and before any usable response, and that counts as no
            // trailer.
            String trailer = info == null ? null : info.getYoutube_trailer();
            if (trailer == null || trailer.isEmpty()) {
                Toast.makeText(this, words.getNo_trailer(), Toast.LENGTH_SHORT).show();
                return;
            }
            // When no player app is found, the user is offered an install instead.
            ApplicationInfo youtube = ActivityHelper.findYoutubePlayer(this);
            if (youtube == null) {
                showInstallDialog("Install Youtube Player", "Do you want to install Youtube Player?", new InstallClickListener(this));
                return;
            }
            // The trailer value is appended as the video id, and setPackage pins the intent to the
            // app that was found.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + trailer)).setPackage(youtube.packageName));
        } else if (id == ViewIds.txt_description) {
            MovieInfoDlgFragment dialog = new MovieInfoDlgFragment();
            dialog.nameText = movie.getName();
            dialog.descriptionText = descriptionText.getText().toString();
            dialog.resolutionText = durationText.getText().toString();
            // Uses the large cover when a response arrived, otherwise the stored icon.
            dialog.imageUrl = info != null ? info.getCover_big() : movie.getStream_icon();
            dialog.show(getSupportFragmentManager(), "fragment_movie_info");
        }
    }

    public final void showInstallDialog(String title, String message, android.content.DialogInterface.OnClickListener ok) {
        AlertBuilder dialog = new AlertBuilder(this);
        dialog.setTitle(title);
        AlertParams params = dialog.params;
        params.message = message;
        // Not cancelable, so the dialog closes only through one of its two buttons.
        params.cancelable = false;
        params.positiveButtonText = words.getOk();
        params.positiveButtonListener = ok;
        params.negativeButtonText = words.getCancel();
        params.negativeButtonListener = new CancelClickListener();
        dialog.create().show();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the key from reaching the default back handling, so finish runs
            // once with this result.
            setResult(RESULT_OK, new Intent().putExtra("type", "movie"));
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
