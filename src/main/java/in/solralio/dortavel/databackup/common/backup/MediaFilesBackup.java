/*
 * Backs up the device's image, video and audio entries from the media store into an XML file.
 * backup() scans the internal volume and then the external one through readCursor. For each row,
 * readCursor puts the entry into the images, videos or audios list, adds its size to a running
 * total and reports progress to the listener. writeXml then writes the included lists under one
 * MediaFiles root. The three lists, their size totals and the included flags are shared state: the
 * setters can replace lists or flags before writing, and the size, count and file getters read
 * those same fields.
 */
package in.solralio.dortavel.databackup.common.backup;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.model.record.RecordEntry;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class MediaFilesBackup extends BackupTask {

    /**
     * Filled lazily by readCursor or replaced by the setters; each stays null until its first
     * entry or list arrives, so every reader checks for null.
     */
    public ArrayList<RecordEntry> audios, videos, images;
    /**
     * Columns read from each media row; writeItems also reuses these names, by index, as the child
     * tag names of each media_file element, so reordering them changes both the query and the XML.
     */
    final String[] projection = {BaseColumns._ID, // 0
            MediaStore.Files.FileColumns.DATA,// 1
            MediaStore.Files.FileColumns.DATE_ADDED,// 2
            MediaStore.Files.FileColumns.MEDIA_TYPE,// 3
            MediaStore.Files.FileColumns.MIME_TYPE,// 4
            MediaStore.Files.FileColumns.TITLE,// 5
            MediaStore.Files.FileColumns.SIZE// 6
    };
    /**
     * Keeps only rows whose media type is image, video or audio, so the cursors return no other
     * file types.
     */
    final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
    /**
     * Media store Files table on the external volume, queried second by backup().
     */
    final Uri externalUri = MediaStore.Files
            .getContentUri("external");
    /**
     * Media store Files table on the internal volume, queried first by backup().
     */
    final Uri internalUri = MediaStore.Files
            .getContentUri("internal");
    /**
     * Running byte totals per type; readCursor only adds to them, while the update methods zero
     * them for an excluded type or re-sum them from the list.
     */
    long imageSize, videoSize, audioSize;
    /**
     * Decide which lists writeXml, countItems, getFiles and the size updates take into account;
     * backup() sets all three to true.
     */
    private boolean imagesIncluded, videosIncluded, audiosIncluded;

    public MediaFilesBackup() {
        super();
        // Names the output after the current clock reading, so a reading of 12345 ms gives
        // MediaFiles_12345.xml; the file field itself is assigned elsewhere, for example by
        // setFile.
        fileName = new StringBuilder("MediaFiles_")
                .append(System.currentTimeMillis()).append(".xml").toString();
    }

    /**
     * Scans both volumes with every type included, then writes the XML. A cancelled task returns
     * true without writing; otherwise the result is true only when writeXml produced a file.
     * Entries from both scans go into the same lists and totals, which this method does not clear
     * first.
     */
    @Override
    public boolean backup(int totalGoal,
                          in.solralio.dortavel.databackup.common.task.BackupTask protocolTask,
                          RestoreListener listener) {
        imagesIncluded = true;
        audiosIncluded = true;
        videosIncluded = true;
        queryInternalMedia(totalGoal, protocolTask, listener);
        queryExternalMedia(totalGoal, protocolTask, listener);
        if (protocolTask.isCancelled())
            return true;
        prepareFile();
        return writeXml(protocolTask) != null;
    }

    /**
     * Writes the included lists to file and returns that file, or null if any step throws. If the
     * task is cancelled mid-way, writeItems stops early but the root tag is still closed and the
     * file is still returned, so the count attribute can exceed the number of media_file elements
     * written.
     */
    public File writeXml(AsyncTask task) {
        // Stays null when writing fails
        File xmlFile = null;
        prepareFile();
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // we set the FileOutputStream as output for the serializer, using
            // UTF-8 encoding
            serializer.setOutput(fos, "UTF-8");
            // Write <?xml declaration with encoding (if encoding not null) and
            // standalone flag (if standalone not null)
            serializer.startDocument("UTF-8", true);
            // Start the root tag "MediaFiles"
            serializer.startTag("", "MediaFiles");
            // count indicates the number of media records

            serializer.attribute("", "count", String.valueOf(countItems()));
            // Element order is images, then videos, then audios; an excluded type is left out of
            // both the elements and the count attribute.
            if (imagesIncluded)
                serializer = writeItems(serializer, images, task);
            if (videosIncluded)
                serializer = writeItems(serializer, videos,
                        task);
            if (audiosIncluded)
                serializer = writeItems(serializer, audios,
                        task);
            // Close the root tag "MediaFiles"
            serializer.endTag("", "MediaFiles");
            // write xml data into the FileOutputStream
            serializer.endDocument();
            // flush the pending output to the file stream
            serializer.flush();
            xmlFile = file;

        } catch (Exception e) {
            // Any serializer or stream failure lands here, leaving xmlFile null so the caller sees
            // failure.
            e.printStackTrace();
        } finally {
            // Closed after success or failure; a close error is only logged and does not change
            // the returned value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return xmlFile;
    }

    /**
     * Emits one media_file element per entry, with eight child tags: the seven projection column
     * names plus checksum. A null list writes nothing. Cancellation is checked before each entry,
     * so a cancelled task leaves no half-written element.
     */
    private XmlSerializer writeItems(XmlSerializer serializer,
                                     ArrayList<RecordEntry> items, AsyncTask task) throws IOException {
        if (items == null)
            return serializer;
        for (RecordEntry item : items) {
            if (task.isCancelled())
                return serializer;
            serializer.startTag("", "media_file");
            serializer = writeTextTag(serializer, projection[0], item.getValue());
            serializer = writeTextTag(serializer, projection[1], item.getPath());
            serializer = writeTextTag(serializer, projection[2], item.getDateAdded());
            // The media_type tag takes computeChecksum(), the same value readCursor parses to pick
            // the entry's list.
            serializer = writeTextTag(serializer, projection[3], item.computeChecksum());
            serializer = writeTextTag(serializer, projection[4], item.getLabel());
            serializer = writeTextTag(serializer, projection[5], item.getTitle());
            serializer = writeTextTag(serializer, projection[6], item.getSize());
            serializer = writeTextTag(serializer, "checksum", item.getChecksum());
            serializer.endTag("", "media_file");
        }
        return serializer;
    }

    /**
     * Queries the external volume with the newest rows first, logs how long the query took in
     * milliseconds, and hands the cursor to readCursor, which closes it.
     */
    private void queryExternalMedia(int totalItems,
                                    in.solralio.dortavel.databackup.common.task.BackupTask backupTask,
                                    RestoreListener backupListener) {
        long start = System.currentTimeMillis();
        Cursor cursor = DortavelApp.appContext
                .getContentResolver().query(externalUri, projection, selection, null,
                        MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        Logger.logInfo("Media Backup", "  query Result in : "
                + (System.currentTimeMillis() - start));
        readCursor(cursor, totalItems, backupTask,
                backupListener);
    }

    /**
     * Runs the same query against the internal volume, without timing; backup() calls it first, so
     * internal entries come first in each list.
     */
    private void queryInternalMedia(int totalItems,
                                    in.solralio.dortavel.databackup.common.task.BackupTask backupTask,
                                    RestoreListener backupListener) {
        Cursor cursor = DortavelApp.appContext
                .getContentResolver().query(internalUri, projection, selection, null,
                        MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        readCursor(cursor, totalItems, backupTask,
                backupListener);
    }

    /**
     * Turns each row into a RecordEntry and files it by media type, passing totalItems unchanged
     * to the listener's start, progress and finish calls. An empty cursor is closed with no
     * listener calls. Cancellation is checked only after a row, so at least one row is read, and
     * finish gets the number of rows visited, including rows that failed.
     */
    private void readCursor(Cursor cursor, int totalItems,
                            in.solralio.dortavel.databackup.common.task.BackupTask backupTask,
                            RestoreListener backupListener) {
        if (cursor.getCount() <= 0) {
            cursor.close();
            return;
        }
        backupListener.onRestoreStart(totalItems, cursor.getCount());

        cursor.moveToFirst();
        // Column indexes are looked up once; the title column is queried but never read here.
        int pid = cursor.getColumnIndex(projection[0]);
        int pDataId = cursor.getColumnIndex(projection[1]);
        int pDate = cursor.getColumnIndex(projection[2]);
        int pType = cursor.getColumnIndex(projection[3]);
        int pMime = cursor.getColumnIndex(projection[4]);
        int pSize = cursor.getColumnIndex(projection[6]);
        RecordEntry entry;
        int count = 0;
        do {
            // count includes rows that throw below, so progress still advances past a bad row.
            count++;
            String fileName = cursor.getString(pDataId);
            try {
                // The display name is the text after the last slash: /sdcard/Music/a.mp3 gives
                // a.mp3, and a path with no slash gives the whole path, since lastIndexOf returns
                // -1. A null path or non-numeric type throws, and the catch skips the row.
                entry = new RecordEntry(fileName.substring(
                        fileName.lastIndexOf("/") + 1, fileName.length()),
                        fileName, Integer.parseInt(cursor.getString(pType)));
                entry.setValue(cursor.getString(pid));
                entry.setDateAdded(cursor.getString(pDate));
                entry.setIndex(cursor.getString(pType));
                entry.setLabel(cursor.getString(pMime));
                entry.setSize(cursor.getString(pSize));
                // Any value other than image, video or audio falls to default and the entry is
                // dropped; the size added to each total is read from the cursor as a long, not
                // parsed from the entry's string.
                switch (Integer.parseInt(entry.computeChecksum())) {

                    case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                        if (images == null) {
                            images = new ArrayList<RecordEntry>();
                        }
                        images.add(entry);
                        imageSize += cursor.getLong(pSize);
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                        if (videos == null) {
                            videos = new ArrayList<RecordEntry>();
                        }
                        videos.add(entry);
                        videoSize += cursor.getLong(pSize);
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                        if (audios == null) {
                            audios = new ArrayList<RecordEntry>();
                        }
                        audios.add(entry);
                        audioSize += cursor.getLong(pSize);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            backupListener.onRestoreProgress(totalItems, count);

        } while (cursor.moveToNext() && !backupTask.isCancelled());
        backupListener.onRestoreFinish(totalItems, count);
        cursor.close();
    }

    @Override
    public long getFileSize() {
        // Sum of the three totals; after a scan it covers every type, and it leaves out a type
        // only once that type's flag is cleared through a setter.
        return audioSize + imageSize + videoSize;
    }

    @Override
    public ArrayList<FileHeader> getFiles() {
        ArrayList<FileHeader> mediaFiles = new ArrayList<FileHeader>();
        if (images != null && imagesIncluded)
            mediaFiles.addAll(images);
        if (videos != null && videosIncluded)
            mediaFiles.addAll(videos);
        if (audios != null && audiosIncluded)
            mediaFiles.addAll(audios);
        return mediaFiles;
    }

    /**
     * Describes the written XML file as a single FileHeader with size 0; if building it throws,
     * for example when file is null, the list comes back empty.
     */
    public ArrayList<FileHeader> getXmlFiles() {
        ArrayList<FileHeader> mediaStash = new ArrayList<FileHeader>();
        try {
            mediaStash.add(new FileHeader(file.getName(), file.getPath(), 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaStash;

    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Counts only non-null lists whose type is included; this value becomes the count attribute in
     * the XML.
     */
    private int countItems() {
        int count = 0;
        if (images != null && imagesIncluded)
            count += images.size();
        if (videos != null && videosIncluded)
            count += videos.size();
        if (audios != null && audiosIncluded)
            count += audios.size();
        return count;
    }

    /**
     * Replaces the image list and its flag, then recomputes imageSize from the new list.
     */
    public void setImages(ArrayList<RecordEntry> imgs,
                  boolean imageIncluded) {
        images = imgs;
        this.imagesIncluded = imageIncluded;
        updateImageSize();
    }

    public void setVideos(ArrayList<RecordEntry> vid,
                  boolean videoIncluded) {
        this.videos = vid;
        this.videosIncluded = videoIncluded;
        updateVideoSize();

    }

    public void setAudios(ArrayList<RecordEntry> songs,
                  boolean songsIncluded) {
        this.audios = songs;
        this.audiosIncluded = songsIncluded;
        updateAudioSize();

    }

    /**
     * An excluded type totals 0, and a null list returns early, keeping the previous total.
     * Otherwise the total is rebuilt from each entry's size string, so sizes 100 and 250 give 350.
     * A size that is null or not a number throws NumberFormatException, which is not caught here.
     */
    private void updateAudioSize() {
        if (!audiosIncluded) {
            audioSize = 0;
            return;
        }
        if (audios == null)
            return;
        audioSize = 0;
        for (RecordEntry audio : audios) {
            audioSize += Long.parseLong(audio.getSize());
        }
    }

    public long getImageSize() {
        return imageSize;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public long getAudioSize() {
        return audioSize;
    }

    /**
     * Changing a flag recomputes that type's total at once, so getFileSize follows the flag.
     */
    public void setImagesIncluded(boolean include) {
        imagesIncluded = include;
        updateImageSize();
    }

    /**
     * Same rules as updateAudioSize, applied to the image list and imageSize.
     */
    private void updateImageSize() {
        if (!imagesIncluded) {
            imageSize = 0;
            return;
        }
        if (images == null)
            return;
        imageSize = 0;
        for (RecordEntry image : images) {
            imageSize += Long.parseLong(image.getSize());
        }
    }

    public void setVideosIncluded(boolean include) {
        videosIncluded = include;
        updateVideoSize();
    }

    /**
     * Same rules as updateAudioSize, applied to the video list and videoSize.
     */
    private void updateVideoSize() {
        if (!videosIncluded) {
            videoSize = 0;
            return;
        }
        if (videos == null)
            return;
        videoSize = 0;
        for (RecordEntry video : videos) {
            videoSize += Long.parseLong(video.getSize());
        }
    }

    public void setAudiosIncluded(boolean include) {
        audiosIncluded = include;
        updateAudioSize();
    }

    public boolean isImagesIncluded() {
        return imagesIncluded;
    }

    public boolean isVideosIncluded() {
        return videosIncluded;
    }

    public boolean isAudiosIncluded() {
        return audiosIncluded;
    }

    /**
     * Counts the whole list whether or not images are included, unlike countItems.
     */
    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    public int getVideoCount() {
        return videos == null ? 0 : videos.size();
    }

    public int getAudioCount() {
        return audios == null ? 0 : audios.size();
    }
}
