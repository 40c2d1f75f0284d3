/*
 * Wraps the handshake's TokenModel under js; getTokenModel returns null when js was never set, so
 * check before reading the token.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class TokenInfoResponse implements Serializable {

    private TokenModel js;

    public TokenModel getTokenModel() {
        return js;
    }

    @Override
    public String toString() {
        return "TokenInfoResponse{" +
                "js=" + js +
                '}';
    }
}
