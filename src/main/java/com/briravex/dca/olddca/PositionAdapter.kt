/*
 * RecyclerView adapter that shows one row per position with its cost, current price and profit or
 * loss. It keeps its own list, replaced by updateData. updateCurrentPrice mutates an element's
 * currentPrice in place and refreshes that row. A row's delete tap calls the callback supplied by
 * the owner, which is expected to rebuild the list. findTotalPnl sums the per-row formula over
 * whatever list it is given.
 */
package com.briravex.dca.olddca

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.R

class PositionAdapter(
    private val onDeleteClick: (PositionModel) -> Unit // Pass function for deleting items
) : RecyclerView.Adapter<PositionAdapter.PositionViewHolder>() {

    /**
     * Replaced wholesale by updateData; its elements are the caller's objects, not copies.
     */
    private var positions = listOf<PositionModel>()

    class PositionViewHolder(
        itemView: View,
        private val onDeleteClick: (PositionModel) -> Unit // Pass it to ViewHolder
    ) : RecyclerView.ViewHolder(itemView) {
        private val tvCoin: TextView = itemView.findViewById(R.id.tvCoin)
        private val tvBuyPrice: TextView = itemView.findViewById(R.id.tvBuyPrice)
        private val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCoinCurrent)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvTotalCost: TextView = itemView.findViewById(R.id.tvTotalUsd)
        private val tvProfitLoss: TextView = itemView.findViewById(R.id.tvProfitLoss)
        private val btnDelete: ImageView = itemView.findViewById(R.id.closeorder) // Get delete button

        // For example, buy 100, amount 2 and current 120 give a cost of 200 and a P/L of 40; a
        // current price of 90 gives -20.
        fun bind(positionModel: PositionModel, currentPrice: Double) {
            val totalCost = positionModel.buyPrice * positionModel.amount
            val profitLoss = (currentPrice * positionModel.amount) - totalCost

            // Only losses turn red; zero and gains show green.
            if(profitLoss < 0)tvProfitLoss.setTextColor(Color.parseColor("#FF0000"))
            else tvProfitLoss.setTextColor(Color.parseColor("#8BC34A"))

            tvCoin.text = positionModel.coin
            tvBuyPrice.text = "Buy Price: $${positionModel.buyPrice}"
            tvAmount.text = "Amount: ${positionModel.amount} ${positionModel.coin}"
            tvTotalCost.text = "Total: $${String.format("%.2f", totalCost)}"
            tvCurrentPrice.text = "Current Price: $${String.format("%.2f", currentPrice)}"
            tvProfitLoss.text = "P/L: $${String.format("%.2f", profitLoss)}"

            // Handle delete button click
            btnDelete.setOnClickListener {
                // The listener is replaced on every bind, so a recycled row passes the model it
                // currently shows.
                onDeleteClick(positionModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item, parent, false)
        return PositionViewHolder(view, onDeleteClick)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        val positionData = positions[position]
        // Uses the price last stored by updateCurrentPrice rather than fetching one.
        holder.bind(positionData, positionData.currentPrice)
    }

    override fun getItemCount(): Int = positions.size

    /**
     * The index must be valid for the adapter's current list, or the lookup throws.
     */
    fun updateCurrentPrice(position: Int, newPrice: Double) {
        positions[position].currentPrice = newPrice
        notifyItemChanged(position)
    }

    /**
     * Reads the list passed in rather than the adapter's own list, e.g. two positions at +40 and
     * -20 total 20.
     */
    fun findTotalPnl(positions: List<PositionModel>): Double {
        var totalPnl = 0.0

        for (position in positions) {
            val totalCost = position.buyPrice * position.amount
            val currentValue = position.currentPrice * position.amount
            val pnl = currentValue - totalCost

            totalPnl += pnl // Add to total
        }

        return totalPnl
    }

    fun updateData(newList: List<PositionModel>) {
        // Copying the list means later changes to the caller's list stay hidden until the next
        // call; notifyDataSetChanged then redraws every row.
        positions = newList.toMutableList()
        notifyDataSetChanged()
    }
}
