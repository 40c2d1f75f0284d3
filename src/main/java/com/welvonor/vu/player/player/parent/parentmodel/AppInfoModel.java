/*
 * Holds the app configuration that Gson reads from JSON. It covers account and device fields, home
 * and QR URLs, branding images, a support note and payment fields, plus nested lists of URL, DNS
 * and language entries. Most String getters turn a missing value into an empty string or a fixed
 * default, and list getters turn it into a fresh empty list, so callers can read them without null
 * checks. The getters for apk link, device key, MAC address, notes and QR URLs return the raw
 * field and can yield null.
 */
package com.welvonor.vu.player.player.parent.parentmodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppInfoModel implements Serializable {

    /**
     * Kept as the raw JSON string with no date parsing, and getExpiredDate gives an empty string
     * when it is absent.
     */
    @SerializedName("expire_date")
    private String expiredDate;
    @SerializedName("home_mode")
    private String homeMode;
    @SerializedName("has_own_playlist")
    private boolean hasOwnPlaylist;
    @SerializedName("is_google_paid")
    private boolean isGooglePaid;
    @SerializedName("home_url1")
    private String homeUrl1;
    @SerializedName("home_url2")
    private String homeUrl2;
    @SerializedName("qr_url")
    private String qr_url;
    @SerializedName("qr_url_short")
    private String qr_url_short;
    /**
     * Filled from the mac_registered key and read back through getSuccess, so the field name does
     * not match the JSON name.
     */
    @SerializedName("mac_registered")
    private boolean success;
    @SerializedName("pin")
    private String pin;
    @SerializedName("plan_id")
    private String planId;
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("apk_url")
    private String apk_link;
    @SerializedName("android_version_code")
    private String android_version_code;
    @SerializedName("mac_address")
    private String mac_address;
    @SerializedName("device_key")
    private String device_key;
    /**
     * Kept as an int rather than a boolean and returned exactly as received, or 0 when the key is
     * absent.
     */
    @SerializedName("is_trial")
    private int is_trial;
    @SerializedName("trial_days")
    private int trialDays;
    /**
     * Holds the urls array from the JSON, and getResult and setResult read and write it.
     */
    @SerializedName("urls")
    private List<UrlModel> result;
    @SerializedName("dns")
    private List<DnsModel> dns;
    @SerializedName("languages")
    private List<LanguageModel> languageModels;
    @SerializedName("img_logo")
    private String img_logo;
    @SerializedName("img_bg")
    private String img_bg;
    @SerializedName("note_title")
    private String note_title;
    @SerializedName("note_content")
    private String note_content;
    /**
     * These initializers cover a missing key, and the getters and setters below still map null to
     * an empty string for the String fields.
     */
    @SerializedName("button_whatsapp")
    private boolean button_whatsapp = false;
    @SerializedName("support")
    private String support = "";
    @SerializedName("txt_support")
    private String txt_support = "";
    @SerializedName("pagamento_link")
    private String pagamento_link = "";
    @SerializedName("price")
    private String price;

    public String getAndroid_version_code() {
        return android_version_code == null ? "" : android_version_code;
    }

    public String getApk_link() {
        return apk_link;
    }

    public String getApp_version() {
        return app_version == null ? "" : app_version;
    }

    public String getDevice_key() {
        return device_key;
    }

    /**
     * A null list yields a new empty ArrayList that is never stored, so adding to it does not
     * change this model, and setDns must be called to keep entries.
     */
    public List<DnsModel> getDns() {
        return dns == null ? new ArrayList<>() : dns;
    }

    public String getExpiredDate() {
        return expiredDate == null ? "" : expiredDate;
    }

    public String getHomeMode() {
        return homeMode == null ? "" : homeMode;
    }

    public String getHomeUrl1() {
        return homeUrl1 == null ? "" : homeUrl1;
    }

    public String getHomeUrl2() {
        return homeUrl2 == null ? "" : homeUrl2;
    }

    public String getImg_bg() {
        return img_bg == null ? "" : img_bg;
    }

    public String getImg_logo() {
        return img_logo == null ? "" : img_logo;
    }

    public int getIs_trial() {
        return is_trial;
    }

    public List<LanguageModel> getLanguageModels() {
        return languageModels == null ? new ArrayList<>() : languageModels;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getNote_content() {
        return note_content;
    }

    public String getNote_title() {
        return note_title;
    }

    public String getPagamento_link() {
        return pagamento_link == null ? "" : pagamento_link;
    }

    /**
     * Falls back to 0000 only when pin is null; an empty string from the JSON is returned as it
     * is.
     */
    public String getPin() {
        return pin == null ? "0000" : pin;
    }

    public String getPlanId() {
        return planId == null ? "" : planId;
    }

    /**
     * Unlike the other String getters, an empty value also triggers the fallback, so both null and
     * "" return 7.9.
     */
    public String getPrice() {
        if (price == null || price.isEmpty()) {
            return "7.9";
        }
        return price;
    }

    public String getQr_url() {
        return qr_url;
    }

    public String getQr_url_short() {
        return qr_url_short;
    }

    /**
     * Like getDns, a missing urls list yields a throwaway empty list, and setResult must be called
     * to keep entries.
     */
    public List<UrlModel> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getSupport() {
        return support == null ? "" : support;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public String getTxt_support() {
        return txt_support == null ? "" : txt_support;
    }

    public boolean isButton_whatsapp() {
        return button_whatsapp;
    }

    public void setButton_whatsapp(boolean button_whatsapp) {
        this.button_whatsapp = button_whatsapp;
    }

    public void setDns(List<DnsModel> dns) {
        this.dns = dns;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setImg_bg(String img_bg) {
        this.img_bg = img_bg;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    public void setIs_trial(int is_trial) {
        this.is_trial = is_trial;
    }

    public void setLanguageModels(List<LanguageModel> languageModels) {
        this.languageModels = languageModels;
    }

    /**
     * Null is turned into an empty string here, so field and getter agree; setDns, setResult and
     * setLanguageModels store null as given.
     */
    public void setPagamento_link(String pagamento_link) {
        this.pagamento_link = pagamento_link == null ? "" : pagamento_link;
    }

    public void setResult(List<UrlModel> result) {
        this.result = result;
    }

    public void setSupport(String support) {
        this.support = support == null ? "" : support;
    }

    public void setTxt_support(String txt_support) {
        this.txt_support = txt_support == null ? "" : txt_support;
    }

    public boolean hasOwnPlaylist() {
        return hasOwnPlaylist;
    }

    public boolean isGooglePaid() {
        return isGooglePaid;
    }

    /**
     * One DNS entry with an int id; title and URL read as empty strings when absent.
     */
    public static class DnsModel implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of the urls array; most getters give an empty string in place of null.
     */
    public static class UrlModel implements Serializable {

        @SerializedName("id")
        private String urlId;
        @SerializedName("dns_id")
        private String dns_id;
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;
        @SerializedName("name")
        private String name;
        @SerializedName("playlist_name")
        private String playlistName;
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;
        @SerializedName("is_protected")
        private String is_protected;
        @SerializedName("pagamento_link")
        private String pagamento_link;

        public String getDns_id() {
            return dns_id == null ? "" : dns_id;
        }

        /**
         * Returns the raw id, which may be null, unlike the other String getters of this class.
         */
        public String getId() {
            return urlId;
        }

        /**
         * Defaults to the string "0" when the key is absent.
         */
        public String getIs_protected() {
            return is_protected == null ? "0" : is_protected;
        }

        /**
         * A blank name falls back to playlistName, so name "  " with playlist_name "Sports"
         * returns "Sports"; a non-blank name is returned untrimmed.
         */
        public String getName() {
            if (name == null || name.trim().isEmpty()) {
                return playlistName == null ? "" : playlistName;
            }
            return name;
        }

        public String getPagamento_link() {
            return pagamento_link == null ? "" : pagamento_link;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }

        public String getPlaylistName() {
            return playlistName == null ? "" : playlistName;
        }

        /**
         * Null or empty gives "xc"; a whitespace-only type is returned unchanged.
         */
        public String getType() {
            return type == null || type.isEmpty() ? "xc" : type;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        /**
         * Reads the raw fields, so null or "" in dns_id, username or password makes this false,
         * while whitespace-only values pass; the URL is not checked.
         */
        public boolean hasAutoLoginCredentials() {
            return !TextUtils.isEmpty(dns_id)
                    && !TextUtils.isEmpty(username)
                    && !TextUtils.isEmpty(password);
        }

        public void setDns_id(String dns_id) {
            this.dns_id = dns_id;
        }

        public void setId(String urlId) {
            this.urlId = urlId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPagamento_link(String pagamento_link) {
            this.pagamento_link = pagamento_link == null ? "" : pagamento_link;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPlaylistName(String playlistName) {
            this.playlistName = playlistName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
