/*
 * Realm-stored channel record keyed by num, with a converter from an M3uItem. fromM3UItem copies
 * group title, tvg id, name, URL and logo, works out a stream id from the URL's path segments, and
 * returns null if the conversion throws. Favourite, lock and selection flags and selected_time are
 * plain fields written through setters. Some getters give defaults ("" for category name and URL,
 * "0" for stream id), while the rest return fields as stored.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Random;

import unnamed.M3uItem;

public class EPGChannel extends RealmObject implements Serializable {

    private String category_id;
    private String category_name;
    private String cmd;
    private String epg_channel_id;
    private boolean is_favorite;
    private boolean is_lock;
    private boolean is_selected;

    private String name;
    /**
     * Realm primary key, so each stored channel needs a distinct num; fromM3UItem never sets it,
     * which leaves it at 0.
     */
    @PrimaryKey
    private int num;
    private String stream_icon;
    private String stream_id;
    private String stream_type;
    private int tv_archive;
    private String url;
    private long selected_time;

    /**
     * Fields are set only when the source value is non-empty, so a missing tvg id, name or logo
     * stays null.
     */
    public static EPGChannel fromM3UItem(M3uItem item) {
        try {
            EPGChannel channel = new EPGChannel();

            // Define Category
            String groupTitle = item.getGroupTitle();
            // An empty or null group title puts the channel in the "All" category.
            channel.setCategory_name(TextUtils.isEmpty(groupTitle) ? "All" : groupTitle);

            // Set EPG ID
            if (!TextUtils.isEmpty(item.tvgId)) {
                channel.setEpg_channel_id(item.tvgId);
            }

            // Set Name
            if (!TextUtils.isEmpty(item.name)) {
                channel.setName(item.name);
            }

            // Set URL
            if (!TextUtils.isEmpty(item.url)) {
                channel.setUrl(item.url);

                // Stream id is a path segment of the URL (without extension); otherwise a random id
                try {
                    String channelUrl = channel.getUrl();
                    String[] urlArray = channelUrl.split("/");
                    String streamId = null;
                    // contains matches "live" anywhere in the URL, including the host or user
                    // name, and that also selects index 6.
                    if (channelUrl.contains("live")) {
                        if (urlArray.length > 6) {
                            streamId = urlArray[6];
                        }
                    } else {
                        if (urlArray.length > 5) {
                            streamId = urlArray[5];
                        }
                    }

                    if (!TextUtils.isEmpty(streamId)) {
                        if (streamId.contains(".")) {
                            // The dot is escaped because split takes a regex; "123.ts" gives
                            // "123", ".ts" gives "", and ".." gives an empty array, which the
                            // length check keeps as "..".
                            String[] idParts = streamId.split("\\.");
                            if (idParts.length > 0) {
                                streamId = idParts[0];
                            }
                        }
                        channel.setStream_id(streamId);
                    } else {
                        // With no segment at the expected index, a random int, possibly negative,
                        // stands in as the stream id.
                        channel.setStream_id(String.valueOf(new Random().nextInt()));
                    }
                } catch (Exception e) {
                    // Any exception while parsing the URL gets the same random fallback, so a
                    // channel with a URL always gets some stream id.
                    channel.setStream_id(String.valueOf(new Random().nextInt()));
                }
            }

            // Set Stream Icon Url
            if (!TextUtils.isEmpty(item.tvgLogo)) {
                channel.setStream_icon(item.tvgLogo);
            }

            return channel;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers must handle null, since any failure outside the URL parsing drops the whole
            // item.
            return null;
        }
    }

    public EPGChannel() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name == null ? "" : category_name;
    }

    public String getCmd() {
        return cmd;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getSelected_time() {
        return selected_time;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    /**
     * Returns "0" for channels built without a URL, because the stream id is only assigned inside
     * the URL branch of fromM3UItem.
     */
    public String getStream_id() {
        return stream_id == null ? "0" : stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelected_time(long selected_time) {
        this.selected_time = selected_time;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTv_archive(int tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
