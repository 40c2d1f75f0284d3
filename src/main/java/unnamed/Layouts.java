/*
 * Three more R layout ids kept apart from LayoutIds: the home screen and the list and grid rows
 * for movies.
 */
package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * Layouts the home and movie screens inflate, taken from the generated R.
 */
public final class Layouts {
    public static final int activity_xchome = R.layout.activity_xchome;
    public static final int item_vod = R.layout.item_vod;
    public static final int item_vod_grid = R.layout.item_vod_grid;
}
