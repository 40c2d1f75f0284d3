/*
 * Runs the launch screen of the player. It first classifies the device once as TV or mobile and
 * asks for storage permission on older Android versions. It then posts a device payload under
 * request id 1000; the decoded answer is an AppInfoModel listing server URLs and credentials. From
 * that model it logs in to an Xtream-style server with Retrofit on a worker thread and applies the
 * result on the UI thread, or it falls back to the account stored on disk or in SharedPreferences,
 * making up to two more requests. checkAppInfoModel and loadingData then use expiry dates and the
 * saved server URL to open a portal or XC home screen, reload an M3U playlist, or send the user to
 * LoginActivity. Shared state lives in fields (appInfoModel, currentUrlModel, wordModels,
 * failed_count, the payment-check flags) and in the DeviceHelper preferences that later steps read
 * back.
 */
package com.welvonor.vu.player.player;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginModel;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.ServerModel;
import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.apps.LoginActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.DescriptionDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel.DnsModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel.UrlModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.APIService;
import com.welvonor.vu.player.player.parent.remote.GetDataRequest;
import com.welvonor.vu.player.player.parent.utils.Security;
import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

import unnamed.ActivityHelper;
import unnamed.AppBootstrap;
import unnamed.AppDrawables;
import unnamed.CategoryFilters;
import unnamed.Checks;
import unnamed.DeferredTask;
import unnamed.DescriptionCallbacks;
import unnamed.DeviceHelper;
import unnamed.DialogCallback;
import unnamed.DateFormatKind;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ImageLoadListener;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.ResponseListener;
import unnamed.TimeoutHelper;
import unnamed.TransactionHelper;
import unnamed.Utils;
import unnamed.ViewIds;

/**
 * Implements ResponseListener so the request started in getUserInfoModel reports back through
 * OnGetResponseResult; loaders such as mac_login, reloadM3UData, goToLogin and goToXUILogin are
 * inherited, and doNextTask overrides a base class hook.
 */
public class MainActivity extends BaseActivity implements ResponseListener {

    /**
     * Loading indicator: loadingData and verificarPagamento show it, and the failure and payment
     * paths hide it; dispatchKeyEvent reads its visibility to tell a load in progress from an idle
     * screen.
     */
    public GifImageView image_gif;
    public String subscription;
    public String description;
    public DeviceHelper preferenceHelper;
    public ExitDlgFragment exitDlgFragment;
    public DescriptionDlgFragment descriptionDlgFragment;
    public WordModels wordModels = new WordModels();
    public AppInfoModel appInfoModel;
    /**
     * Counts fallback attempts in checkLocalStorageAccount; it is reset to 0 in onCreate,
     * getMacAddress and checkAppInfoModel, so each reset gives a fresh allowance of retries.
     */
    public int failed_count = 0;
    /**
     * Filled from LocaleProvider at the start of loadingData.
     */
    public int playlist_position = 0;
    /**
     * The UrlModel matched to the saved server URL by loadingData; stays null until a match is
     * found, and doNextTask, dispatchKeyEvent and showDescriptionDlgFragment read its URL or
     * payment link.
     */
    public UrlModel currentUrlModel;
    /**
     * Base of the portal URL (protocol and authority) that loadingData uses to build the MAC login
     * URL.
     */
    public String real_url;
    /**
     * Value sent inside the user-info payload; it is separate from the "device_type" preference
     * ("tv" or "mobile") written in onCreate.
     */
    public String device_type = "android";
    private static final String TAG = "MainActivityLogs";
    /**
     * Set by verificarPagamento; the next response with data clears it, after comparing expiry
     * dates.
     */
    private boolean isVerificandoPagamento = false;
    /**
     * Keeps its last value after a check ends; it is only read while isVerificandoPagamento is
     * true.
     */
    private String expireDateParaVerificacao = ""; // Data de expiração usada na verificação de pagamento

    public static final int zero = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);
        String configValue = CategoryFilters.CONFIG_VALUE;
        setContentView(LayoutIds.activity_main);
        ActivityHelper.init(this);
        image_gif = findViewById(ViewIds.image_gif);
        preferenceHelper = new DeviceHelper(this);
        failed_count = 0;
        // Posting to the content view queues loadDynamicImages on the main thread to run after
        // onCreate returns, when the logo and root views of the inflated layout exist.
        findViewById(android.R.id.content).post(this::onCreateLoadImages);

        // ════════════════════════════════════════════════════════════
        // DETECÇÃO DE DISPOSITIVO
        // Salva se o app detectou como Mobile ou TV
        // ════════════════════════════════════════════════════════════

        String deviceType = null;
        try {
            // A value saved on an earlier launch skips detection entirely; an exception while
            // reading is treated the same as no stored value.
            String storedType = preferenceHelper.prefs.getString("device_type", "");
            if (!storedType.isEmpty()) {
                deviceType = storedType;
            }
        } catch (Exception e) {
        }

        // Detection tries four tests in order and the first match decides: UI mode, HDMI switch
        // state, Amazon hardware, then a camera and hardware-feature check.
        if (deviceType == null) {
            UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
            boolean detectedAsTV = false;

            // ✅ MÉTODO 1: Verifica UI Mode
            if (uiModeManager != null &&
                    uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                detectedAsTV = true;

            } else {
                // ✅ MÉTODO 2: Verifica HDMI via /sys/
                File file = new File("/sys/devices/virtual/switch/hdmi/state");
                if (!file.exists()) {
                    file = new File("/sys/class/switch/hdmi/state");
                }

                int i = 0;
                try {
                    Scanner scanner = new Scanner(file);
                    i = scanner.nextInt();
                    scanner.close();
                } catch (Exception exception) {
                }

                // Any positive integer read from the switch state file counts as a TV.
                if (i > 0) {
                    detectedAsTV = true;

                } else {
                    // ✅ MÉTODO 3: Verifica fabricante Amazon ou Fire TV
                    String str = Build.MANUFACTURER;
                    // The manufacturer is matched case-insensitively, the model case-sensitively
                    // on "AFT".
                    boolean isAmazon = str.toLowerCase().contains("amazon");
                    boolean isFirestore = Build.MODEL.contains("AFT"); // Fire TV Stick

                    if (isAmazon || isFirestore) {
                        detectedAsTV = true;

                    } else {
                        // ✅ MÉTODO 4: Dispositivo com câmera é Mobile, a menos que tenha
                        // host USB, ethernet e nenhum touchscreen
                        List<ResolveInfo> listQueryIntentActivities = getPackageManager().queryIntentActivities(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
                        int size = listQueryIntentActivities.size();

                        boolean isMobile = false;

                        if (size > 0) {
                            // With a camera handler present, the device counts as mobile unless it
                            // has USB host, has ethernet (checked only on API 24 and later; below
                            // that this term is always true) and reports touchscreen value 1.
                            // Example: API 28 with USB host, ethernet and touchscreen 1 gives
                            // false || false || false, so TV; the same box on API 23 becomes
                            // mobile.
                            isMobile = !getPackageManager().hasSystemFeature("android.hardware.usb.host")
                                    || (Build.VERSION.SDK_INT >= 24
                                    ? !getPackageManager().hasSystemFeature("android.hardware.ethernet") : true)
                                    || getResources().getConfiguration().touchscreen != 1;
                        }

                        detectedAsTV = !isMobile;
                    }
                }
            }

            // Exactly one of "tv" or "mobile" is saved, so later launches read it back and skip
            // detection.
            if (detectedAsTV) {
                SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
                editor.putString("device_type", "tv");
                editor.apply();
            }
            else {
                SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
                editor.putString("device_type", "mobile");
                editor.apply();
            }
        }

        // Inicia verificação de permissões
        CheckSDK23Permission();
    }

    /**
     * From API 33 no permission is requested and startup continues at once. Below that,
     * WRITE_EXTERNAL_STORAGE is requested with code 124 when not yet granted. Either way the flow
     * reaches getMacAddress, directly or through onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void CheckSDK23Permission() {
        if (Build.VERSION.SDK_INT >= 33) {
            getMacAddress();
        } else {
            List<String> listPermissionsNeeded = new ArrayList<>();
            addPermission(listPermissionsNeeded, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (!listPermissionsNeeded.isEmpty()) {
                requestPermissions(listPermissionsNeeded.toArray(new String[0]), 124);
            } else {
                getMacAddress();
            }
        }
    }

    /**
     * A check result of 0 counts as granted; otherwise the permission is appended to the list. The
     * caller ignores the returned flag and looks only at whether the list is empty.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        boolean granted = (Checks.checkPermission(this, permission) == 0);
        if (!granted) {
            permissionsList.add(permission);
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Startup continues whatever the request code and whether the permission was granted or
        // denied, so a refusal does not block the launch.
        getMacAddress();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Prepares the language and platform preferences and then starts the user-info request; the
     * permission step leads here on every path.
     */
    private void getMacAddress() {
        failed_count = 0;

        // The device's default language is saved only when no language code is stored yet, so a
        // previously chosen language is kept.
        if (preferenceHelper.getLanguageCode() != null) {
            preferenceHelper.getLanguageCode();
        } else {
            String languageCode = Locale.getDefault().getLanguage();
            SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
            editor.putString("language_code", languageCode);
            editor.apply();
        }

        // Platform type is written only while the stored value is 0, so the first classification
        // sticks. The TV test here is LocaleProvider.isTvDevice, not the device_type preference,
        // and on a TV the Amazon or AFT check replaces 46 with 35.
        if (preferenceHelper.getPlatformType() == 0) {
            if (LocaleProvider.isTvDevice(this)) {
                preferenceHelper.setPlatformType(46);
                DateFormatKind[] formats = ActivityHelper.formats;
                String str = Build.MANUFACTURER;
                boolean isAmazon = str.toLowerCase().contains("amazon");
                boolean isFirestore = Build.MODEL.contains("AFT");
                if (isAmazon || isFirestore) {
                    preferenceHelper.setPlatformType(35);
                }
            } else {
                preferenceHelper.setPlatformType(12);
            }
        }
        getUserInfoModel();
    }

    private void getUserInfoModel() {
        // The payload is built from the Android id, the fixed string "1.5" and the device_type
        // field, trimmed, then encoded with Security.getJsonData.
        String android_id = ActivityHelper.getAndroidId(this);
        String data = Security.getStringData(android_id, "1.5", device_type).trim();
        String USER_INFO_ENDPOINT = CategoryFilters.USER_INFO_ENDPOINT;
        data.length();
        // Request id 1000 is the only id OnGetResponseResult handles. This method also serves for
        // the retries in checkLocalStorageAccount and for the payment check in verificarPagamento.
        GetDataRequest getDataRequest = new GetDataRequest(this, 1000);
        getDataRequest.getResponse(Security.getJsonData(data), USER_INFO_ENDPOINT);
        getDataRequest.setOnGetResponseListener(this);
    }

    /**
     * Runs on the UI thread after a payment check finds a changed expiry date; it hides the
     * indicator and starts the confirmation overlay.
     */
    private void onPaymentConfirmed() {
        if (image_gif != null) {
            image_gif.setVisibility(View.GONE);
        }
        mostrarAnimacaoPagamentoConfirmado();
    }

    /**
     * Leaves the payment dialog open so the user can try the check again later.
     */
    private void onPaymentPending() {
        if (image_gif != null) {
            image_gif.setVisibility(View.GONE);
        }
        Toast.makeText(this, "Pagamento ainda não confirmado. Aguarde alguns instantes e tente novamente.", Toast.LENGTH_LONG).show();
    }

    /**
     * recreate reruns the whole launch from onCreate, so the account that was just saved drives a
     * fresh pass through the request and login flow.
     */
    private void dismissDescriptionAndRecreate() {
        if (descriptionDlgFragment != null) {
            descriptionDlgFragment.dismiss();
        }
        recreate();
    }

    private void onCreateLoadImages() {
        // Método para carregar imagens após UI estar pronta
        loadDynamicImages();
    }

    // Mostra a confirmação sobre o dialog de pagamento e recria a Activity
    private void mostrarAnimacaoPagamentoConfirmado() {
        // The overlay needs the payment dialog's window; if the fragment, its dialog or a
        // ViewGroup decor view is missing, the animation is skipped and the fallback below
        // dismisses and recreates at once.
        if (descriptionDlgFragment != null) {
            Dialog dialog = descriptionDlgFragment.getDialog();
            if (dialog != null) {
                View decorView = dialog.getWindow().getDecorView();
                if (decorView instanceof ViewGroup) {
                    ViewGroup rootGroup = (ViewGroup) decorView;

                    // A full-size frame is added on top of the dialog's own content, so the dialog
                    // stays visible beneath it.
                    FrameLayout overlay = new FrameLayout(this);
                    overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    View background = new View(this);
                    // Semi-transparent black background behind the message.
                    background.setBackgroundColor(0x80000000);
                    background.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                    TextView message = new TextView(this);
                    message.setText("✅ PAGAMENTO CONFIRMADO!");
                    message.setTextColor(Color.WHITE);
                    message.setTextSize(24.0F);
                    message.setGravity(Gravity.CENTER);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    message.setLayoutParams(params);

                    overlay.addView(background);
                    overlay.addView(message);
                    rootGroup.addView(overlay);

                    // The message grows from half size to full size around its own centre in 500
                    // ms while the background fades in over the same 500 ms.
                    Animation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    scale.setDuration(500L);
                    Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                    fadeIn.setDuration(500L);
                    message.startAnimation(scale);
                    background.startAnimation(fadeIn);

                    // Two seconds after the overlay is added, the dialog is dismissed and the
                    // activity recreated; the return keeps the fallback below from also running at
                    // once.
                    overlay.postDelayed(this::dismissDescriptionAndRecreate, 2000L);
                    return;
                }
            }
        }
        // Fallback when the overlay cannot be attached: dismiss and recreate without animation.
        if (descriptionDlgFragment != null) {
            descriptionDlgFragment.dismiss();
        }
        recreate();
    }

    /**
     * Runs when the server answer is missing or unusable. It reads the account file first and only
     * falls back to the AppInfoModel stored in preferences when the file gives nothing.
     */
    private void checkLocalStorageAccount() {
        String raw = safeReadFile();

        // A null result, a read error or an empty file all arrive here as "".
        if (raw.isEmpty()) {
            // Sem arquivo local: usa o SharedPreferences
            appInfoModel = preferenceHelper.getAppInfoModel();

            if (appInfoModel != null) {
                // A stored model goes straight to auto-login and skips the retry counter.
                tryAutoLoginFromUrls(appInfoModel);
                return;
            }

            // The counter starts at 0 per reset: the first failure makes it 1 and the second makes
            // it 2, each starting another request; the third makes it 3 and shows the network
            // toast instead, so at most two retries follow the first request.
            if (++failed_count < 3) {
                getUserInfoModel();
            } else {
                Toast.makeText(MainActivity.this, "Network Error! Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Decodifica Base64
        byte[] decodedBytes = Base64.decode(raw, Base64.DEFAULT);
        String json = new String(decodedBytes, StandardCharsets.UTF_8).trim();

        Gson gson = new Gson();
        appInfoModel = gson.fromJson(json, new TypeToken<AppInfoModel>(){}.getType());

        if (appInfoModel != null) {
            appInfoModel.getMac_address();
            tryAutoLoginFromUrls(appInfoModel);

            // The model's mac address is stored as device_id after auto-login has been started on
            // its own thread.
            SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
            editor.putString("device_id", appInfoModel.getMac_address());
            editor.apply();
            return;
        }

        if (++failed_count < 3) {
            getUserInfoModel();
        } else {
            Toast.makeText(MainActivity.this, "Network Error! Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns any Throwable or a null result into "", so the caller only has to test for an empty
     * string.
     */
    private String safeReadFile() {
        try {
            String raw = ActivityHelper.readAccountFile();
            return raw != null ? raw : "";
        } catch (Throwable t) {
            return "";
        }
    }

    // Executa o auto-login em background e aplica o resultado na UI thread
    private void autoLoginInBackground(String url, String username, String password, AppInfoModel appInfoModel, boolean needsPunctualLogin) {
        // Called on a worker thread because performAutoAuth makes a blocking network call; any
        // exception, timeouts included, becomes a failed login.
        ServerModel serverModel = null;
        boolean success;
        LoginModel loginModel;
        try {
            AuthResult result = performAutoAuth(url, username, password);
            success = result.success;
            serverModel = result.serverModel;
            loginModel = result.loginModel;
        } catch (Exception e) {
            loginModel = null;
            success = false;
        }

        String baseUrl = ensureTrailingSlash(extractBaseForXtream(url));
        // Final copies are needed for capture by the lambda posted to the UI thread.
        final boolean finalSuccess = success;
        final ServerModel finalServerModel = serverModel;
        final LoginModel finalLoginModel = loginModel;

        // Every preference write and navigation after login happens on the UI thread through this
        // post.
        runOnUiThread(() -> applyAutoLoginResult(
                finalSuccess,
                baseUrl,
                username,
                password,
                finalServerModel,
                finalLoginModel,
                appInfoModel,
                needsPunctualLogin
        ));
    }

    /**
     * Authenticates with one synchronous Retrofit call and reports the outcome in an AuthResult
     * whose defaults mean failure.
     */
    private AuthResult performAutoAuth(String rawUrl, String username, String password) throws Exception {
        AuthResult out = new AuthResult();

        // Empty URL, username or password returns the default failure without any network call.
        if (TextUtils.isEmpty(rawUrl) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return out;
        }

        // Extrai base URL (apenas scheme + host + port)
        String baseUrl = extractBaseForXtream(rawUrl);
        baseUrl = ensureTrailingSlash(baseUrl);

        // Configura cliente HTTP com timeouts curtos
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Checks.requireNotNull(unit, "unit");
        // Short timeouts: 8 s to connect, 12 s each for reading and writing, so a dead server
        // fails quickly.
        httpClientBuilder.connectTimeout(8L, unit);
        httpClientBuilder.readTimeout(12L, unit);
        httpClientBuilder.writeTimeout(12L, unit);

        OkHttpClient client = httpClientBuilder.build();

        // Cria Retrofit
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        ((ArrayList) builder.converterFactories()).add(gsonConverter);
        builder.client(client);

        APIService api = (APIService) builder.build().create(APIService.class);
        // execute blocks the calling thread until the response arrives or a timeout throws, which
        // is why this must never run on the main thread.
        Response<LoginResponse> response = api.authentication(username, password).execute();
        response.code();
        response.isSuccessful();
        // A non-2xx status ends in failure; the error body is read before returning.
        if (!response.isSuccessful()) {
            if (response.errorBody() != null) {
                response.errorBody().string();
            }
            return out;
        }

        if (response.body() == null) {
            return out;
        }

        LoginResponse loginResponse = (LoginResponse)response.body();
        loginResponse.getUser_info();
        // A null user_info means failure. Any non-null user_info yields success with both models,
        // whatever its status string; the expiry in exp_date is judged later in checkAppInfoModel
        // and startLoginActivity.
        if (loginResponse.getUser_info() != null) {
            LoginModel u = loginResponse.getUser_info();

            String status = u.getStatus();
            if (status != null && status.equalsIgnoreCase("Active")) {
                out.success = true;
                out.serverModel = loginResponse.getServerModel();
                out.loginModel = u;
            } else {
                u.getMessage();
                out.success = true;
                out.serverModel = loginResponse.getServerModel();
                out.loginModel = u;
            }
        }

        return out;
    }

    private String ensureTrailingSlash(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return url.endsWith("/") ? url : url + "/";
    }

    private String extractBaseForXtream(String raw) {
        if (TextUtils.isEmpty(raw)) return "http://";

        try {
            // Tenta parsear como URI
            Uri uri = Uri.parse(raw.contains("://") ? raw : "http://" + raw);

            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();

            // Monta base: scheme://host:port
            String base = (TextUtils.isEmpty(scheme) ? "http" : scheme) + "://" +
                    (TextUtils.isEmpty(host) ? raw : host);

            // getPort returns -1 when the URL has no explicit port, so the ":port" part is added
            // only when one was given.
            if (port != -1) {
                base += ":" + port;
            }

            return base;

        } catch (Throwable t) {
            // Fallback: retorna a URL original
            return raw.startsWith("http") ? raw : ("http://" + raw);
        }
    }

    /**
     * Runs on the UI thread with the outcome of autoLoginInBackground; isPunctual reports whether
     * the credentials tried differ from the saved ones.
     */
    private void applyAutoLoginResult(boolean success,
                                      String baseUrl,
                                      String username,
                                      String password,
                                      ServerModel serverModel,
                                      LoginModel loginModel,
                                      AppInfoModel appInfoModel,
                                      boolean isPunctual) {

        if (success) {
            // Salva credenciais no formato esperado
            preferenceHelper.setServerUrl(baseUrl);
            preferenceHelper.setUsername(username);
            preferenceHelper.setPassword(password);
            preferenceHelper.setPlayerType("xc");
            preferenceHelper.prefs.edit().putBoolean("is_m3u", false).apply();

            // Salva ServerModel se disponível
            if (serverModel != null) {
                // Each model is saved only when the server returned one, so an earlier saved copy
                // stays when a field is missing.
                preferenceHelper.saveServerModel(serverModel);
            }

            // Salva LoginModel se disponível
            if (loginModel != null) {
                SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
                // The login model is serialized with the helper's Gson under "login_models".
                editor.putString("login_models", preferenceHelper.gson.toJson(loginModel));
                editor.apply();

                Long expDate = loginModel.getExp_date();
            }

            // Continua com verificação de subscription
            checkAppInfoModel(appInfoModel);

        } else {
            // Login falhou, limpa e mostra LoginActivity
            if (isPunctual) {

                // Saved credentials are cleared only when the attempt used new or changed ones;
                // when they matched, the saved values stay and only the screen changes.
                preferenceHelper.setServerUrl("");
                preferenceHelper.setUsername("");
                preferenceHelper.setPassword("");
            }
            startLoginActivity("", wordModels);
        }
    }

    /**
     * Picks the login credentials from the account model and starts the background login; models
     * without usable credentials skip login and go straight to the subscription check.
     */
    private void tryAutoLoginFromUrls(AppInfoModel appInfoModel) {

        if (appInfoModel == null) {
            startLoginActivity("", wordModels);
            return;
        }

        List<UrlModel> result = appInfoModel.getResult();

        // No URL entries leaves nothing to log in with, so the expiry checks decide alone.
        if (result == null || result.isEmpty()) {
            checkAppInfoModel(appInfoModel);
            return;
        }

        UrlModel bestUrl = null;
        // The first entry whose hasAutoLoginCredentials returns true wins; list order sets the
        // priority.
        for (UrlModel m : result) {
            if (m != null && m.hasAutoLoginCredentials()) {
                bestUrl = m;
                bestUrl.getDns_id();
                break;
            }
        }

        if (bestUrl == null) {
            checkAppInfoModel(appInfoModel);
            return;
        }

        // These values come from the last successful applyAutoLoginResult, so the stored URL is
        // already a trailing-slash base.
        String currentUrl = preferenceHelper.getServerUrl();
        String currentUsername = preferenceHelper.getUsername();
        String currentPassword = preferenceHelper.getPassword();

        String newUrl = bestUrl.getDns_id();
        String newUsername = bestUrl.getUsername();
        String newPassword = bestUrl.getPassword();

        String newBaseUrl = extractBaseForXtream(newUrl);
        newBaseUrl = ensureTrailingSlash(newBaseUrl);


        boolean needsPunctualLogin = false;
        if (TextUtils.isEmpty(currentUrl)) {
            needsPunctualLogin = true;
        } else {
            String currentBaseUrl = ensureTrailingSlash(currentUrl);
            boolean baseUrlChanged = !newBaseUrl.equalsIgnoreCase(currentBaseUrl);
            boolean usernameChanged = !newUsername.equals(currentUsername);
            boolean passwordChanged = !newPassword.equals(currentPassword);

            if (baseUrlChanged || usernameChanged || passwordChanged) {
                needsPunctualLogin = true;
            }
        }

        if (!needsPunctualLogin) {
            if (TextUtils.isEmpty(currentUrl)) {
            }
        }

        String finalUrl = newUrl;
        String finalUsername = newUsername;
        String finalPassword = newPassword;
        boolean finalNeedsPunctualLogin = needsPunctualLogin;
        AppInfoModel finalAppInfoModel = appInfoModel;

        // A new thread is started on every call; the flag only decides whether a failed login
        // clears the saved credentials, since the login runs either way.
        new Thread(() -> autoLoginInBackground(finalUrl, finalUsername, finalPassword, finalAppInfoModel, finalNeedsPunctualLogin)).start();
    }

    /**
     * Loads the localized words, resets the retry counter, and chooses between loadingData and the
     * login screen from whichever expiry applies.
     */
    private void checkAppInfoModel(AppInfoModel appInfoModel) {
        if (appInfoModel.getResult() != null) {
            appInfoModel.getResult().isEmpty();
        }

        appInfoModel.getExpiredDate();

        if (appInfoModel.getResult() != null) {
            appInfoModel.getResult().isEmpty();
        }
        appInfoModel.getExpiredDate();
        // Word models are loaded before any branch, because startLoginActivity passes them on to
        // the login screen as JSON.
        this.wordModels = LocaleProvider.loadWordModels(this);
        this.failed_count = 0;

        // With a saved server URL, the XC account's exp_date decides; without one, the expiry date
        // from the app info decides.
        if (!TextUtils.isEmpty(preferenceHelper.getServerUrl())) {
            // ✅ Verifica se o LoginModel salvo está expirado
            LoginModel loginModel = preferenceHelper.getLoginModel();

            if (loginModel != null && loginModel.getExp_date() != null && loginModel.getExp_date() > 0) {
                long now = new Date().getTime();
                // exp_date is in seconds and is multiplied into milliseconds; for example,
                // 1700000000 becomes 1700000000000 before it is compared with the current time.
                long expTime = loginModel.getExp_date() * 1000;
                long diff = expTime - now;

                // A missing, null or zero exp_date counts as not expired and proceeds to
                // loadingData.
                loginModel.getExp_date();

                if (diff <= 0) {
                    startLoginActivity("", wordModels);
                } else {
                    loadingData();
                }
            } else {
                // Sem LoginModel válido, usa loadingData normalmente
                loadingData();
            }
        } else {
            // Verifica a data de expiração
            String expiredDateStr = appInfoModel.getExpiredDate();

            long expiredTime = 0;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // A date that is null or not in yyyy-MM-dd form leaves expiredTime at 0, so the
                // difference is negative and the user is sent to login.
                expiredTime = dateFormat.parse(expiredDateStr).getTime();
            } catch (Exception e) {
            }

            long now = new Date().getTime();
            long diffTime = expiredTime - now;
            // Seven days in milliseconds: 7 × 24 × 3600 × 1000.
            long sevenDaysMillis = 604800000L;

            // Both not-yet-expired cases need at least one URL entry to continue; an expiry 3 days
            // away gives 259200000 ms, which falls between 0 and seven days and so takes the last
            // branch.
            if (diffTime >= sevenDaysMillis) {
                if (appInfoModel.getResult() != null && !appInfoModel.getResult().isEmpty()) {
                    loadingData();
                } else {
                    startLoginActivity("", wordModels);
                }
            } else if (diffTime <= 0) {
                startLoginActivity("", wordModels);
            } else {
                new StringBuilder().append(wordModels.getSub_remaining()).append(" ").append((int) ((diffTime / 1000) / 3600 / 24)).append(" ").append(wordModels.getDays());
                if (appInfoModel.getResult() != null && !appInfoModel.getResult().isEmpty()) {
                    loadingData();
                } else {
                    startLoginActivity("", wordModels);
                }
            }
        }
    }

    private void loadingData() {
        // Shown while loading, so a Back press in dispatchKeyEvent leaves for the login screen
        // instead of opening the exit dialog.
        image_gif.setVisibility(View.VISIBLE);
        playlist_position = LocaleProvider.getPlaylistPosition(this);

        String lastLogin = preferenceHelper.getServerUrl();
        AppInfoModel currentAccount = appInfoModel;

        // ✅ Se não houver URL salva, vai para Login
        if (lastLogin.isEmpty()) {
            String imgLogoUrl = preferenceHelper.prefs.getString("img_logo_url", "");
            if (imgLogoUrl == null || imgLogoUrl.isEmpty()) {
                imgLogoUrl = "";
            }

            String imgBgUrl = preferenceHelper.prefs.getString("img_bg_url", "");
            if (imgBgUrl == null || imgBgUrl.isEmpty()) {
                imgBgUrl = "";
            }

            final ImageLoadListener ext = new ImageLoadListener() {
                @Override
                public void onImagesLoaded(boolean logoSuccess, boolean bgSuccess) {
                    // Vai para Login
                    MainActivity.this.startLoginActivity("", MainActivity.this.wordModels);
                }
            };

            // The image download runs on its own thread through DeferredTask, which calls the
            // listener when done.
            new Thread(new DeferredTask(imgLogoUrl, this, imgBgUrl, ext)).start();
            return;
        }

        // Busca a UrlModel correspondente à URL salva
        UrlModel currentUrlModel = null;

        // ✅ Se currentAccount não tem URLs, cria uma UrlModel temporária com a URL salva
        if (currentAccount == null || currentAccount.getResult() == null || currentAccount.getResult().isEmpty()) {

            // Without any server entries, a temporary XC model is built from the saved URL so the
            // load can still go ahead.
            currentUrlModel = new UrlModel();
            currentUrlModel.setUrl(lastLogin);
            currentUrlModel.setType("xc");
        } else {
            for (UrlModel urlModel : currentAccount.getResult()) {
                if (urlModel != null && urlModel.getUrl() != null) {
                    String urlFromServer = urlModel.getUrl();
                    if (lastLogin.contains(urlFromServer) || urlFromServer.contains(lastLogin)) {
                        currentUrlModel = urlModel;
                        break;
                    }
                }
            }
        }

        // ✅ Se ainda não encontrou, vai para Login
        if (currentUrlModel == null) {
            // No entry matches the saved URL, so the login screen gets that URL to prefill.
            startLoginActivity(lastLogin, wordModels);
            return;
        }

        this.currentUrlModel = currentUrlModel;
        // A stored playlist loaded within the update period chosen in the settings (index 1 one
        // day, 2 two days; 0 reloads every time) opens the home as it is; the load keeps its time.
        long loadedAt = preferenceHelper.prefs.getLong("last_playlist_date", 0);
        // Times are in seconds. Example: update index 1 and a playlist loaded 10 hours ago gives
        // 36000 < 86400, so with a stored playlist the home opens at once; index 0 gives a limit
        // of 0, which never passes.
        if (System.currentTimeMillis() / 1000 - loadedAt < preferenceHelper.getAutoUpdateIndex() * 86400L
                && hasStoredPlaylist()) {
            doNextTask(true);
            // doNextTask stamps the current time as the last login; this write runs after it and
            // restores the playlist's own load time.
            preferenceHelper.setLastLoginTime(loadedAt);
            return;
        }
        currentUrlModel.getType();
        currentUrlModel.getUrl();

        // Verifica se é MAC Login
        if ("portal".equalsIgnoreCase(currentUrlModel.getType())) {
            // Portal accounts log in by MAC address, so the player type is set before the base URL
            // is derived.
            preferenceHelper.setPlayerType("portal");

            String portalUrl = ActivityHelper.buildPortalUrl(this.currentUrlModel.getUrl());
            String baseUrl = "";
            try {
                URL urlObj = new URL(portalUrl);
                // A malformed portal URL leaves baseUrl as "", which is stored as the server URL.
                baseUrl = urlObj.getProtocol() + "://" + urlObj.getAuthority();
            } catch (Exception e) {
            }

            this.real_url = baseUrl;
            preferenceHelper.setServerUrl(baseUrl);
            // Limpa o mac_address salvo
            preferenceHelper.prefs.edit().putString("mac_address", null).apply();
            String macLoginUrl = ActivityHelper.buildMacLoginUrl(this.real_url);
            // A portal saved under /stalker_portal/ keeps that path, so mac_login takes load.php.
            if (portalUrl.contains("stalker_portal")) macLoginUrl = ActivityHelper.buildMacLoginUrl(this.real_url + "/stalker_portal");
            // mac_login is inherited; its second argument is passed as null here.
            mac_login(macLoginUrl, null);
            return;
        }

        // Detecta tipo de player e conecta
        if (this.currentUrlModel.getUrl().toLowerCase(Locale.US).contains(".m3u") ||
                this.currentUrlModel.getUrl().toLowerCase(Locale.US).contains("type=m3u")) {
            // A URL containing ".m3u" or "type=m3u", in any letter case, is treated as a plain
            // playlist.
            preferenceHelper.setPlayerType("m3u");
            reloadM3UData(this.currentUrlModel.getUrl(), this.wordModels);
        } else if ("xc".equalsIgnoreCase(currentUrlModel.getType()) ||
                this.currentUrlModel.getUrl().contains("username") ||
                LocaleProvider.isXuiUrl(this.currentUrlModel.getUrl())) {
            // XC is chosen by an "xc" type, by "username" appearing in the URL (case-sensitive),
            // or by an XUI URL; XUI URLs then use their own login.
            preferenceHelper.setPlayerType("xc");
            // Se for XUI, usa o login XUI
            if (LocaleProvider.isXuiUrl(this.currentUrlModel.getUrl())) {
                goToXUILogin(this.currentUrlModel.getUrl(), this.wordModels);
            } else {
                goToLogin(this.currentUrlModel.getUrl(), this.wordModels);
            }
        } else {
            // Fallback
            preferenceHelper.setPlayerType("xc");
            // Any other URL is still tried as XC.
            goToLogin(this.currentUrlModel.getUrl(), this.wordModels);
        }
    }

    @Override
    public final void doNextTask(boolean forceLogin) {

        String loginType = preferenceHelper.getPlayerType();
        getIntent().getStringExtra("newlogin");

        if (forceLogin) {
            // Last login time is stored in seconds; loadingData may overwrite it right after this
            // call returns.
            preferenceHelper.setLastLoginTime(System.currentTimeMillis() / 1000);
            // Both "portal" and "stalker" player types open the Stalker home; every other type
            // opens the XC home.
            if ("portal".equalsIgnoreCase(preferenceHelper.getPlayerType()) ||
                    "stalker".equalsIgnoreCase(preferenceHelper.getPlayerType())) {

                Intent intent = new Intent(MainActivity.this, StalkerHomeActivity.class);
                startActivity(intent);
            } else {

                Intent intent = new Intent(MainActivity.this, XCHomeActivity.class);
                startActivity(intent);
            }
            // Finishing keeps Back on the home screen from returning to this launcher.
            finish();
            return;
        }

        // Failure path: the indicator is hidden before the toast so the screen does not look like
        // it is still loading.
        image_gif.setVisibility(View.GONE);
        Toast.makeText(MainActivity.this, "" + wordModels.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();

        // ✅ Navega para LoginActivity em caso de falha
        String url = "";
        if (currentUrlModel != null) {
            url = currentUrlModel.getUrl();
        }
        startLoginActivity(url, wordModels);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only the Back key's down event is handled here; every other event goes to the default
        // dispatch.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (image_gif.getVisibility() == View.VISIBLE) {

                // setStop(true) is called before leaving the screen in both branches.
                setStop(true);
                // Navega para LoginActivity ao invés de fechar app
                String url = "";
                if (currentUrlModel != null) {
                    url = currentUrlModel.getUrl();
                }
                startLoginActivity(url, wordModels);
            } else {
                setStop(true);
                showExitDlgFragment();
            }
            // Returning true consumes the down event, so the default Back handling does not run
            // for it.
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Shows a single exit dialog, tagged "fragment_exit"; OK closes the app and Cancel does
     * nothing more.
     */
    private void showExitDlgFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TransactionHelper beginTransaction = Utils.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_exit");
        // An earlier dialog with the same tag is removed and the transaction executed at once, so
        // only one exit dialog exists when the new one is shown.
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.commit(true);
            supportFragmentManager.executePendingTransactions();
        }
        ExitDlgFragment newInstance = ExitDlgFragment.newInstance(wordModels.getExit(), wordModels.getExit_description(), wordModels.getStr_yes(), wordModels.getNo());
        this.exitDlgFragment = newInstance;
        newInstance.exitCallback = new DialogCallback() {
            @Override
            public final void onOkClick() {
                MainActivity.this.finishApp();
            }

            @Override
            public final void onCancelClick() {
                // ✅ Fecha o dialog
            }
        };
        try {
            exitDlgFragment.show(supportFragmentManager, "fragment_exit");
        } catch (IllegalStateException e) {
            finishApp();
        }
    }


    /**
     * Removes the app's first task from recents, finishes that task and then ends the process.
     */
    private void finishApp() {
        android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            java.util.List<android.app.ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                // Only the first task returned is changed.
                tasks.get(0).setExcludeFromRecents(true);
            }
        }
        finishAndRemoveTask();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ✅ MÉTODO PARA NAVEGAR ENTRE ACTIVITIES
    private void startLoginActivity(String url, WordModels wordModels) {
        // Bundles the known server URLs, the word models and an expiry flag for LoginActivity and
        // finishes this screen.
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);

        // ✅ Passa lista de portais para a LoginActivity
        List<UrlModel> portals = (appInfoModel != null) ? appInfoModel.getResult() : new ArrayList<>();
        List<DnsModel> dns = (appInfoModel != null) ? appInfoModel.getDns() : new ArrayList<>();
        ArrayList<String> apiPortals = new ArrayList<>();
        // URLs come from the result entries; the DNS entries are used only when the results are
        // null or empty. Null entries and null URLs are skipped.
        if (portals != null && !portals.isEmpty()) {
            for (UrlModel urlModel : portals) {
                if (urlModel != null && urlModel.getUrl() != null) {
                    apiPortals.add(urlModel.getUrl());
                }
            }
        } else if (dns != null && !dns.isEmpty()) {
            for (DnsModel dnsModel : dns) {
                if (dnsModel != null && dnsModel.getUrl() != null) {
                    apiPortals.add(dnsModel.getUrl());
                }
            }
        }

        // ✅ Verifica se a conta está vencida
        boolean isExpired = false;
        // Expiry uses the saved login model with exp_date in seconds; a missing or zero date
        // leaves the flag false.
        LoginModel loginModel = preferenceHelper.getLoginModel();
        if (loginModel != null && loginModel.getExp_date() != null && loginModel.getExp_date() > 0) {
            long now = new Date().getTime();
            long expTime = loginModel.getExp_date() * 1000;
            if (now > expTime) {
                isExpired = true;
            }
        }

        // The URL list is passed as a string array list under this extra key.
        intent.putStringArrayListExtra("com.vupurple.player.EXTRA_PORTALS_JSON", apiPortals);

        intent.putExtra("url", url);
        intent.putExtra("words", new Gson().toJson(wordModels));
        intent.putExtra("is_expired", isExpired);
        startActivity(intent);
        // Finishing removes this launcher from the back stack.
        finish();
    }

    @Override
    public void onResume() {
        // Reloads the logo and background each time the screen resumes, picking up URLs saved by a
        // recent response.
        super.onResume();
        loadDynamicImages();
    }

    @Override
    public void OnGetResponseResult(JSONObject jsonObject, int requestID) {
        // A null answer for request 1000 falls back to the locally stored account.
        if (jsonObject == null) {
            if (requestID == 1000) {
                checkLocalStorageAccount();
            }
            return;
        }

        if (requestID == 1000) {

            // An answer without a "data" field is treated like a failed request.
            if (!jsonObject.has("data")) {
                checkLocalStorageAccount();
                return;
            }

            try {
                String encryptedData = jsonObject.getString("data");
                int encLen = (encryptedData == null) ? 0 : encryptedData.length();

                // The "data" string is decoded by Security.getDecodedString and parsed with Gson
                // into an AppInfoModel.
                String decodedString = Security.getDecodedString(encryptedData);
                int decLen = (decodedString == null) ? 0 : decodedString.length();

                Gson gson = new Gson();
                final AppInfoModel result = gson.fromJson(decodedString, AppInfoModel.class);
                // The field is replaced before the payment branch, so both branches and the
                // listener below use the new model.
                appInfoModel = result;

                // ✅ VERIFICA SE É UMA VERIFICAÇÃO DE PAGAMENTO
                if (isVerificandoPagamento && !expireDateParaVerificacao.isEmpty()) {

                    // Compara com a data usada na verificação
                    String novaData = result.getExpiredDate();

                    // A changed expiry date counts as a confirmed payment. The new account is
                    // saved in the same way as on the normal path below, and the flow then ends in
                    // the confirmation overlay and recreate.
                    if (!novaData.equals(expireDateParaVerificacao)) {
                        // ✅ PAGAMENTO CONFIRMADO! Data mudou!
                        isVerificandoPagamento = false;

                        // Salva novos dados
                        preferenceHelper.saveAppInfoModel(result);
                        // device_id and device_key each come from the freshly parsed model.
                        SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
                        editor.putString("device_id", appInfoModel.getMac_address());
                        editor.apply();
                        SharedPreferences.Editor keyEditor = preferenceHelper.prefs.edit();
                        keyEditor.putString("device_key", appInfoModel.getDevice_key());
                        keyEditor.apply();
                        ActivityHelper.saveAccount(appInfoModel);

                        // Mostra confirmação visual
                        runOnUiThread(this::onPaymentConfirmed);
                        // Returning here skips the image download and auto-login; the recreate
                        // that follows the overlay starts the launch over.
                        return;

                    } else {
                        // ❌ Data igual = pagamento NÃO feito ainda

                        isVerificandoPagamento = false;

                        // Mostra mensagem de "aguarde"
                        runOnUiThread(this::onPaymentPending);
                    }
                }

                // ═════════════════════════════════════════════════════
                // Salva os dados recebidos e carrega as imagens

                preferenceHelper.saveAppInfoModel(result);
                // Reached on an ordinary response and also after an unchanged-date payment check,
                // since that branch does not return before this point.
                SharedPreferences.Editor editor = preferenceHelper.prefs.edit();
                editor.putString("device_id", appInfoModel.getMac_address());
                editor.apply();
                SharedPreferences.Editor keyEditor = preferenceHelper.prefs.edit();
                keyEditor.putString("device_key", appInfoModel.getDevice_key());
                keyEditor.apply();
                // The account is also written through ActivityHelper.saveAccount, besides the
                // preferences.
                ActivityHelper.saveAccount(appInfoModel);

                // ✅ Extrai as URLs das imagens imediatamente
                String urlLogo = result.getImg_logo();
                String urlBg = result.getImg_bg();

                if (urlLogo != null) {
                    urlLogo.isEmpty();
                }
                if (urlBg != null) {
                    urlBg.isEmpty();
                }

                // ✅ Atualiza SharedPreferences se URLs são válidas
                if (urlLogo != null && !urlLogo.isEmpty()) {
                    // Only non-empty URLs overwrite the saved ones, so an empty or missing field
                    // keeps the previous image.
                    preferenceHelper.prefs.edit().putString("img_logo_url", urlLogo).apply();
                }
                if (urlBg != null && !urlBg.isEmpty()) {
                    preferenceHelper.prefs.edit().putString("img_bg_url", urlBg).apply();
                }

                // ✅ Agenda listener para quando as imagens CARREGAREM
                final ImageLoadListener ext = new ImageLoadListener() {
                    @Override
                    public void onImagesLoaded(boolean logoSuccess, boolean bgSuccess) {
                        // ✅ Imagens carregadas (sucesso ou falha, não importa!)

                        // Aplica imagens na UI
                        MainActivity.this.loadDynamicImages();

                        // Inicia fluxo normal
                        String macAddress = MainActivity.this.appInfoModel.getMac_address();
                        // Auto-login runs only after the images finish, whether they succeeded or
                        // failed, and uses the field appInfoModel.
                        MainActivity.this.tryAutoLoginFromUrls(MainActivity.this.appInfoModel);
                    }
                };

                // ✅ Inicia download das imagens em background
                new Thread(new DeferredTask(urlLogo, this, urlBg, ext)).start();


            } catch (Exception ex) {
                // Any exception while decoding, parsing or saving falls back to the locally stored
                // account.
                checkLocalStorageAccount();
            }

            return;
        }
    }

    /**
     * Starts a payment check: it remembers the expiry date to compare with, shows the indicator
     * and sends the same request again; OnGetResponseResult finishes the check.
     */
    private void verificarPagamento(String expireDate) {

        isVerificandoPagamento = true;
        expireDateParaVerificacao = expireDate; // ✅ Armazena a data para comparação

        // Mostra progress bar
        if (image_gif != null) {
            image_gif.setVisibility(View.VISIBLE);
        }

        // Faz requisição para API
        getUserInfoModel();
    }

    /**
     * Shows the subscription dialog with the payment link used as its QR code; isSub equal to -1
     * makes Continue close the app instead of loading.
     */
    private void showDescriptionDlgFragment(String subscription, String str2, final int isSub) {
        // ✅ Esconde o progress bar já que estamos abrindo o dialog de pagamento
        if (image_gif != null) {
            image_gif.setVisibility(View.GONE);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Any existing "fragment_description" dialog is removed synchronously before a new one is
        // built.
        TransactionHelper beginTransaction = Utils.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_description");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.commit(true);
            supportFragmentManager.executePendingTransactions();
        }

        String paymentLink = "";

        // Tenta via currentUrlModel primeiro
        if (currentUrlModel != null) {
            // The matched URL entry's link is preferred.
            paymentLink = currentUrlModel.getPagamento_link();
        }

        // ✅ FALLBACK: Se não achou, tenta pegar do appInfoModel
        if (paymentLink == null || paymentLink.isEmpty()) {
            if (appInfoModel != null && appInfoModel.getResult() != null && !appInfoModel.getResult().isEmpty()) {
                appInfoModel.getResult().size();
                appInfoModel.getResult().size();
                // Otherwise the first non-empty link across the result entries is used; null
                // entries are skipped.
                for (int i = 0; i < appInfoModel.getResult().size(); i++) {
                    UrlModel model = appInfoModel.getResult().get(i);
                    if (model != null) {
                        paymentLink = model.getPagamento_link();

                        if (paymentLink != null && !paymentLink.isEmpty()) {
                            break;
                        }
                    }
                }
            }
        }

        if (paymentLink != null) {
            paymentLink.isEmpty();
        }

        // A null or empty link ends up as "", so the dialog always receives a non-null string.
        if (paymentLink == null) {
            paymentLink = "";
        }
        if (paymentLink.isEmpty()) {
            paymentLink = "";
        }

        DescriptionDlgFragment newInstance = new DescriptionDlgFragment();
        newInstance.context = this;
        newInstance.subscriptionValue = subscription;
        newInstance.description = str2;
        newInstance.statusCode = isSub;
        // The dialog takes the payment link as its QR code value.
        newInstance.qrCode = paymentLink;
        this.descriptionDlgFragment = newInstance;
        newInstance.statusListener = new DescriptionCallbacks() {
            @Override
            public void onContinueClick() {
                MainActivity.this.descriptionDlgFragment.dismiss();

                // Continue closes the app when isSub is -1; otherwise it resumes the load.
                if (isSub == -1) {

                    MainActivity.this.finishApp();
                } else {

                    MainActivity.this.loadingData();
                }
            }

            @Override
            public void onCancelClick() {
                // Cancel always dismisses the dialog and then closes the app.
                MainActivity.this.descriptionDlgFragment.dismiss();
                MainActivity.this.finishApp();
            }

            // The text the dialog passes is used as the expiry date that the next response is
            // compared with; the dialog stays open during the check.
            @Override
            public void onJaPagueiClick(String data) {
                // ✅ Iniciar verificação de pagamento SEM fechar o dialog
                MainActivity.this.verificarPagamento(data);
            }

        };
        try {
            this.descriptionDlgFragment.show(supportFragmentManager, "fragment_description");
        } catch (IllegalStateException e) {
            // If the dialog cannot be shown, the load continues without it.
            loadingData();
        }
    }

    /**
     * Carrega imagens (logo e background) a partir das URLs salvas nas SharedPreferences
     */
    private void loadDynamicImages() {
        // Recupera URLs das imagens das SharedPreferences
        String imgLogoUrl = preferenceHelper.prefs.getString("img_logo_url", "");
        // Missing preferences are read as "", and that value is passed on to AppBootstrap.
        if (imgLogoUrl == null || imgLogoUrl.isEmpty()) {
            imgLogoUrl = "";
        }

        String imgBgUrl = preferenceHelper.prefs.getString("img_bg_url", "");

        if (imgBgUrl == null || imgBgUrl.isEmpty()) {
            imgBgUrl = "";
        }

        // Carrega logo via helper (centraliza lógica)
        ImageView logoImage = findViewById(ViewIds.logo);

        if (logoImage != null) {
            // AppBootstrap.loadLogo receives the home_logo drawable as well as the URL.
            AppBootstrap.loadLogo(this, logoImage, imgLogoUrl, true, AppDrawables.home_logo);
        }

        // Carrega background via helper (centraliza lógica)
        android.view.View root = findViewById(ViewIds.root_layout_main);

        // When the root_layout_main view is not found, the window's root view receives the
        // background instead.
        if (root != null) {
            AppBootstrap.loadBackground(this, root, imgBgUrl, AppDrawables.background_gradient);
        } else {
            // ✅ Tenta pegar a raiz da Activity se o ID falhar
            android.view.View decorView = getWindow().getDecorView().getRootView();

            if (decorView != null) {
                AppBootstrap.loadBackground(this, decorView, imgBgUrl, AppDrawables.background_gradient);
            }
        }
    }

    // Log desativado
    private void logMessage(String message) {
    }

    // Log desativado
    private void logError(String message, Throwable throwable) {
    }

    /**
     * Result of performAutoAuth; the defaults (false and null) stand for a failed login and are
     * returned unchanged on every early exit.
     */
    public static class AuthResult {
        boolean success = false;
        ServerModel serverModel = null;
        LoginModel loginModel = null;
    }
}
