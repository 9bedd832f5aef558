package app.shared.core.buyback

import android.arch.lifecycle.Observer
import app.shared.core.buyback.listener.ChipListener
import `in`.solralio.dortavel.buyback.ProductDiscoveryActivity.ChipData
import java.util.Stack

/**
 * Titles the screen with the last chosen category whenever the chip stack changes.
 */
class ChipObserver(private val listener: ChipListener) : Observer<Stack<ChipData>> {
    override fun onChanged(stack: Stack<ChipData>?) {
        if (stack != null && !stack.isEmpty()) {
            listener.setToolbarTitle(stack.peek().category.categoryName)
        }
    }
}
