/*
 * Scans app caches and lets the user go on to clean them. startScan creates a CacheCleaner size
 * task whose listener adds entries to an AppAdapter one by one, updates the running size total and
 * drives the scale animation. A shared done flag makes showCleanState run once: either when
 * progress reports cur equal to max, or three seconds after onFinished if no entries arrived. With
 * entries, the bottom button opens JunkCleanFragment with the per-app sizes; with none, the
 * fragment opens it by itself after one second with a null map, which makes it skip cleaning.
 * cancelScan clears the task's listener so that late callbacks stop touching the views.
 */
package in.solralio.dortavel.stickyfeature.fragment.junk;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.StickyFeatureEvent;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.stickyfeature.CacheCleaner;
import in.solralio.dortavel.stickyfeature.CacheCleaner.CacheSizeListener;
import in.solralio.dortavel.stickyfeature.CacheCleaner.CacheSizeTask;
import in.solralio.dortavel.stickyfeature.adapter.AppAdapter;
import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.stickyfeature.fragment.BoostFragment;
import in.solralio.dortavel.util.FileSizeFactory;

import java.util.HashMap;
import java.util.List;

public class JunkScanFragment extends BoostFragment {

    private AppAdapter adapter;
    /**
     * Kept so that cancelScan can clear its listener and navigation can read its total size.
     */
    private CacheSizeTask scanTask;

    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sf_fragment_boost, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigator.setTitle(getResources().getString(R.string.junk_files));
        startScan();
    }

    @Override
    protected void updateContent() {
        bottomButton.setText(R.string.clean_junk);
        fileTypeTextView.setText(getResources().getString(R.string.junk_nfiles));
        icon.setImageResource(R.mipmap.ic_junk_white);
    }

    private void startScan() {
        scanTask = new CacheCleaner(getContext()).createSizeTask(new CacheSizeListener() {
            // Shared by onProgress and the delayed check in onFinished so that the final state is
            // shown only once.
            public boolean done;

            @Override
            public void onStart() {
                bottomButton.setVisibility(View.GONE);
                // A new adapter is installed before any entry arrives, because onProgress adds
                // entries to adapter without a null check.
                setupAdapter(null);
                stripTextView.setText(R.string.searching_files);
            }

            @Override
            public void onProgress(final int cur, final int max, AppEntry entry) {
                if (!done) {
                    // A value of -1 in either number means this callback reports no count, so only
                    // its entry is handled.
                    if (cur != -1 && max != -1) {
                        // Passes the count and the total to the inherited scale animation,
                        // starting from the layout's current scale.
                        animateScaleTo(animLayout.getScaleX(), cur, max);
                    }
                    if (entry != null) {
                        adapter.addEntry(entry);
                        adapter.addApp(AppAdapter.sizeComparator);
                        ScanStatus scanStatus = FileSizeFactory.toFileSize(adapter.getTotalSize());
                        suffixTextView.setText(scanStatus.getStatus());
                        // The cast drops the fraction, so a value of 12.7 is displayed as 12.
                        String progress = String.format("%s", (int) scanStatus.getProgress());
                        largeTextView.setText(progress);

                        // The button is hidden in onStart and reappears with the first entry.
                        if (bottomButton.getVisibility() == View.GONE | bottomButton.getVisibility() == View.INVISIBLE) {
                            bottomButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // cur equal to max marks the last item; the check on -1 stops two -1 values
                    // from counting as equal and ending the scan.
                    if (cur != -1 && cur == max) {
                        if (!done) {
                            done = true;
                            showCleanState(adapter.getItemCount() > 0);
                        }
                    }
                }
            }

            @Override
            public void onFinished(List<AppEntry> packageInfo) {
                // The three-second delay gives late progress callbacks time to arrive; only a scan
                // that found nothing and has not finished yet is settled here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter.getItems().size() == 0 && !done) {
                            done = true;
                            showCleanState(adapter.getItemCount() > 0);
                        }
                    }
                }, 3000);
            }
        });
        scanTask.execute();
    }

    private void showCleanState(boolean show) {
        if (show) {
            bottomButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            long dataTobeBeClear = 0;
            if(scanTask!=null) {
                dataTobeBeClear = adapter.getTotalSize();
            }
            // The texts are recomputed from the adapter total, and the strip repeats the same
            // number and suffix after "Selected".
            ScanStatus scanStatus = FileSizeFactory.toFileSize(adapter.getTotalSize());
            suffixTextView.setText(scanStatus.getStatus());
            String progress = String.format("%s", (int) scanStatus.getProgress());
            largeTextView.setText(progress);
            stripTextView.setText(String.format("Selected %s %s", progress, scanStatus.getStatus()));
        } else {
            stripTextView.setText(R.string.no_files_to_clean);
            // With nothing found, the clean screen opens by itself one second later.
            setupClickListeners();
        }
        // In both cases the layout is scaled to full size by passing 1 of 1.
        animateScaleTo(animLayout.getScaleX(), 1, 1);
    }

    private void setupAdapter(List<AppEntry> apps) {
        adapter = new AppAdapter(getContext(), apps);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        cancelScan();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        cancelScan();
        super.onDestroy();
    }

    /**
     * Only the listener is cleared; nothing here stops the task itself from executing.
     */
    private void cancelScan() {
        if (scanTask != null) {
            scanTask.setListener(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Any result other than exactly one granted permission counts as denied and shows
                // the rationale dialog.
                if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationale();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showPermissionRationale() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog is created first and then configured; its OK button only closes it.
        final AlertDialog dialog = builder.create();
        dialog.setTitle(R.string.rationale_title);
        dialog.setMessage(getString(R.string.rationale_storage));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Just dismiss dialog. It is closed automatically.
                    }
                });

        dialog.show();
    }

    @Override
    protected void onBottomButtonClick() {
        // The listener is cleared before leaving, so scan callbacks no longer update this screen
        // while the clean screen runs.
        cancelScan();
        EventTracker.trackStickyFeature(getActivity(), StickyFeatureEvent.FeatureType.STORAGE_BOOSTER);

        HashMap<String, Long> items = collectAppSizes();
        // The map covers every adapter item, while the byte total comes from the scan task, not
        // from the adapter.
        navigator.showFragment(JunkCleanFragment.newInstance(items, scanTask.getTotalSize()), true, "StickyHomeFragment.TAG", R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
    }

    public void setupClickListeners(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (navigator != null) {
                    // The null map marks the DIRECT path, so JunkCleanFragment skips cleaning and
                    // shows completion.
                    navigator.showFragment(JunkCleanFragment.newInstance(null, scanTask.getTotalSize()), true, "StickyHomeFragment.TAG", R.anim.alpha_anim_visible, R.anim.alpha_anim_invisible);
                }
            }
        }, 1000);
    }


    private HashMap<String, Long> collectAppSizes() {
        HashMap<String, Long> items = new HashMap<>();
        for (AppAdapter.SelectableApp entry : adapter.getItems()) {
            // Entries are keyed by label, so when two apps share a label only the later size is
            // kept.
            items.put(entry.getApp().getLabel(), entry.getApp().getCacheSize());
        }
        return items;
    }

    @Override
    public boolean onBackPressed() {
        // pop the back stack up to the sticky home entry (flag 1 = inclusive)
        getActivity().getSupportFragmentManager()
                .popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return super.onBackPressed();
    }
}
