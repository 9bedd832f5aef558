/*
 * Clears app caches and reports the result to a listener. onCreate looks up hidden PackageManager
 * methods by reflection. A start intent with action CLEAN_AND_EXIT first checks the storage
 * permission, then installs a listener that shows a toast and stops the service 5 s later, and
 * then runs CacheCleanTask. The task asks the system to free storage equal to the whole data
 * partition when CLEAR_APP_CACHE is granted and the method was found. It deletes each app's cache
 * folder under external Android/data and waits on a latch for the system callback before reporting
 * through finishClean.
 */
package in.solralio.dortavel.stickyfeature.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import com.solralio.dortavel.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class CleanerService extends Service {
	private boolean pending = false;
	/**
	 * True from startClean until finishClean runs.
	 */
	private boolean cleaning = false;

	/**
	 * Reset to 0 by finishClean when a clean succeeds.
	 */
	private long cacheSize = 0;
	private CleanListener cleanListener;
	/**
	 * The binder declares no methods, so binding only yields this object.
	 */
	private CleanerBinder binder = new CleanerBinder();

	/**
	 * Looked up reflectively in onCreate and null if the lookup fails.
	 */
	private Method getPackageSizeInfoMethod;
	/**
	 * The clean task invokes this only when it is non-null.
	 */
	private Method freeStorageMethod;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		try {
			// getMethod on the runtime PackageManager class finds public methods, including
			// inherited ones.
			getPackageSizeInfoMethod = getPackageManager().getClass()
					.getMethod("getPackageSizeInfo", String.class,
							IPackageStatsObserver.class);
			freeStorageMethod = getPackageManager().getClass().getMethod(
					"freeStorageAndNotify", long.class,
					IPackageDataObserver.class);
		} catch (NoSuchMethodException e) {
			// If the first lookup throws, the second is never attempted and both fields stay null.
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is treated as having no action, so nothing is cleaned.
		final String action = intent == null ? null : intent.getAction();

		if (action != null && action.equals("CLEAN_AND_EXIT")) {

			if (!hasStoragePermission(this)) {

				Log.e("CleanerService", "Could not clean the cache: Insufficient permissions");

				Toast.makeText(this, getString(R.string.toast_could_not_clean_reason, getString(R.string.rationale_title)), Toast.LENGTH_LONG).show();

				// Without storage permission, the service stops at once after the toast.
				stopSelf();
			} else {

				// Replaces any listener set through setCleanListener, so the result goes to this
				// toast-and-stop handler.
				setCleanListener(new CleanListener() {

					@Override
					public void onCleanStart(Context context) {
					}

					@Override
					public void onCleanFinished(Context context, boolean success) {

						if (success) {
							Log.d("CleanerService", "Cache cleaned");

						} else
							Log.e("CleanerService", "Could not clean the cache");

						Toast.makeText(
								CleanerService.this,
								success ? R.string.cleaned : R.string.toast_could_not_clean,
								Toast.LENGTH_LONG).show();

						// The service stops itself 5 s after the result is reported.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								stopSelf();
							}

						}, 5000);
					}
				});

				startClean();
			}
		}

		// Not sticky, so the system does not recreate the service with a null intent after killing
		// it.
		return START_NOT_STICKY;
	}

	public void startClean() {
		this.cleaning = true;
		new CacheCleanTask().execute();
	}

	public void setCleanListener(CleanListener listener) {
		cleanListener = listener;
	}

	private class CacheCleanTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			if (CleanerService.this.cleanListener != null)
				cleanListener.onCleanStart(CleanerService.this);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Released exactly once, either by the system's callback or immediately when the
			// free-storage call is skipped.
			final CountDownLatch latch = new CountDownLatch(1);
			StatFs mStatFs = new StatFs(Environment.getDataDirectory()
					.getAbsolutePath());

			try {
				if (hasClearCachePermission(CleanerService.this) && freeStorageMethod != null) {
					// Both factors are cast to long before multiplying; for example, 1,000,000
					// blocks of 4096 bytes is 4,096,000,000, which is larger than int can hold.
					freeStorageMethod.invoke(getPackageManager(), (long) mStatFs.getBlockCount()
							* (long) mStatFs.getBlockSize(), new IPackageDataObserver.Stub() {

						@Override
						public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
							latch.countDown();
						}
					});
				} else
					latch.countDown(); // mimic

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					if (isExternalStorageMounted()) {
						final File file = new File(Environment
								.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/Android/data");

						// For a folder named com.example.app this gives
						// <external>/Android/data/com.example.app/cache.
						final String cachePattern = file.getAbsolutePath() + "/%s/cache";

						if (file.isDirectory()) {
						final File[] dirs = file.listFiles();
						if (dirs != null)
						for (final File dir : dirs)
							if (!deleteCacheDir(new File(String.format(cachePattern, dir.getName())), true)) {
								Log.e("CleanerService", "External storage suddenly becomes unavailable");
								// Returning here skips latch.await, so the result is reported
								// without waiting for the system callback.
								return false;
							}
				} else
				Log.e("CleanerService", "External data directory is not a directory!");

			}
			else
				Log.d("CleanerService", "External storage is unavailable");
		}

				// Blocks the background thread until the latch is counted down.
				latch.await();

			} catch (InterruptedException e) {
				// An interruption or IllegalAccessException falls through to return true.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// An exception thrown inside the invoked method is reported as failure.
				return false;
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			finishClean(result);
		}

		/**
		 * Runs on the main thread through onPostExecute, so the listener can safely show toasts.
		 */
		protected void finishClean(Boolean result) {
			if (result)
				cacheSize = 0;

			if (cleanListener != null)
				cleanListener.onCleanFinished(CleanerService.this, result);

			cleaning = false;
		}

		/**
		 * Removes files depth-first; a false result means only that external storage was unmounted
		 * mid-walk, and each delete() result is ignored.
		 */
		private boolean deleteCacheDir(File file, boolean mustBeDir) {
			if (isExternalStorageMounted()) // don't delete if suddenly become
											// unavailable

				if (file == null || !file.exists()
						|| (mustBeDir && !file.isDirectory()))
					return true;
				else {
					if (file.isDirectory()) {
						File[] children = file.listFiles();
						if (children != null)
							for (File child : children)
								if (!deleteCacheDir(child, false))
									return false;
					}

					file.delete();
					return true;
				}
			return false;
		}

		private boolean isExternalStorageMounted() {
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		}

	}

	public class CleanerBinder extends Binder {
	}

	public interface CleanListener {
		void onCleanStart(Context context);

		void onCleanFinished(Context context, boolean success);
	}

	private static boolean hasPermission(Context context, String permission) {
		// Wraps ContextCompat.checkSelfPermission as a granted or not-granted boolean.
		return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean hasClearCachePermission(Context context) {
		return hasPermission(context, "android.permission.CLEAR_APP_CACHE");
	}

	public static boolean hasStoragePermission(Context context) {
		return hasPermission(context,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
}
