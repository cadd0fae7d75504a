/*
 * Robolectric tests that start the earlier activities directly: BitCollector, OngoingPositions,
 * PositionDetail, PositionHistory, UserProfile and MainActivityOLD, plus PositionStorage on its
 * own. setUp empties the Room database and deletes positions.json before each test, so positions
 * stored by one test cannot leak into another. Each check reads the database, the JSON store,
 * toasts, visible text or started intents.
 */
package com.briravex.dca

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.ui.activities.BitCollector
import com.briravex.dca.dcanew.ui.activities.OngoingPositions
import com.briravex.dca.dcanew.ui.activities.PositionDetail
import com.briravex.dca.dcanew.ui.activities.PositionHistory
import com.briravex.dca.dcanew.ui.activities.UserProfile
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import com.briravex.dca.olddca.MainActivityOLD
import com.briravex.dca.olddca.PositionModel
import com.briravex.dca.olddca.PositionStorage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The earlier activities, each started as the manifest declares it. */
@RunWith(RobolectricTestRunner::class)
class EarlierScreensTest {
    /**
     * Fresh empty database from setUp, used to seed positions and to read back what the screens
     * store.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        Servers.use()
        db = emptyDatabase()
        // Deleted before each test; the storage test's ids 1 and 2 depend on starting with no
        // saved positions.
        File(RuntimeEnvironment.getApplication().filesDir, "positions.json").delete()
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * Pops the next intent this activity started, or null when none is left.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun bitCollectorComputesTheAmountAddsAndOpensTheOtherScreens() {
        val activity = launch(BitCollector::class.java)
        activity.type(R.id.BuyPrice, "25000")
        activity.type(R.id.ValueinUSD, "100")
        // The amount is the USD value over the price: 100 / 25000 = 0.004, shown with four
        // decimals.
        assertEquals("0.0040", activity.findViewById<EditText>(R.id.AmountinCoin).text.toString())
        activity.tap(R.id.btnAddPosition)
        // Polls, because the stored row may not be there yet when tap returns.
        waitUntil { runBlocking { db.positionDao().getAllPositions() }.isNotEmpty() }
        val stored = runBlocking { db.positionDao().getAllPositions() }.single()
        assertEquals(listOf("BTC", 0.004, 100.0), listOf(stored.coin, stored.amount, stored.valueUsd))
        waitUntil { activity.text(R.id.currentprice).startsWith("BTC: 60000.0$ ---- LTC: 80.5$") }
        // With BTC at 60000, 0.004 coin is worth 240 against 100 paid, so the total PnL reads 140.
        waitUntil { activity.text(R.id.TotalProfitLoss) == "Total PnL : 140.0000$" }
        // Each price tick recomputes both totals without adding observers.
        val observers = activity.observerCount()
        // At 62000 the coin is worth 0.004 × 62000 = 248 and the PnL is 248 − 100 = 148.
        Servers.setPrices(mapOf("BTCUSDT" to "62000"))
        waitUntil { activity.text(R.id.TotalCurrentMoneyUsd) == "Current Balance\nif close all now: 248.00$" }
        assertEquals("Total PnL : 148.0000$", activity.text(R.id.TotalProfitLoss))
        assertEquals(observers, activity.observerCount())

        activity.tap(R.id.history_button)
        assertEquals(PositionHistory::class.java.name, activity.started().component!!.className)
        activity.tap(R.id.btnCurrentPositions)
        assertEquals(OngoingPositions::class.java.name, activity.started().component!!.className)
        // A long press on the same button opens MainActivityUI instead of OngoingPositions.
        activity.findViewById<View>(R.id.btnCurrentPositions).performLongClick()
        assertEquals(MainActivityUI::class.java.name, activity.started().component!!.className)
        activity.tap(R.id.profile_icon)
        assertEquals(UserProfile::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun ongoingPositionsOpensTheDetailWhichSeedsTheOpeningBuy() {
        val position = seedPosition("ADA", 0.5, 300.0)
        val list = launch(OngoingPositions::class.java)
        // Tapping the first row starts PositionDetail; the intent is checked before the detail
        // screen is launched with it.
        list.findViewById<RecyclerView>(R.id.PositionsRecyclerViewOnGoingPositions).row(0).tap()
        val intent = list.started()
        assertEquals(PositionDetail::class.java.name, intent.component!!.className)
        assertEquals(position.id, intent.getIntExtra("coin_id", -1))
        // total_amount carries the seeded coin amount, 300, as a string.
        assertEquals("300.0", intent.getStringExtra("total_amount"))

        val detail = launch(PositionDetail::class.java, intent)
        // The detail screen seeds the opening buy for a position with no trades; the test polls
        // until that row exists.
        waitUntil { runBlocking { db.positionDetailDao().getAllTradesForPosition(position.id) }.isNotEmpty() }
        val seeded = runBlocking { db.positionDetailDao().getAllTradesForPosition(position.id) }.first()
        // The seeded buy repeats the position: 300 coins at 0.5 cost 300 × 0.5 = 150.
        assertEquals(listOf("Buy", 300.0, 150.0), listOf(seeded.tradeType, seeded.amount, seeded.totalCost))
        waitUntil { detail.findViewById<TextView>(R.id.tv_coin_name).text == "ADA" }
    }

    @Test
    fun positionHistoryFiltersByPnl() {
        // BTC is sold below its buy price, a loss of 10, and ETH above it, a gain of 20.
        seedPosition("BTC", 100.0, 1.0, sellPrice = 90.0)
        seedPosition("ETH", 50.0, 1.0, sellPrice = 70.0)
        val activity = launch(PositionHistory::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.history_recycler)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Each filter leaves one row: the loss filter shows BTC, the gain filter shows ETH, and
        // allPostions shows both again.
        activity.tap(R.id.minusPnl)
        assertEquals("Coin: BTC", list.row(0).findViewById<TextView>(R.id.tvCoinHistory).text)
        activity.tap(R.id.pluspnl)
        assertEquals("Coin: ETH", list.row(0).findViewById<TextView>(R.id.tvCoinHistory).text)
        activity.tap(R.id.allPostions)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun userProfileDepositsWithdrawsAndSetsTheNickname() {
        // The balance starts at 5 and is 15 after the +10 button, so withdrawing 20 is refused and
        // withdrawing 15 leaves 0.
        userPrefs().edit().putFloat("balance", 5f).commit()
        val activity = launch(UserProfile::class.java)
        activity.tap(R.id.btn_add_10)
        activity.type(R.id.edit_money, "20")
        activity.tap(R.id.btn_withdraw_balance)
        assertEquals("Insufficient balance!", lastToast())
        activity.type(R.id.edit_money, "15")
        activity.tap(R.id.btn_withdraw_balance)
        assertEquals("$0.00", activity.findViewById<TextView>(R.id.balance_amount).text.toString())
        activity.tap(R.id.btn_Deposit_balance)
        // The deposit that follows is expected to find no valid amount in the field.
        assertEquals("Enter a valid amount", lastToast())

        activity.tap(R.id.edit_profile)
        latestDialog().confirmWith("Hodler")
        assertEquals("Hodler", activity.findViewById<TextView>(R.id.user_nickname).text.toString())
    }

    @Test
    fun mainActivityOldPricesEachRowAddsDeletesAndReloadsPositionsJson() {
        val activity = launch(MainActivityOLD::class.java)
        // Every field is empty, so the add is refused.
        activity.tap(R.id.btnAddPosition)
        assertEquals("Please fill in all fields correctly.", lastToast())
        // LTC is priced before any position is added, so every row and the total use 91.2.
        Servers.setPrices(mapOf("LTCUSDT" to "91.2"))
        for ((price, amount) in listOf("85.5" to "3", "95" to "2")) {
            activity.type(R.id.etCoin, "LTC")
            activity.type(R.id.etBuyPrice, price)
            activity.type(R.id.etAmount, amount)
            activity.tap(R.id.btnAddPosition)
            assertEquals("Position added!", lastToast())
        }
        val list = activity.findViewById<RecyclerView>(R.id.rvPositions)
        fun shown(row: Int) = list.row(row).let { it.findViewById<TextView>(R.id.tvCoinCurrent).text to it.findViewById<TextView>(R.id.tvProfitLoss).text }
        // Rows compute (current − buy) × amount: (91.2 − 85.5) × 3 = 17.10 and (91.2 − 95) × 2 =
        // −7.60.
        waitUntil { shown(0) == ("Current Price: $91.20" to "P/L: $17.10") && shown(1) == ("Current Price: $91.20" to "P/L: $-7.60") }
        assertEquals("$91.2 USD", activity.text(R.id.currentprice))
        // The total is the sum of the rows: 17.10 − 7.60 = 9.50.
        waitUntil { activity.text(R.id.tvTotalProfitLoss) == "P&L: 9.50$ " }
        // A new LTC price reprices the remaining rows: (100 − 95) × 2 = 10.00.
        Servers.setPrices(mapOf("LTCUSDT" to "100"))
        waitUntil { shown(1) == ("Current Price: $100.00" to "P/L: $10.00") }
        // Closing row 0, the 85.5 buy, removes it from the stored positions and leaves only the 95
        // buy.
        list.row(0).findViewById<View>(R.id.closeorder).tap()
        assertEquals(listOf(95.0), PositionStorage(activity).loadPositions().map { it.buyPrice })

        // A second MainActivityOLD reads the saved positions and lists the remaining 95 buy.
        val reopened = launch(MainActivityOLD::class.java)
        val rows = reopened.findViewById<RecyclerView>(R.id.rvPositions)
        assertEquals("Buy Price: $95.0", rows.row(0).findViewById<TextView>(R.id.tvBuyPrice).text)
        // The long press is made on the first activity, and that activity starts BitCollector.
        assertTrue(activity.findViewById<View>(R.id.btnAddPosition).performLongClick())
        assertEquals(BitCollector::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun positionStorageNumbersFromTheHighestIdAndReloads() {
        val storage = PositionStorage(RuntimeEnvironment.getApplication())
        storage.addPosition(PositionModel(coin = "LTC", buyPrice = 80.0, amount = 1.0))
        storage.addPosition(PositionModel(id = 42, coin = "BTC", buyPrice = 60000.0, amount = 0.1))
        // A second PositionStorage instance, so the ids come from what the first one saved.
        val loaded = PositionStorage(RuntimeEnvironment.getApplication()).loadPositions()
        // Ids are numbered from the highest saved one: LTC, saved first, gets 1, and BTC gets 2
        // although it was built with id 42.
        assertEquals(listOf(1 to "LTC", 2 to "BTC"), loaded.map { it.id to it.coin })
        assertFalse(loaded.any { it.id == 42 })
    }
}
