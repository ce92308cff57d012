/*
 * Shows a paged list of one user's predictions, either all of them or only the correct ones.
 * userId and onlyWins come from newInstance and are kept across recreation through the saved
 * bundle. Every onResume reloads page 0, and onSeeNextPage asks for the page after currentPage.
 * Both go through loadPredictions, which shows progress and hands FanValleyService a
 * PredictionsTaskListener. That listener is given this fragment, the page number and an empty
 * list, and handling the results is left to it.
 */
package com.obnomex.fanvalley.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.views.lists.adapter.PredictionsAdapter;

import java.util.ArrayList;

import unnamed.PredictionsTaskListener;

public class PredictionsFrag extends FvRecyclerPageFragment {
    
    /**
     * Stays 0 unless newInstance or a saved bundle sets it.
     */
    private int userId = 0;
    private boolean onlyWins = false;
    private PredictionsAdapter adapter = null;

    /**
     * Static accessor so that the task listener can reach the private adapter.
     */
    public static PredictionsAdapter getAdapter(PredictionsFrag instance) {
        return instance.adapter;
    }

    public static PredictionsFrag newInstance(int userId, boolean onlyWins) {
        PredictionsFrag fragment = new PredictionsFrag();
        if (fragment != null) {
            fragment.userId = userId;
            fragment.onlyWins = onlyWins;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored here, before the view exists, because newInstance is not called when the system
        // recreates the fragment.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId");
            onlyWins = savedInstanceState.getBoolean("onlyWins");
        }

        return inflater.inflate(R.layout.user_predictions_view, container, false);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && getRecyclerView() != null) {
            if (toolbar != null) {
                if (onlyWins) {
                    toolbar.setTitle(getString(R.string.profile_predictions_correct).toUpperCase());
                } else {
                    toolbar.setTitle(getString(R.string.profile_predictions).toUpperCase());
                }
            }

            setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));

            adapter = new PredictionsAdapter();
            if (adapter != null) {
                setFvRecyclerAdapter(adapter);
            }
        }
	}

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 0, including a return from the background.
        loadPredictions(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("userId", userId);
        outState.putBoolean("onlyWins", onlyWins);
    }

    @Override
    public void onSeeNextPage() {
        // currentPage is kept by the base class. With currentPage at 2, this requests page 3.
        loadPredictions((currentPage + 1));
    }

    private void loadPredictions(final int page) {
        showCircularProgress(true);

        ArrayList predictions = new ArrayList<>();
        PredictionsTaskListener listener = new PredictionsTaskListener(this, page, predictions);
        // When onlyWins is true, the filtered call is used and passed that true flag. Otherwise
        // the all-predictions call is used, with no flag.
        if (onlyWins) {
            FanValleyService.getUserPredictions(listener, userId, onlyWins, page);
        } else {
            FanValleyService.getUserAllPredictions(listener, userId, page);
        }
    }
}
