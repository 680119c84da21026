package com.app.flowlauncher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.app.flowlauncher.Utils.UserHandle

/** Gives an activity's icon, or null when the package manager has none for it. */
class IconsHandler(private val context: Context) {
    fun getDrawableIconForPackage(packageName: String, userHandle: UserHandle, componentName: ComponentName): Drawable? =
        try {
            context.packageManager.getActivityIcon(componentName)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
}
