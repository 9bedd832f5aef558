/*
 * Collects image, video and audio entries from the device media store and writes them to a
 * timestamped XML file. backup() queries the internal store and then the external store; each
 * cursor goes through processCursor, which sorts rows into per-type lists only for the types whose
 * include flag is already set, and adds up their sizes. The include setters should therefore be
 * called before backup(). The setters also recompute a type's total from stored entries, so
 * getFileSize() and getFiles() follow the flags' current values.
 */
package in.solralio.dortavel.databackup.common.backup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.b.ItemCountListener;
import in.solralio.dortavel.databackup.common.model.record.RecordEntry;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class MediaBackup extends BackupFile {


    /**
     * Created lazily on the first matching row, so each list stays null when its type was never
     * collected; every reader checks for null.
     */
    private ArrayList<RecordEntry> imageFiles;
    private ArrayList<RecordEntry> videoFiles;
    private ArrayList<RecordEntry> audioFiles;

    /**
     * Running totals in bytes, taken from the cursor during processing and rebuilt from entry size
     * strings whenever an include setter runs.
     */
    private long imageSize;
    private long audioSize;
    private long videoSize;

    private boolean includeImages;
    private boolean includeVideos;
    private boolean includeAudios;

    /**
     * Never reset, so it keeps counting across the internal and external cursors and across
     * repeated backup() calls.
     */
    private int processedCount;

    /**
     * Read by position elsewhere: index 0 is the id, 1 the path, 2 the date, 3 the media type, 4
     * the MIME type, 5 the title and 6 the size.
     */
    private final String[] columns = {MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.SIZE};

    private final String selection;
    private final Uri externalUri;
    private final Uri internalUri;

    public MediaBackup(){
        // Builds a SQL where-clause that matches only rows whose media type is image, video or
        // audio, joined with OR.
        selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        externalUri = MediaStore.Files.getContentUri("external");
        internalUri = MediaStore.Files.getContentUri("internal");
        // With a clock reading of 12345 the name becomes "MediaFiles_12345.xml".
        fileName = "MediaFiles_" + System.currentTimeMillis() + ".xml";
    }

    @Override
    public boolean backup(int startId, ItemCountListener itemListener) {
        // Internal rows are queried first, so within each list internal entries come before
        // external ones.
        queryInternalMedia(startId, itemListener);
        queryExternalMedia(startId, itemListener);
        prepareFile();
        File written = writeXmlFile();
        // The result is false when the write fails; the queries do not change it.
        return written != null;
    }

    /**
     * The root element carries a count attribute, then the images, videos and audios whose flags
     * are set, in that order. Any exception is printed and gives null, and the stream is closed in
     * every case.
     */
    public File writeXmlFile() {

        prepareFile();
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            serializer.setOutput(outputStream, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "MediaFiles");
            serializer.attribute("", "count", String.valueOf(getFileCount()));
            if (includeImages) {
                serializer= writeMediaFiles(serializer, imageFiles);
            }
            if(includeVideos) {
                serializer= writeMediaFiles(serializer, videoFiles);
            }
            if (includeAudios) {
                serializer= writeMediaFiles(serializer, audioFiles);
            }
            serializer.endTag("", "MediaFiles");
            serializer.endDocument();
            serializer.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private XmlSerializer writeMediaFiles(XmlSerializer serializer, ArrayList<RecordEntry> mediaFiles) throws IOException {
        // A type with no collected rows keeps a null list and simply adds no elements.
        if (mediaFiles != null) {

            for (RecordEntry recordEntry : mediaFiles) {
                // Each entry becomes one media_file element holding values keyed by the column
                // names, plus one keyed "checksum".
                serializer.startTag("", "media_file");
                serializer = writeTag(serializer, columns[0], recordEntry.getValue());
                serializer = writeTag(serializer, columns[1], recordEntry.getPath());
                serializer = writeTag(serializer, columns[2], recordEntry.getDateAdded());
                serializer = writeTag(serializer, columns[3], recordEntry.computeChecksum());
                serializer = writeTag(serializer, columns[4], recordEntry.getLabel());
                serializer = writeTag(serializer, columns[5], recordEntry.getTitle());
                serializer = writeTag(serializer, columns[6], recordEntry.getSize());
                serializer = writeTag(serializer, "checksum", recordEntry.getChecksum());
                serializer.endTag("", "media_file");
            }
        }

        return serializer;
    }

    private void queryExternalMedia(int startId, ItemCountListener itemListener) {
        Cursor cursor;
        long start = System.currentTimeMillis();
        Context context = DortavelApp.appContext;
        ContentResolver contentResolver = context.getContentResolver();
        // Both queries sort by date added, newest first, so each list runs from newest to oldest
        // within each store.
        cursor = contentResolver.query(
                externalUri,
                columns,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

        // Logs how many milliseconds the external query took.
        TransferLog.info("Media Backup", "  query Result in : " + (System.currentTimeMillis() - start));
        processCursor(cursor, startId, itemListener);
    }

    private void queryInternalMedia(int startId, ItemCountListener itemListener) {
        Cursor cursor;
        Context context = DortavelApp.appContext;
        ContentResolver contentResolver = context.getContentResolver();
        cursor = contentResolver.query(
                internalUri,
                columns,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

        processCursor(cursor, startId, itemListener);
    }

    /**
     * Reports the row total through onItemAdded, then calls onItemRemoved after every row with the
     * running processedCount and onItemUpdated once at the end. An empty cursor gets no listener
     * calls, but a non-null cursor is always closed.
     */
    private void processCursor(Cursor cursor, int startId, ItemCountListener itemListener) {

        // the provider may return no cursor at all
        if (cursor != null && cursor.getCount() > 0) {
            itemListener.onItemAdded(startId, cursor.getCount());
            cursor.moveToFirst();
            // Column indices are looked up once and reused for every row.
            int id = cursor.getColumnIndex(columns[0]);
            int data = cursor.getColumnIndex(columns[1]);
            int date = cursor.getColumnIndex(columns[2]);
            int mediaType = cursor.getColumnIndex(columns[3]);
            int mimeType = cursor.getColumnIndex(columns[4]);
            int sizeIndex = cursor.getColumnIndex(columns[6]);

            do {
                processedCount++;
                String path = cursor.getString(data);
                try {
                    // The name is the text after the last "/": "/sdcard/DCIM/a.jpg" gives "a.jpg",
                    // and a path without "/" is used whole.
                    RecordEntry recordEntry = new RecordEntry(path.substring(path.lastIndexOf("/") + 1, path.length()), path, Integer.parseInt(cursor.getString(mediaType)));
                    recordEntry.setValue(cursor.getString(id));
                    recordEntry.setDateAdded(cursor.getString(date));
                    recordEntry.setIndex(cursor.getString(mediaType));
                    recordEntry.setLabel(cursor.getString(mimeType));
                    recordEntry.setSize(cursor.getString(sizeIndex));
                    // A row whose path is null or whose number text fails to parse throws, is
                    // printed and is skipped. It is still counted and reported below, and media
                    // types other than the three listed are dropped.
                    switch (Integer.parseInt(recordEntry.computeChecksum())) {
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                            if (isIncludeImages()) {
                                if (imageFiles == null) {
                                    imageFiles = new ArrayList<>();
                                }
                                imageFiles.add(recordEntry);
                                // The size is read as a number from the cursor here, while the
                                // update methods parse the entry's size string instead.
                                imageSize += cursor.getLong(sizeIndex);
                            }
                            break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                            if (isIncludeAudios()) {
                                if (audioFiles == null) {
                                    audioFiles = new ArrayList<>();
                                }
                                audioFiles.add(recordEntry);
                                audioSize += cursor.getLong(sizeIndex);
                            }
                            break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                            if (isIncludeVideos()) {
                                if (videoFiles == null) {
                                    videoFiles = new ArrayList<>();
                                }
                                videoFiles.add(recordEntry);
                                videoSize += cursor.getLong(sizeIndex);
                            }
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs for skipped rows as well, so the reported count matches the rows visited.
                itemListener.onItemRemoved(startId, processedCount);

            } while (cursor.moveToNext());
            itemListener.onItemUpdated(startId, processedCount);
        }
        // Also closes a cursor that came back empty.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public long getFileSize() {
        return audioSize + imageSize + videoSize;
    }

    @Override
    public ArrayList<FileHeader> getFiles() {
        ArrayList<FileHeader> items = new ArrayList<>();
        if (imageFiles != null && includeImages)
            items.addAll(imageFiles);
        if (videoFiles != null && includeVideos)
            items.addAll(videoFiles);
        if (audioFiles != null && includeAudios)
            items.addAll(audioFiles);
        return items;
    }

    /**
     * Counts every non-null list whatever the include flags say.
     */
    private int getFileCount() {
        int count = 0;
        if (imageFiles != null) count += imageFiles.size();
        if (videoFiles != null) count += videoFiles.size();
        if (audioFiles != null) count += audioFiles.size();

        return count;
    }

    /**
     * Same rule as updateImageSize, applied to audio entries.
     */
    private void updateAudioSize() {
        if (includeAudios && audioFiles != null) {
            audioSize = 0;
            for (RecordEntry entry : audioFiles) {
                if (!TextUtils.isEmpty(entry.getSize()))
                    audioSize += Long.parseLong(entry.getSize());
            }
        } else {
            audioSize = 0;
        }
    }

    /**
     * Setting this after backup() does not query images again; it only changes whether already
     * collected entries are sized, listed and written.
     */
    public void setIncludeImages(boolean includeImages) {
        this.includeImages = includeImages;
        updateImageSize();
    }

    /**
     * Sums the size strings of collected entries and skips empty ones: "100", "" and "250" give
     * 350. A turned-off flag or a missing list gives 0.
     */
    private void updateImageSize() {
        if (includeImages && imageFiles != null) {
            imageSize = 0;
            for (RecordEntry entry : imageFiles) {
                if (!TextUtils.isEmpty(entry.getSize()))
                    imageSize += Long.parseLong(entry.getSize());
            }
        } else {
            imageSize = 0;
        }
    }

    /**
     * Same as the image setter: it changes the video total and listing but never runs a new query.
     */
    public void setIncludeVideos(boolean includeVideos) {
        this.includeVideos = includeVideos;
        updateVideoSize();
    }

    /**
     * Same summing rule as updateImageSize, applied to video entries.
     */
    private void updateVideoSize() {
        if (includeVideos && videoFiles != null) {
            videoSize = 0;
            for (RecordEntry entry : videoFiles) {
                if (!TextUtils.isEmpty(entry.getSize()))
                    videoSize += Long.parseLong(entry.getSize());
            }
        } else {
            videoSize = 0;
        }
    }

    public void setIncludeAudios(boolean includeAudios) {
        this.includeAudios = includeAudios;
        updateAudioSize();
    }

    /**
     * processCursor reads these getters to decide whether to collect each row.
     */
    public boolean isIncludeImages() {
        return includeImages;
    }

    public boolean isIncludeVideos() {
        return includeVideos;
    }

    public boolean isIncludeAudios() {
        return includeAudios;
    }
}
