package app.main.core.module.home.services

import android.app.Activity
import android.arch.lifecycle.Observer
import app.main.core.databinding.ActivityExtraHomeCardBinding
import app.main.core.module.home.extracard.ExtraHomeCardViewModel
import app.main.core.module.home.extracard.HomeCardAdapter
import `in`.solralio.dortavel.module.home.api.ExtraHomeCardResponse

/**
 * Hands each new list of cards to the screen's adapter.
 */
class HomeCardObserver(
    private val activity: Activity,
    private val binding: ActivityExtraHomeCardBinding,
    private val viewModel: ExtraHomeCardViewModel,
    private val adapter: HomeCardAdapter
) : Observer<List<ExtraHomeCardResponse>> {

    override fun onChanged(cards: List<ExtraHomeCardResponse>?) {
        adapter.setCards(cards ?: emptyList())
    }
}
