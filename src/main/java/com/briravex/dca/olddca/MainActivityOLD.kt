/*
 * Screen that records coin positions and shows their profit or loss against a live price.
 * Positions load from a JSON file in app storage at startup and go to PositionAdapter. Each add or
 * delete rewrites the whole file and pushes a fresh list to the adapter. A main-thread handler
 * loop polls the LTCUSDT price every second and writes it into every row. The total P&L label is
 * recomputed from the position objects, which the activity's list shares with the adapter. The
 * self-reposting loop keeps running until onDestroy clears the handler.
 */
package com.briravex.dca.olddca

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briravex.dca.R
import com.briravex.dca.dcanew.ui.activities.BitCollector
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivityOLD : AppCompatActivity() {

    private lateinit var etCoin: EditText
    private lateinit var etBuyPrice: EditText
    private lateinit var etAmount: EditText
    private lateinit var btnAddPosition: Button
    private lateinit var tvTotalProfitLoss: TextView
    private lateinit var rvPositions: RecyclerView
    private lateinit var curprice: TextView
    private val api = RetrofitInstance.api
    private lateinit var adapter: PositionAdapter
    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Owned by the activity; the adapter gets a separate list holding the same PositionModel
     * objects, so price writes made through the adapter show up here too.
     */
    private var positions: MutableList<PositionModel> = mutableListOf()

    /**
     * Stored under filesDir and rewritten in full on every change.
     */
    private val fileName = "positions.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        etCoin = findViewById(R.id.etCoin)
        etBuyPrice = findViewById(R.id.etBuyPrice)
        etAmount = findViewById(R.id.etAmount)
        btnAddPosition = findViewById(R.id.btnAddPosition)
        tvTotalProfitLoss = findViewById(R.id.tvTotalProfitLoss)
        rvPositions = findViewById(R.id.rvPositions)
        curprice = findViewById(R.id.currentprice)




        rvPositions.layoutManager = LinearLayoutManager(this)
        adapter = PositionAdapter { position -> deletePosition(position) } // Pass the delete action
        rvPositions.adapter = adapter

        // Loading happens before the first updateData and before polling starts, so the first
        // price tick has rows to update.
        positions = loadPositions()
        adapter.updateData(positions)
        startUpdatingPrice()



        // Returning true consumes the long press, so the add-position click handler does not also
        // fire.
        btnAddPosition.setOnLongClickListener{
            val intent = Intent(this, BitCollector::class.java)
            startActivity(intent)
            true

        }





        btnAddPosition.setOnClickListener {
            val coin = etCoin.text.toString().trim()
            val buyPrice = etBuyPrice.text.toString().toDoubleOrNull()
            val amount = etAmount.text.toString().toDoubleOrNull()

            // All three fields must parse; a blank coin or a non-numeric price or amount only
            // shows the toast.
            if (coin.isNotEmpty() && buyPrice != null && amount != null) {
                // Ids follow the list size, e.g. with 3 stored positions the new one gets id 4.
                val newPosition = PositionModel(id = positions.size + 1, coin = coin, buyPrice = buyPrice, amount = amount)
                positions.add(newPosition)
                savePositions(positions)
                adapter.updateData(positions)

                etCoin.text.clear()
                etBuyPrice.text.clear()
                etAmount.text.clear()

                Toast.makeText(this, "Position added!", Toast.LENGTH_SHORT).show()
                // Refreshes the total at once instead of waiting for the next polling tick.
                calculateTotalProfitLoss()
            } else {
                Toast.makeText(this, "Please fill in all fields correctly.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun deletePosition(position: PositionModel) {
        // Removes the first matching element from the activity's list, then persists it and hands
        // the adapter a new copy.
        positions.remove(position)
        savePositions(positions)
        adapter.updateData(positions)
    }

    private fun loadPositions(): MutableList<PositionModel> {
        val file = File(filesDir, fileName)
        if (file.exists()) {
            try {
                val fis = FileInputStream(file)
                val isr = InputStreamReader(fis)
                val gson = Gson()
                // The TypeToken keeps the PositionModel element type, which Gson cannot infer from
                // the erased generic list type.
                val type: Type = object : TypeToken<MutableList<PositionModel>>() {}.type
                return isr.use { gson.fromJson<MutableList<PositionModel>>(it, type) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A missing file and a failed read or parse both end here, so the screen starts with no
        // positions.
        return mutableListOf()
    }

    private fun savePositions(positions: List<PositionModel>) {
        val file = File(filesDir, fileName)
        try {
            // FileOutputStream truncates the file, so the JSON written replaces the previous
            // contents entirely; errors are only printed.
            val fos = FileOutputStream(file)
            val osw = OutputStreamWriter(fos)
            val gson = Gson()
            val json = gson.toJson(positions)
            osw.use { it.write(json) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun calculateTotalProfitLoss(): Double {
        val totalProfitLoss = adapter.findTotalPnl(positions)
        // For example, 12.345 is shown as "P&L: 12.35$ ".
        tvTotalProfitLoss.text = "P&L: ${String.format("%.2f", totalProfitLoss)}$ "
        return totalProfitLoss
    }

    private fun startUpdatingPrice() {
        // The first run happens immediately through post, and each run then schedules itself
        // again.
        val runnable = object : Runnable {
            override fun run() {


                fetchCoinPrice()
                // Runs before this tick's async response arrives, so the total uses prices stored
                // by an earlier response.
                calculateTotalProfitLoss()
                // The next run is scheduled one second later whether or not the request has
                // finished.
                handler.postDelayed(this, 1000)
            }
        }
        handler.post(runnable)
    }

    private var priceTextView: TextView? = null

    private fun fetchCoinPrice() {
        // Every position is priced with this one symbol's price, whatever its coin field says.
        val call = api.getCoinPrice("LTCUSDT")
        // Retrofit delivers these callbacks on the Android main thread, which lets them set views
        // directly.
        call.enqueue(object : Callback<Map<String, String>> {
            override fun onResponse(call: Call<Map<String, String>>, response: Response<Map<String, String>>) {
                if (response.isSuccessful) {
                    // A missing "price" key or a non-numeric value gives null, which leads to the
                    // failure text below.
                    val price = response.body()?.get("price")?.toDoubleOrNull()
                    price?.let {
                        curprice.text = "$$it USD"
                        updatePositionPrices(it)
                    }
                    if (price == null) curprice.text = "Failed to fetch price"
                    Log.d("MEXCResponse", "Price: $price")
                } else {
                    curprice.text = "Failed to fetch price"
                    Log.e("MEXCResponse", "Error: ${response.errorBody()?.string()}")
                }
            }

            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                curprice.text = "Error"
                Log.e("MEXCResponse", "Failure: ${t.message}")
            }
        })
    }

    /**
     * Activity and adapter lists have the same length because updateData follows every change;
     * each call refreshes one row.
     */
    private fun updatePositionPrices(currentPrice: Double) {
        for (i in positions.indices) {
            adapter.updateCurrentPrice(i, currentPrice)
        }
    }
    /**
     * Without clearing the handler, the self-posting runnable would keep firing and updating views
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null) // Stop updating when activity is destroyed
    }
}
