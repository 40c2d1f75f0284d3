package unnamed;

/**
 * Fragment transaction helpers of the home screen.
 */
public class FragmentHelper extends Utils {
}
