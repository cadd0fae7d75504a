package com.briravex.dca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.dcanew.db.AppDatabase
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.briravex.dca.dcanew.dao.PositionEntity
import java.io.File
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

/** Runs the main looper until the condition holds (Room and the network answer on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** The LiveData's first value that matches (observed, so that Room's LiveData queries run). */
fun <T> LiveData<T>.await(matches: (T) -> Boolean = { true }): T {
    if (!hasObservers()) observeForever { }
    waitUntil { value?.let(matches) == true }
    return value!!
}

/** How many observers this owner's lifecycle holds; LiveData.observe adds one per call. */
fun LifecycleOwner.observerCount() = (lifecycle as LifecycleRegistry).observerCount

/** The app's database, emptied: it is one per process and outlives each test's application. */
fun emptyDatabase(): AppDatabase {
    val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    thread { db.clearAllTables() }.join()
    return db
}

private val launched = mutableListOf<ActivityController<*>>()

/** Starts a screen as the system does; closeScreens ends it. */
fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { launched += it }

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

/** Ends the screens a test started, and with them their price polling. */
fun closeScreens() {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
}

fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
fun Activity.tap(id: Int) = findViewById<View>(id).tap()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun userPrefs(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/** Clicks and lets the screen answer. */
fun View.tap() {
    performClick()
    waitUntil { true }
}

/** Types into the dialog's only text field and confirms. */
fun AlertDialog.confirmWith(text: String) {
    (findViewById<View>(android.R.id.content)!!.find { it is EditText } as EditText).setText(text)
    getButton(AlertDialog.BUTTON_POSITIVE).tap()
}

fun View.find(matches: (View) -> Boolean): View? {
    if (matches(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(matches)?.let { return it }
    return null
}

/** The row at this position, once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    waitUntil { layoutManager?.findViewByPosition(position) != null }
    return layoutManager!!.findViewByPosition(position)!!
}

/** The stand-in server of stubs/, started once for the test run; the backend and ticker point at it. */
object Servers {
    private val prices: File = File.createTempFile("prices", ".json").apply { deleteOnExit() }
    private var port = 0
    private lateinit var process: Process

    init {
        use()
        start()
        System.setProperty("dca.api.url", "http://127.0.0.1:$port/")
        System.setProperty("dca.ticker.url", "http://127.0.0.1:$port/")
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    }

    private fun start() {
        val script = File(System.getProperty("dca.stubs", "../stubs"), "dca_server.py").path
        process = ProcessBuilder("python3", script, "--port", "$port", "--prices", prices.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        port = process.inputStream.bufferedReader().readLine().substringAfterLast(' ').toInt()
    }

    /** Starts the server on first use; each call puts the ticker back at its default prices. */
    fun use() = setPrices(mapOf("BTCUSDT" to "60000.00", "ETHUSDT" to "3000.00", "LTCUSDT" to "80.50"))

    /** Moves the ticker's prices; the file is replaced whole, so a request never reads half of it. */
    fun setPrices(symbolToPrice: Map<String, String>) {
        val next = File(prices.path + ".next")
        next.writeText(symbolToPrice.entries.joinToString(",", "{", "}") { "\"${it.key}\": \"${it.value}\"" })
        next.renameTo(prices)
    }

    /** Runs the block while the server is down, then starts it again on the same port. */
    fun down(block: () -> Unit) {
        process.destroy()
        process.waitFor()
        try {
            block()
        } finally {
            start()
        }
    }
}

/** A position stored as the screens store it, closed when a sell price is given. */
fun seedPosition(coin: String, price: Double, amount: Double, sellPrice: Double? = null): PositionEntity = runBlocking {
    val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).positionDao()
    dao.insertPosition(PositionEntity(coin = coin, buyPrice = price, amount = amount, valueUsd = price * amount))
    val stored = dao.getAllPositions().first()
    if (sellPrice != null) dao.closePosition(stored.id, sellPrice, (sellPrice - price) * amount)
    stored
}

/** Registers an account on the stand-in and logs it in through the app's client; gives the token. */
fun account(email: String, password: String = "pw-$email", fullName: String = "User $email"): String = runBlocking {
    ApiClient.userApiService.registerUser(User(full_name = fullName, email = email, password = password))
    ApiClient.userApiService.loginUser(UserLoginRequest(email, password)).body()!!.getValue("token")
}
