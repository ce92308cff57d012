/*
 * Collects live match entries from a background service task into a list supplied by the caller.
 * When the task completes, the list replaces the live adapter's contents. A failure hides the
 * progress indicator and shows the error in a snackbar.
 */
package unnamed;

import com.libs.tweasy.asyncservice.TaskListener;
import com.obnomex.fanvalley.data.match.FvMatchEntry;
import com.obnomex.fanvalley.fragments.match.LiveFragment;
import com.obnomex.fanvalley.service.fanvalley.FanValleyServiceUtils;

import java.util.ArrayList;

public class LiveMatchesTaskListener implements TaskListener {

  final LiveFragment fragment;
  final ArrayList matches;

  public LiveMatchesTaskListener(LiveFragment fragment, ArrayList matches) {
    this.fragment = fragment;
    this.matches = matches;
  }

  @Override public void onServiceTaskCompleted(int taskId, int taskServiceContext) {
    if (!(this.matches == null || LiveFragment.getAdapter(this.fragment) == null)) {
      LiveFragment.getAdapter(this.fragment).clear();
      LiveFragment.getAdapter(this.fragment).addAll(this.matches);
    }
    // The progress indicator is hidden even when there is no list or adapter to fill.
    this.fragment.showCircularProgress(false);
  }

  @Override public void onServiceTaskResult(int taskId, int taskServiceContext, Object result) {
    if (!(this.matches == null || result == null)) {
      // Each result is cast to FvMatchEntry and added in arrival order; null results are skipped.
      this.matches.add((FvMatchEntry) result);
    }
  }

  @Override public void onServiceTaskFailed(int taskId, int taskServiceContext, Exception e) {
    this.fragment.showCircularProgress(false);
    FanValleyServiceUtils.handleServiceExceptionWithSnack(this.fragment.getActivity(), e, null);
  }
}
