/*
 * The all-apps drawer. It copies the installed apps into drawer rows once, on create. Whenever a
 * category is picked, it rebuilds the rows and the category list from that copy. Adapter callbacks
 * launch an app, show its options, open settings or search, filter by category, or give haptic
 * feedback.
 */
package com.app.flowlauncher.allApps

import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.Flow
import com.app.flowlauncher.SettingsActivity
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.databinding.ActivityAppDrawerBinding

class AppDrawerActivity : BaseActivity() {
    private lateinit var adapter: AppDrawerAdapter
    private var apps = listOf<AllAppsSealedModel.AppInfoModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAppDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        apps = Flow.getApplication(this).getInstalledApps().map {
            AllAppsSealedModel.AppInfoModel(it.activityInfoPackageName, it.applicationInfoPackageName, it.labelName,
                it.usageTime, it.usageTimeInMS, it.category, it.listTag, it.userHandle, it.name)
        }
        adapter = AppDrawerAdapter(rows(null), categories(null), SharedPreferencesHelper(this).getHideAppIcons(),
            { launchApp(it) }, { name, packageName -> showAppOptions(name, packageName) },
            { startActivity(Intent(this, SettingsActivity::class.java)) },
            { startActivity(Intent(this, SearchActivity::class.java)) },
            { category -> filter(category) },
            { binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK) })
        binding.allAppsRv.layoutManager = LinearLayoutManager(this)
        binding.allAppsRv.adapter = adapter
    }

    /**
     * Categories are distinct and sorted by name. Only one matching the selected name is marked,
     * and apps without a category add none.
     */
    private fun categories(selected: AppCategoryModel?): MutableList<AppCategoryModel?> =
        apps.mapNotNull { it.category }.distinct().sorted()
            .map { AppCategoryModel(it, it == selected?.name) }.toMutableList()

    /** The three fixed rows, then the apps of the category (all for null), each letter's first app tagged with it. */
    private fun rows(category: AppCategoryModel?): MutableList<AllAppsSealedModel> {
        // lastLetter is shared across the map, so tags depend on the apps being sorted by label.
        // Example: Camera, Chrome, Drive give C, "", D. An app whose label is empty gets an empty
        // tag as long as no letter was seen yet.
        var lastLetter = ""
        val shown = apps.filter { category == null || it.category == category.name }.map {
            val letter = it.labelName.orEmpty().take(1).uppercase()
            it.copy(listTag = if (letter != lastLetter) letter.also { lastLetter = it } else "")
        }
        return (listOf(AllAppsSealedModel.Header, AllAppsSealedModel.SearchBar, AllAppsSealedModel.Categories) + shown).toMutableList()
    }

    private fun filter(category: AppCategoryModel?) {
        // A null category gives 0, and the first category in the list gives 1. A name that is not
        // found gives -1 + 1, which is also 0.
        adapter.selectedItem = if (category == null) 0 else categories(null).indexOfFirst { it?.name == category.name } + 1
        adapter.categories = categories(category)
        adapter.updateCategoriesData(adapter.categories)
        // Rows are rebuilt from the full app copy, so letter tags restart within the filtered
        // list.
        adapter.setData(rows(category))
    }
}
