/*
 * Holds a set of user-interface labels that Gson fills from a JSON object and returns with a
 * built-in fallback for each one. Gson writes each private field directly by reflection, matching
 * the JSON key named in its @SerializedName, so the getters play no part in loading, and a key
 * absent from the JSON leaves its field null. Each getter passes its field to the shared isEmpty
 * check and returns the stored text when it has at least one character, or a fixed default
 * otherwise, mostly Portuguese with some English. No method here writes a field after loading, so
 * labels can be read in any order, and an instance made with the implicit no-argument constructor
 * and no JSON returns the default from every getter.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so an instance can go through standard
 * Java serialization with no custom code. No serialVersionUID is declared, so the JVM derives one
 * from the class structure, and adding, removing or renaming a field changes that value between
 * builds.
 */
public class WordModels implements Serializable {


    /**
     * Treats only null and the zero-length string as missing. A value of a single space has length
     * 1, so it fails both tests and the getter returns it unchanged instead of the default. No
     * trimming is done, so a JSON value of two spaces comes back as blank text.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }


    /**
     * All getters follow this pattern. If account is null, because the key was absent or the JSON
     * held null, this returns "Conta". If account holds "Account", it returns "Account". A
     * translation overrides a label by supplying any non-empty value, and leaving the key out
     * keeps the default.
     */
    public String getAccount() {
        return isEmpty(account) ? "Conta" : account;
    }

    public String getAccount_expired() {
        return isEmpty(account_expired) ? "Conta expirada." : account_expired;
    }

    public String getAdd_correct_alert() {
        return isEmpty(add_correct_alert) ? "Por favor, adicione a lista de reprodução m3u correta." : add_correct_alert;
    }

    /**
     * The default mixes an abbreviated English verb with Portuguese words. Any non-empty value
     * under add_to_favorite replaces the whole string, since nothing here combines or formats
     * parts of a label.
     */
    public String getAdd_to_favorite() {
        return isEmpty(add_to_favorite) ? "Add aos Favoritos" : add_to_favorite;
    }

    public String getAge() {
        return isEmpty(age) ? "Idade:" : age;
    }

    public String getAll() {
        return isEmpty(all) ? "Todos" : all;
    }

    public String getApp_is_up_to_date() {
        return isEmpty(app_is_up_to_date) ? "Sua versão está atualizada." : app_is_up_to_date;
    }

    public String getApp_status() {
        return isEmpty(app_status) ? "Estado da conta" : app_status;
    }

    public String getAudio_track() {
        return isEmpty(audio_track) ? "Faixa de áudio" : audio_track;
    }

    /**
     * The getter reads the field filled from the key auto_update_2day. The default text mentions a
     * two-day interval, but this class only supplies wording and holds no timer or schedule.
     */
    public String getAuto_update_2day() {
        return isEmpty(auto_update_2day) ? "Auto-Update Live, Filme, & Série após 2 dias" : auto_update_2day;
    }

    public String getAuto_update_everyday() {
        return isEmpty(auto_update_everyday) ? "Auto-Update Live,Filme & Série todos os dias" : auto_update_everyday;
    }

    /**
     * The two auto-update defaults above are in Portuguese, but this one is in English. A
     * translation that omits this key while supplying the other two therefore gives a mix of
     * languages across the three labels.
     */
    public String getAuto_update_everytime() {
        return isEmpty(auto_update_everytime) ? "Auto-Update Live,Movie & Series everytime" : auto_update_everytime;
    }

    public String getAutomatic() {
        return isEmpty(automatic) ? "Automatico" : automatic;
    }

    public String getBack() {
        return isEmpty(back) ? "Voltar" : back;
    }

    public String getCancel() {
        return isEmpty(cancel) ? "Cancelar" : cancel;
    }

    public String getCant_add_this_movie() {
        return isEmpty(cant_add_this_movie) ? "Você não pode adicionar este filme ao favorito." : cant_add_this_movie;
    }

    public String getCast() {
        return isEmpty(cast) ? "Elenco:" : cast;
    }

    public String getCatch_up() {
        return isEmpty(catch_up) ? "Alcançar" : catch_up;
    }

    public String getCategory() {
        return isEmpty(category) ? "Categoria" : category;
    }

    public String getChange_language() {
        return isEmpty(change_language) ? "Mudar Linguagem" : change_language;
    }

    public String getChange_playlist() {
        return isEmpty(change_playlist) ? "Mudar Lista" : change_playlist;
    }

    public String getChange_theme() {
        return isEmpty(change_theme) ? "Mudar Tema" : change_theme;
    }

    /**
     * This label and the next form an added/removed pair. Each falls back on its own, so a
     * translation that supplies only one of them leaves the other at its Portuguese default.
     */
    public String getChannel_added_to_fav() {
        return isEmpty(channel_added_to_fav) ? "Este canal foi adicionado ao Favorito" : channel_added_to_fav;
    }

    public String getChannel_removed_from_fav() {
        return isEmpty(channel_removed_from_fav) ? "Este canal foi removido do Favorito." : channel_removed_from_fav;
    }

    public String getChannels() {
        return isEmpty(channels) ? "Canais" : channels;
    }

    public String getClear_history_movies() {
        return isEmpty(clear_history_movies) ? "Limpar filmes do histórico" : clear_history_movies;
    }

    public String getClear_history_series() {
        return isEmpty(clear_history_series) ? "Limpar séries do histórico" : clear_history_series;
    }

    /**
     * The movie and series header labels are separate keys, clear_movie_header and
     * clear_series_header. The series default below differs only in the noun and article, so each
     * key must be translated on its own.
     */
    public String getClear_movie_header() {
        return isEmpty(clear_movie_header) ? "Selecione os nomes dos filmes que você deseja limpar." : clear_movie_header;
    }

    public String getClear_series_header() {
        return isEmpty(clear_series_header) ? "Selecione os nomes das séries que você deseja limpar." : clear_series_header;
    }

    public String getClick_left_description() {
        return isEmpty(click_left_description) ? "Clique a esquerda para ver a categoria" : click_left_description;
    }

    public String getConfirm_password() {
        return isEmpty(confirm_password) ? "Confirme a Senha" : confirm_password;
    }

    public String getDate_added() {
        return isEmpty(date_added) ? "Data adicionado" : date_added;
    }

    public String getDays() {
        return isEmpty(days) ? "dias" : days;
    }

    public String getDelete_cache() {
        return isEmpty(delete_cache) ? "Apagar Cache" : delete_cache;
    }

    public String getDevice_key() {
        return isEmpty(device_key) ? "Chave" : device_key;
    }

    public String getDirector() {
        return isEmpty(director) ? "Diretor:" : director;
    }

    public String getDuration() {
        return isEmpty(duration) ? "Duração:" : duration;
    }

    public String getEnable_subtitles() {
        return isEmpty(enable_subtitles) ? "Habilitar Legenda" : enable_subtitles;
    }

    public String getEnjoy_tv() {
        return isEmpty(enjoy_tv) ? "Todos podem desfrutar dos melhores canais de TV, bem como filmes e séries populares." : enjoy_tv;
    }

    public String getEpg() {
        return isEmpty(epg) ? "Epg" : epg;
    }

    public String getExit() {
        return isEmpty(exit) ? "Sair" : exit;
    }

    /**
     * The default ends with two periods. The literal is returned as written, with no normalisation
     * of punctuation.
     */
    public String getExit_description() {
        return isEmpty(exit_description) ? "Clique em Sim para sair do aplicativo.." : exit_description;
    }

    public String getExpire_date() {
        return isEmpty(expire_date) ? "Data de vencimento" : expire_date;
    }

    public String getExternal_player() {
        return isEmpty(external_player) ? "Player Externo" : external_player;
    }

    public String getFavorite() {
        return isEmpty(favorite) ? "Favoritos" : favorite;
    }

    public String getFavorite_channels() {
        return isEmpty(favorite_channels) ? "Canais Favoritos" : favorite_channels;
    }

    /**
     * Both screen-fit labels, this one and the next, default to English wording, even though most
     * neighbouring defaults are Portuguese.
     */
    public String getFill_screen() {
        return isEmpty(fill_screen) ? "Fill Screen" : fill_screen;
    }

    public String getFit_screen() {
        return isEmpty(fit_screen) ? "Fit Screen" : fit_screen;
    }

    public String getHide_live_category() {
        return isEmpty(hide_live_category) ? "Ocultar categorias de canais" : hide_live_category;
    }

    public String getHide_series_category() {
        return isEmpty(hide_series_category) ? "Ocultar categorias de séries" : hide_series_category;
    }

    public String getHide_vod_category() {
        return isEmpty(hide_vod_category) ? "Ocultar categorias de filmes" : hide_vod_category;
    }

    /**
     * The getter name and the field name differ. This reads app_pro_description, which Gson fills
     * from the JSON key app_description, so a translation must use that key and not one derived
     * from the getter's name.
     */
    public String getIbo_pro_description() {
        return isEmpty(app_pro_description) ? "VU Player Pro doesn't sell playlist or subscriptions." : app_pro_description;
    }

    /**
     * As with the getter above, the field here is app_pro_general_player, loaded from the JSON key
     * app_general_player. The default is an English sentence, and a non-empty value from JSON
     * replaces it in full.
     */
    public String getIbo_pro_general_player() {
        return isEmpty(app_pro_general_player) ? "VU Player Pro is General Media Player and it doesn't include any content or playlists." : app_pro_general_player;
    }

    public String getInstall_external_player() {
        return isEmpty(install_external_player) ? "Instalar Player Externo" : install_external_player;
    }

    public String getLast_added_movies() {
        return isEmpty(last_added_movies) ? "Últimos filmes adicionados" : last_added_movies;
    }

    /**
     * The default is in English even though the labels on either side default to Portuguese. The
     * JSON key is simply length.
     */
    public String getLength() {
        return isEmpty(length) ? "Length:" : length;
    }

    public String getLive_sort() {
        return isEmpty(live_sort) ? "Classificação ao vivo" : live_sort;
    }

    public String getLive_tv() {
        return isEmpty(live_tv) ? "Canais Tv" : live_tv;
    }

    public String getMac_activated() {
        return isEmpty(mac_activated) ? "Seu MAC está ativado." : mac_activated;
    }

    public String getMac_address() {
        return isEmpty(mac_address) ? "Endereço Mac" : mac_address;
    }

    public String getMovies() {
        return isEmpty(movies) ? "Filmes" : movies;
    }

    public String getMx_player() {
        return isEmpty(mx_player) ? "MX player" : mx_player;
    }

    /**
     * The getter, the field and the JSON key all use the name net_pass. A translation file must
     * spell the key exactly that way for its value to be read.
     */
    public String getNet_pass() {
        return isEmpty(net_pass) ? "Nova Senha" : net_pass;
    }

    public String getNew_software_update_available() {
        return isEmpty(new_software_update_available) ? "Nova atualização de software disponível." : new_software_update_available;
    }

    public String getNext_channel() {
        return isEmpty(next_channel) ? "Próximo Canal" : next_channel;
    }

    /**
     * Reads noLabel, which Gson fills from the JSON key no. Renaming the field does not affect
     * loading as long as the annotation keeps the key string no.
     */
    public String getNo() {
        return isEmpty(noLabel) ? "Não" : noLabel;
    }

    public String getNo_audio() {
        return isEmpty(no_audio) ? "Sem faixas de áudio ou ainda não carregando" : no_audio;
    }

    public String getNo_channels() {
        return isEmpty(no_channels) ? "Não há canais." : no_channels;
    }

    public String getNo_connection() {
        return isEmpty(no_connection) ? "Sem conexão!" : no_connection;
    }

    /**
     * The key is spelled no_epg_avaliable in the getter, the field and the annotation alike. A
     * JSON key with any other spelling would leave the field null, and this default would appear.
     */
    public String getNo_epg_avaliable() {
        return isEmpty(no_epg_avaliable) ? "Nenhuma programação disponível." : no_epg_avaliable;
    }

    public String getNo_episode() {
        return isEmpty(no_episode) ? "Sem Episódios" : no_episode;
    }

    public String getNo_information() {
        return isEmpty(no_information) ? "Sem informação" : no_information;
    }

    public String getNo_movies() {
        return isEmpty(no_movies) ? "Não há filmes." : no_movies;
    }

    /**
     * Among the longest English defaults. There is no placeholder or formatting step, so the JSON
     * value replaces the entire sentence as-is.
     */
    public String getNo_playlist_description() {
        return isEmpty(no_playlist_description) ? "You have not uploaded your playlist yet, you can continue with our demo content or upload your playlist in following website." : no_playlist_description;
    }

    public String getNo_recently_movies() {
        return isEmpty(no_recently_movies) ? "Não há filmes vistos recentemente." : no_recently_movies;
    }

    public String getNo_recently_series() {
        return isEmpty(no_recently_series) ? "Não há séries vistas recentemente." : no_recently_series;
    }

    public String getNo_series() {
        return isEmpty(no_series) ? "Não há séries." : no_series;
    }

    public String getNo_subtitle() {
        return isEmpty(no_subtitle) ? "Sem legendas ou ainda sem carregamento." : no_subtitle;
    }

    public String getNo_trailer() {
        return isEmpty(no_trailer) ? "Sem trailer" : no_trailer;
    }

    /**
     * Reads okLabel from the JSON key ok. Its default "Sim" is the same text getStr_yes falls back
     * to, so with no translation loaded both getters return identical strings.
     */
    public String getOk() {
        return isEmpty(okLabel) ? "Sim" : okLabel;
    }

    public String getOpen_website() {
        return isEmpty(open_website) ? "Open Website" : open_website;
    }

    /**
     * The three order-by labels and the two sort labels further down all default to English, while
     * live_sort above defaults to Portuguese.
     */
    public String getOrder_by_added() {
        return isEmpty(order_by_added) ? "Order by added" : order_by_added;
    }

    public String getOrder_by_number() {
        return isEmpty(order_by_number) ? "Order by number" : order_by_number;
    }

    public String getOrder_by_rating() {
        return isEmpty(order_by_rating) ? "Order by rating" : order_by_rating;
    }

    public String getParent_control() {
        return isEmpty(parent_control) ? "Parent control" : parent_control;
    }

    /**
     * The field behind this getter is a label string loaded like every other one here. Its default
     * is the English word.
     */
    public String getPassword() {
        return isEmpty(password) ? "Password" : password;
    }

    public String getPin_incorrect() {
        return isEmpty(pin_incorrect) ? "Seu código de bloqueio está incorreto. Tente novamente." : pin_incorrect;
    }

    public String getPlay() {
        return isEmpty(play) ? "Assistir Agora" : play;
    }

    public String getPlay_back_error() {
        return isEmpty(play_back_error) ? "Erro de reprodução!" : play_back_error;
    }

    public String getPlay_back_error_description() {
        return isEmpty(play_back_error_description) ? "Entre em contato com o provedor do servidor para obter mais informações." : play_back_error_description;
    }

    /**
     * The default names the yes and no choices inside its own text. That text is fixed and does
     * not follow the values returned by getOk, getNo or getStr_yes.
     */
    public String getPlayback_description() {
        return isEmpty(playback_description) ? "Clique em SIM para sair. Clique em NÃO para cancelar." : playback_description;
    }

    public String getPlaylist_expire_date() {
        return isEmpty(playlist_expire_date) ? "Data de expiração da lista de reprodução" : playlist_expire_date;
    }

    public String getPlaylist_is_loading() {
        return isEmpty(playlist_is_loading) ? "A lista de reprodução está carregando novamente. Você precisa esperar alguns segundos." : playlist_is_loading;
    }

    public String getPlaylist_is_not_working() {
        return isEmpty(playlist_is_not_working) ? "A lista de reprodução não está funcionando." : playlist_is_not_working;
    }

    public String getPlaylist_protected() {
        return isEmpty(playlist_protected) ? "A lista de reprodução está protegida." : playlist_protected;
    }

    public String getPlaylist_reloaded_successfully() {
        return isEmpty(playlist_reloaded_successfully) ? "A lista de reprodução foi recarregada com êxito." : playlist_reloaded_successfully;
    }

    public String getPlaylists() {
        return isEmpty(playlists) ? "Playlists" : playlists;
    }

    public String getPrevious_channel() {
        return isEmpty(previous_channel) ? "Canal Anterior" : previous_channel;
    }

    public String getPut_pin_code() {
        return isEmpty(put_pin_code) ? "Por favor, coloque o código de bloqueio." : put_pin_code;
    }

    public String getRating() {
        return isEmpty(rating) ? "Classificação:" : rating;
    }

    public String getRecently_viewed() {
        return isEmpty(recently_viewed) ? "Visualizado recentemente" : recently_viewed;
    }

    public String getRemove_favorites() {
        return isEmpty(remove_favorites) ? "Remover dos Favoritos" : remove_favorites;
    }

    public String getResume() {
        return isEmpty(resume) ? "Retomar" : resume;
    }

    /**
     * The getter name, the field name and the JSON key all use the spelling
     * resume_plyaback_from_ast_position. A translation file must use that exact key for its value
     * to be picked up.
     */
    public String getResume_plyaback_from_ast_position() {
        return isEmpty(resume_plyaback_from_ast_position) ? "Retomar a reprodução da última posição" : resume_plyaback_from_ast_position;
    }

    public String getResume_to_watch() {
        return isEmpty(resume_to_watch) ? "Retomar para assistir" : resume_to_watch;
    }

    public String getRetry() {
        return isEmpty(retry) ? "Repetir" : retry;
    }

    /**
     * The default is English, and the key is scan_code. As everywhere in this class, a present but
     * empty value still falls back to the default.
     */
    public String getScan_code() {
        return isEmpty(scan_code) ? "Scan QR to add playlist." : scan_code;
    }

    public String getSearch() {
        return isEmpty(search) ? "Pesquisar" : search;
    }

    /**
     * The search getters use camel-case names while their fields and JSON keys keep underscores.
     * For example, getSearchCategory reads search_category and getSearchChannels reads
     * search_channels.
     */
    public String getSearchCategory() {
        return isEmpty(search_category) ? "Pesquisar por Categoria" : search_category;
    }

    public String getSearchChannels() {
        return isEmpty(search_channels) ? "Pesquisar Canais" : search_channels;
    }

    public String getSearchMovies() {
        return isEmpty(search_movies) ? "Pesquisar Filmes" : search_movies;
    }

    public String getSearchSeries() {
        return isEmpty(search_series) ? "Pesquisar Séries" : search_series;
    }

    public String getSearch_by_title() {
        return isEmpty(search_by_title) ? "Pesquisar pelo Nome" : search_by_title;
    }

    public String getSeason() {
        return isEmpty(season) ? "Temporada" : season;
    }

    public String getSelect_all() {
        return isEmpty(select_all) ? "Selecionar tudo" : select_all;
    }

    public String getSelect_categories_you_want_to_hide() {
        return isEmpty(select_categories_you_want_to_hide) ? "Selecione as categorias que você deseja ocultar" : select_categories_you_want_to_hide;
    }

    public String getSelect_theme() {
        return isEmpty(select_theme) ? "Selecionar Tema" : select_theme;
    }

    public String getSeries() {
        return isEmpty(series) ? "Séries" : series;
    }

    public String getSettings() {
        return isEmpty(settings) ? "Configurações" : settings;
    }

    public String getSkip() {
        return isEmpty(skip) ? "Pular" : skip;
    }

    /**
     * This getter and the next read sort_a_z and sort_z_a. Both defaults are English.
     */
    public String getSort_a_z() {
        return isEmpty(sort_a_z) ? "Order by A-Z" : sort_a_z;
    }

    public String getSort_z_a() {
        return isEmpty(sort_z_a) ? "Order by Z-A" : sort_z_a;
    }

    public String getStop_playback() {
        return isEmpty(stop_playback) ? "Parar reprodução?" : stop_playback;
    }

    public String getStr_continue() {
        return isEmpty(str_continue) ? "Continuar" : str_continue;
    }

    /**
     * protected is a reserved word in Java, so no field can take that name. The annotation on
     * str_protected maps the JSON key protected onto it.
     */
    public String getStr_protected() {
        return isEmpty(str_protected) ? "Protegido" : str_protected;
    }

    /**
     * The number of days appears only inside this literal text. It is not computed from any value
     * held in this class.
     */
    public String getStr_trial_description() {
        return isEmpty(str_trial_description) ? "O aplicativo pode ser usado gratuitamente nos primeiros 7 dias." : str_trial_description;
    }

    /**
     * Reads str_yes, filled from the JSON key yes. Its default matches the one used by getOk.
     */
    public String getStr_yes() {
        return isEmpty(str_yes) ? "Sim" : str_yes;
    }

    public String getString_default() {
        return isEmpty(string_default) ? "Padrão" : string_default;
    }

    public String getSub_remaining() {
        return isEmpty(sub_remaining) ? "Sua assinatura é restante" : sub_remaining;
    }

    /**
     * The three subtitle-style getters, this one and the next two, use the spelling subtitel in
     * their fields and JSON keys. A JSON key spelled subtitle_color, for instance, would not be
     * read, and the default would be used.
     */
    public String getSubtitel_background() {
        return isEmpty(subtitel_background) ? "Fundo da Legenda" : subtitel_background;
    }

    public String getSubtitel_color() {
        return isEmpty(subtitel_color) ? "Cor da Legenda" : subtitel_color;
    }

    public String getSubtitel_size() {
        return isEmpty(subtitel_size) ? "Tamanho da Legenda" : subtitel_size;
    }

    public String getSubtitle() {
        return isEmpty(subtitle) ? "Faixa de Legendas" : subtitle;
    }

    public String getSubtitle_settings() {
        return isEmpty(subtitle_settings) ? "Configurações da Legenda" : subtitle_settings;
    }

    public String getTime_format() {
        return isEmpty(time_format) ? "Formato da hora" : time_format;
    }

    /**
     * The default is a full sentence. No other label is appended to it here, so any list of values
     * that follows must come from elsewhere.
     */
    public String getTo_add_manage() {
        return isEmpty(to_add_manage) ? "Para adicionar/gerenciar as listas de reprodução, use os seguintes valores no site." : to_add_manage;
    }

    public String getTo_continue() {
        return isEmpty(to_continue) ? "Para continuar o aplicativo, pague" : to_continue;
    }

    public String getTrailer() {
        return isEmpty(trailer) ? "Trailer" : trailer;
    }

    public String getTrial_ended() {
        return isEmpty(trial_ended) ? "O teste foi encerrado." : trial_ended;
    }

    public String getTv_is_trial() {
        return isEmpty(tv_is_trial) ? "Seu MAC é de avaliação gratuita." : tv_is_trial;
    }

    public String getTv_mac_expired() {
        return isEmpty(tv_mac_expired) ? "Seu MAC expirou." : tv_mac_expired;
    }

    public String getUpdate_now() {
        return isEmpty(update_now) ? "Atualizar agora" : update_now;
    }

    public String getUser_incorrect() {
        return isEmpty(user_incorrect) ? "Seu link m3u está incorreto." : user_incorrect;
    }

    public String getUsername() {
        return isEmpty(username) ? "Usuário" : username;
    }

    public String getVersion() {
        return isEmpty(version) ? "Versão" : version;
    }

    /**
     * The default starts with a lowercase letter, unlike most labels here. The literal is returned
     * unchanged.
     */
    public String getVia_website() {
        return isEmpty(via_website) ? "via website" : via_website;
    }

    public String getVlc_player() {
        return isEmpty(vlc_player) ? "VLC player" : vlc_player;
    }

    public String getWant_external_player() {
        return isEmpty(want_external_player) ? "Você deseja instalar o player externo?" : want_external_player;
    }

    public String getWatch_season() {
        return isEmpty(watch_season) ? "Assistir Temporada" : watch_season;
    }

    /**
     * A Java identifier cannot start with a digit, so this label lives in _12_hour_format. Its
     * JSON key carries the same leading underscore, so a translation file must include the
     * underscore too.
     */
    public String get_12_hour_format() {
        return isEmpty(_12_hour_format) ? "12 Formato hora" : _12_hour_format;
    }

    public String get_24_hour_format() {
        return isEmpty(_24_hour_format) ? "24 Formato Hora" : _24_hour_format;
    }


    @SerializedName("account")
    private String account;
    @SerializedName("account_expired")
    private String account_expired;
    @SerializedName("add_correct_alert")
    private String add_correct_alert;
    @SerializedName("add_to_favorite")
    private String add_to_favorite;
    @SerializedName("age")
    private String age;
    @SerializedName("all")
    private String all;
    @SerializedName("app_is_up_to_date")
    private String app_is_up_to_date;
    @SerializedName("app_status")
    private String app_status;
    @SerializedName("audio_track")
    private String audio_track;
    @SerializedName("auto_update_2day")
    private String auto_update_2day;
    @SerializedName("auto_update_everyday")
    private String auto_update_everyday;
    @SerializedName("auto_update_everytime")
    private String auto_update_everytime;
    @SerializedName("automatic")
    private String automatic;
    @SerializedName("back")
    private String back;
    @SerializedName("cancel")
    private String cancel;
    @SerializedName("cant_add_this_movie")
    private String cant_add_this_movie;
    @SerializedName("cast")
    private String cast;
    @SerializedName("catch_up")
    private String catch_up;
    @SerializedName("category")
    private String category;
    @SerializedName("change_language")
    private String change_language;
    @SerializedName("change_playlist")
    private String change_playlist;
    @SerializedName("change_theme")
    private String change_theme;
    @SerializedName("channel_added_to_fav")
    private String channel_added_to_fav;
    @SerializedName("channel_removed_from_fav")
    private String channel_removed_from_fav;
    @SerializedName("channels")
    private String channels;
    @SerializedName("clear_history_movies")
    private String clear_history_movies;
    @SerializedName("clear_history_series")
    private String clear_history_series;
    @SerializedName("clear_movie_header")
    private String clear_movie_header;
    @SerializedName("clear_series_header")
    private String clear_series_header;
    @SerializedName("click_left_description")
    private String click_left_description;
    @SerializedName("confirm_password")
    private String confirm_password;
    @SerializedName("date_added")
    private String date_added;
    @SerializedName("days")
    private String days;
    @SerializedName("delete_cache")
    private String delete_cache;
    @SerializedName("device_key")
    private String device_key;
    @SerializedName("director")
    private String director;
    @SerializedName("duration")
    private String duration;
    @SerializedName("enable_subtitles")
    private String enable_subtitles;
    @SerializedName("enjoy_tv")
    private String enjoy_tv;
    @SerializedName("epg")
    private String epg;
    @SerializedName("exit")
    private String exit;
    @SerializedName("exit_description")
    private String exit_description;
    @SerializedName("expire_date")
    private String expire_date;
    @SerializedName("external_player")
    private String external_player;
    @SerializedName("favorite")
    private String favorite;
    @SerializedName("favorite_channels")
    private String favorite_channels;
    @SerializedName("fill_screen")
    private String fill_screen;
    @SerializedName("fit_screen")
    private String fit_screen;
    @SerializedName("hide_live_category")
    private String hide_live_category;
    @SerializedName("hide_series_category")
    private String hide_series_category;
    @SerializedName("hide_vod_category")
    private String hide_vod_category;
    @SerializedName("install_external_player")
    private String install_external_player;
    @SerializedName("last_added_movies")
    private String last_added_movies;
    @SerializedName("length")
    private String length;
    @SerializedName("live_sort")
    private String live_sort;
    @SerializedName("live_tv")
    private String live_tv;
    @SerializedName("mac_activated")
    private String mac_activated;
    @SerializedName("mac_address")
    private String mac_address;
    @SerializedName("movies")
    private String movies;
    @SerializedName("mx_player")
    private String mx_player;
    @SerializedName("net_pass")
    private String net_pass;
    @SerializedName("new_software_update_available")
    private String new_software_update_available;
    @SerializedName("next_channel")
    private String next_channel;
    /**
     * The JSON key no maps to the field noLabel. The JSON must contain the key string, not the
     * field name.
     */
    @SerializedName("no")
    private String noLabel;
    @SerializedName("no_audio")
    private String no_audio;
    @SerializedName("no_channels")
    private String no_channels;
    @SerializedName("no_connection")
    private String no_connection;
    @SerializedName("no_epg_avaliable")
    private String no_epg_avaliable;
    @SerializedName("no_episode")
    private String no_episode;
    @SerializedName("no_information")
    private String no_information;
    @SerializedName("no_movies")
    private String no_movies;
    @SerializedName("no_playlist_description")
    private String no_playlist_description;
    @SerializedName("no_recently_movies")
    private String no_recently_movies;
    @SerializedName("no_recently_series")
    private String no_recently_series;
    @SerializedName("no_series")
    private String no_series;
    @SerializedName("no_subtitle")
    private String no_subtitle;
    @SerializedName("no_trailer")
    private String no_trailer;
    /**
     * The JSON key ok maps to okLabel. getOk reads it and falls back to "Sim".
     */
    @SerializedName("ok")
    private String okLabel;
    @SerializedName("open_website")
    private String open_website;
    @SerializedName("order_by_added")
    private String order_by_added;
    @SerializedName("order_by_number")
    private String order_by_number;
    @SerializedName("order_by_rating")
    private String order_by_rating;
    @SerializedName("parent_control")
    private String parent_control;
    @SerializedName("password")
    private String password;
    @SerializedName("pin_incorrect")
    private String pin_incorrect;
    @SerializedName("play")
    private String play;
    @SerializedName("play_back_error")
    private String play_back_error;
    @SerializedName("play_back_error_description")
    private String play_back_error_description;
    @SerializedName("playback_description")
    private String playback_description;
    @SerializedName("playlist_expire_date")
    private String playlist_expire_date;
    @SerializedName("playlist_is_loading")
    private String playlist_is_loading;
    @SerializedName("playlist_is_not_working")
    private String playlist_is_not_working;
    @SerializedName("playlist_protected")
    private String playlist_protected;
    @SerializedName("playlist_reloaded_successfully")
    private String playlist_reloaded_successfully;
    @SerializedName("playlists")
    private String playlists;
    @SerializedName("previous_channel")
    private String previous_channel;
    @SerializedName("put_pin_code")
    private String put_pin_code;
    @SerializedName("rate_us")
    private String rate_us;
    @SerializedName("rating")
    private String rating;
    @SerializedName("recently_viewed")
    private String recently_viewed;
    @SerializedName("reload_portal")
    private String reload_portal;
    @SerializedName("remove_favorites")
    private String remove_favorites;
    @SerializedName("resume")
    private String resume;
    @SerializedName("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;
    @SerializedName("resume_to_watch")
    private String resume_to_watch;
    @SerializedName("retry")
    private String retry;
    @SerializedName("scan_code")
    private String scan_code;
    @SerializedName("search")
    private String search;
    @SerializedName("search_category")
    private String search_category;
    @SerializedName("search_channels")
    private String search_channels;
    @SerializedName("search_movies")
    private String search_movies;
    @SerializedName("search_series")
    private String search_series;
    @SerializedName("search_by_title")
    private String search_by_title;
    @SerializedName("season")
    private String season;
    @SerializedName("select_all")
    private String select_all;
    @SerializedName("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;
    @SerializedName("select_theme")
    private String select_theme;
    @SerializedName("series")
    private String series;
    @SerializedName("settings")
    private String settings;
    @SerializedName("skip")
    private String skip;
    @SerializedName("sort_a_z")
    private String sort_a_z;
    @SerializedName("sort_z_a")
    private String sort_z_a;
    @SerializedName("stop_playback")
    private String stop_playback;
    @SerializedName("str_continue")
    private String str_continue;
    /**
     * The key protected cannot be a Java field name because it is a reserved word, so it is stored
     * in str_protected.
     */
    @SerializedName("protected")
    private String str_protected;
    @SerializedName("str_trial_description")
    private String str_trial_description;
    /**
     * The JSON key yes maps to str_yes, which getStr_yes reads.
     */
    @SerializedName("yes")
    private String str_yes;
    @SerializedName("string_default")
    private String string_default;
    @SerializedName("sub_remaining")
    private String sub_remaining;
    @SerializedName("subtitel_background")
    private String subtitel_background;
    @SerializedName("subtitel_color")
    private String subtitel_color;
    @SerializedName("subtitel_size")
    private String subtitel_size;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("subtitle_settings")
    private String subtitle_settings;
    @SerializedName("time_format")
    private String time_format;
    @SerializedName("to_add_manage")
    private String to_add_manage;
    @SerializedName("to_continue")
    private String to_continue;
    @SerializedName("trailer")
    private String trailer;
    @SerializedName("trial_ended")
    private String trial_ended;
    @SerializedName("tv_is_trial")
    private String tv_is_trial;
    @SerializedName("tv_mac_expired")
    private String tv_mac_expired;
    @SerializedName("update_failed")
    private String update_failed;
    @SerializedName("update_now")
    private String update_now;
    @SerializedName("user_incorrect")
    private String user_incorrect;
    @SerializedName("username")
    private String username;
    @SerializedName("version")
    private String version;
    @SerializedName("via_website")
    private String via_website;
    @SerializedName("vlc_player")
    private String vlc_player;
    @SerializedName("want_external_player")
    private String want_external_player;
    @SerializedName("watch_season")
    private String watch_season;
    /**
     * The leading underscore is part of both the field name and the JSON key, for this field and
     * the next, because identifiers cannot begin with a digit.
     */
    @SerializedName("_12_hour_format")
    private String _12_hour_format;
    @SerializedName("_24_hour_format")
    private String _24_hour_format;
    /**
     * Filled from the key app_description, not from a key matching the field name.
     * getIbo_pro_description is the getter that reads it.
     */
    @SerializedName("app_description")
    private String app_pro_description;
    /**
     * Filled from the key app_general_player. getIbo_pro_general_player reads it and falls back to
     * its English default when the value is null or empty.
     */
    @SerializedName("app_general_player")
    private String app_pro_general_player;
}
