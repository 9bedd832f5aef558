/*
 * Receives one file over a socket. prepare reads a 4-byte big-endian length and then that many
 * bytes of JSON, which are parsed into a FileHeader. process creates the target file under the
 * transfer directory and copies the rest of the stream into it while reporting to the FtpServer.
 * It then writes back a status int. release closes the streams and reports the finish with the
 * byte count; SocketWorker calls it even after a failure.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.worker.stream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Worker dedicated to read the {@link FileHeader} from the socket and write the following
 * content to the file it describes
 * <p>
 */

public class FileReceiver extends StreamSocketWorker {
    private FtpServer listener;
    private DataInputStream dataInput;
    private BufferedOutputStream fileOutput;
    private FileHeader header;
    private long bytesReceived;
    private FileOutputStream fileStream;
    private final Gson gson;

    public FileReceiver(FtpServer fileReceivedListener, Socket socket) {
        super(socket);
        this.listener = fileReceivedListener;
        this.gson = new GsonBuilder().create();
    }

    @Override
    protected void prepare() throws IOException {
        super.prepare();
        this.dataInput = new DataInputStream(inputStream);

        // read header length, then the header itself
        byte[] bytes = new byte[4];
        dataInput.readFully(bytes);
        int length = ByteBuffer.wrap(bytes).getInt();
        if (length < 0) {
            throw new IOException("Invalid header length: " + length);
        }
        ByteArrayOutputStream headerBuffer = new ByteArrayOutputStream();
        // The chunk buffer is capped at 8192 bytes. For length 20000 with full reads, remaining
        // goes 20000, 11808, 3616, 0; for length 0 the loop never runs.
        bytes = new byte[Math.min(length, 8192)];
        int remaining = length;
        while (remaining > 0) {
            // read may return fewer bytes than asked for, so the loop continues until remaining
            // reaches zero.
            int read = dataInput.read(bytes, 0, Math.min(remaining, bytes.length));
            if (read < 0) {
                throw new EOFException("Header truncated");
            }
            headerBuffer.write(bytes, 0, read);
            remaining -= read;
        }
        bytes = headerBuffer.toByteArray();

        // Decoded with the platform default charset.
        String headerJson = new String(bytes);
        this.header = gson.fromJson(headerJson, FileHeader.class);
        // Gson returns null for empty JSON input, for example when the length was 0.
        if (header == null) {
            throw new NullPointerException("Header can not be null");
        }
    }

    @Override
    protected void process() throws IOException {
        if (dataInput == null) {
            throw new NullPointerException("Data Input stream can not be null");
        }
        doTransfer();
    }

    private void doTransfer() throws IOException {
        String directory = FileUtils.getTransferPath(header);
        FileUtils.ensureDirectory(new File(directory));

        File outputFile = new File(directory, header.getName());
        // Canonical paths resolve names such as ../x, so a name that would land outside the
        // directory is rejected before any file is created.
        if (!isInsideDirectory(new File(directory), outputFile)) {
            throw new IOException("Invalid file name: " + header.getName());
        }
        FileUtils.ensureFile(outputFile);
        Logger.logInfo("StreamFileReader", outputFile.getAbsolutePath());

        // notify the listeners that transfer is started
        listener.notifyTransferStarted(header);

        fileStream = new FileOutputStream(outputFile);
        fileOutput = new BufferedOutputStream(fileStream);


        // This count decides the status written back below and is reported again in release.
        bytesReceived = FileUtils.copyWithProgress(dataInput, fileOutput, header, listener);

        Logger.logInfo("RECEIVE ", " success");
        if (socket.isConnected() && (!socket.isOutputShutdown())) {
            DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream());
            // Writes 1 when the count equals the header's piece length (5000 against 5000),
            // otherwise 0, as a 4-byte big-endian int.
            dataOutputStream.writeInt(bytesReceived == header.getPieceLength() ? 1 : 0);
            dataOutputStream.flush();
            Logger.logInfo("RECEIVE ", "done");
        }
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String basePath = directory.getCanonicalPath();
        // The trailing separator stops /data/in from matching /data/inbox/x as a prefix.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    protected void release() throws IOException {
        if (dataInput != null) {
            dataInput.close();
        }

        // Closing the buffered stream flushes its pending bytes into fileStream first; closing
        // fileStream afterwards has no further effect.
        if (fileOutput != null) {
            fileOutput.close();
        }

        if (fileStream != null) {
            fileStream.close();
        }

        super.release();

        // If prepare or the copy failed, header may still be null and bytesReceived 0 here.
        listener.notifyTransferFinished(header, bytesReceived);
    }

    /**
     * Closing the socket from another thread makes a blocked read throw; run catches it and then
     * calls release.
     */
    public void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
