/*
 * Holds the string keys and values the analytics code sends and compares. AnalyticsGoogleImpl and
 * AnalyticsMulticomImpl match Screen names with equals to choose which dimensions or events to
 * send. Param keys name the Bundle entries that AnalyticsManager writes and those backends read,
 * and Property keys name user properties.
 */
package de.jaltara.epaperpdf.analytics;

public class Constants {

    /**
     * These values are the names sent to the backends; changing ISSUE, PDF or ARTICLE changes
     * which screens get extra dimensions or are stored as tracking events.
     */
    public static class Screen {
        public static final String ISSUE = "Kiosk";
        public static final String LOGIN = "home";
        public static final String PDF = "Epaper";
        public static final String ARTICLE = "Artikel";
        public static final String ABOUT = "Impressum";
        public static final String PRIVACY = "Datenschutz";
        public static final String TERMS = "nutzungsbedingungen";
        public static final String FAQ = "haeufige fragen";
        public static final String SETTINGS = "Einstellungen";
    }

    /**
     * Event names passed to AnalyticsManager.logEvent; DOWNLOAD is the one that logDownloadEvent
     * always uses.
     */
    public static class Event {
        public static final String SWIPE = "swipe";
        public static final String SHOW_MENU = "show_menu";
        public static final String HIDE_MENU = "hide_menu";
        public static final String PRINT = "print";
        public static final String ZOOM = "zoom";
        public static final String OPEN_TERMS = "open_toc";
        public static final String SWIPE_TOC= "swipe_toc";
        public static final String OPEN_PRIVACY = "open_data_protection";
        public static final String OPEN_ABOUT = "open_about";
        public static final String OPEN_FAQ = "open_faq";
        public static final String OPEN_SIDE_BAR_PDF = "open_side_bar_pdf" ;
        public static final String OPEN_SIDE_BAR_ARTICLE = "open_side_bar_article";

        public static final String LOGOUT = "logout";
        public static final String FORGOT_PASSWORD = "forgot_password";

        public static final String OPEN_DRAWER = "open_drawer" ;
        public static final String CLOSE_DRAWER = "close_drawer" ;
        public static final String OPEN_SEARCH ="open_search" ;

        public static final String OPEN_EDITION_MENU = "open_edition_menu" ;
        public static final String OPEN_SETTINGS = "open_settings" ;
        public static final String CLOSE_SUPPLEMENT_DRAWER ="close_supplement_drawer" ;
        public static final String OPEN_SUPPLEMENT_DRAWER = "open_supplement_drawer" ;

        public static final String OPEN_READABILITY_MENU = "open_readability_menu" ;
        public static final String DELETE_ISSUE ="delete_issue" ;
        public static final String DECREASE_FONT_SIZE ="decrease_font_size" ;
        public static final String INCREASE_FONT_SIZE ="increase_font_size" ;
        public static final String OPEN_EDIT_MENU = "open_edit_menu";
        public static final String DELETE_BOOKMARK = "delete_bookmark" ;
        public static final String REMOVE_BOOKMARK = "remove_bookmark" ;

        public static final String DOWNLOAD = "download";
    }

    /**
     * Writer and reader must use the same keys: AnalyticsManager puts them into the bundle and the
     * backends read them back by the same constants.
     */
    public static class Param {
        public static final String EDITION = "edition";
        public static final String ARTICLE_ID = "article_id";
        public static final String ARTICLE_TITLE = "article_title";
        public static final String PRODUCT_TYPE = "product_type";
        public static final String PRODUCT_DATE = "product_date";
        public static final String PRODUCT_ID = "product_id";
        public static final String DOWNLOAD_TYPE = "download_type";

        /**
         * These are values rather than keys: product_type gets TYPE_ISSUE for newspaper products
         * and TYPE_SUPPLEMENT for every other type.
         */
        public static final String TYPE_ISSUE = "Issue";
        public static final String TYPE_SUPPLEMENT = "insert";
    }

    /**
     * User property names set by setUserLoggedIn and setPushAccepted, with true or false as
     * values.
     */
    public static class Property {
        public static final String PUSH_ACCEPTED = "pushaccepted";
        public static final String LOGGED_IN = "signedin";
    }

    /**
     * Identifiers for static content pages, separate from the Screen names of the same pages.
     */
    public static class StaticContentIds {
        public static final String GUIDE = "guide";
        public static final String PRIVACY = "privacy";
        public static final String TERMS = "terms";
        public static final String FAQ = "faq";
        public static final String ABOUT = "about";
    }
}
