/*
 * Runs the launcher's home, drawer and search screens against the sample apps installed before
 * each test, checking what they list, filter and launch. Favourites go in and come out through
 * SharedPreferencesHelper. Work the screens post to the main looper is drained with idle or
 * awaitMain before results are read. One test inflates generated data bindings instead of driving
 * a screen.
 */
package com.app.flowlauncher

import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.allApps.AllAppsSealedModel
import com.app.flowlauncher.allApps.AppDrawerActivity
import com.app.flowlauncher.allApps.AppDrawerAdapter
import com.app.flowlauncher.allApps.SearchActivity
import com.app.flowlauncher.allApps.SearchedAppsAdapter
import com.app.flowlauncher.databinding.ActivityHabitWidgetsLayoutBinding
import com.app.flowlauncher.databinding.ActivityOnBoardingAppsBinding
import com.app.flowlauncher.databinding.ActivityOnBoardingFeedsBinding
import com.app.flowlauncher.databinding.ActivityOnBoardingPomodoroBinding
import com.app.flowlauncher.databinding.ActivityPermissionsBinding
import com.app.flowlauncher.databinding.ActivitySecurityQuestionBinding
import com.app.flowlauncher.host.SampleDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val app = RuntimeEnvironment.getApplication() as Flow

    /**
     * Every test counts on these apps; the drawer's six labels asserted below come from them.
     */
    @Before
    fun install() = SampleDevice.installApps(app)

    @Test
    fun homeShowsFavouritesAndTapLaunchesTheApp() {
        // Stored before MainActivity is built; the home list then has exactly this one row.
        SharedPreferencesHelper(app).addFavourite("com.example.notes")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.home_apps_rv)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Notes", row.findViewById<TextView>(R.id.app_name_text_view).text.toString())
        row.findViewById<View>(R.id.app_name_text_view).performClick()
        assertEquals("com.example.notes.NotesActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkedInDataBindingsInflateAndBind() {
        val inflater = Robolectric.buildActivity(MainActivity::class.java).setup().get().layoutInflater
        val permissions = ActivityPermissionsBinding.inflate(inflater)
        // header lives in an included layout's own binding, so this checks that includes get
        // bound, not just top-level ids.
        assertNotNull(permissions.permissionsHeaderLayout.header)
        val security = ActivitySecurityQuestionBinding.inflate(inflater)
        assertNotNull(security.recoveryQuestionAnswer)
        val apps = ActivityOnBoardingAppsBinding.inflate(inflater)
        assertNotNull(apps.nextBtn)
        assertNotNull(ActivityOnBoardingFeedsBinding.inflate(inflater).root)
        assertNotNull(ActivityOnBoardingPomodoroBinding.inflate(inflater).root)
        assertNotNull(ActivityHabitWidgetsLayoutBinding.inflate(inflater).nextBtn)
        // For these three, running the pending bindings must leave none pending.
        listOf(permissions, security, apps).forEach {
            it.executePendingBindings()
            assertFalse(it.hasPendingBindings())
        }
    }

    @Test
    fun drawerListsAppsByNameAndACategoryFiltersThem() {
        val drawer = Robolectric.buildActivity(AppDrawerActivity::class.java).setup().get()
        val list = drawer.findViewById<RecyclerView>(R.id.all_apps_rv)
        val adapter = list.adapter as AppDrawerAdapter
        // Only AppInfoModel entries carry an app label; other entries of the list are dropped
        // before comparing.
        fun names() = adapter.appList.filterIsInstance<AllAppsSealedModel.AppInfoModel>().map { it.labelName }
        assertEquals(listOf("Calculator", "Chess", "Maps", "Messages", "Music", "Notes"), names())
        // The Games category narrows the alphabetical list to its one app, Chess.
        list.withText("Games")!!.performClick()
        assertEquals(listOf("Chess"), names())
        // Drains the work the first tap posted before the same category is tapped again.
        shadowOf(Looper.getMainLooper()).idle()
        // A second tap on the chosen category clears the filter, bringing back all six.
        list.withText("Games")!!.performClick()
        assertEquals(6, names().size)
    }

    @Test
    fun longPressInTheDrawerAddsAFavourite() {
        val drawer = Robolectric.buildActivity(AppDrawerActivity::class.java).setup().get()
        drawer.findViewById<RecyclerView>(R.id.all_apps_rv).withText("Maps")!!.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the long-press dialog is the add-favourite choice, as the next assertion
        // shows.
        dialog.listView.performItemClick(null, 0, 0)
        assertEquals(listOf("com.example.maps"), SharedPreferencesHelper(app).getFavourites())
    }

    @Test
    fun typingInSearchNarrowsTheApps() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.searched_apps_rv)
        assertEquals(6, list.adapter!!.itemCount)
        // "mu" leaves one of the six apps; each count is read only after idling the main looper
        // runs what the text change queued.
        search.findViewById<EditText>(R.id.search_edit_text).setText("mu")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        search.findViewById<EditText>(R.id.search_edit_text).setText("zzz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
        // No row still shows an earlier match once the list is empty.
        assertTrue(list.withText("Music") == null)
    }

    @Test
    fun aRecycledSearchRowShowsOnlyItsOwnAppsIcon() {
        val calculator = ColorDrawable(Color.RED)
        val chess = ColorDrawable(Color.BLUE)
        // Each app's launcher component gets its own colour, so the drawable can be matched to its
        // app by identity.
        shadowOf(app.packageManager).addActivityIcon(ComponentName("com.example.calculator", "com.example.calculator.MainActivity"), calculator)
        shadowOf(app.packageManager).addActivityIcon(ComponentName("com.example.chess", "com.example.chess.GameActivity"), chess)
        val list = Robolectric.buildActivity(SearchActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.searched_apps_rv)
        val holder = list.findViewHolderForAdapterPosition(0) as SearchedAppsAdapter.ViewHolder
        val icon = holder.itemView.findViewById<ImageView>(R.id.app_icon)
        // Position 0 holds Calculator; its icon loads asynchronously, so awaitMain polls until the
        // view has one.
        assertSame(calculator, awaitMain { icon.drawable })
        (list.adapter as SearchedAppsAdapter).bindViewHolder(holder, 1)
        // Rebinding this holder to position 1 (Chess) clears Calculator's icon at once, so the
        // recycled row shows no stale icon before Chess's arrives.
        assertNull(icon.drawable)
        assertSame(chess, awaitMain { icon.drawable })
    }
}
