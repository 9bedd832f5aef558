/*
 * Backup run callbacks: two void queries, counted and percentage progress, and each file written.
 */
package in.solralio.dortavel.databackup.common.b;

import java.io.File;

public interface BackupListener {
        public void getSourceType();

        public void getHost();

        public void onProgress(int totalCount, int completedCount, int percentage);

        public void onFileWritten(File file);


}
