/*
 * Serializable profile with an id, a name and a default time zone string, exposed read-only
 * through getters; toString prints all three in quotes.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class ProfileModel implements Serializable {
    private String id;
    private String name;
    private String default_timezone;

    public String getDefault_timezone() {
        return default_timezone;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ProfileModel{id='" + id + "', name='" + name + "', default_timezone='" + default_timezone + "'}";
    }
}
