package com.obnomex.fanvalley.images;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.obnomex.fanvalley.utils.DebugLog;

public class BlurBitmapDisplayer implements BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Only the blurred copy is shown, and it is produced off the main thread, so the view
		// keeps its current image until the blur finishes. Errors raised while starting the task
		// are logged.
		if (imageAware != null && bitmap != null) {
			try {
				new BlurBitmapDisplayer$BlurBitmap(imageAware).execute(bitmap);
			} catch (Exception e) {
				DebugLog.printException("BlurBitmapDisplayer", "display", e);
			}
		}
	}

}
