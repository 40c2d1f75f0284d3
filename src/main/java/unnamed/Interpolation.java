package unnamed;

public final class Interpolation {
    public static final int[] SINGLE_STEP = {1};
    public static final int[] STEP_PAIR = {1, 0};

    public float current;
    public float previous;
    public int step = 0;

    // One minus the position of v between v3 and v2.
    public static float invertedFraction(float v, float v2, float v3) {
        // Example: v = 3, v2 = 10, v3 = 0 gives 1 - 0.3 = 0.7.
        return 1.0f - ((v - v3) / (v2 - v3));
    }
}
