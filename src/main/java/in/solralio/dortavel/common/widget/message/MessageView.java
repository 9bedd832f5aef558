package in.solralio.dortavel.common.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message in place of content that could not load, with a Retry button that asks the listener
 * to try again.
 */
public class MessageView {

    /** Asked to load the content again. */
    public interface Listener {
        void retry();
    }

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
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        layout.addView(text);
        Button retry = new Button(context);
        retry.setText("Retry");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.retry();
                }
            }
        });
        layout.addView(retry);
        return layout;
    }
}
