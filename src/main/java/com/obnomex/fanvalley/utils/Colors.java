/*
 * Tints rating bars and indeterminate progress bars and builds faded variants of one color.
 * adjustAlphaColor scales only the alpha channel, and tintRatingBar and createColorStateList use
 * it for their lighter shades. Any failure while tinting is caught and passed to DebugLog instead
 * of being thrown.
 */
package com.obnomex.fanvalley.utils;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.obnomex.fanvalley.SupportControl;

public class Colors {

	private static String logTag = "UTILS_COLORS";

	public static void tintRatingBar(RatingBar ratingBar, int color) {
		if (ratingBar == null) {
			return;
		}

		try {
			// The progress drawable must be a LayerDrawable with at least three layers, otherwise
			// the cast or index throws and the catch logs it. mutate() keeps the filter from
			// reaching other views that share the same drawable state.
			LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
			stars.getDrawable(2).mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
			stars.getDrawable(1).mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
			stars.getDrawable(0).mutate().setColorFilter(adjustAlphaColor(color, 0.2f),
					PorterDuff.Mode.SRC_IN);
		} catch (Exception e) {
			DebugLog.printException(logTag, "tintRatingBar", e);
		}
	}

	/**
	 * Adjust the alpha of a color and return the new color without
	 * touching the original color itself.
	 *
	 * @param color The base color that should be adjusted
	 * @param ratio between 0 (fully transparent) and 1 (fully opaque)
	 * @return the adjusted color
	 */
	public static int adjustAlphaColor(int color, float ratio) {
		// For example, alpha 255 with ratio 0.2 gives round(51.0) = 51, and ratio 0.4 gives 102,
		// while the RGB values stay unchanged.
		int alpha = Math.round(Color.alpha(color) * ratio);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		return Color.argb(alpha, r, g, b);
	}

	@SuppressLint("NewApi")
	public static void tintIndeterminateProgressBar(ProgressBar pb, int color) {
		if (pb == null) {
			return;
		}

		try {
			// When SupportControl.Support_SDK_21() is true, the API 21 tint list is used.
			// Otherwise the drawable is mutated, filtered and set back on the bar.
			if(SupportControl.Support_SDK_21()){
				pb.setIndeterminateTintList(createColorStateList(color));
			} else {
				Drawable drawable = pb.getIndeterminateDrawable();
				drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
				pb.setIndeterminateDrawable(drawable);
			}
		} catch (Exception e) {
			DebugLog.printException(logTag, "tintIndeterminateProgressBar", e);
		}
	}

	public static ColorStateList createColorStateList(int color)
	{
		// ColorStateList takes the first state set that matches, so pressed wins over disabled,
		// and the empty default set must stay last. For opaque input the alphas are 102 when
		// pressed, 51 when disabled and 255 otherwise.
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_pressed}, // pressed
				new int[]{-android.R.attr.state_enabled}, // disabled
				new int[]{}  // default
		};
		int[] colors = new int[]{
				adjustAlphaColor(color, 0.4f),
				adjustAlphaColor(color, 0.2f),
				color
		};
		return new ColorStateList(states, colors);
	}
}
