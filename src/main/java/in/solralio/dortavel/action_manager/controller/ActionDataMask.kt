package `in`.solralio.dortavel.action_manager.controller

/** Keys of an action's data map (ActionResponse.actionData); only those the built code uses. */
enum class ActionDataMask(val mask: String) {
    IMG_URL("img_url"),
    TITLE("title"),
    COLOR("color");
}
