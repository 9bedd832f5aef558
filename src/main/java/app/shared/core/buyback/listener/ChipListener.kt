package app.shared.core.buyback.listener

/**
 * Host of the category chips: shows the chosen category as the screen's title.
 */
interface ChipListener {
    fun setToolbarTitle(title: String)
}
