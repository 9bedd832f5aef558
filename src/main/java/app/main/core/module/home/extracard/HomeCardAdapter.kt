package app.main.core.module.home.extracard

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import `in`.solralio.dortavel.module.home.api.ExtraHomeCardResponse

/**
 * One row a card: its heading, title and description.
 */
class HomeCardAdapter : RecyclerView.Adapter<HomeCardAdapter.Holder>() {

    private var cards: List<ExtraHomeCardResponse> = emptyList()

    fun setCards(cards: List<ExtraHomeCardResponse>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.text.text = listOfNotNull(card.heading, card.title, card.desc).filter { it.isNotEmpty() }.joinToString("\n")
    }

    override fun getItemCount() = cards.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
