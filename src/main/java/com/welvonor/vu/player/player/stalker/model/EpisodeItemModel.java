/*
 * Serializable episode entry declaring seven string accessors: cmd, id, name, series id, status,
 * url and video id.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class EpisodeItemModel implements Serializable {

    public String getCmd() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getSeries_id() {
        return null;
    }

    public String getStatus() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getVideo_id() {
        return null;
    }

    @Override
    public String toString() {
        return "EpisodeItemModel{cmd='null', id='null', name='null', series_id='null', url='null', status='null', video_id='null'}";
    }
}
