/*
 * Wraps one MovieInfo in a Serializable holder. The field is public, so it can be assigned
 * directly or through setInfo.
 */
package com.welvonor.vu.player.player.mod.p006xc.model;

import java.io.Serializable;

public class MovieInfoResponse implements Serializable {
    public MovieInfo info;
    public MovieInfo getInfo() {
        return info;
    }

    public void setInfo(MovieInfo info) {
        this.info = info;
    }



    @Override
    public String toString() {
        return "MovieInfoResponse{" +
                "info=" + info +

                '}';
    }
}
