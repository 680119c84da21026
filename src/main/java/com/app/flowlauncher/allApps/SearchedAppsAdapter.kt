/*
 * Shows a searchable list of installed apps in a RecyclerView. It keeps the full list and a
 * filtered copy, and the filtered copy drives the item count and binding. The Filter keeps apps
 * whose lowercased label contains the trimmed, lowercased query, then replaces the filtered copy
 * and redraws every row. Each holder switches between an icon layout and a text-only layout, wires
 * the click and long-click callbacks, and shows usage time only when it is non-blank. Icons load
 * in a coroutine that each rebind cancels: the app's icons handler is tried on the IO dispatcher,
 * and the package manager is used if that throws.
 */
package com.app.flowlauncher.allApps

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.AppInfoModel
import com.app.flowlauncher.Flow
import com.app.flowlauncher.R
import com.app.flowlauncher.Utils.UserHandle
import com.app.flowlauncher.databinding.AppNameLayoutBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchedAppsAdapter(
    var originalAppsList: List<AppInfoModel>,
    private var hideAppIcons: Boolean,
    private val appClick: (AppInfoModel) -> Unit,
    private val appLongClick: (String, String) -> Unit,
) :
    RecyclerView.Adapter<SearchedAppsAdapter.ViewHolder>(),
    Filterable {

    /**
     * getItemCount and onBindViewHolder read only this list; originalAppsList is just the source a
     * filter pass copies from.
     */
    private var filteredAppsList: MutableList<AppInfoModel> = ArrayList()

    init {
        // Starts as a copy of the full list so every app shows before any query. Reassigning
        // originalAppsList later leaves this copy unchanged until a filter pass runs.
        filteredAppsList.addAll(originalAppsList)
    }

    inner class ViewHolder(val binding: AppNameLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val packageManager: PackageManager = binding.root.context.packageManager
        private var iconJob: Job? = null

        /**
         * The two layouts have separate name, dot and usage views, so one whole set is hidden
         * while the other is shown.
         */
        private fun toggleIconLayoutVisibility(hideAppIcons: Boolean) {
            binding.apply {
                appIcon.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
                usageTimeText.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
                dotIcon.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
                appNameTextView.visibility = if (hideAppIcons) View.GONE else View.VISIBLE

                noImageUsageTimeText.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
                noImageDotIcon.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
                noImageAppNameTextView.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
            }
        }

        fun bind(info: AppInfoModel) {
            // Visibility is reset first because a recycled holder may still carry the usage views
            // a previous bind hid.
            toggleIconLayoutVisibility(hideAppIcons)
            val label: String = info.labelName.toString()
            val usageTime = info.usageTime ?: ""
            binding.root.setOnLongClickListener {
                appLongClick(label, info.activityInfoPackageName.toString())
                true
            }

            binding.root.setOnClickListener {
                appClick.invoke(info)
            }

            // These pick views from whichever layout was just made visible, so the text set below
            // lands on the shown set.
            val appNameTextView = if (hideAppIcons) binding.noImageAppNameTextView else binding.appNameTextView
            val dotIcon = if (hideAppIcons) binding.noImageDotIcon else binding.dotIcon
            val usageTimeText = if (hideAppIcons) binding.noImageUsageTimeText else binding.usageTimeText

            // A null usageTime became "" above, so null, empty and whitespace-only values all hide
            // the usage text and its dot.
            if (usageTime.isNotEmpty() && !usageTime.isBlank()) {
                usageTimeText.visibility = View.VISIBLE
                dotIcon.visibility = View.VISIBLE
                usageTimeText.text = usageTime
            } else {
                usageTimeText.visibility = View.GONE
                dotIcon.visibility = View.GONE
            }
            appNameTextView.text = label
            // A rebind cancels the previous app's icon load, so it cannot land on this row.
            iconJob?.cancel()
            if (!hideAppIcons) {
                val packageName = info.activityInfoPackageName
                // The icon loads on the IO dispatcher and is applied back on Main, so the list
                // stays responsive. Until it arrives the row shows no icon.
                binding.appIcon.setImageDrawable(null)
                // Only iconJob refers to this coroutine, so the cancel above is what stops a stale
                // load. With icons hidden, the old job is cancelled and no new one starts.
                iconJob = CoroutineScope(Dispatchers.Main).launch {
                    val icon = loadImageInBackground(
                        packageName.toString(),
                        binding.root.context,
                        info,
                        packageManager
                    )
                    binding.appIcon.setImageDrawable(icon)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    override fun getItemCount(): Int {
        return filteredAppsList.size
    }

    private val searchFilter = object : Filter() {
        // Android's Filter runs this on a worker thread and publishResults on the UI thread, so
        // nothing here touches views.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val filteredList: MutableList<AppInfoModel> = ArrayList()
            // A whitespace-only query is not empty here. It trims to "", and every label contains
            // "", so it also matches every app.
            if (constraint.isEmpty()) {
                // If the query is empty, return the original list
                filteredList.addAll(originalAppsList)
            } else {
                // The trim strips spaces and control characters at both ends. For example, "  Map
                // " becomes "map" and matches a label like "Maps".
                val query = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                originalAppsList.forEach { appInfo ->
                    val appName = appInfo.labelName.toString().lowercase(Locale.getDefault())

                    // Check if the app name contains the query
                    if (appName.contains(query)) {
                        filteredList.add(appInfo)
                    }
                }
            }
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Clearing and refilling keeps the same list object the adapter reads. With no diff
            // computed, notifyDataSetChanged redraws every row.
            filteredAppsList.clear()
            @Suppress("UNCHECKED_CAST")
            filteredAppsList.addAll(results.values as MutableList<AppInfoModel>)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AppNameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bind, including rebinds while scrolling, replays slide_out_bottom on the row.
        val animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.slide_out_bottom)
        holder.itemView.startAnimation(animation)
        holder.bind(filteredAppsList[position])
    }

    suspend fun loadImageInBackground(
        packageName: String,
        context: Context,
        appInfo: AppInfoModel,
        packageManager: PackageManager
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            try {
                val mainApplication = Flow.getApplication(context)
                // If iconsHandler is null or returns null, the result is null and the row stays
                // iconless. The package manager fallback runs only when an exception is thrown.
                val cachedIcon = mainApplication.iconsHandler?.getDrawableIconForPackage(
                    packageName,
                    appInfo.userHandle ?: UserHandle(),
                    ComponentName(packageName, appInfo.name.toString())
                )
                cachedIcon
            } catch (e: Exception) {
                // The exception is recorded before the fallback, so it is logged even when the
                // fallback finds an icon.
                FirebaseCrashlytics.getInstance().recordException(e)
                try {
                    // If loading through the icons handler fails, fetch it from the package manager
                    packageManager.getApplicationIcon(packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    // An unknown package name yields null, which leaves the image cleared by bind.
                    null
                }
            }
        }
    }
}
