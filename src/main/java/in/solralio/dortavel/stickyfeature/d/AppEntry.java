/*
 * Value holder for one app: its label, package name, icon and cache size, all set in the
 * constructor and read through getters. Subclasses can reach every field except the icon.
 */
package in.solralio.dortavel.stickyfeature.d;

import android.graphics.drawable.Drawable;

/**
 * Holds the label, package name, icon and cache size of an app.
 */
public class AppEntry {

  private Drawable icon;
  protected String label;
  protected String packageName;
  protected long cacheSize;

  /**
   * Arguments come in a different order than the fields: name is stored as the label and size as
   * the cache size.
   */
  public AppEntry(String name, String packageName, Drawable icon, long size) {
    cacheSize = size;
    label = name;
    this.packageName = packageName;
    this.icon = icon;
  }

  public Drawable getIcon() {
    return icon;
  }

  public String getPackageName() {
    return packageName;
  }

  public long getCacheSize() {
    return cacheSize;
  }

  public String getLabel() {
    return label;
  }
}
