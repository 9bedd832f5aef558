package lib.chat.core.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The chat SDK's wait indicator: a dialog holding a spinning progress bar. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
