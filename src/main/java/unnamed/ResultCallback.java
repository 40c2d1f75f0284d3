package unnamed;

/**
 * Marker type adding no members to BaseCallback.
 */
public interface ResultCallback extends BaseCallback {
}
