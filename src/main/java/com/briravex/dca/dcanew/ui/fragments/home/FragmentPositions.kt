/*
 * Lists open positions with live prices and lets the user close them at a typed price or at the
 * current price. onViewCreated wires a database DAO into a PositionRepos, builds the
 * PositionViewModel through its factory, and observes two LiveData streams: cryptoPrices goes into
 * the adapter's per-coin prices, and positions goes into the adapter's rows. Row callbacks open a
 * close dialog, a confirmation box, or the detail screen. Price polling runs only between onResume
 * and onPause, and both close paths compute PnL here before calling viewModel.closePosition.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentPositionsBinding
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.PositionAdapter
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import java.util.Locale

class FragmentPositions : Fragment() {

    private lateinit var binding: FragmentPositionsBinding
    private lateinit var repos : PositionRepos

    /**
     * Holds the latest non-empty price batch; it is cleared and refilled on each emission.
     */
    private val pricesList = ArrayList<CryptoResponse>()
    /**
     * Each coin price stays 0.0 until a batch containing its symbol arrives.
     */
    private var btcPrice : Double = 0.0
    private var ethPrice : Double = 0.0
    private var ltcPrice : Double = 0.0
    private var adaPrice : Double = 0.0
    private var dotPrice : Double = 0.0
    private var avaxPrice : Double = 0.0
    private var xrpPrice : Double = 0.0
    private var arbPrice : Double = 0.0
    private var solPrice : Double = 0.0
    private var aptPrice : Double = 0.0
    private var enaPrice : Double = 0.0

    private lateinit var  viewModel : PositionViewModel
    private lateinit var adapter: PositionAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPositionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The DAO goes into the repository, which goes into the factory, so the ViewModel gets its
        // data source; scoping to this fragment keeps one ViewModel per fragment instance.
        val dao = AppDatabase.getDatabase(requireContext()).positionDao()
        this.repos = PositionRepos(dao)
        viewModel = ViewModelProvider(this, PositionViewModelFactory(repos)).get(PositionViewModel::class.java)

        viewModel.fetchPositions()

        // This observer uses adapter, which is only assigned further down; it relies on LiveData
        // delivering values only once the view lifecycle is started, which happens after
        // onViewCreated returns.
        viewModel.cryptoPrices.observe(viewLifecycleOwner) { prices ->
            println("Crypto Prices in OngoingPositions: $prices")

            // An empty batch leaves the previous prices and the adapter untouched.
            if (prices.isNotEmpty()) {
                pricesList.clear()
                pricesList.addAll(prices)
                println(pricesList)

                // Matching uses contains, so a symbol such as "BTCUSDT" matches any entry whose
                // symbol includes it, and the first match wins. A coin missing from the batch
                // resets to 0.0 rather than keeping its old price.
                btcPrice = pricesList.firstOrNull { it.symbol.contains("BTCUSDT") }?.price?.toDouble() ?: 0.0
                ethPrice = pricesList.firstOrNull { it.symbol.contains("ETHUSDT") }?.price?.toDouble() ?: 0.0
                ltcPrice = pricesList.firstOrNull { it.symbol.contains("LTCUSDT") }?.price?.toDouble() ?: 0.0
                adaPrice = pricesList.firstOrNull { it.symbol.contains("ADAUSDT") }?.price?.toDouble() ?: 0.0
                dotPrice = pricesList.firstOrNull { it.symbol.contains("DOTUSDT") }?.price?.toDouble() ?: 0.0
                avaxPrice = pricesList.firstOrNull { it.symbol.contains("AVAXUSDT") }?.price?.toDouble() ?: 0.0
                xrpPrice = pricesList.firstOrNull { it.symbol.contains("XRPUSDT") }?.price?.toDouble() ?: 0.0
                arbPrice = pricesList.firstOrNull { it.symbol.contains("ARBUSDT") }?.price?.toDouble() ?: 0.0
                solPrice = pricesList.firstOrNull { it.symbol.contains("SOLUSDT") }?.price?.toDouble() ?: 0.0
                aptPrice = pricesList.firstOrNull { it.symbol.contains("APTUSDT") }?.price?.toDouble() ?: 0.0
                enaPrice = pricesList.firstOrNull { it.symbol.contains("ENAUSDT") }?.price?.toDouble() ?: 0.0

                // The arguments are positional, so they follow updateCurrentPrices's parameter
                // order, where arb comes before xrp, not the field order above.
                adapter.updateCurrentPrices(btcPrice, ethPrice, ltcPrice, adaPrice, dotPrice, avaxPrice, arbPrice, xrpPrice, solPrice, aptPrice, enaPrice)
            }
            else{
                println("not getting data")
            }
        }

        val recyclerView = binding.PositionsRecyclerViewOnGoingPositions
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each callback receives the clicked PositionEntity. Item clicks pass its id, coin, amount
        // and buy price to the detail destination, with the last two sent as strings.
        adapter = PositionAdapter(
            viewModel,
            onCloseatClick = { position ->
                showClosePositionDialog(position)
            },
            onCloseAtCurrentPriceClick = { position ->
                showCloseAtCurrentPriceConfirmationBox(position)
            },
            onItemClick = { position ->
                Toast.makeText(requireContext(), "Opening Details for: ${position.coin}", Toast.LENGTH_SHORT).show()

                val bundle = Bundle().apply {
                    putInt("coin_id", position.id) // Pass the ID
                    putString("coin_name", position.coin) // Pass the coin symbol
                    putString("total_amount", position.amount.toString()) // Pass the total amount
                    putString("avg_buy_price", position.buyPrice.toString()) // Pass the average buy price
                }

            findNavController().navigate(R.id.action_fragmentPositions_to_fragmentPositionDetail, bundle)
            }
        )
        recyclerView.adapter = adapter

        // Every emission of the position list replaces the adapter's data wholesale.
        viewModel.positions.observe(viewLifecycleOwner) { positions ->
            adapter.updateData(positions)

        }



    }

    /**
     * Closes at the price the adapter currently holds for the coin, which is 0.0 if no price for
     * that coin has arrived yet.
     */
    private fun showCloseAtCurrentPriceConfirmationBox(position: PositionEntity) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Close Position")
        builder.setMessage("Are you sure of closing position for: ${position.coin}")

        builder.setPositiveButton("Confirm") { _, _ ->
            val currentPrice = adapter.getCurrentPrice(position.coin)
            // PnL is amount times (exit minus buy); for amount 2, buy 100 and current 110 this
            // gives 220 - 200 = 20.0.
            val pnl = (position.amount * currentPrice) - (position.buyPrice * position.amount)

            val formattedPnl = String.format(Locale.US, "%.2f", pnl).toDouble()
            val formattedCurrentPrice = String.format(Locale.US, "%.2f", currentPrice).toDouble()

            viewModel.closePosition(position.id, formattedPnl, formattedCurrentPrice)
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Same PnL and rounding as the current-price path, but the exit price comes from user input.
     */
    private fun showClosePositionDialog(position: PositionEntity) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Close Position")
        builder.setMessage("Enter the closing price for ${position.coin}")

        val input = EditText(requireContext())
        // The decimal flag allows a fractional price; the input has no sign flag, so no minus key
        // is offered.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        builder.setView(input)

        builder.setPositiveButton("Confirm") { _, _ ->
            val pricePerUnit = input.text.toString().toDoubleOrNull()
            if (pricePerUnit != null) {

                val pnl = (pricePerUnit * position.amount) - (position.buyPrice * position.amount)

                val formattedPnl = String.format(Locale.US, "%.2f", pnl).toDouble()
                val formattedPricePerUnit = String.format(Locale.US, "%.2f", pricePerUnit).toDouble()

                viewModel.closePosition(position.id, formattedPnl, formattedPricePerUnit)
            } else {
                Toast.makeText(requireContext(), "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Polling restarts on every resume with the fixed symbol list; these are the same symbols the
     * price observer looks up.
     */
    override fun onResume() {
        super.onResume()
        val cryptoList = listOf(
            "BTCUSDT", "ETHUSDT", "LTCUSDT", "ADAUSDT",
            "XRPUSDT", "DOTUSDT", "SOLUSDT", "AVAXUSDT",
            "ARBUSDT", "APTUSDT", "ENAUSDT")
        viewModel.startFetchingPrices(cryptoList)

    }

    override fun onPause() {
        super.onPause()
        // Stops polling whenever the fragment leaves the foreground, so prices are not fetched
        // while it is hidden.
        viewModel.stopFetchingPrice()
    }

}
