package in.solralio.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnebex.kapchatsdk.R;
import com.solnebex.kapchatsdk.activity.KapChatWebView;
import com.solnebex.kapchatsdk.activity.KapchatAttachmentActivity;
import com.solnebex.kapchatsdk.activity.KapchatScreenActivity;
import com.solnebex.kapchatsdk.customattachments.KapchatAttachmentFolderViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import lib.chat.core.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat SDK's screens that stand alone: web chat, the attachment folder picker, the attachment screen and the chat screen offline. */
@RunWith(RobolectricTestRunner.class)
public class KapchatScreensTest {

    @Test
    public void webChatOpensThePageOfItsScriptType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KapChatWebView.class).putExtra("type", "RF")
                .putExtra("supportkey", "sk 1").putExtra("name", "Asha").putExtra("email", "a@b.in").putExtra("contact", "98");
        KapChatWebView screen = Robolectric.buildActivity(KapChatWebView.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.kapchat_web_view);
        assertEquals("\nhttps://webchat.chatservice.example/web_view.html?script_type=RF&data-supportkey=sk+1&name=Asha&email=a%40b.in&phone=98",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void folderPickerShowsEachImageFolderOnce() {
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(Images.class).create(media);
        KapchatAttachmentFolderViewActivity screen = Robolectric.buildActivity(KapchatAttachmentFolderViewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.attachmentListView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        String names = ((TextView) list.getChildAt(0)).getText() + "," + ((TextView) list.getChildAt(1)).getText();
        assertEquals(true, names.equals("Camera,Screenshots") || names.equals("Screenshots,Camera"));
    }

    @Test
    public void galleryPickLeavesThePhotoWhereItIs() throws Exception {
        File shown = new File(Environment.getExternalStorageDirectory(), "first.jpg");
        File photo = new File(Environment.getExternalStorageDirectory(), "holiday.png");
        Files.write(shown.toPath(), "jpeg bytes".getBytes());
        Files.write(photo.toPath(), "png bytes".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KapchatAttachmentActivity.class).putExtra("uri", shown.getPath())
                .putExtra("tojid", "support@xmpp.vendor.example").putExtra("from", "gallery").putExtra("type", "chat");
        KapchatAttachmentActivity screen = Robolectric.buildActivity(KapchatAttachmentActivity.class, intent).setup().get();
        screen.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("png bytes", new String(Files.readAllBytes(photo.toPath())));
        assertEquals("png bytes", new String(Files.readAllBytes(new File(screen.attachments.get(1).attachLocation).toPath())));
    }

    @Test
    public void deniedCameraOffersTheSettingsPage() {
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.app_name) + " need permission to start camera", shown.getText().toString());
        assertEquals("Settings", ((TextView) screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action)).getText().toString());
    }

    @Test
    public void messagesAddedAfterALongHistoryAreScrolledTo() {
        KapchatScreenActivity screen = Robolectric.buildActivity(KapchatScreenActivity.class).setup().get();
        for (int i = 1; i <= 30; i++) {
            screen.messages.add(message(i));
        }
        ArrayList<ChatMessage> added = new ArrayList<>();
        added.add(message(31));
        added.add(message(32));
        screen.onMessagesAppended(true, added);
        RecyclerView list = screen.findViewById(R.id.chatListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        assertEquals(31, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    private static ChatMessage message(int n) {
        ChatMessage m = new ChatMessage();
        m.id = "" + n;
        m.body = "message " + n;
        m.timestamp = "" + (1700000000000L + n);
        return m;
    }

    /** The phone's MediaStore with three images in two folders. */
    public static class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "Camera", "1700000000000", "/sdcard/DCIM/Camera/a.jpg"});
            cursor.addRow(new Object[]{2, "Screenshots", "1700000000001", "/sdcard/Pictures/Screenshots/b.png"});
            cursor.addRow(new Object[]{3, "Camera", "1700000000002", "/sdcard/DCIM/Camera/c.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
