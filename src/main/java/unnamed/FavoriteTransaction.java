/*
 * Realm write transaction that finds every EPGChannel whose name field equals name and sets its
 * favourite flag to isFavorite. Realm runs execute inside the write, so all setter changes are
 * committed together.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Realm;

/**
 * Sets or clears the favourite flag of every channel with this name.
 */
public final class FavoriteTransaction implements Realm.Transaction {
    public final String name;
    public final boolean isFavorite;

    public FavoriteTransaction(String name, boolean isFavorite) {
        this.name = name;
        this.isFavorite = isFavorite;
    }

    @Override
    public final void execute(Realm realm) {
        // When no channel matches, the loop body never runs and the write commits no change.
        for (EPGChannel channel : realm.where(EPGChannel.class).equalTo("name", name).findAll()) {
            channel.setIs_favorite(isFavorite);
        }
    }
}
