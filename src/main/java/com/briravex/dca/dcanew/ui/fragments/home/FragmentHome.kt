/*
 * Home screen that shows the saved balance, live coin prices and totals over the stored positions,
 * and lets the user open positions and close them at a typed or market price. onCreateView reads
 * the token and email from "UserPrefs" and builds the user view model; onViewCreated loads the
 * user, builds the position view model over the local database and registers the observers. Prices
 * are polled only between onResume and onPause. Each non-empty price list fills the per-coin
 * fields, pushes them into PositionAdapter, and recomputes total PnL and current value. The
 * adapter also supplies the market price used when closing a position.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentHomeBinding
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.PositionAdapter
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import com.briravex.dca.dcanew.viewmodel.UserViewModel
import com.briravex.dca.dcanew.viewmodel.UserViewModelFactory
import java.util.Locale

class FragmentHome : Fragment() {

    /**
     * Valid from onCreateView onward; every method below that touches views assumes it has been
     * inflated.
     */
    lateinit var binding: FragmentHomeBinding

    private lateinit var viewModel: PositionViewModel
    private lateinit var adapter: PositionAdapter

    /**
     * Each price stays 0.0 until a price list arrives, and also whenever a list lacks that coin's
     * symbol.
     */
    private var btcPrice: Double = 0.0
    private var ltcPrice: Double = 0.0
    private var ethPrice: Double = 0.0
    private var adaPrice: Double = 0.0
    private var xrpPrice: Double = 0.0
    private var dotPrice: Double = 0.0
    private var solPrice: Double = 0.0
    private var avaxPrice: Double = 0.0
    private var arbPrice: Double = 0.0
    private var aptPrice: Double = 0.0
    private var enaPrice: Double = 0.0


    /**
     * Replaced wholesale on each non-empty price update, so it only ever holds the latest fetch.
     */
    private val pricesList = mutableListOf<CryptoResponse>()
    private lateinit var userviewModel: UserViewModel
    /**
     * Flipped by the toggle button; addPosition decides the input mode from amountLayout's
     * visibility, so the two stay in step only through setupToggleButton.
     */
    private var isAmountMode = false
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read in onCreateView with "-" as the default, so a missing key gives "-" rather than null
     * and the !! holds.
     */
    private lateinit var token: String
    private lateinit var email: String
    /**
     * Set in onViewCreated from the database dao; the local repos in onCreateView is a separate
     * UserReposRemote and does not touch this field.
     */
    private lateinit var repos: PositionRepos
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeBinding.inflate(inflater, container, false)
        sharedPreferences = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        token = sharedPreferences.getString("AUTH_TOKEN", "-")!!
        email = sharedPreferences.getString("email", "-")!!
        val repos = UserReposRemote(ApiClient.userApiService)
        val factory = UserViewModelFactory(repos)
        // Scoping to this fragment means the same UserViewModel instance is returned when the view
        // is recreated.
        userviewModel = ViewModelProvider(this, factory).get(UserViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val db = AppDatabase.getDatabase(requireContext())

        sharedPreferences = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Must follow onCreateView, because it uses userviewModel and observes with
        // viewLifecycleOwner, which exist only once the view is created.
        defineUser(token, email)


        // Balance is kept as a Float in preferences; 1234.5 is shown as "1234.5000".
        val  balance = sharedPreferences.getFloat("balance", 0.0f)
        val formattedBalance = String.format("%.4f", balance)
        binding.TotalMoneyInCrypto.text = "Total Balance: $formattedBalance$"

        val dao=db.positionDao()
        repos = PositionRepos(dao)
        val factory = PositionViewModelFactory(repos)
        viewModel = ViewModelProvider(this, factory).get(PositionViewModel::class.java)
        viewModel.fetchPositions()



        // This observer calls adapter, which is assigned further down; that is fine because
        // LiveData delivers values only once the view lifecycle is started, after onViewCreated
        // returns.
        viewModel.cryptoPrices.observe(viewLifecycleOwner) {prices ->
            if(prices.isNotEmpty()){
                pricesList.clear()
                pricesList.addAll(prices)
                println(pricesList)
                // Matching uses contains and takes the first hit, so a symbol that merely includes
                // "BTCUSDT" would also match.
                btcPrice =
                    pricesList.firstOrNull { it.symbol.contains("BTCUSDT") }?.price?.toDouble() ?: 0.0
                ethPrice =
                    pricesList.firstOrNull { it.symbol.contains("ETHUSDT") }?.price?.toDouble() ?: 0.0
                ltcPrice =
                    pricesList.firstOrNull { it.symbol.contains("LTCUSDT") }?.price?.toDouble()
                        ?: 0.0
                adaPrice =
                    pricesList.firstOrNull { it.symbol.contains("ADAUSDT") }?.price?.toDouble()
                        ?: 0.0
                dotPrice =
                    pricesList.firstOrNull { it.symbol.contains("DOTUSDT") }?.price?.toDouble()
                        ?: 0.0
                avaxPrice =
                    pricesList.firstOrNull { it.symbol.contains("AVAXUSDT") }?.price?.toDouble()
                        ?: 0.0
                xrpPrice =
                    pricesList.firstOrNull { it.symbol.contains("XRPUSDT") }?.price?.toDouble()
                        ?: 0.0
                arbPrice =
                    pricesList.firstOrNull { it.symbol.contains("ARBUSDT") }?.price?.toDouble()
                        ?: 0.0
                solPrice =
                    pricesList.firstOrNull { it.symbol.contains("SOLUSDT") }?.price?.toDouble()
                        ?: 0.0
                aptPrice =
                    pricesList.firstOrNull { it.symbol.contains("APTUSDT") }?.price?.toDouble()
                        ?: 0.0
                enaPrice = pricesList.firstOrNull{ it.symbol.contains("ENAUSDT") }?.price?.toDouble()  ?: 0.0

                binding.currentprice.text =
                    "BTC: $btcPrice$ ---- LTC: $ltcPrice$\nETH: $ethPrice$ -------- ADA: $adaPrice$\nDOT: $dotPrice$ -------- AVAX: $avaxPrice$\nXRP: $xrpPrice$ -------- ARB: $arbPrice$\nSOL: $solPrice$ -------- APT: $aptPrice$\nENA: $enaPrice"
                // Arguments are positional: btc, eth, ltc, ada, dot, avax, arb, xrp, sol, apt,
                // ena, in that order.
                adapter.updateCurrentPrices(
                    btcPrice,
                    ethPrice,
                    ltcPrice,
                    adaPrice,
                    dotPrice,
                    avaxPrice,
                    arbPrice,
                    xrpPrice,
                    solPrice,
                    aptPrice,
                    enaPrice
                )
                // Both totals depend on the adapter's prices, so they are recomputed after every
                // price update.
                updatepnl()
                updateCurrentValue()

            }
            else{
                // An empty list is treated as a failed fetch; the price fields keep their last
                // values, so the totals stay as they were.
                binding.currentprice.text= "Network Error!"
            }
        }

        // Its callbacks open the two close dialogs, and a plain item click does nothing. Here it
        // also stores the current prices and computes PnL.
        adapter = PositionAdapter(viewModel,
            onCloseatClick = { position -> showClosePositionDialog(position) },
            onCloseAtCurrentPriceClick = { position -> showCloseAtCurrentPriceConfirmationBox(position) },
            onItemClick = {}



        )
        // Stored positions recompute both totals here; a price tick recomputes them directly.
        viewModel.positions.observe(viewLifecycleOwner) { updatepnl(); updateCurrentValue() }

        // Available money is balance minus invested, e.g. balance 1000 and total 250 shows
        // 750.0000.
        viewModel.totalInvested.observe(viewLifecycleOwner) { total ->
            val balance = sharedPreferences.getFloat("balance", 0.0f)
            binding.TotalMoneyUsd.text = "In Positions: ${String.format("%.4f", total)}$"
            val availableMoney= balance-total
            binding.TotalFreeMoney.text= "Available balance:\n ${String.format("%.4f",availableMoney)}$"
            updateCurrentValue()
        }
        // Called after the observer is registered, so the first total fills the three labels.
        viewModel.fetchTotalInvested()

        setupSpinner()
        setupToggleButton()
        // Does nothing until both totalInvested and positions have values.
        updateCurrentValue()


        binding.btnCurrentPositions.setOnClickListener {
            it.findNavController()
                .navigate(R.id.action_fragmentHome_to_fragmentPositions)
        }

        binding.profileIcon.setOnClickListener {
            it.findNavController()
                .navigate(R.id.action_fragmentHome_to_fragmentProfile)
        }

        binding.historyButton.setOnClickListener {
            it.findNavController()
                .navigate(R.id.action_fragmentHome_to_fragmentHistory)
        }

        binding.btnAddPosition.setOnClickListener {
            addPosition()
        }
    }

    /**
     * Adds a new observer on each call; UID is written only when the user has an id, while
     * FULLNAME is written whenever a user is returned.
     */
    private fun defineUser(token: String, email: String){
        userviewModel.fetchUserByEmail(token, email)
        userviewModel.userDetails.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                val editor = sharedPreferences.edit()
                user.id?.let { editor.putInt("UID", it) }
                editor.putString("FULLNAME",user.full_name)
                editor.apply()
            }
        }}

    /**
     * Closes at the adapter's current price after a confirmation. For example, amount 0.5 bought
     * at 20000 and now at 22000 gives PnL 0.5*22000 - 20000*0.5 = 1000.
     */
    private fun showCloseAtCurrentPriceConfirmationBox(position: PositionEntity) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Close Position")
        builder.setMessage("Are you sure of closing position for: ${position.coin}")

        builder.setPositiveButton("Confirm") { _, _ ->
            val currentPrice = adapter.getCurrentPrice(position.coin)

            val pnl = (position.amount * currentPrice) - (position.buyPrice * position.amount)
            val formattedPnl = String.format(Locale.US, "%.4f", pnl).toDouble()
            val formattedCurrentPrice = String.format(Locale.US, "%.4f", currentPrice).toDouble()

            viewModel.closePosition(position.id, formattedPnl, formattedCurrentPrice)
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()

    }

    /**
     * Does nothing until positions have loaded. A PnL of exactly zero counts as non-negative.
     */
    private fun updatepnl(){
        viewModel.positions.value?.let { positions ->
            val totalPnl = adapter.findTotalPnl(positions)


            binding.TotalProfitLoss.text = "Total PnL : ${String.format("%.4f", totalPnl)}$"
            if (totalPnl < 0) {
                // קבע את צבע הרקע לאדום אם הפחתת הסך הכולל שלילי
                binding.TotalProfitLoss.setBackgroundColor(Color.RED)
            } else {
                // קבע את צבע הרקע לירוק אם הסך הכולל חיובי או אפס
                binding.TotalProfitLoss.setBackgroundColor(Color.GREEN)
            }

        }
    }

    /**
     * Same PnL formula as the market close, but the price is typed in. Text that does not parse,
     * such as an empty field, shows a toast and closes nothing.
     */
    private fun showClosePositionDialog(position: PositionEntity) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Close Position")
        builder.setMessage("Enter the closing price for ${position.coin}")

        val input = EditText(requireContext())
        // Allows a decimal point but no minus sign.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        builder.setView(input)

        builder.setPositiveButton("Confirm") { _, _ ->
            val enteredPrice = input.text.toString().toDoubleOrNull()
            if (enteredPrice != null) {
                val pnl = (enteredPrice * position.amount) - (position.buyPrice * position.amount)
                val formattedPnl = String.format(Locale.US, "%.4f", pnl).toDouble()
                val formattedEnteredPrice = String.format(Locale.US, "%.4f", enteredPrice).toDouble()
                viewModel.closePosition(position.id, formattedPnl, formattedEnteredPrice)
            } else {
                Toast.makeText(requireContext(), "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    private fun setupSpinner() {
        // The chosen string becomes PositionEntity.coin, which a market close later passes to
        // adapter.getCurrentPrice.
        val coins = listOf("BTC","LTC", "SOL","ETH", "XRP", "ADA", "DOT","AVAX", "ARB","APT","ENA")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, coins)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.coinNameSpinner.setAdapter(adapter)
    }

    private fun setupToggleButton() {
        binding.exchangeButtonHomeFragment.setOnClickListener {
            isAmountMode = !isAmountMode
            if (isAmountMode) {
                binding.amountLayout.visibility = View.VISIBLE
                binding.valueLayout.visibility = View.GONE
            } else {
                binding.amountLayout.visibility = View.GONE
                binding.valueLayout.visibility = View.VISIBLE
            }
            // Both fields are cleared on each switch so a value typed in the hidden mode is not
            // left behind.
            binding.AmountinCoin.text.clear()
            binding.ValueinUSD.text.clear()
        }
    }

    /**
     * Returns silently, keeping the typed input, if the buy price or the active amount field is
     * blank or not a number.
     */
    private fun addPosition() {
        val coin = binding.coinNameSpinner.selectedItem.toString()
        val buyPrice = binding.BuyPrice.text.toString().toDoubleOrNull() ?: return

        val amount: Double
        val valueUsd: Double

        if (binding.amountLayout.visibility == View.VISIBLE) {
            amount = binding.AmountinCoin.text.toString().toDoubleOrNull() ?: return
            // Amount mode: 0.1 coin at 30000 gives valueUsd 3000.
            valueUsd = amount * buyPrice
        } else {
            valueUsd = binding.ValueinUSD.text.toString().toDoubleOrNull() ?: return
            // Value mode: 100 USD at 30000 gives 0.003333…, rounded to amount 0.0033, while
            // valueUsd stays 100.
            amount = String.format(Locale.US, "%.4f",valueUsd / buyPrice).toDouble()
        }

        val position = PositionEntity(
            coin = coin,
            buyPrice = buyPrice,
            amount = amount,
            valueUsd = valueUsd,
        )
        viewModel.addPosition(position)
        // Refreshes the total invested so the balance labels reflect the new position.
        viewModel.fetchTotalInvested()

        binding.BuyPrice.text.clear()
        binding.AmountinCoin.text.clear()
        binding.ValueinUSD.text.clear()
    }

    /**
     * Polling for these symbols starts here and is stopped in onPause, so prices refresh only
     * while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        val cryptoList = listOf(
            "BTCUSDT",
            "ETHUSDT",
            "LTCUSDT",
            "ADAUSDT",
            "XRPUSDT",
            "DOTUSDT",
            "SOLUSDT",
            "AVAXUSDT",
            "ARBUSDT",
            "APTUSDT",
            "ENAUSDT"
        ) // רשימת הקריפטו שברצונך לעקוב אחריהם
        viewModel.startFetchingPrices(cryptoList)
        viewModel.fetchTotalInvested()
        // Balance is read again so changes made on other screens show up on return.
        val  balance = sharedPreferences.getFloat("balance", 0.0f)
        val formattedBalance = String.format("%.4f", balance)
        binding.TotalMoneyInCrypto.text = "Total Balance: $formattedBalance$"
        updateCurrentValue()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopFetchingPrice()
    }
    /**
     * Current value is invested plus PnL, e.g. 250 + (-12.5) shows 237.50, rounded to two decimals
     * unlike the other labels.
     */
    private fun updateCurrentValue() {
        viewModel.totalInvested.value?.let { totalInvested ->
            viewModel.positions.value?.let { positions ->
                val totalPnl = adapter.findTotalPnl(positions)
                val currentValue = totalInvested + totalPnl

                Log.d("INVEST_DEBUG", "Total Invested: $totalInvested")
                Log.d("PNL_DEBUG", "Total PnL: $totalPnl")
                Log.d("CURRENT_VALUE_DEBUG", "Calculated Current Value: $currentValue")

                binding.TotalCurrentMoneyUsd.text = "Current Balance\nif close all now: ${String.format("%.2f", currentValue)}$"
            }
        }
    }


}
