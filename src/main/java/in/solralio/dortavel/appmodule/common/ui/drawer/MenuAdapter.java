/*
 * Builds the signed-out navigation menu. It uses the same five row groups as the signed-in drawer:
 * 0 is a sign-in header, 1 a menu entry, 2 the app version, 3 a divider and 4 a section title,
 * chosen by each DrawerItem type's group. Tapping the header row or a menu row reports that row's
 * item type to drawerListener. The picture inside the header instead goes to the click listener
 * given to the constructor. Unlike the signed-in drawer, it keeps no user data.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Assigned from the sign-in header layout when that header is created.
     */
    private ProgressBar progressBar;
    private DrawerItemListener drawerListener;
    private ArrayList<DrawerItem> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    MenuAdapter(ArrayList<DrawerItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    public void setDrawerListener(DrawerItemListener drawerListener) {
        this.drawerListener = drawerListener;
    }


    /**
     * An unknown view type returns a null holder, so every item group must be 0 to 4.
     */
    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        MenuViewHolder holder;
        switch (viewType) {
            case 0: // header
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.um_nav_header_sign_in, parent, false);
                progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
                holder = new MenuViewHolder(v, viewType);
                break;
            case 1: // menu item
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.um_nav_linear_child, parent, false);

                holder = new MenuViewHolder(v, viewType);
                break;
            case 2: // version code
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_version_code, parent, false);
                holder = new MenuViewHolder(v, viewType);
                break;
            case 3: // divider
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_devider, parent, false);
                holder = new MenuViewHolder(v, viewType);
                break;
            case 4: // section title
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_section_title, parent, false);
                holder = new MenuViewHolder(v, viewType);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        MenuViewHolder navHolder = holder;
        int type = navHolder.viewType;
        switch (type) {
            case 0:
                // The header always shows the fixed sign-in text, whatever the item's title is.
                navHolder.nameText.setText(R.string.text_sign_in);
                // A tap on the picture goes to the outer listener, separate from the whole-row tap
                // handled in the holder.
                navHolder.profileImageView.setOnClickListener(clickListener);
                DrawerItem headerItem = items.get(position);
                // The header's item type is stored so a header tap reports it, the same way a menu
                // row does.
                navHolder.item = headerItem.getType();
                break;
            case 1:
                DrawerItem item = items.get(position);
                DrawerItemType itemType = item.getType();
                navHolder.titleText.setText(itemType.title);
                navHolder.iconView.setImageResource(itemType.iconRes);
                navHolder.item = itemType;
                break;
            case 4:
                DrawerItem item2 = items.get(position);
                String title = item2.getTitle();
                navHolder.nameText.setText(title);
                break;
            case 2:
                Context context = navHolder.nameText.getContext();
                String versionName = DeviceUtils.getAppVersionName(context);
                // Joins the "version" string resource and the version name with no separator
                // added.
                String dataText = String.format("%s%s", context.getString(R.string.version), versionName);
                navHolder.nameText.setText(dataText);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    /**
     * The item type's group value doubles as the RecyclerView view type read by
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        DrawerItem item = items.get(position);
        DrawerItemType itemType = item.getType();
        int group = itemType.group;
        return group;
    }

    /**
     * Looks up only the views its row type uses. Types 2 and 4 both use the appVersion text view
     * as nameText, and type 3 looks up none.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;
        DrawerItemType item;
        TextView nameText;
        ImageView profileImageView;
        int viewType;

        public MenuViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    nameText = (TextView) itemView.findViewById(R.id.name);
                    profileImageView = (ImageView) itemView.findViewById(R.id.profilePic);
                    // The header row reports its stored item type through onItemClicked.
                    itemView.setOnClickListener(this::onItemClicked);
                    break;
                case 1:
                    titleText = (TextView) itemView.findViewById(R.id.tv_nav_title);
                    iconView = (ImageView) itemView.findViewById(R.id.iv_nav_icon);
                    // Behaves the same as onItemClicked: item and drawerListener are read at tap
                    // time, so a recycled holder reports its newest item.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (drawerListener != null) {
                                drawerListener.onDrawerItemClicked(item);
                            }
                        }
                    });

                    break;
                case 4:
                    nameText = (TextView) itemView.findViewById(R.id.appVersion);
                    break;
                case 2:
                    nameText = (TextView) itemView.findViewById(R.id.appVersion);
                    break;
            }
        }

        /**
         * Does nothing while no listener is set.
         */
        private void onItemClicked(View v) {
            if (drawerListener != null) {
                drawerListener.onDrawerItemClicked(item);
            }
        }
    }

}
