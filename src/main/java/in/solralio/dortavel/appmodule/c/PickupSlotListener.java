/*
 * Callback told which pickup slot was selected and at which position.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

public interface PickupSlotListener {
    void onSlotSelected(PickupSlotResponse slot, int position);
}
