// Stand-in written for this project (not product code): a small Stalker/MAC portal for the app's
// portal.php and /stalker_portal/server/load.php calls, plus the movie details asked at /tmdb/ID.
package stubs;

import static stubs.Catalogue.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers are wrapped in {"js": ...}. The MAC comes from the Cookie (mac=..) or a mac query
 * parameter; handshake gives a known, unexpired MAC a token, and every other action needs
 * "Authorization: Bearer TOKEN" of that MAC. Anything else gets {"js":null}. Links point at
 * /play/..., which streams TS bytes to a known MAC (a live channel's with its tracks).
 */
public final class PortalStandIn {
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        return serve(port, PortalStandIn::handle);
    }

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), b = base(x), cookie = x.getRequestHeaders().getFirst("Cookie");
        Map<String, String> q = query(x);
        if (path.startsWith("/images/") || path.startsWith("/stalker_portal/misc/logos/")) {
            png(x, path);
            return;
        }
        if (path.startsWith("/tmdb/")) {
            tmdb(x, path.substring(6), b);
            return;
        }
        String mac = q.getOrDefault("mac", "");
        if (cookie != null) for (String c : cookie.split(";")) if (c.trim().startsWith("mac=")) mac = dec(c.trim().substring(4));
        JsonObject m = find("macs", "mac", mac.toUpperCase());
        boolean ok = m != null && expiry(m) > now();
        if (path.startsWith("/play/")) {
            send(x, ok ? 200 : 403, "video/mp2t", !ok ? new byte[0] : path.startsWith("/play/live.php") ? LIVE_TS : TS);
            return;
        }
        if (!path.equals("/portal.php") && !path.equals("/stalker_portal/server/load.php")) {
            send(x, 404, "text/plain", new byte[0]);
            return;
        }
        String call = q.getOrDefault("type", "") + "/" + q.getOrDefault("action", ""), auth = x.getRequestHeaders().getFirst("Authorization");
        boolean authorized = ok && (call.equals("stb/handshake") || auth != null && mac.equals(TOKENS.get(auth.replaceFirst("(?i)^Bearer\\s+", ""))));
        JsonObject r = new JsonObject();
        r.add("js", authorized ? GSON.toJsonTree(answer(call, q, m, mac, b)) : null);
        if (path.startsWith("/stalker_portal/")) bareLogos(r.get("js"));
        json(x, 200, r);
    }

    static Object answer(String call, Map<String, String> q, JsonObject m, String mac, String b) {
        String p = q.getOrDefault("p", "1"), key = call.startsWith("series") ? "series" : "movies", enc = URLEncoder.encode(mac, StandardCharsets.UTF_8);
        long exp = expiry(m);
        switch (call) {
            case "stb/handshake": {
                String t = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                TOKENS.put(t, mac);
                return obj("token", t);
            }
            case "stb/get_profile":
                return obj("id", "1", "name", mac, "mac", mac, "default_timezone", "UTC");
            case "account_info/get_main_info":
                return obj("mac", mac, "phone", fmt(exp, "MMMM d, yyyy"), "end_date", fmt(exp, "yyyy-MM-dd HH:mm:ss"));
            case "itv/get_genres":
                return genres("live_categories");
            case "vod/get_categories":
                return genres("vod_categories");
            case "series/get_categories":
                return genres("series_categories");
            case "itv/get_all_channels":
                return page(channels(null, b), "0", 14);
            case "itv/get_ordered_list":
                return page(channels(q.get("genre"), b), p, 14);
            case "itv/create_link": {
                Matcher d = Pattern.compile("(\\d+)\\D*$").matcher(q.getOrDefault("cmd", ""));
                return d.find() && find("channels", "stream_id", d.group(1)) != null
                        ? obj("id", d.group(1), "cmd", "ffmpeg " + b + "/play/live.php?mac=" + enc + "&stream=" + d.group(1) + "&extension=ts")
                        : obj("id", "", "cmd", "", "error", "nothing_to_play");
            }
            case "tv_archive/create_link":
                return archiveLink(q.getOrDefault("cmd", ""), enc, b);
            case "epg/get_week": {
                JsonArray w = new JsonArray();
                for (int d = -3; d <= 3; d++) {
                    long t = now() + d * 86400L;
                    w.add(obj("f_human", fmt(t, "EEE, MMM d"), "f_mysql", fmt(t, "yyyy-MM-dd"), "today", d == 0 ? 1 : 0));
                }
                return w;
            }
            case "epg/get_simple_data_table":
                return table(find("channels", "stream_id", q.getOrDefault("ch_id", "")), q.get("date"), p);
            case "vod/get_genres_by_category_alias", "series/get_genres_by_category_alias":
                return values(key, "genre");
            case "vod/get_years", "series/get_years":
                return values(key, "year");
            case "vod/get_abc", "series/get_abc":
                return values(key, "abc");
            case "vod/get_ordered_list", "series/get_ordered_list": {
                String id = q.getOrDefault("movie_id", "0").split(":")[0];
                return id.equals("0") || id.isEmpty() ? page(vods(key, q, b), p, 14) : page(seasons(find("series", "series_id", id), b), p, 14);
            }
            case "vod/create_link":
                return vodLink(q.getOrDefault("cmd", ""), q.getOrDefault("series", "0"), enc, b);
            default:
                return null;
        }
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonArray genres(String cats) {
        JsonArray r = new JsonArray();
        r.add(obj("id", "*", "title", "All"));
        for (JsonObject c : list(cats)) r.add(obj("id", s(c, "category_id"), "title", s(c, "category_name")));
        return r;
    }

    /** Page p (1-based; "0" = everything) of size items, with total_items. */
    static JsonObject page(List<JsonObject> all, String p, int size) {
        int n = Math.max(Integer.parseInt(p), 0), from = n == 0 ? 0 : (n - 1) * size, to = n == 0 ? all.size() : Math.min(from + size, all.size());
        JsonArray d = new JsonArray();
        for (int k = from; k < to; k++) d.add(all.get(k));
        return obj("total_items", all.size(), "max_page_items", n == 0 ? all.size() : size, "selected_item", 0, "cur_page", n, "data", d);
    }

    static List<JsonObject> channels(String genre, String b) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("channels"))
            if (genre == null || genre.equals("*") || s(c, "category_id").equals(genre))
                l.add(obj("id", s(c, "stream_id"), "name", s(c, "name"), "number", s(c, "num"), "cmd", "ffmpeg http://localhost/ch/" + s(c, "stream_id"),
                        "logo", b + s(c, "stream_icon"), "tv_genre_id", s(c, "category_id"), "xmltv_id", s(c, "epg_channel_id"),
                        "archive", i(c, "tv_archive"), "tv_archive_duration", i(c, "tv_archive_duration") * 24, "status", 1));
        return l;
    }

    /** One day's programmes of a channel; page "0" of today opens at the page of the current one. */
    static JsonObject table(JsonObject ch, String date, String p) {
        List<JsonObject> l = new ArrayList<>();
        long now = now(), day = date == null || date.isEmpty() ? now - now % 86400 : LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        int cur = 0;
        if (ch != null) for (Prog g : programmes(ch, day, day + 86400)) {
            int arch = i(ch, "tv_archive") == 1 && g.stop() <= now && g.start() >= now - i(ch, "tv_archive_duration") * 86400L ? 1 : 0;
            if (g.start() <= now && now < g.stop()) cur = l.size() + 1;
            String id = s(ch, "stream_id");
            l.add(obj("id", id + g.start(), "ch_id", id, "time", fmt(g.start(), "yyyy-MM-dd HH:mm:ss"), "time_to", fmt(g.stop(), "yyyy-MM-dd HH:mm:ss"),
                    "duration", 3600, "name", g.title(), "descr", g.descr(), "real_id", id + "_" + g.start(), "t_time", fmt(g.start(), "HH:mm"),
                    "t_time_to", fmt(g.stop(), "HH:mm"), "start_timestamp", g.start(), "stop_timestamp", g.stop(), "open", arch, "mark_archive", arch));
        }
        String pg = !p.equals("0") ? p : String.valueOf(cur == 0 ? 1 : (cur - 1) / 10 + 1);
        JsonObject r = page(l, pg, 10);
        int sel = cur - (Integer.parseInt(pg) - 1) * 10;
        r.addProperty("selected_item", sel > 0 && sel <= 10 ? sel : 0);
        return r;
    }

    /** A movie or series with its info fields at top level. */
    static JsonObject flat(JsonObject o) {
        JsonObject d = o.deepCopy();
        if (o.has("info")) o.getAsJsonObject("info").entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        return d;
    }

    static String year(JsonObject d) {
        return d.has("releaseDate") ? s(d, "releaseDate") : s(d, "releasedate");
    }

    static JsonArray values(String key, String what) {
        TreeSet<String> set = new TreeSet<>();
        for (JsonObject o : list(key)) {
            JsonObject d = flat(o);
            set.add(what.equals("genre") ? s(d, "genre") : what.equals("year") ? year(d).substring(0, 4) : s(d, "name").substring(0, 1).toUpperCase());
        }
        JsonArray r = new JsonArray();
        r.add(obj("id", "*", "title", "All"));
        for (String v : set) r.add(obj("id", v, "title", v));
        return r;
    }

    /** Movies or series as the portal lists them, filtered by category, genre, years, abc and search. */
    static List<JsonObject> vods(String key, Map<String, String> q, String b) {
        boolean series = key.equals("series");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(key)) {
            JsonObject d = flat(o);
            String id = s(d, series ? "series_id" : "stream_id"), name = s(d, "name");
            if (!any(q.get("category"), s(d, "category_id")) || !any(q.get("genre"), s(d, "genre")) || !any(q.get("years"), year(d).substring(0, 4))
                    || !any(q.get("abc"), name.substring(0, 1).toUpperCase()) || q.get("search") != null && !name.toLowerCase().contains(q.get("search").toLowerCase()))
                continue;
            l.add(obj("id", id, "name", name, "cmd", "/media/" + id + ".mpg", "category_id", s(d, "category_id"), "description", s(d, "plot"),
                    "director", s(d, "director"), "actors", s(d, "cast"), "genres_str", s(d, "genre"), "year", year(d),
                    "time", series ? s(d, "episode_run_time") : String.valueOf(i(d, "duration_secs") / 60), "rating_imdb", s(d, "rating"),
                    "screenshot_uri", b + s(d, series ? "cover" : "stream_icon"), "added", fmt(Long.parseLong(s(d, series ? "last_modified" : "added")), "yyyy-MM-dd HH:mm:ss"),
                    "is_series", series ? "1" : "0", "tmdb_id", s(d, "tmdb_id"), "fav", 0, "lock", 0));
        }
        String sort = q.getOrDefault("sortby", "");
        if (sort.equals("name")) l.sort(Comparator.comparing(o -> s(o, "name")));
        if (sort.equals("added") || sort.equals("rating")) l.sort(Comparator.comparing((JsonObject o) -> s(o, sort.equals("added") ? "added" : "rating_imdb")).reversed());
        return l;
    }

    /** True when the filter is unset or "*", or equals the value. */
    static boolean any(String filter, String v) {
        return filter == null || filter.isEmpty() || filter.equals("*") || filter.equalsIgnoreCase(v);
    }

    /** The seasons of a series; "series" lists its episode numbers. */
    static List<JsonObject> seasons(JsonObject se, String b) {
        List<JsonObject> l = new ArrayList<>();
        if (se != null) for (JsonObject sn : objs(se.getAsJsonArray("seasons"))) {
            String id = s(se, "series_id") + ":" + s(sn, "season_number");
            JsonArray eps = new JsonArray();
            for (int k = 1; k <= sn.getAsJsonArray("episodes").size(); k++) eps.add(k);
            l.add(obj("id", id, "name", "Season " + s(sn, "season_number"), "series", eps, "category_id", s(se, "category_id"),
                    "screenshot_uri", b + s(se, "cover"), "cmd", "/media/" + id + ".mpg"));
        }
        return l;
    }

    /** Link for a movie cmd (/media/ID.mpg) or, with series N, episode N of a season cmd (/media/ID:SEASON.mpg). */
    static JsonObject vodLink(String cmd, String ep, String enc, String b) {
        Matcher d = Pattern.compile("(\\d+)(?::(\\d+))?").matcher(cmd);
        String file = null;
        JsonObject m = d.find() ? find(d.group(2) == null ? "movies" : "series", d.group(2) == null ? "stream_id" : "series_id", d.group(1)) : null;
        if (m != null && d.group(2) == null) file = d.group(1) + "." + s(m, "container_extension");
        else if (m != null) {
            for (JsonObject sn : objs(m.getAsJsonArray("seasons"))) {
                List<JsonObject> eps = objs(sn.getAsJsonArray("episodes"));
                int n = Math.max(Integer.parseInt(ep), 1);
                if (s(sn, "season_number").equals(d.group(2)) && n <= eps.size()) file = s(eps.get(n - 1), "id") + "." + s(eps.get(n - 1), "container_extension");
            }
        }
        return file == null ? obj("id", "", "cmd", "", "error", "nothing_to_play")
                : obj("id", file.replaceAll("\\..*", ""), "cmd", "ffmpeg " + b + "/play/movie.php?mac=" + enc + "&stream=" + file);
    }

    /** Movie details for the catalogue movie with this tmdb_id. */
    static void tmdb(HttpExchange x, String id, String b) throws IOException {
        for (JsonObject o : list("movies")) {
            JsonObject d = flat(o);
            if (!id.isEmpty() && s(d, "tmdb_id").equals(id)) {
                // TMDB's movie endpoint needs an API key and gives poster_path and backdrop_path
                // as bare file paths for its image server; here no key is checked, both fields are
                // full URLs to this server's icon, and genres always holds one entry with id 1.
                json(x, 200, obj("id", Integer.parseInt(id), "title", s(d, "name"), "original_title", s(d, "name"), "overview", s(d, "plot"),
                        "release_date", s(d, "releasedate"), "runtime", i(d, "duration_secs") / 60, "vote_average", Double.parseDouble(s(d, "rating")),
                        "genres", new Object[]{obj("id", 1, "name", s(d, "genre"))}, "poster_path", b + s(d, "stream_icon"), "backdrop_path", b + s(d, "stream_icon")));
                return;
            }
        }
        json(x, 404, obj("success", false, "status_message", "not found"));
    }

    /** load.php names channel logos bare: the file, which the client finds under /stalker_portal/misc/logos/120/. */
    static void bareLogos(com.google.gson.JsonElement js) {
        if (js != null && js.isJsonObject() && js.getAsJsonObject().get("data") instanceof JsonArray a)
            for (JsonObject c : objs(a)) if (c.has("logo")) c.addProperty("logo", s(c, "logo").replaceAll(".*/", ""));
    }

    /**
     * Archive link of a programme cmd naming its real_id (CHANNEL_START, as get_simple_data_table
     * lists it): only a programme that has ended within its channel's archive days.
     */
    static JsonObject archiveLink(String cmd, String enc, String b) {
        Matcher d = Pattern.compile("(\\d+)_(\\d+)").matcher(cmd);
        JsonObject ch = d.find() ? find("channels", "stream_id", d.group(1)) : null;
        long start = ch == null ? 0 : Long.parseLong(d.group(2)), now = now();
        return ch != null && i(ch, "tv_archive") == 1 && start % 3600 == 0 && start + 3600 <= now && start >= now - i(ch, "tv_archive_duration") * 86400L
                ? obj("id", d.group(0), "cmd", "ffmpeg " + b + "/play/archive.php?mac=" + enc + "&stream=" + d.group(1) + "&start=" + start)
                : obj("id", "", "cmd", "", "error", "nothing_to_play");
    }
}
