package unnamed;

import android.app.Application;

/**
 * The application base class.
 */
public class BaseApplication extends Application {
}
