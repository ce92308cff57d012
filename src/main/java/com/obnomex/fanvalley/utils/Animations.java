/*
 * Builds dialog enter and exit animations and starts a collapse animation on Android views. The
 * two dialog builders return an AnimatorSet without starting it, so the caller must call start();
 * both return null for a null target. collapseView starts at once and passes the view's measured
 * height to CollapseAnimation, so the view must already have been measured.
 */
package com.obnomex.fanvalley.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;

import com.obnomex.fanvalley.views.animations.CollapseAnimation;

public class Animations {

	public static AnimatorSet getFvDialogEnterAnimatorSet(View target, Animator.AnimatorListener listener) {
		if (target == null) {
			return null;
		}

		// The view gets a hardware layer only when it reports no hardware acceleration, and
		// nothing here resets the layer type after the animation.
		if (!target.isHardwareAccelerated()) {
			target.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		// Each holder has a single value, so it animates from the view's current property value to
		// this target: rotationX to 40 and both scales to 0.85.
		PropertyValuesHolder pvhRX = PropertyValuesHolder.ofFloat("rotationX", 40f);
		PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat("scaleX", 0.85f);
		PropertyValuesHolder pvhSY = PropertyValuesHolder.ofFloat("scaleY", 0.85f);

		ObjectAnimator pulseAN = ObjectAnimator.ofPropertyValuesHolder(target, pvhRX, pvhSX, pvhSY);

		// This starts 100 ms later and drives rotationX back to 0, so once it begins, two
		// animators in the same set write rotationX at once.
		ObjectAnimator boomAN = ObjectAnimator.ofFloat(target, "rotationX", 0f);
		boomAN.setStartDelay(100);

		AnimatorSet animationSet = new AnimatorSet();
		animationSet.playTogether(pulseAN, boomAN);
		animationSet.addListener(listener);

		return animationSet;
	}

	public static AnimatorSet getFvDialogExitAnimatorSet(View target) {
		if (target == null) {
			return null;
		}

		if (!target.isHardwareAccelerated()) {
			target.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		PropertyValuesHolder pvhRX = PropertyValuesHolder.ofFloat("rotationX", 40f);
		// The exit variant uses the same rotation but returns both scales to 1, and it attaches no
		// listener.
		PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat("scaleX", 1f);
		PropertyValuesHolder pvhSY = PropertyValuesHolder.ofFloat("scaleY", 1f);

		ObjectAnimator pulseAN = ObjectAnimator.ofPropertyValuesHolder(target, pvhRX, pvhSX, pvhSY);

		ObjectAnimator boomAN = ObjectAnimator.ofFloat(target, "rotationX", 0f);
		boomAN.setStartDelay(100);

		AnimatorSet animationSet = new AnimatorSet();
		animationSet.playTogether(pulseAN, boomAN);

		return animationSet;
	}

	public static void collapseView(View view, int duration, Animation.AnimationListener listener) {
		// A view that has not been measured yet reports 0 here.
		int height = view.getMeasuredHeight();
		Animation collapseAnimation = new CollapseAnimation(view, height);
		if(listener!=null)
		collapseAnimation.setAnimationListener(listener);
		collapseAnimation.setDuration(duration);
		view.startAnimation(collapseAnimation);
	}
}
