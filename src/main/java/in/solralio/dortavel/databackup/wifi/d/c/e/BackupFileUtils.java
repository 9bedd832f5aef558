package in.solralio.dortavel.databackup.wifi.d.c.e;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

/**
 * File helpers for the Wi-Fi backup transfer.
 */
public class BackupFileUtils {

    private static InetAddress localAddress;

    /**
     * Writes the given text to a file in the directory, creating the file if needed.
     *
     * @param directory     directory where to create the file
     * @param filename      Name of the file to be created
     * @param fileDataEntry data entry as a string
     * @return the file, or null if writing failed
     */

    public static File writeFile(File directory, String filename, String fileDataEntry) {
        // With null data nothing is written: a missing file is created empty and an existing one
        // keeps its contents.
        File f = new File(directory, filename);
        FileWriter out = null;
        try {
            if (fileDataEntry != null) {
                out = new FileWriter(f);
                out.append(fileDataEntry);
                out.flush();
                TransferLog.info("FTP_SERVICE", "Saved success");
            }
            if (!f.exists()) {
                // A false result is only logged, and the file object is still returned.
                if (!f.createNewFile()) {
                    TransferLog.error("FTP_SERVICE", "File note created " + filename);
                }
            }
        } catch (Exception e) {
            // Any exception makes the method return null; the writer is still closed in the
            // finally block.
            Log.d("Error Saving", e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }


    /**
     * Reads 8 KB at a time until the header's piece length is used up, and returns the bytes
     * written. A read error stops the loop and returns what was copied so far.
     */
    public static long copyStream(InputStream in, OutputStream out, FileHeader fileHeader, FtpServer fileReceiveTask) {
        final int BUFFER_SIZE = 1024 * 8;
        final byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        try {
            long start = System.nanoTime();
            long now;
            long duration = now = start;
            long bytesRead;
            long bytesToRead = fileHeader.getPieceLength();
            while (bytesToRead > 0) {
                try {
                    if ((bytesRead = in.read(buffer)) > 0) {
                        total += bytesRead;
                        bytesToRead -= bytesRead;
                        out.write(buffer, 0, (int) bytesRead);
                        now = System.nanoTime();
                        // Progress is reported at most once per 100,000 ns (0.1 ms), with speed
                        // measured from the start of the copy.
                        if (((now - duration)) > 100000) {
                            duration = now;
                            fileReceiveTask.notifyProgress(fileHeader, total, fileHeader.getPieceLength(),
                                    BackupFileUtils.calculateSpeed(total, now - start));
                        }

                    } else if (bytesRead < 0) {
                        break;
                    }
                } catch (IOException ex) {
                    TransferLog.error("FTP_SERVICE", ex.toString());
                    break;
                }

            }

        } catch (Exception ex) {
            TransferLog.error("FTP_SERVICE", ex.toString());
        }

        return total;
    }

    public static float calculateSpeed(long bytesRead, long durationinNanos) {
        // Zero duration returns 1 instead of dividing.
        if (durationinNanos == 0) return 1;
        float bytesInMB = (bytesRead / (1024.0f * 1024.0f));
        // Truncated to whole seconds, so 10 MB over 2.5 s counts as 2 s and gives 5.0. Under one
        // second the division gives infinity, which is reported as 1.
        long durationInSec = TimeUnit.NANOSECONDS.toSeconds(durationinNanos);
        float speed = (bytesInMB / durationInSec);
        return (speed == Float.POSITIVE_INFINITY || speed == Float.NEGATIVE_INFINITY) ? 1 : speed;

    }

    /**
     * Helper method to create a folder inside the external cache directory
     *
     * @param pathToDortavel name of the directory to create
     * @return the directory inside the cache
     */
    public static File createCacheDir(Context context, String pathToDortavel) {

        File cacheDirectory = new File(context.getExternalCacheDir(), pathToDortavel);
        // mkdirs also returns false when the folder already exists, so this log alone is no error.
        // The directory is returned either way.
        if (!cacheDirectory.mkdirs()) {
            Log.e("Data Backup Activity", cacheDirectory.getName() + " already created");
        }

        return cacheDirectory;
    }

    /**
     * Clean up file or directory
     *
     * @param fileOrDirectory File or Directory path to be removed
     */
    public static void removeFile(File fileOrDirectory) {
        // Missing paths are ignored, and rename or delete failures are only logged, never thrown.
        if (fileOrDirectory.exists()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    removeFile(child);
                }
            }
            File renamed = new File(fileOrDirectory.getPath() + System.currentTimeMillis());
            if (!fileOrDirectory.renameTo(renamed)) {
                TransferLog.error("FTP_SERVICE", "Error in renaming file");
                renamed = fileOrDirectory;
            }
            if (!renamed.delete()) {
                TransferLog.error("FTP_SERVICE", "Error in deleting file");
            }
        }
    }

    /**
     * Clean Cache files if exists
     */
    public static void cleanCacheFiles() {
        File cacheDirectory = DortavelApp.appContext.getExternalCacheDir();
        if (cacheDirectory != null && cacheDirectory.exists()) {
            // Only names starting with these backup prefixes, or the folder wifi-direct in any
            // letter case, are removed.
            File[] files = cacheDirectory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return (name.startsWith("Contacts_") || name.startsWith("messages_") || name.startsWith("calllogs_")
                            || name.startsWith("calendar_") || name.startsWith("MediaFiles_") || name.equalsIgnoreCase("wifi-direct"));
                }
            });

            if (files != null) {
                for (File file : files) {
                    BackupFileUtils.removeFile(file);
                }
            }

        }
    }

    public static String resolveBackupPath(FileHeader fileHeader) {

        // Without a path the file goes to the wifi-direct cache folder.
        String reference = fileHeader.getPath();
        if (reference == null) {
            return BackupFileUtils.createCacheDir(DortavelApp.appContext, "wifi-direct").getPath();
        }
        TransferLog.info("FTP_SERVICE", " uri " + reference + " name " + fileHeader.getName());
        // Example: type 1 with "/storage/emulated/0/Dortavel/Backup/images/trip/a.jpg" gives the
        // parent "0/Dortavel/Backup/images/trip". The replace turns this into "0/trip", which is
        // resolved under the images folder.
        int parentPosEnd = reference.lastIndexOf("/") == -1 ? 0 : reference.lastIndexOf("/");
        String parentPath = reference.substring(0, parentPosEnd);
        // The cut is at the first "0" character anywhere, including inside folder names. With no
        // "0" the whole parent is kept.
        int parentPosStart = parentPath.indexOf("0") == -1 ? 0 : parentPath.indexOf("0");
        parentPath = parentPath.substring(parentPosStart, parentPosEnd);
        // Types 1, 2 and 3 go to the images, music and video folders, 0 and 333 go to the cache
        // folder, and any other value goes to video.
        switch (fileHeader.getFileType()) {
            case 1: {
                parentPath = parentPath.replace("/Dortavel/Backup/images/", "/");
                return pathInsideBase(Environment.getExternalStorageDirectory() + "/Dortavel/Backup/images/", parentPath);
            }
            case 2: {
                parentPath = parentPath.replace("/Dortavel/Backup/music/", "/");
                return pathInsideBase(Environment.getExternalStorageDirectory() + "/Dortavel/Backup/music/", parentPath);
            }
            case 3: {
                parentPath = parentPath.replace("/Dortavel/Backup/video/", "/");
                return pathInsideBase(Environment.getExternalStorageDirectory() + "/Dortavel/Backup/video/", parentPath);
            }
            case 0:
            case 333: {
                return BackupFileUtils.createCacheDir(DortavelApp.appContext, "wifi-direct").getPath();
            }
            default: {
                parentPath = parentPath.replace("/Dortavel/Backup/video/", "/");
                return pathInsideBase(Environment.getExternalStorageDirectory() + "/Dortavel/Backup/video/", parentPath);
            }

        }

    }

    /**
     * Appends the relative path to the base folder, keeping the result inside that folder.
     *
     * @param base     base folder path
     * @param relative relative path to append
     * @return the combined path, or the base folder if the combined path lies outside it
     */
    private static String pathInsideBase(String base, String relative) {
        // Canonical paths resolve ".." and links before the check, so "../x" cannot leave the
        // base.
        String resolved = base + relative;
        try {
            String basePath = new File(base).getCanonicalPath();
            String resolvedPath = new File(resolved).getCanonicalPath();
            // The separator suffix stops a sibling such as ".../images2" from passing as inside
            // ".../images".
            if (resolvedPath.equals(basePath) || resolvedPath.startsWith(basePath + File.separator)) {
                return resolved;
            }
            TransferLog.error("FTP_SERVICE", "Path outside backup folder " + relative);
        } catch (IOException e) {
            TransferLog.error("FTP_SERVICE", e.toString());
        }
        // Outside the base, or on a resolution error, the base folder itself is used.
        return base;
    }


    /**
     * Helper method to format file Size
     *
     * @param size file size to be formated
     * @return formated size text
     */
    public static String formatSize(long size) {
        // The thresholds are strict, so exactly 1024 bytes prints "1024 bytes".
        if (size > 1073741824L) {
            return size / 1073741824L + "." + formatFraction(size, 1073741824L) + " GB";
        }
        if (size > 1048576L) {
            return size / 1048576L + "." + formatFraction(size, 1048576L) + " MB";
        }
        if (size > 1024L) {
            return size / 1024L + "." + formatFraction(size, 1024L) + " KB";
        }
        return size + " bytes";
    }

    /**
     * Returns the remainder of i divided by sizes as two decimal digits
     *
     * @param i     Number to be shortened
     * @param sizes divisor
     * @return shortened string
     */
    public static String formatFraction(long i, long sizes) {
        // The remainder is scaled to hundredths and truncated: 1536 bytes leaves 512 and prints
        // "1.50 KB".
        long fraction = (i % sizes) * 100 / sizes;
        String str = fraction + "";
        return str.length() < 2 ? "0" + str : str;
    }

    public static void setLocalAddress(InetAddress localAddress) {
        BackupFileUtils.localAddress = localAddress;
    }

    public static InetAddress getLocalAddress() {
        return localAddress;
    }

    public static void createDirectory(File directory) {
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                TransferLog.error("FTP_SERVICE", "Creating dir failed");

            }
        }
    }

    /**
     * The IOException from createNewFile propagates, while a false result is only logged.
     */
    public static void createFile(File file) throws IOException {
        if (!file.exists()) {

            if (!file.createNewFile()) {
                TransferLog.error("FTP_SERVICE", "Creating file failed");

            }

        }
    }
}
