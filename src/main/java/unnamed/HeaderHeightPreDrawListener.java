/*
 * Stores the parallax header's measured height on its fragment just before drawing, when
 * measurement has finished.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.obnomex.fanvalley.fragments.ParallaxScrollFrag;

public class HeaderHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ParallaxScrollFrag fragment;

    public HeaderHeightPreDrawListener(ParallaxScrollFrag fragment){this.fragment = fragment;}

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-time reading; returning false cancels this
        // drawing pass.
        fragment.parallaxHeader.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.headerHeight = fragment.parallaxHeader.getMeasuredHeight();
        return false;
    }
}
