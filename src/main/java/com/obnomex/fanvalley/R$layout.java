package com.obnomex.fanvalley;

/**
 * Each value packs three fields: the top byte is the package (0x7f), the next byte is the resource
 * type, and the low 16 bits are the entry index. Every constant in this class shares type byte
 * 0x03. For example, activity_main = 0x7f03001a splits into package 0x7f, type 0x03 and entry
 * 0x001a, which is 26. Each number must match the resource table shipped with the app. If a value
 * is changed here alone, lookups return a different layout or throw Resources.NotFoundException.
 */
public final class R$layout {
	/**
	 * These fields are constant variables, so the Java compiler copies each number into every
	 * class that reads it. After any value here changes, every user must be recompiled, or it
	 * keeps inflating the old id. Entry index 0 starts the run.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	public static final int abc_alert_dialog_material = 0x7f030009;
	public static final int abc_dialog_title_material = 0x7f03000a;
	public static final int abc_expanded_menu_layout = 0x7f03000b;
	public static final int abc_list_menu_item_checkbox = 0x7f03000c;
	public static final int abc_list_menu_item_icon = 0x7f03000d;
	public static final int abc_list_menu_item_layout = 0x7f03000e;
	public static final int abc_list_menu_item_radio = 0x7f03000f;
	public static final int abc_popup_menu_item_layout = 0x7f030010;
	public static final int abc_screen_content_include = 0x7f030011;
	public static final int abc_screen_simple = 0x7f030012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abc_screen_toolbar = 0x7f030014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
	public static final int abc_search_view = 0x7f030016;
	public static final int abc_select_dialog_material = 0x7f030017;
	public static final int abc_simple_dropdown_hint = 0x7f030018;
	public static final int action_toolbar = 0x7f030019;
	/**
	 * The entries are sorted by name and numbered one apart, with no gaps. Adding or removing a
	 * layout whose name sorts before another shifts that later id, so never keep these numbers in
	 * saved state across builds.
	 */
	public static final int activity_main = 0x7f03001a;
	public static final int add_club_view = 0x7f03001b;
	public static final int add_comment_view = 0x7f03001c;
	public static final int app_user_view = 0x7f03001d;
	public static final int card_action_button = 0x7f03001e;
	public static final int card_action_view = 0x7f03001f;
	public static final int card_picker_option_view = 0x7f030020;
	public static final int card_title_view_xml = 0x7f030021;
	public static final int cards_layout = 0x7f030022;
	public static final int circular_progress = 0x7f030023;
	public static final int club_filter_row_view = 0x7f030024;
	public static final int club_matches = 0x7f030025;
	/**
	 * Names carrying a library prefix, such as com_facebook_, crop__, design_, mr_ and
	 * notification_, sit in the same single sequence as the app's own layouts. They are numbered
	 * by name order alone, not grouped by origin.
	 */
	public static final int com_facebook_activity_layout = 0x7f030026;
	public static final int com_facebook_login_fragment = 0x7f030027;
	public static final int com_facebook_tooltip_bubble = 0x7f030028;
	public static final int comments_view = 0x7f030029;
	public static final int crop__activity_crop = 0x7f03002a;
	public static final int crop__layout_done_cancel = 0x7f03002b;
	public static final int design_navigation_item = 0x7f03002c;
	public static final int design_navigation_item_header = 0x7f03002d;
	public static final int design_navigation_item_separator = 0x7f03002e;
	public static final int design_navigation_item_subheader = 0x7f03002f;
	public static final int design_navigation_menu = 0x7f030030;
	public static final int detail_comment_view = 0x7f030031;
	public static final int edit_clubs_view = 0x7f030032;
	public static final int edit_profile = 0x7f030033;
	public static final int edit_profile_name = 0x7f030034;
	public static final int feed_view = 0x7f030035;
	public static final int horizontal_bottom_progress = 0x7f030036;
	public static final int horizontal_top_progress = 0x7f030037;
	public static final int info_post_header = 0x7f030038;
	public static final int info_post_view = 0x7f030039;
	public static final int input_card = 0x7f03003a;
	public static final int layout_snackbar = 0x7f03003b;
	public static final int layout_snackbar_include = 0x7f03003c;
	public static final int login_view = 0x7f03003d;
	public static final int main_toolbar = 0x7f03003e;
	public static final int match_detail = 0x7f03003f;
	public static final int match_entry_away = 0x7f030040;
	public static final int match_entry_home = 0x7f030041;
	public static final int match_entry_info = 0x7f030042;
	public static final int match_live = 0x7f030043;
	public static final int match_view = 0x7f030044;
	public static final int messenger_button_send_blue_large = 0x7f030045;
	public static final int messenger_button_send_blue_round = 0x7f030046;
	public static final int messenger_button_send_blue_small = 0x7f030047;
	public static final int messenger_button_send_white_large = 0x7f030048;
	public static final int messenger_button_send_white_round = 0x7f030049;
	public static final int messenger_button_send_white_small = 0x7f03004a;
	public static final int mr_media_route_chooser_dialog = 0x7f03004b;
	public static final int mr_media_route_controller_material_dialog_b = 0x7f03004c;
	public static final int mr_media_route_list_item = 0x7f03004d;
	public static final int notification_media_action = 0x7f03004e;
	public static final int notification_media_cancel_action = 0x7f03004f;
	public static final int notification_template_big_media = 0x7f030050;
	public static final int notification_template_big_media_narrow = 0x7f030051;
	public static final int notification_template_lines = 0x7f030052;
	public static final int notification_template_media = 0x7f030053;
	public static final int notification_template_part_chronometer = 0x7f030054;
	public static final int notification_template_part_time = 0x7f030055;
	public static final int picker_card = 0x7f030056;
	public static final int poll_card = 0x7f030057;
	public static final int poll_news_card = 0x7f030058;
	public static final int poll_news_option_view = 0x7f030059;
	public static final int poll_news_post_header = 0x7f03005a;
	public static final int poll_news_post_view = 0x7f03005b;
	public static final int poll_news_view = 0x7f03005c;
	public static final int poll_option_view = 0x7f03005d;
	public static final int poll_post_header = 0x7f03005e;
	public static final int poll_post_view = 0x7f03005f;
	public static final int poll_view = 0x7f030060;
	public static final int post_detail_header_bottom = 0x7f030061;
	public static final int post_details = 0x7f030062;
	public static final int post_footer = 0x7f030063;
	public static final int post_header_view = 0x7f030064;
	public static final int post_image_layout = 0x7f030065;
	public static final int post_news_card_detail_view = 0x7f030066;
	public static final int post_poll_progress_view = 0x7f030067;
	public static final int post_rating_progress_view = 0x7f030068;
	public static final int prediction_item_view = 0x7f030069;
	public static final int rating_card = 0x7f03006a;
	public static final int rating_post_header = 0x7f03006b;
	public static final int rating_post_view = 0x7f03006c;
	public static final int rating_view = 0x7f03006d;
	public static final int search_club_row_view = 0x7f03006e;
	public static final int select_dialog_item_material = 0x7f03006f;
	public static final int select_dialog_multichoice_material = 0x7f030070;
	public static final int select_dialog_singlechoice_material = 0x7f030071;
	public static final int settings_view = 0x7f030072;
	public static final int share_card = 0x7f030073;
	public static final int side_clubs_filter_view = 0x7f030074;
	public static final int side_menu = 0x7f030075;
	public static final int side_menu_option_view = 0x7f030076;
	/**
	 * The name is used exactly as spelled here. Any reference must match it character for
	 * character, or it will not compile.
	 */
	public static final int simple_ckeck_view = 0x7f030077;
	public static final int slot_card = 0x7f030078;
	public static final int slot_post_header = 0x7f030079;
	public static final int slot_post_view = 0x7f03007a;
	public static final int slot_view = 0x7f03007b;
	public static final int spinner_countries_row = 0x7f03007c;
	public static final int spinner_settings_row = 0x7f03007d;
	public static final int splash_screen = 0x7f03007e;
	public static final int standing_entry_view = 0x7f03007f;
	public static final int standings_header_row = 0x7f030080;
	public static final int standings_view = 0x7f030081;
	public static final int support_simple_spinner_dropdown_item = 0x7f030082;
	public static final int switch_button_view = 0x7f030083;
	public static final int user_predictions_view = 0x7f030084;
	public static final int video_view = 0x7f030085;
	public static final int warning_splash = 0x7f030086;
	public static final int web_view = 0x7f030087;
	public static final int winner_post_header = 0x7f030088;
	/**
	 * This is the last entry, at index 0x89, which is 137, so the class holds 138 layouts, indexes
	 * 0 through 137.
	 */
	public static final int winner_post_view = 0x7f030089;
}
