package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * getStalkerEpgData() always returns null, so guard before reading pages or entries.
 */
public class StalkerEpgResponse implements Serializable {

    public StalkerEpgData getStalkerEpgData() {
        return null;
    }

    @Override
    public String toString() {
        return "StalkerEpgResponse{" +
                "js=null" +
                '}';
    }
}
