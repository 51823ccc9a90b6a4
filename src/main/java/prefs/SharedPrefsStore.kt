/*
 * Wraps one private SharedPreferences file per SDK instance and picks the file name from the
 * instance metadata at construction. Getters pass the caller's default through unchanged. Each put
 * or remove opens a fresh editor and commits with apply.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import models.InstanceMeta

class SharedPrefsStore (context: Context, instanceMeta: InstanceMeta) {

    private val context: Context

    private val instanceMeta: InstanceMeta
    private val prefs: SharedPreferences

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String?>): Set<String>? {
        return prefs.getStringSet(key,defaultValue)
    }

    /**
     * apply returns Unit, so the return just passes that through; the new value can be read back
     * from this object at once, while the write to disk finishes later.
     */
    fun putBoolean2(key: String, value: Boolean): Unit {
        return prefs.edit().putBoolean(key, value).apply()
    }

    fun putInt2(key: String, value: Int) :Unit {
        return prefs.edit().putInt(key, value).apply()
    }

    fun putLong2(key: String, value: Long): Unit {
        return prefs.edit().putLong(key, value).apply()
    }

    fun putString2(key: String, value: String) : Unit {
        return prefs.edit().putString(key, value).apply()
    }

    fun putStringSet2(key: String, stringSet: Set<String?>): Unit {
        return prefs.edit().putStringSet(key, stringSet).apply()
    }

    fun remove2(key: String): Unit {
        return prefs.edit().remove(key).apply()
    }

    /**
     * The default instance uses a fixed name; any other instance appends its instanceId, so each
     * id gets its own file.
     */
    private fun prefsNameFor(instanceMeta: InstanceMeta): String {
        return if (instanceMeta.isDefaultInstance) "pref_moe" else "pref_moe_" + instanceMeta.instanceId
    }

    /**
     * The vals above have no initialisers, so this block must assign all three before the object
     * is used.
     */
    init {
        this.context = context
        this.instanceMeta = instanceMeta
        prefs = context.getSharedPreferences(
            prefsNameFor(
                instanceMeta
            ),
            Context.MODE_PRIVATE
        )
    }
}
