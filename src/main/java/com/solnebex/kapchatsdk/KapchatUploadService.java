/*
 * Retries pending chat attachments and sends each one as a support chat message.
 * loadPendingUploads hands this service as listener to an AttachmentFetcher, and onPendingLoaded
 * takes the list it receives. Messages with status "5" are first marked "6", then each goes to its
 * own UploadTask. In the background the task stores the file in an S3 bucket; then, on the main
 * thread, it sends an XMPP chat message carrying the JSON-wrapped link, saves the stanza id and
 * records the final status. Status updates report through onUpdateNotified, which broadcasts an
 * intent on success.
 */
package com.solnebex.kapchatsdk;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import lib.chat.core.ChatConnection;
import lib.chat.core.ChatMessage;
import lib.chat.core.MessageListener;
import lib.chat.core.SupportChatMessage;
import lib.chat.core.model.AttachmentItem;
import lib.chat.core.task.AttachmentFetcher;
import lib.chat.core.task.UploadStatusUpdater;
import lib.chat.core.listener.ChatListener;
import lib.chat.core.listener.ServiceCallback;
import lib.chat.core.storage.MessageSaver;
import lib.chat.core.storage.UploadStatus;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Acts as its own ChatListener for fetched messages and its own ServiceCallback for status
 * updates; only onPendingLoaded and onUpdateNotified do any work.
 */
public class KapchatUploadService extends Service implements ChatListener, ServiceCallback {

    /**
     * Replaced by each message sent in onPostExecute, so after several sends it holds only the
     * last chat created.
     */
    public Chat chat;
    /**
     * Null until onPendingLoaded sets it to this; every UploadStatusUpdater built here receives
     * it, so its results come back to onUpdateNotified.
     */
    public ServiceCallback callback;
    public final IBinder binder = new LocalBinder();
    /**
     * Cleared and refilled on each onPendingLoaded call; each UploadTask keeps its own separate
     * list.
     */
    public ArrayList<ChatMessage> attachments = new ArrayList<>();

    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Builds a 32-character lowercase hex token from 16 secure random bytes, so two uploads in the
     * same millisecond still get distinct S3 keys.
     */
    private static String randomKeyToken() {
        byte[] bytes = new byte[16];
        KEY_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops a negative byte from sign-extending: byte -1 becomes 255 and
            // prints "ff". %02x pads small values, so 10 prints "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Override
    public void onPendingLoaded(ArrayList<ChatMessage> list) {

        // Set before the updaters below are built so they report back to this service.
        callback = this;
        attachments.clear();
        for (int i = 0; i < list.size(); i++) {
            // Only status "5" rows are retried, and status must be non-null for this test.
            if (list.get(i).status.equalsIgnoreCase("5")) {
                attachments.add(list.get(i));
            }
        }

        // Each pending row gets its own one-item updater that marks it "6" before its upload
        // starts. These run on the thread pool, so they are not ordered against each other or
        // against the uploads.
        for (int i = 0; i < attachments.size(); i++) {

            ArrayList<UploadStatus> sendlist = new ArrayList<>();
            UploadStatus sm = new UploadStatus();
            sm.chatId = attachments.get(i).id;
            sm.link = attachments.get(i).url;
            sm.status = "6";

            sendlist.add(sm);

            UploadStatusUpdater updater = new UploadStatusUpdater(getApplicationContext(), callback, true);
            updater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sendlist);

        }


        callback = this;

        if (attachments.size() != 0) {

            // execute() uses AsyncTask's default serial executor, so uploads run one at a time in
            // list order, while the status writes run in parallel.
            for (int i = 0; i < attachments.size(); i++) {


                // Copies the row fields the task needs: path becomes attachLocation, and url
                // becomes attachLink, which a successful upload replaces.
                AttachmentItem attach = new AttachmentItem();

                attach.body = attachments.get(i).body;
                String info = attachments.get(i).info;
                String attachlocation = attachments.get(i).path;
                attach.attachLocation = attachments.get(i).path;
                String attachmentTitle = attachments.get(i).title;
                String status = attachments.get(i).status;
                attach.attachType = attachments.get(i).type;
                attach.attachLink = attachments.get(i).url;
                String time = attachments.get(i).timestamp;
                attach.jid = attachments.get(i).jid;
                String name = attachments.get(i).fileName;
                attach.id = attachments.get(i).id;
                Log.d("attachment", "executing id  " + attachments.get(i).id);
                new UploadTask().execute(attach);

            }
        }

    }


    @Override
    public void onMessagesSent(Boolean success, ArrayList<String> list) {

    }

    @Override
    public void onMessagesReceived(ArrayList<ChatMessage> list) {
    }

    @Override
    public void onConnectionChanged(Boolean success) {

    }

    @Override
    public void onHistoryLoaded(Boolean success, ArrayList<ChatMessage> list) {

    }

    @Override
    public void onUpdateNotified(Boolean success) {
        Log.d("attachment", "update is notified");
        // Only a successful update triggers the broadcast, so listeners refresh only after a
        // status was really written.
        if (success) {

            Intent broadcastIntent = new Intent("com.solnebex.kapchatupdate");
            sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Entry point that bound clients call. The fetcher runs on the thread pool, so this returns at
     * once.
     */
    public void loadPendingUploads() {
        AttachmentFetcher fetcher = new AttachmentFetcher(getApplicationContext(), this, 0);
        fetcher.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public IBinder onBind(Intent intent) {

        // Every bind returns the same LocalBinder instance.
        return binder;
    }

    /**
     * getService returns the service object itself, which works only for clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        // the chat screen reaches the service through its binder
        public KapchatUploadService getService() {
            return KapchatUploadService.this;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("attachment", "upload service is destroyed");
    }


    // Uploads an attachment to S3, then sends it as a support chat message
    @SuppressLint("StaticFieldLeak")
    public class UploadTask extends AsyncTask<AttachmentItem, Void, String> {
        /**
         * Shadows the service's attachments field. An AsyncTask executes only once, so this list
         * holds the single item passed in.
         */
        public ArrayList<AttachmentItem> attachments = new ArrayList<>();

        @Override
        public String doInBackground(AttachmentItem... argss) {


            // Only the first argument is taken; any others are ignored.
            attachments.add(argss[0]);

            for (int i = 0; i < attachments.size(); i++) {
                Log.d("notify", "message list body  " + attachments.get(i).body);
            }


            for (int i = 0; i < attachments.size(); i++) {


                try {

                    // A null body becomes "attachment"; onPostExecute later sends it as the
                    // message's info text.
                    if (attachments.get(i).body == null)
                        attachments.get(i).body = "attachment";
                    Log.d("notify", "upload started");
                    File file = new File(attachments.get(i).attachLocation);
                    ObjectMetadata metaDataObject = new ObjectMetadata();
                    Log.d("message", "file length is " + file.length());
                    // File.length() is 0 for a missing file. The isFile check below only logs, so
                    // a missing file goes on and fails when the FileInputStream is opened, which
                    // returns "no".
                    metaDataObject.setContentLength(file.length());

                    Calendar calendar = Calendar.getInstance();
                    String time = "" + calendar.getTimeInMillis();
                    // The extension is the text after the last dot: "photo.jpg" gives "jpg", and a
                    // name with no dot, such as "notes", gives the whole name.
                    String[] parts = file.getName().split("\\.");
                    String ext = parts[parts.length - 1];
                    String appname = "kapchatattach";
                    // Builds a key like kapchatattach_1_<millis>_<token>.jpg. The replaceAll has
                    // no effect on this fixed name.
                    String keyName = appname.replaceAll(" ", "_") + "_" + "1" + "_" + time + "_" + randomKeyToken() + "." + ext;

                    if (file.isFile()) {
                        Log.d("message", "ready to upload");
                    } else
                        Log.d("message", "file not found");


                    // The credentials are reread from preferences on every loop pass; a missing
                    // entry yields an empty string.
                    String secretKey = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("uploadSecretKey", "");
                    String accessKey = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("uploadAccessKey", "");
                    AmazonS3Client s3client = new AmazonS3Client(new BasicAWSCredentials("" + accessKey, "" + secretKey));
                    // Uploading and making the object public are two calls. If the ACL call
                    // throws, the object is already stored but the task still returns "no".
                    s3client.putObject(new PutObjectRequest("chat-file-attachments", keyName, new FileInputStream(file), metaDataObject));
                    Log.d("notify", "sending....");
                    s3client.setObjectAcl("chat-file-attachments", keyName, CannedAccessControlList.PublicRead);
                    // The public link is a fixed prefix plus the key, and it overwrites the url
                    // copied from the pending row.
                    attachments.get(i).attachLink = "https://files.example/" + keyName;

                    Log.d("notify", "keyname is " + keyName);
                } catch (Exception e) {

                    e.printStackTrace();
                    Log.d("notify", "exception on uploading");
                    // The first failure ends the task with "no", so onPostExecute treats every
                    // item as failed.
                    return "no";
                }

            }





            return "yes";
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();

            Log.d("message", "prexecute");

        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread with the single result that doInBackground produced for all
            // items.
            super.onPostExecute(result);

            Log.d("gallery", "attachlistsize on post " + attachments.size());

            if (attachments.size() != 0) {


                for (int i = 0; i < attachments.size(); i++) {


                    // A "yes" result sends the chat message. Anything else marks the row "7" in
                    // the else branch.
                    if (result.equalsIgnoreCase("yes")) {

                        try {

                            // Relies on the static ChatConnection.connection. If sending cannot
                            // proceed, the failure lands in the catch below.
                            ChatManager chatManager = ChatManager.getInstanceFor(ChatConnection.connection);

                            // A new Chat is created for every item and kept in the service's chat
                            // field.
                            chat = chatManager.createChat(JidCreate.entityBareFrom(attachments.get(i).jid),
                                    new MessageListener(this));

                            Message messLocal;
                            messLocal = new Message(JidCreate.bareFrom(attachments.get(i).jid), Message.Type.chat);

                            SupportChatMessage intentMessage = new SupportChatMessage();
                            intentMessage.userName = "" + getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "");
                            // A non-numeric leadId preference throws NumberFormatException and
                            // jumps to the catch.
                            int lid = Integer.parseInt(getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("leadId", "0"));
                            // Prefixing "/attachment" makes sure a slash exists:
                            // "/sdcard/a/pic.png" gives "pic.png", and a bare "pic.png" still
                            // gives "pic.png".
                            String filename = "/attachment" + attachments.get(i).attachLocation;
                            String imageName = filename.substring(filename.lastIndexOf("/") + 1);
                            intentMessage.file = "" + imageName;
                            intentMessage.attachTimeStamp = System.currentTimeMillis();


                            String userId = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("contactName", "");
                            String jid = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("supportId", "");
                            String resource = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("kapchatresource", "");

                            intentMessage.attachType = "" + attachments.get(i).attachType;
                            intentMessage.info = "" + attachments.get(i).body;
                            // attachLink is non-null here because the successful upload set it.
                            intentMessage.link = "" + attachments.get(i).attachLink.toString();


                            if (getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("guestsession", "").equalsIgnoreCase("true")) {


                                int taskId = Integer.parseInt(getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("taskId", "0"));
                                String guestId = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("ticketId", "");


                            }

                            final GsonBuilder builder = new GsonBuilder();
                            final Gson gson = builder.create();


                            String jsonNew = gson.toJson(intentMessage);
                            // The JSON envelope is joined by hand around Gson's object output,
                            // placing the message under "supportChatMessage" between the key and
                            // type fields.
                            String finaljson = "{\"key\":\"YOUR_CHAT_KEY\"," + "\"supportChatMessage\":" + jsonNew + ",\"type\":\"SUPPORT\"}";

                            messLocal.setBody("" + finaljson);
                            messLocal.setType(Message.Type.chat);

                            String tempid = messLocal.getStanzaId();
                            // nextInt(900000) yields 0 to 899999; adding 100000 makes a six-digit
                            // suffix from 100000 to 999999.
                            String add = "" + (new Random().nextInt((999999 - 100000) + 1) + 100000);

                            // Appending the suffix changes the stanza id that the send below and
                            // the local save both use.
                            tempid = tempid + add;
                            messLocal.setStanzaId(tempid);
                            Log.d("notify", "sending message " + messLocal.getStanzaId());

                            // Sending comes before the local save and status update, so if the
                            // send throws, neither runs and the catch records the failure instead.
                            chat.sendMessage(messLocal);

                            ArrayList<ChatMessage> sendlist = new ArrayList<>();

                            sendlist.clear();

                            // Links the local row, by id, to the sent stanza id with status "1".
                            // Its timestamp matches the attachTimeStamp sent in the message.
                            ChatMessage message = new ChatMessage();
                            message.id = attachments.get(i).id;
                            message.stanzaId = messLocal.getStanzaId();
                            message.status = "1";
                            message.timestamp = "" + intentMessage.attachTimeStamp;
                            sendlist.add(message);

                            // A null listener means the saver's outcome is not reported back here.
                            MessageSaver task = new MessageSaver(getApplicationContext(), null);
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sendlist);


                            ArrayList<UploadStatus> sendlist1 = new ArrayList<>();
                            UploadStatus sm = new UploadStatus();
                            sm.chatId = attachments.get(i).id;
                            sm.link = attachments.get(i).attachLink;
                            sm.status = "1";
                            sendlist1.add(sm);

                            Log.d("attachment", "updating attachmessage ");
                            Log.d("attachment", "updating sendlist size  " + sendlist1.size());
                            // The status "1" update goes through callback, so a success leads to
                            // the update broadcast.
                            UploadStatusUpdater updater = new UploadStatusUpdater(getApplicationContext(), callback, true);
                            updater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sendlist1);


                            // Stores the current time as text under lastLogout. commit() writes
                            // synchronously on the main thread.
                            SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).edit();
                            String logDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                            editor.putString("lastLogout", "" + logDate);
                            editor.commit();


                        } catch (Exception e) {

                            e.printStackTrace();
                            Log.d("attachment", "exception on updating upload service");

                            ArrayList<UploadStatus> sendlist1 = new ArrayList<>();
                            UploadStatus sm = new UploadStatus();
                            sm.chatId = attachments.get(i).id;
                            sm.link = attachments.get(i).attachLink;

                            // This catch sits inside the "yes" branch, so result is always "yes"
                            // here and the status becomes "10".
                            if (result.equalsIgnoreCase("yes"))
                                sm.status = "10";
                            else
                                sm.status = "7";
                            sendlist1.add(sm);
                            UploadStatusUpdater updater = new UploadStatusUpdater(getApplicationContext(), callback, true);
                            updater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sendlist1);

                            Log.d("test", "exception on sending message");
                        }

                    } else {
                        // A failed upload keeps the url copied from the pending row as the link
                        // and marks the row "7".
                        ArrayList<UploadStatus> sendlist1 = new ArrayList<>();
                        UploadStatus sm = new UploadStatus();
                        sm.chatId = attachments.get(i).id;
                        sm.link = attachments.get(i).attachLink;
                        sm.status = "7";
                        sendlist1.add(sm);
                        UploadStatusUpdater updater = new UploadStatusUpdater(getApplicationContext(), callback, true);
                        updater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sendlist1);
                    }
                }


            }


        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("notify", "upload service is started ");

        // Keeps the default start mode from Service, and the intent itself is not read.
        return super.onStartCommand(intent, flags, startId);

    }
    
}
