package in.solralio.dortavel.user_module.activity.listener;

/**
 * <p>Callback to perform specific action when a content
 * refresh required in user module.
 */
public interface OnRefreshListener {
    /**
     * Callback to follow action when content refresh
     * is required in user module.
     **/
    void onRefresh();
}
