/*
 * Runs the home screen: a widget area that hosts app widgets and, below it, a list of favourite
 * apps drawn from the installed apps. Widget ids and heights are stored in
 * SharedPreferencesHelper. Adding a widget allocates an id from the AppWidgetHost and sends a pick
 * request. The id is kept only if the result comes back OK with a bound provider; otherwise it is
 * deleted. A long press on the widget area opens WidgetEditDialog, whose callbacks add, remove,
 * resize or move a widget, or open settings. Every change is saved first, and then showWidgets
 * rebuilds the area from the stored ids.
 */
package com.app.flowlauncher

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.flowlauncher.Utils.Utils
import com.app.flowlauncher.allApps.AppDrawerActivity
import com.app.flowlauncher.databinding.ActivityMainBinding
import com.app.flowlauncher.feeds.ItemClickListener
import com.app.flowlauncher.feeds.WidgetEditDialog
import com.app.flowlauncher.homeScreen.HomeScreenAppsAdapter

/** The home screen: the widget area above the favourite apps. */
class MainActivity : BaseActivity(), ItemClickListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var helper: SharedPreferencesHelper
    private lateinit var adapter: HomeScreenAppsAdapter
    private lateinit var appWidgetHost: AppWidgetHost
    /**
     * Fetched once, on first use, after the activity has a context.
     */
    private val appWidgetManager by lazy { AppWidgetManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        helper = SharedPreferencesHelper(this)
        appWidgetHost = AppWidgetHost(this, WIDGET_HOST_ID)
        adapter = HomeScreenAppsAdapter(mutableListOf(), helper.getHideAppIcons(), { launchApp(it) },
            { name, packageName -> showAppOptions(name, packageName) })
        binding.homeAppsRv.layoutManager = LinearLayoutManager(this)
        binding.homeAppsRv.adapter = adapter
        binding.openDrawer.setOnClickListener { startActivity(Intent(this, AppDrawerActivity::class.java)) }
        binding.widgetArea.setOnLongClickListener {
            val dialog = WidgetEditDialog()
            // With no stored widget the id is 0, which the dialog receives as is.
            val id = helper.getWidgetIds().firstOrNull() ?: 0
            // `and` binds tighter than `!=`, so this tests the RESIZE_VERTICAL bit. A missing
            // provider info counts as mode 0 and so as not resizable.
            val resizable = (appWidgetManager.getAppWidgetInfo(id)?.resizeMode ?: 0) and AppWidgetProviderInfo.RESIZE_VERTICAL != 0
            // A widget that cannot change its height is offered a move (a negative id) instead.
            dialog.setItemClickListener(this, if (resizable || id == 0) id else -id)
            dialog.show(supportFragmentManager, "WidgetEditDialog")
            true
        }
        showWidgets()
    }

    override fun onResume() {
        super.onResume()
        // The adapter reads hideAppIcons at bind time, so a changed choice rebinds every row.
        if (adapter.hideAppIcons != helper.getHideAppIcons()) {
            adapter.hideAppIcons = helper.getHideAppIcons()
            adapter.notifyDataSetChanged()
        }
        // Favourites are reloaded on every resume, so changes made on other screens show when the
        // user returns.
        onFavouritesChanged()
    }

    override fun onFavouritesChanged() {
        val apps = Flow.getApplication(this).getInstalledApps()
        // Favourites keep their stored order. A favourite whose package is no longer installed is
        // dropped by mapNotNull. For a package with several launcher activities, only its first
        // listed activity is shown.
        adapter.setData(helper.getFavourites().mapNotNull { pkg -> apps.firstOrNull { it.activityInfoPackageName == pkg } })
    }

    private fun showWidgets() {
        // The area is cleared first, so repeated calls do not stack duplicate widget views.
        binding.widgetArea.removeAllViews()
        // Ids whose provider is gone, where getAppWidgetInfo is null, are skipped but stay stored.
        helper.getWidgetIds().forEach { id ->
            val info = appWidgetManager.getAppWidgetInfo(id) ?: return@forEach
            val view = appWidgetHost.createView(applicationContext, id, info)
            // A stored height of 0 means the widget was never resized, so the provider's minHeight
            // is used.
            val height = helper.getWidgetHeight(id).takeIf { it > 0 } ?: info.minHeight
            binding.widgetArea.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
    }

    override fun addWidgetsClicked() {
        // The id is allocated before the pick. onActivityResult then either keeps it or deletes
        // it, so a cancelled pick leaves no stray id.
        val widgetId = appWidgetHost.allocateAppWidgetId()
        startActivityForResult(Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), REQUEST_PICK_WIDGET)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing data intent or a missing extra gives -1, and the result is then ignored.
        val widgetId = data?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: -1
        if (requestCode != REQUEST_PICK_WIDGET || widgetId == -1) return
        // getAppWidgetInfo is non-null only once a provider is bound to the id. Appending the id
        // places the new widget last in the area.
        if (resultCode == RESULT_OK && appWidgetManager.getAppWidgetInfo(widgetId) != null) {
            helper.setWidgetIds(helper.getWidgetIds() + widgetId)
            showWidgets()
        } else {
            appWidgetHost.deleteAppWidgetId(widgetId)
        }
    }

    override fun removeClicked() {
        // Only the first stored widget is removed; with none stored, nothing happens.
        val id = helper.getWidgetIds().firstOrNull() ?: return
        appWidgetHost.deleteAppWidgetId(id)
        helper.setWidgetIds(helper.getWidgetIds() - id)
        showWidgets()
    }

    /** Each resize makes the widget one step taller, back to its smallest after the largest; a move puts it last. */
    override fun resizeClicked(widgetId: Int) {
        if (widgetId < 0) {
            // This is a move. With ids [5, 7] and widgetId -5, removing 5 and appending it gives
            // [7, 5].
            helper.setWidgetIds(helper.getWidgetIds() - -widgetId + -widgetId)
            return showWidgets()
        }
        // Example at density 2: the step is 160 px, and stored heights cycle 160, 320, 480, 640,
        // then back to 160. An unset height counts as one step here, not as the minHeight that
        // showWidgets uses, so the first resize gives 320.
        val step = Utils.dpToPx(80, this)
        val height = helper.getWidgetHeight(widgetId).takeIf { it > 0 } ?: step
        helper.setWidgetHeight(widgetId, if (height >= step * 4) step else height + step)
        showWidgets()
    }

    override fun customiseClicked() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    companion object {
        /**
         * The host id given to AppWidgetHost. REQUEST_PICK_WIDGET identifies the pick result in
         * onActivityResult.
         */
        const val WIDGET_HOST_ID = 1024
        const val REQUEST_PICK_WIDGET = 1
    }
}
