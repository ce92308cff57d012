/*
 * Side drawer with a header (login prompt, user name, profile and cover images) and a list of menu
 * options. onActivityCreated wires each header view to a listener holding this fragment, builds
 * the list in populateOptions, and then fills the header in updateUserInfo. Each option is
 * identified by the string resource id of its label, and selectedItemId holds the current one.
 * Tapping a different option swaps the activity's main fragment, while tapping the current one
 * closes the menu. The host activity is cast to MainActivity in onItemClick, so that activity must
 * host this fragment.
 */
package com.obnomex.fanvalley.fragments.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.lists.adapter.SideMenuAdapter;

import unnamed.SideMenuLoginClickListener;
import unnamed.SideMenuUserNameClickListener;
import unnamed.SideMenuProfileImageClickListener;
import unnamed.SideMenuCoverImageClickListener;

public class SideMenuFragment extends Fragment implements AdapterView.OnItemClickListener{

    // Main Views
    private View loginContainer = null;
    private TextView userNameView = null;
    private ImageView profileImageView = null;
    private ImageView coverImageView = null;
    private ListView menuListView = null;
    /**
     * This is created anew on each onActivityCreated and is left null if the list view is missing
     * from the layout.
     */
    public SideMenuAdapter menuAdapter = null;
    /**
     * Holds the string resource id of the selected option, compared against SimpleSideMenuItem.id.
     */
    private int selectedItemId = 0;

    public static SideMenuFragment newInstance()
    {
        SideMenuFragment fragment = new SideMenuFragment();

        if (fragment != null) {
            // This -2 lasts only until populateOptions runs, which replaces it with the feed id
            // whenever both the list and the adapter exist.
            fragment.selectedItemId = -2;
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_side_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if ((getActivity() != null)&&(getView() != null)) {
            loginContainer = getView().findViewById(R.id.sideMenu_loginContainer);
            if (loginContainer != null) {
                loginContainer.setOnClickListener(new SideMenuLoginClickListener(this));
            }

            userNameView = (TextView) getView().findViewById(R.id.sideMenu_userName);
            if (userNameView != null) {
                userNameView.setOnClickListener(new SideMenuUserNameClickListener(this));
            }

            profileImageView = (ImageView) getView().findViewById(R.id.sideMenu_imgPhoto);
            if (profileImageView != null) {
                profileImageView.setOnClickListener(new SideMenuProfileImageClickListener(this));
            }

            coverImageView = (ImageView) getView().findViewById(R.id.fragUser_imgPhotoRight);
            if (coverImageView != null) {
                coverImageView.setOnClickListener(new SideMenuCoverImageClickListener(this));
            }

            menuListView = (ListView) getView().findViewById(R.id.sideMenu_mainViewList);
            if (menuListView != null) {
                menuListView.setOnItemClickListener(this);
                menuAdapter = new SideMenuAdapter(getActivity());
                if (menuAdapter != null) {
                    menuListView.setAdapter(menuAdapter);
                }
            }

            // populateOptions needs both the list and the adapter set up above, and it does
            // nothing without them, so it must come after that setup.
            populateOptions();
            updateUserInfo();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Handle selecting/unselecting
        if (menuAdapter != null) {
            // The row view is marked selected on every tap, even when the tap only closes the
            // menu.
            view.setSelected(true);
            SimpleSideMenuItem item = menuAdapter.getItem(position);
            // A null item, or a tap on the option already selected, closes the menu instead of
            // reloading the same fragment.
            if ((item != null)&&(item.id != selectedItemId)) {
                selectedItemId = item.id;
                menuListView.setItemChecked(position, true);
                menuAdapter.setSelectedIndex(position);

                // Only the feed and about ids replace the main fragment; any other id only moves
                // the highlight.
                switch (item.id) {
                    case R.string.side_menu_text_feed:
                        ((MainActivity) getActivity()).replaceFragment(FeedFrag.newInstance());
                        break;

                    case R.string.toolbar_menu_about:
                        ((MainActivity) getActivity()).replaceFragment(AboutFragment.newInstance());
                        break;
                }
                menuAdapter.notifyDataSetChanged();
            } else {
                ((MainActivity) getActivity()).closeSideMenu();
            }
        }
    }

    /**
     * Refreshes the header so that a login or profile change made after the view was built shows
     * when the drawer opens.
     */
    public void onOpen()
    {
        updateUserInfo();
    }

    /**
     * This only stores the id; refreshSelection must be called for the list to show it.
     */
    public void setSelectedItemId(int selectedItemId)
    {
        this.selectedItemId = selectedItemId;
    }

    /**
     * Re-checks the row of selectedItemId; does nothing before the list and adapter exist.
     */
    public void refreshSelection()
    {
        if ((menuAdapter != null) && (menuListView != null)) {
            updateSelection();
        }
    }

    // ----------------------------------------------------------------
    // ** Private Methods
    // ----------------------------------------------------------------
   private void updateUserInfo()
   {
       Session session = AppUser.getInstance().getFvSession();
       if (loginContainer != null) {
           // Same rule as the profile screen: the login container is hidden only for an
           // AUTHENTICATED session.
           if ((session != null) && (session.status == Session.STATUS.AUTHENTICATED)) {
               loginContainer.setVisibility(View.GONE);
           } else {
               loginContainer.setVisibility(View.VISIBLE);
           }
       }

       User user = AppUser.getInstance().getAppUser();
       // With no user, the name and both images keep whatever they showed before.
       if (user != null) {
           if (userNameView != null) {
               // A null full name hides the name view, and any other value is shown and makes the
               // view visible again.
               if (user.getFullName() == null) {
                   userNameView.setVisibility(View.GONE);
               } else {
                   userNameView.setText(user.getFullName());
                   userNameView.setVisibility(View.VISIBLE);
               }
           }

           if (profileImageView != null) {
               if (user.profilePhoto != null) {
                   // The profile photo is drawn as a circle, and the default icon is used when
                   // there is no photo. The cover falls back to its own default image the same
                   // way.
                   FvImages.DisplayCircleImage(profileImageView, user.profilePhoto, 0, null);
               } else {
                   profileImageView.setImageResource(R.drawable.profile_icon_default);
               }
           }

           if (coverImageView != null) {
               if (user.coverPhoto != null) {
                   FvImages.DisplayImage(coverImageView, user.coverPhoto, 0, false, null);
               } else {
                   coverImageView.setImageResource(R.drawable.default_cover);
               }
           }
       }
   }

    private void populateOptions()
    {
        if ((menuAdapter != null) && (menuListView != null)) {

            // Clearing first means each rebuild starts from an empty adapter, so rows are not
            // added twice.
            menuAdapter.clear();
            SimpleSideMenuItem item = new SimpleSideMenuItem(R.string.side_menu_text_feed, getResources().getString(R.string.side_menu_text_feed), R.drawable.drawer_icon_feed);
            menuAdapter.addOption(item);
            // The feed is selected on every rebuild, which overwrites any id stored earlier
            // through setSelectedItemId.
            selectedItemId = R.string.side_menu_text_feed;

            item = new SimpleSideMenuItem(R.string.toolbar_menu_about, getResources().getString(R.string.toolbar_menu_about), R.drawable.drawer_icon_about);
            menuAdapter.addOption(item);

            menuAdapter.notifyDataSetChanged();

            updateSelection();
        }
    }

    private void updateSelection()
    {
        // Only rows whose id matches are checked. If none matches, every row is unchecked, but the
        // adapter keeps its previous selected index.
        for (int i=0; i < menuAdapter.getCount(); ++i) {
            if (menuAdapter.getItem(i).id == selectedItemId) {
                menuListView.setItemChecked(i, true);
                menuAdapter.setSelectedIndex(i);
            } else {
                menuListView.setItemChecked(i, false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    // ----------------------------------------------------------------
    // ** Internal Classes
    // ----------------------------------------------------------------
    public static class SimpleSideMenuItem {

        /**
         * id is the string resource id of the label and is the option's identity in selection
         * checks. isFanClub is not set by the constructor and starts as false.
         */
        public int id = -1;
        public CharSequence text = null;
        public int iconId = 0;
        public boolean isFanClub = false;

        public SimpleSideMenuItem(int id, CharSequence text, int iconId)
        {
            this.id = id;
            this.text = text;
            this.iconId = iconId;
        }
    }
}
