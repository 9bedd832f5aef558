package in.solralio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import chat.server.FileServer;

import com.google.gson.Gson;
import com.solnebex.kapchatsdk.KapchatService;
import com.solnebex.kapchatsdk.KapchatUploadService;
import com.solnebex.kapchatsdk.R;
import com.solnebex.kapchatsdk.activity.KapchatAttachmentActivity;
import com.solnebex.kapchatsdk.activity.KapchatRegistrationActivity;
import com.solnebex.kapchatsdk.activity.KapchatScreenActivity;
import com.solnebex.kapchatsdk.service.Kapchatdownloadservice;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.chat.core.ChatBodyPayload;
import lib.chat.core.ChatConnection;
import lib.chat.core.ChatMessage;
import lib.chat.core.MessageStore;
import lib.chat.core.SupportChatMessage;

import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The chat SDK (registration, chat screen, attachments, services) against the local XMPP server (prosody, stubs/chat/prosody.sh) and the file stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS serves the file stand-in in this JVM
public class KapchatServiceTest {
    private static boolean startedProsody;
    private static FileServer files;

    @BeforeClass
    public static void servers() throws Exception {
        try (Socket s = new Socket("127.0.0.1", 5222)) {
            // already running (.ci/run, the start command)
        } catch (Exception notRunning) {
            assertEquals(0, new ProcessBuilder("bash", "stubs/chat/prosody.sh", "start").inheritIO().start().waitFor());
            startedProsody = true;
        }
        files = FileServer.start();
    }

    @AfterClass
    public static void stopServers() throws Exception {
        files.stop();
        if (startedProsody) {
            new ProcessBuilder("bash", "stubs/chat/prosody.sh", "stop").inheritIO().start().waitFor();
        }
    }

    private XMPPTCPConnection support;

    @Before
    public void emptyStore() {
        MessageStore.get(RuntimeEnvironment.getApplication()).clear();
    }

    @After
    public void offline() {
        if (support != null) {
            support.disconnect();
        }
        if (ChatConnection.connection != null) {
            ChatConnection.connection.disconnect();
        }
    }

    @Test
    public void attachmentFromOperatorIsDownloaded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        support = customerAndSupportOnline(app, new LinkedBlockingQueue<>());
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf"); // as on a phone
        files.objects.put("guide.pdf", "how to reset".getBytes());
        send(support, "{\"attachType\":\"application/pdf\",\"link\":\"https://files.example/guide.pdf\",\"file\":\"guide.pdf\"}");
        await(() -> MessageStore.get(app).list("11").size() == 1);

        ((Kapchatdownloadservice.LocalBinder) Robolectric.buildService(Kapchatdownloadservice.class).create().get().onBind(null))
                .getService().startDownloadFor("support"); // as the chat screen does once bound
        await(() -> MessageStore.get(app).list("1").size() == 1);
        ChatMessage stored = MessageStore.get(app).list("1").get(0);
        assertEquals("Yes", stored.downloaded);
        assertEquals("how to reset", new String(Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory() + stored.localPath).toPath())));
    }

    @Test
    public void registrationOpensTheChatWithTheQuery() throws Exception {
        KapchatRegistrationActivity form = Robolectric.buildActivity(KapchatRegistrationActivity.class,
                new Intent().putExtra("supportKey", "sk 1")).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Asha");
        ((EditText) form.findViewById(R.id.message)).setText("Screen broken");
        form.findViewById(R.id.submitBtn).performClick();
        await(form::isFinishing);
        assertTrue(files.registrations.contains("sk=sk+1&name=Asha&email=&contact=&message=Screen+broken"));
        Intent chat = shadowOf(form).getNextStartedActivity();
        assertEquals(KapchatScreenActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Screen broken", chat.getStringExtra("templateMessage"));
    }

    @Test
    public void chatScreenShowsTheOperatorsMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        support = customerAndSupportOnline(app, new LinkedBlockingQueue<>());
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        send(support, "{\"userName\":\"support\",\"message\":\"How can we help?\"}");
        await(() -> screen.messages.size() == 1 && "How can we help?".equals(screen.messages.get(0).body));
    }

    @Test
    public void typedMessageArrivesAtSupport() throws Exception {
        LinkedBlockingQueue<Message> atSupport = new LinkedBlockingQueue<>();
        support = customerAndSupportOnline(RuntimeEnvironment.getApplication(), atSupport);
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.typemessage)).setText("It won't charge");
        screen.findViewById(R.id.sendbutton).performClick();
        Message stanza = received(atSupport);
        assertEquals("active", stanza.getExtension(ChatStateManager.NAMESPACE).getElementName()); // the chat-state interceptor
        SupportChatMessage sent = new Gson().fromJson(stanza.getBody(), ChatBodyPayload.class).supportChatMessage;
        assertEquals("customer", sent.userName);
        assertEquals("It won't charge", sent.message);
        await(() -> screen.messages.size() == 1 && "1".equals(screen.messages.get(0).status));
    }

    @Test
    public void attachmentFromTheChatScreenLandsInTheFileStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LinkedBlockingQueue<Message> atSupport = new LinkedBlockingQueue<>();
        support = customerAndSupportOnline(app, atSupport);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes());
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        screen.onActivityResult(15, Activity.RESULT_OK, new Intent().putExtra("selectedImage", photo.getPath())); // folder picker's answer
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        KapchatAttachmentActivity attach = Robolectric.buildActivity(KapchatAttachmentActivity.class, pick).setup().get();
        attach.findViewById(R.id.sendattacch).performClick();
        await(attach::isFinishing);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KapchatUploadService.class),
                Robolectric.buildService(KapchatUploadService.class).create().get().onBind(null));
        shadowOf(screen).receiveResult(pick, shadowOf(attach).getResultCode(), null);
        String link = payload(atSupport).supportChatMessage.link;
        assertEquals("jpeg bytes", new String(files.objects.get(link.substring(link.lastIndexOf('/') + 1))));
    }

    @Test
    public void photosPickedInTheChatScreenStayWhereTheyAre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        support = customerAndSupportOnline(app, new LinkedBlockingQueue<>());
        File folderPick = new File(Environment.getExternalStorageDirectory(), "receipt.jpg");
        File galleryPick = new File(Environment.getExternalStorageDirectory(), "holiday.png");
        Files.write(folderPick.toPath(), "jpeg bytes".getBytes());
        Files.write(galleryPick.toPath(), "png bytes".getBytes());
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        screen.onActivityResult(15, Activity.RESULT_OK, new Intent().putExtra("selectedImage", folderPick.getPath()));
        String attached = shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("uri");
        assertEquals("jpeg bytes", new String(Files.readAllBytes(new File(attached).toPath())));
        screen.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPick)));
        assertEquals("jpeg bytes", new String(Files.readAllBytes(folderPick.toPath())));
        assertEquals("png bytes", new String(Files.readAllBytes(galleryPick.toPath())));
    }

    private static ChatBodyPayload payload(LinkedBlockingQueue<Message> atSupport) throws InterruptedException {
        return new Gson().fromJson(received(atSupport).getBody(), ChatBodyPayload.class);
    }

    private static Message received(LinkedBlockingQueue<Message> atSupport) throws InterruptedException {
        Message sent = null;
        for (long end = System.currentTimeMillis() + 30_000; sent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            sent = atSupport.poll(100, TimeUnit.MILLISECONDS);
        }
        return sent;
    }

    // The operator ("support") logged in with plain Smack, the customer through KapchatService as its caller starts it.
    private static XMPPTCPConnection customerAndSupportOnline(Context app, LinkedBlockingQueue<Message> atSupport) throws Exception {
        XMPPTCPConnection support = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword("support", "support-pass").setXmppDomain("xmpp.vendor.example")
                .setHostAddress(InetAddress.getByName("chat.vendor.example")).setPort(5222).build());
        support.connect().login();
        support.addAsyncStanzaListener(s -> atSupport.add((Message) s), StanzaTypeFilter.MESSAGE);
        Intent start = new Intent(app, KapchatService.class).putExtra("userName", "customer")
                .putExtra("password", "customer-pass").putExtra("supportId", "support")
                .putExtra("uploadAccessKey", "access").putExtra("uploadSecretKey", "secret");
        Robolectric.buildService(KapchatService.class, start).create().startCommand(0, 1);
        await(() -> ChatConnection.connection != null && ChatConnection.connection.isAuthenticated() && !KapchatService.loginInProgress);
        return support;
    }

    private static void send(XMPPTCPConnection support, String supportChatMessage) throws Exception {
        Message message = new Message(JidCreate.entityBareFrom("customer@xmpp.vendor.example"), Message.Type.chat);
        message.setBody("{\"key\":\"k\",\"supportChatMessage\":" + supportChatMessage + ",\"type\":\"SUPPORT\"}");
        support.sendStanza(message);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
