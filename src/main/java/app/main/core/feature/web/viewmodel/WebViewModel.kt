package app.main.core.feature.web.viewmodel

import app.shared.core.base.BaseViewModel

/**
 * View model of the web page screen; the page itself is held by WebFragment.
 */
class WebViewModel : BaseViewModel()
