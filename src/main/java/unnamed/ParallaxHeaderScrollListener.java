package unnamed;

import android.view.ViewTreeObserver;

import com.obnomex.fanvalley.fragments.parallaxPager.ParallaxPagerPagerFrag;

public class ParallaxHeaderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final ParallaxPagerPagerFrag fragment;

    public ParallaxHeaderScrollListener(ParallaxPagerPagerFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        if (fragment.parallaxHeader != null && fragment.getTabStrip() != null) {

            // The distance the header can travel before the tab strip meets the action bar, e.g.
            // 600 - 48 - 56 = 496 px.
            int scrollHeight = fragment.getHeaderHeight() - fragment.getTabStrip().getHeight() - fragment.getActionBarHeight();
            // Translation is negative while scrolling up, so dividing by -scrollHeight gives 0..1,
            // e.g. -248 / -496 = 0.5.
            float ratio = fragment.clampTranslation(fragment.parallaxHeader.getTranslationY() / -scrollHeight, 0, 1);
            fragment.animateHeaderViews(ratio);
        }
    }
}
