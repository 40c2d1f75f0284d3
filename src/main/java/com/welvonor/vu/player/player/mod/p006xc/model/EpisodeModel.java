/*
 * Holds one episode as Realm stores it, with the series and season it belongs to and the fields
 * its stream is found by: url, stream_id with container_extension, or a portal's cmd. No field is
 * a primary key, so storing the same episode twice keeps two rows. Callers read the rows by
 * series_name and group them into Season objects by season_name.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * An episode stored by Realm, found by series_name and grouped by season_name.
 */
public class EpisodeModel extends RealmObject implements Serializable {

    private String series_name;
    private String season_name;
    private String category_name;
    private String name;
    private String url;
    private String stream_id;
    private String container_extension;
    /**
     * A portal episode's season cmd; its stream_id is then the episode number.
     */
    private String cmd;

    public String getSeason_name() {
        return season_name;
    }

    /**
     * category_name has no setter, so only code that writes the field directly fills it.
     */
    public String getCategory_name() {
        return category_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
