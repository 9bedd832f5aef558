/*
 * Shared base for the transfer progress screens. onViewCreated reads the total byte count from the
 * "file_size_to_send" argument and binds the progress views. startAnimation then runs a two-second
 * animation that repeats until ended, and on each repeat it recomputes the target percent from the
 * subclass's getTransferredBytes. showWifiDisabledDialog ends the animation and fills the ring,
 * and onDestroy calls it too. Subclasses collect SessionInfo entries in files and pass them to the
 * completion screen through showCompleteScreen, while getFileCategory maps a FileHeader to a
 * category label.
 */
package in.solralio.dortavel.databackup.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;

import java.util.HashMap;

/**
 * Common base for the screens that show the progress of a data transfer.
 */

public abstract class BaseTransferFragment extends WifiBackupFragment {
    /**
     * Null when no animation is running; the repeat listener checks this field, so clearing it
     * stops further retargeting.
     */
    protected ValueAnimator animator;
    protected CircleRoadProgress circleProgress;
    protected TextView progressText, titleText, transmissionText;
    private TextView remainingText;
    /**
     * Last percent drawn on screen; each new animation or cycle starts from it, so the ring never
     * jumps back to zero.
     */
    protected float progress;
    protected long fileSize;
    /**
     * Volatile so a write made on another thread is seen by UI-thread reads such as the comparison
     * in getFileCategory.
     */
    protected volatile FileHeader currentTransfer;
    /**
     * The same map instance is handed to TransferCompleteFragment, which labels each value with
     * its key.
     */
    protected HashMap<String, SessionInfo> files = new HashMap<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_fragment_data_transfer, container, false);
    }

    /**
     * Called on the UI thread at every animation frame and repeat; must be in the same byte unit
     * as fileSize for the percent to be right.
     */
    abstract protected long getTransferredBytes();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView totalSize = view.findViewById(R.id.total_data_size);
        fileSize = getArguments().getLong("file_size_to_send");
        totalSize.setText(BackupFileUtils.formatSize(fileSize));
        circleProgress = view.findViewById(R.id.circleProgress);
        progressText = view.findViewById(R.id.transfer_progress);
        remainingText = view.findViewById(R.id.data_remaining);
        titleText = view.findViewById(R.id.transfer_title);
        transmissionText = view.findViewById(R.id.data_transmission);
    }

    protected void startAnimation() {
        // The percent is whole-number long division done before the float cast, so 1,000 of 3,000
        // bytes gives 33.0, not 33.33.
        float nProgress = (float) (getTransferredBytes() * 100 / fileSize);
        animator = ValueAnimator.ofFloat(progress, nProgress);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress = (float) valueAnimator.getAnimatedValue();
                progressText.setText(String.valueOf((int) progress));
                circleProgress.setProgress(progress);
                String formattedSize = BackupFileUtils.formatSize(getTransferredBytes());
                remainingText.setText(formattedSize);
            }
        });
        // With infinite repeats, the repeat listener below keeps moving the end value, so the ring
        // keeps chasing the live byte count until end() is called.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Retarget the animation to the latest transferred amount on each cycle
                if (BaseTransferFragment.this.animator != null) {
                    float nProgress = (float) (getTransferredBytes() * 100 / fileSize);
                    // Starts the next cycle from the value last drawn, so the ring moves forward
                    // smoothly instead of restarting.
                    BaseTransferFragment.this.animator.setFloatValues(progress, nProgress);
                }
            }
        });
        animator.start();
    }

    /**
     * Ends the animation, drops the reference and fills the ring to 100; a second call does
     * nothing because animator is already null.
     */
    protected void showWifiDisabledDialog() {
        if (animator != null) {
            animator.end();
            animator = null;
            circleProgress.setProgress(100f);
        }
    }

    protected void setRemainingSize(long remaining) {
        String formatSize = BackupFileUtils.formatSize(remaining);
        remainingText.setText(formatSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ensures the endlessly repeating animator is not left updating views after the fragment
        // is destroyed.
        showWifiDisabledDialog();
    }

    // Maps a file to the label of its data category
    protected String getFileCategory(FileHeader fileheader) {

        // Reference comparison: the header currently being transferred gets an empty label.
        if (fileheader == currentTransfer) return "";
        String stats = "";
        int type = fileheader.getFileType();
        String name = fileheader.getName();
        // Type 0 is matched by name, so "calllogs_2.xml" gives "Call Logs"; any other type-0 name,
        // or a type outside 0 to 3, returns "".
        switch (type) {
            case 0:
                if (name.startsWith("Contacts_") && name.endsWith(".xml")) stats = "Contacts";
                else if (name.startsWith("messages_") && name.endsWith(".xml")) stats = "Messages";
                else if (name.startsWith("calllogs_") && name.endsWith(".xml")) stats = "Call Logs";
                else if (name.startsWith("calendar_") && name.endsWith(".xml")) stats = "Calender";
                break;

            case 1:
                stats = "Images";
                break;

            case 2:
                stats = "Musics";
                break;

            case 3:
                stats = "Videos";
        }
        return stats;
    }

    protected void showCompleteScreen() {
        DataBackupActivity activity = (DataBackupActivity) getActivity();
        // When detached from an activity nothing is shown and the call is silently dropped.
        if(activity == null)return;
        TransferCompleteFragment fragment = new TransferCompleteFragment();
        // Passes the map itself, not a copy.
        fragment.setFileStats(files);
        activity.onFragmentVisibility(fragment,true);
    }
}
