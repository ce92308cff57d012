package com.obnomex.fanvalley;

/**
 * Every constant here is a string id with type byte 0x0c under package 0x7f. The ids are sorted by
 * name and numbered one apart, from index 0 up to 0xc5, which is 197, giving 198 strings. The
 * values are inlined into callers at compile time, so a changed number only takes effect in
 * classes that are recompiled. Each id must also agree with the packaged resource table.
 */
public final class R$string {
	public static final int abc_action_bar_home_description = 0x7f0c0000;
	public static final int abc_action_bar_home_description_format = 0x7f0c0001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0002;
	public static final int abc_action_bar_up_description = 0x7f0c0003;
	public static final int abc_action_menu_overflow_description = 0x7f0c0004;
	public static final int abc_action_mode_done = 0x7f0c0005;
	/**
	 * Names are compared character by character, and '_' sorts before lowercase letters. That is
	 * why abc_activity_chooser_view_see_all comes before
	 * abc_activitychooserview_choose_application.
	 */
	public static final int abc_activity_chooser_view_see_all = 0x7f0c0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0c0007;
	public static final int abc_search_hint = 0x7f0c0008;
	public static final int abc_searchview_description_clear = 0x7f0c0009;
	public static final int abc_searchview_description_query = 0x7f0c000a;
	public static final int abc_searchview_description_search = 0x7f0c000b;
	public static final int abc_searchview_description_submit = 0x7f0c000c;
	public static final int abc_searchview_description_voice = 0x7f0c000d;
	public static final int abc_shareactionprovider_share_with = 0x7f0c000e;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0c000f;
	public static final int abc_toolbar_collapse_description = 0x7f0c0010;
	/**
	 * Any new string whose name sorts before this one would move this id and every id after it up
	 * by one. Code must therefore refer to the field, never to a literal number.
	 */
	public static final int accept = 0x7f0c0011;
	public static final int appbar_scrolling_view_behavior = 0x7f0c0012;
	public static final int auth_google_play_services_client_facebook_display_name = 0x7f0c0013;
	public static final int auth_google_play_services_client_google_display_name = 0x7f0c0014;
	public static final int card_completed = 0x7f0c0015;
	public static final int card_completed_check_icon = 0x7f0c0016;
	public static final int cast_notification_connected_message = 0x7f0c0017;
	public static final int cast_notification_connecting_message = 0x7f0c0018;
	public static final int cast_notification_disconnect = 0x7f0c0019;
	public static final int club_feed = 0x7f0c001a;
	public static final int club_feed_no_posts = 0x7f0c001b;
	public static final int club_live_no_info = 0x7f0c001c;
	public static final int club_matches_no_info = 0x7f0c001d;
	public static final int club_pts = 0x7f0c001e;
	public static final int club_standings_draw = 0x7f0c001f;
	public static final int club_standings_lost = 0x7f0c0020;
	public static final int club_standings_no_info = 0x7f0c0021;
	public static final int club_standings_won = 0x7f0c0022;
	public static final int com_facebook_image_download_unknown_error = 0x7f0c0023;
	public static final int com_facebook_internet_permission_error_message = 0x7f0c0024;
	public static final int com_facebook_internet_permission_error_title = 0x7f0c0025;
	public static final int com_facebook_like_button_liked = 0x7f0c0026;
	public static final int com_facebook_like_button_not_liked = 0x7f0c0027;
	public static final int com_facebook_loading = 0x7f0c0028;
	public static final int com_facebook_loginview_cancel_action = 0x7f0c0029;
	public static final int com_facebook_loginview_log_in_button = 0x7f0c002a;
	public static final int com_facebook_loginview_log_in_button_long = 0x7f0c002b;
	public static final int com_facebook_loginview_log_out_action = 0x7f0c002c;
	public static final int com_facebook_loginview_log_out_button = 0x7f0c002d;
	public static final int com_facebook_loginview_logged_in_as = 0x7f0c002e;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0c002f;
	public static final int com_facebook_send_button_text = 0x7f0c0030;
	public static final int com_facebook_share_button_text = 0x7f0c0031;
	public static final int com_facebook_tooltip_default = 0x7f0c0032;
	public static final int common_android_wear_notification_needs_update_text = 0x7f0c0033;
	public static final int common_android_wear_update_text = 0x7f0c0034;
	public static final int common_android_wear_update_title = 0x7f0c0035;
	public static final int common_appname = 0x7f0c0036;
	public static final int common_cancel = 0x7f0c0037;
	public static final int common_clubs = 0x7f0c0038;
	/**
	 * Singular and plural wording are stored as separate string entries rather than as a plurals
	 * resource. The code that displays a count has to pick the right id itself. A count of 0 or 1
	 * does not select a form automatically.
	 */
	public static final int common_comments_plural = 0x7f0c0039;
	public static final int common_comments_singular = 0x7f0c003a;
	public static final int common_comments_title = 0x7f0c003b;
	public static final int common_follow = 0x7f0c003c;
	public static final int common_follower_number_plural = 0x7f0c003d;
	public static final int common_follower_number_singular = 0x7f0c003e;
	public static final int common_follower_plural = 0x7f0c003f;
	public static final int common_follower_singular = 0x7f0c0040;
	public static final int common_google_play_services_api_unavailable_text = 0x7f0c0041;
	public static final int common_google_play_services_enable_button = 0x7f0c0042;
	public static final int common_google_play_services_enable_text = 0x7f0c0043;
	public static final int common_google_play_services_enable_title = 0x7f0c0044;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c0045;
	public static final int common_google_play_services_install_button = 0x7f0c0046;
	public static final int common_google_play_services_install_text_phone = 0x7f0c0047;
	public static final int common_google_play_services_install_text_tablet = 0x7f0c0048;
	public static final int common_google_play_services_install_title = 0x7f0c0049;
	public static final int common_google_play_services_invalid_account_text = 0x7f0c004a;
	public static final int common_google_play_services_invalid_account_title = 0x7f0c004b;
	public static final int common_google_play_services_needs_enabling_title = 0x7f0c004c;
	public static final int common_google_play_services_network_error_text = 0x7f0c004d;
	public static final int common_google_play_services_network_error_title = 0x7f0c004e;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f0c004f;
	public static final int common_google_play_services_notification_ticker = 0x7f0c0050;
	public static final int common_google_play_services_sign_in_failed_text = 0x7f0c0051;
	public static final int common_google_play_services_sign_in_failed_title = 0x7f0c0052;
	public static final int common_google_play_services_unknown_issue = 0x7f0c0053;
	public static final int common_google_play_services_unsupported_text = 0x7f0c0054;
	public static final int common_google_play_services_unsupported_title = 0x7f0c0055;
	public static final int common_google_play_services_update_button = 0x7f0c0056;
	public static final int common_google_play_services_update_text = 0x7f0c0057;
	public static final int common_google_play_services_update_title = 0x7f0c0058;
	public static final int common_google_play_services_updating_text = 0x7f0c0059;
	public static final int common_google_play_services_updating_title = 0x7f0c005a;
	public static final int common_logout = 0x7f0c005b;
	public static final int common_match = 0x7f0c005c;
	public static final int common_matches = 0x7f0c005d;
	public static final int common_no_info = 0x7f0c005e;
	public static final int common_ok = 0x7f0c005f;
	public static final int common_ok_got_it = 0x7f0c0060;
	public static final int common_open_on_phone = 0x7f0c0061;
	public static final int common_retry = 0x7f0c0062;
	public static final int common_save = 0x7f0c0063;
	public static final int common_see_more = 0x7f0c0064;
	public static final int common_share = 0x7f0c0065;
	public static final int common_signin_button_text = 0x7f0c0066;
	public static final int common_signin_button_text_long = 0x7f0c0067;
	public static final int common_slogan = 0x7f0c0068;
	public static final int common_standings = 0x7f0c0069;
	public static final int common_unfollow = 0x7f0c006a;
	public static final int create_calendar_message = 0x7f0c006b;
	public static final int create_calendar_title = 0x7f0c006c;
	public static final int crop__cancel = 0x7f0c006d;
	public static final int crop__done = 0x7f0c006e;
	public static final int crop__pick_error = 0x7f0c006f;
	public static final int crop__saving = 0x7f0c0070;
	public static final int crop__wait = 0x7f0c0071;
	public static final int decline = 0x7f0c0072;
	public static final int edit_club_last_club_msg = 0x7f0c0073;
	public static final int error_connection = 0x7f0c0074;
	public static final int error_login_msg = 0x7f0c0075;
	public static final int error_login_title = 0x7f0c0076;
	public static final int error_network = 0x7f0c0077;
	public static final int error_server = 0x7f0c0078;
	public static final int error_server_maintenance = 0x7f0c0079;
	/**
	 * The app id and the test app id are two distinct entries. Whichever one is passed to
	 * getString determines the value returned, because nothing in this class links them.
	 */
	public static final int facebook_android_app_id = 0x7f0c007a;
	public static final int facebook_android_test_app_id = 0x7f0c007b;
	public static final int login_agreement = 0x7f0c007c;
	public static final int login_already_user = 0x7f0c007d;
	public static final int login_already_user_sign_in = 0x7f0c007e;
	public static final int login_button_detail = 0x7f0c007f;
	public static final int login_sign_in_button = 0x7f0c0080;
	public static final int login_to_sync = 0x7f0c0081;
	public static final int manage_clubs = 0x7f0c0082;
	public static final int manage_clubs_add_club = 0x7f0c0083;
	public static final int menu_about = 0x7f0c0084;
	public static final int menu_edit_profile = 0x7f0c0085;
	public static final int menu_logout_confirm = 0x7f0c0086;
	public static final int messenger_send_button_text = 0x7f0c0087;
	public static final int mr_media_route_button_content_description = 0x7f0c0088;
	public static final int mr_media_route_chooser_searching = 0x7f0c0089;
	public static final int mr_media_route_chooser_title = 0x7f0c008a;
	public static final int mr_media_route_controller_disconnect = 0x7f0c008b;
	public static final int mr_media_route_controller_pause = 0x7f0c008c;
	public static final int mr_media_route_controller_play = 0x7f0c008d;
	public static final int mr_media_route_controller_settings_description = 0x7f0c008e;
	public static final int mr_media_route_controller_stop = 0x7f0c008f;
	public static final int mr_system_route_name = 0x7f0c0090;
	public static final int mr_user_route_category_name = 0x7f0c0091;
	public static final int posts_comment_placeholder = 0x7f0c0092;
	public static final int posts_day = 0x7f0c0093;
	public static final int posts_detail_no_comments = 0x7f0c0094;
	public static final int posts_detail_title = 0x7f0c0095;
	public static final int posts_hour = 0x7f0c0096;
	public static final int posts_match_live = 0x7f0c0097;
	public static final int posts_minute = 0x7f0c0098;
	public static final int posts_vote_plural = 0x7f0c0099;
	public static final int posts_vote_singular = 0x7f0c009a;
	public static final int posts_year = 0x7f0c009b;
	public static final int profile_edit_city = 0x7f0c009c;
	public static final int profile_edit_country = 0x7f0c009d;
	public static final int profile_edit_cover = 0x7f0c009e;
	public static final int profile_edit_info_saved = 0x7f0c009f;
	public static final int profile_edit_info_title = 0x7f0c00a0;
	public static final int profile_edit_location = 0x7f0c00a1;
	public static final int profile_edit_name = 0x7f0c00a2;
	public static final int profile_edit_name_required = 0x7f0c00a3;
	public static final int profile_edit_phones_gallery = 0x7f0c00a4;
	public static final int profile_edit_profile_photo = 0x7f0c00a5;
	public static final int profile_edit_select_photo_from = 0x7f0c00a6;
	public static final int profile_edit_take_photo = 0x7f0c00a7;
	public static final int profile_menu_edit_cover = 0x7f0c00a8;
	public static final int profile_menu_edit_info = 0x7f0c00a9;
	public static final int profile_menu_edit_photo = 0x7f0c00aa;
	public static final int profile_predictions = 0x7f0c00ab;
	public static final int profile_predictions_correct = 0x7f0c00ac;
	public static final int profile_stats_accuracy = 0x7f0c00ad;
	public static final int profile_stats_all = 0x7f0c00ae;
	public static final int profile_stats_all_none = 0x7f0c00af;
	public static final int profile_stats_correct = 0x7f0c00b0;
	public static final int profile_stats_correct_none = 0x7f0c00b1;
	public static final int profile_stats_points = 0x7f0c00b2;
	public static final int profile_stats_points_how = 0x7f0c00b3;
	public static final int profile_stats_points_how_answer_card = 0x7f0c00b4;
	public static final int profile_stats_points_how_correct_prediction = 0x7f0c00b5;
	public static final int profile_stats_points_how_launch = 0x7f0c00b6;
	public static final int profile_stats_prediction = 0x7f0c00b7;
	public static final int search_add_clubs = 0x7f0c00b8;
	public static final int search_android_no_results = 0x7f0c00b9;
	public static final int settings_about_licenses = 0x7f0c00ba;
	public static final int settings_about_privacy_policy = 0x7f0c00bb;
	public static final int settings_about_terms_and_conditions = 0x7f0c00bc;
	public static final int settings_about_title = 0x7f0c00bd;
	public static final int settings_app_version = 0x7f0c00be;
	public static final int share_fan_valley = 0x7f0c00bf;
	public static final int share_join_fan_valley_msg = 0x7f0c00c0;
	public static final int status_bar_notification_info_overflow = 0x7f0c00c1;
	public static final int store_picture_message = 0x7f0c00c2;
	public static final int store_picture_title = 0x7f0c00c3;
	public static final int tour_start_msg = 0x7f0c00c4;
	/**
	 * This is the final entry, at index 0xc5. A new string with a later name would take 0xc6.
	 */
	public static final int wallet_buy_button_place_holder = 0x7f0c00c5;
}
