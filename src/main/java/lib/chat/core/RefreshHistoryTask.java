package lib.chat.core;

import android.os.AsyncTask;

import com.solnebex.kapchatsdk.activity.KapchatScreenActivity;

import java.util.ArrayList;
import java.util.HashSet;

/** Appends to the chat screen the stored messages its list does not hold yet. */
public class RefreshHistoryTask extends AsyncTask<Void, Void, ArrayList<ChatMessage>> {
    private final KapchatScreenActivity screen;
    private final HashSet<String> shown = new HashSet<>();

    public RefreshHistoryTask(KapchatScreenActivity screen) {
        this.screen = screen;
        for (ChatMessage m : screen.messages) {
            shown.add(m.id);
        }
    }

    @Override
    protected ArrayList<ChatMessage> doInBackground(Void... params) {
        ArrayList<ChatMessage> missing = new ArrayList<>();
        for (ChatMessage m : MessageStore.get(screen).list(null)) {
            if (!shown.contains(m.id)) {
                missing.add(m);
            }
        }
        return missing;
    }

    @Override
    protected void onPostExecute(ArrayList<ChatMessage> missing) {
        if (missing.size() > 0) {
            screen.onMessagesAppended(true, missing);
        }
    }
}
