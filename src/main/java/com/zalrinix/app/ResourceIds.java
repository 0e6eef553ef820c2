/*
 * Maps resource names to fixed int identifiers, with one public static final field per string, so
 * callers can pass a name instead of a raw number. Most fields get their value at declaration.
 * Four are blank finals that are assigned once in the static initializer, which runs when the
 * class is initialized and before any code can read them. Fields are listed alphabetically, not by
 * numeric value.
 */
package com.zalrinix.app;

/**
 * String resource IDs.
 */
public final class ResourceIds {

    /**
     * Values do not follow field order: this one is 2131296257, but the next field is 2131296363,
     * so no ID can be inferred from its neighbours. Each value shown here is distinct, and lookups
     * by ID rely on that.
     */
    public static final int abc_action_bar_home_description = 2131296257;
    public static final int abc_action_bar_home_description_format = 2131296363;
    public static final int abc_action_bar_home_subtitle_description_format = 2131296364;
    public static final int abc_action_bar_up_description = 2131296258;
    public static final int abc_action_menu_overflow_description = 2131296259;
    public static final int abc_action_mode_done = 2131296260;
    public static final int abc_activity_chooser_view_see_all = 2131296261;
    public static final int abc_activitychooserview_choose_application = 2131296262;
    public static final int abc_search_hint = 2131296365;
    public static final int abc_searchview_description_clear = 2131296263;
    public static final int abc_searchview_description_query = 2131296264;
    public static final int abc_searchview_description_search = 2131296265;
    public static final int abc_searchview_description_submit = 2131296266;
    public static final int abc_searchview_description_voice = 2131296267;
    public static final int abc_shareactionprovider_share_with = 2131296268;
    public static final int abc_shareactionprovider_share_with_application = 2131296269;
    public static final int abc_toolbar_collapse_description = 2131296366;
    /**
     * Like decline below, this is initialized at declaration, so both are constant expressions
     * that can be used as switch case labels.
     */
    public static final int accept = 2131296368;
    public static final int app_name = 2131296377;
    /**
     * The common_ fields use 2131296270 through 2131296300 in the order listed, one value per
     * field.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131296270;
    public static final int common_android_wear_update_text = 2131296271;
    public static final int common_android_wear_update_title = 2131296272;
    public static final int common_google_play_services_enable_button = 2131296273;
    public static final int common_google_play_services_enable_text = 2131296274;
    public static final int common_google_play_services_enable_title = 2131296275;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131296276;
    public static final int common_google_play_services_install_button = 2131296277;
    public static final int common_google_play_services_install_text_phone = 2131296278;
    public static final int common_google_play_services_install_text_tablet = 2131296279;
    public static final int common_google_play_services_install_title = 2131296280;
    public static final int common_google_play_services_invalid_account_text = 2131296281;
    public static final int common_google_play_services_invalid_account_title = 2131296282;
    public static final int common_google_play_services_needs_enabling_title = 2131296283;
    public static final int common_google_play_services_network_error_text = 2131296284;
    public static final int common_google_play_services_network_error_title = 2131296285;
    public static final int common_google_play_services_notification_needs_installation_title = 2131296286;
    public static final int common_google_play_services_notification_needs_update_title = 2131296287;
    public static final int common_google_play_services_notification_ticker = 2131296288;
    public static final int common_google_play_services_sign_in_failed_text = 2131296289;
    public static final int common_google_play_services_sign_in_failed_title = 2131296290;
    public static final int common_google_play_services_unknown_issue = 2131296291;
    public static final int common_google_play_services_unsupported_text = 2131296292;
    public static final int common_google_play_services_unsupported_title = 2131296293;
    public static final int common_google_play_services_update_button = 2131296294;
    public static final int common_google_play_services_update_text = 2131296295;
    public static final int common_google_play_services_update_title = 2131296296;
    public static final int common_open_on_phone = 2131296297;
    public static final int common_signin_button_text = 2131296298;
    public static final int common_signin_button_text_long = 2131296299;
    public static final int commono_google_play_services_api_unavailable_text = 2131296300;
    public static final int create_calendar_message = 2131296397;
    public static final int create_calendar_title = 2131296398;
    public static final int decline = 2131296405;
    /**
     * Like kg, lb and metric, this has no initializer and must be assigned exactly once in the
     * static block. As a result, none of the four is a constant expression, so they cannot be used
     * as switch case labels or annotation values.
     */
    public static final int imperial;
    public static final int kg;
    public static final int lb;
    public static final int metric;
    public static final int store_picture_message = 2131297588;
    public static final int store_picture_title = 2131297589;
    /**
     * Its value, 2131296361, is lower than those of the abc_ fields that come before it
     * alphabetically.
     */
    public static final int wallet_buy_button_place_holder = 2131296361;

    static {
        // These assignments can run in any order because none reads another. Removing one leaves
        // its blank final unassigned, and Java will not compile the class.
        imperial = 2131296541;
        kg = 2131296546;
        lb = 2131296549;
        metric = 2131297513;
    }
}
