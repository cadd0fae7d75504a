/*
 * Stores positions as one JSON array in the app's files directory; addPosition reads, appends and
 * rewrites the whole array, while loadPositions only reads.
 */
package com.briravex.dca.olddca

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class PositionStorage(private val context: Context) {
    private val FILE_NAME = "positions.json"
    private val gson = Gson()

    // Dodaj pozycję i zapisz do pliku
    fun addPosition(position: PositionModel) {
        val file = File(context.filesDir, FILE_NAME)
        // Wczytaj istniejące pozycje
        val existingPositions = if (file.exists()) {
            val type = object : TypeToken<List<PositionModel>>() {}.type
            gson.fromJson<List<PositionModel>>(file.readText(), type) ?: emptyList()
        } else {
            emptyList()
        }
        // Znajdź kolejny indeks (id)
        val nextId = if (existingPositions.isEmpty()) 1 else (existingPositions.maxOf { it.id } + 1)
        // Any id set by the caller is replaced.
        val newPosition = position.copy(id = nextId)
        // Dodaj nową pozycję i zapisz
        val updatedPositions = existingPositions + newPosition
        file.writeText(gson.toJson(updatedPositions))
    }

    // Wczytaj wszystkie pozycje z pliku
    fun loadPositions(): List<PositionModel> {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) return emptyList()
        val type = object : TypeToken<List<PositionModel>>() {}.type
        // A file that parses to null, such as an empty one, yields an empty list rather than null.
        return gson.fromJson(file.readText(), type) ?: emptyList()
    }
}
