package app.client.core.module.home.view

/** The home screen as its model sees it. */
interface HomeView {
    fun notifyHomeCardsChanged()
}
