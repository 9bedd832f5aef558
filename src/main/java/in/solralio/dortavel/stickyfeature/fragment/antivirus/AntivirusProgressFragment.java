/*
 * Shows a virus scan's progress and then a summary card with the number of infected files. When
 * the DIRECT argument is false, onViewCreated checks read-storage permission and starts a LITE
 * scan on the VirusScanner instance, with this fragment as the listener. onProgress animates the
 * inherited progress view, and onScanComplete records the infected count, shows a toast and
 * switches to the completed state after one second. When DIRECT is true the scan is skipped and
 * the completed state appears at once, so infectedCount stays 0. setCompletedText posts
 * showSummary one second later, and showSummary builds the card from infectedCount.
 */
package in.solralio.dortavel.stickyfeature.fragment.antivirus;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.fragment.DoneFragment;
import in.solralio.dortavel.stickyfeature.b.ParcelItem;
import in.solralio.dortavel.stickyfeature.e.ScanListener;
import in.solralio.dortavel.stickyfeature.e.ScanMode;
import in.solralio.dortavel.stickyfeature.e.VirusScanner;
import in.solralio.dortavel.stickyfeature.e.b.ScanItem;
import in.solralio.dortavel.stickyfeature.f.PermissionUtils;

import java.util.List;

public class AntivirusProgressFragment extends DoneFragment implements ScanListener {

    /**
     * Kept so that a new progress update can cancel the animation still running from the previous
     * update.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Set only in onScanComplete and read by showSummary, so it is 0 when the fragment was opened
     * with DIRECT true.
     */
    private int infectedCount;
    /**
     * Held so that onDestroy can reset it; it stays null when no scan was started.
     */
    private VirusScanner scanner;

    /**
     * DIRECT true makes the fragment skip scanning and go straight to the completed state;
     * onViewCreated reads the flag back.
     */
    public static AntivirusProgressFragment newInstance(boolean direct) {
        AntivirusProgressFragment fragment = new AntivirusProgressFragment();
        Bundle args = new Bundle();
        args.putBoolean("DIRECT", direct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sf_fragment_progress, container, false);
        // Nests the antivirus-specific progress layout inside the shared progress layout through
        // the inherited helper.
        inflateCustomView(inflater, container, view, R.layout.sf_progress_view_antivirus);
        view.setBackgroundResource(R.color.primary);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, doneFlag keeps whatever value the base class gave it.
        if (getArguments() != null) {
            doneFlag = getArguments().getBoolean("DIRECT");
        }

        if (doneFlag) {
            setCompletedText();
        } else {
            setupAnimations();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setupAnimations() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // The scan starts only once read-storage access is held; otherwise the request uses code
        // 1, which onRequestPermissionsResult handles.
        if (!PermissionUtils.hasPermission(getContext(), permission)) {
            PermissionUtils.requestPermissions(getActivity(), new String[]{permission}, 1);
        } else {
            startScan();
        }
    }

    private void startScan() {
        initScanner();
    }

    private void initScanner() {
        scanner  = VirusScanner.getInstance(getContext());
        scanner.startScan(ScanMode.LITE, this);
    }

    //For Scanner
    @Override
    public void onProgress(float percentage) {
        // percentage is treated as a fraction, so 0.42 becomes 42; the animation starts from the
        // view's current progress so that successive updates continue smoothly.
        animateProgress(customView.getProgress(), 100 * percentage);

    }
    private void animateProgress(float start, float end) {
        // Cancelling first stops two animators from writing the same property when updates arrive
        // faster than the one-second duration.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // The property name "progress" makes ObjectAnimator drive the custom view through its
        // progress setter.
        progressAnimator = ObjectAnimator.ofFloat(customView, "progress", start, end);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void onScanComplete(List<ScanItem> infectedFiles) {

        // When the fragment has no activity the toasts cannot be shown, and the completed state is
        // never reached from this path.
        if (getActivity()!=null) {
            infectedCount = infectedFiles.size();
            if(infectedFiles.size()<=0){
                Toast.makeText(getActivity(), "thera are no any infected files", Toast.LENGTH_SHORT).show();

            }else {
                Toast.makeText(getActivity(), "thera are " + infectedFiles.size() + " infected files", Toast.LENGTH_SHORT).show();
            }
            // The one-second delay matches the progress animation's duration, so the last update
            // can finish before the completed state replaces it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCompletedText();
                }
            }, 1000);

        }


    }

    @Override
    protected void setCompletedText() {

        // Guarded because this also runs from delayed callbacks that can fire after the fragment
        // has been removed.
        if(isAdded()) {
            super.setCompletedText();
            centerImage.setImageResource(R.mipmap.ic_antivirus_complete);
            animateCompletion();
            Runnable completeRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment can be detached during the one-second
                    // delay.
                    if (getActivity() != null && isAdded()) {
                        showSummary();
                    }
                }
            };
            new Handler().postDelayed(completeRunnable, 1000);
        }
    }

    private void showSummary() {
        // Uses infectedCount, so the risk total shown is 0 on the DIRECT path.
        showSummaryCard(new ParcelItem(R.string.total, getString(R.string.risks), infectedCount));
    }

    private void showSummaryCard(ParcelItem item) {
        showResults(item, R.id.sfCompleteDoneAntivirusLayout);
        animateTransition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array counts as denied, the same as an explicit refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    Toast.makeText(getActivity(), "READ_EXTERNAL_STORAGE Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // pop the back stack up to the sticky home entry (flag 1 = inclusive)
        getActivity().getSupportFragmentManager()
                .popBackStack("StickyHomeFragment.TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scanner is null when no scan was started, for example on the DIRECT path or while
        // permission was still pending.
        if(scanner!=null)
        {
            scanner.reset();
        }

    }
}
