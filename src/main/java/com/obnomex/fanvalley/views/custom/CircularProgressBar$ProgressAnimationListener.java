package com.obnomex.fanvalley.views.custom;

/**
 * Receives start, finish and progress callbacks from animateProgressTo.
 */
public interface CircularProgressBar$ProgressAnimationListener {
    void onAnimationStart();

    void onAnimationFinish();

    void onAnimationProgress(int progress);
}
