/*
 * Static helpers for the Wi-Fi direct transfer. They pick where received files go under external
 * storage, copy a stream piece while sending throttled progress reports to the server, remove
 * cached backup files, and format sizes, speeds and remaining times for display. getTransferPath
 * maps a header's path and type to a folder, and resolveInside checks that the result stays within
 * the type's base folder. The peer address that FtpServer records on each accepted connection is
 * also kept here in a static field.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

/**
 * This is the util class for the file operations performed on the host and local device.
 */
public class FileUtils {
    /**
     * Written by the server thread on each accepted connection. It holds the peer address of the
     * latest connection, or null before any connection.
     */
    private static InetAddress localAddress;

    /**
     * Free bytes on the partition that holds the external storage root.
     */
    public static long getFreeExternalSpace() {
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        return root.getFreeSpace();
    }

    /**
     * Returns the file, or null if writing throws; the writer is closed either way. A null
     * contents still leaves an empty file. Existing contents are overwritten, since FileWriter
     * opens without append.
     */
    public static File saveTextToFile(File cacheDir, String fileName, String contents) {
        File file = new File(cacheDir, fileName);
        FileWriter writer = null;
        try {
            if (contents != null) {
                writer = new FileWriter(file);
                writer.append(contents);
                writer.flush();
                Logger.logInfo("FTP_SERVICE", "Saved success");
            }
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    Logger.logError("FTP_SERVICE", "File note created " + fileName);
                }
            }
            return file;
        } catch (Exception e) {
            Log.d("Error Saving", e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Copies until the counted bytes reach the header's piece length, and returns the bytes
     * actually copied. That count is lower when the stream ends or when an IOException is caught
     * and logged. Neither stream is closed here.
     */
    public static long copyWithProgress(InputStream dataInput, OutputStream dataOutput, FileHeader fileHeader,
                                        FtpServer server) {
        long totalBytes = 0, remaining;
        byte[] data = new byte[8192];
        try {
            int count;
            long startTime = System.nanoTime();
            long prevTime = startTime;
            // A piece length of 0 or less skips the loop, and the method returns 0.
            remaining = fileHeader.getPieceLength();
            // read bytes from the input stream and store them
            // in buffer
            while (remaining > 0) {
                if ((count = dataInput.read(data)) > 0) {
                    totalBytes += count;
                    remaining -= count;
                    dataOutput.write(data, 0, count);

                    long now = System.nanoTime();
                    // report progress only when more than 100 microseconds have passed
                    if (now - prevTime > 100000) {
                        server.notifyTransferProgress(fileHeader, totalBytes
                                , fileHeader.getPieceLength(), calculateSpeedMBps(totalBytes, now - startTime));
                        prevTime = now;
                    }
                } else if (count < 0) {
                    // end of stream, no more data can arrive
                    break;
                } else {
                    Logger.logInfo("FTP_SERVICE", "waiting for the file download");
                }
            }

        } catch (IOException e) {
            Logger.logInfo("FTP_SERVICE", e.toString());
        }
        return totalBytes;
    }

    /**
     * Returns MB per second as a float. Elapsed time is truncated to whole seconds, so under one
     * second with positive bytes the division gives infinity and 1.0 is returned. Example:
     * 10,485,760 bytes over 2,500,000,000 ns counts as 2 s and gives 5.0.
     */
    static public float calculateSpeedMBps(long totalBytes, long timeInNanoSeconds) {
        if (timeInNanoSeconds == 0.0f) return 1.0f;
        float speed = ((float) totalBytes / (1024f * 1024f) / TimeUnit.NANOSECONDS.toSeconds(timeInNanoSeconds));
        if (speed == Float.POSITIVE_INFINITY || speed == Float.NEGATIVE_INFINITY) {
            speed = 1.0f;
        }
        return speed;
    }

    /**
     * mkdirs returns false both when the folder already exists and when creation fails, so the log
     * line appears in either case. The File is returned regardless.
     */
    public static File getOrCreateCacheDir(Context context, String dirName) {
        File cacheDir = new File(context.getExternalCacheDir(), dirName);
        if (!cacheDir.mkdirs()) {
            Log.e("Data Backup Activity", cacheDir.getName() + " already created");
        }
        return cacheDir;
    }

    /**
     * Renames the entry to a millisecond-timestamp name in the same folder, then deletes its
     * children depth-first and finally the entry itself. If the rename fails, it deletes under the
     * original name. listFiles returns null for a plain file, which ends the recursion. A missing
     * file is left alone.
     */
    public static void removeFile(File file) {
        if (file.exists()) {
            File target = new File(file.getParent(), System.currentTimeMillis() + "");
            if (!file.renameTo(target)) {
                Logger.logError("FTP_SERVICE", "Error in renaming file");
                target = file;
            }
            File[] children = target.listFiles();
            if (children != null) {
                for (File child : children) {
                    removeFile(child);
                }
            }
            if (!target.delete()) {
                Logger.logError("FTP_SERVICE", "Error in deleting file");
            }
        }
    }

    /**
     * Deletes only the backup exports in the external cache, matched by the name prefixes below,
     * plus the wifi-direct folder (in any letter case) that getTransferPath uses.
     */
    public static void clearBackupCache() {
        File externalCache = DortavelApp.appContext.getExternalCacheDir();
        if (externalCache != null && externalCache.exists()) {
            File[] files = externalCache.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String filename) {
                    return filename.startsWith("Contacts_")
                            || filename.startsWith("messages_")
                            || filename.startsWith("calllogs_")
                            || filename.startsWith("calendar_")
                            || filename.startsWith("MediaFiles_")
                            || filename.equalsIgnoreCase("wifi-direct");
                }
            });
            for (File file : files) {
                // remove File
                removeFile(file);
            }
        }
    }


    /**
     * Destination folder for a file listed under the Wi-Fi backup header (a media entry): the same
     * folder as for this transfer's header with its name, path and type.
     */
    public static String getTransferPath(final in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader listed) {
        // Only name, path and type are copied across; other header fields keep their defaults.
        FileHeader fileHeader = new FileHeader();
        fileHeader.setName(listed.getName());
        fileHeader.setPath(listed.getPath());
        fileHeader.setFileType(listed.getFileType());
        return getTransferPath(fileHeader);
    }

    /**
     * A null path sends the file to the wifi-direct cache folder. Otherwise the folder part of the
     * path is cut from its first '0' character onward and placed under the backup folder for the
     * type. Example: /storage/emulated/0/DataVault/Backup/images/trip/a.jpg with type 1 gives
     * 0/DataVault/Backup/images/trip, then 0/trip, and the result <external
     * storage>/DataVault/Backup/images/0/trip.
     */
    public static String getTransferPath(final FileHeader fileHeader) {
        String transferredPath;

        String uri = fileHeader.getPath();
        if (uri == null) {
            transferredPath = FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct").getPath();
        } else {
            Logger.logInfo("FTP_SERVICE", " uri " + uri + " name " + fileHeader.getName());
            int index = uri.lastIndexOf("/");
            // A path with no '/' gives an empty subPath, so the file lands directly in the type's
            // base folder.
            if (index == -1) {
                index = 0;
            }
            String subPath = uri.substring(0, index);
            // With no '0' character, the whole folder part is kept.
            int zeroIndex = subPath.indexOf("0");
            if (zeroIndex == -1) {
                zeroIndex = 0;
            }
            // Here index equals subPath's length, so this keeps everything from the '0' onward.
            subPath = subPath.substring(zeroIndex, index);
            // file type codes: 0 cache data, 1 images, 2 music, 3 video; others go to the video folder
            switch (fileHeader.getFileType()) {
                case 0:
                    transferredPath = FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct").getPath();
                    break;

                case 1:
                    subPath = subPath.replace("/DataVault/Backup/images/", "/");
                    transferredPath = resolveInside(Environment.getExternalStorageDirectory()
                            + "/DataVault/Backup/images/", subPath);
                    break;

                case 2:

                    subPath = subPath.replace("/DataVault/Backup/music/", "/");
                    transferredPath = resolveInside(Environment.getExternalStorageDirectory()
                            + "/DataVault/Backup/music/", subPath);
                    break;

                case 3:
                    subPath = subPath.replace("/DataVault/Backup/video/", "/");
                    transferredPath = resolveInside(Environment.getExternalStorageDirectory()
                            + "/DataVault/Backup/video/", subPath);
                    break;

                default:
                    subPath = subPath.replace("/DataVault/Backup/video/", "/");
                    transferredPath = resolveInside(Environment.getExternalStorageDirectory()
                            + "/DataVault/Backup/video/", subPath);
                    break;
            }


        }

        return transferredPath;
    }

    /**
     * Returns base + subPath only when the canonical target is base itself or lies below it.
     * Otherwise, or if canonicalising throws, it returns base. Example: a subPath of ../../x
     * resolves above base, so base is returned. The returned string is the plain concatenation,
     * not the canonical form.
     */
    private static String resolveInside(String base, String subPath) {
        File baseDir = new File(base);
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(baseDir, subPath).getCanonicalPath();
            if (targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator)) {
                return base + subPath;
            }
        } catch (IOException e) {
            Logger.logError("FTP_SERVICE", e.toString());
        }
        Logger.logError("FTP_SERVICE", "Path outside of backup folder: " + subPath);
        return base;
    }

    /**
     * Thresholds are strict, so exactly 1024 bytes prints "1024 bytes". Example: 1,572,864 bytes
     * is 1 MB plus a remainder of 524,288, which is 50 hundredths and gives "1.50 MB".
     */
    public static String formatSize(long totalBytes) {
        if (totalBytes > 1024 * 1024 * 1024) {
            return totalBytes / (1024 * 1024 * 1024)
                    + "." + formatDecimalPart(totalBytes, 1024 * 1024 * 1024) + " GB";
        } else if (totalBytes > 1024 * 1024) {
            return totalBytes / (1024 * 1024)
                    + "." + formatDecimalPart(totalBytes, 1024 * 1024) + " MB";

        } else if (totalBytes > 1024) {
            return totalBytes / 1024 + "." +
                    formatDecimalPart(totalBytes, 1024) + " KB";
        }
        return totalBytes + " bytes";
    }

    /**
     * Returns the remainder as two truncated digits of hundredths. Example: for 1,100 bytes and
     * division 1024, 76 * 100 / 1024 = 7, returned as 07, so formatSize prints 1.07 KB. The value
     * is at most 99, so the result is always two characters.
     */
    public static String formatDecimalPart(long totalBytes, long division) {
        String decimalValue = totalBytes % division * 100 / division + "";
        if (decimalValue.length() >= 2) {
            return decimalValue.substring(0, 2);
        } else {
            return "0" + decimalValue;
        }
    }

    public static void setLocalAddress(InetAddress inetAddress) {
        localAddress = inetAddress;
    }

    public static InetAddress getLocalAddress() {
        return localAddress;
    }

    /**
     * Divides whole megabytes by the speed and casts to whole seconds. The part after the dot is
     * the leftover seconds, not a decimal fraction. Example: 314,572,800 bytes at 2.0 MB/s is 300
     * / 2 = 150 s, printed as 2.30 mins remaining; 3,700 s prints as 1.100 hrs remaining.
     */
    public static String formatRemainingTime(long totalBytes, float speedMBps) {
        int totalSeconds = (int) (totalBytes / (1024 * 1024) / speedMBps);
        if (totalSeconds > 60 * 60) {
            return totalSeconds / (60 * 60)
                    + "." + totalSeconds % (60 * 60) + " hrs remaining";
        } else if (totalSeconds > 60) {
            return totalSeconds / (60)
                    + "." + totalSeconds % (60) + " mins remaining";
        }
        return totalSeconds + " secs remaining";
    }

    /**
     * Creates any missing folders along with their parents; a failure is only logged.
     */
    public static void ensureDirectory(File directory) {
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Logger.logError("FTP_SERVICE", "Creating dir failed");
            }
        }
    }

    /**
     * Creates an empty file when it is missing. Its parent folder must exist, or createNewFile
     * throws IOException.
     */
    public static void ensureFile(File file) throws IOException {
        if (!file.exists()) {
            if (!file.createNewFile()) {
                Logger.logError("FTP_SERVICE", "Creating file failed");
            }

        }
    }
}
