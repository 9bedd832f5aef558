/*
 * A ProgressDialog styled with DialogTheme whose onCreate, after the base setup, sets
 * dialog_lollipop_progress as the content, replacing the layout ProgressDialog installed.
 */
package in.solralio.dortavel.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.solralio.dortavel.R;

public class LollipopProgressDialog extends ProgressDialog {
    public LollipopProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lollipop_progress);
    }
}
