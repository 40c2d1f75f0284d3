package unnamed;

public final class DelayedCallRunnable implements Runnable {
    public final int mode;
    public final StalkerResponseCallback target;
    public final String imageUrl;

    public DelayedCallRunnable(StalkerResponseCallback callback, String imageUrl, int mode) {
        this.mode = mode;
        this.target = callback;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        // Mode 0 passes true to AppBootstrap.preloadImage and every other mode passes false. The imageUrl
        // and the callback's activity are passed unchanged.
        switch (this.mode) {
            case 0:
                AppBootstrap.preloadImage(this.target.activity, this.imageUrl, true);
                return;
            default:
                AppBootstrap.preloadImage(this.target.activity, this.imageUrl, false);
                return;
        }
    }
}
