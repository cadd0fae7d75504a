/*
 * Shows one trading position's trade history, live coin price, balances and PnL, and lets the user
 * buy or sell everything available or close the position. Fragment arguments supply the position
 * id, coin name, initial amount and buy price. onViewCreated builds both view models, wires the
 * RecyclerView and observes their LiveData to fill the screen. Prices flow from PositionViewModel
 * into coinPrice, which is passed to PositionDetailViewModel to recompute PnL and which gates the
 * trade buttons. Price polling starts in onResume and stops in onPause, so it relies on
 * onViewCreated having created positionViewModel.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentPositionDetailBinding
import com.briravex.dca.dcanew.dao.PositionDetailEntity
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionDetailRepos
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.PositionDetailAdapter
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModel
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModelFactory
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory

import kotlinx.coroutines.launch

import java.util.Locale

class FragmentPositionDetail : Fragment() {
    /**
     * The initial amount and buy price come from string arguments and seed the first Buy trade
     * when the position has no trades yet.
     */
    private var initialCoinAmount: Double = 0.0
    private var initialBuyPrice: Double = 0.0
    lateinit var binding: FragmentPositionDetailBinding
    /**
     * Latest matched price; it stays 0.0 until a match arrives, and the buy and sell buttons
     * refuse to trade while it is not positive.
     */
    private var coinPrice: Double = 0.0
    private var coinName: String? = ""
    private lateinit var viewModel: PositionDetailViewModel
    lateinit var positionViewModel: PositionViewModel
    private lateinit var positionDetailAdapter: PositionDetailAdapter
    /**
     * Bundle.getInt returns 0 for a missing key, so -1 survives only when arguments is null.
     */
    var positionId: Int = -1
    /**
     * Set once the trade list holds more than one trade; the Confirm action reads it to flag the
     * position as having details before closing.
     */
    private var hasDetail: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating with attachToParent false lets the fragment manager attach the root itself.
        binding = FragmentPositionDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // خواندن آرگومان‌ها
        arguments?.apply {
            positionId = getInt("coin_id")
            coinName = getString("coin_name")
            // An absent or unparsable value becomes 0.0, which would seed a zero-cost trade.
            initialCoinAmount = getString("total_amount")?.toDoubleOrNull() ?: 0.0
            initialBuyPrice = getString("avg_buy_price")?.toDoubleOrNull() ?: 0.0
        }

        // Returning here leaves both view models uninitialized, which is what onPause checks for.
        if (positionId == -1) {
            Toast.makeText(requireContext(), "Invalid position ID", Toast.LENGTH_SHORT).show()
            return
        }

        // تنظیم ViewModel برای PositionViewModel
        val positionDao = AppDatabase.getDatabase(requireContext()).positionDao()
        val positionRepos = PositionRepos(positionDao)
        val positionViewModelFactory = PositionViewModelFactory(positionRepos)
        positionViewModel =
            positionViewModelFactory.create(PositionViewModel::class.java)

        // ViewModel برای PositionDetailViewModel
        val dao =
            AppDatabase.getDatabase(requireContext()).positionDetailDao()
        val repos = PositionDetailRepos(dao)
        val factory =
            PositionDetailViewModelFactory(repos)
        viewModel =
            factory.create(PositionDetailViewModel::class.java)

        // تنظیم RecyclerView
        val listener = object : PositionDetailAdapter.OnTradeClickListener {
            // A long press deletes the trade immediately, with no confirmation step.
            override fun onTradeLongClick(trade: PositionDetailEntity) {
                viewModel.deleteTrade(trade)
                Toast.makeText(
                    requireContext(),
                    "Deleted ${trade.tradeType} trade",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        positionDetailAdapter = PositionDetailAdapter(listener)
        binding.rvTradesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTradesRecyclerView.adapter = positionDetailAdapter

        // Symbol filter for the polled prices, e.g. coin name "BTC" gives "BTCUSDT"; a null name
        // is rendered as "null" by the template.
        val coinNameUSDT = "$coinName" + "USDT"

        // مشاهده قیمت‌ها
        positionViewModel.cryptoPrices.observe(viewLifecycleOwner) { prices:
            List<CryptoResponse> ->
            val priceString = prices.find { it.symbol.contains(coinNameUSDT) }?.price ?: "0"
            // Matching uses contains, so the first symbol that includes the filter wins; with no
            // hit the price falls back to "0" and coinPrice becomes 0.0.
            coinPrice = priceString.toDouble()
            binding.currentprice.text = "Current Price: $${"%.2f".format(coinPrice)}"

            // Every price update is forwarded so the PnL tracks the price just displayed.
            viewModel.updatePriceAndCalculatePnl(coinPrice, positionId)

        }

        // مشاهده تراکنش‌ها از ViewModel
        viewModel.getTradesByPositionId(positionId)
            .observe(viewLifecycleOwner) { trades: List<PositionDetailEntity> ->
                Log.d("PositionDetail", "Trades for positionId $positionId: $trades")
                positionDetailAdapter.submitList(trades)
                // With no stored trades, a Buy trade is seeded from the arguments, e.g. amount 2.0
                // at price 150.0 gives totalCost 300.0; this repeats whenever the observer
                // receives an empty list.
                if (trades.isEmpty()) {
                    val initialTotalPrice = initialCoinAmount * initialBuyPrice
                    val initialTrade = PositionDetailEntity(
                        positionId = positionId,
                        tradeType = "Buy",
                        amount = initialCoinAmount,
                        price = initialBuyPrice,
                        totalCost = initialTotalPrice
                    )
                    viewModel.insertTrade(initialTrade)
                }

                // A size above 1 means at least one trade beyond the seed; the flag is never reset
                // in this fragment.
                if (trades.size > 1) {
                    hasDetail = true
                }
                binding.tvCoinName.text = coinName
                binding.tvInitialCoinAmount.text = "Initial Amount: %.4f".format(initialCoinAmount)
                binding.tvInitialBuyPrice.text = "Initial Buy Price: $%.2f".format(initialBuyPrice)

            }

        viewModel.availableUsd.observe(viewLifecycleOwner) { AvailableUsd: Double ->
            binding.tvAvailableUsdAmount.text = "Available USD: $%.4f".format(AvailableUsd)
        }

        viewModel.currentHeldAmount.observe(viewLifecycleOwner) { availableCoins: Double ->
            binding.tvCurrentCoinAmount.text = "Available Coins: %.4f".format(availableCoins)
            // The same held amount fills both coin labels.
            binding.tvAvailableCoinAmount.text = "Available Coins: %.4f".format(availableCoins)

        }

        // A null average is shown as 0.00.
        viewModel.averageBuyPrice.observe(viewLifecycleOwner) { avgBuyPrice: Double? ->
            binding.tvAvergaeBuyPrice.text = "Avg Buy Price: $%.2f".format(avgBuyPrice ?: 0.0)
        }

        // مشاهده سود و زیان
        viewModel.totalPnl.observe(viewLifecycleOwner) { totalPnl: Double? ->
            binding.tvTotalPnl.text = "total PNL: %.4f$".format(totalPnl)
            // Zero counts as green; for a null total the formatter prints "null" and the color
            // keeps its previous value.
            totalPnl?.let {
                binding.tvTotalPnl.setTextColor(if (it >= 0) Color.GREEN else Color.RED)
            }
        }

        // مشاهده خطاها
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error: String? ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }

        // دکمه‌های خرید و فروش
        binding.btnBuy.setOnClickListener {
            // Buying is rejected until a positive price has been received.
            if (coinPrice > 0.0) {
                binding.tvTradeStatusName.setTextColor(Color.GREEN)

                viewModel.buyAllAvailable(positionId, coinPrice)

                // Each click registers one more availableUsd observer that lasts until the view is
                // destroyed; the status reads Hold once available USD falls under 0.1.
                viewModel.availableUsd.observe(viewLifecycleOwner) { AvailableUsd: Double? ->
                    if (AvailableUsd!! < 0.1) {
                        binding.tvTradeStatusName.text = "Status: Hold"
                    }
                }

            } else {
                Toast.makeText(requireContext(), "Invalid price", Toast.LENGTH_SHORT).show()

            }
        }

        binding.btnSell.setOnClickListener {
            if (coinPrice > 0) {
                viewModel.sellAllAvailable(positionId, coinPrice)
                binding.tvTradeStatusName.setTextColor(Color.RED)

                // As with Buy, every click adds an observer; the status reads Sold once available
                // USD exceeds 0.1.
                viewModel.availableUsd.observe(viewLifecycleOwner) { AvailableUsd: Double? ->
                    if (AvailableUsd!! > 0.1) {
                        binding.tvTradeStatusName.text = "Status: Sold"
                    }
                }

            } else {
                Toast.makeText(requireContext(), "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        binding.PositionDetailCloseButton.setOnClickListener {
            // Runs in the fragment's lifecycle scope rather than the view's; if no position is
            // found the dialog is simply not shown.
            lifecycle.coroutineScope.launch {

                val position = positionViewModel.getPosition(positionId)

                showClosePositionDialog(position ?: return@launch)

            }
        }

        // استفاده از ViewModel برای به‌روزرسانی مقادیر
        viewModel.fetchBalances(positionId)
    }

    /**
     * Offers two ways to close: Confirm uses a typed price with the stored PnL, while the internal
     * button uses the detail view model's current price and PnL.
     */
    private fun showClosePositionDialog(position: PositionEntity) {
        // ایجاد DialogView از فایل XML
        val dialogView = layoutInflater.inflate(R.layout.dialog_close_position, null)

        // شناسایی عناصر UI
        val input = dialogView.findViewById<EditText>(R.id.editTextPrice)
        // This button belongs to the custom layout, separate from the dialog's positive and
        // negative buttons.
        val internalButton = dialogView.findViewById<Button>(R.id.internalButton)

        // ساخت دیالوگ
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Close Position")
        builder.setView(dialogView)

        // مدیریت کلیک دکمه تأیید
        builder.setPositiveButton("Confirm") { _, _ ->
            val inputPrice = input.text.toString().toDoubleOrNull()
            if (inputPrice != null) {
                val roundedPrice = String.format(Locale.US, "%.4f", inputPrice).toDouble()
                val pnl = viewModel.positionDetailpnl
                val roundedPnl = String.format(Locale.US, "%.4f", pnl).toDouble()

                // به‌روزرسانی وضعیت "hasDetails"
                if (hasDetail) {
                    // The hasDetails flag is written only when extra trades were recorded, and
                    // before the close call.
                    positionViewModel.updatehasDetails(positionId, true)
                }

                // بستن موقعیت
                positionViewModel.closePosition(positionId, roundedPnl, roundedPrice)
            } else {
                Toast.makeText(requireContext(), "Invalid price", Toast.LENGTH_SHORT).show()
            }
        }

        // مدیریت کلیک دکمه لغو
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        // Created before the internal button's listener is set so that the listener can dismiss
        // this exact dialog instance.
        val alertDialog = builder.create() // ساخت دیالوگ برای مدیریت عملکرد داخلی

        // مدیریت کلیک دکمه داخلی
        internalButton.setOnClickListener {
            // مقدار Position Detail را بگیرید
            val detailCurrentPrice = viewModel.positionDetailcurrentPrice
            val detailPnl = viewModel.positionDetailpnl

            // Same four-decimal rounding as Confirm, applied to the detail view model's values.
            val roundedPnl = String.format(Locale.US, "%.4f", detailPnl).toDouble()
            val roundedCurrentPrice = String.format(Locale.US, "%.4f", detailCurrentPrice).toDouble()

            // بستن موقعیت با مقادیر مربوط به Detail
            positionViewModel.closePosition(position.id, roundedPnl, roundedCurrentPrice)

            // بستن دیالوگ
            alertDialog.dismiss()
        }

        alertDialog.show() // نمایش دیالوگ
    }

    override fun onResume() {
        super.onResume()
        // شروع فراخوانی قیمت‌ها
        arguments?.getString("coin_name")?.let {
            // Runs only when arguments exist, which is also when onViewCreated got far enough to
            // create positionViewModel; the symbol matches the filter used by the price observer.
            positionViewModel.startFetchingPrices(listOf("$it" + "USDT"))
        }
    }

    override fun onPause() {
        super.onPause()
        // متوقف کردن فراخوانی قیمت‌ها
        // Without arguments onViewCreated returned before the view model was made or polling
        // began.
        if (::positionViewModel.isInitialized) positionViewModel.stopFetchingPrice()
    }
}
