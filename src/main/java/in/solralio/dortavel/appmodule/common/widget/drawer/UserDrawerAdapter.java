/*
 * Feeds the drawer list: a header with a user name and round profile picture, menu rows, a version
 * line, dividers and section titles. Each row's view type comes from its item's type group. The
 * adapter caches the name and image URL. It also keeps the header's progress bar from creation and
 * its image view from the last bind, so the fragment can show upload progress or a new picture
 * without looking up views. refresh, updateUserInfo and the load methods change that state; menu
 * row taps go to the listener from setListener.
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

import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.CircleTransform;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class UserDrawerAdapter extends RecyclerView.Adapter {
    private ArrayList<DrawerItem> items = new ArrayList<>();
    /**
     * Cached header values; either may be null until refresh or updateUserInfo supplies a value.
     */
    private String userName;
    private String imageUrl;
    private View.OnClickListener clickListener;
    private DrawerItemClickListener listener;
    /**
     * Taken from the header layout when it is created, so getProgressBar returns null until a
     * header row exists.
     */
    private ProgressBar progressBar;
    /**
     * The header's picture view as of its last bind; both image loaders do nothing while it is
     * null.
     */
    private ImageView profileImageView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserViewHolder((UserViewHolder) holder, position);
    }

    UserDrawerAdapter(ArrayList<DrawerItem> items, String userName, String imageUrl, View.OnClickListener clickListener) {
        this.items = items;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.clickListener = clickListener;
    }

    public void setListener(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Pulls name and URL from SignInManager and keeps each only when it is non-null and differs
     * from the cache, rebinding only if one changed. With "Ann" cached, a stored "Ana" is taken
     * and the list rebinds; a null name keeps "Ann".
     */
    void refresh() {
        boolean dataChanged = false;
        String userName = SignInManager.getUserName();
        String imageUrl = SignInManager.getImageUrl();
        if (userName != null && !userName.equals(this.userName)) {
            this.userName = userName;
            dataChanged = true;
        }

        if (imageUrl != null && !imageUrl.equals(this.imageUrl)) {
            this.imageUrl = imageUrl;
            dataChanged = true;
        }

        if (dataChanged) {
            notifyDataSetChanged();
        }
    }

    // view types: 0 header, 1 row, 2 version, 3 divider, 4 section title
    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        UserViewHolder holder = null;
        View viewItem = null;

        if (viewType == 0) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.um_nav_header, parent, false);
            progressBar = (ProgressBar) viewItem.findViewById(R.id.progress_bar);
            holder = new UserViewHolder(viewItem, viewType);
        } else if (viewType == 1) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.um_nav_linear_child, parent, false);
            holder = new UserViewHolder(viewItem, viewType);
        } else if (viewType == 2) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_version_code, parent, false);
            holder = new UserViewHolder(viewItem, viewType);
        } else if (viewType == 3) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_devider, parent, false);
            holder = new UserViewHolder(viewItem, viewType);
        } else if (viewType == 4) {
            viewItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tv_section_title, parent, false);
            holder = new UserViewHolder(viewItem, viewType);
        }

        return holder;
    }

    public void bindUserViewHolder(UserViewHolder holder, int position) {
        int viewType = holder.viewType;
        if (viewType == 0) {
            holder.textView.setText(userName);
            // Captured again on every header bind, so later image loads target the view that shows
            // the header now.
            profileImageView = holder.profileImageView;
            profileImageView.setOnClickListener(clickListener);
            // With no cached URL the picture is left as it is; otherwise the URL is loaded again
            // on each header bind, including after notifyDataSetChanged.
            if (imageUrl != null) {
                loadProfileUrl(imageUrl);
            }
        } else if (viewType == 1) {
            DrawerItem drawerItem = items.get(position);
            DrawerItemType type = drawerItem.getType();
            holder.titleView.setText(type.title);
            holder.iconView.setImageResource(type.iconRes);
            // Stored so the click handler made in the holder's constructor reports the item this
            // recycled holder shows now.
            holder.item = type;
        } else if (viewType == 2) {
            Context context = holder.textView.getContext();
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
        // Groups must lie within 0 to 4 so each position maps to a layout in createUserViewHolder.
        return items.get(position).getType().group;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private void loadProfileUrl(String imageUrl) {
        if (profileImageView != null) {
            ImageLoader.loadUrl(imageUrl)
                    .showPlaceholder(R.mipmap.profile_pic_holder)
                    .applyTransform(new CircleTransform())
                    .intoView(profileImageView);
        }
    }

    /**
     * Shows a local image file in the header with the same placeholder and circular crop as the
     * URL loader.
     */
    void loadProfileImage(File file) {
        if (profileImageView != null) {
            ImageLoader.loadFile(file)
                    .showPlaceholder(R.mipmap.profile_pic_holder)
                    .applyTransform(new CircleTransform())
                    .intoView(profileImageView);
        }
    }

    /**
     * Null or empty values keep the cached ones, yet the list is rebound every time, even when
     * nothing changed.
     */
    void updateUserInfo(String fullName, String imageUrl) {
        if (fullName != null && !fullName.isEmpty()) {
            this.userName = fullName;
        }

        if (imageUrl != null && !imageUrl.isEmpty()) {
            this.imageUrl = imageUrl;
        }
        notifyDataSetChanged();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView profileImageView;
        TextView titleView;
        ImageView iconView;
        DrawerItemType item;
        int viewType;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // This header row gets no tap handler; only its picture responds, through the click
            // listener set in bindUserViewHolder.
            if (viewType == 0) {
                textView = (TextView) itemView.findViewById(R.id.name);
                profileImageView = (ImageView) itemView.findViewById(R.id.profilePic);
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
                // Section titles look up the appVersion id inside their own layout.
                textView = (TextView) itemView.findViewById(R.id.appVersion);
            }
        }
    }
}
