package in.solralio.dortavel.databackup.wifi.direct.transfer.worker.stream;

import in.solralio.dortavel.databackup.wifi.direct.transfer.worker.SocketWorker;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Worker extension that reads from the {@link InputStream} of its {@link Socket} and closes
 * that stream on release
 * <p>
 */

public class StreamSocketWorker extends SocketWorker {
    protected InputStream inputStream;

    protected StreamSocketWorker(Socket socket) {
        super(socket);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal Implementations
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void prepare() throws IOException {
        super.prepare();

        if (socket.isConnected()) {
            inputStream = socket.getInputStream();
        }
    }

    @Override
    protected void release() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }

        super.release();
    }

}
