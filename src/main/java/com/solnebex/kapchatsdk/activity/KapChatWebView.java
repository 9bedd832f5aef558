/*
 * Builds the chat page address from launch extras, loads it into a WebView, and connects the
 * page's file uploads to the platform picker. onCreate configures the view and registers a
 * WebChromeClient. That client's onShowFileChooser stores the page's callback in filePathCallback
 * and starts the picker with request code 100. onActivityResult then passes picked images through
 * compressAndSaveImage, which uses getRealPathFromUri to find the source file and
 * createImageFilePath to name the output, and hands the URIs back to that callback. onCreate,
 * onResume and onDestroy keep the static webView pointing at the current instance's view.
 */
package com.solnebex.kapchatsdk.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solnebex.kapchatsdk.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.media.ExifInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the chat page in a WebView. It answers the page's file chooser, compressing any picked
 * image before handing it back, and needs two back presses within 2000 ms at the start of history
 * before the screen finishes.
 */
public class KapChatWebView extends AppCompatActivity {

    /**
     * Static, so onKeyDown always uses the view of the most recently created or resumed instance;
     * it is cleared when that instance is destroyed.
     */
    public static WebView webView;
    /**
     * Pending answer for the page's file chooser. It is set in onShowFileChooser and answered and
     * reset to null in onActivityResult. If a new chooser opens while one is still pending, the
     * old one is answered with null first.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ContentResolver contentResolver;
    /**
     * True for 2000 ms after a back press at the start of WebView history; a second press inside
     * that window finishes the activity.
     */
    public boolean backPressed = false;

    public KapChatWebView() {
        getClass().getSimpleName();
        MimeTypeMap.getSingleton();
    }

    /**
     * Resolves a content URI to a file path in two queries. The first reads the display name and
     * size of contentUri. The second searches the external MediaStore files table for a row whose
     * path ends with that name and whose size matches exactly. For a file photo.jpg of 204800
     * bytes, the second query's arguments are "%photo.jpg" and "204800". The result is "" when
     * nothing matches, and null only if something throws before the second query is built.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String path = null;
        String name = null;
        String size = null;
        Cursor returnCursor = null;
        try {
            Uri fileSizeURI = MediaStore.Files.getContentUri("external");
            String[] projection = {MediaStore.Files.FileColumns.DATA};

            returnCursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (returnCursor != null && returnCursor.getCount() > 0) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                name = returnCursor.getString(nameIndex);
                size = returnCursor.getString(sizeIndex);
                returnCursor.close();
            }

            path = "";
            if (name != null && size != null) {
                String selectionClause = MediaStore.Files.FileColumns.DATA + " LIKE ?"
                        + " AND " + MediaStore.Files.FileColumns.SIZE + "=?";
                // The leading % lets LIKE match any folder ending in the display name; the exact
                // size separates same-named files stored in different folders.
                String[] selectionArgs = {"%" + name, size};
                returnCursor = context.getContentResolver().query(fileSizeURI, projection, selectionClause, selectionArgs, null);
                if (returnCursor != null && returnCursor.getCount() > 0) {
                    returnCursor.moveToFirst();
                    int column_index = returnCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

                    if (returnCursor.getString(column_index) != null) {
                        path = returnCursor.getString(column_index);
                    }
                    returnCursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes whichever cursor is still open after a query or read threw; the normal paths
            // close their cursors themselves.
            if (returnCursor != null && !returnCursor.isClosed()) {
                returnCursor.close();
            }
        }

        return path;
    }

    // This method compresses an image based on a dynamic resolution that
    // is good enough for web and saves the compressed image to a file
    public Uri compressAndSaveImage(Context context, Uri imageUri) {
        File file = null;
        String imagePathName = null;
        String picPath;
        try {
            picPath = getRealPathFromUri(context, imageUri);
            // Operate on a scaled version of the image so we don't fill the memory
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the dimensions into bounds and returns no pixels, so
            // sourceBitmap is replaced by the real decode further down.
            bounds.inJustDecodeBounds = true;

            Bitmap sourceBitmap = BitmapFactory.decodeFile(picPath, bounds);
            Bitmap bitmap;
            // orgImageWidth receives the image height and orgImageHeight the width. The fitting
            // code uses them in those roles, pairing orgImageWidth with finalHeight and 816.
            int orgImageWidth = bounds.outHeight;
            int orgImageHeight = bounds.outWidth;

            // Width divided by height
            float imageAspectRatio = (float) orgImageHeight / orgImageWidth;
            int finalHeight, finalWidth;
            // Fit the image into 612x816, keeping its aspect ratio
            if (orgImageWidth > 816 || orgImageHeight > 612) {
                // Ratios under 0.75 are taller than 3:4, so the height is pinned to 816 and the
                // width is scaled; wider images pin the width to 612. Example: a 4000x3000
                // landscape photo has ratio 1.33, giving finalWidth 612 and finalHeight
                // (612/4000)*3000 = 459.
                if (imageAspectRatio < 0.75f) {
                    finalHeight = 816;
                    finalWidth = (int) ((816f / orgImageWidth) * orgImageHeight);
                } else if (imageAspectRatio > 0.75f) {
                    finalHeight = (int) ((612f / orgImageHeight) * orgImageWidth);
                    finalWidth = 612;
                } else {
                    finalHeight = 816;
                    finalWidth = 612;
                }
            } else {
                // Images already inside the box keep their size, e.g. 600 wide by 800 high stays
                // 600x800 and later gets sample size 1.
                finalHeight = orgImageWidth;
                finalWidth = orgImageHeight;
            }

            // Determine how much to scale down the image
            int sampleSizeHeight = 1;
            int sampleSizeWidth = 1;
            // Each axis gets the rounded ratio of original to target, and the smaller value is
            // kept so the decode stays the larger of the two options. For the 4000x3000 example,
            // both axes give round(6.54) = 7.
            if (orgImageWidth > finalHeight || orgImageHeight > finalWidth) {
                sampleSizeHeight = Math.round((float) orgImageWidth / finalHeight);
                sampleSizeWidth = Math.round((float) orgImageHeight / finalWidth);
                if (sampleSizeHeight > sampleSizeWidth)
                    sampleSizeHeight = sampleSizeWidth;
            }

            // The loop raises the sample size until the decoded area is at most twice the target
            // area. In the example, 12,000,000 / 49 ≈ 244,898 is already below 2 × 459 × 612 =
            // 561,816, so 7 is kept.
            float orgArea = orgImageWidth * orgImageHeight;
            float finalArea = finalHeight * finalWidth * 2;
            int sampleSize = sampleSizeHeight;
            while (true) {
                float scaleArea = orgArea / (sampleSize * sampleSize);
                if (scaleArea > finalArea)
                    sampleSize++;
                else
                    break;
            }

            bounds.inSampleSize = sampleSize;

            // The second pass decodes the real pixels, subsampled by inSampleSize, with a 16 KiB
            // scratch buffer for the decoder.
            bounds.inJustDecodeBounds = false;
            bounds.inPurgeable = true;
            bounds.inInputShareable = true;
            bounds.inTempStorage = new byte[16 * 1024];

            try {
                sourceBitmap = BitmapFactory.decodeFile(picPath, bounds);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            try {
                // The canvas is exactly finalWidth by finalHeight, which fixes the output size
                // however far inSampleSize actually shrank the decode.
                bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
                bitmap = null;
            }

            /*
              Positioning the bitmap on the canvas and Scaling will be done with the Matrix
              Setting of paint flags and filters to anti-aliase the bitmap
                */
            float ratioX = finalWidth / (float) bounds.outWidth;
            float ratioY = finalHeight / (float) bounds.outHeight;
            float middleX = finalWidth / 2.0f;
            float middleY = finalHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(bitmap);
            canvas.setMatrix(scaleMatrix);
            // Bitmap filtering smooths the scaled result instead of sampling nearest pixels.
            canvas.drawBitmap(sourceBitmap, middleX - sourceBitmap.getWidth() / 2, middleY - sourceBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            // Get Exif information from original file path of image
            try {
                ExifInterface ei = new ExifInterface(picPath);
                // Orientation is read from the source file, since a Bitmap carries no EXIF data. A
                // 90 or 270 rotation swaps the output's dimensions, e.g. 612x459 becomes 459x612.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                // This runs for every orientation; with no rotation tag the matrix is the
                // identity. If reading EXIF throws IOException, the unrotated bitmap is kept.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null path from createImageFilePath makes the stream constructor throw, so the
            // method returns null.
            imagePathName = createImageFilePath();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imagePathName);
                // Writes JPEG at quality 80. The stream is closed and nulled here, so the finally
                // block closes it only after a failure. An IOException drops the path, so no URI
                // is returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                out = null;
            } catch (IOException e) {
                e.printStackTrace();
                imagePathName = null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
        catch (Exception e) {
            // An exception thrown before createImageFilePath is reached leaves imagePathName null,
            // so the method returns null.
            e.printStackTrace();
        }

        // Returns a file URI for the written JPEG, or null when no path was kept.
        if(imagePathName != null){
            file = new File(imagePathName);
            return Uri.fromFile(file);
        }
        else{
            return null;
        }

    }

    // This method generates the path for the compressed image
    public String createImageFilePath() {
        // Builds external-storage/MyFolder/Images/current-millis.jpg, creating the folders first;
        // returns null if either step throws.
        String imagePath;
        try {
            File extDir = Environment.getExternalStorageDirectory();
            File dir = new File(extDir.getPath(), "MyFolder/Images");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imagePath = dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        }
        catch (Exception e) {
            e.printStackTrace();
            imagePath = null;
        }
        return imagePath;
    }

    /**
     * Its single View parameter matches the signature an XML onClick handler needs.
     */
    public void closewebview(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 100, the code onShowFileChooser uses, is processed. Code 1 returns
            // silently, and any other code shows a failure toast without answering
            // filePathCallback.
            if (requestCode != 100) {
                if (requestCode == 1) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
                return;
            }
            // parseResult returns null unless the picker succeeded and put a URI in the intent's
            // data; otherwise it wraps that URI in an array.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            if (results != null) {
                // Only the first picked file is compressed when it is an image
                try {
                    if (this.filePathCallback != null) {
                        if (results[0] != null) {
                            String pickedType = contentResolver.getType(results[0]);
                            if (pickedType != null && pickedType.startsWith("image")) {
                                results[0] = compressAndSaveImage(getApplicationContext(), results[0]);
                            }
                        }
                        // The callback is answered once and cleared in finally, so the next
                        // chooser starts fresh even if compression or delivery throws.
                        this.filePathCallback.onReceiveValue(results);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.filePathCallback = null;
                }
                return;
            }
            // With no single URI, the selection is read from ClipData, where multiple picks
            // arrive. Images are compressed and other types pass through, each keeping its
            // position. If neither source yields anything, results stays null, and answering null
            // cancels the page's chooser.
            if (data != null) {
                try {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        results = new Uri[clip.getItemCount()];
                        String mimeType;
                        for (int i = 0; i < clip.getItemCount(); ++i) {
                            ClipData.Item item = clip.getItemAt(i);
                            mimeType = contentResolver.getType(item.getUri());
                            if(mimeType != null && mimeType.startsWith("image")){
                                Uri imageUri = compressAndSaveImage(getApplicationContext(),item.getUri());
                                results[i] = imageUri;
                            }
                            else{
                                results[i] = item.getUri();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no pending callback, the picked URIs are dropped.
            if (this.filePathCallback == null) {
                return;
            }
            try {
                this.filePathCallback.onReceiveValue(results);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {
                this.filePathCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kapchatwebview_activity);
        // type picks which page loads, and each page variant sends a different subset of the
        // values read here.
        String name = getIntent().getStringExtra("name");
        String email = getIntent().getStringExtra("email");
        String phone = getIntent().getStringExtra("contact");
        String type = getIntent().getStringExtra("type");
        String iv = getIntent().getStringExtra("iv");
        String sk = getIntent().getStringExtra("supportkey");
        String customerCode = getIntent().getStringExtra("customerCode");

        contentResolver = getApplicationContext().getContentResolver();
        // Assigns the static webView for this instance; onKeyDown and onDestroy rely on it.
        webView = (WebView) findViewById(R.id.kapchat_web_view);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // Load errors show only a toast with the WebView's description; the activity stays
                // open.
                Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
            }
        });

        // Request code 88 is not checked in onRequestPermissionsResult, which reacts to any
        // denial.
        ActivityCompat.requestPermissions(
            this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 88);
        // for downloading image or doc
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Only http and https downloads are handed to another app through ACTION_VIEW;
                // other schemes, such as data or blob, are ignored.
                Uri downloadUri = Uri.parse(url);
                String scheme = downloadUri.getScheme();
                if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(downloadUri);
                startActivity(intent);
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and script-opened windows are enabled for the page; file and
        // content access allow file and content URIs to load.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);

        // Any exception leaves the flag false, including the null that getActiveNetworkInfo
        // returns when no network is active. The activity then shows a toast and finishes without
        // loading.
        boolean isConnectedOrConnecting = false;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnectedOrConnecting = activeNetworkInfo.isConnectedOrConnecting();
        }catch (Exception e){
        }

        if (isConnectedOrConnecting) {
            // A type other than NR, RF or RNF (in any case) loads nothing, while a null type loads
            // a separate page with name, email and phone. encodeParam turns a missing extra into
            // the text null.
            if (type != null) {
                if (type.equalsIgnoreCase("NR"))
                {
                    webView.loadUrl("\n" +
                            "https://webchat.chatservice.example/web_view.html?script_type=NR&data-supportkey="+encodeParam(sk));
                }
                else if (type.equalsIgnoreCase("RF"))
                {
                    webView.loadUrl("\n" +
                            "https://webchat.chatservice.example/web_view.html?script_type=RF&data-supportkey="+encodeParam(sk)+
                            "&name="+encodeParam(name)+"&email="+encodeParam(email)+"&phone="+encodeParam(phone));
                }
                else if (type.equalsIgnoreCase("RNF"))
                {
                    webView.loadUrl("\n" +
                            "https://webchat.chatservice.example/web_view.html?script_type=RNF&data-supportkey="+encodeParam(sk)+
                            "&customercode="+encodeParam(customerCode)+"&iv="+encodeParam(iv));
                }
            } else {
                webView.loadUrl("\n" +
                        "https://www.chatservice.example/static/chat-bot-client.html?name=" + encodeParam(name) + "&email=" + encodeParam(email) + "&phone=" + encodeParam(phone));
            }
        }else{
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
            finish();
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Supplies a blank 10x10 bitmap as the poster for video elements that have none.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView mWebView,ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier callback still pending is answered with null, cancelling that request
                // instead of leaving it waiting.
                if (KapChatWebView.this.filePathCallback != null) {
                    KapChatWebView.this.filePathCallback.onReceiveValue(null);
                    KapChatWebView.this.filePathCallback = null;
                }
                KapChatWebView.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // Multiple selection is always requested, whatever the page asked for; several
                    // picks then arrive as ClipData, which onActivityResult handles.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    Toast.makeText(getApplicationContext(),"Long Press For Multiple Selection",Toast.LENGTH_LONG).show();
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView this callback will not be invoked, so it
                    // is cleared here rather than answered.
                    KapChatWebView.this.filePathCallback = null;
                    Toast.makeText(getApplicationContext(),"Cannot Open File Chooser",Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks WebView history. At its start, a press arms backPressed and a Handler
        // clears it 2000 ms later, so only a second press inside that window calls finish().
        // Example: presses at 0 and 1500 ms exit, while a second press at 2500 ms only re-arms.
        // Returning true consumes the key in every case.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                try {
                    if (this.backPressed) {
                        finish();
                    }
                    this.backPressed = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KapChatWebView.this.backPressed = false;
                        }
                    }, 2000L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Each denied permission shows its own toast, so denying all three requested permissions
        // queues three identical messages.
        for(int i = 0 ; i< grantResults.length ; i++){
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getApplicationContext(),"File upload may not work as permission is not granted",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the static field at this instance's view, so onKeyDown acts on the screen now
        // visible when several instances have existed.
        webView = (WebView) findViewById(R.id.kapchat_web_view);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still refers to this instance's view, so a newer
        // instance keeps its reference.
        if (webView == findViewById(R.id.kapchat_web_view)) {
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * URL-encodes a value as UTF-8 form data. String.valueOf turns null into the text null, and
     * spaces become +, e.g. Ann Lee becomes Ann+Lee.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
