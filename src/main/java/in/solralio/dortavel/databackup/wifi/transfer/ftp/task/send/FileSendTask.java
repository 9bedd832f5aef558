/*
 * Sends one file over a new connection: it writes channel id 0 and then lets FileSender write its
 * data. It then blocks for the receiver's four-byte reply, which FileReceiveTask sets to 1 when
 * the byte count matched the header's piece length.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileSender;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

public class FileSendTask extends OutputSocketTask {

	private InetSocketAddress address;
	private FileSender fileTransfer;

	public FileSendTask(InetSocketAddress socketAdd, FileSender tf) {
		super(new Socket());
		address = socketAdd;
		fileTransfer = tf;
	}

	@Override
	protected void setup() throws IOException {
		// Connects before the parent setup, which needs a connected socket to get its output
		// stream.
		socket.connect(address);
		super.setup();
	}

	/* (non-Javadoc)
	 * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#process()
	 */
	@Override
	protected void process() throws IOException {
		super.process();
		if (!socket.isConnected()) {
			TransferLog.info("StreamFileWriter", "Socket not connected " + socket);
			return;
		}
		TransferLog.info("StreamFileWriter", "Socket connected : " + socket.isConnected());
		socket.setKeepAlive(true);
		socket.setSoTimeout(0);

		byte[] socketType = ByteBuffer.allocate(4).putInt(0).array();
		outputStream.write(socketType);
		// The start notice is sent before the file is opened and sent.
		fileTransfer.notifyStarted();
		InputStream inputStream = fileTransfer.openFile();
		long bytesSent = fileTransfer.send(outputStream, inputStream);
		// Blocks until the receiver writes its four-byte reply; a receiver that closes without
		// replying makes this throw EOFException.
		int isCompleted = new DataInputStream(socket.getInputStream()).readInt();
		TransferLog.info("StreamFileWriter", "writing completed file "+isCompleted);
		// A reply of 1 reports the bytes sent as progress; any other value calls notifyFinished.
		if (isCompleted == 1){
			fileTransfer.notifyProgress(bytesSent);
		}else{
			fileTransfer.notifyFinished();
		}

		if (outputStream != null) {
			outputStream.close();
		}
	}
}
