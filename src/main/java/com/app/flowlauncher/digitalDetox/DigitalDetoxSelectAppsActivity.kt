/*
 * Builds a scrolling column of check boxes in code, one for each installed app, with each box
 * labelled by the app's label and checked if its package is stored. Each toggle reads the stored
 * list again and writes it back, so the stored list, not the boxes, decides what is chosen.
 */
package com.app.flowlauncher.digitalDetox

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.Flow
import com.app.flowlauncher.SharedPreferencesHelper

/** The installed apps with a check each; the checked packages are the detox apps. */
class DigitalDetoxSelectAppsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = SharedPreferencesHelper(this)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        Flow.getApplication(this).getInstalledApps().forEach { app ->
            val packageName = app.activityInfoPackageName.orEmpty()
            list.addView(CheckBox(this).apply {
                text = app.labelName
                isChecked = packageName in helper.getDetoxAppsList()
                setOnCheckedChangeListener { _, checked ->
                    val chosen = helper.getDetoxAppsList() - packageName
                    helper.setDetoxAppsList(if (checked) chosen + packageName else chosen)
                }
            })
        }
        // The scroll view wraps the list so that a long app list stays reachable.
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
