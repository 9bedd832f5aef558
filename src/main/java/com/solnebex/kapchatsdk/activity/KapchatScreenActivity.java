/*
 * Runs a one-to-one support chat screen. It shows stored messages in a RecyclerView and builds
 * each outgoing message twice: once as a local ChatMessage row, and once as a chat stanza whose
 * body wraps a Gson-serialised SupportChatMessage. Both are handed to SendMessageTask. The history
 * tasks are given this activity as their ChatListener, and its callbacks merge, sort, replace,
 * prepend or trim the single messages list that ChatAdapter draws. Three broadcast receivers,
 * registered in onCreate and unregistered in onDestroy, relay delivery, download and upload
 * progress, connectivity changes and notification popups. The "kapchatpreference" store carries
 * session state shared with the service, such as "supportId", the "screenPresent" flag and a
 * pending question under "QUESTION_ANSWER_JSON". Camera or picker images are moved or copied into
 * a send folder, checked against a 5,000,000-byte limit and passed to the attachment screen, whose
 * result drives the upload service.
 */
package com.solnebex.kapchatsdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnebex.kapchatsdk.KapchatService;
import com.solnebex.kapchatsdk.KapchatUploadService;
import com.solnebex.kapchatsdk.R;
import com.solnebex.kapchatsdk.customattachments.KapchatAttachmentFolderViewActivity;
import com.solnebex.kapchatsdk.service.Kapchatdownloadservice;
import android.support.design.widget.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import lib.chat.core.ChatAdapter;
import lib.chat.core.ChatBodyPayload;
import lib.chat.core.ChatConnection;
import lib.chat.core.ChatMessage;
import lib.chat.core.ChatUtils;
import lib.chat.core.ClearHistoryTask;
import lib.chat.core.LoadHistoryTask;
import lib.chat.core.RefreshHistoryTask;
import lib.chat.core.SendMessageTask;
import lib.chat.core.SupportChatMessage;
import lib.chat.core.model.AttachmentItem;
import lib.chat.core.listener.ChatListener;
import lib.chat.core.listener.ItemClickListener;
import lib.chat.core.model.ChatClosedExtension;
import lib.chat.core.model.ChatEndExtension;
import lib.chat.core.model.ChatStateExtension;
import lib.chat.core.model.QuestionAnswer;
import lib.chat.core.model.StanzaIdExtension;
import lib.chat.core.storage.UploadStatus;
import lib.chat.core.selection.ActionModeCallback;
import lib.chat.core.touch.RecyclerTouchListener;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.ChatStateListener;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;


/**
 * Implements ChatListener itself and passes this to the adapter and to the history tasks, so every
 * callback below works on the same messages list the adapter is bound to.
 */
public class KapchatScreenActivity extends AppCompatActivity implements ChatListener {

    /**
     * Action bar taken from the toolbar after setSupportActionBar in onCreate; it is null before
     * that call.
     */
    public ActionBar supportDelegate = null;

    public RecyclerView chatList = null;

    public LinearLayoutManager layoutManager = null;

    /**
     * Floating label that shows the time of the first visible row while the list scrolls; the
     * scroll listener fades it out and hides it once scrolling goes idle.
     */
    public TextView timeLabel = null;

    /**
     * Backing list passed by reference to ChatAdapter in onCreate. Callbacks change it in place
     * and then re-set or notify the adapter, so it must never be reassigned. Index 0 is the top
     * row.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();

    public ChatAdapter adapter = null;

    public EditText messageInput = null;

    /**
     * Set to this in onCreate and handed to ClearHistoryTask, so the clear operation reports
     * through this screen's ChatListener methods.
     */
    public ChatListener chatListener = null;

    /**
     * Chat bound to the support JID, recreated on every refreshChat. If it is still null when a
     * send runs, the NullPointerException is caught by the send's catch block and the row is
     * marked status "2".
     */
    public Chat chat = null;

    public ImageView sendButton = null;

    /**
     * Paging gate. It is set to false as soon as a page is requested, which stops repeated loads
     * while the list rests at the top. onHistoryPage sets it back to true when a non-empty page
     * arrives.
     */
    public Boolean hasMoreHistory = true;

    /**
     * Offset of the next history page. It grows by 20 per request from the scroll listener and is
     * reset to 0 whenever the list is rebuilt from the start.
     */
    public int historyOffset = 0;

    public BroadcastReceiver chatUpdateReceiver = null;

    public RelativeLayout popupLayout = null;

    /**
     * Path of the photo file the camera was last told to write. The same value is also written to
     * preferences under "savedimage", and that stored copy is what onActivityResult reads.
     */
    public static String savedImagePath = "";

    /**
     * Only the camera path adds entries here, one per accepted photo; nothing in this class
     * removes them.
     */
    public ArrayList<AttachmentItem> attachments = new ArrayList<AttachmentItem>();

    public KapchatUploadService.LocalBinder uploadService = null;

    public Kapchatdownloadservice.LocalBinder downloadService = null;

    /**
     * Holds the boolean returned by bindService. onDestroy unbinds only when it is true, and the
     * attachment result reuses the service instead of binding again.
     */
    public Boolean uploadBound = false;

    public Boolean downloadBound = false;

    public TextView offlineStatus = null;

    public ConnectivityReceiver connectivityReceiver = null;

    public NotificationReceiver notificationReceiver = null;

    public Toolbar toolbar = null;

    /**
     * Ids of the selected rows, kept in step with each message's selected flag by toggleSelection.
     * Its size decides whether the action mode stays open and what the title shows.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public boolean inSelectionMode = false;

    /**
     * Set true after a batch is appended. It allows exactly one RefreshHistoryTask when the user
     * reaches the top with no more history, and the refresh clears it again.
     */
    public boolean historyLoaded = false;

    public ActionMode actionMode;

    /**
     * Non-cancelable loading dialog. onMessagesAppended dismisses it if it is showing.
     */
    public ProgressDialog progressDialog = null;


    /**
     * Static copy of the storage permissions, used by the snackbar retry for request code 3. The
     * instance array below is used by hasStoragePermission.
     */
    public static String[] storagePermissionNames = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE};

    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE};
    public String[] cameraPermissions = {Manifest.permission.CAMERA};

    public RelativeLayout rootLayout = null;

    /**
     * When false, the next onResume skips the full reload from offset 0, unless the list is empty,
     * and then resets the flag to true. Camera, permission and request-code-14 results clear it so
     * returning to the screen keeps its scroll position.
     */
    public boolean shouldReload = true;

    /**
     * hasTemplate is true when the launching intent carried "templateMessage". refreshChat sends
     * that text once and then clears the flag.
     */
    public boolean hasTemplate = false;

    public String templateMessage = "";

    public TextView popupMessageView = null;

    public TextView clearPopupButton = null;

    public LinearLayout interactionLayout = null;

    /**
     * Timer text inside the question panel; showQuestionPushInteraction clears it each time the
     * panel is rebuilt.
     */
    public TextView questionTimer = null;

    /**
     * Container that showQuestionPushInteraction empties and refills with a TextView for the
     * stored question.
     */
    public LinearLayout answerLayout = null;

    // Toggles the selection of the message at the given position and updates the action mode
    public static void toggleSelection(KapchatScreenActivity activity, int position) {

        ArrayList<ChatMessage> list = activity.messages;

        boolean selectionActive = false;

        // An empty list skips the toggle but still recomputes selection mode from selectedIds, so
        // stale ids can keep the action mode alive.
        if (list != null && list.size() > 0) {

            if (activity.messages.get(position).selected) {

                activity.messages.get(position).selected = false;

                // Scans from the end and removes only the first id that matches, ignoring case, so
                // one deselect drops one entry even if an id was added twice.
                for (int i = activity.selectedIds.size() - 1; i >= 0; i--) {

                    if (activity.selectedIds.get(i).equalsIgnoreCase(activity.messages.get(position).id)) {

                        activity.selectedIds.remove(i);

                        break;
                    }
                }

            } else {

                activity.messages.get(position).selected = true;

                activity.selectedIds.add(activity.messages.get(position).id);
            }

            // A full notify is used because the selected flag changes how the row is drawn.
            activity.adapter.notifyDataSetChanged();
        }

        if (activity.selectedIds.size() > 0) {

            selectionActive = true;
        }

        activity.inSelectionMode = selectionActive;

        // Action mode starts only when there is at least one selection and none is open yet, and
        // only once the toolbar exists. ActionModeCallback receives the activity to act on the
        // selection.
        if (selectionActive && activity.actionMode == null) {

            if (activity.toolbar != null) {

                ActionModeCallback callback = new ActionModeCallback(activity);

                activity.actionMode = activity.getDelegate().startSupportActionMode(callback);
            }

        } else if (!selectionActive) {

            // Finishing the action mode when the last row is deselected ends the contextual bar.
            if (activity.actionMode != null) {

                activity.actionMode.finish();
            }
        }

        // The title is refreshed after every toggle. For example, three selected ids give "3
        // selected".
        if (activity.actionMode != null) {

            activity.actionMode.setTitle(activity.selectedIds.size() + " selected");
        }
    }

    @Override
    public void onBackPressed() {
        InputMethodManager imm;
        ScreenExitHandler.handleExit();
        // Hides the soft keyboard when the input has focus. getCurrentFocus can be null, and any
        // exception here is swallowed so leaving the screen always proceeds.
        try {
            if (messageInput.hasFocus()) {
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        } catch (Exception e) {
        }

        // Reports RESULT_OK with an empty intent to the caller before finishing.
        setResult(RESULT_OK, new Intent());
        System.out.println("#### value is RESULT_OK new : " + RESULT_OK);
        finish();

    }

    /**
     * Order matters here. The layout and toolbar come first so the action bar exists. Preference
     * flags and receivers follow, then a service start if needed, then view lookups, the adapter
     * and the listeners that depend on those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kapchatscreenactivity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.supportDelegate = this.getSupportActionBar();
        supportDelegate.setElevation(0);
        supportDelegate.setDisplayHomeAsUpEnabled(true);
        supportDelegate.setDisplayShowHomeEnabled(true);
        supportDelegate.setHomeButtonEnabled(true);

        chatListener = this;

        // "screenPresent" = "yes" is what ConnectivityReceiver checks before reconnecting. The
        // pending notification list is emptied, and "popupPresent" starts at "no" until
        // NotificationReceiver shows a popup.
        SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("screenPresent", "yes");
        editor.putString("kapchatNotificationList", "");
        editor.putString("popupPresent", "no");
        editor.commit();

        // Opening the screen resets the unread counter kept in a separate preference file.
        SharedPreferences refreshPreference = getSharedPreferences("kapchatnewRef", Activity.MODE_PRIVATE);
        SharedPreferences.Editor refEditor = refreshPreference.edit();
        refEditor.putInt("unreadCount", 0);
        refEditor.commit();


        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Chat updates and notification events arrive on custom actions through
        // registerAppReceiver, while connectivity uses the system CONNECTIVITY_ACTION broadcast
        // with plain registerReceiver.
        IntentFilter intentfilter = new IntentFilter("com.solnebex.kapchatupdate");

        chatUpdateReceiver = new ChatUpdateReceiver();

        registerAppReceiver(chatUpdateReceiver, intentfilter);

        connectivityReceiver = new ConnectivityReceiver();

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        notificationReceiver = new NotificationReceiver();

        registerAppReceiver(notificationReceiver, new IntentFilter("com.solnebex.NOTIFICATION_RECEIVED"));


        try {

            // Starts the chat service only when there is no connection or it is disconnected, and
            // no login is already running. On Android O and later it is started as a foreground
            // service.
            if ((ChatConnection.connection == null || (ChatConnection.connection != null && !ChatConnection.connection.isConnected())) && !KapchatService.loginInProgress) {

                Intent intent = new Intent(KapchatScreenActivity.this, KapchatService.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    getApplicationContext().startForegroundService(intent);

                } else {

                    getApplicationContext().startService(intent);
                }
            }
        } catch (Exception ex) {

        }

        timeLabel = findViewById(R.id.timelayout);

        messageInput = findViewById(R.id.typemessage);

        sendButton = findViewById(R.id.sendbutton);

        offlineStatus = findViewById(R.id.kapchatonlinestatus);

        rootLayout = findViewById(R.id.primaryView);

        popupLayout = findViewById(R.id.popupNotification);

        popupMessageView = findViewById(R.id.popupMessage);

        clearPopupButton = findViewById(R.id.clearpopup);

        popupLayout.setVisibility(View.GONE);

        interactionLayout = findViewById(R.id.interaction_layout);

        TextView notificationTimer = findViewById(R.id.notification_timer);

        questionTimer = findViewById(R.id.timer_question);

        answerLayout = findViewById(R.id.answer_layout);

        interactionLayout.setVisibility(View.GONE);

        chatList = findViewById(R.id.chatListView);

        // Stacking from the end keeps the newest messages, at the end of the list, visible at the
        // bottom when the screen opens.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        layoutManager.setStackFromEnd(true);

        chatList.setLayoutManager(layoutManager);

        adapter = new ChatAdapter(KapchatScreenActivity.this, messages, this);

        chatList.setAdapter(adapter);

        // Scroll handling does two jobs: it shows the time of the top visible row, and it loads
        // older history when the first row is reached.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is the idle scroll state
                if (newState == 0) {

                    // On idle, a visible time label plays the fade animation and becomes GONE when
                    // the animation ends.
                    if (timeLabel.getVisibility() == View.VISIBLE) {

                        Animation fadeAnimation = AnimationUtils.loadAnimation(KapchatScreenActivity.this, R.anim.kapchatanimatetop);

                        timeLabel.startAnimation(fadeAnimation);

                        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                timeLabel.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Position 0 means the oldest loaded row is on screen, which triggers paging. Any
                // later position updates the time label instead.
                int pos = layoutManager.findFirstVisibleItemPosition();

                if (pos == 0) {

                    // Clearing the flag first makes repeated scroll events at the top fire only
                    // one request. For example, three pages requested in turn use offsets 20, 40
                    // and 60.
                    if (hasMoreHistory) {

                        hasMoreHistory = false;

                        historyOffset += 20;

                        loadHistory();

                    } else {

                        // With no more history, one RefreshHistoryTask runs per appended batch
                        // because historyLoaded is cleared before it starts.
                        if (historyLoaded) {

                            historyLoaded = false;

                            new RefreshHistoryTask(KapchatScreenActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        }
                    }

                    timeLabel.setVisibility(View.GONE);

                } else if (pos > 0) {

                    try {

                        timeLabel.setVisibility(View.VISIBLE);

                        // Row timestamps are epoch milliseconds stored as strings. A row that
                        // fails to parse only logs, and the label shows its previous text.
                        Long time = Long.parseLong(messages.get(pos).timestamp);

                        String displayTime = ChatUtils.formatTime(time);

                        timeLabel.setText(displayTime);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        chatList.addOnItemTouchListener(new RecyclerTouchListener(this, chatList, new ItemClickListener() {
        }));

        // Send flow: check the session, build the local row, wrap the text in the JSON envelope,
        // send it over the chat if authenticated, then always hand the row to SendMessageTask.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty "supportId" means no support conversation was set up, so nothing can be
                // addressed and only a toast is shown.
                if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

                    Toast.makeText(KapchatScreenActivity.this, "Chat Initialise Failed", Toast.LENGTH_SHORT).show();

                } else {

                    // Input that is only whitespace is ignored and left in the box.
                    if (!messageInput.getText().toString().trim().equalsIgnoreCase("")) {

                        final ArrayList<ChatMessage> messageList = new ArrayList<>();

                        messageList.clear();

                        ChatMessage message = new ChatMessage();

                        message.timestamp = "" + System.currentTimeMillis();

                        message.from = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "") + "xmpp.chatserver.example";

                        message.jid = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                        // Html.fromHtml turns the text into plain text, so markup-like input such
                        // as "<b>hi</b>" is stored as "hi", before trimming.
                        message.body = Html.fromHtml(messageInput.getText().toString()).toString().trim();

                        // Typed messages use messageType "2"; the end-chat message built in
                        // onOptionsItemSelected uses "3".
                        message.messageType = "2";

                        message.attachment = "0";

                        message.transferProgress = "0";

                        message.downloadStatus = "0";

                        message.downloadProgress = "0";

                        message.thumbnail = new byte[]{0};

                        // The initial status is "1" only when the connection is authenticated. It
                        // is lowered to "2" below if the send is skipped or throws.
                        if (ChatConnection.connection != null && ChatConnection.connection.isAuthenticated()) {

                            message.status = "1";

                        } else {

                            message.status = "2";
                        }

                        try {


                            Message chatMessage = new Message();

                            SupportChatMessage supportChat = new SupportChatMessage();

                            supportChat.userName = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "");

                            // Parsing "leadId" throws for a non-numeric stored value, which lands
                            // in the catch and marks the row status "2".
                            int leadId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("leadId", "0"));
                            supportChat.message = "" + Html.fromHtml(messageInput.getText().toString()).toString().trim();
                            supportChat.attachTimeStamp = System.currentTimeMillis();

                            String contactName = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("contactName", "");

                            String supportMessageId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                            String resource = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("kapchatresource", "");

                            int taskId = 0;

                            String ticketId = "";

                            if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("guestsession", "").equalsIgnoreCase("true")) {

                                // In guest sessions a stored taskId must be numeric; a missing one
                                // reads as 0. An empty or other non-numeric "taskId" throws, and
                                // the message is kept with status "2".
                                taskId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("taskId", "0"));

                                ticketId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("ticketId", "");

                            }

                            Gson gson = new Gson();

                            String supportPayload = gson.toJson(supportChat);

                            // The outgoing body is a JSON envelope with a key, the serialised
                            // SupportChatMessage and type "SUPPORT". processIncomingMessages reads
                            // the same supportChatMessage field from incoming bodies.
                            String bodyText = "{\"key\":\"YOUR_API_KEY\",\"supportChatMessage\":" + supportPayload + ",\"type\":\"SUPPORT\"}";

                            Log.d("test", "" + supportPayload);

                            chatMessage.setBody("" + bodyText);

                            chatMessage.setType(Message.Type.chat);

                            // Appends a six-digit random suffix to the generated stanza id:
                            // nextInt(900000) gives 0 to 899999, and adding 100000 gives 100000 to
                            // 999999.
                            String id = chatMessage.getStanzaId() + (new Random().nextInt(900000) + 100000);

                            chatMessage.setStanzaId(id);

                            // The same id also travels in a StanzaIdExtension, and the local row
                            // stores it, so later status updates can be matched to this message.
                            StanzaIdExtension stanzaIdExtension = new StanzaIdExtension();

                            stanzaIdExtension.stanzaId = id;

                            chatMessage.addExtension(stanzaIdExtension);

                            message.stanzaId = chatMessage.getStanzaId();

                            // The stanza is sent only when the connection is connected and
                            // authenticated; otherwise the row is kept locally with status "2".
                            if (ChatConnection.connection != null && ChatConnection.connection.isConnected() && ChatConnection.connection.isAuthenticated()) {

                                chat.sendMessage(chatMessage);
                                // Each successful send records the current local time under
                                // "lastLogout" in "yyyy/MM/dd HH:mm:ss" form.
                                SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", MODE_PRIVATE).edit();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String date = dateFormat.format(new Date());
                                editor.putString("lastLogout", date + "");
                                editor.commit();

                            } else {

                                message.status = "2";

                            }

                        } catch (Exception ex) {

                            message.status = "2";

                            ex.printStackTrace();

                            Log.d("kapchat", "exception on sending message");

                        }

                        messageList.add(message);

                        // The row is queued whether the send succeeded or not. The false flag and
                        // null listener differ from the incoming path in processIncomingMessages.
                        new SendMessageTask(KapchatScreenActivity.this, null, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, messageList);

                        messageInput.setText("");
                    }
                }
            }
        });

        // The offline banner reflects the network state at creation; ConnectivityReceiver and
        // onResume update it later.
        if (isNetworkAvailable(getApplicationContext())) {

            offlineStatus.setVisibility(View.GONE);

        } else {

            offlineStatus.setVisibility(View.VISIBLE);

        }

        // A "templateMessage" extra is only stored here; refreshChat sends it once the chat is set
        // up.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("templateMessage") != null) {

            hasTemplate = true;

            templateMessage = getIntent().getExtras().getString("templateMessage");
        }

        // Dismissing the popup only hides it; "popupPresent" stays as NotificationReceiver last
        // set it.
        clearPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupLayout.setVisibility(View.GONE);

            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reaching 2000 characters creates a snackbar warning for the length limit.
                if (charSequence.length() >= 2000) {

                    Snackbar snack = Snackbar.make(chatList, "You have reached maximum of 2000 character", Snackbar.LENGTH_SHORT);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * On Android 13 and later receivers are registered as not exported. Earlier versions instead
     * require senders to hold the package's ".permission.KAPCHAT_INTERNAL" permission.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        } else {

            registerReceiver(receiver, filter, getPackageName() + ".permission.KAPCHAT_INTERNAL", null);
        }
    }

    /**
     * Reconnects only while "screenPresent" is "yes". onStop sets it to "no", so network changes
     * after the screen stops are ignored here.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);

            String visible = preferences.getString("screenPresent", "");

            boolean isPresent = (visible != null && visible.equalsIgnoreCase("yes"));

            if (isPresent) {

                reconnectChatService(context);
            }
        }
    }

    /**
     * Handles four cases in order: a popup text, a request to show the stored question, a request
     * to hide it, and anything else, which hides the popup.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A popup needs "isShowNotification" = "yes" and a non-empty "msg". "popupPresent" is
            // then set to "yes" before the text is shown.
            if (intent != null && intent.getExtras() != null && intent.getExtras().getString("isShowNotification") != null && intent.getExtras().getString("isShowNotification").equalsIgnoreCase("yes")) {

                if (intent.getExtras() != null && intent.getExtras().getString("msg") != null && !intent.getExtras().getString("msg").equalsIgnoreCase("")) {

                    String message = "" + intent.getExtras().getString("msg");

                    SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString("popupPresent", "yes");

                    editor.commit();

                    popupLayout.setVisibility(View.VISIBLE);

                    popupMessageView.setText(message);
                }

            } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("isTriggerNotification") != null && intent.getExtras().getString("isTriggerNotification").equalsIgnoreCase("yes")) {

                // Rebuilds the question panel from "QUESTION_ANSWER_JSON"; nothing appears if that
                // value is empty.
                showQuestionPushInteraction();

            } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("isTriggerNotification") != null && intent.getExtras().getString("isTriggerNotification").equalsIgnoreCase("no")) {

                // The operator answered the stored question (KapchatService sent it and cleared it).
                interactionLayout.setVisibility(View.GONE);

            } else {

                popupLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Chooses one branch by extra: "chatlistener" rebuilds the chat, "updateStatus",
     * "downloadStatus" and "uploadStatus" merge fields into matching rows, and any other broadcast
     * reloads history from the start.
     */
    public class ChatUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getExtras() != null && intent.getExtras().getString("chatlistener") != null && intent.getExtras().getString("chatlistener").equalsIgnoreCase("yes")) {

                refreshChat();

            } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("updateStatus") != null && intent.getExtras().getString("updateStatus").equalsIgnoreCase("yes")) {

                // Rows are matched by id, ignoring case, against every loaded row. Each update is
                // compared with the whole list, so the cost is updates times rows, and ids that
                // are not loaded are ignored.
                ArrayList<ChatMessage> messages = (ArrayList<ChatMessage>) intent.getSerializableExtra("updateList");

                if (messages != null && messages.size() > 0) {

                    if (KapchatScreenActivity.this.messages != null && KapchatScreenActivity.this.messages.size() > 0) {

                        for (int i = 0; i < messages.size(); i++) {

                            for (int j = 0; j < KapchatScreenActivity.this.messages.size(); j++) {

                                if (messages.get(i).id.equalsIgnoreCase(KapchatScreenActivity.this.messages.get(j).id)) {

                                    KapchatScreenActivity.this.messages.get(j).status = messages.get(i).status;
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

            } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("downloadStatus") != null && intent.getExtras().getString("downloadStatus").equalsIgnoreCase("yes")) {

                // Download updates copy status, transfer and download progress and the thumbnail
                // onto each matching row before one notify.
                ArrayList<ChatMessage> messages = (ArrayList<ChatMessage>) intent.getSerializableExtra("downloadList");

                if (messages != null && messages.size() > 0) {

                    if (KapchatScreenActivity.this.messages != null && KapchatScreenActivity.this.messages.size() > 0) {

                        for (int i = 0; i < messages.size(); i++) {

                            for (int j = 0; j < KapchatScreenActivity.this.messages.size(); j++) {

                                if (messages.get(i).id.equalsIgnoreCase(KapchatScreenActivity.this.messages.get(j).id)) {

                                    KapchatScreenActivity.this.messages.get(j).status = messages.get(i).status;
                                    KapchatScreenActivity.this.messages.get(j).status = messages.get(i).status;
                                    KapchatScreenActivity.this.messages.get(j).transferProgress = messages.get(i).transferProgress;
                                    KapchatScreenActivity.this.messages.get(j).downloadStatus = messages.get(i).downloadStatus;
                                    KapchatScreenActivity.this.messages.get(j).downloadProgress = messages.get(i).downloadProgress;
                                    KapchatScreenActivity.this.messages.get(j).thumbnail = messages.get(i).thumbnail;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("uploadStatus") != null && intent.getExtras().getString("uploadStatus").equalsIgnoreCase("yes")) {

                // Upload entries are matched through chatId, and the row's transferProgress and
                // status come from the upload's progress and status.
                ArrayList<UploadStatus> uploads = (ArrayList<UploadStatus>) intent.getSerializableExtra("uploadList");

                if (uploads != null && uploads.size() > 0) {

                    if (KapchatScreenActivity.this.messages != null && KapchatScreenActivity.this.messages.size() > 0) {

                        for (int i = 0; i < uploads.size(); i++) {

                            for (int j = 0; j < KapchatScreenActivity.this.messages.size(); j++) {

                                if (uploads.get(i).chatId.equalsIgnoreCase(KapchatScreenActivity.this.messages.get(j).id)) {

                                    KapchatScreenActivity.this.messages.get(j).transferProgress = uploads.get(i).progress;
                                    KapchatScreenActivity.this.messages.get(j).status = uploads.get(i).status;
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

            } else {

                // The reload is skipped while rows are selected, so the list under the open action
                // mode is not rebuilt; the paging state is reset only when the reload happens.
                if (!inSelectionMode) {

                    historyOffset = 0;

                    hasMoreHistory = true;

                    loadHistoryFrom(0);
                }
            }
        }
    }

    /**
     * Starts LoadHistoryTask at the given offset, on the thread pool so it can run alongside the
     * other history tasks.
     */
    public void loadHistoryFrom(int offset) {

        new LoadHistoryTask(this, this, offset).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Recreates the chat for the current "supportId" whenever connected, then sends any pending
     * template. An invalid JID makes JidCreate throw, which is only logged.
     */
    public void refreshChat() {

        if (ChatConnection.connection != null && ChatConnection.connection.isConnected()) {

            ChatManager chatManager = ChatManager.getInstanceFor(ChatConnection.connection);

            try {

                EntityBareJid jid = JidCreate.entityBareFrom(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));

                chat = chatManager.createChat(jid, new ChatStateListener() {
                    @Override
                    public void stateChanged(Chat chat, ChatState chatState, Message message) {

                    }

                    @Override
                    public void processMessage(final Chat chat, final Message message) {

                        try {
                            KapchatScreenActivity.this.chat.sendMessage(message);
                        } catch (Exception ex) {
                            System.out.println("######### crzsh here2 : " + ex.getMessage());
                            Log.d("connection", "exception on send outmessage");
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The template is consumed only after its row is built. With no "supportId" or an empty
        // template, hasTemplate stays true and the next refreshChat tries again.
        if (hasTemplate) {

            String messageText = templateMessage;

            if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

                Toast.makeText(KapchatScreenActivity.this, "Chat Initialise Failed", Toast.LENGTH_SHORT).show();

            } else {

                if (!messageText.equalsIgnoreCase("")) {

                    final ArrayList<ChatMessage> messageList = new ArrayList<>();

                    messageList.clear();

                    ChatMessage message = new ChatMessage();

                    message.timestamp = "" + new Date().getTime();

                    message.from = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "") + "xmpp.chatserver.example";

                    message.jid = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                    message.body = messageText;

                    message.messageType = "2";

                    message.attachment = "0";

                    message.transferProgress = "0";

                    message.downloadStatus = "0";

                    message.downloadProgress = "0";

                    message.thumbnail = new byte[]{0};

                    if (ChatConnection.connection != null && ChatConnection.connection.isAuthenticated()) {

                        message.status = "1";

                    } else {

                        message.status = "2";
                    }

                    try {

                        Message chatMessage = new Message();

                        SupportChatMessage supportChat = new SupportChatMessage();

                        supportChat.userName = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "");

                        int leadId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("leadId", "0"));
                        supportChat.message = "" + messageText;
                        supportChat.attachTimeStamp = System.currentTimeMillis();

                        String contactName = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("contactName", "");

                        String supportMessageId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                        String resource = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("kapchatresource", "");

                        int taskId = 0;

                        String ticketId = "";

                        if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("guestsession", "").equalsIgnoreCase("true")) {

                            taskId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("taskId", "0"));

                            ticketId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("ticketId", "");

                        }

                        Gson gson = new Gson();

                        String supportPayload = gson.toJson(supportChat);

                        String bodyText = "{\"key\":\"YOUR_API_KEY\",\"supportChatMessage\":" + supportPayload + ",\"type\":\"SUPPORT\"}";

                        chatMessage.setBody("" + bodyText);

                        chatMessage.setType(Message.Type.chat);

                        // Unlike the send button and end-chat paths, this stanza keeps its
                        // generated id with no random suffix and no StanzaIdExtension.
                        message.stanzaId = chatMessage.getStanzaId();

                        if (ChatConnection.connection != null && ChatConnection.connection.isConnected() && ChatConnection.connection.isAuthenticated()) {

                            chat.sendMessage(chatMessage);
                            SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", MODE_PRIVATE).edit();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String date = dateFormat.format(new Date());
                            editor.putString("lastLogout", date + "");
                            editor.commit();

                        } else {

                            message.status = "2";

                        }

                    } catch (Exception ex) {

                        message.status = "2";

                        ex.printStackTrace();

                        Log.d("kapchat", "exception on sending message");

                    }

                    messageList.add(message);

                    new SendMessageTask(KapchatScreenActivity.this, null, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, messageList);

                    // The input is cleared even though the template never went through it.
                    messageInput.setText("");

                    hasTemplate = false;
                }
            }
        }
    }

    @Override
    public void onMessagesAppended(Boolean shouldupdate, ArrayList<ChatMessage> chatMessages) {

        messages.addAll(chatMessages);

        Collections.sort(messages, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {

                ChatMessage message1 = (ChatMessage) o1;

                ChatMessage message2 = (ChatMessage) o2;

                int result = 0;

                // A timestamp that does not parse makes the pair compare as equal (0), so such
                // rows are not moved relative to the row they were compared with.
                try {
                    Long sendDate1 = Long.parseLong(message1.timestamp);
                    Long sendDate2 = Long.parseLong(message2.timestamp);
                    if (sendDate1 < sendDate2) {
                        result = -1;
                    } else if (sendDate1 > sendDate2) {
                        result = 1;
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();

                    Log.d("testcomp", "exception on comparison " + message1.timestamp + " o2 senddate " + message2.timestamp);

                }

                return result;
            }
        });
        // Setting the same adapter again forces a full rebind after the sort, instead of a notify.
        chatList.setAdapter(adapter);
        chatList.scrollToPosition(messages.size() - 1);

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }

        // Marks that a batch is in place, which allows one RefreshHistoryTask from the scroll
        // listener.
        historyLoaded = true;
    }

    @Override
    public void onClearRequested(Boolean shouldupdate) {

        // On a confirmed clear, paging is turned off and the offset reset, so scrolling to the top
        // of the empty list does not request old pages.
        if (shouldupdate) {

            historyOffset = 0;

            hasMoreHistory = false;

            messages.clear();

            chatList.setAdapter(adapter);

        }
    }

    @Override
    public void onMessagesRemoved(Boolean shouldupdate, ArrayList<String> msgids) {

        if (shouldupdate) {

            int scrollpos = 0;

            if (messages != null && messages.size() > 0) {

                for (int i = messages.size() - 1; i >= 0; i--) {

                    for (int j = 0; j < msgids.size(); j++) {

                        if (messages.get(i).id.equalsIgnoreCase(msgids.get(j))) {

                            messages.remove(i);

                            // Because the walk goes downward, scrollpos ends as the lowest removed
                            // index. For example, removing rows at 5 and 2 leaves 2 and scrolls to
                            // 1.
                            scrollpos = i;

                            break;
                        }
                    }
                }

                chatList.setAdapter(adapter);

                if (scrollpos <= messages.size()) {

                    chatList.scrollToPosition(scrollpos - 1);

                } else {

                    chatList.scrollToPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void onMessagesReplaced(ArrayList<ChatMessage> messages) {

        if (messages != null && messages.size() > 0) {

            this.messages.clear();

            historyOffset = 0;

            hasMoreHistory = true;

            this.messages.addAll(messages);

            Collections.reverse(this.messages);

            chatList.setAdapter(adapter);

            chatList.scrollToPosition(this.messages.size() - 1);

        }
    }

    @Override
    public void onHistoryPage(ArrayList<ChatMessage> messages) {

        if (messages != null && messages.size() > 0) {

            hasMoreHistory = true;

            this.messages.addAll(0, messages);

            chatList.setAdapter(adapter);

            chatList.scrollToPosition(messages.size());

        } else {

            // An empty page means history is exhausted. Paging stops, and one RefreshHistoryTask
            // runs with historyLoaded cleared first.
            Log.d("update", "pagination list is set as false");

            hasMoreHistory = false;

            historyLoaded = false;

            new RefreshHistoryTask(KapchatScreenActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads the page at historyOffset, which the scroll listener has already advanced by 20.
     */
    public void loadHistory() {

        new LoadHistoryTask(this, this, historyOffset).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    // Parses incoming message stanzas whose bodies carry a JSON payload
    public void processIncomingMessages(ArrayList list) {

        if (list != null && list.size() > 0) {

            ArrayList received = new ArrayList<>();

            received.clear();

            for (int i = 0; i < list.size(); i++) {

                Message message = (Message) list.get(i);

                // Only bodies that start with "{" are parsed. Others, such as plain text, are
                // skipped, and so are payloads without a supportChatMessage.
                if (message.getBody() != null && !message.getBody().equalsIgnoreCase("") && message.getBody().startsWith("{")) {

                    // There is no try here, so a body that starts with "{" but is not valid JSON
                    // makes Gson throw out of this method.
                    ChatBodyPayload payload = new Gson().fromJson(message.getBody(), ChatBodyPayload.class);

                    if (payload != null && payload.supportChatMessage != null) {
                        received.add(KapchatService.toChatMessage(message, payload.supportChatMessage));
                    }
                }
            }

            if (received.size() > 0) {

                // Converted rows go to SendMessageTask with this activity as listener and the true
                // flag, and only when at least one body was usable.
                new SendMessageTask(getApplicationContext(), this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, received);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.kapchatmenu, menu);

        return true;
    }

    /**
     * Unregisters the three receivers and unbinds any bound services. They share one try block, so
     * an exception from an earlier call skips the later ones.
     */
    @Override
    public void onDestroy() {

        try {

            unregisterReceiver(chatUpdateReceiver);

            unregisterReceiver(connectivityReceiver);

            unregisterReceiver(notificationReceiver);

            if (uploadBound) {

                getApplicationContext().unbindService(uploadServiceConnection);
            }

            if (downloadBound) {

                getApplicationContext().unbindService(downloadServiceConnection);
            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            // In a guest session, leaving asks for confirmation and then ends the session through
            // ChatUtils before finishing. Otherwise up behaves like back.
            if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("guestsession", "").equalsIgnoreCase("true")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("Are you sure to close this session ?");

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface kapchatdialog, int i) {

                        ChatUtils.endSession(KapchatScreenActivity.this);

                        finish();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.create().show();

            } else {

                onBackPressed();
            }

        } else if (id == R.id.clearchat) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Are you sure to clear the chat history ?");

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface kapchatdialog, int i) {

                    kapchatdialog.dismiss();

                    SharedPreferences preferences = KapchatScreenActivity.this.getSharedPreferences("kapchatpreference", KapchatScreenActivity.this.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    // "firstIndex" is set to "-1" before ClearHistoryTask starts, and chatListener
                    // receives the result.
                    editor.putString("firstIndex", "-1");
                    editor.commit();
                    new ClearHistoryTask(KapchatScreenActivity.this, chatListener, "KapchatScreenActivity").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.dismiss();

                }
            });

            builder.create().show();

        } else if (id == R.id.kapchat_camera) {


            requestCameraCapture();

        } else if (id == R.id.kapchat_gallery) {

            openGalleryPicker();


        } else if (id == R.id.endchat) {

            // End chat follows the send button flow but uses messageType "3". The local row reads
            // "you have terminated the chat session.", while the outgoing text names the stored
            // contact and asks the operator to close the session.
            if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

                Toast.makeText(KapchatScreenActivity.this, "Chat Initialise Failed", Toast.LENGTH_SHORT).show();

            } else {

                final ArrayList<ChatMessage> messageList = new ArrayList<>();

                messageList.clear();

                ChatMessage message = new ChatMessage();

                message.timestamp = "" + new Date().getTime();

                message.from = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "") + "xmpp.chatserver.example";

                message.jid = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                message.body = "you have terminated the chat session.";

                message.messageType = "3";

                message.attachment = "0";

                message.transferProgress = "0";

                message.downloadStatus = "0";

                message.downloadProgress = "0";

                message.thumbnail = new byte[]{0};

                if (ChatConnection.connection != null && ChatConnection.connection.isAuthenticated()) {

                    message.status = "1";

                } else {

                    message.status = "2";
                }

                try {


                    Message chatMessage = new Message();

                    SupportChatMessage supportChat = new SupportChatMessage();

                    supportChat.userName = "" + getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("userName", "");

                    int leadId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("leadId", "0"));
                    supportChat.message = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("contactName", "") + "  has terminated the chat session. Please do the needful and close the chat session.";
                    supportChat.attachTimeStamp = System.currentTimeMillis();

                    String contactName = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("contactName", "");

                    String supportMessageId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "");

                    String resource = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("kapchatresource", "");

                    int taskId = 0;

                    String ticketId = "";

                    if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("guestsession", "").equalsIgnoreCase("true")) {

                        taskId = Integer.parseInt(getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("taskId", "0"));

                        ticketId = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("ticketId", "");

                    }

                    Gson gson = new Gson();

                    String supportPayload = gson.toJson(supportChat);

                    String bodyText = "{\"key\":\"YOUR_API_KEY\",\"supportChatMessage\":" + supportPayload + ",\"type\":\"SUPPORT\"}";

                    chatMessage.setBody("" + bodyText);

                    chatMessage.setType(Message.Type.chat);

                    String stanzaId = chatMessage.getStanzaId() + (new Random().nextInt(900000) + 100000);

                    chatMessage.setStanzaId(stanzaId);

                    StanzaIdExtension stanzaIdExtension = new StanzaIdExtension();

                    stanzaIdExtension.stanzaId = stanzaId;

                    chatMessage.addExtension(stanzaIdExtension);

                    message.stanzaId = chatMessage.getStanzaId();

                    // The closed, end and state extensions are added on top of the
                    // StanzaIdExtension, so this stanza carries four extensions in all.
                    chatMessage.addExtension(new ChatClosedExtension());

                    chatMessage.addExtension(new ChatEndExtension());

                    chatMessage.addExtension(new ChatStateExtension());

                    if (ChatConnection.connection != null && ChatConnection.connection.isConnected() && ChatConnection.connection.isAuthenticated()) {

                        chat.sendMessage(chatMessage);
                        SharedPreferences.Editor editor = getSharedPreferences("kapchatpreference", MODE_PRIVATE).edit();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String date = dateFormat.format(new Date());
                        editor.putString("lastLogout", date + "");
                        editor.commit();

                    } else {

                        message.status = "2";

                    }

                } catch (Exception ex) {

                    message.status = "2";

                    ex.printStackTrace();

                    Log.d("kapchat", "exception on sending message");

                }

                messageList.add(message);

                new SendMessageTask(KapchatScreenActivity.this, null, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, messageList);

            }

        }
        return true;
    }

    public ServiceConnection uploadServiceConnection = new ServiceConnection() {
        // When the upload service binds, it immediately loads pending uploads. This is how a new
        // attachment starts uploading after the first bind.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {


            Log.d("notify", "service is binded");

            uploadService = (KapchatUploadService.LocalBinder) iBinder;

            if (uploadService != null) {

                uploadService.getService().loadPendingUploads();

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {


            Log.d("notify", "service is disconnected");

        }
    };

    public ServiceConnection downloadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {


            Log.d("notify", "service is binded");

            // Once bound, the download service is asked to start downloading for the current
            // pageIndex.
            downloadService = (Kapchatdownloadservice.LocalBinder) iBinder;

            if (downloadService != null) {

                downloadService.getService().startDownloadFor(pageIndex);

            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {


            Log.d("notify", "service is disconnected");

        }
    };


    /**
     * Camera flow: a missing session stops with a toast. Camera permission is requested with code
     * 1 and storage with code 1 as well, so onRequestPermissionsResult case 1 resumes the flow
     * once both are granted.
     */
    public void requestCameraCapture() {

        if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

            Toast.makeText(KapchatScreenActivity.this, "Chat Initialise Failed", Toast.LENGTH_SHORT).show();

        } else {

            boolean permission = false;

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(KapchatScreenActivity.this, cameraPermissions, 1);

            } else {

                permission = true;

            }

            if (permission) {

                if (hasStoragePermission(KapchatScreenActivity.this, 1)) {

                    launchCamera();

                }
            }
        }
    }

    /**
     * Creates the capture folder on external storage and a file name with the current
     * milliseconds, then opens the camera with request code 10 pointed at that file.
     */
    public void launchCamera() {

        File externalDataDir = new File(Environment.getExternalStorageDirectory(), "Kaphatcapture");

        // mkdirs runs unless a plain file already has that name; on an existing folder it just
        // returns false.
        if (!externalDataDir.isFile()) {

            externalDataDir.mkdirs();
        }

        long timeStamp = Calendar.getInstance().getTimeInMillis();
        File file = new File(externalDataDir, "kapchatimage_2_" + timeStamp + ".jpg");
        Uri outputFileUri = Uri.parse("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputFileUri = FileProvider.getUriForFile(KapchatScreenActivity.this, this.getApplicationContext().getPackageName() + ".provider", file);
        } else {
            outputFileUri = Uri.fromFile(file);
        }

        // For a FileProvider URI, getPath returns the provider path rather than a file system
        // path, which onActivityResult converts back before use.
        savedImagePath = outputFileUri.getPath();

        SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("savedimage", savedImagePath);

        editor.commit();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, 10);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == RESULT_OK) {

            String filepath = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // On N and later, the stored provider path has its "/external_files" segment
                // replaced by the external storage root to get a real file path.
                filepath = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("savedimage", "").replace("/external_files", Environment.getExternalStorageDirectory().toString());

            } else {

                filepath = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("savedimage", "");

            }

            File file = new File(filepath);
            Log.d("test", "file name " + filepath);
            // A missing or zero-byte file means the camera saved nothing, and a toast is shown.
            if (file.exists() && file.length() > 0) {
                File externalDataDir = new File(Environment.getExternalStorageDirectory(), "Kaphatsend");
                if (!externalDataDir.isFile()) {
                    externalDataDir.mkdirs();
                }
                File folderPath = externalDataDir;
                long time = Calendar.getInstance().getTimeInMillis();
                File destination = new File(folderPath, "kapchatsend_3_" + time + ".jpg");
                Boolean isMoved = false;
                // The photo is moved by rename into the send folder. If the rename fails, the
                // original path is kept and used.
                isMoved = new File(filepath).renameTo(destination);
                if (isMoved) {
                    filepath = destination.getAbsolutePath();
                }

                File destinationfile = new File(filepath);

                // The limit is strictly under 5,000,000 bytes: 4,999,999 passes and 5,000,000 is
                // rejected.
                if (destinationfile.exists() && destinationfile.length() < 5000000) {

                    AttachmentItem item = new AttachmentItem();

                    item.attachLocation = filepath;

                    attachments.add(item);

                    Log.d("message", "picture path is " + filepath);

                    Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uri", filepath);
                    bundle.putString("tojid", getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));
                    bundle.putString("from", "camera");
                    bundle.putString("type","chat");
                    intent.putExtras(bundle);
                    // The attachment screen receives the path, target JID, source and type, and
                    // reports back with request code 13.
                    startActivityForResult(intent, 13);

                } else {
                    Toast.makeText(KapchatScreenActivity.this, "File Size Should be less than 5MB", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(KapchatScreenActivity.this, "Image not available try another !! ", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 11 && data != null) {

            Uri uri = data.getData();

            String filepath = "";

            if (uri != null && uri.getPath() != null && !uri.getPath().equalsIgnoreCase("")) {

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            filepath = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                } else {

                    filepath = uri.getPath().replace("file://", "");
                }

                if (filepath != null && !filepath.equalsIgnoreCase("")) {

                    File file = new File(filepath);
                    File externalDataDir = new File(Environment.getExternalStorageDirectory(), "Kaphatsend");
                    if (!externalDataDir.isFile()) {
                        externalDataDir.mkdirs();
                    }
                    File folderPath = externalDataDir;
                    long time = Calendar.getInstance().getTimeInMillis();
                    File destination = new File(folderPath, "kapchatsend_3_" + time + ".jpg");
                    Boolean isMoved = false;
                    try {
                        // Copying rather than moving leaves the chosen original in place; the copy
                        // gets a timestamped name in the send folder.
                        isMoved = KapchatAttachmentActivity.copyFile(file, destination);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // When the copy fails, the original path is passed on without the size check.
                    if (isMoved) {

                        if (destination.exists() && destination.length() < 5000000) {
                            Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("uri", destination.getAbsolutePath());
                            bundle.putString("tojid", getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));
                            bundle.putString("from", "gallery");
                            bundle.putString("type","chat");
                            intent.putExtras(bundle);
                            KapchatScreenActivity.this.startActivityForResult(intent, 13);

                        } else {
                            Toast.makeText(KapchatScreenActivity.this, "File Size Should be less than 5MB", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uri", file.getAbsolutePath());
                        bundle.putString("tojid", getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));
                        bundle.putString("from", "gallery");
                        bundle.putString("type","chat");
                        intent.putExtras(bundle);
                        KapchatScreenActivity.this.startActivityForResult(intent, 13);

                    }

                } else {

                    showSnackbar("The photo is currently not available in the device.");
                }
            }

        } else if (requestCode == 13 && resultCode == RESULT_OK) {

            // A "result" extra is only handled for "Permission Failed", which shows a
            // non-cancelable dialog whose Ok reopens the picker. Other result values do nothing.
            if (data != null && data.getExtras() != null && data.getExtras().getString("result") != null) {

                if (data.getExtras().getString("result").equalsIgnoreCase("Permission Failed")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(KapchatScreenActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("" + getResources().getString(R.string.app_name) + " need permission to attach images , Please enable permission and then try attaching attachments");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface kapchatdialog, int i) {

                            openGalleryPicker();

                        }
                    });
                    builder.create().show();


                }

            } else {


                // With no result extra, pending uploads start: directly on an already-bound
                // service, or through onServiceConnected after a new bind.
                if (uploadService != null && uploadBound) {

                    try {

                        uploadService.getService().loadPendingUploads();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {

                    Intent intent = new Intent(KapchatScreenActivity.this, KapchatUploadService.class);

                    uploadBound = getApplicationContext().bindService(intent, uploadServiceConnection, BIND_AUTO_CREATE);

                }
            }

        } else if (requestCode == 14) {

            // Returning with request code 14 keeps the current list on the following onResume.
            shouldReload = false;

        } else if (requestCode == 15) {

            if (data != null && data.getExtras() != null && data.getExtras().getString("selectedImage") != null) {

                // The "" + prefix turns a missing extra into the text "null", so the emptiness
                // check below never sees null.
                String imagePath = "" + data.getExtras().getString("selectedImage");

                if (imagePath != null && !imagePath.equalsIgnoreCase("")) {

                    File file = new File(imagePath);
                    File externalDataDir = new File(Environment.getExternalStorageDirectory(), "Kaphatsend");
                    if (!externalDataDir.isFile()) {
                        externalDataDir.mkdirs();
                    }
                    File folderPath = externalDataDir;
                    long time = Calendar.getInstance().getTimeInMillis();
                    File destination = new File(folderPath, "kapchatsend_3_" + time + ".jpg");
                    Boolean isMoved = false;
                    try {
                        isMoved = KapchatAttachmentActivity.copyFile(file, destination);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (isMoved) {

                        if (destination.exists() && destination.length() < 5000000) {
                            Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("uri", destination.getAbsolutePath());
                            bundle.putString("tojid", getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));
                            bundle.putString("from", "gallery");
                            bundle.putString("type","chat");
                            intent.putExtras(bundle);
                            KapchatScreenActivity.this.startActivityForResult(intent, 13);

                        } else {
                            Toast.makeText(KapchatScreenActivity.this, "File Size Should be less than 5MB", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uri", file.getAbsolutePath());
                        bundle.putString("tojid", getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", ""));
                        bundle.putString("from", "gallery");
                        bundle.putString("type","chat");
                        intent.putExtras(bundle);
                        KapchatScreenActivity.this.startActivityForResult(intent, 13);

                    }

                } else {

                    showSnackbar("Not able to access the selected file. please try with some other");
                }


            }
        }

    }

    /**
     * Uses the legacy active NetworkInfo; no active network counts as offline.
     */
    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());
    }

    public void reconnectChatService(Context context) {

        if (isNetworkAvailable(context)) {

            offlineStatus.setVisibility(View.GONE);

            if (!context.getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

                Bundle bundle = new Bundle();

                bundle.putString("reconnect", "yes");

                Intent intent = new Intent(context, KapchatService.class);

                intent.putExtras(bundle);

                if(ChatConnection.connection==null){

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        getApplicationContext().startForegroundService(intent);

                    } else {
                        getApplicationContext().startService(intent);
                    }
                }
            }

        } else {

            offlineStatus.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds an indefinite snackbar on the root layout whose Ok action dismisses it.
     */
    public void showSnackbar(String message) {

        final Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                snackbar.dismiss();

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission dialog pauses and resumes the screen, so clearing shouldReload keeps the
        // next onResume from reloading history from offset 0.
        shouldReload = false;
        boolean showRationale = false;
        switch (requestCode) {

            case 1:

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Camera permission alone is not enough. The storage check may issue a second
                    // request with the same code, and this case runs again when that request
                    // returns.
                    if (hasStoragePermission(KapchatScreenActivity.this, 1)) {

                        launchCamera();

                    }

                } else {

                    // If the system would still show a rationale, the snackbar offers Ok to retry
                    // the request. Otherwise it offers Settings, which opens this app's details
                    // page where the permission can be enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (!shouldShowRequestPermissionRationale(permissions[0])) {

                            showRationale = false;

                        } else {

                            showRationale = true;
                        }
                    }

                    if (showRationale) {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to start camera", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                requestCameraCapture();
                            }
                        });

                        snackbar.show();

                    } else {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to start camera", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent appintent = new Intent();
                                appintent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", KapchatScreenActivity.this.getPackageName(), null);
                                appintent.setData(uri);
                                KapchatScreenActivity.this.startActivity(appintent);

                            }
                        });

                        snackbar.show();
                    }
                }

                break;
            case 2:

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // After the storage grant, the folder view opens directly, and its choice
                    // returns with request code 15.
                    Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentFolderViewActivity.class);
                    startActivityForResult(intent, 15);

                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (!shouldShowRequestPermissionRationale(permissions[0])) {

                            showRationale = false;

                        } else {

                            showRationale = true;
                        }
                    }

                    if (showRationale) {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to attach images", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                openGalleryPicker();

                            }
                        });

                        snackbar.show();

                    } else {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to attach images", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent appintent = new Intent();
                                appintent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", KapchatScreenActivity.this.getPackageName(), null);
                                appintent.setData(uri);
                                KapchatScreenActivity.this.startActivity(appintent);

                            }
                        });

                        snackbar.show();
                    }
                }

                break;
            case 3:

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A storage grant for downloads does not start a download by itself; the user
                    // is asked to press download again.
                    Toast.makeText(KapchatScreenActivity.this, "Please click download button now, to download attachments", Toast.LENGTH_SHORT).show();

                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (!shouldShowRequestPermissionRationale(permissions[0])) {

                            showRationale = false;

                        } else {

                            showRationale = true;
                        }
                    }

                    if (showRationale) {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to save downloaded image", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The retry re-requests the static storage list with code 3, so
                                // its result comes back to this same case.
                                ActivityCompat.requestPermissions(KapchatScreenActivity.this, storagePermissionNames, 3);

                            }
                        });

                        snackbar.show();

                    } else {

                        final Snackbar snackbar = Snackbar.make(rootLayout, "" + getResources().getString(R.string.app_name) + " need permission to save downloaded image", Snackbar.LENGTH_SHORT);

                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

                        snackbar.setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent appintent = new Intent();
                                appintent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", KapchatScreenActivity.this.getPackageName(), null);
                                appintent.setData(uri);
                                KapchatScreenActivity.this.startActivity(appintent);

                            }
                        });

                        snackbar.show();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the in-app folder view only with an active session and storage permission; otherwise
     * the permission result (code 2) continues the flow.
     */
    public void openGalleryPicker() {

        if (getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("supportId", "").equalsIgnoreCase("")) {

            Toast.makeText(KapchatScreenActivity.this, "Chat Initialise Failed", Toast.LENGTH_SHORT).show();

        } else {

            if (hasStoragePermission(KapchatScreenActivity.this, 2)) {

                Intent intent = new Intent(KapchatScreenActivity.this, KapchatAttachmentFolderViewActivity.class);

                startActivityForResult(intent, 15);
            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but the whole storage list is requested. calledfrom
     * becomes the request code, so the result reaches the matching case of
     * onRequestPermissionsResult.
     */
    public boolean hasStoragePermission(Activity mActivity, int calledfrom) {

        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(mActivity, storagePermissions, calledfrom);

            return false;

        } else {

            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("screenPresent", "yes");
        editor.putString("kapchatNotificationList", "");
        editor.commit();

        SharedPreferences refreshPreference = KapchatScreenActivity.this.getSharedPreferences("kapchatnewRef", Activity.MODE_PRIVATE);
        SharedPreferences.Editor refEditor = refreshPreference.edit();
        refEditor.putInt("unreadCount", 0);
        refEditor.commit();


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // With a pending template, history is not reloaded and only refreshChat runs, which sends
        // the template. Otherwise the list reloads unless shouldReload was cleared and rows are
        // present.
        if (!hasTemplate) {

            if (shouldReload) {

                loadHistoryFrom(0);

            } else {

                // Skipping a reload is a one-time effect. The flag goes back to true so the
                // following resume reloads normally, and an empty list still reloads now.
                shouldReload = true;

                if (messages != null && messages.size() < 1) {

                    loadHistoryFrom(0);
                }
            }

            refreshChat();

        } else {

            refreshChat();

        }

        // A visible offline banner on resume triggers a reconnect check, which hides the banner if
        // the network is back.
        if (offlineStatus.getVisibility() == View.VISIBLE) {

            reconnectChatService(KapchatScreenActivity.this);

        }

        String qaJson = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("QUESTION_ANSWER_JSON", "");

        // An empty "QUESTION_ANSWER_JSON" means no question is pending, so the panel is hidden and
        // the method returns.
        if (qaJson.equalsIgnoreCase("")) {

            interactionLayout.setVisibility(View.GONE);

            return;
        }

        QuestionAnswer questionAnswer = new Gson().fromJson(qaJson, QuestionAnswer.class);

        new StringBuilder().append("time 1: ");

        System.currentTimeMillis();

        // requireNonNull throws if the stored text parses to null, so the panel is only built from
        // a parsed question.
        Objects.requireNonNull(questionAnswer);

        // A stored question shows its panel until the operator's answer clears it.
        showQuestionPushInteraction();
    }

    /**
     * Page value passed to the download service when it binds; it stays "0" unless something else
     * changes it.
     */
    public String pageIndex = "0";

    @Override
    public void onStop() {

        SharedPreferences preferences = getSharedPreferences("kapchatpreference", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("screenPresent", "no");

        editor.commit();

        super.onStop();

    }

    /**
     * Rebuilds the question panel from the stored JSON on every call. The timer text is cleared,
     * the old views are removed and one TextView with the question is added before the panel is
     * made visible.
     */
    public final void showQuestionPushInteraction() {

        String qaJson = getSharedPreferences("kapchatpreference", MODE_PRIVATE).getString("QUESTION_ANSWER_JSON", "");

        if (qaJson.equalsIgnoreCase("")) {

            return;
        }

        QuestionAnswer questionAnswer = new Gson().fromJson(qaJson, QuestionAnswer.class);

        Objects.requireNonNull(questionAnswer);

        questionTimer.setText(null);

        answerLayout.removeAllViews();

        System.currentTimeMillis();

        TextView question = new TextView(this);
        question.setText(questionAnswer.question);
        answerLayout.addView(question);
        interactionLayout.setVisibility(View.VISIBLE);
    }


}
