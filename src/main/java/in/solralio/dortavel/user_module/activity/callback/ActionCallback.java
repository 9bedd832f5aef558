package in.solralio.dortavel.user_module.activity.callback;

/**
 * Callback for an action without result data.
 */
public interface ActionCallback {

    /**
     * Performs the action.
     */
    void onAction();
}
