package unnamed;

import io.realm.Realm;

import java.util.List;

/**
 * Realm transaction that stores a page of loaded objects. kind names the list (2: channels); all
 * kinds are written the same way, replacing objects with the same primary key.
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
        realm.insertOrUpdate(items);
    }
}
