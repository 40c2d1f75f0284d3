package unnamed;

public final class DelayedCallRunnable implements Runnable {
    public final int mode;
    public final StalkerResponseCallback target;
    public final String key;

    public DelayedCallRunnable(StalkerResponseCallback callback, String key, int i) {
        this.mode = i;
        this.target = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // Mode 0 passes true to AppBootstrap.preloadImage and every other mode passes false. The key
        // and the callback's activity are passed unchanged.
        switch (this.mode) {
            case 0:
                AppBootstrap.preloadImage(this.target.activity, this.key, true);
                return;
            default:
                AppBootstrap.preloadImage(this.target.activity, this.key, false);
                return;
        }
    }
}
