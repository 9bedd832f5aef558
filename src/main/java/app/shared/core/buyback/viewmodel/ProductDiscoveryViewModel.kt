package app.shared.core.buyback.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.shared.core.base.BaseViewModel
import `in`.solralio.dortavel.buyback.ProductDiscoveryActivity.ChipData
import `in`.solralio.dortavel.buyback.api.ProductFilter
import java.util.Stack

/**
 * State of the product discovery screen: the chosen categories as a stack of chips, the filters
 * and the selected filter's index. The chip row shows the stack; a tap on a chip goes to listener.
 */
class ProductDiscoveryViewModel : BaseViewModel() {

    interface ChipSelectionListener {
        fun onChipClicked(chipData: ChipData)
    }

    var listener: ChipSelectionListener? = null

    val chipStack = MutableLiveData<Stack<ChipData>>().apply { value = Stack() }

    val selectedIndex = MutableLiveData<Int>()

    val filters = MutableLiveData<List<ProductFilter>>()

    val chipAdapter = ChipAdapter()

    private val chipRefresh = Observer<Stack<ChipData>> { chipAdapter.notifyDataSetChanged() }

    init {
        chipStack.observeForever(chipRefresh)
    }

    override fun onCleared() {
        chipStack.removeObserver(chipRefresh)
    }

    inner class ChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = chipStack.value?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chip = chipStack.value!![position]
            (holder.itemView as TextView).text = chip.category.categoryName
            holder.itemView.setOnClickListener { listener?.onChipClicked(chip) }
        }
    }
}
