package in.solralio.dortavel.databackup.cloud.activity.fragment;

/**
 * Result page shown when a cloud restore has been reported to the server ("TITLE" argument: the
 * restored data types), as CloudRestoreCompleteFragment does.
 */
public class CloudRestoreResultFragment extends CloudRestoreCompleteFragment {
}
