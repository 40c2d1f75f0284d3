/*
 * Drives one manual login attempt, or a chain of attempts over the portal list. onCreate fills the
 * form from the intent and preferences. handleClick checks the fields and posts a deferred task;
 * its arguments match applyListResult when only portals are given, or applyTextResult when a
 * server was typed. Those methods turn server and credentials into an Xtream Codes get.php URL for
 * goToLogin. The answer comes back through doNextTask, which either opens home or pops the next
 * entry of pendingPortals and retries with the stored username and password, so these fields carry
 * state between attempts.
 */
package com.welvonor.vu.player.player.parent.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCChangePlaylistActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;

import java.util.ArrayList;

import unnamed.ClickHandler;
import unnamed.DeferredTask;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Manual login. The user types server, username and password, or leaves the server empty when the
 * panel sent portal URLs; then the chain of BaseActivity runs and doNextTask opens
 * home or shows why it failed. Extras: "url" fills the server, "words" the texts (JSON),
 * "is_expired" tells of an expired account, EXTRA_PORTALS_JSON lists the portal URLs.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read with getStringArrayListExtra, so a sender must put a string ArrayList under this key.
     */
    public static final String EXTRA_PORTALS = "com.vupurple.player.EXTRA_PORTALS_JSON";

    public EditText et_server;
    public EditText et_username;
    public EditText et_password;
    public View progress_bar;
    /**
     * Starts empty so the isEmpty checks never meet null; onCreate swaps in the intent's list
     * before the click handler gets it, so both hold the same object.
     */
    public ArrayList<String> portals = new ArrayList<>();
    /** Portals still to try when the server was left empty. */
    public ArrayList<String> pendingPortals = new ArrayList<>();
    /**
     * Kept from the last attempt so doNextTask can retry the next portal with the same
     * credentials.
     */
    private String username = "";
    private String password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);
        Intent intent = getIntent();
        // A missing "words" extra gives null from Gson, and wordModels then keeps its earlier
        // value.
        WordModels words = new Gson().fromJson(intent.getStringExtra("words"), WordModels.class);
        if (words != null) {
            wordModels = words;
        }
        if (intent.getStringArrayListExtra(EXTRA_PORTALS) != null) {
            portals = intent.getStringArrayListExtra(EXTRA_PORTALS);
        }
        et_server = findViewById(ViewIds.et_server);
        et_username = findViewById(ViewIds.et_username);
        et_password = findViewById(ViewIds.et_password);
        progress_bar = findViewById(ViewIds.progress_bar);
        String url = intent.getStringExtra("url");
        if (url != null) {
            et_server.setText(url);
        }
        // Only the username is restored; the password must be typed each time.
        et_username.setText(preferenceHelper.getUserName());
        ClickHandler clickHandler = new ClickHandler(this, 1, portals);
        findViewById(ViewIds.btn_login).setOnClickListener(clickHandler);
        View portalButton = findViewById(ViewIds.btn_portal);
        portalButton.setOnClickListener(clickHandler);
        // Hidden when no portals came in, which is also the case where the server field must be
        // filled.
        portalButton.setVisibility(portals.isEmpty() ? View.GONE : View.VISIBLE);
        // The account's expiry stays in force: the user is told and has to log in again.
        if (intent.getBooleanExtra("is_expired", false)) {
            Toast.makeText(this, wordModels.getAccount_expired(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The portal button opens the panel's playlists (XCChangePlaylistActivity). The login button
     * checks that username, password and a server (typed or from the portals) are given, then logs
     * in on the next UI turn.
     */
    public static void handleClick(LoginActivity activity, ArrayList portals, View v) {
        if (v.getId() == ViewIds.btn_portal) {
            activity.startActivity(new Intent(activity, XCChangePlaylistActivity.class));
            return;
        }
        // Trimmed, so a field holding only spaces counts as empty.
        String server = activity.et_server.getText().toString().trim();
        String user = activity.et_username.getText().toString().trim();
        String pass = activity.et_password.getText().toString().trim();
        // Example: user "a", password "b", empty server: with no portals this shows the alert;
        // with two portals it goes on and tries them in turn.
        if (user.isEmpty() || pass.isEmpty() || (server.isEmpty() && portals.isEmpty())) {
            Toast.makeText(activity, activity.wordModels.getAdd_correct_alert(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown here and hidden only when every attempt has failed; on success the activity
        // finishes with it still showing.
        activity.progress_bar.setVisibility(View.VISIBLE);
        if (server.isEmpty()) {
            // A copy is posted because the tries remove entries from it, while the activity's own
            // portals list stays whole for later clicks.
            v.post(new DeferredTask(activity, user, pass, new ArrayList(portals), 1));
        } else {
            v.post(new DeferredTask(activity, server, user, pass, 2));
        }
    }

    /**
     * Tries the portals in order with the same credentials; doNextTask(false) moves on to the next.
     */
    public static void applyListResult(LoginActivity activity, String user, String pass, ArrayList list) {
        // The list becomes pendingPortals and its head is removed and tried; remove(0) needs a
        // non-empty list, which handleClick and doNextTask both ensure before calling.
        activity.pendingPortals = list;
        applyTextResult(activity, (String) list.remove(0), user, pass);
    }

    /**
     * Logs in to server (with http:// added when it has no scheme) as an Xtream Codes account.
     */
    public static void applyTextResult(LoginActivity activity, String server, String user, String pass) {
        activity.username = user;
        activity.password = pass;
        if (!server.contains("://")) {
            server = "http://" + server;
        }
        Uri base = Uri.parse(server);
        // Uri.encode escapes the credentials, so an "&" or space in a password cannot break the
        // query.
        String url = base.getScheme() + "://" + base.getEncodedAuthority() + "/get.php?username="
                + Uri.encode(user) + "&password=" + Uri.encode(pass) + "&type=m3u_plus&output=ts";
        // doNextTask reads this type after the login to pick the home screen.
        activity.preferenceHelper.setPlayerType("xc");
        activity.goToLogin(url, activity.wordModels);
    }

    /**
     * true opens the home screen of the player type; false tries the next portal, else tells that
     * the login was refused.
     */
    @Override
    public void doNextTask(boolean isSuccess) {
        if (isSuccess) {
            // Stored in seconds, not milliseconds.
            preferenceHelper.setLastLoginTime(System.currentTimeMillis() / 1000);
            String type = preferenceHelper.getPlayerType();
            // "portal" or "stalker" in any letter case opens StalkerHomeActivity; every other
            // value, null included, opens XCHomeActivity.
            startActivity(new Intent(this, "portal".equalsIgnoreCase(type) || "stalker".equalsIgnoreCase(type)
                    ? StalkerHomeActivity.class : XCHomeActivity.class));
            finish();
            return;
        }
        // Empty after a typed-server login or once every portal has been tried, so the failure
        // then reaches the user.
        if (!pendingPortals.isEmpty()) {
            applyListResult(this, username, password, pendingPortals);
            return;
        }
        progress_bar.setVisibility(View.GONE);
        Toast.makeText(this, wordModels.getUser_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
