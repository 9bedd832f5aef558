package netlog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a line for each HTTP exchange of the React Native networking client, when showing is on.
 */
public class NetworkCollector {
    private final Context context;
    private final boolean showNotification;
    private final List<String> transactions = new ArrayList<>();

    public NetworkCollector(Context context, boolean showNotification) {
        this.context = context;
        this.showNotification = showNotification;
    }

    public synchronized void onExchange(String line) {
        if (showNotification) transactions.add(line);
    }

    public synchronized List<String> getTransactions() {
        return new ArrayList<>(transactions);
    }
}
