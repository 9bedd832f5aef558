package in.solralio.dortavel.common.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A full-size message shown in place of content that could not load; tapping it asks the
 * listener to retry.
 */
public class MessageView {
    private String message;
    private Listener listener;

    public MessageView setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(message);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.retry();
                }
            }
        });
        return view;
    }

    public interface Listener {
        void retry();
    }
}
