/*
 * Template for a single socket job: run calls setup and then process, and afterwards runs cleanup
 * and closes the socket, even when a step fails. IOExceptions from each step are printed, not
 * rethrown.
 */
package in.solralio.dortavel.databackup.wifi.d.c.c;

import java.io.IOException;
import java.net.Socket;

public class SocketTask implements Runnable {

    protected Socket socket;

    protected SocketTask(Socket socket) {
        this.socket = socket;
    }

    /**
     * This method is final, so subclasses change behaviour only through the three hooks. cleanup
     * runs even if setup failed, so it must cope with partly prepared state.
     */
    @Override
    public final void run() {
        try {
            setup();
            process();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                cleanup();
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

    /**
     * To be overridden in subclasses
     */
    protected void setup() throws IOException {

    }

    /**
     * To be overridden in subclasses
     */
    protected void cleanup() throws IOException {

    }

    /**
     * To be overridden in subclasses
     */
    protected void process() throws IOException {

    }

}
