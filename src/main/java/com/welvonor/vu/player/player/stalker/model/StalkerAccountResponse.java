/*
 * Wraps the portal account under js; getAccount returns that model, or null when js was never set,
 * so check before reading the MAC.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class StalkerAccountResponse implements Serializable {

    private StalkerAccountModel js;

    public StalkerAccountModel getAccount() {
        return js;
    }

    @Override
    public String toString() {
        return "StalkerAccountResponse{" +
                "js=" + js +
                '}';
    }
}
