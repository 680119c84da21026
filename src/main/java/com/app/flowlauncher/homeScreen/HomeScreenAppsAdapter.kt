/*
 * A RecyclerView adapter that shows the favourite apps on the home screen, one row each, with the
 * label, an optional icon and an optional usage-time text. Each row has two parallel view sets,
 * one with an icon and one without, and bind shows one or the other based on the adapter's current
 * hideAppIcons value. Taps pass the whole model to appClickListener, while long presses pass the
 * label and package name to appLongClickListener. setData replaces the contents of favsList in
 * place and uses DiffUtil to send item-level change events.
 */
package com.app.flowlauncher.homeScreen

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.AppInfoModel
import com.app.flowlauncher.Flow
import com.app.flowlauncher.Utils.UserHandle
import com.app.flowlauncher.Utils.Utils
import com.app.flowlauncher.allApps.FavsAppsDiffCallback
import com.app.flowlauncher.databinding.AppNameLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HomeScreenAppsAdapter(val favsList: MutableList<AppInfoModel>,var hideAppIcons: Boolean, private val appClickListener: (AppInfoModel) -> Unit, private val appLongClickListener: (String, String) -> Unit) :
    RecyclerView.Adapter<HomeScreenAppsAdapter.AppNameViewHolder>() {

    /**
     * An inner class, so bind can read the adapter's mutable hideAppIcons and both listener
     * lambdas. A change to hideAppIcons only shows up in rows that are bound again.
     */
    inner class AppNameViewHolder(private val binding: AppNameLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private val packageManager: PackageManager = binding.root.context.packageManager

        /**
         * Only one of the two view sets is visible at a time. The icon becomes INVISIBLE rather
         * than GONE, so it keeps its place in the layout, while every other view in the hidden set
         * is removed with GONE.
         */
        private fun toggleIconLayoutVisibility(hideAppIcons: Boolean) {
            binding.appIcon.visibility = if(hideAppIcons) View.INVISIBLE else View.VISIBLE
            binding.usageTimeText.visibility = if(hideAppIcons) View.GONE else View.VISIBLE
            binding.appClickView.visibility = if(hideAppIcons) View.GONE else View.VISIBLE
            binding.dotIcon.visibility = if(hideAppIcons) View.GONE else View.VISIBLE
            binding.appNameTextView.visibility = if(hideAppIcons) View.GONE else View.VISIBLE

            binding.noImageUsageTimeText.visibility = if(hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageDotIcon.visibility = if(hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageAppNameTextView.visibility = if(hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageAppClickView.visibility = if(hideAppIcons) View.VISIBLE else View.GONE
        }

        fun bind(appInfoModel: AppInfoModel) {
            toggleIconLayoutVisibility(hideAppIcons)

            val appName = appInfoModel.labelName.toString()
            val packageName = appInfoModel.activityInfoPackageName.toString()
            // A null usage time becomes an empty string, which hides the usage text and its dot
            // further down.
            val usageTime = appInfoModel.usageTime.orEmpty()


            // Listeners go on the views of both sets, so whichever set is showing reacts to taps
            // and long presses.
            binding.appNameTextView.setOnClickListener { appClickListener(appInfoModel) }        // app launch click
            binding.appNameTextView.setOnLongClickListener { appLongClickListener(appName, packageName) ; true }  // long click on app name
            binding.noImageAppNameTextView.setOnClickListener { appClickListener(appInfoModel) }
            binding.noImageAppNameTextView.setOnLongClickListener { appLongClickListener(appName, packageName) ; true }
            binding.appIcon.setOnClickListener { appClickListener(appInfoModel) }
            binding.appIcon.setOnLongClickListener { appLongClickListener(appName, packageName) ; true }

            // These four references point at the set that is currently visible, and the code below
            // updates only that set.
            val appNameTextView = if(hideAppIcons) binding.noImageAppNameTextView else binding.appNameTextView
            val dotIconView = if(hideAppIcons) binding.noImageDotIcon else binding.dotIcon
            val usageTimeTextView = if(hideAppIcons) binding.noImageUsageTimeText else binding.usageTimeText
            val appClickView : View = if(hideAppIcons) binding.noImageAppClickView else binding.appClickView

            appNameTextView.setOnLongClickListener { appLongClickListener(appName, packageName) ; true }
            appClickView.setOnLongClickListener { appLongClickListener(appName, packageName) ; true }

            appNameTextView.text = appName
            // With icons hidden, no icon lookup or Glide request is made at all.
            if (!hideAppIcons) {

                val requestManager = Glide.with(binding.root.context)
                // Prefer the icon pack's icon, fall back to the app's own icon
                val icon = try {
                    val app = Flow.getApplication(binding.root.context)
                    // When iconsHandler is null this expression is null and no fallback is tried.
                    // The package manager lookup runs only if the icon-pack call throws, and a
                    // missing user handle is replaced by a new UserHandle().
                    app.iconsHandler?.getDrawableIconForPackage(
                        packageName,
                        appInfoModel.userHandle ?: UserHandle(),
                        ComponentName(appInfoModel.activityInfoPackageName.toString(), appInfoModel.name.toString())
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    try {
                        packageManager.getApplicationIcon(packageName)
                    } catch (e: Exception) {
                    }
                }

                // Glide decodes the icon at 40dp by 40dp converted to pixels, so the image does
                // not depend on the source drawable's size.
                requestManager.load(icon)
                    .apply(RequestOptions().override(
                        Utils.dpToPx(40f, binding.root.context),
                        Utils.dpToPx(40f, binding.root.context)
                    ))
                    .into(binding.appIcon)
            }

            // Set usage time visibility & text
            if (usageTime.isNotEmpty() && usageTime.isNotBlank()) {
                // An empty or whitespace-only usage string hides both the dot and the text, so no
                // bare separator is left in the row.
                usageTimeTextView.visibility = View.VISIBLE
                dotIconView.visibility = View.VISIBLE
                usageTimeTextView.text = usageTime
            } else {
                usageTimeTextView.visibility = View.GONE
                dotIconView.visibility = View.GONE
            }

            // The click view in the active set launches the app in the same way as tapping its
            // name.
            appClickView.setOnClickListener {
                appClickListener(appInfoModel)
            }

        }
    }

    override fun getItemCount() = favsList.size

    override fun onBindViewHolder(holder: AppNameViewHolder, position: Int) {
        holder.bind(favsList[position])
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself. Passing parent still
     * lets the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppNameViewHolder {
        val binding = AppNameLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppNameViewHolder(binding)
    }

    fun setData(newList: List<AppInfoModel>) {
        // Both lists are copied before favsList is cleared. If the diff read favsList directly,
        // clearing it would empty the old list, and later changes to newList would also change the
        // result.
        val diffCallback = FavsAppsDiffCallback(favsList.toList(), newList.toList())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        favsList.clear()
        favsList.addAll(newList)
        // Updates are dispatched only after favsList holds the new items, so getItemCount already
        // gives the new size when the notifications arrive. Code that edits favsList directly
        // skips these notifications.
        diffResult.dispatchUpdatesTo(this)
    }

}
