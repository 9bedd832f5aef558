/*
 * Base for send-side tasks: it takes the socket's output stream in setup, which needs the socket
 * to be connected first, and closes and clears that stream in cleanup.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send;

import in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class OutputSocketTask extends SocketTask {
    protected OutputStream outputStream;


    protected OutputSocketTask(Socket socket) {
        super(socket);
    }

    /*
     * (non-Javadoc)
     *
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#setup()
     */
    @Override
    protected void setup() throws IOException {
        super.setup();
        // Throws for an unconnected socket, which is why subclasses connect before calling this.
        outputStream = socket.getOutputStream();
    }


    /* (non-Javadoc)
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#cleanup()
     */
    @Override
    protected void cleanup() throws IOException {
        if (outputStream != null) {
            outputStream.close();
            // Clearing the field makes a repeated cleanup skip the close.
            outputStream = null;
        }
        super.cleanup();
    }

}
