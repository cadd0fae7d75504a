package com.briravex.dca

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.briravex.dca.dcanew.db.AppDatabase
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.briravex.dca.dcanew.dao.PositionEntity
import java.net.ServerSocket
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

/** The app's database, emptied: it is one per process and outlives each test's application. */
fun emptyDatabase(): AppDatabase {
    val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    thread { db.clearAllTables() }.join()
    return db
}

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

/** Points the backend and the ticker at a port on this machine where nothing listens. */
object Servers {
    init {
        val closed = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        System.setProperty("dca.api.url", closed)
        System.setProperty("dca.ticker.url", closed)
    }

    fun use() = Unit
}

/** A position stored as the screens store it, closed when a sell price is given. */
fun seedPosition(coin: String, price: Double, amount: Double, sellPrice: Double? = null): PositionEntity = runBlocking {
    val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).positionDao()
    dao.insertPosition(PositionEntity(coin = coin, buyPrice = price, amount = amount, valueUsd = price * amount))
    val stored = dao.getAllPositions().first()
    if (sellPrice != null) dao.closePosition(stored.id, sellPrice, (sellPrice - price) * amount)
    stored
}
