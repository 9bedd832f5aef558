/*
 * Fixed catalogue of order-completion steps. Each step bundles the UI texts for its pending,
 * completed, failed and active states, a section title, an action-button label and one FAQ
 * question with its answer, plus an integer priority. Priorities for the six real steps run 1 to 6
 * in declaration order, so each equals its ordinal plus one: DOCUMENTS is ordinal 0 with priority
 * 1, and ORDER_PENDING is ordinal 5 with priority 6. NONE breaks that pattern with priority 100
 * and all texts empty.
 */
package `in`.solralio.dortavel.module.orderHistory.data

/**
 * Every entry passes these nine values by position, so adding, removing or reordering a parameter
 * shifts texts into the wrong fields in all seven entries at once.
 */
enum class OrderCompletionStepInfo(
    val pendingLabel: String,
    val completedLabel: String,
    val failedLabel: String,
    val activeStateLabel: String,
    val description: String,
    val priority: Int,
    val actionLabel: String,
    val faqQuestion: String,
    val faqAnswer: String
) {
    /**
     * Arguments read in parameter order: four state labels, the section title, the priority, the
     * action label, then the FAQ question and answer.
     */
    DOCUMENTS("Documents Pending",
        "Documents Uploaded",
        "Documents upload failed",
        "Document Pending",
        "Your Documents",
        1,
        "Upload Documents",
        "In which format should the documents get uploaded?",
        "Please take a screenshot of your phone’s invoice and upload. PDFs are not supported."),

    ADDRESS("Address Pending",
        "Address Added",
        "Address selection failed",
        "Address Pending",
        "Your Address",
        2,
        "Select Address",
        "Which address should I add, office or home?",
        "Dortavel does pickup from any address irrespective of its type. Just enter an address and we will reach your doorstep."),

    PICKUP_TYPE("Pickup Option pending",
        "Pickup Type Selected",
        "Pickup Type not Found",
        "Pickup Type Pending",
        "Your Pickup",
        3,
        "Select Pickup Type",
        "Does Dortavel do pickup from home/office?",
        "Yes, to get pickup done from your home/office, choose the Dortavel pickup option. Else, you can also drop your phone at your nearest Dortavel store by choosing Drop at store pickup option and get an additional INR 100!"),

    PICKUP_SLOT("Pickup Slot Pending",
        "Pickup Slot Selected",
        "Pickup Slot not Found",
        "Pickup Slot Pending",
        "Your Pickup Slot",
        4,
        "Select Pickup Slot",
        "What to do before pickup arrives?",
        "Please keep your original Government ID & address proof handy. Keep your device charged at 50% and backup up all your data."),

    PAYMENT("Payment Pending",
        "Payment Selected",
        "Payment Failed",
        "Payment Pending",
        "Your Payment",
        5,
        "Add Payment",
        "How will Dortavel transfer money to me?",
        "Dortavel offers multiple payment methods. You can either get the amount transferred to your bank account or get it transferred via UPI or directly in your Paytm wallet. You can also opt for a Flipkart or Amazon coupon and get 5% to 6% extra on the original amount. Dortavel does not offer cash as a payment method."),

    ORDER_PENDING("Order Pending",
        "Order Completed",
        "Order Failed",
        "Order Pending",
        "Your Order",
        6,
        "Confirm Order",
        "How to place an order with Dortavel?",
        "Just click on Confirm your order and you will land on the final step of your journey. Enter an alternative number to contact and click Continue to place your order."),

    /**
     * Sentinel step with blank texts. Its priority of 100 lies above the 1 to 6 range of the real
     * steps, so an ascending comparison by priority places it after all of them.
     */
    NONE("",
        "",
        "",
        "",
        "",
        100,
        "",
        "",
        "");
}
