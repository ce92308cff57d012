/*
 * Static front for the shared AsyncService singleton. create, resume and pause forward lifecycle
 * calls to it, and cancel drops the tasks tied to a listener. Each request method follows the same
 * path: it builds a GET params object with the current app user id and a path, adds query
 * arguments, wraps it in a FanValleyHttpTask with two int tags from FvServiceConsts, and submits
 * it. Results go back to the TaskListener passed in, and cancel uses that same listener object as
 * its key.
 */
package com.obnomex.fanvalley.service.fanvalley;

import com.libs.tweasy.asyncservice.AsyncService;
import com.libs.tweasy.asyncservice.TaskListener;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.DebugLog;

import java.util.Locale;

public class FanValleyService {

    /**
     * Calls init on the same singleton that every request method below submits to.
     */
    public static void create() {
        AsyncService.getInstance().init();
    }

    public static void resume() {
        AsyncService.getInstance().onResume();
    }

    public static void pause() {
        AsyncService.getInstance().onPause();
    }

    /**
     * Removes the tasks registered for this listener, which is the same object handed to the
     * request methods, so a caller can stop work whose callbacks it no longer wants.
     */
    public static void cancel(TaskListener listener) {
        AsyncService.getInstance().destroyTasksForUIDelegate(listener);
    }

    /**
     * Logs the pool size, the running-task count and the queue count. Any exception is swallowed,
     * so diagnostic logging cannot break the caller.
     */
    public static void printLogs() {
        try {
            DebugLog.printDebugMessage("FAN_VALLEY_SERVICE", "POOL_SIZE:::: "
                    + AsyncService.getInstance().getPoolSize());
            DebugLog.printDebugMessage("FAN_VALLEY_SERVICE", "RUN_TASKS:::: "
                    + AsyncService.getInstance().getRunTasksSize());
            DebugLog.printDebugMessage("FAN_VALLEY_SERVICE", "TASKS_COUNTS:::: "
                    + AsyncService.getInstance().getQueueCount());
        } catch (Exception ignore) {
        }
    }


    /**
     * Live data for one match. For example, matchId 57 gives the path "/v3/game/57/live" plus a
     * lang argument taken from the device language. MATCH_LIVE is passed as both task ints.
     */
    public static void getMatchLive(TaskListener listener, int matchId) {
        DebugLog.printInfoMessage("FanValleyService", "getMatchLive");

        FanValleyHttpTaskParams params = new FanValleyHttpTaskParams(FanValleyHttpTaskParams.HttpMethod.HTTP_GET,
                AppUser.getInstance().getAppUserId(), "/v3/game/" + matchId + "/live");
        if (params != null) {
            params.addUrlArg("lang", Locale.getDefault().getLanguage());
            FanValleyHttpTask task = new FanValleyHttpTask(FvServiceConsts.MATCH_LIVE, FvServiceConsts.MATCH_LIVE,
                    listener, params);
            AsyncService.getInstance().submitTask(task);
        }
    }

    /**
     * Same pattern with no query arguments: clubId 3 gives "/v3/club/3/standing", tagged with
     * CLUB_STANDING twice.
     */
    public static void getClubStanding(TaskListener listener, int clubId) {
        DebugLog.printInfoMessage("FanValleyService", "getFanClubStandings");

        FanValleyHttpTaskParams params = new FanValleyHttpTaskParams(FanValleyHttpTaskParams.HttpMethod.HTTP_GET,
                AppUser.getInstance().getAppUserId(), "/v3/club/" + clubId + "/standing");
        if (params != null) {
            FanValleyHttpTask task = new FanValleyHttpTask(FvServiceConsts.CLUB_STANDING, FvServiceConsts.CLUB_STANDING,
                    listener, params);
            AsyncService.getInstance().submitTask(task);
        }
    }

    /**
     * Paged list of all predictions for a fan user. Unlike the match and club calls, the path has
     * no "/v3" prefix. The page size is fixed at MAX_RESULTS_PAGE (20). The first tag is the
     * shared PAGE_REQUEST_ID rather than the type code.
     */
    public static void getUserAllPredictions(TaskListener listener, int fvUserId, int page) {
        DebugLog.printInfoMessage("FanValleyService", "getUserAllPredictions");

        FanValleyHttpTaskParams params = new FanValleyHttpTaskParams(FanValleyHttpTaskParams.HttpMethod.HTTP_GET,
                AppUser.getInstance().getAppUserId(), "/user/" + fvUserId + "/prediction");
        if (params != null) {
            params.addUrlArg("page", page);
            params.addUrlArg("pageSize", FvServiceConsts.MAX_RESULTS_PAGE);
            FanValleyHttpTask task = new FanValleyHttpTask(FvServiceConsts.PAGE_REQUEST_ID, FvServiceConsts.USER_PREDICTIONS,
                    listener, params);
            AsyncService.getInstance().submitTask(task);
        }
    }

    /**
     * win chooses the suffix. For example, fvUserId 9, win false and page 2 request
     * "/user/9/prediction/lose" with page 2 and pageSize 20. The task uses the same two ints as
     * getUserAllPredictions, so both results arrive tagged USER_PREDICTIONS.
     */
    public static void getUserPredictions(TaskListener listener, int fvUserId, boolean win, int page) {
        DebugLog.printInfoMessage("FanValleyService", "getUserPredictions");

        FanValleyHttpTaskParams params;
        // Read once so that both branches use the same app user id.
        int userId = AppUser.getInstance().getAppUserId();
        if (win) {
            params = new FanValleyHttpTaskParams(FanValleyHttpTaskParams.HttpMethod.HTTP_GET,
                    userId, "/user/" + fvUserId + "/prediction/win");
        } else {
            params = new FanValleyHttpTaskParams(FanValleyHttpTaskParams.HttpMethod.HTTP_GET,
                    userId, "/user/" + fvUserId + "/prediction/lose");
        }
        if (params != null) {
            params.addUrlArg("page", page);
            params.addUrlArg("pageSize", FvServiceConsts.MAX_RESULTS_PAGE);
            FanValleyHttpTask task = new FanValleyHttpTask(FvServiceConsts.PAGE_REQUEST_ID, FvServiceConsts.USER_PREDICTIONS,
                    listener, params);
            AsyncService.getInstance().submitTask(task);
        }
    }
}
