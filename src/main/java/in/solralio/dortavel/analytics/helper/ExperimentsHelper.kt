/*
 * Reports the group for the skip-upto-price experiment, reading the stored flag on each access;
 * only "1" gives "variant", anything else gives "control".
 */
package `in`.solralio.dortavel.analytics.helper

import `in`.solralio.dortavel.util.Preferences

class ExperimentsHelper {

    companion object {

        val GROUP_NAME_CONTROL = "control"
        val GROUP_NAME_VARIANT = "variant"

        val skipUptoPriceExpGroupName: String
            get() = if ("1" == Preferences.getInstance().getString("skip_upto_exp_v1")) GROUP_NAME_VARIANT else GROUP_NAME_CONTROL
    }
}
