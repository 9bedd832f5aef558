/*
 * Empty default hooks for scan start, each found entry with its progress, and scan finish; a
 * caller overrides only the ones it needs.
 */
package in.solralio.dortavel.stickyfeature.sortcut;

import in.solralio.dortavel.stickyfeature.d.AppEntry;

import java.util.List;

public abstract class ScanListener {

    void onScanStarted() {

    }

    void onItemFound(AppEntry result, float progress) {
    }

    void onScanFinished(List<AppEntry> results) {
    }
}
