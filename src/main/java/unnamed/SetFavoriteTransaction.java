/*
 * A Realm.Transaction run inside the caller's write. It changes only the favourite flag of one
 * channel and leaves every other field alone.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Realm;

/**
 * Sets the favourite flag of the channel with this stream id.
 */
public final class SetFavoriteTransaction implements Realm.Transaction {
    public final String streamId;
    public final boolean isFavorite;

    public SetFavoriteTransaction(String streamId, boolean isFavorite) {
        this.streamId = streamId;
        this.isFavorite = isFavorite;
    }

    @Override
    public final void execute(Realm realm) {
        // Only the first channel with this stream id is changed, and no match leaves the database
        // untouched.
        EPGChannel channel = (EPGChannel) realm.where(EPGChannel.class).equalTo("stream_id", streamId).findFirst();
        if (channel != null) {
            channel.setIs_favorite(isFavorite);
        }
    }
}
