package in.solralio.dortavel.databackup.activity;

import in.solralio.dortavel.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

public abstract class DBBaseActivity extends BaseActivity {
  /**
   * 0 is PackageManager.PERMISSION_GRANTED. results must be at least as long as permissions, and
   * empty results (an interrupted request) return false.
   */
  public final boolean allPermissionsGranted(@NotNull String[] permissions, @NotNull int[] results) {
    int l = permissions.length;
    if(results.length == 0) {
      return false;
    }

    for(int i = 0; i < l; ++i) {
      if(results[i] != 0) {
        return false;
      }
    }

    return true;
  }
}
