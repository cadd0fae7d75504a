/*
 * Displays open positions in a RecyclerView, with each row showing the coin, buy price, amount,
 * USD total, last known price and profit/loss. Profit/loss comes from a price map that the adapter
 * owns. updateData replaces the rows, and updateCurrentPrices writes prices for eleven fixed coin
 * symbols. Both redraw every row. Each view holder reads prices back through the adapter's
 * getCurrentPrice, so a row shows "Loading..." and a P/L of zero until a price above zero arrives
 * for its coin. Taps on the row, the close-at text and the close icon go to the three constructor
 * callbacks. findTotalPnl sums P/L over a given list using the same map.
 */
package com.briravex.dca.dcanew.utils

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briravex.dca.R
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.viewmodel.PositionViewModel

class PositionAdapter(
    private val viewModel: PositionViewModel,
    private val onCloseatClick: (PositionEntity) -> Unit,
    private val onCloseAtCurrentPriceClick: (PositionEntity) -> Unit,
    private val onItemClick: (PositionEntity) -> Unit
) : RecyclerView.Adapter<PositionAdapter.PositionViewHolder>() {

    /**
     * Replaced as a whole by updateData, and indexed by adapter position in onBindViewHolder.
     */
    private var positions: List<PositionEntity> = listOf()
    /**
     * Keys are the same symbols held in PositionEntity.coin, and a symbol with no entry reads as
     * 0.0 through getCurrentPrice.
     */
    private val currentPrices: MutableMap<String, Double> = mutableMapOf()

    /**
     * Keeps a reference to the outer adapter so bind can read the shared price map at the moment
     * the row is drawn.
     */
    class PositionViewHolder(
        itemView: View,
        private val adapter: PositionAdapter,
        private val onCloseAtCurrentPriceClick: (PositionEntity) -> Unit,
        private val onCloseatClick: (PositionEntity) -> Unit,
        private val onItemClick: (PositionEntity) -> Unit,
        private val viewModel: PositionViewModel
    ) : RecyclerView.ViewHolder(itemView) {
        private val tvCoin: TextView = itemView.findViewById(R.id.tvCoin)
        private val tvBuyPrice: TextView = itemView.findViewById(R.id.tvBuyPrice)
        private val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCoinCurrent)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvTotalUsd: TextView = itemView.findViewById(R.id.tvTotalUsd)
        private val tvProfitLoss: TextView = itemView.findViewById(R.id.tvProfitLoss)
        private val btnCloseAtCurrentPrice: ImageView = itemView.findViewById(R.id.closeorder)
        private val closeat: TextView = itemView.findViewById(R.id.closePositionat)

        // Listeners are set again on every bind, so a recycled holder sends the callbacks for the
        // entity it now shows, not the one it showed before.
        fun bind(position: PositionEntity) {
            val currentPrice = adapter.getCurrentPrice(position.coin)
            
            tvCoin.text = position.coin
            tvBuyPrice.text = "Buy Price: $${position.buyPrice}"
            tvAmount.text = "Amount: ${position.amount} ${position.coin}"
            val usdformat = String.format("%.4f", position.valueUsd)
            tvTotalUsd.text = "Total: $$usdformat"
            // A price of zero or less is treated as not yet received.
            if (currentPrice > 0) {
                val format = String.format("%.4f", currentPrice)
                tvCurrentPrice.text = "Current Price: $$format"
            } else {
                tvCurrentPrice.text = "Loading..."
            }
            // Example: buyPrice 100, amount 2, current 110 gives (110 - 100) * 2 = 20.0. With no
            // price, P/L is 0.0, which still shows green because only negative values turn red.
            val profitLoss = if (currentPrice > 0) {
                (currentPrice - position.buyPrice) * position.amount
            } else {
                0.0
            }
            // The format uses the device's default locale, so the decimal separator can be a
            // comma.
            val profitFormat = String.format("%.4f", profitLoss)
            tvProfitLoss.text = "P/L: $$profitFormat"
            tvProfitLoss.setTextColor(if (profitLoss < 0) Color.RED else Color.GREEN)

            itemView.setOnClickListener {
                onItemClick(position)
            }
            closeat.setOnClickListener{
                onCloseatClick(position)
            }
            btnCloseAtCurrentPrice.setOnClickListener {
                 onCloseAtCurrentPriceClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item, parent, false)
        // Passing this lets every holder share the adapter's price map.
        return PositionViewHolder(view, this, onCloseAtCurrentPriceClick, onCloseatClick, onItemClick, viewModel)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        holder.bind(positions[position])
    }

    override fun getItemCount(): Int = positions.size

    fun getCurrentPrice(coin: String): Double {
        return currentPrices[coin] ?: 0.0
    }

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the rows
     * until the next call.
     */
    fun updateData(newList: List<PositionEntity>) {
        positions = newList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Only these eleven keys are written, and any other key keeps its earlier value. The full
     * redraw refreshes prices and P/L in every row.
     */
    fun updateCurrentPrices(
        btcPrice: Double, ethPrice: Double, ltcPrice: Double, adaPrice: Double,
        dotPrice: Double, avaxPrice: Double, arbPrice: Double, xrpPrice: Double,
        solPrice: Double, aptPrice: Double, enaPrice: Double
    ) {
        currentPrices["BTC"] = btcPrice
        currentPrices["ETH"] = ethPrice
        currentPrices["LTC"] = ltcPrice
        currentPrices["ADA"] = adaPrice
        currentPrices["DOT"] = dotPrice
        currentPrices["AVAX"] = avaxPrice
        currentPrices["ARB"] = arbPrice
        currentPrices["XRP"] = xrpPrice
        currentPrices["SOL"] = solPrice
        currentPrices["APT"] = aptPrice
        currentPrices["ENA"] = enaPrice
        notifyDataSetChanged()
    }

    /**
     * Works on the list passed in, not on the adapter's own rows, and skips coins without a price
     * above zero. Example: amount 2, buyPrice 100, price 90 gives cost 200, value 180, so -20 is
     * added.
     */
    fun findTotalPnl(positions: List<PositionEntity>): Double {
        var totalPnl = 0.0
        positions.forEach { position ->
            val currentPrice = getCurrentPrice(position.coin)
            if (currentPrice > 0) {
                val totalCost = position.buyPrice * position.amount
                val currentValue = position.amount * currentPrice
                val profitLoss = currentValue - totalCost
                totalPnl += profitLoss
                
                Log.d("PositionAdapter", "Calculating PnL for ${position.coin}:")
                Log.d("PositionAdapter", "Buy Price: ${position.buyPrice}, Amount: ${position.amount}")
                Log.d("PositionAdapter", "Current Price: $currentPrice")
                Log.d("PositionAdapter", "Total Cost: $totalCost")
                Log.d("PositionAdapter", "Profit/Loss: $profitLoss")
            }
        }
        Log.d("PositionAdapter", "Total PnL: $totalPnl")
        return totalPnl
    }
}
