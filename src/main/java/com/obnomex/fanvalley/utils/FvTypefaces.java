/*
 * Holds a static Hashtable cache of Typeface objects keyed by string, whose methods are
 * synchronized.
 */
package com.obnomex.fanvalley.utils;

import android.graphics.Typeface;

import java.util.Hashtable;

public class FvTypefaces {

		private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();
	}
