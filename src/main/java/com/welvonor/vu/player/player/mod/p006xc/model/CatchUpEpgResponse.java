/*
 * Serializable wrapper for a list of catch-up EPG entries under the epg_listings key, with a
 * getter, a setter and a readable toString.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatchUpEpgResponse implements Serializable {
    /**
     * Starts as an empty list, so the getter returns non-null unless the setter was given null.
     */
    public List<CatchUpEpg> epg_listings = new ArrayList<>();

    public List<CatchUpEpg> getEpg_listings() {
        return this.epg_listings;
    }

    public void setEpg_listings(List<CatchUpEpg> epg_listings) {
        this.epg_listings = epg_listings;
    }

    @Override
    public String toString() {
        return "CatchUpEpgResponse{epg_listings=" + this.epg_listings + '}';
    }
}
