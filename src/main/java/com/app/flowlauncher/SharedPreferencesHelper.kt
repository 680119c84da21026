/*
 * Lists are kept as comma-joined strings and read back by splitting and dropping empty parts, so
 * an absent key gives an empty list. Every setter writes with apply. Helpers made from any context
 * use the same named file, so screens create their own helpers freely.
 */
package com.app.flowlauncher

import android.content.Context
import com.app.flowlauncher.digitalDetox.DigitalDetoxState

/** Everything the launcher keeps between runs, in one SharedPreferences file. */
class SharedPreferencesHelper(context: Context) {
    private val prefs = context.getSharedPreferences("flow_launcher", Context.MODE_PRIVATE)

    /**
     * Example: "a,b" gives [a, b] and "" gives []. Stored values must not contain commas, since a
     * comma separates items.
     */
    private fun getList(key: String) = prefs.getString(key, "").orEmpty().split(",").filter { it.isNotEmpty() }
    private fun setList(key: String, list: List<String>) = prefs.edit().putString(key, list.joinToString(",")).apply()

    fun getFavourites(): List<String> = getList("favourites")
    /**
     * Removing before adding moves an existing favourite to the end instead of duplicating it; for
     * example, [a, b] with a added gives [b, a].
     */
    fun addFavourite(packageName: String) = setList("favourites", getFavourites() - packageName + packageName)
    fun removeFavourite(packageName: String) = setList("favourites", getFavourites() - packageName)

    fun getHideAppIcons() = prefs.getBoolean("hide_app_icons", false)
    fun setHideAppIcons(hide: Boolean) = prefs.edit().putBoolean("hide_app_icons", hide).apply()

    /**
     * Each stored part must be a number, or toInt throws.
     */
    fun getWidgetIds(): List<Int> = getList("widget_ids").map { it.toInt() }
    fun setWidgetIds(ids: List<Int>) = setList("widget_ids", ids.map { it.toString() })
    /**
     * 0 means that no height is stored for the id.
     */
    fun getWidgetHeight(widgetId: Int) = prefs.getInt("widget_height_$widgetId", 0)
    fun setWidgetHeight(widgetId: Int, height: Int) = prefs.edit().putInt("widget_height_$widgetId", height).apply()

    fun isPremium() = prefs.getBoolean("premium", false)
    fun setPremium(premium: Boolean) = prefs.edit().putBoolean("premium", premium).apply()

    fun setDetoxFtux() = prefs.edit().putBoolean("detox_ftux", true).apply()
    fun isDetoxFtuxSet() = prefs.getBoolean("detox_ftux", false)

    fun getDetoxAppsList(): List<String> = getList("detox_apps")
    fun setDetoxAppsList(packages: List<String>) = setList("detox_apps", packages)

    /**
     * When nothing is stored, the state is disabled, with no days, from 22:00 to 07:00.
     */
    fun getDigitalDetoxState() = DigitalDetoxState(
        prefs.getBoolean("detox_enabled", false),
        getList("detox_days").map { it.toInt() },
        prefs.getString("detox_start", "22:00")!!,
        prefs.getString("detox_end", "07:00")!!
    )

    fun setDigitalDetoxState(state: DigitalDetoxState) {
        prefs.edit().putBoolean("detox_enabled", state.isEnabled).putString("detox_start", state.startTime)
            .putString("detox_end", state.endTime).apply()
        // The days are written in a second apply, after the other fields.
        setList("detox_days", state.days.map { it.toString() })
    }
}
