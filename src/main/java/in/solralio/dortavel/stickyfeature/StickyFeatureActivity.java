/*
 * Hosts the features screen. On first creation it shows StickyHomeFragment in the container and
 * sets the title. When the "icon_position" preference is true, it makes sure storage-write
 * permission is held before it installs a launcher shortcut to ShortcutActivity. The shortcut is
 * made either at once, when the permission is already granted, or from onRequestPermissionsResult
 * under request code 1001 once the user grants it. The drawer is reported as absent and is locked
 * on every resume.
 */
package in.solralio.dortavel.stickyfeature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.stickyfeature.fragment.StickyHomeFragment;
import in.solralio.dortavel.stickyfeature.sortcut.ShortcutActivity;
import in.solralio.dortavel.stickyfeature.f.PermissionUtils;
import in.solralio.dortavel.util.PreferenceStore;

public class StickyFeatureActivity extends BaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.main_container_feature);
        // Adding the fragment only on a fresh start stops a restored instance from getting a
        // second copy on top of the restored one.
        if (savedInstanceState == null) {
            onToggle(new StickyHomeFragment(), false);
        }

        setTitle(getString(R.string.features));

        checkShortcutPermission();
    }

    private void checkShortcutPermission() {
        // The permission check and shortcut creation happen only while this preference is true.
        if (PreferenceStore.getBoolean("icon_position")) {
            try {
                if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    createShortcut();
                } else {
                    // This request code must match the case handled in onRequestPermissionsResult.
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // Bounding by both arrays handles an interrupted request, which comes back with
                // empty arrays, by doing nothing.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (permissions[i].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // The break makes sure createShortcut runs at most once per result.
                        createShortcut();
                        break;
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockDrawer();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sf_activity_main_screen;
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    private void createShortcut() {
        try {
            // Inner intent that the shortcut launches: ShortcutActivity, opened with ACTION_MAIN
            // and no transition animation.
            Intent shortcutIntent = new Intent(getApplicationContext(), ShortcutActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.shortcut_name));
            Intent.ShortcutIconResource iconResource1 = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.short_cut_icon);

            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource1);

            // The launcher shortcut is installed only once
            if (!PreferenceStore.getBooleanOrDefault("short_cut", false)) {
                // The flag is set before the broadcast, so later calls skip the install even if
                // this send throws.
                PreferenceStore.putBoolean("short_cut", true);
                intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
