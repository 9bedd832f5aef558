package in.solralio.dortavel.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * A message with up to two buttons. The positive button asks the listener (or callback) and
 * closes the dialog when the listener returns true; the negative button is handed to the listener,
 * which closes the dialog itself. Without a listener either button closes it. Closing it with
 * back or a tap outside goes to the listener's onDismiss.
 */
public class ConfirmDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    private ConfirmDialogListener listener;
    private ConfirmDialogCallback callback;

    /**
     * Button handlers. The app's screens name them differently; each name hands on to the next,
     * so a listener overrides the pair it uses. Returning true from the positive handler closes
     * the dialog.
     */
    public abstract static class ConfirmDialogListener {
        public boolean onConfirm() {
            return onPositiveClick();
        }

        public boolean onPositiveClick() {
            return onPositive();
        }

        public boolean onPositive() {
            return onFirstButtonClick();
        }

        public boolean onFirstButtonClick() {
            return onDialogBack();
        }

        public boolean onDialogBack() {
            return isConfirmEnabled();
        }

        public boolean isConfirmEnabled() {
            return true;
        }

        public void onCancel() {
            onNegativeClick();
        }

        public void onNegativeClick() {
            onNegative();
        }

        public void onNegative() {
            onSecondButtonClick();
        }

        public void onSecondButtonClick() {
            onDialogDismiss();
        }

        public void onDialogDismiss() {
        }

        public void onDismiss() {
        }
    }

    public static ConfirmDialog newInstance(String title, String message, String positiveText, String negativeText, boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE, positiveText);
        args.putString(KEY_NEGATIVE, negativeText);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static ConfirmDialog newInstance(String message, String positiveText, String negativeText, boolean cancelable) {
        return newInstance(null, message, positiveText, negativeText, cancelable);
    }

    public static ConfirmDialog newInstance(String message, String positiveText, String negativeText) {
        return newInstance(null, message, positiveText, negativeText, true);
    }

    public static ConfirmDialog newInstance(String positiveText, String message) {
        return newInstance(null, message, positiveText, null, true);
    }

    public static ConfirmDialog newInstance(String message, boolean cancelable) {
        return newInstance(null, message, "OK", null, cancelable);
    }

    public static ConfirmDialog create(String message, String positiveText, String negativeText, boolean cancelable) {
        return newInstance(null, message, positiveText, negativeText, cancelable);
    }

    public static ConfirmDialog create(String message, String positiveText, String negativeText) {
        return newInstance(null, message, positiveText, negativeText, true);
    }

    public static ConfirmDialog create(String positiveText, String message) {
        return newInstance(positiveText, message);
    }

    /**
     * Shows a message with one button (and a negative one when negativeText is not empty).
     */
    public static ConfirmDialog show(FragmentManager fragmentManager, String positiveText, String message, String negativeText) {
        ConfirmDialog dialog = newInstance(null, message, positiveText, TextUtils.isEmpty(negativeText) ? null : negativeText, true);
        if (fragmentManager != null) {
            dialog.show(fragmentManager, ConfirmDialog.class.getSimpleName());
        }
        return dialog;
    }

    public static ConfirmDialog showMessage(FragmentManager fragmentManager, String positiveText, String message, String negativeText) {
        return show(fragmentManager, positiveText, message, negativeText);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(args.getString(KEY_TITLE))) {
            builder.setTitle(args.getString(KEY_TITLE));
        }
        builder.setMessage(args.getString(KEY_MESSAGE));
        String positiveText = args.getString(KEY_POSITIVE);
        builder.setPositiveButton(TextUtils.isEmpty(positiveText) ? "OK" : positiveText, null);
        String negativeText = args.getString(KEY_NEGATIVE);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPositiveButton();
                    }
                });
                View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negative != null) {
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onNegativeButton();
                        }
                    });
                }
            }
        });
        return dialog;
    }

    private void onPositiveButton() {
        if (callback != null) {
            callback.onConfirm();
        }
        if (listener != null) {
            if (listener.onConfirm()) {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    private void onNegativeButton() {
        if (listener != null) {
            listener.onCancel();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Closed with back or a tap outside, without a button: the listener's onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
