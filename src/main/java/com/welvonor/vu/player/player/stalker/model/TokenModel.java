package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

/**
 * The session token of the portal handshake; null when the portal gave none.
 */
public class TokenModel implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenModel{" +
                "token='" + token + "'" +
                '}';
    }
}
