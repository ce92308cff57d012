/*
 * Gathers a standings table from a service task for the standings controller. Entry results are
 * collected in order of arrival, and a standing result supplies the table name. On completion both
 * go to the controller's UI. Failures go to the controller's snackbar handler.
 */
package unnamed;

import com.libs.tweasy.asyncservice.TaskListener;
import com.obnomex.fanvalley.controllers.StandingsController;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.data.club.FvStanding;
import com.obnomex.fanvalley.data.club.StandingEntry;

import java.util.ArrayList;

public class StandingsTaskListener implements TaskListener {

    final StandingsController controller;
    final ArrayList<FvData> entries;
    String standingName;
    public StandingsTaskListener(StandingsController controller)
    {
        this.controller = controller;
        entries = new ArrayList<>();
        standingName = null;
    }
    @Override
    public void onServiceTaskCompleted(int taskType, int resultType) {
        // If the controller has no UI at completion, nothing is shown and the collected entries
        // stay only in this listener.
        if (entries != null && controller.ui != null) {
            controller.ui.showStandings(entries, standingName);
            controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void onServiceTaskResult(int taskType, int resultType, Object result) {
        if (result instanceof StandingEntry) {
            if (entries != null) {
                entries.add((FvData) result);
            }
        } else if (result instanceof FvStanding) {
            // If several standing results arrive, the last name wins; results of any other type
            // are ignored.
            standingName = ((FvStanding) result).name.toString();
        }
    }

    @Override
    public void onServiceTaskFailed(int taskType, int resultType, Exception e) {
        controller.handleFailsWithSnackBar(e);
    }
}
