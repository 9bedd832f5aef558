/*
 * Runs an Android service that keeps one shared XMPP connection, held in
 * ChatConnection.connection, and turns received chat stanzas into stored messages. onStartCommand
 * saves account details from the starting intent into shared preferences, then calls login, which
 * starts a LoginTask on the thread pool; the task builds and connects the connection and attaches
 * an XmppConnectionListener bound to this service. The static loginInProgress flag, raised before
 * each login and cleared in onPostExecute, keeps the no-connection path of onStartCommand from
 * starting a second login while one runs. handleIncomingMessage and sendPendingMessages parse JSON
 * bodies with Gson, map them through toChatMessage and hand lists to SendMessageTask.
 */
package com.solnebex.kapchatsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lib.chat.core.ChatBodyPayload;
import lib.chat.core.ChatConnection;
import lib.chat.core.ChatMessage;
import lib.chat.core.SendMessageTask;
import lib.chat.core.SupportChatMessage;
import lib.chat.core.XmppConnectionListener;
import lib.chat.core.model.QuestionAnswer;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.impl.JidCreate;

import android.support.v4.app.NotificationCompat;

public class KapchatService extends Service {
    /**
     * Static, so every instance and LoginTask share it; it is written from the main thread in
     * onStartCommand, login and onPostExecute. While true, the no-connection path of
     * onStartCommand skips login.
     */
    public static Boolean loginInProgress = false;
    /**
     * Formats as four-digit year, month and day separated by slashes, then 24-hour time to the
     * second.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Reads the stored user name and password, each an empty string when absent, and runs a
     * LoginTask on the thread-pool executor so it does not queue behind other AsyncTasks on the
     * default serial executor.
     */
    public void login() {

        try {
            loginInProgress = true;
            String userName = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "");
            String password = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("password", "");
            LoginTask loginInfo = new LoginTask(userName, password);
            loginInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a batch of stanzas into one list and hands it to a single SendMessageTask; null or
     * empty input does nothing, and isOperator goes to the task unchanged.
     */
    public void sendPendingMessages(ArrayList<Message> stanzas, Boolean isOperator) {
        ArrayList<ChatMessage> messageList;
        if (stanzas != null && stanzas.size() > 0) {
            messageList = new ArrayList<>();
            messageList.clear();
            for (int i = 0; i < stanzas.size(); i++) {
                Message stanza = stanzas.get(i);

                // Only bodies starting with "{" are parsed, so null, empty and plain-text bodies
                // are skipped without reaching Gson.
                if (!(stanza.getBody() == null || stanza.getBody().equalsIgnoreCase("") || !stanza.getBody().startsWith("{"))) {
                    ChatBodyPayload chatBodyPayload = new Gson().fromJson(stanza.getBody(), ChatBodyPayload.class);
                    // Payloads without a supportChatMessage are dropped, so a batch made only of
                    // such stanzas sends nothing and writes no preferences.
                    if (chatBodyPayload != null && chatBodyPayload.supportChatMessage != null) {
                        messageList.add(toChatMessage(stanza, chatBodyPayload.supportChatMessage));
                    }
                }
            }
            if (messageList.size() > 0) {
                new SendMessageTask(getApplicationContext(), null, isOperator).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new ArrayList[]{messageList});
                // Each pass overwrites the same two keys, so after the loop they hold the current
                // time and the stanza id of the last message in the list; with three messages, the
                // third one's id remains.
                for (int k = 0; k < messageList.size(); k++) {
                    SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).edit();
                    editor.putString("lastLogout", "" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                    editor.putString("laststanzaid", messageList.get(k).stanzaId);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Handles one live stanza: logs its body, stores it as a one-item list when the payload holds
     * a supportChatMessage, then flushes any saved question answer. Null or empty bodies are
     * ignored, and any exception from parsing or sending is printed and swallowed.
     */
    public void handleIncomingMessage(Message message, boolean isOperator) {
        if (!(message.getBody() == null || message.getBody().equalsIgnoreCase(""))) {
            try {
                Log.d("kapchatmessage", message.getBody());
                ChatBodyPayload chatBodyPayload = new Gson().fromJson(message.getBody(), ChatBodyPayload.class);
                if (chatBodyPayload != null && chatBodyPayload.supportChatMessage != null) {
                    ArrayList<ChatMessage> messageList = new ArrayList<>();
                    messageList.add(toChatMessage(message, chatBodyPayload.supportChatMessage));
                    new SendMessageTask(getApplicationContext(), null, isOperator).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new ArrayList[]{messageList});
                }
                // Any parsed payload, even one without a supportChatMessage, triggers the
                // stored-answer flush below.
                if (chatBodyPayload != null) {
                    if (!getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("QUESTION_ANSWER_JSON", "").equalsIgnoreCase("")) {
                        SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).edit();
                        if (!getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("QUESTION_ANSWER_JSON", "").equalsIgnoreCase("")) {
                            sendStoredAnswer(getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("QUESTION_ANSWER_JSON", ""));
                        }
                        // Clearing after sendStoredAnswer returns means an answer whose send was
                        // queued is not sent again on the next message.
                        editor.putString("QUESTION_ANSWER_JSON", "");
                        editor.commit();
                        // Tells receivers of NOTIFICATION_RECEIVED that an answer was flushed,
                        // with isTriggerNotification given as the string "no".
                        Bundle bundle = new Bundle();
                        bundle.putString("isTriggerNotification", "no");
                        Intent intent = new Intent("com.solnebex.NOTIFICATION_RECEIVED");
                        intent.putExtras(bundle);
                        sendBroadcast(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // A received support message as the store keeps it: an attachment (link) waits for download ("11").
    public static ChatMessage toChatMessage(Message stanza, SupportChatMessage supportChatMessage) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.stanzaId = stanza.getStanzaId();
        // A stanza without a sender gives empty jid and from; otherwise jid is the bare address
        // without resource, and from is its local part, which concatenation turns into the text
        // "null" when there is none.
        chatMessage.jid = stanza.getFrom() == null ? "" : stanza.getFrom().asBareJid().toString();
        chatMessage.from = stanza.getFrom() == null ? "" : "" + stanza.getFrom().getLocalpartOrNull();
        // Text messages use message and info-only ones fall back to info, so body is null only
        // when both are.
        chatMessage.body = supportChatMessage.message != null ? supportChatMessage.message : supportChatMessage.info;
        chatMessage.info = supportChatMessage.info;
        chatMessage.url = supportChatMessage.link;
        chatMessage.type = supportChatMessage.attachType;
        // mimeType falls back to "0" when no attachType is given, while type keeps the null.
        chatMessage.mimeType = supportChatMessage.attachType == null ? "0" : supportChatMessage.attachType;
        chatMessage.fileName = supportChatMessage.file;
        chatMessage.timestamp = "" + supportChatMessage.attachTimeStamp;
        chatMessage.messageType = "0";
        // An empty link counts as none: link "" gives status "1", any non-empty link gives "11".
        chatMessage.status = supportChatMessage.link == null || supportChatMessage.link.equalsIgnoreCase("") ? "1" : "11";
        return chatMessage;
    }

    /**
     * Builds one outgoing question-answer message from the stored JSON and queues it with
     * isOperator false. Empty input, or JSON that Gson parses to null, sends nothing; malformed
     * JSON makes Gson throw to the caller.
     */
    public void sendStoredAnswer(String questionAnswerJson) {
        if (!questionAnswerJson.equalsIgnoreCase("")) {
            QuestionAnswer qa = new Gson().fromJson(questionAnswerJson, QuestionAnswer.class);
            if (qa != null) {
                ArrayList<ChatMessage> messageList = new ArrayList<>();
                messageList.clear();
                ChatMessage chatMessage = new ChatMessage();
                // body is the four-character text "null", not a null reference.
                chatMessage.body = "null";
                chatMessage.version = qa.version + "";
                chatMessage.question = qa.question;
                chatMessage.messageType = "1";
                chatMessage.attachment = null;
                chatMessage.readStatus = "0";
                chatMessage.deliveredStatus = "0";
                // sentStatus is "1" while the read, delivered, upload and download statuses all
                // start at "0".
                chatMessage.sentStatus = "1";
                chatMessage.uploadStatus = "0";
                chatMessage.downloadStatus = "0";
                // fileBytes holds a single zero byte rather than being null.
                chatMessage.fileBytes = new byte[]{0};
                chatMessage.stanzaId = qa.stanzaId;
                messageList.add(chatMessage);
                new SendMessageTask(getApplicationContext(), null, Boolean.FALSE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        new ArrayList[]{messageList});
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started through onStartCommand.
        return null;
    }

    /**
     * Treats a device as a tablet when its screen size class is large or extra large; a null
     * context, or any exception while reading the configuration, gives false.
     */
    public boolean isTabletSize(Context context) {
        boolean isTabletSize = false;
        try {
            if (context != null && (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                isTabletSize = true;
            }
        } catch (Exception e) {
        }
        return isTabletSize;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 the service is promoted to the foreground with a blank notification, on a
        // channel that must exist first on those versions; below that it stays a plain started
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01");
            notificationBuilder.setContentTitle("");
            notificationBuilder.setContentText("");
            Notification notification = notificationBuilder.build();
            startForeground(1, notification);
        }

        // These static defaults apply to XMPPTCPConnection objects built afterwards, so they must
        // run before LoginTask creates the connection; those connections then use neither stream
        // management nor session resumption.
        XMPPTCPConnection.setUseStreamManagementDefault(false);
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(false);

        // 2 = RingtoneManager.TYPE_NOTIFICATION
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        RingtoneManager.getRingtone(getApplicationContext(), soundUri);
    }

    @Override
    public void onDestroy() {
        Log.d("test", "kapchatservice is destroyed");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = "test";
        // With no connection yet, the intent may carry new account details; once a connection
        // exists, only a "reconnect" extra causes another login.
        if (ChatConnection.connection == null) {
            if (intent != null) {
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString("userName") != null) {
                        Log.d(tag, "username " + intent.getExtras().getString("userName"));
                        // Account details are rewritten only when the incoming user name differs,
                        // ignoring case, from the stored one, so the same user starting again
                        // keeps its saved resource and settings.
                        if (!getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "").equalsIgnoreCase(intent.getExtras().getString("userName"))) {
                            SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).edit();
                            editor.putString("userName", intent.getExtras().getString("userName"));
                            editor.putString("password", intent.getExtras().getString("password"));
                            editor.putString("contactName", intent.getExtras().getString("contactName"));
                            // The support id is stored with a fixed XMPP domain appended.
                            editor.putString("supportId", intent.getExtras().getString("supportId") + "@xmpp.vendor.example");
                            // Switching user empties the saved notification list and draws a new
                            // resource with a six-digit suffix from 100000 to 999999; nextInt
                            // giving 23456 yields 123456, so with the default prefix the resource
                            // is "CMApp-android-mobile-123456".
                            editor.putString("kapchatNotificationList", "");
                            if (isTabletSize(getApplicationContext())) {
                                editor.putString("kapchatresource", getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("resourcePrefix", "CMApp") + "-android-tablet-" + (new Random().nextInt(900000) + 100000));
                            } else {
                                editor.putString("kapchatresource", getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("resourcePrefix", "CMApp") + "-android-mobile-" + (new Random().nextInt(900000) + 100000));
                            }
                            // Concatenating with "" stores a missing extra as the text "null"
                            // rather than leaving the key unset.
                            editor.putString("bucketName", "" + intent.getExtras().getString("bucketName"));
                            editor.putString("uploadSecretKey", "" + intent.getExtras().getString("uploadSecretKey"));
                            editor.putString("uploadAccessKey", "" + intent.getExtras().getString("uploadAccessKey"));
                            editor.commit();
                        }
                    }
                }
            }
            // Logs in only when a user name is stored and no login is running; the flag is raised
            // before login so another start in the meantime skips this branch.
            if (!(getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "").equalsIgnoreCase("") || loginInProgress)) {
                loginInProgress = Boolean.valueOf(true);
                String username = getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "");
                if (username != null && !username.equalsIgnoreCase("")) {
                    Log.d("logout", "username " + username);
                    login();
                }
            }
        } else if (intent != null) {
            // Unlike the branch above, this one ignores loginInProgress; it needs an extra named
            // "reconnect" and a stored user name.
            if (!(intent.getExtras() == null || intent.getExtras().getString("reconnect") == null || getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("userName", "").equalsIgnoreCase(""))) {
                loginInProgress = Boolean.valueOf(true);
                login();
            }
        }
        // 2 = START_NOT_STICKY
        return Service.START_NOT_STICKY;
    }

    /**
     * Builds, configures and connects the shared XMPP connection; doInBackground runs on a worker
     * thread, and onPostExecute runs afterwards on the main thread.
     */
    public class LoginTask extends AsyncTask<Void, Void, Void> {

        public String userName = "";
        public String password = "";

        public LoginTask(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Both credentials must be non-empty; otherwise nothing is built and
                // ChatConnection.connection stays as it was.
                if (this.userName != null && !this.userName.equalsIgnoreCase("")) {
                    if (this.password != null && !this.password.equalsIgnoreCase("")) {
                        Log.d("test", "login" + this.userName);
                        SharedPreferences.Editor editor;
                        // A resource is generated here when none is stored yet, so the
                        // configuration below always receives a non-empty resource.
                        if (KapchatService.this.getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("kapchatresource", "").equalsIgnoreCase("")) {
                            editor = KapchatService.this.getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).edit();
                            if (KapchatService.this.isTabletSize(KapchatService.this.getApplicationContext())) {
                                editor.putString("kapchatresource", KapchatService.this.getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("resourcePrefix", "CMApp") + "-android-tablet-" + (new Random().nextInt(900000) + 100000));
                            } else {
                                editor.putString("kapchatresource", KapchatService.this.getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("resourcePrefix", "CMApp") + "-android-mobile-" + (new Random().nextInt(900000) + 100000));
                            }
                            editor.commit();
                        }
                        DomainBareJid serviceName = JidCreate.domainBareFrom("xmpp.vendor.example");
                        // Requires TLS and connects on port 5222 to a host resolved by name right
                        // here, a blocking DNS lookup that needs this background thread, using the
                        // stored resource.
                        XMPPTCPConnectionConfiguration xmppConfig = XMPPTCPConnectionConfiguration.builder()
                                .setUsernameAndPassword(this.userName, this.password)
                                .setServiceName(serviceName)
                                .setHostAddress(InetAddress.getByName("chat.vendor.example"))
                                .setPort(5222)
                                .setDebuggerEnabled(true)
                                .setResource(KapchatService.this.getSharedPreferences("kapchatpreference", Context.MODE_PRIVATE).getString("kapchatresource", ""))
                                .setXmppDomain(serviceName)
                                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                                .build();
                        ChatConnection.connection = new XMPPTCPConnection(xmppConfig);
                        // A request that gets no reply within 15000 ms, that is 15 seconds, fails.
                        ChatConnection.connection.setPacketReplyTimeout(15000L);
                        // re-register the interceptor so it is listed only once
                        // (Smack's ChatStateManager adds its chat-state interceptors once per connection)
                        ChatStateManager.getInstance(ChatConnection.connection);
                        AbstractXMPPConnection connection = ChatConnection.connection;
                        if (connection != null) {
                            // The listener is added before connect() so it receives the events of
                            // this first connection attempt.
                            connection.addConnectionListener(new XmppConnectionListener(KapchatService.this));
                        }
                        // Blocks this worker thread until the connection is made or fails.
                        ChatConnection.connection.connect();
                    }
                }
            } catch (Exception e) {
                System.out.println("###### crash is here 5 : " + e.getMessage());
                e.printStackTrace();
                // Any failure, from the DNS lookup to connect, clears the shared connection, so
                // the next onStartCommand takes the no-connection branch and tries again.
                ChatConnection.connection = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs after doInBackground whether it succeeded or not, so the flag drops even after
            // a failed attempt.
            KapchatService.loginInProgress = Boolean.valueOf(false);
            if (ChatConnection.connection != null && ChatConnection.connection.isConnected()) {
                ChatConnection.connection.isAuthenticated();
            }
        }
    }

}
