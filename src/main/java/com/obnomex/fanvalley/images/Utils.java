package com.obnomex.fanvalley.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import com.obnomex.fanvalley.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap, size and temp-file helpers.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * A blurred copy of source, made smaller by downscale (2 halves each side) and then box-blurred
	 * twice with the given radius in pixels of the smaller copy. Returns null for a null source.
	 */
	public static Bitmap blurImage(Context context, Bitmap source, int radius, int downscale) {
		if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
			return null;
		}
		int scale = Math.max(1, downscale);
		int width = Math.max(1, source.getWidth() / scale);
		int height = Math.max(1, source.getHeight() / scale);
		Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);

		int[] pixels = new int[width * height];
		int[] buffer = new int[width * height];
		small.getPixels(pixels, 0, width, 0, 0, width, height);
		if (small != source) {
			small.recycle();
		}
		if (radius > 0) {
			for (int pass = 0; pass < 2; pass++) {
				// each call blurs the rows and writes them transposed, so two calls blur both ways
				blurRows(pixels, buffer, width, height, radius);
				blurRows(buffer, pixels, height, width, radius);
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Running-sum box blur of each row of in (width x height); writes out transposed (height x width).
	 */
	private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
		int window = radius * 2 + 1;
		for (int y = 0; y < height; y++) {
			int row = y * width;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = in[row + Math.min(Math.max(i, 0), width - 1)];
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int x = 0; x < width; x++) {
				out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
				int add = in[row + Math.min(x + radius + 1, width - 1)];
				int remove = in[row + Math.max(x - radius, 0)];
				a += (add >>> 24) - (remove >>> 24);
				r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
				g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
				b += (add & 0xff) - (remove & 0xff);
			}
		}
	}

	public static int dpToPx(Resources res, int dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
	}

	/**
	 * What the view shows now, drawn into a new bitmap; null for a null or not yet laid out view.
	 */
	public static Bitmap getViewBitmap(View view) {
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * A new empty .jpg file in the app's external cache, or its internal cache when there is no
	 * external storage.
	 */
	public static File createTempFile(Context context) throws IOException {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return File.createTempFile("fv_", ".jpg", dir);
	}

	public static Uri createTempUriFile(Context context) throws IOException {
		return Uri.fromFile(createTempFile(context));
	}

	/**
	 * Writes the bitmap to a new temp file as JPEG; returns its file Uri, or null when it fails.
	 */
	public static Uri saveBitmap(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		try {
			File file = createTempFile(context);
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			return Uri.fromFile(file);
		} catch (IOException e) {
			DebugLog.printException("Utils", "saveBitmap", e);
			return null;
		}
	}
}
