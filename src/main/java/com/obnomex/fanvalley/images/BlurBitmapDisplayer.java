/*
 * Image-loader displayer that blurs each loaded bitmap in a background AsyncTask and sets only the
 * blurred result on the target. Because display never sets the original bitmap, the target keeps
 * whatever it showed until the blur finishes.
 */
package com.obnomex.fanvalley.images;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.obnomex.fanvalley.utils.DebugLog;
import android.os.AsyncTask;

public class BlurBitmapDisplayer implements BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		if (imageAware != null && bitmap != null) {
			try {
				// Errors while starting the task are logged, not thrown back to the image loader.
				new BlurBitmapDisplayer.BlurBitmap(imageAware).execute(bitmap);
			} catch (Exception e) {
				DebugLog.printException("BlurBitmapDisplayer", "display", e);
			}
		}
	}

    public static class BlurBitmap extends AsyncTask<Bitmap, Void, Bitmap> {

    	final ImageAware imageAware;

    	public BlurBitmap(final ImageAware imageAware) {
    		this.imageAware = imageAware;
    	}

    	@Override
    	protected Bitmap doInBackground(Bitmap... params) {
    		Bitmap blurred = null;
    		// A missing bitmap yields null, which onPostExecute skips, so the target is left
    		// untouched.
    		if (params != null && params[0] != null){
    			blurred = Utils.blurImage(imageAware.getWrappedView().getContext(), params[0], 12, 2);
    		}
    		return blurred;
    	}

    	@Override
    	protected void onPostExecute(Bitmap result) {
    		super.onPostExecute(result);
    		if (imageAware != null && result != null) {
    			imageAware.setImageBitmap(result);
    		}
    	}

    }
}
