/*
 * Drives the habit-tracker screens under Robolectric, checking which screen each step starts and
 * which toast it shows. A typed name either reaches the category screen in the habitName extra or
 * is refused with a toast and no start. Choosing a category completes asynchronously, so awaitMain
 * idles the main looper until the start or the new list row appears. Converters must round-trip a
 * string list without loss.
 */
package com.app.flowlauncher

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.app.flowlauncher.habitTracker.ChooseHabitForWidgetActivity
import com.app.flowlauncher.habitTracker.Converters
import com.app.flowlauncher.habitTracker.EnterHabitNameActivity
import com.app.flowlauncher.habitTracker.HabitWidgetsActivity
import com.app.flowlauncher.habitTracker.SelectHabitCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HabitTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Walks from the intro to the name screen by feeding the intent the intro started into a fresh
     * activity, then returns what the name screen starts, or null when it starts nothing, as on a
     * refused name.
     */
    private fun enterName(name: String): Intent? {
        val intro = Robolectric.buildActivity(HabitWidgetsActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.next_btn).performClick()
        val enter = Robolectric.buildActivity(EnterHabitNameActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        enter.findViewById<EditText>(R.id.habit_name_edit_text).setText(name)
        enter.findViewById<View>(R.id.next_play_btn).performClick()
        return shadowOf(enter).nextStartedActivity
    }

    @Test
    fun aNameOfTwentyCharactersGoesOnAndBlankOrLongerIsRefused() {
        val next = enterName("a".repeat(20))!!
        assertEquals(SelectHabitCategoryActivity::class.java.name, next.component!!.className)
        assertEquals("a".repeat(20), next.getStringExtra("habitName"))
        // Three spaces count as no name: nothing starts and the empty-name toast is shown.
        assertNull(enterName("   "))
        assertEquals("Enter Habit name", ShadowToast.getTextOfLatestToast())
        // One character over the 20 accepted above is refused with the length toast.
        assertNull(enterName("a".repeat(21)))
        assertEquals("Habit name should be less than 20 chars", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoHabitsAreSavedAndBothListedOnTheChooseScreen() {
        listOf("Read" to "Yoga", "Run" to "Sports").forEach { (name, category) ->
            val select = Robolectric.buildActivity(SelectHabitCategoryActivity::class.java,
                Intent(app, SelectHabitCategoryActivity::class.java).putExtra("habitName", name)).setup().get()
            select.window.decorView.withText(category)!!.performClick()
            val next = awaitMain { shadowOf(select).nextStartedActivity }
            assertEquals(ChooseHabitForWidgetActivity::class.java.name, next.component!!.className)
        }
        val choose = Robolectric.buildActivity(ChooseHabitForWidgetActivity::class.java).setup().get()
        val list = choose.window.decorView
        awaitMain { list.withText("Run · Sports") }
        // Filtering the expected list keeps its own order, so this proves both rows are present,
        // not their order on screen.
        assertEquals(listOf("Read · Yoga", "Run · Sports"), (listOf("Read · Yoga", "Run · Sports").filter { list.withText(it) != null }))
    }

    @Test
    fun convertersRoundTripCompletedDates() {
        val converters = Converters()
        val dates = listOf("2026-12-01", "2026-12-02")
        assertEquals(dates, converters.toStringList(converters.fromStringList(dates)))
        // An empty list comes back as an empty list, not null.
        assertEquals(emptyList<String>(), converters.toStringList(converters.fromStringList(emptyList())))
    }
}
