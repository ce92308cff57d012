package com.obnomex.fanvalley;

/**
 * This raw resource uses type byte 0x06, and it is the only entry, at index 0.
 */
public final class R$raw {
	public static final int gtm_analytics = 0x7f060000;
}
