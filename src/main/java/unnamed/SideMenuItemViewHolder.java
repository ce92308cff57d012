package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one side menu row, filled in by SideMenuAdapter.
 */
public class SideMenuItemViewHolder {
    public RelativeLayout layoutView;
    public TextView titleView;
    public ImageView iconView;

    public SideMenuItemViewHolder() {
    }
}
