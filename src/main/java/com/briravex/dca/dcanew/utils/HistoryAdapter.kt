/*
 * Lists past positions in a RecyclerView and sends edits and deletions to a HistoryViewModel.
 * updateData replaces the whole list and redraws every row. Each row's holder fills its text from
 * a PositionEntity, colours profit/loss and opens an edit dialog whose parsed numbers go to
 * viewModel.updatePosition. A long press asks for confirmation and then calls
 * viewModel.deletePosition. The adapter never edits its own list, so rows change only when a new
 * list is passed to updateData.
 */
package com.briravex.dca.dcanew.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.R
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.viewmodel.HistoryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(
    private val viewModel: HistoryViewModel,
    private val onEditClick: (PositionEntity) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until updateData is first called.
     */
    private var positions: List<PositionEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item, parent, false)
        return HistoryViewHolder(view, viewModel)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // Captured for the long-click dialog. The listener is set again on every bind, so a
        // recycled row deletes only the entity it currently shows.
        val item = positions[position]
        holder.bind(positions[position], onEditClick)
        holder.itemView.setOnLongClickListener {
            val builder = AlertDialog.Builder(it.context)
                .setTitle("Delete Position")
                .setMessage("Are you sure you want to delete this item?")
                .setPositiveButton("Yes") { dialog, _ ->
                    viewModel.deletePosition(item)
                }
                .setNegativeButton("No", null)
            builder.show()
            true // Return true to indicate the long click is handled
        }
    }

    override fun getItemCount(): Int = positions.size

    /**
     * notifyDataSetChanged rebinds every visible row without per-item animations, whatever
     * changed.
     */
    fun updateData(newList: List<PositionEntity>) {
        positions = newList.toMutableList()  // Create a mutable copy
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once per inflated row, and bind reuses those references as rows are
     * recycled.
     */
    class HistoryViewHolder(itemView: View,private val viewModel: HistoryViewModel) : RecyclerView.ViewHolder(itemView) {
        private val tvCoin: TextView = itemView.findViewById(R.id.tvCoinHistory)
        private val tvBuyPrice: TextView = itemView.findViewById(R.id.tvBuyPriceHistory)
        private val buyDate: TextView = itemView.findViewById(R.id.buyDateHistory)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmountHistory)
        private val tvTotalUsd: TextView = itemView.findViewById(R.id.tvTotalUsdHistory)
        private val sellPrice: TextView = itemView.findViewById(R.id.sellPriceHistory)
        private val sellDate: TextView = itemView.findViewById(R.id.sellDateHistory)
        private val tvProfitLoss: TextView = itemView.findViewById(R.id.tvProfitLossHistory)
        private val editbtn: ImageView = itemView.findViewById(R.id.edit_position_history)
        private val detailed : TextView = itemView.findViewById(R.id.DetailedStatus)

        /**
         * Returns "-" for a null timestamp, else epoch milliseconds as day/month/year
         * hours:minutes in the device's default locale.
         */
        private fun formatDate(timestamp: Long?): String {
            return timestamp?.let {
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                sdf.format(Date(timestamp))
            } ?: "-"
        }

        /**
         * Every field is written on each call because the holder may still show a previous
         * position.
         */
        fun bind(position: PositionEntity,onEditClick: (PositionEntity) -> Unit) {
            tvCoin.text = "Coin: ${position.coin}"
            tvBuyPrice.text = "Buy Price: ${position.buyPrice}"
            buyDate.text = "Buy Date: \n${formatDate(position.buytimestamp)}"
            tvAmount.text = "Amount: ${position.amount}"
            tvTotalUsd.text = "Total (USD): ${position.valueUsd}"
            sellPrice.text = "Sell Price: ${position.sellPrice}"
            sellDate.text = "Sell Date: \n${formatDate(position.selltimestamp)}"
            tvProfitLoss.text = "Profit/Loss: ${position.positionPnl}"
            // The else branch hides the marker again, so a recycled row does not keep a "*" from
            // an earlier item.
            if(position.hasDetails){
                detailed.visibility = View.VISIBLE
                detailed.text = "*"
            } else {
                detailed.visibility = View.GONE
            }
            editbtn.setOnClickListener {
                showEditPositionDialog(itemView.context, position)
            }
            // Only a negative value turns red; zero counts as green, so -2.5 is red and 0 is
            // green.
            tvProfitLoss.setTextColor(if (position.positionPnl < 0) Color.RED else Color.GREEN)
        }
        /**
         * The dialog opens with the current buy price, amount and USD value. It cannot be
         * cancelled from outside, so only Save with valid input or Cancel closes it.
         */
        private fun showEditPositionDialog(context: Context, position: PositionEntity) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dialogeditposition, null)

            // Find views in the dialog
            val etNewPrice = dialogView.findViewById<EditText>(R.id.etNewPrice)
            val etNewAmount = dialogView.findViewById<EditText>(R.id.etNewAmount)
            val etNewTotalUsd = dialogView.findViewById<EditText>(R.id.etNewTotalUsd)
            val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

            // Set existing values
            etNewPrice.setText(position.buyPrice.toString())
            etNewAmount.setText(position.amount.toString())
            etNewTotalUsd.setText(position.valueUsd.toString())

            // Build the dialog
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .create()

            // Handle save button click
            btnSave.setOnClickListener {
                val newPrice = etNewPrice.text.toString().toDoubleOrNull()
                val newAmount = etNewAmount.text.toString().toDoubleOrNull()
                val newTotalUsd = etNewTotalUsd.text.toString().toDoubleOrNull()

                // All three must parse. If any fails, a toast is shown and the dialog stays open.
                // The total is not checked against price times amount and is saved as typed.
                if (newPrice != null && newAmount != null && newTotalUsd != null) {
                    // Only the id and the three new numbers are passed, so sell price and sell
                    // date are not part of this edit.
                    viewModel.updatePosition(position.id, newPrice, newAmount, newTotalUsd)
                    dialog.dismiss()
                } else {
                    Toast.makeText(context, "Invalid input", Toast.LENGTH_SHORT).show()
                }
            }

            // Handle cancel button click
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }
}
