/*
 * Bound to one adapter: any change to the Realm collection triggers a full notifyDataSetChanged
 * rather than item-level updates.
 */
package unnamed;

import io.realm.RealmChangeListener;

/**
 * Redraws the whole list of a RealmVodAdapter whenever its collection changes.
 */
public final class RealmAdapterListener implements RealmChangeListener {
    public final RealmVodAdapter adapter;

    public RealmAdapterListener(RealmVodAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(Object collection) {
        adapter.notifyDataSetChanged();
    }
}
