/*
 * One static Pattern slot, null until assigned, so matching against it before then throws.
 */
package unnamed;

import java.util.regex.Pattern;

/** Library internal; only the members its callers use. */
public class ContentType {
    public static Pattern PATTERN;
}
