package unnamed;

public final class Interpolation {
    public static final int[] SINGLE_STEP = {1};
    public static final int[] STEP_PAIR = {1, 0};

    public float current;
    public float previous;
    public int step = 0;

    // One minus the position of value between start and end.
    public static float invertedFraction(float value, float end, float start) {
        // Example: value = 3, end = 10, start = 0 gives 1 - 0.3 = 0.7.
        return 1.0f - ((value - start) / (end - start));
    }
}
