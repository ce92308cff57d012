package com.obnomex.fanvalley;

/**
 * This xml resource has type byte 0x05 and is the sole entry, at index 0.
 */
public final class R$xml {
	public static final int analytics_config = 0x7f050000;
}
