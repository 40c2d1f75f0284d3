/*
 * Picks a PlatformStrategy once, when the class is initialized, and holds it in a shared static
 * field.
 */
package unnamed;

public abstract class PlatformHolder {

    public static final PlatformStrategy platform;
    public static final SharedHelper helper = new SharedHelper();

    static {
        Integer sdkVersion = BuildInfo.sdkVersion;
        // A null sdkVersion selects ModernPlatform, as does 34 or above.
        platform = sdkVersion != null && sdkVersion < 34 ? new LegacyPlatform() : new ModernPlatform();
    }

}
