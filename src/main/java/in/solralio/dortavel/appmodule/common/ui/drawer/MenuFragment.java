/*
 * Hosts the signed-out menu. It builds items with DrawerItemBuilder.buildItems(1), wires them into
 * a MenuAdapter, and forwards item taps to the activity when the activity implements
 * DrawerItemListener. The fragment passes itself as the header picture's click listener, but its
 * onClick, onLoadStart and onProfileUpdate have empty bodies. Only onLoadEnd acts, by scrolling
 * the list to the top.
 */
package in.solralio.dortavel.appmodule.common.ui.drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.listener.LoadingListener;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.MyProfileFragment2.ProfileUpdateListener;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;

public class MenuFragment extends UMBaseFragment implements View.OnClickListener, LoadingListener, ProfileUpdateListener {
    private DrawerItemListener drawerListener;
    private RecyclerView recyclerView;

    /**
     * Returns a new fragment with no arguments set.
     */
    public static MenuFragment getSourceType() {
        return new MenuFragment();
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if (activity instanceof DrawerItemListener) { // If the activity implements DrawerItemListener, it becomes the listener
            drawerListener = (DrawerItemListener) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs createView to have set recyclerView and an attached activity, because
        // getActivity() is dereferenced directly here.
        super.onActivityCreated(savedInstanceState);

        // Passes 1 here, where the signed-in drawer passes 2, to get the signed-out item set.
        final ArrayList<DrawerItem> itemModels = DrawerItemBuilder.buildItems(1);
        MenuAdapter adapter = new MenuAdapter(itemModels, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Taps go through onMenuItemClicked, which reads drawerListener at tap time.
        adapter.setDrawerListener(item -> onMenuItemClicked(item));
    }

    private void onMenuItemClicked(DrawerItemType item) {
        if (drawerListener != null) {
            drawerListener.onDrawerItemClicked(item);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.um_nav_main_frag, container, false);

        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        UiUtils.attachHideKeyboardListener(layout, getActivity());
        return layout;
    }

    /**
     * The body is empty, so taps on the header picture do nothing here.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // Brings the first row back into view.
        recyclerView.scrollToPosition(0);
    }

    /**
     * The profile data is ignored because the signed-out menu shows no user details.
     */
    @Override
    public void onProfileUpdate(String name, String email, String userImage) {

    }
}
