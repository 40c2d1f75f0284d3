/*
 * Re-exports the inherited adult movie id list and sends movie category loading through the VOD
 * filter of CategoryFilters.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The category loaders of the home screen; movie categories are the VOD ones.
 */
public class CategoryLoader extends CategoryFilters {

    public static final List<String> adultCategoryIds = adultMovieCategoryIds;

    public static void loadMovieCategories(Context context, List hiddenIds) {
        applyVodFilter(context, hiddenIds);
    }
}
