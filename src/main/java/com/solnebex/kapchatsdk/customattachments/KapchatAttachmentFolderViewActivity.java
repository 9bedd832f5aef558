package com.solnebex.kapchatsdk.customattachments;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.solnebex.kapchatsdk.R;

import java.util.ArrayList;
import java.util.HashMap;

import lib.chat.core.attachments.FolderAdapter;
import lib.chat.core.attachments.FolderItem;
import lib.chat.core.attachments.MediaItem;

/**
 *
 * KapchatAttachmentFolderViewActivity shows the list of image folders available on the device in a grid.
 */
public class KapchatAttachmentFolderViewActivity extends AppCompatActivity {
    /*
     * Declaration of class variable
     */
    public ActionBar actionBar = null;
    public RecyclerView attachmentList;
    /**
     * Column order here is free, because each index is looked up by column name after the query.
     */
    public String[] projectionColumns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_TAKEN, MediaStore.Files.FileColumns.DATA};
    /**
     * Keyed by bucket display name, so each bucket appears once. The HashMap does not keep
     * insertion order, so the order in the grid is not the query order.
     */
    public HashMap<String, FolderItem> folders=new HashMap<>();
    public ArrayList<MediaItem> mediaItems =new ArrayList<>();
    /**
     * onBackPressed reads this flag to choose between the grid and finishing. showFolders sets it
     * back to true.
     */
    public Boolean atTopLevel=true;


    /*
     * Method to shows folders
     */
    public void showFolders() {
        // Sets true to indicate that current level is in top level
        atTopLevel=true;
        // List to put folder names
        ArrayList<String> folderNames=new ArrayList<>();
        // Check if folders is not null and not empty
        if (folders != null && folders.size() > 0 ) {
            // Loops through folder values to put folder names to folderNames list
            for (  FolderItem folder : folders.values())
            {
                // add folder names
                folderNames.add(folder.name);
            }
            // Adapter for folders list
            FolderAdapter folderAdapter=new FolderAdapter(this,folders,folderNames);
            // GridLayoutManager to show folder list to grid
            GridLayoutManager layoutManager=new GridLayoutManager(this,2);
            // Sets Layout manager to attachmentList
            attachmentList.setLayoutManager(layoutManager);
            // Sets adapter to attachmentList
            attachmentList.setAdapter(folderAdapter);
        }
    }

    /*
     * Override onBackPressed for handle back press event
     */
    @Override
    public void onBackPressed() {
        // Back from a lower level returns to the folder grid. Only at the top level does it close
        // the activity.
        if (!atTopLevel) {
            showFolders();
        }
        else {
            finish();
        }
    }

    /*
     * Override onCreate to loads automatically when calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the query gives no cursor or no rows, folders stays empty and showFolders leaves the
        // list without an adapter.
        super.onCreate(savedInstanceState);
        // Sets activity_kapchat_attachment_folder_view.xml layout
        setContentView(R.layout.activity_kapchat_attachment_folder_view);
        /*
         * Find toolbar and sets as action bar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // sets toolbar as actionbar
        setSupportActionBar(toolbar);
        // Gets actionar object
        actionBar= getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // finds attachment list by attachmentListView id
        attachmentList=(RecyclerView)findViewById(R.id.attachmentListView);
        // external content of images
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Result is not used
        MediaStore.Files.getContentUri(Environment.getExternalStorageDirectory().getAbsolutePath());
        // content resolver to query images
        ContentResolver contentResolver = getContentResolver();
        // Gets cursor object to store result
        Cursor cursor =contentResolver.query(images, projectionColumns, null, null,null);
        // Check if cursor is not equal to null
        if (cursor !=null) {
            // Check cursor count to greater then zero and move cursor to first postion
            if (cursor.getCount() >0 && cursor.moveToFirst()) {
                // gets bucket_display_name indexId
                int bucketColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                // gets date_taken indexid
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN);
                // gets data indexid
                int Data = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                // The loop is do-while because moveToFirst has already put the cursor on the first
                // row. A plain while on moveToNext would skip that row.
                do {
                    // Gets bucket name
                    String bucketName=cursor.getString(bucketColumnIndex);
                    // Gets date taken value
                    String datetaken= cursor.getString(dateTakenIndex);
                    // Checks folders hash map bucname is equal to null
                    if(folders.get(bucketName)==null)
                    {
                        // Store folder details to FolderItem class and added it to hash map
                        FolderItem folderItem=new FolderItem();
                        // Later rows from the same bucket never replace this entry.
                        folderItem.name=bucketName;
                        // The folder path is the DATA value of the first image met in the bucket.
                        // It is a file path, not the directory itself.
                        folderItem.path=cursor.getString(Data);
                        // Adds FolderItem values to folders HashMaps
                        folders.put(bucketName,folderItem);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // A call to showFolders method to display the folder list
        showFolders();
    }

    /*
     * Override onOptionsItemSelected for handle actionbar and its views event and its work
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Gets the pressed item ID
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        // Check id is equal to android.R.id.home
        if (id == android.R.id.home) {
            // A call to onBackPressed
            onBackPressed();
            // Return true
            return true;
        }
        // Return super class value of onOptionsItemSelected
        return super.onOptionsItemSelected(item);
    }

}
