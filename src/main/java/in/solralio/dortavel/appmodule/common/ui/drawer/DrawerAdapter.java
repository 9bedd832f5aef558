/*
 * Builds the signed-in navigation drawer list. Each DrawerItem's type group picks the row kind: 0
 * is a header with the user name and profile picture, 1 is a clickable menu entry, 2 is the app
 * version, 3 is a divider and 4 is a section title. The header data lives in the adapter.
 * refreshHeader (from SignInManager) or updateUserInfo rewrites it and then rebinds every row.
 * Binding the header caches its picture view, and creating it caches its progress bar, so the
 * owning fragment can later load a new picture or show upload progress. Menu row taps go from the
 * holder to drawerListener.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.CircleCropTransform;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    /**
     * Taken from the header layout when the header view is created; it stays null until then.
     */
    private ProgressBar progressBar;
    private DrawerItemListener drawerListener;
    private ArrayList<DrawerItem> items = new ArrayList<>();
    private ImageView profileImageView;
    private LinearLayout profileContainer;
    private String userName;
    /**
     * Holds the profile image URL or path, received as the constructor's userImage argument.
     */
    private String userInfo;
    /**
     * Set on both the header picture and the name container, so one listener must tell them apart
     * by view id.
     */
    private View.OnClickListener clickListener;

    DrawerAdapter(ArrayList<DrawerItem> items, String userName, String userImage, View.OnClickListener clickListener) {
        this.items = items;
        this.userName = userName;
        this.userInfo = userImage;
        this.clickListener = clickListener;
    }

    /**
     * A null value from SignInManager keeps the stored value. The list is rebound only if a value
     * actually differs. For example, if "Asha" is stored and SignInManager returns "Asha" and a
     * null image, nothing changes and no rebind happens.
     */
    void refreshHeader() {
        String newUsername = SignInManager.getUserName();
        String newUserImage = SignInManager.getImageUrl();
        boolean changed = false;
        if (newUsername != null) {
            if (!newUsername.equals(userName)) {
                userName = newUsername;
                changed = true;
            }
        }

        if (newUserImage != null) {
            if (!newUserImage.equals(userInfo)) {
                userInfo = newUserImage;
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public void setDrawerListener(DrawerItemListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    /**
     * An unknown view type returns a null holder, so every item group must be 0 to 4.
     */
    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        DrawerViewHolder holder;
        switch (viewType) {
            case 0: // header
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.um_nav_header, parent, false);
                // If the header is inflated again, this keeps the most recently created progress
                // bar.
                progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
                holder = new DrawerViewHolder(v, viewType);
                break;
            case 1: // menu item
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.um_nav_linear_child, parent, false);
                holder = new DrawerViewHolder(v, viewType);
                break;
            case 2: // version code
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_version_code, parent, false);
                holder = new DrawerViewHolder(v, viewType);
                break;
            case 3: // divider
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_devider, parent, false);
                holder = new DrawerViewHolder(v, viewType);
                break;
            case 4: // section title
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_section_title, parent, false);
                holder = new DrawerViewHolder(v, viewType);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {

        DrawerViewHolder navHolder = holder;
        // The switch uses the type saved in the holder at creation. Dividers (type 3) need no
        // binding.
        int type = navHolder.viewType;
        switch (type) {
            case 0:
                navHolder.nameText.setText(userName);
                // These views are cached so loadProfileImage can reach the header outside of
                // binding.
                this.profileImageView = navHolder.profileImageView;
                this.profileContainer = navHolder.profileContainer;
                this.profileImageView.setOnClickListener(clickListener);
                this.profileContainer.setOnClickListener(clickListener);
                // With no image set, the picture keeps whatever the layout shows by default.
                if (!TextUtils.isEmpty(userInfo)) {
                    loadProfileImage(userInfo);
                }
                break;
            case 1:
                DrawerItem item = items.get(position);
                DrawerItemType itemType = item.getType();
                navHolder.titleText.setText(itemType.title);
                navHolder.iconView.setImageResource(itemType.iconRes);
                // The type is stored so the row's click handler reports the type of the item
                // currently bound.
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
                // added. For example, "Version " and "2.1" give "Version 2.1" only if the resource
                // ends with a space.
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

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Does nothing until a header has been bound. Otherwise it shows a placeholder while loading
     * and crops the image to a circle.
     */
    private void loadProfileImage(String imagePath) {
        if (profileImageView != null) {
            ImageLoader
                    .loadUrl(imagePath)
                    .showPlaceholder(R.mipmap.profile_pic_holder)
                    .applyTransform(new CircleCropTransform())
                    .intoView(profileImageView);
        }
    }

    /**
     * The same loading path, but from a local file. The fragment uses it to show a just-uploaded
     * picture without downloading it.
     */
    void loadProfileImage(File file) {
        if (profileImageView != null) {
            ImageLoader.loadFile(file)
                    .showPlaceholder(R.mipmap.profile_pic_holder)
                    .applyTransform(new CircleCropTransform())
                    .intoView(profileImageView);
        }
    }

    /**
     * Null or empty arguments keep the old value. Unlike refreshHeader, this always rebinds the
     * whole list, even when nothing changed.
     */
    void updateUserInfo(String name, String imageUrl) {
        if (name != null && !name.isEmpty()) {
            this.userName = name;
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            this.userInfo = imageUrl;
        }
        notifyDataSetChanged();

    }

    /**
     * Looks up only the views its row type uses. Types 2 and 4 both use the appVersion text view
     * as nameText, and type 3 looks up none.
     */
    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;
        DrawerItemType item;
        TextView nameText;
        ImageView profileImageView;
        LinearLayout profileContainer;
        int viewType;

        public DrawerViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    nameText = (TextView) itemView.findViewById(R.id.name);
                    profileImageView = (ImageView) itemView.findViewById(R.id.profilePic);
                    profileContainer = (LinearLayout) itemView.findViewById(R.id.profileNameContainer);
                    break;
                case 1:
                    titleText = (TextView) itemView.findViewById(R.id.tv_nav_title);
                    iconView = (ImageView) itemView.findViewById(R.id.iv_nav_icon);
                    // Reads item and drawerListener when the tap happens, not when the listener is
                    // created. A recycled holder therefore reports its newest item, and a listener
                    // set after creation still receives clicks.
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
    }

}
