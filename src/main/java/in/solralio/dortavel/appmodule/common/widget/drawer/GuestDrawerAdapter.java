/*
 * Feeds a RecyclerView with drawer rows, one per DrawerItem, for a header that shows a sign-in
 * label. Each item's type group becomes the row's view type. That view type picks the layout
 * inflated in createGuestViewHolder and the child views the holder looks up and
 * bindGuestViewHolder fills. Taps on the header and menu rows go to the listener from setListener
 * as the bound DrawerItemType. A tap on the header's profile image goes to the click listener
 * given to the constructor.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.DeviceUtils;

import java.util.ArrayList;

public class GuestDrawerAdapter extends RecyclerView.Adapter {
    /**
     * Gives both the row count and, through each item's type group, the view type of every
     * position; the constructor replaces this empty list.
     */
    private ArrayList<DrawerItem> items = new ArrayList<>();
    private View.OnClickListener clickListener;
    private DrawerItemClickListener listener;
    private ProgressBar progressBar;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGuestViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGuestViewHolder((GuestViewHolder) holder, position);
    }

    GuestDrawerAdapter(ArrayList<DrawerItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Holders read this field when a tap happens, so a listener set after rows exist still gets
     * taps; while it is null, taps are dropped.
     */
    public void setListener(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    // view types: 0 header, 1 row, 2 version, 3 divider, 4 section title
    public GuestViewHolder createGuestViewHolder(ViewGroup parent, int viewType) {
        GuestViewHolder holder = null;
        View viewItem = null;

        if (viewType == 0) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.um_nav_header_sign_in, parent, false);
            progressBar = (ProgressBar) viewItem.findViewById(R.id.progress_bar);
            holder = new GuestViewHolder(viewItem, viewType);
        } else if (viewType == 1) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.um_nav_linear_child, parent, false);
            holder = new GuestViewHolder(viewItem, viewType);
        } else if (viewType == 2) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_version_code, parent, false);
            holder = new GuestViewHolder(viewItem, viewType);
        } else if (viewType == 3) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_devider, parent, false);
            holder = new GuestViewHolder(viewItem, viewType);
        } else if (viewType == 4) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_section_title, parent, false);
            holder = new GuestViewHolder(viewItem, viewType);
        }

        return holder;
    }

    /**
     * Branches on the type the holder was created with, which matches the position because
     * getItemViewType and onCreateViewHolder both use the item's group.
     */
    public void bindGuestViewHolder(GuestViewHolder holder, int position) {
        int viewType = holder.viewType;
        if (viewType == 0) {
            // The header shows a fixed sign-in label, not user data, but still stores its item so
            // a header tap reports the header's own type.
            holder.textView.setText(R.string.text_sign_in);
            holder.profileImageView.setOnClickListener(clickListener);
            DrawerItem drawerItem = items.get(position);
            holder.item = drawerItem.getType();
        } else if (viewType == 1) {
            DrawerItem drawerItem = items.get(position);
            DrawerItemType type = drawerItem.getType();
            holder.titleView.setText(type.title);
            holder.iconView.setImageResource(type.iconRes);
            // Stored on the holder because its click handler is created once, in the constructor,
            // and must report whatever item this recycled holder shows now.
            holder.item = type;
        } else if (viewType == 2) {
            Context context = holder.textView.getContext();
            // No separator is added, so a label of "v" and a version name of "2.1" show as "v2.1".
            holder.textView.setText(String.format("%s%s", context.getString(R.string.version),
                    DeviceUtils.getAppVersionName(context)));
        } else if (viewType == 4) {
            DrawerItem drawerItem = items.get(position);
            holder.textView.setText(drawerItem.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Group values must stay within 0 to 4 so that each position maps to a layout in
        // createGuestViewHolder.
        return items.get(position).getType().group;
    }

    /**
     * Holds one row's child views; which fields are set depends on viewType, and the others stay
     * null.
     */
    public class GuestViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView profileImageView;
        TextView titleView;
        ImageView iconView;
        DrawerItemType item;
        int viewType;

        public GuestViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == 0) {
                textView = (TextView) itemView.findViewById(R.id.name);
                profileImageView = (ImageView) itemView.findViewById(R.id.profilePic);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
            } else if (viewType == 1) {
                titleView = (TextView) itemView.findViewById(R.id.tv_nav_title);
                iconView = (ImageView) itemView.findViewById(R.id.iv_nav_icon);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
            } else if (viewType == 2) {
                textView = (TextView) itemView.findViewById(R.id.appVersion);
            }  else if (viewType == 4) {
                // Section titles look up the appVersion id inside their own layout, so one field
                // serves both types.
                textView = (TextView) itemView.findViewById(R.id.appVersion);
            }
        }
    }
}
