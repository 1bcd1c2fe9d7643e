/*
 * Thin wrapper that reads and writes strings, booleans and ints by key in one private
 * SharedPreferences file. Every write goes through apply(), so it is queued to disk asynchronously
 * and reports no success or failure, while later reads see the new value at once from memory.
 */
package com.midatix.findmycar.core

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every session value lives in this one preferences file; absent keys read as "", false or 0.
 */
@Singleton
class AppPreferences
@Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun clearAll() = preferences.edit().clear().apply()

    // Removes only the given key, whereas clearAll empties every value in the file.
    fun clearParkingLocation(key: String) = preferences.edit().remove(key).apply()
}
