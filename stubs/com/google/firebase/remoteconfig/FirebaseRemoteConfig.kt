// Stand-in for Firebase Remote Config, which the registry does not serve: fetchAndActivate asks the
// backend at the app's `baseUrl` setting (the backend replacement keeps the values in its `remoteConfig`
// section) on Remote Config's REST fetch path; keys it has no value for answer from the in-app defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()

    /** The values of the last fetch, activated. */
    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads defaults from an XML resource of <entry><key>k</key><value>v</value></entry> items.
     * The context is the default FirebaseApp's; the task fails if Firebase is not initialised.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        return try {
            defaults.putAll(readDefaults(FirebaseApp.getInstance().applicationContext, resourceId))
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /**
     * Fetches the project's values on a background thread and activates them; the task gives
     * whether they differ from the ones active before. Every call fetches (no throttling).
     */
    fun fetchAndActivate(): Task<Boolean> {
        val result = TaskCompletionSource<Boolean>()
        val app = FirebaseApp.getInstance()
        Thread {
            try {
                val base = PreferenceManager.getDefaultSharedPreferences(app.applicationContext)
                    .getString("baseUrl", "https://api.service.example/")
                val connection = URL(base + "v1/projects/" + app.options.projectId + "/namespaces/firebase:fetch")
                    .openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use {
                    it.write(JSONObject().put("appId", app.options.applicationId).toString().toByteArray())
                }
                if (connection.responseCode != 200) throw IOException("Remote Config fetch: HTTP " + connection.responseCode)
                val entries = JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
                    .optJSONObject("entries") ?: JSONObject()
                val fetched = HashMap<String, String>()
                entries.keys().forEach { fetched[it] = entries.getString(it) }
                val changed = fetched != active
                active = fetched
                result.setResult(changed)
            } catch (e: Exception) {
                result.setException(e)
            }
        }.start()
        return result.task
    }

    private fun value(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean =
        when (value(key)?.trim()?.lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            else -> false
        }

    private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
        val result = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "entry" -> {
                            key = null
                            value = null
                        }
                        "key" -> key = parser.nextText()
                        "value" -> value = parser.nextText()
                    }
                } else if (event == XmlPullParser.END_TAG && parser.name == "entry") {
                    if (key != null && value != null) result[key] = value
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
