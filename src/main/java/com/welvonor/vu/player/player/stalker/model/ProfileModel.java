package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * Serializable, so any field added later must also be Serializable or be transient.
 */
public class ProfileModel implements Serializable {

    public String getDefault_timezone() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return null;
    }

    @Override
    public String toString() {
        return "ProfileModel{id='null', name='null', default_timezone='null'}";
    }
}
