package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * Carries one page of a day's programmes under the field js (null when the portal left it out).
 */
public class StalkerEpgResponse implements Serializable {
    private StalkerEpgData js;

    public StalkerEpgData getStalkerEpgData() {
        return js;
    }

    @Override
    public String toString() {
        return "StalkerEpgResponse{" +
                "js=null" +
                '}';
    }
}
