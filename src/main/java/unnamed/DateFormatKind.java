package unnamed;

/**
 * A date format kind; ActivityHelper.formats lists them.
 */
public class DateFormatKind {
}
