/*
 * Immutable menu entry holding display text, an int icon id and the key passed to click handlers.
 */
package unnamed;

/**
 * A menu entry: its title, icon and the key the click handlers switch on.
 */
public class PlaylistItem {
    public final String title;
    public final int icon;
    public final String key;

    public PlaylistItem(String title, int icon, String key) {
        this.title = title;
        this.icon = icon;
        this.key = key;
    }
}
