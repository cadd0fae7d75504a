/*
 * Robolectric tests that start MainActivityUI and reach each bottom-navigation tab. They check
 * positions added, closed and edited through the Room database, the profile balance and nickname
 * in the user preferences, the settings actions, and back navigation. Each test starts from an
 * empty database. launch keeps the ActivityController so a test can pause and resume the activity,
 * and tearDown restores the process-wide night mode that the theme test changes.
 */
package com.briravex.dca

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.ui.activities.activitiesUI.AuthActivityUI
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Without the backend: each tab of MainActivityUI and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private lateinit var db: AppDatabase
    private lateinit var activity: MainActivityUI
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume on the running activity.
     */
    private lateinit var controller: ActivityController<MainActivityUI>

    @Before
    fun setUp() {
        Servers.use()
        db = emptyDatabase()
    }

    @After
    fun tearDown() {
        closeScreens()
        // setDefaultNightMode is static, so the dark mode chosen in the settings test would
        // otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch(): MainActivityUI {
        controller = start(MainActivityUI::class.java)
        activity = controller.get()
        return activity
    }

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.FragmentContainerViewMainUI) as NavHostFragment).navController

    /**
     * findViewById with !!, so a missing view fails the test at once.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!
    private fun text(id: Int) = activity.text(id)
    private fun type(id: Int, value: String) = activity.type(id, value)
    private fun tap(id: Int) = activity.tap(id)
    private fun back() {
        activity.onBackPressed()
        // The condition is already true; the call only lets the back press settle before the next
        // assertion.
        waitUntil { true }
    }
    /**
     * Launches a fresh activity and switches the bottom bar to the given tab; tab ids double as
     * destination ids.
     */
    private fun open(tab: Int) {
        launch()
        select(tab)
    }
    private fun select(tab: Int) {
        // Selecting the item drives navigation; the wait ends when the controller reaches the
        // destination with the same id.
        activity.binding.bottomNavigationUI.selectedItemId = tab
        waitUntil { nav().currentDestination!!.id == tab }
    }

    @Test
    fun homeAddsPositionsByUsdValueOrCoinAmount() {
        launch()
        // Index 3 of the coin spinner is ETH, as the stored coin confirms below.
        view<Spinner>(R.id.coin_Name_spinner).setSelection(3) // ETH
        type(R.id.BuyPrice, "2000")
        type(R.id.ValueinUSD, "500")
        tap(R.id.btnAddPosition)
        // The exchange button switches input from USD value to coin amount and shows the amount
        // field.
        tap(R.id.exchangeButtonHomeFragment)
        assertEquals(View.VISIBLE, view<View>(R.id.amountLayout).visibility)
        type(R.id.BuyPrice, "100")
        type(R.id.AmountinCoin, "2")
        tap(R.id.btnAddPosition)

        waitUntil { runBlocking { db.positionDao().getAllPositions() }.size == 2 }
        // Keyed by buy price, since each add here uses a different one.
        val stored = runBlocking { db.positionDao().getAllPositions() }.associateBy { it.buyPrice }
        assertEquals("ETH", stored.getValue(2000.0).coin)
        // By value: 500 / 2000 = 0.25 ETH. By amount: 2 × 100 = 200 USD.
        assertEquals(0.25, stored.getValue(2000.0).amount, 0.0)
        assertEquals(200.0, stored.getValue(100.0).valueUsd, 0.0)
        // Each add refreshes the total twice, racing its insert; a resume reads it again.
        controller.pause().resume()
        // The in-positions total adds the two values: 500 + 200 = 700.
        waitUntil { text(R.id.TotalMoneyUsd) == "In Positions: 700.0000$" }
        // Each button must open its tab, and back must return to home before the next button is
        // tried.
        for ((button, destination) in listOf(R.id.btnCurrentPositions to R.id.fragmentPositions,
                R.id.profile_icon to R.id.fragmentProfile, R.id.history_button to R.id.fragmentHistory)) {
            tap(button)
            assertEquals(destination, nav().currentDestination!!.id)
            back()
        }
    }

    @Test
    fun positionsListsAndClosesAtATypedPrice() {
        val position = seedPosition("BTC", 100.0, 2.0)
        open(R.id.fragmentPositions)
        val row = view<RecyclerView>(R.id.PositionsRecyclerViewOnGoingPositions).row(0)
        assertEquals("BTC", row.findViewById<TextView>(R.id.tvCoin).text)

        // Closing a 2-coin buy at 100 at a price of 130 gives a PnL of (130 − 100) × 2 = 60.
        row.findViewById<View>(R.id.closePositionat).tap()
        latestDialog().confirmWith("130")
        waitUntil { runBlocking { db.positionDao().getPositionById(position.id) }!!.isClosed }
        val closed = runBlocking { db.positionDao().getPositionById(position.id) }!!
        assertEquals(130.0, closed.sellPrice!!, 0.0)
        assertEquals(60.0, closed.positionPnl, 0.0)
    }

    @Test
    fun positionDetailSeedsTheOpeningBuyDeletesATradeAndClosesAtATypedPrice() {
        val position = seedPosition("SOL", 20.0, 5.0)
        open(R.id.fragmentPositions)
        // Opened without arguments, the detail only says so, and leaving it must not fail.
        nav().navigate(R.id.fragmentPositionDetail)
        waitUntil { lastToast() == "Invalid position ID" }
        back()
        // Back from the detail opened without arguments returns to the list, so the row tap next
        // opens a real detail.
        assertEquals(R.id.fragmentPositions, nav().currentDestination!!.id)
        view<RecyclerView>(R.id.PositionsRecyclerViewOnGoingPositions).row(0).tap()
        assertEquals(R.id.fragmentPositionDetail, nav().currentDestination!!.id)

        val trades = view<RecyclerView>(R.id.rv_trades_recycler_View)
        // The seeded buy uses the position's own numbers: 5 coins at 20 cost 5 × 20 = 100.
        waitUntil { text(R.id.tv_initial_coin_amount) == "Initial Amount: 5.0000" }
        val seeded = runBlocking { db.positionDetailDao().getAllTradesForPosition(position.id) }.single()
        assertEquals("Buy", seeded.tradeType)
        assertEquals(100.0, seeded.totalCost, 0.0)
        assertEquals("Buy", trades.row(0).findViewById<TextView>(R.id.tvTradeType).text)

        // A long press on a trade row deletes it and toasts its type.
        trades.row(0).performLongClick()
        assertEquals("Deleted Buy trade", lastToast())
        // Deleting the only trade empties the list, and the screen seeds the opening buy again.
        waitUntil {
            val now = runBlocking { db.positionDetailDao().getAllTradesForPosition(position.id) }
            // The new seed is a different row, so the check needs a non-empty list that no longer
            // holds the deleted id.
            now.isNotEmpty() && now.none { it.id == seeded.id }
        }

        tap(R.id.PositionDetailCloseButton)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cancels the first close dialog; the dialog must close and the position must stay open.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).tap()
        assertFalse(latestDialog().isShowing)
        tap(R.id.PositionDetailCloseButton)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirming the second dialog at 25 closes the position with that sell price.
        latestDialog().confirmWith("25")
        waitUntil { runBlocking { db.positionDao().getPositionById(position.id) }!!.isClosed }
        assertEquals(25.0, runBlocking { db.positionDao().getPositionById(position.id) }!!.sellPrice!!, 0.0)
    }

    @Test
    fun historyShowsTotalsFiltersDeletesAndEdits() {
        seedPosition("BTC", 100.0, 1.0, sellPrice = 120.0)
        val eth = seedPosition("ETH", 50.0, 2.0, sellPrice = 45.0)
        // Marks ETH as having details, so its row shows the DetailedStatus marker while BTC's row
        // hides it.
        runBlocking { db.positionDao().updateHasDetails(eth.id, true) }
        open(R.id.fragmentHistory)
        val list = view<RecyclerView>(R.id.history_recycler)
        // BTC sold at 120 after buying 1 coin at 100 gains 20; ETH sold at 45 after buying 2 coins
        // at 50 loses 10; each total sums one sign.
        waitUntil { list.adapter!!.itemCount == 2 && text(R.id.total_minus_pnl) == "Total -PNL: $-10.00" }
        assertEquals("Total +PNL: $20.00", text(R.id.total_plus_pnl))
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.DetailedStatus).visibility) // ETH
        // The gain filter keeps only BTC, and the loss filter keeps only ETH.
        tap(R.id.pluspnl)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Coin: BTC", list.row(0).findViewById<TextView>(R.id.tvCoinHistory).text)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.DetailedStatus).visibility)
        tap(R.id.minusPnl)
        assertEquals("Coin: ETH", list.row(0).findViewById<TextView>(R.id.tvCoinHistory).text)

        // Edits the ETH buy price to 40 in the row's dialog; the row then redraws with the new
        // price.
        list.row(0).findViewById<View>(R.id.edit_position_history).tap()
        val edit = latestDialog()
        edit.findViewById<EditText>(R.id.etNewPrice)!!.setText("40")
        edit.findViewById<View>(R.id.btnSave)!!.tap()
        waitUntil { list.row(0).findViewById<TextView>(R.id.tvBuyPriceHistory).text == "Buy Price: 40.0" }

        tap(R.id.allPostions)
        // The long press asks before deleting; confirming removes ETH from the list, from the loss
        // total and from the database.
        list.row(0).performLongClick() // ETH, the loss
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).tap()
        waitUntil { list.adapter!!.itemCount == 1 && text(R.id.total_minus_pnl) == "Total -PNL: $0.00" }
        assertEquals("Total +PNL: $20.00", text(R.id.total_plus_pnl))
        assertEquals(1, runBlocking { db.positionDao().getAllPositionsHistory() }.size)

        // Coming back to the tab leaves no observer of the earlier visit on the activity.
        val observers = activity.observerCount()
        select(R.id.fragmentHome)
        select(R.id.fragmentHistory)
        waitUntil { view<RecyclerView>(R.id.history_recycler).adapter!!.itemCount == 1 }
        assertEquals(observers, activity.observerCount())
    }

    @Test
    fun profileDepositsWithdrawsAndSetsTheNickname() {
        // The balance starts at 0: 10 + 20 + 5 = 35, withdrawing 50 is refused, and withdrawing 15
        // leaves 20.
        userPrefs().edit().putFloat("balance", 0f).commit()
        open(R.id.fragmentProfile)
        tap(R.id.btn_add_10)
        tap(R.id.btn_add_20)
        type(R.id.edit_money, "5")
        tap(R.id.btn_Deposit_balance)
        assertEquals("$35.00", text(R.id.balance_amount))
        type(R.id.edit_money, "50")
        tap(R.id.btn_withdraw_balance)
        assertEquals("Insufficient balance!", lastToast())
        type(R.id.edit_money, "15")
        tap(R.id.btn_withdraw_balance)
        assertEquals(20f, userPrefs().getFloat("balance", 0f), 0f)
        for (button in listOf(R.id.btn_Deposit_balance, R.id.btn_withdraw_balance)) {
            // A lone dot is not a number, so both buttons refuse it and the balance stays at 20.
            type(R.id.edit_money, ".")
            tap(button)
            assertEquals("Enter a valid amount", lastToast())
        }
        assertEquals(20f, userPrefs().getFloat("balance", 0f), 0f)

        tap(R.id.edit_profile)
        latestDialog().confirmWith("Satoshi")
        // The nickname is saved to the user preferences, not only shown on screen.
        assertEquals("Satoshi", userPrefs().getString("nickname", null))
    }

    @Test
    fun settingsOpenThemeAboutQrCodesAndDeleteAccount() {
        open(R.id.fragmentSetting)
        tap(R.id.Setting_to_Telegram_logo)
        // Each social logo opens a dialog whose QR image must have a drawable.
        assertNotNull(latestDialog().findViewById<ImageView>(R.id.qrCodeImageView)!!.drawable)
        latestDialog().dismiss()
        tap(R.id.Setting_to_insta_logo)
        assertNotNull(latestDialog().findViewById<ImageView>(R.id.qrCodeImageViewa)!!.drawable)
        latestDialog().dismiss()

        tap(R.id.Setting_to_About_us)
        assertEquals(R.id.fragmentAboutUs, nav().currentDestination!!.id)
        back()
        tap(R.id.Setting_to_Theme)
        assertEquals(R.id.fragmentTheme, nav().currentDestination!!.id)
        tap(R.id.SettingTheme_back_arrow)
        assertEquals(R.id.fragmentSetting, nav().currentDestination!!.id)
        // A session is stored first, so the test can see that delete removes both the token and
        // the user id.
        userPrefs().edit().putString("AUTH_TOKEN", "t").putInt("UID", 7).commit()
        tap(R.id.Setting_to_Delete_Account)
        tap(R.id.btnDeleteAccount)
        assertFalse(userPrefs().contains("AUTH_TOKEN") || userPrefs().contains("UID"))
        assertEquals(AuthActivityUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The delete started the auth screen, so a fresh MainActivityUI is launched for the theme
        // check.
        open(R.id.fragmentSetting)
        tap(R.id.Setting_to_Theme)
        // The dark radio sets the app's night mode and saves isDarkMode in ThemePrefs.
        tap(R.id.SettingTheme_dark_theme_radio)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.getSharedPreferences("ThemePrefs", 0).getBoolean("isDarkMode", false))
    }

    @Test
    fun signOutClearsTheSession() {
        // A balance is stored next to the session to show that sign-out removes only the token and
        // the email.
        userPrefs().edit().putString("AUTH_TOKEN", "t").putString("email", "a@b.c").putFloat("balance", 3f).commit()
        open(R.id.fragmentSetting)
        tap(R.id.SettingFragment_Signout_Btn)
        assertFalse(userPrefs().contains("AUTH_TOKEN") || userPrefs().contains("email"))
        assertEquals(3f, userPrefs().getFloat("balance", 0f), 0f)
        assertEquals(AuthActivityUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomBarSwitchesTabsAndBackReturnsHomeThenAsks() {
        open(R.id.fragmentHistory)
        // Goes from history to profile; the first back lands on home, not history, and checks the
        // home item.
        activity.binding.bottomNavigationUI.selectedItemId = R.id.fragmentProfile
        waitUntil { nav().currentDestination!!.id == R.id.fragmentProfile }
        back()
        assertEquals(R.id.fragmentHome, nav().currentDestination!!.id)
        assertTrue(activity.binding.bottomNavigationUI.menu.findItem(R.id.fragmentHome).isChecked)
        // A second back on home asks before leaving, and confirming finishes the activity.
        back()
        assertTrue(latestDialog().isShowing)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertTrue(activity.isFinishing)
    }
}
