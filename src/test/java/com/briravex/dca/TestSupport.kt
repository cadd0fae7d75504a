package com.briravex.dca

import android.os.Looper
import androidx.lifecycle.LiveData
import com.briravex.dca.dcanew.db.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** Runs the main looper until the condition holds (Room and the network answer on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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
