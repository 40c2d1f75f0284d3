package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * Serializable, so any field added later must also be Serializable or be transient.
 */
public class Channel implements Serializable {

    public String getCmd() {
        return null;
    }


    public String getId() {
        return null;
    }

    public int getArchive() {
        return 0;
    }


    public String getLogo() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getNumber() {
        return null;
    }

    public int getStatus() {
        return 0;
    }

    public String getTv_genre_id() {
        return null;
    }

    public String getXmltv_id() {
        return null;
    }

    @Override
    public String toString() {
        return "Channel{id='null', name='null', number='null', cmd='null', status='0', tv_genre_id='null', xmltv_id='null', logo='null', archive='0'}";
    }
}
