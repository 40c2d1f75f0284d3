/*
 * Runs inside a Realm write: it first carries the marks of the stored objects over to the new
 * items, then writes the items with insertOrUpdate.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;

import io.realm.Realm;

import java.util.List;

/**
 * Realm transaction that stores a page of loaded objects. kind names the list (2: channels); all
 * kinds are written the same way, replacing objects with the same primary key and keeping the
 * marks of the stored ones with the same names.
 */
public final class ChannelSaveTransaction implements Realm.Transaction {
    public final int kind;
    public final List items;

    public ChannelSaveTransaction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void execute(Realm realm) {
        // This must come before insertOrUpdate, which replaces the stored objects whose marks are
        // read here.
        BaseActivity.keepMarks(BaseActivity.storedModels(realm, items, false), items);
        realm.insertOrUpdate(items);
    }
}
