/*
 * Serializable response type whose getEpisodeData accessor is typed as EpisodeMiddlewareData.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class EpisodeMiddlewareResponse implements Serializable {

    public EpisodeMiddlewareData getEpisodeData() {
        return null;
    }

    @Override
    public String toString() {
        return "EpisodeMiddlewareResponse{js=null}";
    }
}
