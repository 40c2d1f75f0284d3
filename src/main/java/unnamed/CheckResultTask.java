/*
 * Captures both load results when it is built, so a later run, posted to the UI thread, reports
 * them to the listener.
 */
package unnamed;

/**
 * Hands the results of loading the logo and background images to the listener on the UI thread.
 */
public final class CheckResultTask implements Runnable {
    /**
     * Must not be null: run calls it without checking.
     */
    public final ImageLoadListener listener;
    public final boolean logoSuccess;
    public final String logoUrl;
    public final boolean bgSuccess;
    public final String bgUrl;

    public CheckResultTask(ImageLoadListener listener, boolean logoSuccess, String logoUrl, boolean bgSuccess, String bgUrl) {
        this.listener = listener;
        this.logoSuccess = logoSuccess;
        this.logoUrl = logoUrl;
        this.bgSuccess = bgSuccess;
        this.bgUrl = bgUrl;
    }

    @Override
    public final void run() {
        listener.onImagesLoaded(logoSuccess, bgSuccess);
    }
}
