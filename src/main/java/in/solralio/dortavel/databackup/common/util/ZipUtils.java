/*
 * Packs a single file into a zip archive in the app's external cache directory, and unpacks an
 * archive into one named output file. Both methods catch their own errors instead of throwing.
 * zipFile only prints the stack trace, while unzipFile reports failure through its boolean result.
 * copyStream and createDirectory serve unzipFile.
 */
package in.solralio.dortavel.databackup.common.util;

import android.util.Log;

import in.solralio.dortavel.DortavelApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * file is a full path, and the archive holds one entry named by the part after the last slash,
     * so /a/b/c.db becomes entry c.db inside output_name. An existing archive of that name is
     * truncated and replaced.
     */
    public static void zipFile(String file, String output_name) {
        final int BUFFER = 2048;
        FileOutputStream dest = null;
        BufferedOutputStream bufferedOutputStream = null;
        FileInputStream fi = null;
        BufferedInputStream inputStream = null;
        ZipOutputStream zipDest = null;
        try {
            File fileOut = new File(DortavelApp.appContext.getExternalCacheDir(), output_name);
            dest = new FileOutputStream(fileOut);
            bufferedOutputStream = new BufferedOutputStream(dest);
            zipDest = new ZipOutputStream(bufferedOutputStream);
            byte data[] = new byte[BUFFER];
            Log.v("Compress", "Adding: " + file);
            fi = new FileInputStream(file);
            inputStream = new BufferedInputStream(fi, BUFFER);
            ZipEntry zipEntry = new ZipEntry(file.substring(file.lastIndexOf("/") + 1));
            zipDest.putNextEntry(zipEntry);
            int count;
            // Copies in 2048-byte chunks until read returns -1.
            while ((count = inputStream.read(data, 0, BUFFER)) != -1) {
                zipDest.write(data, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fi) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing zipDest finishes the entry and writes the archive's central directory
            // through the buffered stream. Closing the buffered or file stream first would leave
            // the archive without its trailer. Each close has its own try, so one failed close
            // does not skip the rest.
            if (null != zipDest) {
                try {
                    zipDest.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bufferedOutputStream) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != dest) {
                try {
                    dest.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * output is joined directly to filename, so it must end in a separator. Every file entry is
     * written to that same path, so when there are several entries the last one's contents remain.
     * Returns false on any exception and true otherwise.
     */
    public static boolean unzipFile(String path, String output, String filename) {
        boolean b = true;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ZipInputStream zin = null;
        ZipEntry zipEntry = null;
        // mkdir makes only the last path element, so the parent of output must already exist.
        createDirectory(output);
        try {
            inputStream = new FileInputStream(path);
            zin = new ZipInputStream(inputStream);
            while ((zipEntry = zin.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    // Directory entries are created at their entry name as given, not under
                    // output.
                    createDirectory(zipEntry.getName());
                } else {
                    outputStream = new FileOutputStream(output + filename);
                    copyStream(zin, outputStream);
                    outputStream.close();
                    // Set to null after closing so the finally block does not close it a second
                    // time.
                    outputStream = null;
                    zin.closeEntry();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getLocalizedMessage());
            b = false;
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != zin) {
                try {
                    zin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * Given a ZipInputStream, this copies only up to the end of the current entry, because its
     * read returns -1 at each entry's end.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Does nothing when the path already exists, whether as a file or a directory; the result of
     * mkdir is not checked.
     */
    private static void createDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }
    }
}
