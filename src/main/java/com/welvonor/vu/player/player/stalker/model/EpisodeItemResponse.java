/*
 * Serializable response type whose getData accessor is typed as EpisodeItemData.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class EpisodeItemResponse implements Serializable {

    public EpisodeItemData getData() {
        return null;
    }

    @Override
    public String toString() {
        return "EpisodeItemResponse{js=null}";
    }
}
