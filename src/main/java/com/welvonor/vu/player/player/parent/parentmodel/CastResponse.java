/*
 * Holds a cast list with an integer id; getId returns castId, and toString prints castId under the
 * label "id".
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import java.util.List;

public class CastResponse {
    public int castId;
    public List<CastModel> cast;

    public List<CastModel> getCast() {
        return cast;
    }

    public int getId() {
        return castId;
    }

    @Override
    public String toString() {
        return "CastResponse{" +
                "id=" + castId +
                ", cast=" + cast +
                '}';
    }
}
