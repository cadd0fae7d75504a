/*
 * Lists the user's open positions and keeps their current prices up to date. onCreate builds the
 * repository and view model from the Room database. It then observes live prices and stored
 * positions, and feeds both into PositionAdapter. The adapter's three callbacks open a
 * manual-close dialog, a close-at-current-price confirmation, or the PositionDetail screen. Both
 * close paths compute profit and loss as amount times close price minus amount times buy price,
 * round it and the price to two decimals, and pass them to viewModel.closePosition, while price
 * polling runs only between onResume and onPause.
 */
package com.briravex.dca.dcanew.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briravex.dca.databinding.ActivityOngoingPositionsBinding
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.PositionAdapter
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import java.util.Locale

class OngoingPositions : AppCompatActivity() {

    private lateinit var binding: ActivityOngoingPositionsBinding
    private lateinit var viewModel: PositionViewModel
    private lateinit var repos: PositionRepos
    private lateinit var adapter: PositionAdapter

    /**
     * These fields hold the last matched price for each symbol. They stay 0.0 until the first
     * non-empty price list arrives.
     */
    private var btcPrice = 0.0
    private var ethPrice = 0.0
    private var ltcPrice = 0.0
    private var adaPrice = 0.0
    private var dotPrice = 0.0
    private var avaxPrice = 0.0
    private var xrpPrice = 0.0
    private var arbPrice = 0.0
    private var solPrice = 0.0
    private var aptPrice = 0.0
    private var enaPrice = 0.0

    /**
     * This list is cleared and refilled with each non-empty price update, so it only ever holds
     * the latest batch.
     */
    private val pricesList: MutableList<CryptoResponse> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOngoingPositionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize ViewModel with Repository
        val db = AppDatabase.getDatabase(this) // get room database instance
        val dao = db.positionDao() // get position dao
        repos = PositionRepos(dao)
        val factory = PositionViewModelFactory(repos)
        viewModel = ViewModelProvider(this, factory).get(PositionViewModel::class.java)

        // Fetch positions and set up RecyclerView
        viewModel.fetchPositions()

        // LiveData delivers to this callback only once the activity is started. By then adapter,
        // which is assigned further down in onCreate, is already initialized.
        viewModel.cryptoPrices.observe(this) {prices ->
            println("Crypto Prices in OngoingPositions: $prices")

            // An empty update leaves the previous prices and the adapter's values unchanged.
            if (prices.isNotEmpty()) {
                pricesList.clear()
                pricesList.addAll(prices)

                println(pricesList)
                // BTCUSDT
                // Matching is by substring and the first hit wins. A symbol absent from the list
                // gives 0.0.
                btcPrice = pricesList.firstOrNull { it.symbol.contains("BTCUSDT") }?.price?.toDouble() ?: 0.0

                // ETHUSDT
                ethPrice = pricesList.firstOrNull { it.symbol.contains("ETHUSDT") }?.price?.toDouble() ?: 0.0

                // LTCUSDT
                ltcPrice = pricesList.firstOrNull { it.symbol.contains("LTCUSDT") }?.price?.toDouble() ?: 0.0

                // ADAUSDT
                adaPrice = pricesList.firstOrNull { it.symbol.contains("ADAUSDT") }?.price?.toDouble() ?: 0.0

                // DOTUSDT
                dotPrice = pricesList.firstOrNull { it.symbol.contains("DOTUSDT") }?.price?.toDouble() ?: 0.0

                // AVAXUSDT
                avaxPrice = pricesList.firstOrNull { it.symbol.contains("AVAXUSDT") }?.price?.toDouble() ?: 0.0
                // XRPUSDT
                xrpPrice = pricesList.firstOrNull { it.symbol.contains("XRPUSDT") }?.price?.toDouble() ?: 0.0

                // ARBUSDT
                arbPrice = pricesList.firstOrNull { it.symbol.contains("ARBUSDT") }?.price?.toDouble() ?: 0.0

                // SOLUSDT
                solPrice = pricesList.firstOrNull { it.symbol.contains("SOLUSDT") }?.price?.toDouble() ?: 0.0

                // APTUSDT
                aptPrice = pricesList.firstOrNull { it.symbol.contains("APTUSDT") }?.price?.toDouble() ?: 0.0

                // ENAUSDT
                enaPrice = pricesList.firstOrNull { it.symbol.contains("ENAUSDT") }?.price?.toDouble() ?: 0.0


                // The prices are passed by position, so this argument order must match the
                // parameter order of updateCurrentPrices. In this call, arbPrice comes before
                // xrpPrice.
                adapter.updateCurrentPrices(btcPrice, ethPrice, ltcPrice, adaPrice, dotPrice, avaxPrice, arbPrice, xrpPrice, solPrice, aptPrice, enaPrice)


            } else {
                println("not getting data")
            }
        }

        val recyclerView = binding.PositionsRecyclerViewOnGoingPositions
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The lambdas are positional. The first opens the manual-close dialog, the second the
        // close-at-current-price confirmation, and the third shows a toast and opens
        // PositionDetail for the clicked position.
        adapter = PositionAdapter(viewModel,
            { position -> showClosePositionDialog(position) },
            { position -> showCloseAtCurrentPriceConfirmationBox(position)},
            {position ->
                // Handle the click event here
                Toast.makeText(this, "Clicked on: ${position.coin}", Toast.LENGTH_SHORT).show()

            // navigate to Position Details page

                    val intent = Intent(this, PositionDetail::class.java)
                    // The amount and buy price are sent as strings under these keys, so
                    // PositionDetail must read them back with the same keys and types.
                    intent.putExtra("coin_id", position.id)
                    intent.putExtra("coin_name", position.coin)
                    intent.putExtra("total_amount", position.amount.toString())
                    intent.putExtra("avg_buy_price", position.buyPrice.toString())
                    startActivity(intent)
            }
        )
        recyclerView.adapter = adapter


        // Observe the positions LiveData
        viewModel.positions.observe(this) { positions ->
            adapter.updateData(positions)
        }



    }


    /**
     * This path takes the closing price from the adapter, meaning the price last pushed by
     * updateCurrentPrices. For example, with amount 0.5, buy price 20000 and current price 30000,
     * pnl is 15000 - 10000 = 5000.
     */
    private fun showCloseAtCurrentPriceConfirmationBox(position: PositionEntity){

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Close Position")
        builder.setMessage("Are you sure of closing position for: ${position.coin}")

        builder.setPositiveButton(("Confirm")) { dialog, which ->
            // use currentprice as closing price
            val currentPrice = adapter.getCurrentPrice(position.coin)

            // Compute pnl
            val pnl =  (position.amount * currentPrice) - (position.buyPrice * position.amount)

            // Format pnl and currentPrice to 2dp
            val formattedPnl = String.format(Locale.US, "%.2f", pnl).toDouble()
            val formattedCurrentPrice = String.format(Locale.US, "%.2f", currentPrice).toDouble()

            // close position at currentPrice
            viewModel.closePosition(position.id, formattedPnl, formattedCurrentPrice)

        }

        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }





    /**
     * This path lets the user type the closing price instead of using the live one.
     */
    private fun showClosePositionDialog(position: PositionEntity) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Close Position")
        builder.setMessage("Enter the closing price for ${position.coin}")




        val input = EditText(this)
        // These flags allow digits and a decimal point but no minus sign.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL // Allow decimal inputs
        builder.setView(input)

        builder.setPositiveButton("Confirm") { dialog, which ->

            val enteredPrice = input.text.toString().toDoubleOrNull()

            if (enteredPrice != null) {

                // Calculate PnL using closing price
                val pnl = (enteredPrice * position.amount) - (position.buyPrice * position.amount)

                // round pnl and closing price to 2dp
                val formattedPnl = String.format(Locale.US, "%.2f", pnl).toDouble()

                // formatted entered price
                val formattedEnteredPrice = String.format(Locale.US, "%.2f", enteredPrice).toDouble()

                // Close the position with the entered closed price and calculated PnL
                viewModel.closePosition(position.id, formattedPnl, formattedEnteredPrice)
            } else {
                Toast.makeText(this, "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }

    override fun onResume() {
        super.onResume()
        // The symbols are rebuilt and polling is restarted each time the activity comes to the
        // foreground.
        val cryptoList = listOf("BTCUSDT", "ETHUSDT", "LTCUSDT", "ADAUSDT",
            "XRPUSDT", "DOTUSDT", "SOLUSDT", "AVAXUSDT", "ARBUSDT", "APTUSDT", "ENAUSDT")

        // Start fetching prices
        viewModel.startFetchingPrices(cryptoList)
    }

    // Stop fetching prices when the activity is paused
    override fun onPause() {
        super.onPause()
        // Stopping here keeps prices from being fetched while the activity is not visible.
        // onResume starts fetching again.
        viewModel.stopFetchingPrice()

    }
}
