/*
 * Base for fragments that run background service tasks. It keeps a timestamp that onResume
 * refreshes at most once every ten minutes, and only while the fragment is visible. When the view
 * goes away it cancels this fragment's service tasks and unregisters its local broadcast receiver.
 * Failed tasks are reported through a snackbar helper, and the completion and result callbacks are
 * empty so subclasses override only what they need.
 */
package com.obnomex.fanvalley.fragments;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.libs.tweasy.asyncservice.TaskListener;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.service.fanvalley.FanValleyServiceUtils;

public abstract class FvServiceFragment extends FvBaseFragment implements TaskListener {
    /**
     * 10 × 60 × 1000 = 600000 milliseconds.
     */
    public static final int UPDATE_TIME_OFFSET = 10 * 60 * 1000; // 10 min to update the current fragment data

    protected BroadcastReceiver updateBroadcastReceiver = null;
    private long lastUpdateTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset the update time once the offset has passed
        if (System.currentTimeMillis() > (lastUpdateTime + UPDATE_TIME_OFFSET)) {
            if (this.isVisible()) {
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancel all task started with this fragment
        FanValleyService.cancel(this);
        if (getActivity() != null) {
            if (updateBroadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateBroadcastReceiver);
                // Cleared so a later call does not unregister the same receiver again.
                updateBroadcastReceiver = null;
            }
            super.onDestroyView();
        }
    }

    // *********************************************************************************************
    //                                      implements TaskListener
    // *********************************************************************************************

    @Override
    public void onServiceTaskFailed(int taskId, int action, Exception ex) {
        // Try to recover the data or show an error to the user
        FanValleyServiceUtils.handleServiceExceptionWithSnack(getActivity(), ex, null);
    }

    @Override
    public void onServiceTaskCompleted(int taskId, int action) {

    }

    @Override
    public void onServiceTaskResult(int taskId, int action, Object result) {

    }
}
