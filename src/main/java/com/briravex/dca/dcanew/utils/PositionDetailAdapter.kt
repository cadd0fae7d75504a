/*
 * Displays the trades of one position, each row showing type, amount, price and total cost. The
 * type is coloured green for BUY in any letter case and red for every other value. submitList
 * swaps in a new list and redraws every row. A long press on a row passes its trade to the
 * optional listener, which is given once in the constructor and handed to each view holder.
 */
package com.briravex.dca.dcanew.utils

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briravex.dca.R
import com.briravex.dca.dcanew.dao.PositionDetailEntity

class PositionDetailAdapter(
    private val onTradeClickListener: OnTradeClickListener? = null
) : RecyclerView.Adapter<PositionDetailAdapter.PositionDetailViewHolder>() {

    /**
     * Starts empty, so no rows appear until submitList is called.
     */
    private var trades: List<PositionDetailEntity> = emptyList()

    interface OnTradeClickListener {
        fun onTradeLongClick(trade: PositionDetailEntity)
    }

    class PositionDetailViewHolder(
        itemView: View,
        private val onTradeClickListener: OnTradeClickListener?
    ) : RecyclerView.ViewHolder(itemView) {
        private val tradeType: TextView = itemView.findViewById(R.id.tvTradeType)
        private val tradeAmount: TextView = itemView.findViewById(R.id.tvTradeAmountitem)
        private val tradePrice: TextView = itemView.findViewById(R.id.tvBuyPriceitem)
        private val totalCost: TextView = itemView.findViewById(R.id.tvTradePriceitem)

        fun bind(trade: PositionDetailEntity) {
            tradeType.text = trade.tradeType
            // Amount shows four decimals, while price and total show two. All three use the
            // default locale.
            tradeAmount.text = String.format("Amount: %.4f", trade.amount)
            tradePrice.text = String.format("Price: $%.2f", trade.price)
            totalCost.text = String.format("Total: $%.2f", trade.totalCost)
            
            // Set color based on trade type
            tradeType.setTextColor(if (trade.tradeType.equals("BUY", ignoreCase = true)) Color.GREEN else Color.RED)

            // Set long click listener
            itemView.setOnLongClickListener {
                // Returning true consumes the long press even when no listener was given.
                onTradeClickListener?.onTradeLongClick(trade)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionDetailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.positiondetailitem, parent, false)
        return PositionDetailViewHolder(view, onTradeClickListener)
    }

    override fun onBindViewHolder(holder: PositionDetailViewHolder, position: Int) {
        holder.bind(trades[position])
    }

    override fun getItemCount(): Int = trades.size

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    fun submitList(newTrades: List<PositionDetailEntity>) {
        trades = newTrades
        notifyDataSetChanged()
    }
}
