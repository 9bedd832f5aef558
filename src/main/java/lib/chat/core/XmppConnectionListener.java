package lib.chat.core;

import android.util.Log;

import com.solnebex.kapchatsdk.KapchatService;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/** Logs in once KapchatService's connection is up, then hands every incoming message to the service. */
public class XmppConnectionListener implements ConnectionListener {
    private final KapchatService service;

    public XmppConnectionListener(KapchatService service) {
        this.service = service;
    }

    @Override
    public void connected(XMPPConnection connection) {
        try {
            ((XMPPTCPConnection) connection).login();
        } catch (Exception e) {
            Log.d("connection", "login failed " + e.getMessage());
            ((XMPPTCPConnection) connection).disconnect();
        }
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        if (!resumed) {
            connection.addAsyncStanzaListener(stanza -> service.handleIncomingMessage((Message) stanza, true), StanzaTypeFilter.MESSAGE);
        }
    }

    @Override
    public void connectionClosed() {
        ChatConnection.connection = null;
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        ChatConnection.connection = null;
    }

    @Override
    public void reconnectionSuccessful() {
    }

    @Override
    public void reconnectingIn(int seconds) {
    }

    @Override
    public void reconnectionFailed(Exception e) {
    }
}
