package in.solralio.dortavel.databackup.wifi.direct.transfer.worker;

import java.io.IOException;
import java.net.Socket;

/**
 * Base implementation of a socket worker with a prepare, process and release life cycle.
 * It's responsibility of {@link SocketWorker} to close the connection when its work is finished
 * <p>
 */

public class SocketWorker implements Runnable {
    protected Socket socket;

    protected SocketWorker(Socket socket) {
        this.socket = socket;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        try {
            prepare();
            process();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal Implementation
    ///////////////////////////////////////////////////////////////////////////

    /**
     * initialise the sub-channel that you want to read/write to be properly initialised and ready
     * for the use
     *
     * @throws IOException
     */
    protected void prepare() throws IOException {

    }

    /**
     * Process the underlying channel
     *
     * @throws IOException
     */
    protected void process() throws IOException {

    }

    /**
     * Release the resources held by the current thread
     *
     * @throws IOException
     */
    protected void release() throws IOException {
    }
}
