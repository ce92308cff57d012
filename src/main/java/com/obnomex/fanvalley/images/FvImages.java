/*
 * Sets up the shared Universal Image Loader and routes the app's image requests through it. create
 * must run once before any display call; until then every display method returns without doing
 * anything. A display request first appends the target view's size to URLs without a .png or .jpg
 * ending, then turns relative paths into full API URLs, and hands the result to the loader with
 * one placeholder for the loading, empty and failed states. pause, resume and the cache clearing
 * calls forward to the loader and swallow any exception.
 */
package com.obnomex.fanvalley.images;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obnomex.fanvalley.FanValley;
import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.environment.FvEnvironment;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.utils.DebugLog;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class FvImages {

	/**
	 * Processor count, read once at class load, sets the loader's thread pool size.
	 */
	private static int cpuCount = Runtime.getRuntime().availableProcessors();

	public static void create(Context context) {
		// The memory cache limit, in bytes, is an eighth of the heap. For example, a 64 MB heap
		// gives 65536 / 8 = 8192 KB.
		final int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
		final int cacheSize = maxKb / 8 * 1024;

		// Disk entries expire after 60 * 60 * 24 * 5 = 432000 seconds, five days; LIFO order
		// serves the most recently queued request first, and cached sizes are capped at the screen
		// dimensions.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY).threadPoolSize(cpuCount)
				.memoryCache(new LRULimitedMemoryCache(cacheSize))
				.memoryCacheExtraOptions(FanValley.screenWidth, FanValley.screenHeight)
				.discCache(
						new LimitedAgeDiskCache(FvEnvironment.getInstance().getDiskCacheDir(context), context
								.getCacheDir(), new HashCodeFileNameGenerator(),
								(60 * 60 * 24) * 5))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheExtraOptions(FanValley.screenWidth, FanValley.screenHeight, null)
				.imageDownloader(new ImagesSSLDownloader(context)).build();

		ImageLoader.getInstance().init(config);
	}

	public static void resume() {
		try {
			DebugLog.printDebugMessage("FVIMAGES", "RESUME");
			ImageLoader.getInstance().resume();
		} catch (Exception ex) {

		}
	}

	public static void pause() {
		try {
			DebugLog.printDebugMessage("FVIMAGES", "PAUSE");
			ImageLoader.getInstance().pause();
		} catch (Exception ex) {

		}
	}

	public static void clearMemoryCache() {
		DebugLog.printDebugMessage("FVIMAGES", "clearMemoryCache");
		try {
			ImageLoader.getInstance().clearMemoryCache();
		} catch (Exception ex) {

		}
	}

	public static void clearDiscCache() {
		DebugLog.printDebugMessage("FVIMAGES", "clearDIscCache");
		try {
			ImageLoader.getInstance().clearDiscCache();
		} catch (Exception ex) {

		}
	}

	public static void DisplayImage(final ImageView targetImageView, final Image image, final int placeholderResID, boolean forceNoAnimation,
			final ImageLoadingListener listener) {
		if (!ImageLoader.getInstance().isInited() || targetImageView == null || image == null)
			return;

		if (image.type != null) {
			switch (image.type) {
			// Icons are fitted whole inside the view and photos fill it and are cropped; a null or
			// other type keeps the view's current scale type.
			case ICON:
				targetImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				break;
			case PHOTO:
				targetImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
			default:
				break;
			}
		}

		FvImages.DisplayImage(targetImageView, image.path, placeholderResID, forceNoAnimation, listener);
	}

	public static void DisplayImage(final ImageView targetImageView, final CharSequence url, final int placeholderResID,
			boolean forceNoAnimation, final ImageLoadingListener listener) {

		if (targetImageView == null || url == null)
			return;

		// This form only converts to String; a null view or URL returns before that.
		FvImages.DisplayImage(targetImageView, url.toString(), placeholderResID, forceNoAnimation, listener);

	}

	public static void DisplayImage(final ImageView targetImageView, final String url, final int placeholderResID,
			boolean forceNoAnimation, final ImageLoadingListener listener) {

		if (!ImageLoader.getInstance().isInited() || targetImageView == null)
			return;

		// With no URL the placeholder is set directly, but only for a positive resource id.
		if (url != null) {

			String appendedUrl = appendSizeToUrl(url, targetImageView);

			DebugLog.printDebugMessage("FVIMAGES", "DisplayImage:: " + appendedUrl);

			// The 500 ms fade-in is replaced by NormalBitmapDisplayer when forceNoAnimation is
			// set; memory and disk caching are on and EXACTLY scaling decodes to the target size.
			ImageLoader.getInstance().displayImage(buildUrl(appendedUrl), targetImageView, new DisplayImageOptions.Builder()
					.showImageForEmptyUri(placeholderResID).showImageOnLoading(placeholderResID).showImageOnFail(placeholderResID)
					.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
					.displayer(forceNoAnimation ? new NormalBitmapDisplayer() : new FadeInBitmapDisplayer(500, true, true, false))
					.build(), listener);

		} else if (placeholderResID > 0) {
			targetImageView.setImageResource(placeholderResID);
		}
	}

	public static void DisplayCircleImage(final ImageView targetImageView, final String url, final int placeholderResID,
			final ImageLoadingListener listener) {

		if (!ImageLoader.getInstance().isInited() || targetImageView == null)
			return;

		if (url != null) {

			String appendedUrl = appendSizeToUrl(url, targetImageView);

			DebugLog.printDebugMessage("FVIMAGES", "DisplayImage:: " + appendedUrl);

			// Same flow as DisplayImage, but the bitmap is drawn by CircleBitmapDisplayer and
			// there is no fade option.
			ImageLoader.getInstance().displayImage(buildUrl(appendedUrl), targetImageView, new DisplayImageOptions.Builder()
					.showImageForEmptyUri(placeholderResID).showImageOnLoading(placeholderResID).showImageOnFail(placeholderResID)
					.cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new CircleBitmapDisplayer())
					.build(), listener);

		} else if (placeholderResID > 0) {
			targetImageView.setImageResource(placeholderResID);
		}
	}

	private static String buildUrl(final String url) {
		String result = url;
		// Anything starting with http, which covers https, or with file passes unchanged; other
		// paths get the base URL and version prefix, with a slash added if missing, so img/1 and
		// /img/1 both become BASE_URL/v{VERSION}/img/1.
		if (result != null && !result.startsWith("http") && !result.startsWith("https") && !result.startsWith("file")) {
			if (result.startsWith("/")) {
				result = String.format("%s/v%d%s", FvConsts.BASE_URL, FvConsts.VERSION, result);
			} else {
				result = String.format("%s/v%d/%s", FvConsts.BASE_URL, FvConsts.VERSION, result);
			}
		}
		return result;
	}

	private static String appendSizeToUrl(String url, ImageView targetImageView) {
		String result = url;
		if (result != null && targetImageView != null) {
			// Measured size comes first: 200 by 100 turns abc into abc/200/100, and width alone
			// gives abc/200. Before layout both are 0, so the current drawable's intrinsic size is
			// tried; a drawable without one adds nothing, and only with no drawable is the screen
			// width used.
			if (result.endsWith(".png") == false && result.endsWith(".jpg") == false) {

				StringBuilder builder = new StringBuilder(result);

				int width = targetImageView.getMeasuredWidth();
				int height = targetImageView.getMeasuredHeight();
				if (width > 0 && height > 0) {
					builder.append("/").append(width).append("/").append(height);
				} else if (width > 0) {
					builder.append("/").append(width);
				} else if (height > 0) {
					builder.append("/").append(height);
				} else if (targetImageView.getDrawable() != null) {
					if (targetImageView.getDrawable().getIntrinsicWidth() > 0 && targetImageView.getDrawable().getIntrinsicHeight() > 0) {
						builder.append("/").append(targetImageView.getDrawable().getIntrinsicWidth()).append("/")
								.append(targetImageView.getDrawable().getIntrinsicHeight());
					} else if (targetImageView.getDrawable().getIntrinsicWidth() > 0) {
						builder.append("/").append(targetImageView.getDrawable().getIntrinsicWidth());
					} else if (targetImageView.getDrawable().getIntrinsicHeight() > 0) {
						if (targetImageView.getDrawable().getIntrinsicHeight() > 0) {
							builder.append("/").append(targetImageView.getDrawable().getIntrinsicHeight());
						} else {
							builder.append("/").append(FanValley.screenWidth);
						}
					}
				} else {
					builder.append("/").append(FanValley.screenWidth);
				}

				result = builder.toString();
			}
		} else {
			// A null URL or view yields null.
			result = null;
		}

		return result;
	}

}
