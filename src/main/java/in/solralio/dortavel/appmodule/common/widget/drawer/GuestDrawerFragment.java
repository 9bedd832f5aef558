/*
 * Hosts a drawer list. It inflates a RecyclerView, fills it with a GuestDrawerAdapter over the
 * items DrawerItemBuilder returns for 1, and passes row taps on to the host activity. createView
 * must run before onActivityCreated, because the latter uses the RecyclerView found there.
 */
package in.solralio.dortavel.appmodule.common.widget.drawer;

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
import in.solralio.dortavel.user_module.ProfileFragment2.ProfileFieldsListener;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;

public class GuestDrawerFragment extends UMBaseFragment implements View.OnClickListener, LoadingListener, ProfileFieldsListener {
    private RecyclerView recyclerView;
    private DrawerItemClickListener listener;

    public static GuestDrawerFragment createInstance() {
        GuestDrawerFragment fragment = new GuestDrawerFragment();
        return fragment;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        try {
            listener = (DrawerItemClickListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<DrawerItem> drawerItems = DrawerItemBuilder.buildDrawerItems(1);
        // The fragment itself becomes the click listener for the header's profile image.
        GuestDrawerAdapter adapter = new GuestDrawerAdapter(drawerItems, this);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Reads the fragment's field at each tap, so the host found at attach time is used and a
        // null host is skipped.
        adapter.setListener(new DrawerItemClickListener() {
            @Override
            public void onItemClick(DrawerItemType item) {
                if (GuestDrawerFragment.this.listener != null) {
                    GuestDrawerFragment.this.listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.um_nav_main_frag, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        AppUtils.setupHideKeyboardOnTouch(view, getActivity());
        return view;
    }

    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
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
        // Returns the list to its first row once loading ends.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onProfileFieldsChanged(String name, String dob, String email) {
    }
}
