/*
 * Restores SMS messages from a backup XML stream into the device's SMS content provider. The
 * constructor sets the backup file name and a filter for matching files. The flow is
 * restoreStream, which parses the stream with SmsParser, then restoreMessages, which writes each
 * parsed BackupItem to the box URI picked by uriForBox. Drafts on API 19 and later take the
 * reflective addMessage path instead. The task's cancellation flag is checked before each message.
 */
package in.solralio.dortavel.databackup.common.restore;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.ErrorListener;
import in.solralio.dortavel.databackup.common.model.backup.BackupItem;
import in.solralio.dortavel.databackup.common.util.sms.SmsParser;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SmsRestorer extends BaseRestorer {
	
	/**
	 * Matches backup files such as "messages_<anything>.xml" through the filter.
	 */
	public SmsRestorer() {
		this.fileName = "Messages.xml";
		// A filter already assigned before this runs is kept.
		if (this.fileFilter == null) {
			this.fileFilter = new FileFilter() {
				@Override
				public boolean accept(File file) {
					return file.getName().startsWith("messages_") && file.getName().endsWith(".xml");
				}
			};
		}
	}
		
	/**
	 * Reports messages.size() through onWarning, then onRetry with a running count after each
	 * message. Returns false only on cancellation, so messages written before the cancel stay in
	 * the provider.
	 */
	private boolean restoreMessages(ArrayList<BackupItem> messages, int notificationId, AsyncTask task, ErrorListener errorListener) {
		errorListener.onWarning(notificationId, messages.size());
		int total = 0;
		for (BackupItem message : messages) {
			if (task.isCancelled()) {
				return false;
			}
			try {
				// BackupItem fields are reused: path holds the address, alias the date, summary
				// the body, priority the box type and count the read flag.
				ContentValues values = new ContentValues();
				values.put("address", message.getPath());
				values.put("date", message.getAlias());
				values.put("body", message.getSummary());
				values.put("type", String.format("%d", message.getPriority()).toString());
				// Draft rows get a fixed thread_id of "0".
				if (message.getPriority() == Telephony.Sms.MESSAGE_TYPE_DRAFT) {
					values.put("thread_id", "0");
				}
				// A box type outside the six known ones yields null, and the message is skipped.
				Uri uri = uriForBox(message.getPriority());
				ContentResolver cr = DortavelApp.appContext.getContentResolver();
				// "read" is added only after the duplicate check, so isNotDuplicate sees the row
				// without it.
				if (uri != null && isNotDuplicate(cr, values, uri)) {
					values.put("read",message.getCount());
					// Drafts on API 19+ go through the reflective Telephony.Sms.Draft call
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && message.getPriority() == Telephony.Sms.MESSAGE_TYPE_DRAFT) {
						// Null address or owner name becomes "Unknown". A non-numeric alias throws
						// NumberFormatException, which the outer catch absorbs.
						addMessage(cr, (message.getPath() != null) ? message.getPath() : "Unknown", message.getSummary(), (message.getOwnerName() != null) ? message
								.getOwnerName() : "Unknown", Long.valueOf(Long.parseLong(message.getAlias())));
					} else {
						cr.insert(uri, values);
					}
				}
				// Skipped messages (null URI or duplicate) still advance the count. Messages that
				// throw do not.
				total++;
				errorListener.onRetry(notificationId, total);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.d("SUCCESS", "back up complete "+messages.size());
		return true;
	}

	private Uri uriForBox(int box) {
		Uri uri = null;
		switch (box) {
			case Telephony.Sms.MESSAGE_TYPE_INBOX:
				uri = Uri.parse("content://sms/inbox");
				break;
			case Telephony.Sms.MESSAGE_TYPE_SENT:
				uri = Uri.parse("content://sms/sent");
				break;
			case Telephony.Sms.MESSAGE_TYPE_DRAFT:
				uri = Uri.parse("content://sms/draft");
				break;
			case Telephony.Sms.MESSAGE_TYPE_OUTBOX:
				uri = Uri.parse("content://sms/outbox");
				break;
			case Telephony.Sms.MESSAGE_TYPE_FAILED:
				uri = Uri.parse("content://sms/failed");
				break;
			case Telephony.Sms.MESSAGE_TYPE_QUEUED:
				uri = Uri.parse("content://sms/queued");
				break;
		}
		return uri;
	}

	/**
	 * Looks up the five-argument static Telephony.Sms.Draft.addMessage by reflection and invokes
	 * it. The three reflective exceptions are printed and give null. Other runtime exceptions
	 * reach restoreMessages' catch.
	 */
	@TargetApi(19)
	private Uri addMessage(ContentResolver cr, String string, String body, String date, Long ms) {
		Uri result = null;
		try {
			Method thisMethod = Telephony.Sms.Draft.class.getMethod("addMessage",
					new Class[] { ContentResolver.class, String.class, String.class, String.class, Long.class });
			result = (Uri) thisMethod.invoke("addMessage", new Object[] { cr, string, body, date, ms });
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected boolean restoreStream(InputStream stream, int notificationId, AsyncTask task, ErrorListener errorListener) {
		SmsParser parser = new SmsParser();
		try {
			if (parser.parse(stream, task)) {
				return restoreMessages(parser.getSmsMessages(), notificationId, task, errorListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
