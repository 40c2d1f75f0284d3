/*
 * Shows timed subtitle text over an ExoPlayer. setSubSource downloads an SRT-style file and parses
 * it into a map sorted by start time. From attach to detach, a 300 ms loop on the view's own queue
 * reads the player's position and shows the cue covering it. setPlayer and setSubSource supply the
 * loop's inputs. With no player nothing is updated, and with no subtitles an empty string is
 * shown.
 */
package com.welvonor.vu.player.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import unnamed.SubtitleEntry;

public class SubtitleView extends TextView implements Runnable {

    public ExoPlayer player;
    public TreeMap subtitles; // Start time in ms -> subtitle entry

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TreeMap parseSubtitles(InputStream in) throws IOException {
        TreeMap subs = new TreeMap<>();
        InputStreamReader subReader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try (BufferedReader reader = new BufferedReader(subReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                // A line without an arrow is taken to be a cue number, so the next line is read as
                // the timing line. If that line has no arrow either, the block is skipped line by
                // line.
                if (!line.contains("-->")) {
                    line = reader.readLine();
                    if (line == null) break;
                }
                if (!line.contains("-->")) continue;

                String[] parts = line.split("-->");
                // Each side must be in H:M:S,mmm form. A malformed timestamp throws out of this
                // method, and the try-with-resources still closes the reader.
                long start = parseTimestamp(parts[0]);
                long end = parseTimestamp(parts[1]);
                StringBuilder text = new StringBuilder();
                String textLine;
                // Text runs until a blank line or the end of the stream, with multiple lines
                // joined by a newline.
                while ((textLine = reader.readLine()) != null && !textLine.trim().isEmpty()) {
                    if (text.length() > 0) text.append('\n');
                    text.append(textLine);
                }
                SubtitleEntry entry = new SubtitleEntry();
                entry.endMs = end;
                entry.text = text.toString();
                // Entries are keyed by start time, so a later cue with the same start replaces the
                // earlier one.
                subs.put(start, entry);
            }
        }
        return subs;
    }

    public static long parseTimestamp(String timestamp) {
        String[] p = timestamp.trim().split(":");
        long h = Long.parseLong(p[0].trim());
        long m = Long.parseLong(p[1].trim());
        String[] s = p[2].split(",");
        long sec = Long.parseLong(s[0].trim());
        long ms = Long.parseLong(s[1].trim());
        // For example, 01:02:03,450 gives 3600000 + 120000 + 3000 + 450 = 3723450 ms.
        return h * 3600000 + m * 60000 + sec * 1000 + ms;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the polling loop, with the first update 300 ms after attach.
        postDelayed(this, 300);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops the loop, since run() reposts itself.
        removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            String text = getSubsText(currentPosition);
            setText(text);
        }
        // Reschedules even while the player is null; without subtitles the text is cleared. The
        // loop only stops in onDetachedFromWindow.
        postDelayed(this, 300);
    }

    private String getSubsText(long currentPosition) {
        String text = "";
        if (subtitles != null && !subtitles.isEmpty()) {
            // Entries come in ascending start order, so the loop stops at the first cue that has
            // not yet started. Among started cues, the last one still running wins. With cues
            // 1000–3000 and 2000–2500, position 2200 shows the second cue and 2700 shows the
            // first.
            for (Object o : subtitles.entrySet()) {
                Map.Entry<Long, SubtitleEntry> entry = (Map.Entry<Long, SubtitleEntry>) o;
                Long key = entry.getKey();
                SubtitleEntry value = entry.getValue();
                if (currentPosition < key) break;
                if (currentPosition < value.endMs) {
                    text = value.text;
                }
            }
        }
        return text;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    /**
     * Blocking network read, so it must not run on the main thread. A failed read or parse is
     * thrown to the caller.
     */
    public void setSubSource(String subSource) throws IOException {
        // parsed is published only after a full successful read, so the previous subtitles stay in
        // use during the download.
        TreeMap parsed = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(subSource);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000); // 10s
            conn.setReadTimeout(15000);    // 15s
            conn.connect();

            try (InputStream in = conn.getInputStream()) {
                parsed = parseSubtitles(in);
            }
        } catch (Exception e) {
            // On failure subtitles become null, so run() clears the text shown.
            subtitles = null;
            throw new IOException(e);
        } finally {
            // The connection is disconnected on both success and failure.
            if (conn != null) conn.disconnect();
        }
        subtitles = parsed;
    }
}
