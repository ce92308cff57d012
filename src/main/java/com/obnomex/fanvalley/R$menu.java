package com.obnomex.fanvalley;

/**
 * All four menu ids share type byte 0x0e, with entries 0 through 3 in name order.
 */
public final class R$menu {
	public static final int feed_menu = 0x7f0e0000;
	public static final int manager_clubs_menu = 0x7f0e0001;
	public static final int profile_options_menu = 0x7f0e0002;
	public static final int webview_options = 0x7f0e0003;
}
