/*
 * The application object. On start it creates the icon handler and builds the Dagger component
 * that BaseActivity injects from. It also lists the launchable apps that the home screen and the
 * drawer show. getApplication casts the application context, so it works only while Flow is the
 * app's Application class.
 */
package com.app.flowlauncher

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.app.flowlauncher.Utils.UserHandle
import com.app.flowlauncher.dagger.modules.AppComponent
import com.app.flowlauncher.dagger.modules.AppModule
import com.app.flowlauncher.dagger.modules.DaggerAppComponent
import java.util.Locale

class Flow : Application() {
    var iconsHandler: IconsHandler? = null
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        iconsHandler = IconsHandler(this)
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    /** The launchable activities of other packages, sorted by label, each tagged with its first letter. */
    fun getInstalledApps(): List<AppInfoModel> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Only activities of other packages are kept, so the launcher never lists itself. The
        // usage fields and listTag stay null for callers to fill in.
        return packageManager.queryIntentActivities(intent, 0)
            .filter { it.activityInfo.packageName != packageName }
            .map { info ->
                val appInfo = info.activityInfo.applicationInfo
                AppInfoModel(
                    info.activityInfo.packageName, appInfo.packageName,
                    info.loadLabel(packageManager).toString(), null, null,
                    ApplicationInfo.getCategoryTitle(this, appInfo.category)?.toString(), null,
                    UserHandle(), info.activityInfo.name
                )
            }
            .sortedBy { it.labelName?.lowercase(Locale.getDefault()) }
    }

    companion object {
        fun getApplication(context: Context): Flow = context.applicationContext as Flow
    }
}
