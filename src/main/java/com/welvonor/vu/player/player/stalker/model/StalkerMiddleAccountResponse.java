/*
 * Wraps the load.php account under js; getMiddleAccount returns it, or null if js was never set,
 * so check before reading the MAC or expiry.
 */
package com.welvonor.vu.player.player.stalker.model;

import java.io.Serializable;

public class StalkerMiddleAccountResponse implements Serializable {

    private StalkerMiddleAccountModel js;

    public StalkerMiddleAccountModel getMiddleAccount() {
        return js;
    }

    @Override
    public String toString() {
        return "StalkerMiddleAccountResponse{" +
                "js=" + js +
                '}';
    }
}
