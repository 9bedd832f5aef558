/*
 * Keeps a set of package names in the private SharedPreferences file "StickyProcessData" under the
 * key "process", through a lazily created single instance. addProcess reads the current set,
 * copies it, adds the name and writes it back with apply. apply updates the in-memory value at
 * once and writes to disk in the background.
 */
package in.solralio.dortavel.stickyfeature.f;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class ProcessStore {

  private static ProcessStore instance;
  private final SharedPreferences prefs;

  private ProcessStore(Context context) {
    prefs = context.getSharedPreferences("StickyProcessData", Context.MODE_PRIVATE);
  }

  /**
   * Only the first context passed is used. Later calls return the existing instance and ignore
   * their argument.
   */
  public static ProcessStore getInstance(Context context) {
    if (instance == null) {
      instance = new ProcessStore(context);
    }
    return instance;
  }

  public void addProcess(String packageName) {
    Set<String> processes = getProcesses();
    if (processes == null) {
      processes = new HashSet<>();
    } else {
      // the set returned by SharedPreferences must not be modified in place
      processes = new HashSet<>(processes);
    }
    processes.add(packageName);
    prefs.edit().putStringSet("process", processes).apply();
  }

  public Set<String> getProcesses() {
    // When the key is missing, a new empty set is returned, so callers never get null from here.
    return prefs.getStringSet("process", new HashSet<String>());
  }

  public void clearProcesses() {
    // Putting a null set removes the key, so getProcesses returns an empty set afterwards.
    prefs.edit().putStringSet("process", null).apply();
  }
}
