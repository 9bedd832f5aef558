/*
 * Downloads the attachment of the newest matching pending message from one sender and reports the
 * result back to the chat core. startDownloadFor stores the sender and runs an AttachmentFetcher
 * with this service as its listener, and the fetcher's results arrive in onPendingLoaded. That
 * method picks the last message from that sender and starts a DownloadTask, which calls
 * downloadFile in the background and then builds a ChatMessage. On success the message gets a
 * local path and thumbnail and goes to MessageSender; on failure a status "9" message goes to
 * NotificationSender. senderId is state shared between the start call and the callback, and
 * clients reach the instance through LocalBinder.
 */
package com.solnebex.kapchatsdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import lib.chat.core.task.AttachmentFetcher;
import lib.chat.core.task.DownloadRequest;
import lib.chat.core.task.MessageSender;
import lib.chat.core.task.NotificationSender;
import lib.chat.core.dialogs.LoadingDialog;
import lib.chat.core.listener.ChatListener;
import lib.chat.core.listener.ServiceCallback;
import lib.chat.core.ChatMessage;

/**
 * Kapchatdownloadservice is a service that downloads the attachment of the latest message from a given sender
 * into local storage and stores the result with a thumbnail for images.
 */

public class Kapchatdownloadservice extends  Service  implements ChatListener, ServiceCallback {

    /**
     * One binder instance is returned to every client from onBind, and its getService hands back
     * this service.
     */
    public final IBinder binder = new LocalBinder();


    // Declaration
    public String senderId;
    /**
     * Rebuilt on each non-empty onPendingLoaded call, in the order the messages were delivered, so
     * the last entry is always the one downloaded.
     */
    public ArrayList<ChatMessage> senderMessages = new ArrayList<>();
    public ChatListener listener = null;

    @Override
    public IBinder onBind( Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AttachmentFetcher reports back through this listener, which leads to onPendingLoaded.
        listener = this;
    }

    /**
     * Filters in two passes: first keeps messages whose status equals "11" (ignoring case), then
     * keeps those whose sender equals senderId. For example, 5 unread messages with 3 at status
     * "11", 2 of them from the sender, leave 2 in senderMessages, and only the second is
     * downloaded. An empty input list leaves senderMessages as it was.
     */
    @Override
    public void onPendingLoaded(ArrayList<ChatMessage> unReadMessages) {
        ArrayList<ChatMessage> unReadMediaMessages = new ArrayList<>();
        if (unReadMessages.size() != 0) {
            unReadMediaMessages.clear();
            senderMessages.clear();
            for (int i = 0; i < unReadMessages.size(); i++) {
                if (unReadMessages.get(i).status.equalsIgnoreCase("11")) {
                    unReadMediaMessages.add(unReadMessages.get(i));
                }
            }

            for (int i = 0; i < unReadMediaMessages.size(); i++) {
                if(unReadMediaMessages.get(i).from.equalsIgnoreCase(senderId)) {
                    senderMessages.add(unReadMediaMessages.get(i));
                }
            }
            // Uses the last message of the sender
            if(senderMessages.size()!=0 && !senderMessages.get(senderMessages.size() - 1).mimeType.equalsIgnoreCase("0")) {
                DownloadRequest request = new DownloadRequest();
                // The timestamp keeps names distinct across downloads, e.g. sender "u1" at millis
                // 1234 gives "u1_1234".
                String filePrefix = String.valueOf(Calendar.getInstance().getTimeInMillis());
                request.fileName = senderMessages.get(senderMessages.size() - 1).from + "_" + filePrefix;
                request.url = senderMessages.get(senderMessages.size() - 1).url;
                // Takes the text after the first slash of the mime type, so "image/png" gives
                // "png"; a value without a slash throws ArrayIndexOutOfBoundsException here,
                // before any task starts.
                request.extension = senderMessages.get(senderMessages.size() - 1).mimeType.split("/")[1];
                request.senderId = senderMessages.get(senderMessages.size() - 1).from;
                request.sourceUrl = senderMessages.get(senderMessages.size() - 1).url;
                // doInBackground passes this same object through on success, so onPostExecute
                // reads this preset flag.
                request.success=true;
                // Runs on the shared thread pool, so several downloads may run at once.
                new DownloadTask(this.getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
             }

        }
    }

    @Override
    public void onMessagesReceived(ArrayList<ChatMessage> messages) {

    }

    @Override
    public void onHistoryLoaded(Boolean hasUnreadMessages, ArrayList<ChatMessage> unReadMessages) {

    }

    @Override
    public void onConnectionChanged(Boolean connected) {

    }

    @Override
    public void onMessagesSent(Boolean status, ArrayList<String> chats) {

      }

    @Override
    public void onUpdateNotified(Boolean state) {
        // Broadcasts the update action so any registered receiver can react; the state argument is
        // not used.
        Intent intent = new Intent();
        intent.setAction("com.solnebex.kapchatupdate");
        sendBroadcast(intent);
    }

    // Stores the senderId and fetches the messages
    public void startDownloadFor(String from) {
        // senderId must be set before the fetch, because onPendingLoaded filters by it. A
        // second call replaces the sender for any results not yet delivered.
        senderId = from;
        // The fetch is asynchronous; its result comes back through listener into onPendingLoaded.
        new AttachmentFetcher(getApplicationContext(), listener, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * DownloadTask is a class which is  extends AsyncTask class
     */
    public class DownloadTask extends AsyncTask<DownloadRequest, String, DownloadRequest> {

        // Declaration
        public LoadingDialog progressDialog;
        public Context context;

        public DownloadTask(Context applicationContext) {
            context = applicationContext;
        }

        /**
         * Only the first request is used. A false return or any exception produces a fresh request
         * with success false that keeps the sender, file name and both URLs, so the result is
         * never null.
         */
        @Override
        public DownloadRequest doInBackground(DownloadRequest... downloadRequests) {
            DownloadRequest message = null;
            // Log for downloadfile details
            Log.d("message", "download url " + downloadRequests[0].url + " file name " + downloadRequests[0].fileName + " extension " + downloadRequests[0].extension);
            try {
                // Check downloadFile metod is true or not
                if (!downloadFile(Kapchatdownloadservice.this, downloadRequests[0].url, downloadRequests[0].fileName, downloadRequests[0].extension)) {
                    message = new DownloadRequest();
                    message.senderId  = downloadRequests[0].senderId;
                    message.extension = downloadRequests[0].senderId;
                    message.fileName =  downloadRequests[0].fileName;
                    message.url = downloadRequests[0].url;
                    message.sourceUrl = downloadRequests[0].sourceUrl;
                    message.success = false;
                    Log.d("attachment","exception on download file");
                } else {
                    message = downloadRequests[0];
                 }
            } catch (Exception e) {
                e.printStackTrace();
                 message = new DownloadRequest();
                message.senderId =downloadRequests[0].senderId;
                message.extension = downloadRequests[0].senderId;
                message.fileName =  downloadRequests[0].fileName;
                message.url = downloadRequests[0].url;
                message.sourceUrl = downloadRequests[0].sourceUrl;
                message.success = false;
                Log.d("attachment","exception on download file");
             }

            return message;

        }

        @Override
        public void onPostExecute(DownloadRequest message) {
            // Runs on the main thread after doInBackground returns.
            super.onPostExecute(message);
            Log.d("download", "image is downloaded successfully");
            // progressDialog is created in onPreExecute, so it is set by the time this runs.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(message!=null && message.success) {
                ArrayList<ChatMessage> list = new ArrayList<>();
                ChatMessage newMessage = new ChatMessage();
                newMessage.from = message.senderId;
                newMessage.downloaded = "Yes";
                // Stored relative to external storage; it matches the path downloadFile writes to,
                // so the File on the next line points at the downloaded file.
                newMessage.localPath =  "/KapchatImages/kapchatimage_" + message.fileName + "." + message.extension;
                 File checkAttachmentFile = new File(Environment.getExternalStorageDirectory() + "/KapchatImages/kapchatimage_" + message.fileName + "." + message.extension);
                try {

                    // The type comes only from the file extension; an unknown extension gives
                    // null, and the resulting exception is caught below, marking the message as
                    // not downloaded.
                    String Mimetype = getMimeType("/KapchatImages/kapchatimage_" + message.fileName + "." + message.extension);
                    if (Mimetype.split("/")[0].equalsIgnoreCase("image") && checkAttachmentFile.exists()) {
                        final int THUMBNAIL_SIZE = 500;
                        final int REQUIRED_SIZE = 8;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 8 decodes one eighth of the width and height, e.g.
                        // 4000x3000 becomes 500x375, which extractThumbnail then scales and
                        // centre-crops to 500x500.
                        options.inSampleSize = REQUIRED_SIZE;
                        Bitmap bitmap = BitmapFactory.decodeFile(checkAttachmentFile.getPath(), options);
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG quality 20 keeps the stored thumbnail bytes small.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                        newMessage.thumbnail = stream.toByteArray();
                    } else {
                        // Non-image files, or images whose file is missing, get a one-byte
                        // thumbnail instead.
                        newMessage.thumbnail = new byte[]{0x0};
                    }


                } catch (OutOfMemoryError error) {
                    newMessage.downloaded = "0";
                    newMessage.localPath = "0";

                    error.printStackTrace();
                } catch (Exception e) {
                    newMessage.downloaded = "0";
                    newMessage.localPath = "0";

                    e.printStackTrace();
                }
                newMessage.status = "1";
                newMessage.url = message.url;
                list.add(newMessage);

                new MessageSender(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{list});
            }  else {

                // Failure path: only the sender, status "9" and the original source URL are passed
                // on.
                ArrayList<ChatMessage> list = new ArrayList<>();
                ChatMessage newMessage = new ChatMessage();
                newMessage.from = message.senderId;
                newMessage.status = "9";
                newMessage.url = message.sourceUrl;
                list.add(newMessage);
                new NotificationSender(context, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{list});

            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // create dialog
            progressDialog = new LoadingDialog(context);
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.d("notify", "progress download value " + values);

        }


    }

     public class LocalBinder extends Binder {
        // the chat screen reaches the service through its binder
        public Kapchatdownloadservice getService() {
            return Kapchatdownloadservice.this;
        }
    }

    /**
     * This method downloads a file from given url into the KapchatImages folder.
     *
     * @param kapchatdownloadservice a instance of Kapchatdownloadservice class
     * @param requiredUrl            represents the url of the file to be downloaded.
     * @param filename               represents the file name for the file.
     * @param extension              represents the extension of the file.
     * @return Returns true if the file was downloaded, false otherwise
     * @throws IOException          represents the exception occurs when opening the connection.
     */

    public static boolean downloadFile(Kapchatdownloadservice kapchatdownloadservice, String requiredUrl, String filename, String extension) throws IOException {

        // Encodes the path after "/ios-files-kapture/" in requiredUrl
        if (requiredUrl.contains("/ios-files-kapture/")) {
            // Only the text after the marker is encoded; URLEncoder also encodes slashes and
            // spaces, e.g. "a b/c.png" becomes "a+b%2Fc.png". The one-argument encode uses the
            // platform default charset.
            String[] urlSplit = requiredUrl.split("/ios-files-kapture/");
            // If the marker ends the URL, split drops the trailing empty string, length is 1 and
            // the URL stays unchanged.
            if (urlSplit.length > 1) {
                String path = urlSplit[1];
                String encodedPath = URLEncoder.encode(path);
                requiredUrl = urlSplit[0] + "/ios-files-kapture/" + encodedPath;
            }
        }
        URL url = new URL(requiredUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // An IOException from connecting is thrown to the caller instead of being caught here;
        // doInBackground turns it into a failed request.
        urlConnection.connect();
        try {
            // Returns -1 when the server sends no length.
            int lengthOfFile = urlConnection.getContentLength();
            // download the file
            InputStream inputStream = new BufferedInputStream(url.openStream(),
                    8192);

            File imageFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "/KapchatImages");

            Log.d("message", "folder absolutepath " + imageFolder.getAbsolutePath());
            if (!imageFolder.exists()) {
                imageFolder.mkdir();
                // getDir creates a separate private app directory; the download itself is written
                // only to the external folder.
                kapchatdownloadservice.getApplicationContext().getDir("KapchatImages", Context.MODE_PRIVATE).mkdir();

            }

            File outputFile = new File(
                    Environment.getExternalStorageDirectory().getPath() + "/KapchatImages/kapchatimage_" + filename + "." + extension);
            // Resolving both paths canonically rejects names that would land outside the folder,
            // e.g. a file name of "../x" resolves to the storage root and returns false.
            if (!outputFile.getCanonicalPath().startsWith(imageFolder.getCanonicalPath() + File.separator)) {
                inputStream.close();
                return false;
            }
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(outputFile);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // logging the progress
                    Log.d("message", "downloaded " + (int) ((total * 100) / lengthOfFile));
                    outputStream.write(data, 0, count);

                }
                outputStream.flush();
            } finally {
                // closing streams
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }

            // Reached only after both streams are closed; any exception inside the try is logged
            // and falls through to return false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return false;
    }

    /**
     * This method gets mime type of the given url.
     *
     * @param url represents the url of the file that is needed .
     * @return Returns type of mime
     */

    public static String getMimeType(String url) {
        Log.d("mimetype", "url " + url);
        String type;
        // Spaces are replaced first so that a path containing spaces still yields its extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", "%20"));
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }
        return type;
    }
}
