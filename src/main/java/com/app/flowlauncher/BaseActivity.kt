/*
 * Common base for the launcher's screens. Before super.onCreate it injects dependencies into the
 * three activity types the app component handles, and afterwards it gets the analytics instance.
 * It offers shared helpers to start an app's launcher activity and to show an app's long-press
 * options. Screens that show favourites override onFavouritesChanged, which the options dialog
 * calls after it toggles a favourite.
 */
package com.app.flowlauncher

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxFtuxActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxHomeActivity
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseActivity : AppCompatActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Flow.getApplication(this).appComponent
        // Injection happens before super.onCreate, so injected fields are ready before the
        // superclass creation work runs. Other activity types receive no injection here.
        when (this) {
            is PremiumActivity -> component.inject(this)
            is DigitalDetoxFtuxActivity -> component.inject(this)
            is DigitalDetoxHomeActivity -> component.inject(this)
        }
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    fun isPremiumUser() = SharedPreferencesHelper(this).isPremium()

    fun launchApp(app: AppInfoModel) {
        // The component is rebuilt from the row's package and activity class. A null package
        // becomes the string "null" through toString(). NEW_TASK starts the app in its own task.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app.activityInfoPackageName.toString(), app.name))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /** The long-press options of an app: favourite it or not, or open its details. */
    fun showAppOptions(appName: String, packageName: String) {
        val helper = SharedPreferencesHelper(this)
        // Membership is read once when the dialog opens. The first item's label and its action
        // therefore agree, and the item toggles the state that was shown.
        val favourite = packageName in helper.getFavourites()
        AlertDialog.Builder(this)
            .setTitle(appName)
            .setItems(arrayOf(if (favourite) "Remove from favourites" else "Add to favourites", "App info")) { _, which ->
                if (which == 0) {
                    if (favourite) helper.removeFavourite(packageName) else helper.addFavourite(packageName)
                    // Lets the current screen refresh its favourites; in this base class the hook
                    // does nothing.
                    onFavouritesChanged()
                } else {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                }
            }
            .show()
    }

    open fun onFavouritesChanged() {}
}
