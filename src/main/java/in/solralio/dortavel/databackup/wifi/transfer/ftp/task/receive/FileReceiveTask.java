/*
 * Receives one file from a channel-0 connection. Setup reads a four-byte big-endian length and
 * then that many bytes of JSON, which Gson turns into the file header. Process checks the target
 * path, creates the file and copies the rest of the stream into it through BackupFileUtils. It
 * then answers the sender with a four-byte int: 1 when the byte count equals the header's piece
 * length, otherwise 0. Cleanup closes every stream and reports the count to the server.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.receive;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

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

public class FileReceiveTask extends InputSocketTask {

    /**
     * A single Gson instance shared by all tasks; Gson is safe to use from several threads.
     */
    private static final Gson GSON = new GsonBuilder().create();
    private DataInputStream dataInput;
    private FtpServer server;
    private FileHeader header;
    private FileOutputStream fileStream;
    private BufferedOutputStream fileOutput;
    /**
     * Stays 0 unless the copy returns, and cleanup reports whatever value it holds.
     */
    private long bytesReceived;

    public FileReceiveTask(FtpServer server, Socket socket) {
        super(socket);
        this.server = server;
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#setup()
     */
    @Override
    protected void setup() throws IOException {
        super.setup();
        dataInput = new DataInputStream(inputStream);
        // length-prefixed JSON header
        byte[] headerLength = new byte[4];
        dataInput.readFully(headerLength);
        // Big-endian, so bytes 00 00 01 00 mean 256 bytes of JSON follow.
        int length = ByteBuffer.wrap(headerLength).getInt();
        byte[] headerInfo = readHeader(dataInput, length);
        // Decodes with the platform's default charset.
        String fileHead = new String(headerInfo);
        // A length of 0 gives an empty string, which Gson turns into null, and the check below
        // rejects it.
        header = GSON.fromJson(fileHead, FileHeader.class);
        if (header == null) {
            throw new NullPointerException("Header can not be null");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#process()
     */
    @Override
    protected void process() throws IOException {

        if (dataInput == null) {
            throw new NullPointerException("Data Input stream can not be null");
        }


        String rootPath = BackupFileUtils.resolveBackupPath(header);
        BackupFileUtils.createDirectory(new File(rootPath));
        File fileToSave = new File(rootPath, header.getName());
        // reject names that would escape the target directory
        if (!fileToSave.getCanonicalPath().startsWith(new File(rootPath).getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name");
        }
        BackupFileUtils.createFile(fileToSave);
        TransferLog.info("StreamFileReader", fileToSave.getAbsolutePath());

        // The listener sees the header before any progress from the copy.
        server.notifyHeader(header);

        fileStream = new FileOutputStream(fileToSave);
        fileOutput = new BufferedOutputStream(fileStream);
        // The copy gets the header and the server and returns the number of bytes written.
        bytesReceived = BackupFileUtils.copyStream(dataInput, fileOutput, header, server);


        TransferLog.info("RECEIVE ", " success");

        if (socket.isConnected() && !socket.isOutputShutdown()) {
            DataOutputStream output = new DataOutputStream(socket.getOutputStream());
            // FileSendTask blocks reading this int; for example, a piece length of 4096 with 4096
            // bytes received sends 1, and 4000 received sends 0.
            output.writeInt(bytesReceived == header.getPieceLength() ? 1 : 0);
            output.flush();
            TransferLog.info("RECEIVE ", "done");

        }
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#cleanup()
     */
    @Override
    protected void cleanup() throws IOException {

        if (dataInput != null) {
            dataInput.close();
            dataInput = null;
        }
        if (fileOutput != null) {
            // The buffered stream is closed before the file stream so that its pending bytes are
            // flushed into the file; closing the file stream first would lose them.
            fileOutput.close();
            fileOutput = null;
        }
        if (fileStream != null) {
            fileStream.close();
            fileStream = null;
        }

        super.cleanup();
        // Reported after all streams are closed, so the listener sees a complete file.
        server.notifyFileReceived(header, bytesReceived);
    }

    /**
     * Used by FtpServer.stop; closing the socket makes a blocked read in this task throw.
     */
    public void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads exactly length bytes in pieces of at most 8192, so a large claimed length does not
     * allocate a large buffer up front; 20000 is read as 8192, 8192 and 3616. A length of 0
     * returns an empty array without reading, and an early end of stream throws EOFException.
     */
    private static byte[] readHeader(DataInputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid header length: " + length);
        }
        int chunk = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
        byte[] buffer = new byte[chunk];
        int remaining = length;
        while (remaining > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }
}
