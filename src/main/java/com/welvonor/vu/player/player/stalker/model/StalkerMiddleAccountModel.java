package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * getEnd_date() and getMac() return null, so an expiry shown from here must fall back to a
 * placeholder.
 */
public class StalkerMiddleAccountModel implements Serializable {

    public String getEnd_date() {
        return null;
    }

    public String getMac() {
        return null;
    }

    @Override
    public String toString() {
        return "StalkerMiddleAccountModel{" +
                "end_date='null'" +
                ", mac='null'" +
                '}';
    }
}
