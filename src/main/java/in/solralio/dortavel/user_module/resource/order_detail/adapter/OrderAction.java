/*
 * Lists the actions offered on an order, each with a display label, a position, an icon drawable
 * and the OrderActionType that identifies it.
 */
package in.solralio.dortavel.user_module.resource.order_detail.adapter;

import com.solralio.dortavel.R;

public enum OrderAction {
    RESCHEDULE("Reschedule", 1, R.drawable.ic_order_n, OrderActionType.RESCHEDULE),
    CHANGE_PAYMENT_MODE("Change Payment Mode", 2, R.drawable.ic_reciept_n, OrderActionType.CHANGE_PAYMENT_MODE),
    VIEW_PICTURE("View Pictures", 3, R.drawable.ic_picture_n, OrderActionType.VIEW_PICTURE),
    CANCEL("Cancel", 4, R.drawable.ic_cancel_n, OrderActionType.CANCEL),
    /**
     * NA is the placeholder action, with position -1 and the current-location icon.
     */
    NA("NA", -1, R.drawable.icon_current_location, OrderActionType.NA);

    private String label;
    private int position;
    private int iconResId;
    private OrderActionType actionType;

    public OrderActionType getActionType() {
        return actionType;
    }

    OrderAction(
            String label,
            int position,
            int iconResId,
            OrderActionType actionType) {

        this.label = label;
        this.position = position;
        this.iconResId = iconResId;
        this.actionType = actionType;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }


    /**
     * Has one value per OrderAction constant, and each constant maps to the type of the same name.
     */
    public enum OrderActionType {
        CANCEL,
        RESCHEDULE,
        CHANGE_PAYMENT_MODE,
        VIEW_PICTURE,
        NA
    }
}
