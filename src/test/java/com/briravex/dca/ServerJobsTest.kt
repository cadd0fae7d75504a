/*
 * Runs the network-backed jobs under Robolectric against a local server that Servers starts from
 * dca_server.py: UserViewModel calls, ticker price polling, login and sign-up screens, home
 * totals, closing positions and trading on position detail. Each test begins with Servers.use
 * resetting prices and an emptied database, seeds rows with seedPosition or accounts with account,
 * then launches screens and drives views with type and tap. Results are awaited with waitUntil or
 * await, which run the main looper while network and Room replies arrive on other threads.
 * tearDown ends every launched screen so its price polling cannot run into the next test.
 */
package com.briravex.dca

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.ui.activities.OngoingPositions
import com.briravex.dca.dcanew.ui.activities.PositionDetail
import com.briravex.dca.dcanew.ui.activities.activitiesUI.AuthActivityUI
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import com.briravex.dca.dcanew.viewmodel.PositionViewModel
import com.briravex.dca.dcanew.viewmodel.PositionViewModelFactory
import com.briravex.dca.dcanew.viewmodel.UserViewModel
import com.briravex.dca.dcanew.viewmodel.UserViewModelFactory
import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The jobs that call the backend or the ticker, against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Puts the ticker back at BTC 60000, ETH 3000, LTC 80.50, so prices moved by an earlier
        // test never leak; the first reference to Servers also starts the server.
        Servers.use()
        db = emptyDatabase()
    }

    private fun users() = UserViewModelFactory(UserReposRemote(ApiClient.userApiService)).create(UserViewModel::class.java)

    /**
     * Destroys every activity this test launched, which also stops its price polling.
     */
    @After
    fun tearDown() = closeScreens()

    /**
     * Selects the bottom-navigation item, then runs the looper until the NavController reaches
     * that destination.
     */
    private fun MainActivityUI.open(destination: Int) {
        val nav = (supportFragmentManager.findFragmentById(R.id.FragmentContainerViewMainUI) as NavHostFragment).navController
        binding.bottomNavigationUI.selectedItemId = destination
        waitUntil { nav.currentDestination!!.id == destination }
    }

    /**
     * Only fills and taps; callers wait for the outcome, which arrives asynchronously.
     */
    private fun login(activity: AuthActivityUI, email: String, password: String) {
        activity.type(R.id.Login_editText_email, email)
        activity.type(R.id.Login_password_edittext, password)
        activity.tap(R.id.LoginFragment_Login_Button)
    }

    @Test
    fun userViewModelCallsTheBackendAndReportsFailures() {
        val vm = users()
        vm.registerUser(User(full_name = "Vera Vm", email = "vm@example.org", password = "pw"))
        assertTrue(vm.isUserRegistered.await())
        vm.registerUser(User(full_name = "Vera Again", email = "vm@example.org", password = "pw"))
        // The flag still reads true from the first registration, so this waits for the refusal of
        // the same email.
        vm.isUserRegistered.await { !it }

        vm.loginUser(UserLoginRequest("vm@example.org", "pw"))
        val token = vm.loginToken.await { it != null }!!
        vm.fetchUserByEmail(token, "vm@example.org")
        val me = vm.userDetails.await { it?.email == "vm@example.org" }
        vm.updateUser(token, me.id!!, me.copy(full_name = "Vera Updated"))
        // Each loop issues a fresh fetchUserById, so the update is seen once the server has
        // applied it.
        waitUntil {
            vm.fetchUserById(token, me.id!!)
            vm.userDetails.value?.full_name == "Vera Updated"
        }
        vm.fetchAllUsers(token)
        assertTrue(vm.allUsers.await().any { it.email == "vm@example.org" })

        // A bad token surfaces as networkError, not as an empty list.
        vm.fetchAllUsers("not-a-token")
        assertTrue(vm.networkError.await { it })
        vm.deleteUser("not-a-token", me.id!!)
        assertFalse(vm.isUserDeleted.await())
        vm.deleteUser(token, me.id!!)
        assertTrue(vm.isUserDeleted.await { it })

        vm.loginUser(UserLoginRequest("vm@example.org", "pw"))
        // Logging in to the deleted account must leave no token and raise networkError.
        waitUntil { vm.loginToken.value == null && vm.networkError.value == true }
    }

    @Test
    fun pricePollingStartsDeliversAndStops() {
        val vm = PositionViewModelFactory(PositionRepos(db.positionDao())).create(PositionViewModel::class.java)
        vm.startFetchingPrices(listOf("ETHUSDT", "DOGEUSDT"))
        // DOGEUSDT has no price on the server, so the list holds ETHUSDT alone.
        assertEquals(listOf("ETHUSDT" to "3000.00"), vm.cryptoPrices.await().map { it.symbol to it.price })
        Servers.setPrices(mapOf("ETHUSDT" to "3100.00"))
        vm.cryptoPrices.await { it.singleOrNull()?.price == "3100.00" }

        vm.stopFetchingPrice()
        // The sleeps give any poll still running time to post the 3200 price; waitUntil { true }
        // then drains the looper, so a late value would show before the assert.
        Thread.sleep(700)
        Servers.setPrices(mapOf("ETHUSDT" to "3200.00"))
        Thread.sleep(1200)
        waitUntil { true }
        assertEquals("3100.00", vm.cryptoPrices.value!!.single().price)

        // With the server down, polling posts an empty list rather than keeping old prices.
        Servers.down {
            vm.startFetchingPrices(listOf("ETHUSDT"))
            vm.cryptoPrices.await { it.isEmpty() }
            vm.stopFetchingPrice()
        }
    }

    @Test
    fun loginSavesTheSessionAndOpensTheMainScreen() {
        // account registers and logs in through the client; only the credentials matter here.
        account("login@example.org", "right")
        val activity = launch(AuthActivityUI::class.java)
        login(activity, "login@example.org", "right")
        // A saved AUTH_TOKEN marks a successful login; the email is saved with it.
        waitUntil { userPrefs().getString("AUTH_TOKEN", null) != null }
        assertEquals("login@example.org", userPrefs().getString("email", null))
        // Success starts MainActivityUI from the login screen.
        assertEquals(MainActivityUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginReportsARejectedLoginAndADownServer() {
        account("wrong@example.org", "right")
        val activity = launch(AuthActivityUI::class.java)
        login(activity, "wrong@example.org", "wrong")
        waitUntil { lastToast() == "Login failed. Please check your credentials." }
        Servers.down {
            login(activity, "wrong@example.org", "right")
            // The network error also clears the token, so the rejected-login toast follows it.
            waitUntil { ShadowToast.showedToast("Network error. Please try again.") }
        }
        // Neither failed login may leave a token behind.
        assertNull(userPrefs().getString("AUTH_TOKEN", null))
    }

    private fun signUp(fullName: String, email: String, password: String): AuthActivityUI {
        val activity = launch(AuthActivityUI::class.java)
        // Switches the screen to the sign-up form before its fields exist.
        activity.tap(R.id.LoginFragment_register_text)
        activity.type(R.id.SignupFragment_fullname_editText, fullName)
        activity.type(R.id.SignupFragment_email_editText, email)
        activity.type(R.id.SignupFragment_pass_editText, password)
        activity.type(R.id.SignupFragment_confirm_pass_editText, password)
        activity.tap(R.id.SignupFragment_create_account_btn)
        return activity
    }

    @Test
    fun signUpCreatesAnAccountThatLogsInAndRefusesATakenEmail() {
        val activity = signUp("Sam Signup", "signup@example.org", "pw12")
        // The login button reappearing means sign-up succeeded and the screen went back to login.
        waitUntil { activity.findViewById<View>(R.id.LoginFragment_Login_Button) != null }
        login(activity, "signup@example.org", "pw12")
        waitUntil { userPrefs().getString("AUTH_TOKEN", null) != null }

        // Clears the saved session before the second sign-up with the taken email.
        userPrefs().edit().clear().commit()
        signUp("Sam Again", "signup@example.org", "pw")
        waitUntil { lastToast() == "Registration failed. The email may already be taken." }
    }

    @Test
    fun homeLooksUpTheUserAndFollowsLivePrices() {
        val token = account("home@example.org", fullName = "Hana Home")
        // A token and email in UserPrefs let the main screen start as logged in and look up the
        // user.
        userPrefs().edit().putString("AUTH_TOKEN", token).putString("email", "home@example.org").commit()
        seedPosition("BTC", 50000.0, 0.5)
        val activity = launch(MainActivityUI::class.java)
        waitUntil { activity.text(R.id.currentprice).startsWith("BTC: 60000.0$ ---- LTC: 80.5$") }
        // 5000 = (60000 − 50000) × 0.5.
        waitUntil { activity.text(R.id.TotalProfitLoss) == "Total PnL : 5000.0000$" }
        // 30000 = 60000 × 0.5 coins.
        waitUntil { activity.text(R.id.TotalCurrentMoneyUsd) == "Current Balance\nif close all now: 30000.00$" }
        // Each price tick recomputes both totals without adding observers.
        val home = activity.supportFragmentManager.findFragmentById(R.id.FragmentContainerViewMainUI)!!.childFragmentManager.fragments.single()
        val observers = home.viewLifecycleOwner.observerCount()
        Servers.setPrices(mapOf("BTCUSDT" to "62000.00"))
        // At 62000: 31000 = 62000 × 0.5, and the PnL becomes (62000 − 50000) × 0.5 = 6000.
        waitUntil { activity.text(R.id.TotalCurrentMoneyUsd) == "Current Balance\nif close all now: 31000.00$" }
        assertEquals("Total PnL : 6000.0000$", activity.text(R.id.TotalProfitLoss))
        assertEquals(observers, home.viewLifecycleOwner.observerCount())
        // The user lookup stores FULLNAME, which the profile tab then shows.
        waitUntil { userPrefs().getString("FULLNAME", null) == "Hana Home" }

        activity.open(R.id.fragmentProfile)
        assertEquals("Name: Hana Home", activity.text(R.id.User_FullName))
        // The profile shows the UID saved by that lookup, a positive id.
        assertEquals("UID: ${userPrefs().getInt("UID", -1)}", activity.text(R.id.User_UID))
        assertTrue(userPrefs().getInt("UID", -1) > 0)
    }

    private fun closeFirstAtLivePrice(list: RecyclerView, positionId: Int) {
        // Waits for the row to show the live price, so the close uses 60000 and not an empty
        // price.
        waitUntil { list.row(0).findViewById<TextView>(R.id.tvCoinCurrent).text == "Current Price: $60000.0000" }
        list.row(0).findViewById<View>(R.id.closeorder).tap()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The DAO is suspend, so each read runs in runBlocking while the looper keeps turning in
        // waitUntil.
        waitUntil { runBlocking { db.positionDao().getPositionById(positionId) }!!.isClosed }
        val closed = runBlocking { db.positionDao().getPositionById(positionId) }!!
        // Both callers seed 0.5 BTC bought at 50000: (60000 − 50000) × 0.5 = 5000.
        assertEquals(listOf(60000.0, 5000.0), listOf(closed.sellPrice, closed.positionPnl))
    }

    @Test
    fun positionsTabClosesAtTheLivePrice() {
        val position = seedPosition("BTC", 50000.0, 0.5)
        val activity = launch(MainActivityUI::class.java)
        activity.open(R.id.fragmentPositions)
        // Both screens use the same list id, so one helper serves both.
        closeFirstAtLivePrice(activity.findViewById(R.id.PositionsRecyclerViewOnGoingPositions), position.id)
    }

    @Test
    fun ongoingPositionsClosesAtTheLivePrice() {
        val position = seedPosition("BTC", 50000.0, 0.5)
        val activity = launch(OngoingPositions::class.java)
        closeFirstAtLivePrice(activity.findViewById(R.id.PositionsRecyclerViewOnGoingPositions), position.id)
    }

    /** Sell all at 60000, buy all at 50000: 1.2 coins held, break-even 41666.67, PnL 10000. */
    private fun sellThenBuy(activity: Activity) {
        waitUntil { activity.text(R.id.currentprice) == "Current Price: $60000.00" }
        waitUntil { activity.text(R.id.tv_current_coin_amount) == "Available Coins: 1.0000" } // the seeded buy
        activity.tap(R.id.btn_sell)
        // 1 coin sold at 60000 gives 60000 USD.
        waitUntil { activity.text(R.id.tv_available_usd_amount) == "Available USD: $60000.0000" }
        Servers.setPrices(mapOf("BTCUSDT" to "50000.00"))
        waitUntil { activity.text(R.id.currentprice) == "Current Price: $50000.00" }
        activity.tap(R.id.btn_buy)
        // 60000 / 50000 = 1.2 coins.
        waitUntil { activity.text(R.id.tv_current_coin_amount) == "Available Coins: 1.2000" }
        assertEquals("Available USD: $0.0000", activity.text(R.id.tv_available_usd_amount))
        // (50000 + 60000 − 60000) / 1.2 = 41666.67: total bought minus sale proceeds, over coins
        // held.
        waitUntil { activity.text(R.id.tv_avergae_buy_price) == "Avg Buy Price: $41666.67" }
        waitUntil { activity.text(R.id.tv_total_pnl) == "total PNL: 10000.0000$" }
    }

    @Test
    fun positionDetailTabTradesAtLivePrices() {
        seedPosition("BTC", 50000.0, 1.0)
        val activity = launch(MainActivityUI::class.java)
        activity.open(R.id.fragmentPositions)
        // Tapping the first row opens the detail tab inside the main activity.
        activity.findViewById<RecyclerView>(R.id.PositionsRecyclerViewOnGoingPositions).row(0).tap()
        // Counted after the detail tab opens, so only observers added during trading would change
        // it.
        val observers = activity.observerCount()
        sellThenBuy(activity)
        // The Sell status observer follows the tab's view, not the activity.
        assertEquals(observers, activity.observerCount())
    }

    @Test
    fun positionDetailActivityTradesAtLivePrices() {
        val position = seedPosition("BTC", 50000.0, 1.0)
        // The detail screen reads the amount and average price as strings, so they are put as
        // text.
        val intent = Intent().putExtra("coin_id", position.id).putExtra("coin_name", "BTC")
            .putExtra("total_amount", "1.0").putExtra("avg_buy_price", "50000.0")
        val activity = launch(PositionDetail::class.java, intent)
        sellThenBuy(activity)
        // The close takes the PnL of the last price tick, so one comes after the buy: 1.2 coins, up
        // 5000 each.
        Servers.setPrices(mapOf("BTCUSDT" to "55000.00"))
        // 16000 = 10000 realized + 1.2 × (55000 − 50000).
        waitUntil { activity.text(R.id.tv_total_pnl) == "total PNL: 16000.0000$" }

        // With a decimal comma, the close rounds through text and back: the typed price, then the
        // live one.
        val locale = Locale.getDefault()
        // Germany's locale formats with a decimal comma, the case the close must handle.
        Locale.setDefault(Locale.GERMANY)
        try {
            activity.tap(R.id.PositionDetailCloseButton)
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The typed price becomes the sell price.
            latestDialog().confirmWith("25.5")
            waitUntil { runBlocking { db.positionDao().getPositionById(position.id) }!!.sellPrice == 25.5 }
            val typed = latestDialog()
            activity.tap(R.id.PositionDetailCloseButton)
            // Waits for a new dialog, not the one already confirmed, before tapping its button.
            waitUntil { latestDialog() !== typed && latestDialog().isShowing }
            // This button closes at the live 55000 instead of a typed price.
            latestDialog().findViewById<View>(R.id.internalButton)!!.tap()
            waitUntil { runBlocking { db.positionDao().getPositionById(position.id) }!!.sellPrice == 55000.0 }
            // The PnL is that of the 55000 tick, not one recomputed from the typed 25.5.
            assertEquals(16000.0, runBlocking { db.positionDao().getPositionById(position.id) }!!.positionPnl, 0.0)
        } finally {
            // Restores the locale so later tests format numbers as before.
            Locale.setDefault(locale)
        }
    }
}
