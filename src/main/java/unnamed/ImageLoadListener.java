/*
 * Callback with a single method, so it can be written as a lambda.
 */
package unnamed;

/**
 * Told once the saved logo and background have been loaded, whether or not that worked.
 */
public interface ImageLoadListener {

    void onImagesLoaded(boolean logoSuccess, boolean bgSuccess);
}
