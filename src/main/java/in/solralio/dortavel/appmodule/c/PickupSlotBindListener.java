/*
 * Callback told when a pickup slot is bound at a list position.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.user_module.resource.schedule_pickup.response.PickupSlotResponse;

public interface PickupSlotBindListener {
    void onSlotBound(PickupSlotResponse slot, int position);
}
