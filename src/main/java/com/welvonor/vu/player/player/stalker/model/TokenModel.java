package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * getToken() always returns null, so check the token before putting it in a request header.
 */
public class TokenModel implements Serializable {

    public String getToken() {
        return null;
    }

    @Override
    public String toString() {
        return "TokenModel{" +
                "token='null'" +
                '}';
    }
}
