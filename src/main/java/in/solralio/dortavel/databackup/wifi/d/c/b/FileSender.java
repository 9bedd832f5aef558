/*
 * Streams one local file to an output stream. The constructor records the file's length as both
 * size and piece length. send writes a length-prefixed JSON FileHeader followed by the raw file
 * bytes, and the notify methods report start, progress and completion to a weakly held TransferApi
 * listener. notifyStarted must come before notifyProgress, because speed is measured from the time
 * it stores.
 */
package in.solralio.dortavel.databackup.wifi.d.c.b;

import com.google.gson.Gson;

import in.solralio.dortavel.databackup.wifi.transfer.api.TransferApi;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class FileSender {

    private static final Gson gson = new Gson();
    private final FileHeader fileHeader;
    private long fileSize;
    /**
     * The reference is weak, so the listener can be collected mid-transfer; each notify method
     * then logs instead.
     */
    private WeakReference<TransferApi> listener;
    private long startNanos;

    public FileSender(FileHeader header) throws IOException {
        this.fileHeader = header;
        // Opening the file only checks that it exists. A missing file leaves fileSize at 0 and
        // pieceLength unchanged.
        InputStream inputStream = openFile();
        if(inputStream!=null){
            fileSize = new File(fileHeader.getPath()).length();
            fileHeader.setPieceLength(fileSize);
            inputStream.close();
        }
    }

    public void notifyStarted() {
        startNanos = System.nanoTime();
        if(listener!=null && listener.get()!=null) {
            listener.get().onHeader(fileHeader);
        }else{
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyFinished() {
        if(listener!=null && listener.get()!=null)
            listener.get().onFileReceived(fileHeader, 0);
        else{
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyProgress(long transferred) {
        long now = System.nanoTime();
        if(listener!=null && listener.get()!=null)
            listener.get().onProgress(fileHeader, transferred, BackupFileUtils.calculateSpeed(transferred, now - startNanos));
        else{
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    public InputStream openFile() throws IOException {
        File file = new File(fileHeader.getPath());
        return file.exists()?new FileInputStream(file):null;
    }

    public long send(OutputStream outputStream, InputStream inputStream) throws IOException {

        String json = gson.toJson(fileHeader);
        byte[] data = json.getBytes();
        // A 4-byte big-endian length of the JSON bytes, which tells the reader where the header
        // ends and the file data begins.
        outputStream.write(ByteBuffer.allocate(4).putInt(data.length).array());
        outputStream.write(data);

        long total = fileSize;

        long bytesRead = 0;
        int read = 0;

        try {
            // Bulk copy in 8 KB chunks while more than one chunk remains, then byte by byte
            if (total - bytesRead > 8192) {
                byte[] buffer = new byte[8192];
                if (inputStream != null) {
                    // Example with full reads: a 20000-byte file reads 8192 bytes, then 16384 in
                    // total. That leaves 3616, which is not above 8192, so the byte loop copies
                    // the rest.
                    while ((read = inputStream.read(buffer)) != -1) {
                        bytesRead += read;
                        outputStream.write(buffer, 0, read);
                        if (!(total - bytesRead > 8192)) {
                            break;
                        }
                    }
                }
            }

            if (inputStream != null) {
                while ((read = inputStream.read()) != -1) {
                    bytesRead += 1;
                    outputStream.write(read);
                    // Stopping at the recorded length keeps bytes added to the file after
                    // construction from being sent.
                    if(bytesRead==fileSize) break;
                }
            }
            return bytesRead;
        }catch (IOException e){
            TransferLog.info("FTP_SERVICE", e.toString());
        } finally {
            if (inputStream != null) inputStream.close();
        }

        return -1;

    }

    public void setListener(TransferApi transferApi) {
        this.listener = new WeakReference<>(transferApi);
    }
}
