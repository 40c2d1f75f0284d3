/*
 * Holds one cast member's name, role and profile image path; there are no setters, so values
 * arrive only through direct field access such as a JSON mapper's.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import java.io.Serializable;

/**
 * One entry of a TMDB credits "cast" list.
 */
public class CastModel implements Serializable {

    private String name;
    private String character;
    private String profile_path;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfile_path() {
        return profile_path;
    }
}
