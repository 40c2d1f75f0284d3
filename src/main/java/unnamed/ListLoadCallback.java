/*
 * Receives loaded data as a list and passes it to the activity's saveLoadedModels, together with
 * the Realm results and the two lists captured at construction. The incoming object is cast to
 * List, so any other type throws ClassCastException.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;

import io.realm.RealmResults;

import java.util.List;

public final class ListLoadCallback implements DataCallback {
    public final BaseActivity activity;
    public final RealmResults results;
    public final List models;
    public final List extras;

    public ListLoadCallback(BaseActivity activity, RealmResults results, List models, List extras) {
        this.activity = activity;
        this.results = results;
        this.models = models;
        this.extras = extras;
    }

    @Override
    public final void onData(Object o) {
        List moviesExtras = (List) o;
        activity.saveLoadedModels(results, models, extras, moviesExtras);
    }



}
