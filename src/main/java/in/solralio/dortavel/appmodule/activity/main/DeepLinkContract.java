/*
 * Callbacks a deep-link handler uses to open home, show navigation or hand over a resolved link.
 */
package in.solralio.dortavel.appmodule.activity.main;

import in.solralio.dortavel.common.resource.DeepLinkResponse;

public interface DeepLinkContract {

    interface DeepLinkListener {
        void openHome();

        void showNavigation();

        void onDeepLinkResolved(DeepLinkResponse response);
    }
}
