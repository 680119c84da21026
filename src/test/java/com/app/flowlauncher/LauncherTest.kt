package com.app.flowlauncher

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.app.flowlauncher.host.SampleDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val app = RuntimeEnvironment.getApplication() as Flow

    @Before
    fun install() = SampleDevice.installApps(app)

    @Test
    fun homeShowsFavouritesAndTapLaunchesTheApp() {
        SharedPreferencesHelper(app).addFavourite("com.example.notes")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.home_apps_rv)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Notes", row.findViewById<TextView>(R.id.app_name_text_view).text.toString())
        row.findViewById<View>(R.id.app_name_text_view).performClick()
        assertEquals("com.example.notes.NotesActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }
}
