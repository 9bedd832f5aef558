/*
 * Lists running processes that are not on a stored allow list, and kills background processes by
 * package name. createTask only builds a RunningAppsLoader; the caller must execute it. Its
 * doInBackground builds an AppItem for each listed process, and the RunningAppsListener hears
 * onStart, then onProgress once per item, then onFinished with the whole list, all on the UI
 * thread. killProcess reduces a process name to its package before asking ActivityManager to kill
 * it. killAllBackgroundApps does the same for every installed non-system package except this app.
 */
package in.solralio.dortavel.stickyfeature;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import in.solralio.dortavel.stickyfeature.b.AppItem;
import in.solralio.dortavel.stickyfeature.f.AppUtils;
import in.solralio.dortavel.stickyfeature.f.ProcessInfoBuilder;
import in.solralio.dortavel.stickyfeature.f.ProcessStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AppProcessKiller {
    private Context context;

    /**
     * Fetched once in the constructor and used by both kill methods; the loader fetches its own
     * copy in onPreExecute.
     */
    private final ActivityManager activityManager;

    public AppProcessKiller(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public RunningAppsLoader createTask(RunningAppsListener listener) {
        RunningAppsLoader loadTask = new RunningAppsLoader();
        loadTask.setListener(listener);
        return loadTask;
    }

    /**
     * Example: "com.example.app:remote" splits to "com.example.app", and the request names the
     * whole package rather than the one process.
     */
    public void killProcess(String processName) {
        String packageName = null;
        try {
            // Process names like "pkg:service" belong to package "pkg"
            if (!processName.contains(":")) {
                packageName = processName;
            } else {
                String[] strings = processName.split(":");
                packageName = strings[0];
            }
            activityManager.killBackgroundProcesses(packageName);
        } catch (Exception e) {
            Log.d("TAG", "killBackgroundProcesses: packageName = " + packageName);
            e.printStackTrace();
        }
    }

    public void killAllBackgroundApps() {
        List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo app : list) {
            // FLAG_SYSTEM is bit value 1, so the masked value is 1 for system apps and 0
            // otherwise; only non-system apps get past this test.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 1) {
                // Skipping this app's own package keeps its own process from being targeted.
                if (!app.packageName.equals(context.getPackageName()))
                    activityManager.killBackgroundProcesses(app.packageName);
            }
        }
    }

    /**
     * Progress travels as an Object triple (count, list size, item), which onProgressUpdate
     * unpacks in that order.
     */
    public class RunningAppsLoader extends AsyncTask<Void, Object, List<AppItem>> {

        private RunningAppsListener listener;

        /**
         * Raised only when an item is added, so it always equals list.size() at each publish.
         */
        private int processedCount = 0;

        /**
         * Starts true, so isRunning reports true even before execute; it turns false only after
         * onFinished has been called.
         */
        private boolean running = true;

        private ActivityManager activityManager;

        @Override
        protected void onPreExecute() {
            running = true;
            if (listener != null) {
                listener.onStart();
            }
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        @Override
        protected List<AppItem> doInBackground(Void... params) {
            List<AppItem> list = new ArrayList<AppItem>();
            // Maps process name to pid; removing this app's own name keeps it out of the result.
            HashMap<String, Integer> processes = AppUtils.listRunningProcesses();
            processes.remove(context.getPackageName());

            // Names in this stored set are left out of the listing.
            Set<String> allowedProcess = ProcessStore.getInstance(context).getProcesses();
            Iterator it = processes.keySet().iterator();
            while (it.hasNext()) {
                String packageName = (String) it.next();

                if (!allowedProcess.contains(packageName)) {
                    int pid = processes.get(packageName);
                    // A null result skips the process without counting it or publishing progress.
                    AppItem process = ProcessInfoBuilder.buildProcessInfo(context,
                            activityManager, packageName, pid);
                    if (process != null) {
                        list.add(process);
                        processedCount++;
                        publishProgress(processedCount, list.size(), process);
                    }
                }
            }
            return list;
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            if (listener != null) {
                // The casts must match the order used in publishProgress above.
                listener.onProgress((int) values[0], (int) values[1], (AppItem) values[2]);
            }
        }

        @Override
        protected void onPostExecute(List<AppItem> result) {
            if (listener != null) {
                listener.onFinished(result);
            }
            running = false;
        }

        public void setListener(RunningAppsListener listener) {
            this.listener = listener;
        }

        public boolean isRunning() {
            return running;
        }
    }

    public interface RunningAppsListener {

        void onStart();

        void onProgress(int processedCount, int appendedCount, AppItem process);

        void onFinished(List<AppItem> result);
    }
}
