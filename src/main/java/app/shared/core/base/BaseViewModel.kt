package app.shared.core.base

import android.arch.lifecycle.ViewModel

/**
 * View model every other-version screen's model extends.
 */
open class BaseViewModel : ViewModel()
