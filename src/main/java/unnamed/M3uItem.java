/*
 * Turns a UTF-8 playlist stream into items, one per URL line. parse keeps at most one pending
 * item: an #EXTINF line creates it through TaggedDelegate, and the next non-blank line not
 * starting with # completes it, adds it and clears it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an M3U playlist: the attributes and title of its #EXTINF line and the URL line
 * that follows it.
 */
public final class M3uItem {
    public String tvgId;
    public String tvgName;
    public String tvgLogo;
    public String groupTitle;
    public String name;
    public String url;
    // As TaggedDelegate.parseChannelInfo reads them from the #EXTINF line
    public String id;
    public String channelName;
    public int duration;
    public String logo;
    public String type;
    public String dlnaExtras;
    public String plugin;

    public String getGroupTitle() {
        return groupTitle;
    }

    /**
     * Reads a playlist. Each #EXTINF line is parsed by TaggedDelegate (duration, attributes, then
     * the title after the comma); the next line that is not a comment is its URL. A URL without
     * a preceding #EXTINF becomes an item named by the URL.
     */
    public static List<M3uItem> parse(InputStream in) throws IOException {
        List<M3uItem> items = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        M3uItem item = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                // Example: '#EXTINF:-1,News' leaves '-1,News'; with no colon, indexOf gives -1 and
                // the whole line is kept.
                String extinf = line.substring(line.indexOf(':') + 1);
                // A second #EXTINF before any URL replaces the pending item, so the first one is
                // never added.
                item = TaggedDelegate.parseChannelInfo(extinf);
                item.tvgId = item.id;
                item.tvgLogo = item.logo;
                item.tvgName = TaggedDelegate.getTvgValue(TaggedDelegate.parseExtinfAttributes(extinf), "name");
                // The trimmed title wins; with no title the name attribute is used, and name may
                // then be null.
                item.name = item.channelName != null ? item.channelName.trim() : item.tvgName;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                if (item == null) {
                    item = new M3uItem();
                    item.name = line;
                }
                item.url = line;
                items.add(item);
                item = null;
            }
        }
        // An #EXTINF still pending at the end of input is not added, and the reader is left open
        // for the caller.
        return items;
    }
}
