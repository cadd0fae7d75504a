/*
 * Drives the position ViewModels under Robolectric over the shared AppDatabase, emptied before
 * each test, checking opens, closes, history totals and the trade math of sell-all and buy-all.
 * setUp builds each ViewModel through its factory over a repo over a DAO of that one database, so
 * a write through one ViewModel shows in another's LiveData. Every check reads a LiveData with
 * await, which observes it and runs the main looper until a matching value arrives, since Room and
 * the ViewModels post results off the main thread.
 */
package com.briravex.dca

import com.briravex.dca.dcanew.dao.PositionDetailEntity
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionDetailRepos
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.viewmodel.HistoryViewModel
import com.briravex.dca.dcanew.viewmodel.HistoryViewModelFactory
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModel
import com.briravex.dca.dcanew.viewmodel.PositionDetailViewModelFactory
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The position store, through the ViewModels over the repos over AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class PositionStoreTest {
    private lateinit var db: AppDatabase
    private lateinit var positions: PositionViewModel
    private lateinit var trades: PositionDetailViewModel

    @Before
    fun setUp() {
        // emptyDatabase clears every table of the per-process database, so rows from an earlier
        // test never reach these LiveData queries.
        db = emptyDatabase()
        positions = PositionViewModelFactory(PositionRepos(db.positionDao())).create(PositionViewModel::class.java)
        trades = PositionDetailViewModelFactory(PositionDetailRepos(db.positionDetailDao()))
            .create(PositionDetailViewModel::class.java)
    }

    /**
     * Reads the row back from the positions LiveData rather than returning the argument, because
     * later calls need the id of the stored row.
     */
    private fun open(coin: String, price: Double, amount: Double): PositionEntity {
        positions.addPosition(PositionEntity(coin = coin, buyPrice = price, amount = amount, valueUsd = price * amount))
        return positions.positions.await { list -> list.any { it.coin == coin } }.first { it.coin == coin }
    }

    @Test
    fun opensClosesAndTotalsHistory() {
        val btc = open("BTC", 100.0, 2.0)
        val eth = open("ETH", 50.0, 1.0)
        // 250 = 100 × 2 + 50 × 1, each position's valueUsd being price times amount.
        assertEquals(250.0, positions.totalInvested.await { it == 250.0 }, 0.0)

        // The ViewModel's closePosition takes the PnL before the sell price, as the asserts on 110
        // and on +20/-10 below show.
        positions.closePosition(btc.id, 20.0, 110.0)
        positions.closePosition(eth.id, -10.0, 40.0)
        positions.positions.await { it.isEmpty() }
        // No open position: the SUM is NULL and the total reads 0.
        assertEquals(0.0, positions.totalInvested.await { it == 0.0 }, 0.0)

        val history = HistoryViewModelFactory(PositionRepos(db.positionDao())).create(HistoryViewModel::class.java)
        // All three fetches run before any await, so each result LiveData is filled from the same
        // two closed rows.
        history.fetchHistory()
        history.fetchHistoryPlusPNL()
        history.fetchHistoryNegativePNL()
        val closed = history.historyPositions.await { it.size == 2 }
        assertEquals(listOf(true, true), closed.map { it.isClosed })
        assertEquals(110.0, closed.first { it.coin == "BTC" }.sellPrice!!, 0.0)
        // +20 counts only BTC and -10 only ETH, so each total sums one sign of PnL.
        assertEquals(20.0, history.totalPositivePnl.await(), 0.0)
        assertEquals(-10.0, history.totalNegativePnl.await(), 0.0)

        history.deletePosition(closed.first { it.coin == "ETH" })
        assertEquals(listOf("BTC"), history.historyPositions.await { it.size == 1 }.map { it.coin })
    }

    @Test
    fun sellAllThenBuyAllFollowsHeldCoinsAverageAndBreakEven() {
        val btc = open("BTC", 100.0, 2.0)
        // Each step waits for the total PnL, the last value a balance refresh posts, so that no
        // refresh of one step lands after the next step's. The held coins count at 120.
        trades.updatePriceAndCalculatePnl(120.0, btc.id)
        // No trades exist yet, so the total reads 0 although the price moved.
        trades.totalPnl.await { it == 0.0 }
        trades.insertTrade(PositionDetailEntity(positionId = btc.id, tradeType = "Buy", amount = 2.0, price = 100.0, totalCost = 200.0))
        // 40 = (120 − 100) × 2 held coins.
        trades.totalPnl.await { it == 40.0 }
        assertEquals(2.0, trades.currentHeldAmount.value!!, 0.0)

        trades.sellAllAvailable(btc.id, 150.0)
        // 100 = (150 − 100) × 2 realized, and the 2 coins become 300 USD.
        trades.totalPnl.await { it == 100.0 }
        assertEquals(300.0, trades.availableUsd.value!!, 0.0)
        assertEquals(0.0, trades.currentHeldAmount.value!!, 0.0)

        trades.buyAllAvailable(btc.id, 100.0)
        // 300 / 100 buys 3 coins, still valued at the 120 set above: 100 realized + 3 × 20.
        assertEquals(100.0 + 3 * 20.0, trades.totalPnl.await { it == 160.0 }, 0.0)
        assertEquals(3.0, trades.currentHeldAmount.value!!, 0.0)
        assertEquals(0.0, trades.availableUsd.value!!, 0.0)
        // Bought 5 coins for 500 (average 100), sold 2 for 300: realized 100 over 3 held coins.
        assertEquals(100.0 - 100.0 / 3, trades.averageBuyPrice.value!!, 1e-9)
        // Buy, Sell, Buy: three trades, two types.
        val list = trades.getTradesByPositionId(btc.id).await { it.size == 3 }
        assertEquals(setOf("Buy", "Sell"), list.map { it.tradeType }.toSet())

        // USD still held when the coins are sold stays: 50 plus 4 coins at 200.
        trades.insertTrade(PositionDetailEntity(positionId = btc.id, tradeType = "Buy", amount = 1.0, price = 100.0,
            totalCost = 100.0, availableUsd = 50.0, timestamp = System.currentTimeMillis() + 1000))
        // 3 held + 1 bought = 4.
        trades.currentHeldAmount.await { it == 4.0 }
        trades.sellAllAvailable(btc.id, 200.0)
        // The predicate skips 50, the value availableUsd holds right after the insert.
        assertEquals(850.0, trades.availableUsd.await { it != 50.0 }, 0.0)
    }

    @Test
    fun refusesToBuyWithoutUsdOrSellWithoutCoins() {
        val eth = open("ETH", 50.0, 1.0)
        trades.buyAllAvailable(eth.id, 60.0)
        assertEquals("No USD available to buy", trades.errorLiveData.await())
        trades.sellAllAvailable(eth.id, 60.0)
        // errorLiveData still holds the first message, so the await must look past it.
        assertEquals("No coins available to sell", trades.errorLiveData.await { it != "No USD available to buy" })
    }
}
