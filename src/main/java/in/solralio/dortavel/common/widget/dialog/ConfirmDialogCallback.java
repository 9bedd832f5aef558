package in.solralio.dortavel.common.widget.dialog;

/**
 * Told when the positive button of a {@link ConfirmDialog} is pressed.
 */
public abstract class ConfirmDialogCallback {
    public abstract void onConfirm();
}
