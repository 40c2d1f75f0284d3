/*
 * A Realm.Transaction that applies one lock value to all channels sharing a category id, inside
 * the caller's write.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Realm;

/**
 * Locks or unlocks every channel of a category.
 */
public final class SetLockTransaction implements Realm.Transaction {
    public final String categoryId;
    public final boolean isLock;

    public SetLockTransaction(String categoryId, boolean isLock) {
        this.categoryId = categoryId;
        this.isLock = isLock;
    }

    @Override
    public final void execute(Realm realm) {
        // findAll gives an empty result for an unknown category, so the loop then changes nothing.
        for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("category_id", categoryId).findAll()) {
            channel.setIs_lock(isLock);
        }
    }
}
