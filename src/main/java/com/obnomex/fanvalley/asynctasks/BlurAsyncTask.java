/*
 * Blurs a bitmap as a BackgroundTask. The constructor captures the image, strength and downscale
 * factor, and doBackgroundCall hands them with the application context to Utils.blurImage,
 * returning its Bitmap.
 */
package com.obnomex.fanvalley.asynctasks;

import android.graphics.Bitmap;

import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.providers.ContextProvider;

public class BlurAsyncTask extends BackgroundTask<Bitmap> {
    final Bitmap bitmap;
    final int strength;
    final int downscale;

    public BlurAsyncTask(TaskListener listener, Bitmap bitmap, int strength, int downscale) {
        super(listener);
        this.bitmap = bitmap;
        this.strength = strength;
        this.downscale = downscale;
    }

    @Override
    public Bitmap doBackgroundCall() {
        return Utils.blurImage(ContextProvider.getAppContext(), bitmap, strength, downscale);
    }
}
