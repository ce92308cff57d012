/*
 * Shows a match post: a header with both teams' names, logos and score, a ViewPager with comments
 * and live pages, and an add-comment input. The post comes from newInstance or from saved state
 * under "post". onActivityCreated wires the header, the pager and its tabs, and the input once the
 * view exists. The static accessors expose the private pager, adapter, input view and keyboard
 * hiding to the listener classes, and CommentsFrag calls resetAddCommentView after a comment
 * appears.
 */
package com.obnomex.fanvalley.fragments.match;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.FvBaseFragment;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.posts.SlotPost;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.views.custom.FvAddCommentView;

import unnamed.MatchAddCommentDelegate;
import unnamed.MatchPagerPageListener;
import unnamed.MatchTabSelectedListener;

public class MatchPostDetailFrag extends FvBaseFragment
{
	////////////////////////////////////////////////////////////////////////////
	// Statics
	
	public static MatchPostDetailFrag newInstance(SlotPost post)
	{
		MatchPostDetailFrag frag = new MatchPostDetailFrag();
		if (frag != null) frag.post = post;
		return frag;
	}

	// Static accessors for the pager, tab and comment listeners outside this class.
	public static ViewPager getViewPager(MatchPostDetailFrag instance)
	{
		return instance.viewPager;
	}

	public static MatchPagerAdapter getPagerAdapter(MatchPostDetailFrag instance)
	{
		return instance.pagerAdapter;
	}

	public static FvAddCommentView getAddCommentView(MatchPostDetailFrag instance)
	{
		return instance.addCommentView;
	}

	public static void hideKeyboard(MatchPostDetailFrag instance)
	{
		instance.hideSoftKeyBoard();
	}

	
	////////////////////////////////////////////////////////////////////////////
	// Fields
	
	private SlotPost 		post 		  = null;
	private ViewPager 		viewPager 	  = null;
	private MatchPagerAdapter pagerAdapter = null;
	private FvAddCommentView addCommentView = null;


	////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Restore state
		if (savedInstanceState != null)
			post = (SlotPost) savedInstanceState.getSerializable("post");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// Send Event to Analytics
		FvAnalytics.getInstance().trackScreen(FvScreen.POST);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.match_detail, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Validate Activity, View & input
		if (getActivity() == null) return;
		if (getView() == null) return;
		// Without a post none of the header, pager or input is set up.
		if (post == null) return;
		
		// Change toolbar title
		if (toolbar != null)
			toolbar.setTitle(getString(R.string.common_match).toUpperCase());
		
		// Init top match header
		bindPostHeader();
		
		// Setup pager
		viewPager = (ViewPager) getView().findViewById(R.id.match_pager);
		// The tab layout may be absent; the pager is still set up and its page listener receives
		// the null.
		TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.match_tabs);
		if (viewPager != null)
		{
			// The child fragment manager nests CommentsFrag and LiveFragment under this fragment,
			// which is what lets CommentsFrag reach it through getParentFragment.
			pagerAdapter = new MatchPagerAdapter(getChildFragmentManager(), getResources(), post);

			viewPager.setAdapter(pagerAdapter);
			// One listener follows page changes and the other tab selection, each built from the
			// shared views.
			viewPager.setOnPageChangeListener(new MatchPagerPageListener(this, tabLayout));
			if (tabLayout != null)
			{
				// Tabs are created from the adapter's page count and titles, giving "comments" and
				// "live".
				tabLayout.setTabsFromPagerAdapter(pagerAdapter);
				tabLayout.setOnTabSelectedListener(new MatchTabSelectedListener(this));
			}

			// Opens on position 0, the comments page.
			viewPager.setCurrentItem(0);
		}
		
		// Init add comment view
		addCommentView = (FvAddCommentView) getView().findViewById(R.id.match_add_comment);
		if (addCommentView != null)
		{
			// When the post disallows comments the input is hidden and gets no delegate.
			if (!post.allowsComments) addCommentView.setVisibility(View.GONE);
			else 						   addCommentView.setDelegate(new MatchAddCommentDelegate(this));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putSerializable("post", post);
	}


	////////////////////////////////////////////////////////////////////////////
	// Behaviour
	
	public void resetAddCommentView()
	{
		if (addCommentView != null)
			addCommentView.reset();
	}
	
	private void bindPostHeader()
	{
		if (getView() == null)     return;
		// Both teams must be present; if either is missing the header keeps its inflated defaults.
		if (post.left == null)  return;
		if (post.right == null) return;
		
		TextView score = (TextView) getView().findViewById(R.id.match_detail_score);
		if (score != null)
		{
			score.setTextColor(Color.WHITE);
			// Both values at -1 show the placeholder; otherwise both are formatted, so 2 and 1
			// give "2  :  1", and a single -1 prints as "-1".
			if ((post.left.value == -1) && (post.right.value == -1))
			{
				score.setText("-  :  -");
			}
			else
			{
				score.setText(String.format("%s  :  %s", post.left.value, post.right.value));
			}
		}
			
		ImageView logoLeft = (ImageView) getView().findViewById(R.id.match_detail_logo_left);
		if (logoLeft != null)
			FvImages.DisplayImage(logoLeft, post.left.image, R.drawable.d_ic_club_logo, true, null);

		TextView teamLeft = (TextView) getView().findViewById(R.id.match_detail_name_left);
		if (teamLeft != null)
			teamLeft.setText(post.left.name);

		ImageView logoRight = (ImageView) getView().findViewById(R.id.match_detail_logo_right);
		if (logoRight != null)
			FvImages.DisplayImage(logoRight, post.right.image, R.drawable.d_ic_club_logo, true, null);

		TextView teamRight = (TextView) getView().findViewById(R.id.match_detail_name_right);
		if (teamRight != null)
			teamRight.setText(post.right.name);
		
		// Set result info
		TextView resultMoreInfo = (TextView) getView().findViewById(R.id.match_detail_msg);
		if (resultMoreInfo != null)
		{
			// The message is shown only when present; when hidden its text is also cleared.
			if (post.resultMoreInfo != null)
			{
				resultMoreInfo.setVisibility(View.VISIBLE);
				resultMoreInfo.setText(post.resultMoreInfo);
			}
			else
			{
				resultMoreInfo.setVisibility(View.GONE);
				resultMoreInfo.setText(null);
			}
		}
	}
}
