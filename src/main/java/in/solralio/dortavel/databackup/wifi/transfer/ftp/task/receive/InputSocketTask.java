/*
 * Base for receive-side tasks: it takes the socket's input stream in setup and closes it in
 * cleanup before the parent cleanup runs.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.receive;

import in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class InputSocketTask extends SocketTask {
    protected InputStream inputStream;

    protected InputSocketTask(Socket s) {
        super(s);
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#setup()
     */
    @Override
    protected void setup() throws IOException {
        super.setup();
        // An unconnected socket leaves inputStream null, and cleanup then skips closing it.
        if (socket.isConnected())
            inputStream = socket.getInputStream();
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#cleanup()
     */
    @Override
    protected void cleanup() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
        super.cleanup();
    }

}
