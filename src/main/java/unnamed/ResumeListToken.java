/*
 * Captures the generic type List of ResumeModel as a Gson TypeToken subclass.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.model.ResumeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ResumeListToken extends TypeToken<List<ResumeModel>> {
    public ResumeListToken() {
    }
}
