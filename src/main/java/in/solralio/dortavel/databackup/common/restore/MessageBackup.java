package in.solralio.dortavel.databackup.common.restore;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.b.ProgressCallback;
import in.solralio.dortavel.databackup.common.model.entry.EntryDetails;
import in.solralio.dortavel.databackup.common.util.parser.SmsXmlParser;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBackup extends BaseRestorer {
    private ArrayList<Integer> skippedIds = new ArrayList<>();
    private SparseIntArray existingCounts = new SparseIntArray();

    public MessageBackup() {
        fileName = "Messages.xml";
        if(fileFilter == null) {
            fileFilter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith("messages_")
                            && file.getName().endsWith(".xml");
                }
            };
        }
    }

    private boolean insertMessages(ArrayList<EntryDetails> messages, int restoreCode, ProgressCallback callback) {
        SmsBatch batch = new SmsBatch();
        int currentCount = 0;
        for(EntryDetails message: messages) {
            try {
                ContentValues values = new ContentValues();
                values.put(Telephony.TextBasedSmsColumns.ADDRESS, message.getSummary());
                values.put(Telephony.BaseMmsColumns.DATE, message.getDateText());
                values.put(Telephony.TextBasedSmsColumns.BODY, message.getLabel());
                values.put(Telephony.TextBasedSmsColumns.TYPE, String.format("%d",message.getPosition()));
                if(message.getPosition() == Telephony.Sms.MESSAGE_TYPE_DRAFT)
                    values.put(Telephony.Sms.THREAD_ID, "0");
                if(isNotSkipped(message.getCounter())) {
                    values.put(Telephony.TextBasedSmsColumns.READ, message.getFlags());
                    if(Build.VERSION.SDK_INT < 19
                            || message.getPosition() != Telephony.Sms.MESSAGE_TYPE_DRAFT)
                        batch.add(message.getPosition(), values);
                    else {
                        addDraftMessage(DortavelApp.appContext.getContentResolver(),
                                message.getSummary() != null ? message.getSummary() : "Unknown", message.getLabel(),
                                message.getNotes() != null ? message.getNotes() : "Unknown",
                                Long.parseLong(message.getDateText()));
                        currentCount++;
                        callback.onItemFailed(restoreCode, currentCount);
                    }
                }
                // Flush when the batch is full or the last message has been queued
                if(batch.isFull()
                        || (message == messages.get(messages.size() - 1) && batch.totalSize() > 0)) {
                    // Perform the batch insertion for each type of message
                    SparseArray<List<ContentValues>> batches = batch.getBatches();
                    int batchesCount = batches.size();
                    ContentResolver resolver = DortavelApp.appContext.getContentResolver();
                    for (int i = 0; i < batchesCount; i++) {
                        int type = batches.keyAt(i);
                        Uri uri = uriForType(type);
                        if(uri == null) continue;
                        List<ContentValues> typeValues = batches.get(type);
                        resolver.bulkInsert(
                                uri, typeValues.toArray(new ContentValues[typeValues.size()]));
                    }
                    currentCount += batch.totalSize();
                    batch.clear();
                    callback.onItemFailed(restoreCode, currentCount);
                }
            } catch(Exception e){
                e.printStackTrace();
            }

        }
        Log.d("SUCCESS","back up complete "+messages.size());
        return true;
    }
    private boolean isNotSkipped(Integer index) {
        return index != null && Collections.binarySearch(skippedIds, index) < 0;
    }

    private Uri uriForType(int messageType) {
        Uri target = null;
        switch(messageType) {
            case Telephony.Sms.MESSAGE_TYPE_INBOX:
                target = Uri.parse("content://sms/inbox");
                break;
            case Telephony.Sms.MESSAGE_TYPE_SENT:
                target = Uri.parse("content://sms/sent");
                break;
            case Telephony.Sms.MESSAGE_TYPE_DRAFT:
                target = Uri.parse("content://sms/draft");
                break;
            case Telephony.Sms.MESSAGE_TYPE_OUTBOX:
                target = Uri.parse("content://sms/outbox");
                break;
            case Telephony.Sms.MESSAGE_TYPE_FAILED:
                target = Uri.parse("content://sms/failed");
                break;
            case Telephony.Sms.MESSAGE_TYPE_QUEUED:
                target = Uri.parse("content://sms/queued");
                break;
        };
        return target;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private Uri addDraftMessage(
            ContentResolver resolver, String address, String body,
            String subject, Long timestamp) {
        try {
            Method addMethod = Telephony.Sms.Draft.class.getMethod(
                    "addMessage", ContentResolver.class,
                    String.class, String.class, String.class, Long.class);
            return (Uri) addMethod.invoke("addMessage", resolver, address, body, subject, timestamp);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    protected boolean restoreStream(InputStream input, int restoreCode, ProgressCallback callback) {
        // Parse the backup, then restore the messages not already on the device
        SmsXmlParser parser = new SmsXmlParser();
        try {
            if(parser.parse(input)) {
                callback.onItemSkipped(restoreCode, parser.getMessages().size());
                loadExistingIds(parser.getMessages());
                return insertMessages(parser.getMessages(), restoreCode, callback);
            }
        }catch (Exception e){e.printStackTrace();
        }
        return false;
    }

    private void loadExistingIds(ArrayList<EntryDetails> messages) {
        if(messages == null || messages.isEmpty()) return;
        skippedIds.clear();
        // Collect the ids of messages already on the device and the existing count for each type of message
        for(EntryDetails message: messages) {
            try {
                ContentValues values = new ContentValues();
                values.put(Telephony.TextBasedSmsColumns.ADDRESS, message.getSummary());
                values.put(Telephony.BaseMmsColumns.DATE, message.getDateText());
                values.put(Telephony.TextBasedSmsColumns.BODY, message.getLabel());
                values.put(Telephony.TextBasedSmsColumns.TYPE, String.format("%d",message.getPosition()));
                if(message.getPosition() == Telephony.Sms.MESSAGE_TYPE_DRAFT)
                    values.put(Telephony.Sms.THREAD_ID, "0");
                ContentResolver resolver = DortavelApp.appContext.getContentResolver();
                Uri uri = uriForType(message.getPosition());
                if(uri == null) continue;
                if(existingCounts.indexOfKey(message.getPosition()) < 0) {
                    Cursor cursor = resolver.query(uri, null, null, null, null);
                    if(cursor != null) {
                        existingCounts.put(message.getPosition(), cursor.getCount());
                        cursor.close();
                    }
                }
                // If the current message type has existing messages we need to check for duplicates
                if(existingCounts.get(message.getPosition()) > 0
                        && !isNotDuplicate(resolver, values, uri)) {
                    skippedIds.add(message.getCounter());
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        // Sort the list for binary search
        Collections.sort(skippedIds);
    }

    @Override
    public String getName() {
        return "Message";
    }
}
