/*
 * Contract for a backup source that exports data while reporting item counts.
 */
package in.solralio.dortavel.databackup.common.backup;

import in.solralio.dortavel.databackup.common.b.ItemCountListener;

public interface Backup {

	boolean backup(int position, ItemCountListener progress);
}
