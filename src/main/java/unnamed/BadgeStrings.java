/*
 * Holds one mutable integer string resource identifier for a badge content description.
 */
package unnamed;

public abstract class BadgeStrings {
    public static int mtrl_badge_content_description = 2131820546;
}
