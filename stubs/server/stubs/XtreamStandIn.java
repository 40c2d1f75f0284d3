// Stand-in written for this project (not product code): a small Xtream Codes style server for the
// app's player_api.php calls, get.php playlists, stream paths and images, served from catalogue.json.
package stubs;

import static stubs.Catalogue.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Answers /player_api.php (login and every action of APIService), /get.php (M3U), /live, /movie,
 * /series, /timeshift and /streaming/timeshift.php streams, and /images/NAME.png. Every call
 * checks username and password; data and streams need an account that has not expired.
 */
public final class XtreamStandIn {
    public static HttpServer start(int port) throws IOException {
        return serve(port, XtreamStandIn::handle);
    }

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), b = base(x);
        Map<String, String> q = query(x);
        if (path.startsWith("/images/")) {
            png(x, path);
            return;
        }
        if (path.equals("/player_api.php")) {
            api(x, q, b);
            return;
        }
        if (path.equals("/get.php")) {
            JsonObject a = active(q.get("username"), q.get("password"));
            if (a == null) send(x, 401, "text/plain", new byte[0]);
            else send(x, 200, "audio/x-mpegurl", m3u(q, b).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // /live|movie|series/u/p/ID.ext, /timeshift/u/p/DURATION/START/ID.ext, /streaming/timeshift.php
        String[] seg = path.split("/");
        boolean php = path.equals("/streaming/timeshift.php");
        String kind = php ? "timeshift" : seg.length > 4 ? seg[1] : "";
        String file = php ? q.getOrDefault("stream", "") + ".ts" : seg[seg.length - 1];
        JsonObject a = php ? active(q.get("username"), q.get("password")) : seg.length > 4 ? active(seg[2], seg[3]) : null;
        String id = file.replaceAll("\\..*", "");
        JsonObject ch = find("channels", "stream_id", id);
        boolean found = switch (kind) {
            case "live" -> seg.length == 5 && ch != null;
            case "movie" -> seg.length == 5 && find("movies", "stream_id", id) != null;
            case "series" -> seg.length == 5 && episode(id) != null;
            case "timeshift" -> (php || seg.length == 7) && ch != null && i(ch, "tv_archive") == 1;
            default -> false;
        };
        // Any request that passes these checks always gets the same fixed bytes, LIVE_TS for live
        // and TS otherwise, or a one-entry HLS playlist naming ID.ts, whatever the ID or time
        // range. A real Xtream Codes server sends the stream's own video.
        if (a == null || !found) send(x, a == null && !kind.isEmpty() ? 401 : 404, "text/plain", new byte[0]);
        else if (file.endsWith(".m3u8")) send(x, 200, "application/vnd.apple.mpegurl",
                ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\n" + id + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        else send(x, 200, "video/mp2t", kind.equals("live") ? LIVE_TS : TS);
    }

    /** The account with this username and password, or null. */
    static JsonObject account(String u, String p) {
        JsonObject a = u == null ? null : find("accounts", "username", u);
        return a != null && s(a, "password").equals(p) ? a : null;
    }

    /** The account if its password matches and it has not expired, else null. */
    static JsonObject active(String u, String p) {
        JsonObject a = account(u, p);
        return a != null && expiry(a) > now() ? a : null;
    }

    static void api(HttpExchange x, Map<String, String> q, String b) throws IOException {
        JsonObject a = account(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (a == null || !action.isEmpty() && expiry(a) <= now()) {
            JsonObject refused = new JsonObject(), ui = new JsonObject();
            ui.addProperty("auth", 0);
            refused.add("user_info", ui);
            json(x, 200, refused);
            return;
        }
        String cat = q.get("category_id");
        json(x, 200, switch (action) {
            case "" -> login(a, x, b);
            case "get_live_categories" -> DATA.get("live_categories");
            case "get_vod_categories" -> DATA.get("vod_categories");
            case "get_series_categories" -> DATA.get("series_categories");
            case "get_live_streams" -> streams("channels", cat, b, "epg");
            case "get_vod_streams" -> streams("movies", cat, b, "info");
            case "get_series" -> streams("series", cat, b, "seasons");
            case "get_vod_info" -> vodInfo(find("movies", "stream_id", q.getOrDefault("vod_id", "")), b);
            case "get_series_info" -> seriesInfo(find("series", "series_id", q.getOrDefault("series_id", "")), b);
            case "get_short_epg", "get_simple_data_table" -> epg(find("channels", "stream_id", q.getOrDefault("stream_id", "")), action.equals("get_short_epg"), q.get("limit"));
            default -> new JsonArray();
        });
    }

    /** user_info and server_info; status "Expired" once exp_date has passed. */
    static JsonObject login(JsonObject a, HttpExchange x, String b) {
        long exp = expiry(a), now = now();
        JsonObject r = new JsonObject(), u = new JsonObject(), s = new JsonObject();
        u.addProperty("username", s(a, "username"));
        u.addProperty("password", s(a, "password"));
        u.addProperty("message", "");
        u.addProperty("auth", 1);
        u.addProperty("status", exp > now ? "Active" : "Expired");
        u.addProperty("exp_date", String.valueOf(exp));
        // In this stub, is_trial and active_cons are always "0", whereas a real Xtream Codes panel
        // reports the account's trial flag and its current connection count.
        u.addProperty("is_trial", "0");
        u.addProperty("active_cons", "0");
        u.addProperty("created_at", s(a, "created_at"));
        u.addProperty("max_connections", s(a, "max_connections"));
        u.add("allowed_output_formats", GSON.toJsonTree(new String[]{"m3u8", "ts"}));
        s.addProperty("url", "127.0.0.1");
        s.addProperty("port", String.valueOf(x.getLocalAddress().getPort()));
        s.addProperty("server_protocol", "http");
        s.addProperty("timezone", "UTC");
        s.addProperty("timestamp_now", now);
        s.addProperty("time_now", fmt(now, "yyyy-MM-dd HH:mm:ss"));
        r.add("user_info", u);
        r.add("server_info", s);
        return r;
    }

    /** Entries of a list, all or those of one category_id ("*" or none = all). */
    static JsonArray streams(String key, String cat, String b, String detail) {
        JsonArray r = new JsonArray();
        for (JsonObject o : list(key))
            if (cat == null || cat.isEmpty() || cat.equals("*") || s(o, "category_id").equals(cat)) r.add(out(o, b, detail));
        return r;
    }

    static Object vodInfo(JsonObject m, String b) {
        JsonObject r = new JsonObject();
        if (m == null) return r;
        JsonObject info = m.getAsJsonObject("info").deepCopy(), data = out(m, b, "info");
        int secs = i(info, "duration_secs");
        info.addProperty("name", s(m, "name"));
        info.addProperty("o_name", s(m, "name"));
        info.addProperty("movie_image", s(data, "stream_icon"));
        info.addProperty("cover_big", s(data, "stream_icon"));
        info.addProperty("description", s(info, "plot"));
        info.addProperty("actors", s(info, "cast"));
        info.addProperty("rating", s(m, "rating"));
        info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        info.add("backdrop_path", new JsonArray());
        r.add("info", info);
        r.add("movie_data", data);
        return r;
    }

    static Object seriesInfo(JsonObject se, String b) {
        JsonObject r = new JsonObject(), eps = new JsonObject();
        if (se == null) return r;
        JsonArray seasons = new JsonArray();
        for (JsonObject sn : objs(se.getAsJsonArray("seasons"))) {
            String n = s(sn, "season_number");
            JsonObject so = new JsonObject();
            JsonArray el = new JsonArray();
            so.addProperty("season_number", i(sn, "season_number"));
            so.addProperty("name", "Season " + n);
            so.addProperty("episode_count", sn.getAsJsonArray("episodes").size());
            so.addProperty("air_date", s(sn, "air_date"));
            so.addProperty("cover", b + s(se, "cover"));
            so.addProperty("cover_big", b + s(se, "cover"));
            seasons.add(so);
            int k = 0;
            for (JsonObject e : objs(sn.getAsJsonArray("episodes"))) {
                JsonObject eo = e.deepCopy(), info = new JsonObject();
                int secs = i(se, "episode_run_time") * 60;
                eo.addProperty("episode_num", ++k);
                eo.addProperty("season", i(sn, "season_number"));
                eo.addProperty("added", s(se, "last_modified"));
                info.addProperty("movie_image", b + s(se, "cover"));
                info.addProperty("name", s(e, "title"));
                info.addProperty("plot", s(e, "title") + " (" + s(se, "name") + ", season " + n + ").");
                info.addProperty("releasedate", s(sn, "air_date"));
                info.addProperty("rating", s(se, "rating"));
                info.addProperty("duration_secs", secs);
                info.addProperty("duration", String.format("%02d:%02d:00", secs / 3600, secs / 60 % 60));
                info.addProperty("bitrate", 0);
                eo.add("info", info);
                el.add(eo);
            }
            eps.add(n, el);
        }
        r.add("seasons", seasons);
        r.add("info", out(se, b, "seasons"));
        r.add("episodes", eps);
        return r;
    }

    /** The catalogue episode with this id, or null. */
    static JsonObject episode(String id) {
        for (JsonObject se : list("series"))
            for (JsonObject sn : objs(se.getAsJsonArray("seasons")))
                for (JsonObject e : objs(sn.getAsJsonArray("episodes"))) if (s(e, "id").equals(id)) return e;
        return null;
    }

    /**
     * epg_listings with base64 title and description. The short EPG starts at the current slot
     * (limit slots, default 4); the full table covers the archive days (at least one) and the next day.
     */
    static JsonObject epg(JsonObject ch, boolean shortEpg, String limit) {
        JsonObject r = new JsonObject();
        JsonArray l = new JsonArray();
        r.add("epg_listings", l);
        if (ch == null) return r;
        long now = now(), days = i(ch, "tv_archive_duration");
        long from = shortEpg ? now : now - Math.max(days, 1) * 86400, to = shortEpg ? now - now % 3600 + 3600L * (limit == null ? 4 : Integer.parseInt(limit)) : now + 86400;
        Base64.Encoder enc = Base64.getEncoder();
        for (Prog p : programmes(ch, from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(ch, "stream_id") + p.start());
            o.addProperty("epg_id", s(ch, "stream_id"));
            o.addProperty("title", enc.encodeToString(p.title().getBytes(StandardCharsets.UTF_8)));
            o.addProperty("lang", "en");
            o.addProperty("start", fmt(p.start(), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("end", fmt(p.stop(), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("description", enc.encodeToString(p.descr().getBytes(StandardCharsets.UTF_8)));
            o.addProperty("channel_id", s(ch, "epg_channel_id"));
            o.addProperty("start_timestamp", String.valueOf(p.start()));
            o.addProperty("stop_timestamp", String.valueOf(p.stop()));
            if (!shortEpg) {
                o.addProperty("now_playing", p.start() <= now && now < p.stop() ? 1 : 0);
                o.addProperty("has_archive", i(ch, "tv_archive") == 1 && p.stop() <= now && p.start() >= now - days * 86400 ? 1 : 0);
            }
            l.add(o);
        }
        return r;
    }

    /** #EXTM3U of channels, movies and episodes; type=m3u_plus adds tvg-id/name/logo and group-title. */
    static String m3u(Map<String, String> q, String b) {
        boolean plus = "m3u_plus".equals(q.get("type"));
        String up = "/" + q.get("username") + "/" + q.get("password") + "/", ext = "m3u8".equals(q.get("output")) || "hls".equals(q.get("output")) ? ".m3u8" : ".ts";
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (JsonObject c : list("channels"))
            line(sb, plus, s(c, "epg_channel_id"), s(c, "name"), b + s(c, "stream_icon"), group("live_categories", c), b + "/live" + up + s(c, "stream_id") + ext);
        for (JsonObject m : list("movies"))
            line(sb, plus, "", s(m, "name"), b + s(m, "stream_icon"), group("vod_categories", m), b + "/movie" + up + s(m, "stream_id") + "." + s(m, "container_extension"));
        for (JsonObject se : list("series"))
            for (JsonObject sn : objs(se.getAsJsonArray("seasons"))) {
                int k = 0;
                for (JsonObject e : objs(sn.getAsJsonArray("episodes")))
                    line(sb, plus, "", String.format("%s S%02dE%02d", s(se, "name"), i(sn, "season_number"), ++k), b + s(se, "cover"),
                            group("series_categories", se), b + "/series" + up + s(e, "id") + "." + s(e, "container_extension"));
            }
        return sb.toString();
    }

    static String group(String cats, JsonObject o) {
        JsonObject c = find(cats, "category_id", s(o, "category_id"));
        return c == null ? "" : s(c, "category_name");
    }

    static void line(StringBuilder sb, boolean plus, String id, String name, String logo, String group, String url) {
        sb.append("#EXTINF:-1");
        if (plus) sb.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append('"');
        sb.append(',').append(name).append('\n').append(url).append('\n');
    }
}
