/*
 * Queries the MediaStore files table on the external and then the internal volume on a background
 * thread, and collects every non-null file path. Each path whose extension exactly and
 * case-sensitively equals one of four names becomes a LOW-priority ScanItem. start must set the
 * context and listener before the thread runs, because run reads both. If no paths were found, a
 * toast is shown on the main thread and neither progress nor completion is reported. Otherwise
 * progress steps are sent after matching has finished, followed by onScanComplete with the result
 * list.
 */
package in.solralio.dortavel.stickyfeature.e.a;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import in.solralio.dortavel.stickyfeature.e.PathExtension;
import in.solralio.dortavel.stickyfeature.e.ScanListener;
import in.solralio.dortavel.stickyfeature.e.ScanUtils;
import in.solralio.dortavel.stickyfeature.e.b.Prioritized;
import in.solralio.dortavel.stickyfeature.e.b.ScanItem;

import java.util.ArrayList;

public class LiteScanTask implements Runnable {

    /**
     * Volume names passed to MediaStore.Files.getContentUri.
     */
    final String externalVolume = "external";
    final String internalVolume = "internal";

    /**
     * Paths from both volumes accumulate in this one list, in query order.
     */
    private final ArrayList<PathExtension> files;
    private final ArrayList<ScanItem> results;
    private ScanListener listener;
    private Context context;
    /**
     * Incremented once per path, so it equals the number of files by the time reportProgress runs.
     */
    private int countFiles;
    private ArrayList<String> malwareNames;

    public LiteScanTask() {

        initMalwareNames();

        this.files = new ArrayList<>();
        this.results = new ArrayList<>();
        this.countFiles = 0;
    }

    private void initMalwareNames() {
        this.malwareNames = new ArrayList<>();
        malwareNames.add("Expander");
        malwareNames.add("Worm");
        malwareNames.add("Trojan");
        malwareNames.add("Spyware");
    }

    public void start(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;

        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        collectFiles(externalVolume);
        collectFiles(internalVolume);
        reportResults();
    }

    private void reportResults() {
        if (files.size() <= 0) {
            // run executes on a worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "file not read", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            for (PathExtension path :
                    files) {
                countFiles++;
                for (String malName :
                        malwareNames) {
                    // The first matching name adds the item and breaks, so each path yields at
                    // most one ScanItem.
                    if (path.getExtension().equals(malName)) {
                        ScanItem scanItem = new ScanItem(path, Prioritized.Priority.LOW);
                        results.add(scanItem);
                        break;
                    }
                }
            }
            // Progress is only simulated after matching is done. The last step stays below 1: with
            // 25 files the step is 2, and values run 0.08, 0.16 … 0.96.
            reportProgress();
            // The task's own results list is passed to the listener, not a copy.
            listener.onScanComplete(this.results);
        }
    }


    private void reportProgress() {
        // step of at least one so that fewer than ten files still end the loop
        int ONE_TENTH_PERCENTAGE = Math.max(1, countFiles / 10);
        for (int i = ONE_TENTH_PERCENTAGE; i < countFiles; i += ONE_TENTH_PERCENTAGE) {
            ScanUtils.sleep(50);
            listener.onProgress(ScanUtils.normalize(i, 0, countFiles));
        }
        ScanUtils.sleep(50);
    }

    public void collectFiles(String volume) {
        // A null projection, selection and sort order return every column of every row.
        Cursor cursor = context.
                getContentResolver()
                .query(MediaStore.Files.getContentUri(volume), null, null, null, null);
        if (cursor != null) {
            // moveToFirst returns false on an empty cursor, so the loop body never runs.
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.
                            getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    // The DATA column can be null for some rows, and those rows are skipped.
                    if (path != null) {
                        PathExtension pathFile = new PathExtension(path, '/', '.');
                        files.add(pathFile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
