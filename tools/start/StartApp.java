/*
 * Starts the panel and portal servers and passes their addresses to the app as the panel.url and
 * tmdb.url system properties before MainActivity is built, while the Xtream Codes server's address
 * is only printed. The loop then shows each screen in turn. It runs the main looper until the
 * current activity records a start request, saves that screen, and builds the requested activity
 * from the recorded intent. It stops when no start is recorded or after the fourth screen.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvonor.vu.player.player.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import stubs.PanelStandIn;
import stubs.PortalStandIn;
import stubs.XtreamStandIn;

/**
 * The README's start command: launches the launcher activity under Robolectric against the
 * stand-ins from stubs/, follows the screens it opens, and leaves each screen's text and a PNG
 * screenshot in out/. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back from the bound
        // address, so runs never clash over a fixed port.
        System.setProperty("panel.url", "http://127.0.0.1:" + PanelStandIn.start(0).getAddress().getPort() + "/panel/device_info");
        System.setProperty("tmdb.url", "http://127.0.0.1:" + PortalStandIn.start(0).getAddress().getPort() + "/tmdb/");
        System.out.println("Xtream Codes stand-in for the login screen: http://127.0.0.1:" + XtreamStandIn.start(0).getAddress().getPort() + " (demo/demo)");
        File out = new File("out");
        out.mkdirs();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            // At most 60 rounds, each advancing the main looper by 100 ms of virtual time and
            // sleeping 50 ms of real time so that work on other threads can complete. The loop
            // ends early once a start is recorded, so a screen that never navigates is captured
            // after about 6 s of looper time.
            for (int i = 0; i < 60 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            // Names are numbered from 1 plus the activity's simple name, for example
            // out/1-MainActivity.png and out/1-MainActivity.txt.
            save(activity, new File(out, screen + "-" + activity.getClass().getSimpleName()));
            // Unlike peekNextStartedActivity in the wait loop, this takes the recorded intent off
            // the queue.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built with the recorded intent itself, so it receives the
            // caller's extras.
            activity = next == null || screen == 4 ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 1280x720 before drawing, so the bitmap
        // gets a full frame of that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Try-with-resources closes both files even when compress or the text walk throws.
        try (FileOutputStream png = new FileOutputStream(base + ".png"); PrintWriter text = new PrintWriter(base + ".txt")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            texts(root, text);
        }
        System.out.println("screen: " + base + ".png / .txt");
    }

    private static void texts(View view, PrintWriter text) {
        // An invisible or gone view is skipped together with its whole subtree. Otherwise each
        // non-empty TextView's text is written on its own line in depth-first child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
