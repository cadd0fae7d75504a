/*
 * Shows a screen for entering coin purchases and tracking them against live prices, using
 * PositionViewModel for stored positions, the invested total and polled prices. onCreate builds
 * the view model and registers observers on its prices, positions and invested total, and each
 * observer refreshes the summary text views. A price tick fills the price fields, pushes them into
 * PositionAdapter, and then recomputes PnL and current value through the adapter's findTotalPnl.
 * Price polling runs only between onResume and onPause. The user balance is a float read from
 * SharedPreferences and is never written here.
 */
package com.briravex.dca.dcanew.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.briravex.dca.databinding.ActivityDcacalculatorBinding
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import com.briravex.dca.dcanew.utils.PositionAdapter
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import java.util.Locale

/**
 * The price fields and the adapter's prices only change together, inside the cryptoPrices
 * observer, so the totals always use the latest tick.
 */
class BitCollector : AppCompatActivity() {

    // Static data
    lateinit var binding: ActivityDcacalculatorBinding
    /**
     * Read in onCreate, onResume and the totalInvested observer, each time from the "balance" key,
     * so a value changed while this screen is paused shows on return.
     */
    private lateinit var sharedPreferences: SharedPreferences

    // Server response data lists
    private val pricesList:MutableList<CryptoResponse> = mutableListOf()

    /**
     * Created in onCreate through PositionViewModelFactory so it uses the PositionRepos built on
     * this activity's database DAO.
     */
    private lateinit var viewModel: PositionViewModel
    /**
     * Assigned only after the price observer is registered; that order works because LiveData
     * calls observers only once the lifecycle is at least started, which is after onCreate
     * returns.
     */
    lateinit var adapter: PositionAdapter


    // Crypto Prices
    private var btcPrice: Double = 0.0
    /**
     * Each price starts at 0.0 and holds the last value parsed from a non-empty price list.
     */
    private var ethPrice : Double = 0.0
    private var ltcPrice: Double = 0.0
    private var adaPrice: Double = 0.0
    private var dotPrice: Double = 0.0
    private var avaxPrice : Double = 0.0
    private var xrpPrice: Double = 0.0
    private var arbPrice: Double = 0.0
    private var solPrice: Double = 0.0
    private var aptPrice: Double = 0.0
    private var enaPrice: Double = 0.0

    /**
     * Wraps the position DAO and is handed to the view model factory; this activity does not call
     * it directly.
     */
    private lateinit var repos: PositionRepos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout for this activity
        binding = ActivityDcacalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize Room Database and Shared Preferences
        val db = AppDatabase.getDatabase(this)
        // The preference file is private to the app, and a missing "balance" key reads as 0f.
        sharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // Show the stored user balance
        val balance = sharedPreferences.getFloat("balance", 0f)
        // Uses the default locale, so 1234.5 shows as "1234.5000" or with a comma decimal,
        // depending on the device.
        val formattedBalance = "%.4f".format(balance)
        binding.TotalMoneyInCrypto.text = "Total Balance: $formattedBalance$"

        // Application and ViewModel setup

        val dao = db.positionDao()
        repos = PositionRepos(dao)
        val factory = PositionViewModelFactory(repos) // Create factory with Repository
        viewModel = ViewModelProvider(this, factory)[PositionViewModel::class.java]
        // Loads stored positions into viewModel.positions, whose observer then recomputes both
        // totals.
        viewModel.fetchPositions() // Load the stored positions

        // Observe live crypto prices and refresh the displayed figures
        viewModel.cryptoPrices.observe(this) { prices ->
            if (prices.isNotEmpty()) {
                // Clearing and then adding replaces the previous snapshot instead of growing the
                // list on every tick.
                pricesList.clear()
                pricesList.addAll(prices)

                println(pricesList)

                // Update the price of every tracked cryptocurrency from the received list
                btcPrice = pricesList.find { it.symbol.contains("BTCUSDT") }?.price?.toDouble() ?: 0.0
                // Each coin takes the first entry whose symbol contains the pair name, and the
                // price string is parsed to Double; a pair absent from the list resets that coin
                // to 0.0 rather than keeping its old value.
                ethPrice = pricesList.find { it.symbol.contains("ETHUSDT") }?.price?.toDouble() ?: 0.0
                ltcPrice = pricesList.find { it.symbol.contains("LTCUSDT") }?.price?.toDouble() ?: 0.0
                adaPrice = pricesList.find { it.symbol.contains("ADAUSDT") }?.price?.toDouble() ?: 0.0
                dotPrice = pricesList.find { it.symbol.contains("DOTUSDT") }?.price?.toDouble() ?: 0.0
                avaxPrice = pricesList.find { it.symbol.contains("AVAXUSDT") }?.price?.toDouble() ?: 0.0
                xrpPrice = pricesList.find { it.symbol.contains("XRPUSDT") }?.price?.toDouble() ?: 0.0
                arbPrice = pricesList.find { it.symbol.contains("ARBUSDT") }?.price?.toDouble() ?: 0.0
                solPrice = pricesList.find { it.symbol.contains("SOLUSDT") }?.price?.toDouble() ?: 0.0
                aptPrice = pricesList.find { it.symbol.contains("APTUSDT") }?.price?.toDouble() ?: 0.0
                enaPrice = pricesList.find { it.symbol.contains("ENAUSDT") }?.price?.toDouble() ?: 0.0

                // Display values in the homepage
                    binding.currentprice.text = """
                    BTC: $btcPrice$ ---- LTC: $ltcPrice$
                    ETH: $ethPrice$ -------- ADA: $adaPrice$
                    DOT: $dotPrice$ -------- AVAX: $avaxPrice$
                    XRP: $xrpPrice$ -------- ARB: $arbPrice$
                    SOL: $solPrice$ -------- APT: $aptPrice$
                    ENA: $enaPrice
                """.trimIndent()


                // The adapter is given the new prices before updatepnl and updateCurrentValue,
                // because both compute PnL through the adapter.
                adapter.updateCurrentPrices(
                    btcPrice = btcPrice,
                    ethPrice = ethPrice,
                    ltcPrice = ltcPrice,
                    adaPrice = adaPrice,
                    dotPrice = dotPrice,
                    avaxPrice = avaxPrice,
                    arbPrice = arbPrice,
                    xrpPrice = xrpPrice,
                    solPrice = solPrice,
                    aptPrice = aptPrice,
                    enaPrice = enaPrice
                )
                updatepnl()
                updateCurrentValue()
            } else {
                // If the server response is empty, indicate that.
                binding.currentprice.text = "Network Error!"
            }
        }


        // Both close callbacks open a dialog for the tapped position, and the item click does
        // nothing.
        adapter = PositionAdapter(
            viewModel = viewModel,
            onCloseatClick = {showClosePositionDialog(it)},
            onCloseAtCurrentPriceClick = {showCloseAtCurrentPriceConfirmationBox(it) },
            onItemClick = {})
        // Stored positions recompute both totals here; a price tick recomputes them directly.
        viewModel.positions.observe(this) { updatepnl(); updateCurrentValue() }

        // Connection of the current positions to the invested money
        viewModel.totalInvested.observe(this) { total ->
            val balance = sharedPreferences.getFloat("balance", 0f)

            // Show four decimal places for displaying totals (Total Money)
            val formattedInvested = "%.4f".format(total)
            // The invested total comes from the view model, while the balance is re-read from
            // preferences on each emission.
            binding.TotalMoneyUsd.text = "In Positions: $formattedInvested$"

            // Calculation of available cash flow when transactions are occurring
            val availableMoney = balance - total
            // Available money is the balance minus the invested total; for example, a balance of
            // 1000 and 250.5 invested give 749.5000, and it goes negative if more is invested than
            // the balance.
            val formattedAvailable = "%.4f".format(availableMoney)
            binding.TotalFreeMoney.text = "Available balance:\n $formattedAvailable$"
            // A new invested total changes the current value, so that value is recomputed here as
            // well.
            updateCurrentValue()
        }

        // Display the total money invested at the beginning
        viewModel.fetchTotalInvested()

        // Setting the spinner for choosing the coin
        setupSpinner()

        // Set the listeners for the price and USD value inputs
        setupInputListeners()

        // Establish the currency value dynamically
        updateCurrentValue()

        // Navigation Code
        binding.btnAddPosition.setOnClickListener {
            // Tapping the button reads the three input fields and the chosen coin and stores a new
            // position.
            addPosition()
        }

        binding.historyButton.setOnClickListener {
            val intent = Intent(this, PositionHistory::class.java)
            startActivity(intent)
        }

        // Returning true consumes the long press, so the plain click listener below does not also
        // open OngoingPositions.
        binding.btnCurrentPositions.setOnLongClickListener{
            val intent = Intent(this, MainActivityUI::class.java)
            startActivity(intent)
            true
        }

        binding.btnCurrentPositions.setOnClickListener{
            val intent = Intent(this, OngoingPositions::class.java)
            startActivity(intent)
        }

        binding.profileIcon.setOnClickListener {
            val intent = Intent(this, UserProfile::class.java)
            startActivity(intent)
        }

    }
    private fun showCloseAtCurrentPriceConfirmationBox(position: PositionEntity) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Close Position")
        builder.setMessage("Are you sure of closing position for: ${position.coin}")

        // The realised PnL is (current price - buy price) * amount, rounded to four decimals. For
        // example, a current price of 110, a buy price of 100 and an amount of 0.5 give 5.0000.
        builder.setPositiveButton("Confirm") { _, _ ->

            viewModel.closePosition(position.id, "%.4f".format(Locale.US, (adapter.getCurrentPrice(position.coin).times(position.amount)) - (position.buyPrice.times(position.amount))).toDouble(), "%.4f".format(Locale.US, adapter.getCurrentPrice(position.coin)).toDouble())
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }
    /**
     * Does nothing until positions has a value, and a PnL of exactly zero is shown in green.
     */
    private fun updatepnl(){
        viewModel.positions.value?.let { positions ->
            val totalPnl = adapter.findTotalPnl(positions)
            binding.TotalProfitLoss.text = "Total PnL : ${"%.4f".format(totalPnl)}$"

            if (totalPnl < 0) {
                binding.TotalProfitLoss.setBackgroundColor(Color.RED)
            }else{
                binding.TotalProfitLoss.setBackgroundColor(Color.GREEN)
            }
        }
    }





    /**
     * Closes a position at a price the user types, and computes the realised PnL the same way as
     * the current-price dialog.
     */
    private fun showClosePositionDialog(position: PositionEntity) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Close Position")
        builder.setMessage("Enter the closing price for ${position.coin}")

        val input = android.widget.EditText(this)
        // Limits the keyboard to unsigned decimal numbers.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        builder.setView(input)

        builder.setPositiveButton("Confirm") { _, _ ->
            val enteredPrice = input.text.toString().toDoubleOrNull()
            // Text that is empty or not a number shows a toast, and the dialog closes without
            // touching the position.
            if (enteredPrice != null) {
                viewModel.closePosition(position.id, "%.4f".format(Locale.US, (enteredPrice.times(position.amount)) - (position.buyPrice.times(position.amount))).toDouble(), "%.4f".format(Locale.US, enteredPrice).toDouble())
            } else {
                android.widget.Toast.makeText(this, "Invalid price", android.widget.Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * The selected string is stored as the position's coin, so these names must match what the
     * adapter looks up prices by.
     */
    private fun setupSpinner() {
        val coins = listOf("BTC", "LTC", "SOL", "ETH", "XRP", "ADA", "DOT", "AVAX", "ARB", "APT", "ENA")
        val spinnerAdapter = android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_item, coins)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.coinNameSpinner.adapter = spinnerAdapter
    }

    private fun setupInputListeners() {
        // Listener for the amount in USD
        binding.ValueinUSD.addTextChangedListener(object : android.text.TextWatcher {
            // Editing either the USD value or the buy price recomputes the coin amount, so the
            // amount follows whichever field changed last.
            override fun afterTextChanged(s: android.text.Editable?) {
                calculateamountCoin()
            }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Listener for the buying price
        binding.BuyPrice.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                calculateamountCoin()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun calculateamountCoin() {
        val buyPrice = binding.BuyPrice.text.toString().toDoubleOrNull() ?: 0.0
        val valueUsd = binding.ValueinUSD.text.toString().toDoubleOrNull() ?: 0.0

        // Both inputs must be positive; for example, 500 USD at a buy price of 25000 gives 0.0200,
        // while an empty, zero or non-numeric input clears the amount field.
        if (buyPrice > 0 && valueUsd > 0) {
            val calculatedAmount = valueUsd / buyPrice
            binding.AmountinCoin.setText("%.4f".format(calculatedAmount))
        } else {
            binding.AmountinCoin.text.clear()
        }
    }

    /**
     * Stops silently if any field fails to parse. The amount is read from the AmountinCoin field,
     * so a value typed there by hand is stored even if it differs from USD value divided by price.
     */
    private fun addPosition() {
        val coin = binding.coinNameSpinner.selectedItem.toString()
        val buyPrice = binding.BuyPrice.text.toString().toDoubleOrNull() ?: return
        val amount = binding.AmountinCoin.text.toString().toDoubleOrNull() ?: return
        val valueinusd = binding.ValueinUSD.text.toString().toDoubleOrNull() ?: return

        val position = PositionEntity(
            coin = coin,
            buyPrice = buyPrice,
            amount = amount,
            valueUsd = valueinusd
        )

        viewModel.addPosition(position)
        // Refreshes the invested total so the available and current-value figures include the new
        // position.
        viewModel.fetchTotalInvested()

        // Clearing BuyPrice also fires its watcher, which clears AmountinCoin through
        // calculateamountCoin before the next line runs.
        binding.BuyPrice.text.clear()
        binding.AmountinCoin.text.clear()
        binding.ValueinUSD.text.clear()
    }

    override fun onResume() {
        super.onResume()
        // These symbols are the same pairs the price observer searches for, so every displayed
        // coin has a matching request.
        val cryptoList = listOf("BTCUSDT","ETHUSDT","LTCUSDT","ADAUSDT","XRPUSDT","DOTUSDT","SOLUSDT", "AVAXUSDT", "ARBUSDT", "APTUSDT", "ENAUSDT")

        // Polling starts on every resume and is stopped in onPause, so prices are fetched only
        // while this screen is in the foreground.
        viewModel.startFetchingPrices(cryptoList)
        viewModel.fetchTotalInvested()

        // Re-reads the balance on return, so a change saved while this screen was paused is shown.
        val balance = sharedPreferences.getFloat("balance", 0f)
        val formattedBalance = "%.4f".format(balance)
        binding.TotalMoneyInCrypto.text = "Total Balance: $formattedBalance$"

        updateCurrentValue()
    }

    override fun onPause() {
        super.onPause()
        // Stops the price polling started in onResume.
        viewModel.stopFetchingPrice()
    }

    /**
     * Navigates only on a later tap: calling it replaces the button's click listener with one that
     * starts OngoingPositions from the tapped view's context.
     */
    fun GoToOnGoingPositions(view: View){
        binding.btnCurrentPositions.setOnClickListener{
            val intent = Intent(it.context,OngoingPositions::class.java)
            it.context.startActivity(intent)
        }
    }

    /**
     * Works like GoToOnGoingPositions, rebinding the profile icon's click listener to open
     * UserProfile.
     */
    fun GoToProfile(view: View){
        binding.profileIcon.setOnClickListener {
            val intent = Intent(it.context, UserProfile::class.java)
            it.context.startActivity(intent)
        }
    }

    /**
     * Needs both the invested total and the positions to have values, and otherwise leaves the
     * text unchanged; for example, 300 invested with a PnL of -12.5 gives 287.50.
     */
    private fun updateCurrentValue() {
        // Track the current total value (money invested + open PnL)
        viewModel.totalInvested.value?.let { totalInvested ->
            viewModel.positions.value?.let { positions ->
                val totalPnl = adapter.findTotalPnl(positions)
                val currentValue = totalInvested + totalPnl
                Log.d("INVEST_DEBUG", "Total Invested: $totalInvested")
                Log.d("PNL_DEBUG", "Total PnL: $totalPnl")
                Log.d("CURRENT_VALUE_DEBUG", "Calculated Current Value: $currentValue")


                // Unlike the other totals, this figure is shown with two decimals.
                binding.TotalCurrentMoneyUsd.text = "Current Balance\nif close all now: ${"%.2f".format(currentValue)}$"
            }
        }
    }
    }
