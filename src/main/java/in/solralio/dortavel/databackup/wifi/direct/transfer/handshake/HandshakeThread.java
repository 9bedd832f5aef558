package in.solralio.dortavel.databackup.wifi.direct.transfer.handshake;

import android.os.Build;

import in.solralio.dortavel.databackup.wifi.transfer.direct.manager.WifiDirectManager;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Thread that exchanges device names and roles with the peer over an already opened socket
 * and closes the socket afterwards.
 */

public class HandshakeThread extends Thread {

    /**
     * Socket used for communication
     */
    private Socket socket;

    public HandshakeThread(Socket socket) {
        this.socket = socket;
    }


    @Override
    public void run() {
        configure();
        exchangeDetails();
        closeSocket();

    }

    /**
     * Hook for configuring the socket before communication starts; currently does nothing.
     */
    private void configure() {
    }

    /**
     * Exchange the device names and roles with the peer and launch the local side if the roles
     * differ
     */
    private void exchangeDetails() {
        // client details exchange
        InputStream inputStream = null;
        DataInputStream dataInputStream = null;
        OutputStream outputStream = null;
        try {
            // read the name
            inputStream = socket.getInputStream();
            dataInputStream = new DataInputStream(inputStream);

            byte[] buffer = new byte[4];
            dataInputStream.readFully(buffer);

            int nameLength = ByteBuffer.wrap(buffer).getInt();
            if (nameLength < 0) {
                throw new IOException("Invalid name length: " + nameLength);
            }
            ByteArrayOutputStream nameStream = new ByteArrayOutputStream();
            for (int i = 0; i < nameLength; i++) {
                nameStream.write(dataInputStream.readByte());
            }
            byte[] nameBuffer = nameStream.toByteArray();

            String deviceName = new String(nameBuffer);

            WifiDirectManager wifiDirectManager = WifiDirectManager.getInstance();
            if (wifiDirectManager != null) {
                wifiDirectManager.setDeviceName(deviceName);
            }

            String model = Build.MODEL;

            outputStream = socket.getOutputStream();
            // write the name
            outputStream.write(ByteBuffer.allocate(4).putInt(model.getBytes().length).array());
            outputStream.write(model.getBytes());

            // read the role and notify if required
            dataInputStream.readFully(buffer);
            boolean isSender = ByteBuffer.wrap(buffer).getInt() == 1;

            WifiDirectManager instance = WifiDirectManager.getInstance();
            boolean isMasterSender = instance != null && instance.isSendMode();
            if (isSender == isMasterSender) {
                // both devices have the same role
                outputStream.write(ByteBuffer.allocate(4).putInt(2).array());
            } else {
                // roles differ: acknowledge and launch the local side
                outputStream.write(ByteBuffer.allocate(4).putInt(1).array());
                if (wifiDirectManager != null) {
                    if (wifiDirectManager.isSendMode()) {
                        Logger.logInfo("Client_Details", "launch receiver through server");
                        wifiDirectManager.notifyGroupFormed();
                    } else {
                        Logger.logInfo("Client_Details", "launch sender through server");
                        wifiDirectManager.notifyConnectionInfo();
                    }
                }

            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            try {
                // close streams
                if (inputStream != null) {
                    inputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeSocket() {
        try {
            // close socket
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
