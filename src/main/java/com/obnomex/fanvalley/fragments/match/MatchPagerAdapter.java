/*
 * Supplies the two pages of a match detail screen: position 0 is a CommentsFrag for the slot post
 * and position 1 a LiveFragment for the post's id, titled from string resources. As a
 * FragmentStatePagerAdapter, pages it destroys are rebuilt through getItem. After destroy drops
 * the post, getItem returns null for every position.
 */
package com.obnomex.fanvalley.fragments.match;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.posts.SlotPost;

public class MatchPagerAdapter extends FragmentStatePagerAdapter
{
	////////////////////////////////////////////////////////////////////////////
	// Fields

	private Resources 	resources 	= null;
	private SlotPost 	slotPost 	= null;

	////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	
	public MatchPagerAdapter(FragmentManager fragmentManager, Resources resources_, SlotPost _slotPost)
	{
		super(fragmentManager);
		slotPost = _slotPost;
		resources = resources_;
	}


	////////////////////////////////////////////////////////////////////////////
	// FragmentStatePagerAdapter methods
	
	@Override
	public Fragment getItem(int position)
	{
		// Validate inputs
		if (slotPost == null) return null;
		
		// Create the appropriate fragment
		switch(position)
		{
			case 0  : return CommentsFrag.newInstance(slotPost);
			// The post's id doubles as the match id that LiveFragment requests.
			case 1  : return LiveFragment.newInstance(slotPost.id);
			default : return null;
		} 
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// Match results tabs
		switch (position)
		{
			case 0  : return resources.getString(R.string.common_comments_title);
			case 1  : return resources.getString(R.string.posts_match_live);
			default	: return null;
		}
	}

	@Override
	public int getCount() { return 2; }
	
	
	////////////////////////////////////////////////////////////////////////////
	// Cleanup
	
	public void destroy()
	{
		// Releases the references; the owner calls this when done with the adapter.
		resources 	= null;
		slotPost  	= null;
	}
}
