package io.realm;

/**
 * In-memory stand-in for the accessor interface Realm Java generates for EpisodeInfoModel, written
 * for this project: one getter and one setter per stored field.
 */
public interface com_welvonor_vu_player_player_mod_p006xc_model_EpisodeInfoModelRealmProxyInterface {
    int realmGet$bitrate();

    String realmGet$duration();

    int realmGet$duration_secs();

    String realmGet$movie_image();

    String realmGet$name();

    String realmGet$plot();

    String realmGet$rating();

    String realmGet$releasedate();

    void realmSet$bitrate(int value);

    void realmSet$duration(String value);

    void realmSet$duration_secs(int value);

    void realmSet$movie_image(String value);

    void realmSet$name(String value);

    void realmSet$plot(String value);

    void realmSet$rating(String value);

    void realmSet$releasedate(String value);
}
