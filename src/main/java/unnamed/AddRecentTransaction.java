/*
 * A Realm transaction that flags every EPGChannel with a given name as selected and stamps it with
 * the current time.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Realm;

/**
 * Marks the channels with this name as recently watched, now, so they lead the recent list.
 */
public final class AddRecentTransaction implements Realm.Transaction {
    public final String name;

    public AddRecentTransaction(String name) {
        this.name = name;
    }

    @Override
    public final void execute(Realm realm) {
        // Every channel whose name matches exactly is updated; when no channel matches, the
        // transaction writes nothing.
        for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("name", name).findAll()) {
            channel.setIs_selected(true);
            channel.setSelected_time(System.currentTimeMillis());
        }
    }
}
