/*
 * Wraps one private SharedPreferences file, opened by name, in typed put and get calls; each put
 * saves through apply(), so later gets in this process see the new value at once.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences by name.
 */
class SpHelper(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    /**
     * getString never returns null: a stored null falls back to defValue.
     */
    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue
}
