/*
 * Serializable wrapper whose js field holds one ProfileModel; getProfile returns it as stored, or
 * null when it was never set.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class ProfileResponse implements Serializable {

    private ProfileModel js;


    public ProfileModel getProfile() {
        return js;
    }

    @Override
    public String toString() {
        return "ProfileResponse{" +
                "js=" + js +
                '}';
    }
}
