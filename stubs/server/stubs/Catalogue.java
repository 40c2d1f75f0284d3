// Stand-in written for this project (not product code): the catalogue loader and HTTP helpers
// shared by the stand-in servers in this package.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Reads stubs/catalogue.json (or the file named by -Dstubs.catalogue) once, and holds what the
 * stand-ins share: lookups, query parsing, answers, EPG slots, TS bytes and PNG icons.
 */
final class Catalogue {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final JsonObject DATA = load();
    /** Length of a non-live stream (movie, episode, catch-up). */
    static final int VOD_SECONDS = 3600;
    static final byte[] TS = ts(false), LIVE_TS = ts(true);

    /** One hourly EPG slot of a channel. */
    record Prog(long start, long stop, String title, String descr) {
    }

    static JsonObject load() {
        try {
            return JsonParser.parseString(Files.readString(Path.of(System.getProperty("stubs.catalogue", "stubs/catalogue.json")))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); a handler error answers 500. */
    static HttpServer serve(int port, HttpHandler h) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", x -> {
            try {
                h.handle(x);
            } catch (Exception e) {
                e.printStackTrace();
                send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                x.close();
            }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    static List<JsonObject> list(String key) {
        return objs(DATA.getAsJsonArray(key));
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The entry of list key whose field equals value, or null. */
    static JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Expiry (epoch seconds) of an account or MAC: exp_days from now. */
    static long expiry(JsonObject a) {
        return now() + i(a, "exp_days") * 86400L;
    }

    static String fmt(long t, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.US).withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(t));
    }

    /** A deep copy without the given keys, with catalogue image paths (/images/..) made absolute. */
    static JsonObject out(JsonObject o, String base, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        for (String k : new ArrayList<>(c.keySet()))
            if (c.get(k).isJsonPrimitive() && c.get(k).getAsString().startsWith("/images/")) c.addProperty(k, base + c.get(k).getAsString());
        return c;
    }

    /** Hourly slots from the hour holding from up to to, cycling through the channel's epg titles. */
    static List<Prog> programmes(JsonObject ch, long from, long to) {
        List<Prog> l = new ArrayList<>();
        JsonArray t = ch.getAsJsonArray("epg");
        for (long st = from - Math.floorMod(from, 3600); st < to && t.size() > 0; st += 3600) {
            String n = t.get((int) (st / 3600 % t.size())).getAsString();
            l.add(new Prog(st, st + 3600, n, n + " on " + s(ch, "name") + "."));
        }
        return l;
    }

    static Map<String, String> query(HttpExchange x) {
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(dec(kv[0]), kv.length > 1 ? dec(kv[1]) : "");
        }
        return q;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** http://host:port as the client addressed this server. */
    static String base(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Host");
        return "http://" + (h != null ? h : "127.0.0.1:" + x.getLocalAddress().getPort());
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }

    static void json(HttpExchange x, int code, Object o) throws IOException {
        send(x, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A tiny PNG whose colour follows the name. */
    static void png(HttpExchange x, String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < 256; p++) img.setRGB(p % 16, p / 16, name.hashCode() | 0x404040);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        send(x, 200, "image/png", b.toByteArray());
    }

    /**
     * MPEG-TS bytes: a PAT, a PMT naming MPEG audio in German on PID 0x101, a PES on that PID with
     * PTS 0 whose payload starts with an MPEG audio frame header, then null packets; so the player
     * learns the tracks. With tracks (live channels) the PMT also names DVB subtitles in English on
     * PID 0x102. Without (movies, episodes, catch-up) the audio PID carries the PCR: 0 in the PES
     * packet and VOD_SECONDS in the last packet, the frame (417 bytes) is whole, and the player reads
     * a duration of VOD_SECONDS, so it prepares and plays (silence) that long before it ends.
     */
    static byte[] ts(boolean tracks) {
        byte[] b = new byte[188 * 32];
        int[] pmt = tracks
                ? new int[]{0x02, 0xB0, 0x27, 0, 1, 0xC1, 0, 0, 0xE1, 1, 0xF0, 0,
                        0x03, 0xE1, 1, 0xF0, 6, 0x0A, 4, 'd', 'e', 'u', 0,
                        0x06, 0xE1, 2, 0xF0, 10, 0x59, 8, 'e', 'n', 'g', 0x10, 0, 1, 0, 1}
                : new int[]{0x02, 0xB0, 0x18, 0, 1, 0xC1, 0, 0, 0xE1, 1, 0xF0, 0,
                        0x03, 0xE1, 1, 0xF0, 6, 0x0A, 4, 'd', 'e', 'u', 0};
        packet(b, 0, 0, 0, -1, section(0x00, 0xB0, 0x0D, 0, 1, 0xC1, 0, 0, 0, 1, 0xF0, 0), 0xFF);
        packet(b, 1, 0x1000, 0, -1, section(pmt), 0xFF);
        byte[] pes = {0, 0, 1, (byte) 0xC0, 0, 0, (byte) 0x80, (byte) 0x80, 5, 0x21, 0, 1, 0, 1, (byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64};
        packet(b, 2, 0x101, 0, tracks ? -1 : 0, pes, 0);
        for (int p = 3; p < 32; p++) packet(b, p, 0x1FFF, (p - 3) & 15, -1, new byte[0], 0xFF);
        if (tracks) return b;
        // The rest of the frame, then a packet with only an adaptation field that holds the last PCR.
        packet(b, 3, 0x101, 1, -1, new byte[0], 0);
        packet(b, 4, 0x101, 2, -1, new byte[0], 0);
        packet(b, 31, 0x101, 2, VOD_SECONDS * 90000L, null, 0xFF);
        return b;
    }

    /**
     * Writes TS packet p: header (payload start when data begins a PES or holds a PSI section), an
     * adaptation field with the PCR base pcr unless pcr is negative, then data (none if null) padded.
     */
    static void packet(byte[] b, int p, int pid, int cc, long pcr, byte[] data, int pad) {
        int o = p * 188, at = o + 4;
        java.util.Arrays.fill(b, o, o + 188, (byte) pad);
        b[o] = 0x47;
        b[o + 1] = (byte) ((data != null && data.length > 0 ? 0x40 : 0) | pid >> 8);
        b[o + 2] = (byte) pid;
        b[o + 3] = (byte) ((data != null ? 0x10 : 0) | (pcr >= 0 ? 0x20 : 0) | cc);
        if (pcr >= 0) {
            b[at] = (byte) (data == null ? 183 : 7);
            b[at + 1] = 0x10;
            for (int k = 0; k < 4; k++) b[at + 2 + k] = (byte) (pcr >> (25 - 8 * k));
            b[at + 6] = (byte) ((pcr & 1) << 7 | 0x7E);
            b[at + 7] = 0;
            at += 8;
        }
        if (data != null) System.arraycopy(data, 0, b, at, data.length);
    }

    /** A PSI section after its pointer field, with its CRC. */
    static byte[] section(int... s) {
        byte[] d = new byte[s.length + 5];
        for (int k = 0; k < s.length; k++) d[k + 1] = (byte) s[k];
        long crc = crc(d, 1, s.length);
        for (int k = 0; k < 4; k++) d[s.length + 1 + k] = (byte) (crc >> (24 - 8 * k));
        return d;
    }

    /** CRC-32/MPEG-2 of the PSI sections. */
    static long crc(byte[] b, int off, int len) {
        long c = 0xFFFFFFFFL;
        for (int k = off; k < off + len; k++) {
            c ^= (b[k] & 0xFFL) << 24;
            for (int j = 0; j < 8; j++) c = (c & 0x80000000L) != 0 ? ((c << 1) ^ 0x04C11DB7L) & 0xFFFFFFFFL : (c << 1) & 0xFFFFFFFFL;
        }
        return c;
    }
}
