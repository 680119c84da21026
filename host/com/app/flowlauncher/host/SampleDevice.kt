/*
 * Sets up the Robolectric device for the host run. It reads the sample_apps.txt resource, where
 * each line holds a label, package, activity class and category number separated by '|'. Each line
 * becomes an installed package with a launcher activity. It also registers one clock widget
 * provider and allows widget binding. It answers the widget pick request by binding that provider
 * to the requested id. installApps and installWidgetProvider must run before the launcher queries
 * the package manager or the widget manager, and pickWidget's bind relies on the permission that
 * installWidgetProvider grants.
 */
package com.app.flowlauncher.host

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.robolectric.Shadows.shadowOf

/** The host's device: installs the sample apps of stubs/sample_apps.txt and one sample widget provider. */
object SampleDevice {
    /**
     * The one provider that installWidgetProvider registers and that pickWidget binds to every id
     * it is asked for.
     */
    val widgetProvider = ComponentName("com.example.clock", "com.example.clock.ClockWidget")

    fun installApps(context: Context) {
        val pm = shadowOf(context.packageManager)
        // Blank lines and lines starting with # are skipped. A line with fewer than four
        // '|'-separated fields fails the destructuring below, and a category that is not a number
        // fails toInt.
        javaClass.getResourceAsStream("/sample_apps.txt")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .forEach { line ->
                val (label, pkg, activity, category) = line.split("|")
                val app = ApplicationInfo().apply {
                    packageName = pkg
                    name = label
                    nonLocalizedLabel = label
                    this.category = category.toInt()
                }
                val info = ActivityInfo().apply {
                    packageName = pkg
                    name = activity
                    nonLocalizedLabel = label
                    applicationInfo = app
                    exported = true
                }
                pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
                // Registering under MAIN plus LAUNCHER is what makes the app appear in
                // Flow.getInstalledApps, which queries that same intent.
                pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                    ResolveInfo().apply { activityInfo = info; nonLocalizedLabel = label })
            }
    }

    /** A clock widget that the home screen's widget picker offers. */
    fun installWidgetProvider(context: Context) {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = widgetProvider
            minHeight = 120
            minWidth = 240
            resizeMode = AppWidgetProviderInfo.RESIZE_VERTICAL
            initialLayout = android.R.layout.simple_list_item_1
        })
        // Granting this permission lets the bindAppWidgetIdIfAllowed call in pickWidget go
        // through.
        manager.setAllowedToBindAppWidgets(true)
    }

    /** Answers the system's widget picker: binds the sample provider to the id the launcher allocated. */
    fun pickWidget(context: Context, request: Intent): Intent {
        // A request without the id extra gives -1, which is passed back unchanged, and
        // MainActivity.onActivityResult ignores -1.
        val id = request.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, widgetProvider)
        return Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
    }
}
