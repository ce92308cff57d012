package com.obnomex.fanvalley.images;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Blurs on a background thread, then sets the result on the main thread.
 */
public class BlurBitmapDisplayer$BlurBitmap extends AsyncTask<Bitmap, Void, Bitmap> {

	final ImageAware imageAware;

	public BlurBitmapDisplayer$BlurBitmap(final ImageAware imageAware) {
		this.imageAware = imageAware;
	}

	@Override
	protected Bitmap doInBackground(Bitmap... params) {
		Bitmap mBitmap = null;
		if (params != null && params[0] != null){
			mBitmap = Utils.blurImage(imageAware.getWrappedView().getContext(), params[0], 12, 2);
		}
		return mBitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		// A null blur result leaves the view unchanged.
		if (imageAware != null && result != null) {
			imageAware.setImageBitmap(result);
		}
	}

}
