/*
 * Drives MainActivity's widget area through the edit sheet a long-press opens, and the settings
 * screen reached from the drawer. Each test starts from the sample apps and widget provider
 * installed in start, with a fresh home screen. Widget ids, heights and order are read back
 * through SharedPreferencesHelper and compared with what the widget area shows.
 */
package com.app.flowlauncher

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.allApps.AppDrawerActivity
import com.app.flowlauncher.host.SampleDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsAndSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as Flow
    private val helper = SharedPreferencesHelper(app)
    private lateinit var home: MainActivity

    @Before
    fun start() {
        SampleDevice.installApps(app)
        SampleDevice.installWidgetProvider(app)
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Long-presses the widget area and taps a row of the sheet that opens. */
    private fun sheetTap(id: Int): View {
        home.findViewById<View>(R.id.widget_area).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Found only after the idle above, since a shown DialogFragment is added by a fragment
        // transaction that runs on the main looper.
        val sheet = home.supportFragmentManager.findFragmentByTag("WidgetEditDialog") as DialogFragment
        val row = sheet.requireDialog().findViewById<View>(id)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /**
     * Expects the system widget picker request, then answers it with a picked widget as if the
     * user chose one.
     */
    private fun addWidget() {
        sheetTap(R.id.add_widgets)
        val pick = shadowOf(home).nextStartedActivity
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.action)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, SampleDevice.pickWidget(app, pick))
    }

    @Test
    fun sheetAddsResizesAndRemovesAWidget() {
        addWidget()
        // single() also asserts that exactly one id was stored.
        val id = helper.getWidgetIds().single()
        val area = home.findViewById<LinearLayout>(R.id.widget_area)
        assertEquals(1, area.childCount)
        sheetTap(R.id.resize_widget)
        // After one resize tap the stored height and the view's layout height both read 160.
        assertEquals(160, helper.getWidgetHeight(id))
        assertEquals(160, area.getChildAt(0).layoutParams.height)
        sheetTap(R.id.remove_widget)
        assertEquals(emptyList<Int>(), helper.getWidgetIds())
        assertEquals(0, area.childCount)
    }

    @Test
    fun aWidgetThatCannotResizeIsMovedBelowTheOthers() {
        val fixed = AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.notes", "com.example.notes.NoteWidget")
            resizeMode = AppWidgetProviderInfo.RESIZE_NONE
        }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(fixed)
        val manager = AppWidgetManager.getInstance(app)
        // Id 7 is bound straight through the manager to the non-resizable provider, not through
        // the sheet.
        val first = 7.also { manager.bindAppWidgetIdIfAllowed(it, fixed.provider) }
        addWidget()
        val second = helper.getWidgetIds().single()
        // Puts the non-resizable widget ahead of the picked one before the sheet opens.
        helper.setWidgetIds(listOf(first, second))
        val row = sheetTap(R.id.resize_widget) as TextView
        // With a non-resizable widget present the resize row reads Move Widget, and the tap moves
        // that widget after the other: (7, second) becomes (second, 7).
        assertEquals("Move Widget", row.text.toString())
        assertEquals(listOf(second, first), helper.getWidgetIds())
    }

    @Test
    fun drawerSettingsIconOpensSettingsWhoseSwitchHidesHomeIcons() {
        helper.addFavourite("com.example.chess")
        val drawer = Robolectric.buildActivity(AppDrawerActivity::class.java).setup().get()
        drawer.findViewById<View>(R.id.settings_iv).performClick()
        val intent = shadowOf(drawer).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        settings.findViewById<SwitchCompat>(R.id.hide_app_icons_switch).performClick()
        // A fresh MainActivity is built after the switch, so the setting must have been stored,
        // not kept in the settings screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val row = controller.get().findViewById<RecyclerView>(R.id.home_apps_rv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.no_image_app_name_text_view).visibility)
        // The icon is INVISIBLE, not GONE, while the text-only name is shown.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.app_icon).visibility)
    }
}
