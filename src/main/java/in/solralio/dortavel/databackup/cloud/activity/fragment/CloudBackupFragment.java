/*
 * Runs a cloud backup of the data types the caller picked: class names from the "backupSelected"
 * argument are instantiated into backupItems, and an AsyncTask (uploadTask) processes them once
 * the permissions gathered for those types are granted. The task reports through the
 * BackupListener callbacks. In onProgress, a status code decides whether the ring progress
 * changes, a spinner shows, or a finished item is uploaded. Each successful upload raises
 * completedCount, and when it reaches the item count BackupCompleteFragment is swapped in. Upload
 * errors, a 403 session expiry and network-change notifications cancel the task and offer a retry
 * on a fresh task built by resetUpload; the uploading flag decides whether a back press asks for
 * confirmation.
 */
package in.solralio.dortavel.databackup.cloud.activity.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.NetworkUtil;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.analytics.tracker.EventTracker;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.widget.ProgressWheel;
import in.solralio.dortavel.common.widget.round_progress.CircleRoadProgress;
import in.solralio.dortavel.databackup.activity.DBBaseActivity;
import in.solralio.dortavel.databackup.activity.fragment.DBBaseDialog;
import in.solralio.dortavel.databackup.cloud.callback.CloudUploadCallback;
import in.solralio.dortavel.databackup.cloud.resource.response.FileUploadServiceResponse;
import in.solralio.dortavel.databackup.common.backup.BackupTask;
import in.solralio.dortavel.databackup.common.backup.CalendarBackupTask;
import in.solralio.dortavel.databackup.common.backup.CallLogBackupTask;
import in.solralio.dortavel.databackup.common.backup.ContactsBackup;
import in.solralio.dortavel.databackup.common.backup.SmsBackup;
import in.solralio.dortavel.databackup.common.listener.BackupListener;
import in.solralio.dortavel.databackup.common.util.NetworkChangeReceiver;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class CloudBackupFragment extends DBBaseDialog implements View.OnClickListener, BackupListener, Observer {
	private TextView messageView;
	private TextView uploadingLabel;
	private Button syncButton;
	private CircleRoadProgress progressView;
	/**
	 * One slot per entry of selectedBackups, in the same order; a slot stays null when its class
	 * cannot be instantiated.
	 */
	private BackupTask[] backupItems;
	/**
	 * AsyncTask run over backupItems; an AsyncTask can execute only once, so every retry replaces
	 * it through resetUpload.
	 */
	private in.solralio.dortavel.databackup.common.task.BackupTask uploadTask;
	/**
	 * Set true by onBackupStart and cleared by onFinish, onFileReady or an exit choice; while
	 * true, back presses ask for confirmation and upload successes skip the immediate ring redraw.
	 */
	private boolean uploading;
	/**
	 * Successful uploads so far; reset to 0 by resetUpload and compared with backupItems.length to
	 * detect completion.
	 */
	private int completedCount;
	/**
	 * Last total passed to updateProgress, kept as the divisor for later updateProgressValue
	 * calls.
	 */
	private int totalCount;
	private ProgressWheel progressWheel;
	/**
	 * Holds fully qualified backup class names from the "backupSelected" argument. Their order
	 * fixes each item's index in backupItems.
	 */
	private List<String> selectedBackups = new ArrayList<String>();
	/**
	 * Comma-separated display names shown in the intro message, e.g. "Contacts, SMS".
	 */
	private StringBuilder selectedLabels = new StringBuilder();
	/**
	 * Permissions needed by the selected types, filled by prepareBackup and checked or requested
	 * by startBackup.
	 */
	private String[] permissions = {};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		if (args != null) {
			final ArrayList<String> clist = args.getStringArrayList("backupSelected");
			if (clist != null) {
				selectedBackups.addAll(clist);
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.db_cloud_backup_layout, container, false);
		messageView = (TextView) rootView.findViewById(R.id.cloud_backup_message);
		uploadingLabel = (TextView) rootView.findViewById(R.id.uploadingData);
		uploadingLabel.setVisibility(View.INVISIBLE);
		syncButton = (Button) rootView.findViewById(R.id.start_sync_btn);
		progressWheel = (ProgressWheel) rootView.findViewById(R.id.progress_wheel);
		progressWheel.setVisibility(View.GONE);
		progressView = (CircleRoadProgress) rootView.findViewById(R.id.circleProgress);
		progressView.setVisibility(View.GONE);
		syncButton.setOnClickListener(this);
		prepareBackup();
		messageView.setText(String.format(getResources().getString(R.string.cloud_backup_message), selectedLabels.toString()));
		return rootView;
	}

	/**
	 * Builds labels, permissions and backup instances in one pass; a failed instantiation is
	 * logged and its slot left null rather than aborting the others.
	 */
	private void prepareBackup() {
		//append backup labels for segregation and display
		Set<String> permissionList = new HashSet<String>();
		backupItems = new BackupTask[selectedBackups.size()];
		for (int i = 0; i < selectedBackups.size(); i++) {
			appendBackupLabel(selectedBackups.get(i), permissionList);
			try {
				final BackupTask obj = createBackupItem(selectedBackups.get(i));
				if (obj != null)
					backupItems[i] = obj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		resetUpload();
		// Array order follows HashSet iteration, not the selection order.
		permissions = permissionList.toArray(new String[permissionList.size()]);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void appendBackupLabel(String clsName, Set<String> permissionList) {
		if (selectedLabels.length() != 0) {
			selectedLabels.append(',');
			selectedLabels.append(' ');
		}
		if (clsName.contentEquals(ContactsBackup.class.getName())) {
			selectedLabels.append("Contacts");
			permissionList.add(Manifest.permission.WRITE_CONTACTS);
		} else if (clsName.contentEquals(SmsBackup.class.getName())) {
			selectedLabels.append("SMS");
			permissionList.add(Manifest.permission.READ_SMS);
		} else if (clsName.contentEquals(CallLogBackupTask.class.getName())) {
			selectedLabels.append("Calllogs");
			permissionList.add(Manifest.permission.WRITE_CALL_LOG);
		} else if (clsName.contentEquals(CalendarBackupTask.class.getName())) {
			selectedLabels.append("Calendar");
			permissionList.add(Manifest.permission.WRITE_CALENDAR);
		}
	}

	/**
	 * Requires a public no-argument constructor; any reflection failure is thrown to
	 * prepareBackup, which catches it.
	 */
	private BackupTask createBackupItem(String clsName) throws Exception { return (BackupTask) Class.forName(clsName).newInstance(); }

	private void resetUpload() {
		// A fresh task is needed for every run because an executed AsyncTask cannot be executed
		// again; the ring and completion counter restart at zero.
		uploadTask = new in.solralio.dortavel.databackup.common.task.BackupTask(false);
		uploadTask.setListener(this);
		progressView.setProgress(0.0F);
		completedCount = 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.start_sync_btn:
				startBackup();
				break;
		}
	}

	/**
	 * Runs only while the task is still PENDING, so further taps after execution do nothing.
	 * Without the permissions, Android M and later request them with code 101, and the answer
	 * arrives in onRequestPermissionsResult; on older versions nothing else happens here.
	 */
	private void startBackup() {
		progressView.setVisibility(View.VISIBLE);
		if (PermissionUtils.hasPermissions(DortavelApp.appContext, permissions)) {
			if (uploadTask.getStatus() == AsyncTask.Status.PENDING) {
				uploadTask.execute(backupItems);
				EventTracker.trackInstallSource(getActivity());
				syncButton.setVisibility(View.INVISIBLE);
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermissions(permissions, 101);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		final FragmentActivity activity = getActivity();
		if (activity != null && (requestCode == 101 || requestCode == 123)) {
			if (((DBBaseActivity) activity).allPermissionsGranted(permissions, grantResults)) {
				uploadTask.execute(backupItems);
				EventTracker.trackInstallSource(getActivity());
				syncButton.setVisibility(View.INVISIBLE);
			} else if (requestCode == 101) {
				// A denial flagged never-ask-again shows the settings dialog and the loop goes on;
				// the first other denied permission among those listed shows a retry dialog and
				// ends the method.
				for (int i = 0, len = permissions.length; i < len; i++) {
					String permission = permissions[i];
					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						if (!shouldShowRequestPermissionRationale(permission)) {
							// user denied flagging NEVER ASK AGAIN, so direct to the app settings
							showSettingsDialog("You selected never ask again for grant permission. Please grant permission and try again");
						} else {
							if (Manifest.permission.READ_CONTACTS.equals(permission)) {
								showRetryDialog("You decline permission for read contact. Please Try Again");
								return;
							} else if (Manifest.permission.WRITE_CONTACTS.equals(permission)) {
								showRetryDialog("You decline permission for contact write. Please Try Again");
								return;
							} else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
								showRetryDialog("You decline permission for write on storage. Please Try Again");
								return;
							} else if (Manifest.permission.READ_SMS.equals(permission)) {
								showRetryDialog("You decline permission for read SMS. Please Try Again");
								return;
							} else if (Manifest.permission.READ_CALL_LOG.equals(permission)) {
								showRetryDialog("You decline permission for read call log. Please Try Again");
								return;
							} else if (Manifest.permission.WRITE_CALL_LOG.equals(permission)) {
								showRetryDialog("You decline permission for write call log. Please Try Again");
								return;
							} else if (Manifest.permission.READ_CALENDAR.equals(permission)) {
								showRetryDialog("You decline permission for read calender. Please Try Again");
								return;
							} else if (Manifest.permission.WRITE_CALENDAR.equals(permission)) {
								showRetryDialog("You decline permission for write calender. Please Try Again");
								return;
							} else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
								showRetryDialog("You decline permission for read storage. Please Try Again");
								return;
							}
						}
					}
				}
			}
		}
	}

	// lets the user retry the backup after a denied permission
	private void showRetryDialog(String msg) {
		// Try Again goes back through startBackup, so permissions are checked again before
		// anything runs; the dialog cannot be dismissed by tapping outside.
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		builder.setTitle("Permission Denied");
		builder.setMessage((msg == null) ? "message" : msg);
		builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startBackup();
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		android.support.v7.app.AlertDialog dialog = builder.setCancelable(false).create();
		dialog.show();
	}

	private void showSettingsDialog(String msg) {
		if (getActivity() != null) {
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
			builder.setTitle("Permission Denied");
			builder.setMessage((msg == null) ? "message" : msg);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					openAppSettings();
					dialog.dismiss();
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			android.support.v7.app.AlertDialog dialog = builder.setCancelable(false).create();
			dialog.show();
		}
	}

	private void openAppSettings() {
		// Opens this app's system details page, where the user can grant permissions by hand;
		// request code 123.
		Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
		i.setData(uri);
		startActivityForResult(i, 123);
	}

	@Override
	public void onBackupStart() {
		Logger.logInfo("Data Backup Activity", "Start ");
		messageView.setVisibility(View.INVISIBLE);
		uploadingLabel.setVisibility(View.VISIBLE);
		uploading = true;
	}

	@Override
	public void onFinish() {
		Logger.logInfo("Data Backup Activity", "Failed ");
		uploading = false;
	}

	@Override
	public void onFileReady(File file) {
		uploading = false;
		updateProgress(completedCount, backupItems.length, backupItems.length);
	}

	// upload limit in MB for the current network type, returned in bytes
	private long getUploadLimit() {
		int limit = 0;
		switch (NetworkUtil.getNetworkType(DortavelApp.appContext)) {
			case 1:
				limit = Integer.parseInt(getResources().getString(R.string.file_upload_limit_2g));
				break;
			case 2:
				limit = Integer.parseInt(getResources().getString(R.string.file_upload_limit_3g));
				break;
			case 3:
				limit = Integer.parseInt(getResources().getString(R.string.file_upload_limit_4g));
				break;
			case 4:
				limit = Integer.parseInt(getResources().getString(R.string.file_upload_limit_wifi));
				break;
		}
		return limit * 1024 * 1024;
	}

	/**
	 * Called for status 3 with the index of a prepared item; a backup larger than the network
	 * limit cancels the whole run and offers a retry instead of uploading.
	 */
	private void uploadItem(final int position) {
		progressWheel.setVisibility(View.GONE);
		if (getActivity() != null) {
			final Activity activity = getActivity();
			Logger.logInfo("Data Backup Activity", "Progress " + position);
			BackupTask item = backupItems[position];
			if (item.getZipSize() > getUploadLimit()) {
				cancelUpload();
				showUploadError(activity, "Looks like your data is too big for this network." +
						"Please switch to faster network and try again !");
			} else {
				item.upload(activity, new CloudUploadCallback() {
					@Override
					public void onUploadSuccess(FileUploadServiceResponse response) {
						if (!isActivityGone()) {
							synchronized (this) {
								completedCount++;
							}
							if (!uploading) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Example: 2 of 4 items uploaded gives 50.0.
										float progress = (completedCount / (float) backupItems.length) * 100;
										progressView.setProgress(progress);
									}
								});
							}
							// Reaching the item count means every item was uploaded, so the host
							// switches to BackupCompleteFragment.
							synchronized (this) {
								if (completedCount == backupItems.length) {
									((BaseActivity) activity).onToggle(new BackupCompleteFragment(), true);
								}
							}
						}
					}

					@Override
					public void onUploadError(ApiError error) {
						if (!isActivityGone()) {
							// 403 is treated as an expired session: a local "session_expire"
							// broadcast goes out and the user is offered a login.
							if (error.statusCode == 403) {
								LocalBroadcastManager.getInstance(DortavelApp.appContext).sendBroadcast(new Intent("session_expire"));
								showSessionExpiredDialog();
							} else {
								showUploadError(activity, error.getLocalizedMessage());
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Login is started with code 11001, and onActivityResult either retries on success or shows
	 * this dialog again.
	 */
	private void showSessionExpiredDialog() {
		cancelUpload();
		showDialog(getActivity(), false, "Session has been expired!.Please login to continue",
				"Backup Failed", "Login", "Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent loginIntent = new Intent(DortavelApp.appContext, UserLoginActivity.class);
						startActivityForResult(loginIntent, 11001);
						synchronized (this) {
							isDialogShowing = false;
						}
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						synchronized (this) {
							isDialogShowing = false;
						}
						uploading = false;
						goBack();
					}
				});
	}

	/**
	 * Cancels before showing the dialog so the old task's listener is detached; Try Again then
	 * runs a fresh task via retryUpload.
	 */
	private void showUploadError(final Activity activity, String errorMsg) {
		cancelUpload();
		showDialog(activity, false, errorMsg, "Backup Failed", "Try Again", "Exit",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						retryUpload();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Logger.logInfo("Upload", "hjdhsj");
						uploading = false;
						goBack();
					}

				});
	}

	/**
	 * resetUpload already builds a new task with this listener, so the run restarts from the first
	 * item with counters at zero.
	 */
	private void retryUpload() {
		resetUpload();
		uploadTask.setListener(this);
		uploadTask.execute(backupItems);
	}

	/**
	 * Guarded per task, so repeated failures on the same task cancel it once; clearing the
	 * listener keeps the cancelled task from calling back into this fragment.
	 */
	private void cancelUpload() {
		if (!uploadTask.isCancelled()) {
			uploadTask.cancel(true);
			uploadingLabel.setText(R.string.msg_backup_upload_failed);
			uploadTask.setListener(null);
		}
	}

	/**
	 * Posts to the UI thread so callers need not be on it; does nothing once the fragment is
	 * detached.
	 */
	private void setStatusText(final String text) {
		final Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					uploadingLabel.setText(text);
				}
			});
		}
	}

	@Override
	public void onProgress(int position, int status, int total) {
		switch (status) {
			case 0:
				updateProgress(0, total, position);
				break;
			case 1:
				updateProgressValue(total);
				break;
			case 2:
				progressWheel.setVisibility(View.VISIBLE);
				progressWheel.spin();
				setStatusText("Processing Data ... ");
				break;
			case 3:
				uploadItem(position);
				break;
		}
	}

	private void goBack() {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}

	/**
	 * Remembers total for updateProgressValue. Example: progress 0 of 3 gives 0%; a total of 0
	 * makes the float division 0/0, which yields NaN rather than throwing.
	 */
	private void updateProgress(int progress, int total, int position) {
		this.totalCount = total;
		float value = (progress / (float) totalCount) * 100;
		progressView.setProgress(value);
		setStatusText(getStatusMessage(position));
	}

	/**
	 * A position equal to the item count means all items are prepared; a larger one gives the
	 * error text; otherwise the text is picked by the item's class.
	 */
	private String getStatusMessage(int position) {
		String message = null;
		if (position == backupItems.length) {
			message = "Uploading your data...";
		} else if (position > backupItems.length) {
			message = "error occured";
		} else {
			final String name = backupItems[position].getClass().getName();
			if (name.equals(ContactsBackup.class.getName())) {
				message = "Creating Contacts Backup...";
			} else if (name.equals(SmsBackup.class.getName())) {
				message = "Creating Message Backup...";
			} else if (name.equals(CallLogBackupTask.class.getName())) {
				message = "Creating CallLogs Backup...";
			} else if (name.equals(CalendarBackupTask.class.getName())) {
				message = "Creating Calendar Backup...";
			} else {
				message = "error occured";
			}
		}
		return message;
	}

	/**
	 * Example: 1 with totalCount 4 gives 25.0.
	 */
	private void updateProgressValue(int progress) {
		float value = (progress / (float) totalCount) * 100;
		progressView.setProgress(value);
	}


	@Override
	public boolean onBackPressed2() {
		Logger.logInfo("Data backup", "on back press " + uploading);
		if (uploading && getActivity() != null) {
			showDialog(getActivity(), false, "Do you really want to quit backup of your data ?", "Confirmation", "YES", "NO", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					uploadTask.cancel(true);
					uploading = false;
					goBack();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
		}
		Logger.logInfo("Data backup", "on jdksjk press " + uploading);
		return uploading;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Observes network changes only while resumed, paired with addObserver in onResume, so a
		// paused fragment does not react to them.
		NetworkChangeReceiver.getNotifier().deleteObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		NetworkChangeReceiver.getNotifier().addObserver(this);
	}

	@Override
	public void update(Observable o, Object arg) {
		showUploadError(getActivity(), "Connection status changed");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 11001) {
			if (resultCode == Activity.RESULT_OK) {
				synchronized (this) {
					isDialogShowing = false;
				}
				retryUpload();
			} else {
				showSessionExpiredDialog();
			}
		}
	}
}
