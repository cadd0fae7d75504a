/*
 * Shows one position's trades and running balances and lets the user buy or sell everything
 * available at the live price, or close the position. onCreate reads the position id, coin name,
 * initial amount and buy price from the intent, builds a PositionViewModel and a
 * PositionDetailViewModel over the database DAOs, and wires LiveData observers that fill the text
 * views and the trade list. Live prices come from PositionViewModel, which onResume starts
 * fetching for the coin's USDT pair and onPause stops. Each price update is cached in coinPrice
 * and passed to the detail view model so it can recompute PnL, and closing the position uses the
 * PnL and price that view model last held.
 */
package com.briravex.dca.dcanew.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briravex.dca.R
import com.briravex.dca.databinding.ActivityPositionDetailBinding
import com.briravex.dca.dcanew.dao.PositionDetailEntity
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionDetailRepos
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.PositionDetailAdapter
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModel
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModelFactory
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import java.util.Locale
import kotlinx.coroutines.launch

class PositionDetail : AppCompatActivity() {

    lateinit var binding: ActivityPositionDetailBinding
    lateinit var positionViewModel: PositionViewModel

    /**
     * -1 marks a missing "coin_id" extra; onCreate shows a toast and finishes while it is still
     * -1.
     */
    var positionId = -1
    private var initialCoinAmount = 0.0
    private var initialBuyPrice = 0.0
    /**
     * Latest price taken from the price feed; it stays 0.0 until a matching symbol arrives, and
     * the buy and sell buttons refuse to trade while it is not above zero.
     */
    private var coinPrice =  0.0


    /**
     * Becomes true once the position has more than one trade and is never reset; at close it
     * decides whether updatehasDetails is called.
     */
    private var hasDetail = false

    private lateinit var viewModel: PositionDetailViewModel
    private lateinit var positionDetailAdapter: PositionDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPositionDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        positionId = intent.getIntExtra("coin_id", -1)
        val coinName = intent.getStringExtra("coin_name") ?: "Unknown"
        // The `!!` throws if the extra is absent or not numeric, and this happens before the
        // positionId check below runs.
        initialCoinAmount =
            intent.getStringExtra("total_amount")?.toDoubleOrNull()!!  // Read as Double
        initialBuyPrice = intent.getStringExtra("avg_buy_price")?.toDoubleOrNull()!!

        if (positionId == -1) {
            Toast.makeText(this, "Invalid position ID", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val positionRepo = PositionRepos(AppDatabase.getDatabase(this).positionDao())
        val positionViewModelFactory = PositionViewModelFactory(positionRepo)
        positionViewModel = positionViewModelFactory.create(PositionViewModel::class.java)

        // Initialize ViewModel
        val dao = AppDatabase.getDatabase(this).positionDetailDao()
        val repository = PositionDetailRepos(dao)
        val factory = PositionDetailViewModelFactory(repository)
        viewModel = factory.create(PositionDetailViewModel::class.java)


        // Initialize adapter with click listener
        positionDetailAdapter = PositionDetailAdapter(object : PositionDetailAdapter.OnTradeClickListener {
            // A long press deletes the trade at once, with no confirmation step.
            override fun onTradeLongClick(trade: PositionDetailEntity) {
                viewModel.deleteTrade(trade)
                Toast.makeText(
                    this@PositionDetail,
                    "Deleted ${trade.tradeType} trade",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // Set up RecyclerView
        binding.rvTradesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.rvTradesRecyclerView.adapter = positionDetailAdapter

        // Builds the symbol to look for, e.g. "BTC" becomes "BTCUSDT"; the lookup uses contains,
        // so the first symbol that includes this text is taken.
        val coinNameUSDT = coinName + "USDT"

        positionViewModel.cryptoPrices.observe(this) { prices ->
            val currentCoinPriceResponse = prices.find { it.symbol.contains(coinNameUSDT) }
            // If no symbol matches, the price drops back to 0.0, which turns the buy and sell
            // buttons into an "Invalid price" toast.
            coinPrice = currentCoinPriceResponse?.price?.toDouble() ?: 0.0
            binding.currentprice.text = "Current Price: $${"%.2f".format(coinPrice)}"
            viewModel.updatePriceAndCalculatePnl(coinPrice, positionId)
            // Update coinPrice from cryptoPrices
        }


        // An empty trade list seeds the position with one Buy trade built from the intent values,
        // e.g. amount 2.0 at 150.0 gives totalCost 300.0; after the insert, this observer is
        // expected to run again with the new trade.
        viewModel.getTradesByPositionId(positionId).observe(this) { trades ->
            Log.d("PositionDetail", "Trades for positionId $positionId: $trades")
            positionDetailAdapter.submitList(trades)


            if (trades.isEmpty()) {
                val totalCost = initialCoinAmount * initialBuyPrice
                val initialTrade = PositionDetailEntity(
                    positionId = positionId,
                    tradeType = "Buy",
                    amount = initialCoinAmount,
                    price = initialBuyPrice,
                    totalCost = totalCost
                )
                viewModel.insertTrade(initialTrade)

            }

            // A single trade is only the seeded initial buy, so the position counts as having
            // detail only from the second trade onward.
            if (trades.size > 1) {
                hasDetail = true
            }

            binding.tvCoinName.text = coinName
            binding.tvInitialCoinAmount.text = "Initial Amount: ${"%.4f".format(initialCoinAmount)}"
            binding.tvInitialBuyPrice.text = "Initial Buy Price: $${"%.2f".format(initialBuyPrice)}"
        }



        viewModel.availableUsd.observe(this) { usd ->
            binding.tvAvailableUsdAmount.text = "Available USD: $${"%.4f".format(usd)}"
            // Update the UI when availableUsd changes
        }

        // Update UI texts
        viewModel.currentHeldAmount.observe(this) { coins ->
            binding.tvCurrentCoinAmount.text = "Available Coins: ${"%.4f".format(coins)}"
            // Both views show the same held coin amount.
            binding.tvAvailableCoinAmount.text = "Available Coins: ${"%.4f".format(coins)}"
            // Update the UI when held amount changes
        }

        viewModel.averageBuyPrice.observe(this) { price ->
            binding.tvAvergaeBuyPrice.text = "Avg Buy Price: $${"%.2f".format(price ?: 0.0)}"
            // Update the UI when average buy price changes
        }

        // A null pnl is still formatted into the text, but the green-or-red colour is set only
        // when a value is present, and zero counts as green.
        viewModel.totalPnl.observe(this) { pnl ->
            binding.tvTotalPnl.text = "total PNL: ${"%.4f".format(pnl)}$"
            pnl?.let {
                val color = if (pnl >= 0) Color.GREEN else Color.RED
                binding.tvTotalPnl.setTextColor(color)
            }
        }

        // Each error the detail view model posts is shown as a short toast.
        viewModel.errorLiveData.observe(this) { error ->
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            // Show errors to the user
        }

        // Buy / sell everything available at the current price
        binding.btnBuy.setOnClickListener {
            if (coinPrice > 0.0) {
                binding.tvTradeStatusName.setTextColor(Color.GREEN)
                viewModel.buyAllAvailable(positionId, coinPrice)
                // Each tap adds another observer on availableUsd tied to this activity; the status
                // reads "Hold" once the USD balance falls below 0.1 after the buy.
                viewModel.availableUsd.observe(this) { usd ->
                    if (usd < 0.1) {
                        binding.tvTradeStatusName.text = "Status: Hold";
                    }
                }
            } else {
                Toast.makeText(this, "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnSell.setOnClickListener {
            if (coinPrice > 0.0) {
                viewModel.sellAllAvailable(positionId, coinPrice)
                binding.tvTradeStatusName.setTextColor(Color.RED);
                // The status reads "Sold" once the sale leaves more than 0.1 USD available.
                viewModel.availableUsd.observe(this) { usd ->
                    if (usd > 0.1) {
                        binding.tvTradeStatusName.text = "Status: Sold";
                    }
                }
            } else {
                Toast.makeText(this, "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        binding.PositionDetailCloseButton.setOnClickListener {
            // getPosition is called inside a coroutine on the lifecycle scope; if it returns null,
            // no dialog is shown.
            lifecycle.coroutineScope.launch {
                val position = positionViewModel.getPosition(positionId)
                showClosePositionDialog(position ?: return@launch)

            }

        }

        // Fetch initial balances
        viewModel.fetchBalances(positionId)
    }


    /**
     * Offers two ways to close: Confirm uses the price the user typed, and the internal button
     * uses the view model's current price. Both pass the view model's last PnL to closePosition.
     */
    fun showClosePositionDialog(position: PositionEntity) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_close_position, null)
        val input = dialogView.findViewById<EditText>(R.id.editTextPrice)
        val internalButton = dialogView.findViewById<Button>(R.id.internalButton)

        val builder = AlertDialog.Builder(this).apply {
            setTitle("Close Position")
            setView(dialogView)
        }

        builder.setPositiveButton("Confirm") { _, _ ->
            val enteredPrice = input.text.toString().toDoubleOrNull()

            if (enteredPrice != null) {
                val formattedEnteredPrice = "%.4f".format(Locale.US, enteredPrice)
                    .toDouble() // Ensures entered price is rounded to 4 decimal places

                // The PnL as last calculated by the detail view model from the latest price
                // update, not from the price the user entered.
                val pnl = viewModel.positionDetailpnl
                val formattedPnl = "%.4f".format(Locale.US, pnl)
                    .toDouble()  // Ensures PNL is rounded to 4 decimal places

                // Marks the position as having details before closing it, so both updates go
                // through the same PositionViewModel.
                if (hasDetail) {
                    positionViewModel.updatehasDetails(positionId, true)
                }

                positionViewModel.closePosition(positionId, formattedPnl, formattedEnteredPrice)

            } else {
                Toast.makeText(this, "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

        val alertDialog = builder.create()

        // Closes without reading the text field, using the view model's latest current price; it
        // dismisses the dialog itself because this is not one of the dialog's own buttons.
        internalButton.setOnClickListener {
            // Close the position at the current price
            val currentPrice = viewModel.positionDetailcurrentPrice
            val pnl = viewModel.positionDetailpnl
            val formattedPnl = "%.4f".format(Locale.US, pnl)
                .toDouble()  // Ensures PNL is rounded to 4 decimal places
            val formattedCurrentPrice = "%.4f".format(Locale.US, currentPrice)
                .toDouble()  // Ensures current price is rounded to 4 decimal places

            positionViewModel.closePosition(position.id, formattedPnl, formattedCurrentPrice)

            // Dismiss the dialog
            alertDialog.dismiss()
        }

        alertDialog.show()
    }


    override fun onResume() {
        super.onResume()

        // Without a coin name, no price fetching starts and coinPrice stays at its last value.
        val coinName = intent.getStringExtra("coin_name") ?: return
        val coinNameUSDT = "${coinName}USDT"
        val coinList = listOf(coinNameUSDT)
        positionViewModel.startFetchingPrices(coinList)
    }

    override fun onPause() {
        super.onPause()
        // Fetching stops while the screen is not in the foreground; onResume starts it again for
        // the same pair.
        positionViewModel.stopFetchingPrice()

    }
}
