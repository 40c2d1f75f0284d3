/*
 * Serializable holder declaring getEpisodeModels, which is typed as a list of
 * EpisodeMiddlewareModel.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

public class EpisodeMiddlewareData implements Serializable {

    public List<EpisodeMiddlewareModel> getEpisodeModels() {
        return null;
    }

    @Override
    public String toString() {
        return "EpisodeMiddlewareData{data=null}";
    }
}
