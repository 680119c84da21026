/*
 * Search screen that lists every installed app in a vertical list and narrows it as the user
 * types. Each text change hands the whole current text to the adapter's filter. A tap launches the
 * app, and the other callback opens its options with the app's name and package.
 */
package com.app.flowlauncher.allApps

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.Flow
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.databinding.ActivitySearchBinding

class SearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = SearchedAppsAdapter(Flow.getApplication(this).getInstalledApps(),
            SharedPreferencesHelper(this).getHideAppIcons(), { launchApp(it) },
            { name, packageName -> showAppOptions(name, packageName) })
        binding.searchedAppsRv.layoutManager = LinearLayoutManager(this)
        binding.searchedAppsRv.adapter = adapter
        binding.searchEditText.doAfterTextChanged { adapter.filter.filter(it.toString()) }
    }
}
