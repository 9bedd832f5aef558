package shared.app.core.ui

import androidx.annotation.ColorInt
import shared.app.core.config.flavor.AppFlavor

/**
 * Brand colours of a flavour: primary for progress, secondary for failure states.
 */
class FlavorTheme private constructor(@ColorInt val colorPrimary: Int, @ColorInt val colorSecondary: Int) {
    companion object {
        private val DEFAULT = FlavorTheme(0xff00b6b4.toInt(), 0xffd14836.toInt())
        private val RECYCLE = FlavorTheme(0xff16a765.toInt(), 0xffd14836.toInt())

        @JvmStatic
        fun forFlavor(flavor: AppFlavor): FlavorTheme = if (flavor == AppFlavor.RECYCLE) RECYCLE else DEFAULT
    }
}
