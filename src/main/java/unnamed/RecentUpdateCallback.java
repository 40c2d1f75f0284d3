package unnamed;

/**
 * Told when updateRecentAsync has ended.
 */
public interface RecentUpdateCallback extends RealmCallback {
}
