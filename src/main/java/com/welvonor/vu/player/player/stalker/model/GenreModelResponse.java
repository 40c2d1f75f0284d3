/*
 * Wrapper holding the genre list in its js field; getGenreModels returns that list as stored, or
 * null when it was never set.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;
import java.util.List;

public class GenreModelResponse implements Serializable {
    private List<GenreModel> js;

    public GenreModelResponse() {
    }

    public List<GenreModel> getGenreModels() {
        return js;
    }

    @Override
    public String toString() {
        return "GenreModelResponse{js=" + js + "}";
    }
}
