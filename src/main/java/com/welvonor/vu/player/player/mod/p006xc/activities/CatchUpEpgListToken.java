/*
 * Captures the generic type List of CatchUpEpg so Gson can read a JSON array into that typed list,
 * which a plain class literal cannot express.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CatchUpEpgListToken extends TypeToken<List<CatchUpEpg>> {
    public CatchUpEpgListToken() {
    }
}
