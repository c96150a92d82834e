// Stands in for io.hansel.actions.configs.HanselConfigs (Hansel SDK): remote config values; none are synced here, so each getter gives its default.
package io.hansel.actions.configs

import org.json.JSONArray
import org.json.JSONObject

object HanselConfigs {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) = defaultValue

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double) = defaultValue

    @JvmStatic
    fun getInteger(key: String, defaultValue: Int) = defaultValue

    @JvmStatic
    fun getString(key: String?, defaultValue: String?) = defaultValue

    @JvmStatic
    fun getJSONObject(key: String, defaultValue: JSONObject) = defaultValue

    @JvmStatic
    fun getJSONArray(key: String, defaultValue: JSONArray) = defaultValue
}
