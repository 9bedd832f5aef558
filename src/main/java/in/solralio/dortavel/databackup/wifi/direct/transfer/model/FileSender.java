package in.solralio.dortavel.databackup.wifi.direct.transfer.model;

import com.google.gson.Gson;

import in.solralio.dortavel.databackup.wifi.transfer.listener.TransferEventListener;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Helper used for sending a file together with its meta data
 * <p>
 */

public class FileSender {
    private TransferEventListener listener;

    private final FileHeader header;
    private final Gson gson;
    private long fileLength;
    private long startTime;

    public FileSender(final FileHeader header) throws IOException {
        this.header = header;
        this.gson = new Gson();
        InputStream fileStream = openFile();

        if (fileStream != null) {
            fileLength = new File(header.getPath()).length();
            header.setPieceLength(fileLength);
            fileStream.close();
        }
    }

    public void notifyStart() {
        startTime = System.nanoTime();
        if (null != listener) {
            listener.onFileProgress(header, fileLength);
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyComplete() {

        if (null != listener) {
            listener.onFileProgress(header, fileLength);
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyProgress(long total) {
        long currentTime = System.nanoTime();

        if (null != listener) {
            listener.onFileSpeedUpdate(header, total,
                    FileUtils.calculateSpeedMBps(total, currentTime - startTime));
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public InputStream openFile() throws IOException {
        File file = new File(header.getPath());
        return file.exists() ? new FileInputStream(file) : null;
    }

    /**
     * Sent the header followed by the actual content of the file
     *
     * @param outputStream the output stream of the socket
     * @param inputStream  the stream of the file
     * @return number of bytes copied, or -1 if copying failed
     * @throws IOException throws if the header can not be written
     */
    public long sendContent(OutputStream outputStream, InputStream inputStream) throws
            IOException {
        byte[] headerInBytes = gson.toJson(header).getBytes();
        outputStream.write(ByteBuffer.allocate(4).putInt(headerInBytes.length).array());
        outputStream.write(headerInBytes);

        // read the content of file and write to the specified output stream
        long sendPayloadSize = fileLength - 0;

        int nrd;

        long totalBytesRead = 0;
        try {
            int bufferSize = 8192;
            if (sendPayloadSize > bufferSize) {
                byte[] buffer = new byte[bufferSize];

                while ((nrd = inputStream.read(buffer)) != -1) {
                    totalBytesRead += nrd;
                    outputStream.write(buffer, 0, nrd);

                    if (sendPayloadSize - totalBytesRead <= bufferSize) {
                        break;
                    }
                }
            }

            // copy the remaining bytes one at a time
            while ((nrd = inputStream.read()) != -1) {
                totalBytesRead += 1;
                outputStream.write(nrd);
                if (totalBytesRead == fileLength) {
                    break;
                }
            }
        } catch (IOException e) {
            Logger.logInfo("FTP_SERVICE", e.toString());

            totalBytesRead = -1;
        }

        return totalBytesRead;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters/Setters
    ///////////////////////////////////////////////////////////////////////////

    public void setListener(TransferEventListener listener) {
        this.listener = listener;
    }

}
