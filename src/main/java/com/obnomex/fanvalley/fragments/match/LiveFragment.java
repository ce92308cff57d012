/*
 * Loads the live feed for one match id into a recycler list. The id is set by newInstance, saved
 * under "matchId" and read back in onCreateView. onActivityCreated builds the layout manager and
 * adapter, then calls loadLive, which starts FanValleyService.getMatchLive with a
 * LiveMatchesTaskListener given this fragment and an empty list. The static getAdapter lets that
 * listener reach the private adapter. onDestroyView clears the adapter's items.
 */
package com.obnomex.fanvalley.fragments.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.FvRecyclerFragment;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.views.lists.adapter.MatchLiveAdapter;

import java.util.ArrayList;

import unnamed.LiveMatchesTaskListener;

public class LiveFragment extends FvRecyclerFragment
{
	////////////////////////////////////////////////////////////////////////////
	// Statics
	
	public static LiveFragment newInstance(int matchId)
	{
		LiveFragment frag = new LiveFragment();
		if (frag != null) frag.matchId = matchId;
		return frag;
	}

	public static MatchLiveAdapter getAdapter(LiveFragment instance)
	{
		// Null until onActivityCreated has created the adapter.
		return instance.adapter;
	}

	
	////////////////////////////////////////////////////////////////////////////
	// Fields
	
	public int 			  matchId 	= 0;
	private MatchLiveAdapter  adapter	= null;

	
	////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Restore state
		if (savedInstanceState != null)
			matchId = savedInstanceState.getInt("matchId");
		
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.match_live, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Validate Activity & views
		if (getActivity() == null) return;
		// Returning here also skips loadLive, so no request is made without a recycler view.
		if (getRecyclerView() == null)   return;
		
		// Init recycler
		setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
		
		// Init adapter
		adapter = new MatchLiveAdapter();
		if (adapter != null)
		{
			setFvRecyclerAdapter(adapter);
		}
		
		// Load live data
		loadLive(false);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		// Same key that onCreateView reads back.
		savedInstanceState.putInt("matchId", matchId);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		
		// Clear adapter
		if (adapter != null) adapter.clear();
	}
	
	
	////////////////////////////////////////////////////////////////////////////
	// Behaviour
	
	private void loadLive(boolean silent)
	{
		// When silent is true the progress indicator is skipped; onActivityCreated passes false,
		// so the first load shows it.
		if (!silent) showCircularProgress(true);
		
		// A fresh empty list goes with each request.
		ArrayList matches = new ArrayList<>();
		FanValleyService.getMatchLive(new LiveMatchesTaskListener(this, matches), matchId);
	}
}
