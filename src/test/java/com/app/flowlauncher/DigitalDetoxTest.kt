/*
 * Robolectric tests for the detox screens, run against the Flow application with sample apps
 * installed before each test. They drive the screens with clicks and check the results through the
 * same preferences helper the screens use. idle runs posted main-looper work, such as dialog
 * fragment transactions, before each check.
 */
package com.app.flowlauncher

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.app.flowlauncher.digitalDetox.DigitalDetoxFtuxActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxHomeActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxSelectAppsActivity
import com.app.flowlauncher.host.SampleDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DigitalDetoxTest {
    /**
     * The test application must be Flow, or this cast fails.
     */
    private val app = RuntimeEnvironment.getApplication() as Flow
    private val helper = SharedPreferencesHelper(app)

    @Before
    fun install() = SampleDevice.installApps(app)

    /**
     * Runs everything queued on the main looper, so shown dialogs and fragments exist before the
     * next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anUnpaidEnableShowsTheNudgeAndStoresNothing() {
        val ftux = Robolectric.buildActivity(DigitalDetoxFtuxActivity::class.java).setup().get()
        ftux.findViewById<View>(R.id.enable_digital_detox).performClick()
        idle()
        // The dialog is found by the tag it was shown with.
        assertNotNull(ftux.supportFragmentManager.findFragmentByTag("WidgetPremiumNudgeDialog"))
        assertFalse(helper.isDetoxFtuxSet())
        assertFalse(ftux.isFinishing)
    }

    @Test
    fun chosenAppsShowOnTheHomeWhoseSwitchIsKept() {
        helper.setPremium(true) // premium is set by this test alone
        val ftux = Robolectric.buildActivity(DigitalDetoxFtuxActivity::class.java).setup().get()
        ftux.findViewById<View>(R.id.enable_digital_detox).performClick()
        assertTrue(helper.isDetoxFtuxSet())
        // With premium, enabling stores the setup flag and starts the detox home screen.
        assertEquals(DigitalDetoxHomeActivity::class.java.name, shadowOf(ftux).nextStartedActivity.component!!.className)

        val select = Robolectric.buildActivity(DigitalDetoxSelectAppsActivity::class.java).setup().get()
        val boxes = select.window.decorView.descendants().filterIsInstance<CheckBox>()
        // Each click toggles a box on, and the expected packages are the sample apps with those
        // labels.
        boxes.filter { it.text == "Chess" || it.text == "Music" }.forEach { it.performClick() }
        assertEquals(setOf("com.example.chess", "com.example.music"), helper.getDetoxAppsList().toSet())

        val home = Robolectric.buildActivity(DigitalDetoxHomeActivity::class.java).setup().get()
        // The home screen counts the two stored packages.
        assertEquals("2 Apps", home.findViewById<TextView>(R.id.total_apps_tv).text.toString())
        home.findViewById<SwitchCompat>(R.id.digital_detox).performClick()
        assertTrue(helper.getDigitalDetoxState().isEnabled)
        // A fresh home screen must read the enabled state back from storage.
        val again = Robolectric.buildActivity(DigitalDetoxHomeActivity::class.java).setup().get()
        assertTrue(again.findViewById<SwitchCompat>(R.id.digital_detox).isChecked)
    }

    @Test
    fun daysAndTimesChosenInTheDialogAreKept() {
        helper.setDetoxAppsList(listOf("com.example.chess"))
        val home = Robolectric.buildActivity(DigitalDetoxHomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.edit_days_time).performClick()
        idle()
        val days = ShadowDialog.getLatestDialog() as AlertDialog
        // List rows start at Sunday, so rows 1 and 3 tick Monday and Wednesday, which are stored
        // as Calendar values 2 and 4.
        days.listView.performItemClick(null, 1, 1) // Monday
        days.listView.performItemClick(null, 3, 3) // Wednesday
        // Next saves the days and opens the start-time picker.
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(21, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 0) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The chain ends after the end picker, so the stored state now holds both times.
        idle()
        val state = helper.getDigitalDetoxState()
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), state.days)
        // Times are zero-padded, so 6:00 is stored as "06:00".
        assertEquals("21:30" to "06:00", state.startTime to state.endTime)
    }
}
