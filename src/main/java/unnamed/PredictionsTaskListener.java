/*
 * Collects one page of predictions from a service task and passes it to the predictions screen.
 * Each result is added to the list given at construction. On completion the page replaces or
 * extends the adapter's items and sets whether more pages exist. Failures show a snackbar error,
 * and every outcome hides both progress indicators.
 */
package unnamed;

import com.libs.tweasy.asyncservice.TaskListener;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.fragments.PredictionsFrag;
import com.obnomex.fanvalley.service.fanvalley.FanValleyServiceUtils;
import com.obnomex.fanvalley.service.fanvalley.FvServiceConsts;

import java.util.ArrayList;

public class PredictionsTaskListener implements TaskListener {

    final PredictionsFrag fragment;
    final int page;
    final ArrayList results;

    public PredictionsTaskListener(PredictionsFrag frag, int page, ArrayList results ){this.fragment = frag; this.page = page; this.results = results;}

    @Override
    public void onServiceTaskCompleted(int type, int resultType) {
        // Without an adapter the current page and last-page flag stay as they were, and only the
        // progress indicators are hidden.
        if(PredictionsFrag.getAdapter(fragment) != null) {
            fragment.currentPage = page;
            // Page 0 is a fresh load, so old items are cleared; later pages are added after them.
            if (fragment.currentPage == 0)
                PredictionsFrag.getAdapter(fragment).clear();
            PredictionsFrag.getAdapter(fragment).addAll(results);
            fragment.showBottomProgress(false);
            fragment.showCircularProgress(false);
            // a page with fewer than 20 items is the last one
            fragment.isLastPage = results.size() < FvServiceConsts.MAX_RESULTS_PAGE;
        }
        fragment.showBottomProgress(false);
        fragment.showCircularProgress(false);
    }

    @Override
    public void onServiceTaskResult(int type, int resultType, Object result) {
        if(results != null && result != null) {
            // Each non-null result is cast to FvData, and null results are skipped.
            results.add((FvData) result);
        }
    }

    @Override
    public void onServiceTaskFailed(int type, int resultType, Exception e) {
        FanValleyServiceUtils.handleServiceExceptionWithSnack(fragment.getActivity(), e, null);
        fragment.showBottomProgress(false);
        fragment.showCircularProgress(false);
    }
}
