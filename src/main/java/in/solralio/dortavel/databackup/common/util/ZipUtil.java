/*
 * Packs one file into a zip archive in the app's external cache directory, and unpacks an archive
 * into a directory. compressFile streams the source file's bytes into a single entry named after
 * the file's last path segment. extractZip walks every entry: directory entries are checked by
 * resolveEntry and created with makeDirectory, and file entries are copied by copyStream to one
 * fixed output path. Errors are printed rather than thrown, so compressFile gives the caller no
 * sign of failure, while extractZip reports it by returning false.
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

public class ZipUtil {
    /**
     * Chunk size in bytes, used both for the input stream's buffer and for each read-and-write
     * step in compressFile.
     */
    private static final int BUFFER = 2048;

    /**
     * fileName is a full path to the source, but zipName is only a name, always placed inside the
     * external cache directory.
     */
    public static void compressFile(String fileName,String zipName) {
        BufferedInputStream origin = null;
        BufferedOutputStream out=null;
        FileInputStream fileInputStream=null;
        FileOutputStream dest=null;
        ZipOutputStream zipOutputStream=null;

        try {


            File mFile = new File(DortavelApp.appContext.getExternalCacheDir(), zipName);

            dest = new FileOutputStream(mFile);

            out = new BufferedOutputStream(dest);
            zipOutputStream = new ZipOutputStream(out);


            byte data[] = new byte[BUFFER];
            Log.v("Compress", "Adding: " + fileName);
            fileInputStream = new FileInputStream(fileName);
            origin = new BufferedInputStream(fileInputStream, BUFFER);
            // The entry keeps only the text after the last "/": "/data/files/calendar.xml" becomes
            // "calendar.xml", and a name with no "/" gives lastIndexOf -1, so the whole name is
            // kept.
            zipOutputStream.putNextEntry(new ZipEntry(fileName.substring(fileName.lastIndexOf("/") + 1)));

            int count;
            // read returns -1 at end of file, and count can be less than BUFFER on the last chunk,
            // so only count bytes are written.
            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                zipOutputStream.write(data, 0, count);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (origin != null)
                try {
                    origin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            // Closing the ZipOutputStream finishes the entry and writes the archive's central
            // directory, so it must close before the underlying streams; it also closes the
            // streams it wraps, so the two closes below act on streams that are already closed.
            if (zipOutputStream != null)
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (dest != null)
                try {
                    dest.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Each file entry is written to extractionDir + fileName, joined with no separator, so
     * extractionDir needs a trailing separator ("/cache/out/" + "calendar.xml"). Returns true
     * after all entries, including for an archive with no entries.
     */
    public static boolean extractZip(String zipName, String extractionDir,String fileName){
        makeDirectory(extractionDir);
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        ZipInputStream zipInputStream = null;
        try{
            fileInputStream = new FileInputStream(zipName);
            zipInputStream = new ZipInputStream(fileInputStream);
            ZipEntry entry = null;

            while((entry = zipInputStream.getNextEntry()) != null){
                if(entry.isDirectory()){
                    File entryDir = resolveEntry(extractionDir, entry.getName());
                    if (entryDir != null) {
                        makeDirectory(entryDir.getPath());
                    }

                } else {
                    // Each new file entry first closes the stream left by the previous one;
                    // because every file entry opens the same path, each one truncates the file,
                    // and the last entry's content is what remains.
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    fileOutputStream = new FileOutputStream(extractionDir+fileName);
                    // Reading from ZipInputStream stops at the end of the current entry, so this
                    // copies exactly one entry's bytes.
                    copyStream(zipInputStream, fileOutputStream);
                    zipInputStream.closeEntry();
                }
            }
        }catch (Exception e){
            // Any failure (missing archive, bad zip data, unwritable target) ends extraction here
            // with false; the finally block still closes whatever streams were opened.
            System.out.println(e.getLocalizedMessage());
            return false;
        }finally{
            if(fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(zipInputStream != null){
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(fileOutputStream != null){
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    private static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException{
        byte[] buffer = new byte[4096];
        int len;

        while((len = inputStream.read(buffer))!=-1){
            outputStream.write(buffer,0,len);
        }
    }

    /**
     * Returns the canonical directory for an entry, or null when it would land outside baseDir.
     * With base "/cache/out", entry "sub/" gives "/cache/out/sub" and is kept, while "../x"
     * becomes "/cache/x" and returns null.
     */
    private static File resolveEntry(String baseDir, String entryName) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        // Adding the separator stops a sibling such as "/cache/outer" from matching the prefix
        // "/cache/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().equals(basePath) && !target.getPath().startsWith(prefix)) {
            return null;
        }
        return target;
    }

    private static void makeDirectory(String dir) {
        File fileDirectory = new File(dir);

        if (!fileDirectory.exists()) {
            // mkdir creates only the last path component, so it fails when the parent is missing;
            // its boolean result is not checked.
            fileDirectory.mkdir();
        }
    }
}
