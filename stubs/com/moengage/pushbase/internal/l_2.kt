// Stand-in for the MoEngage push SDK's internal payload util, which the registry does not serve: f writes a push's
// data bundle as a JSON string for storage.
package com.moengage.pushbase.internal

import android.os.Bundle
import org.json.JSONObject

object l_2 {

    @JvmStatic
    fun f(payload: Bundle): String {
        val json = JSONObject()
        for (key in payload.keySet()) {
            json.put(key, JSONObject.wrap(payload.get(key)))
        }
        return json.toString()
    }
}
