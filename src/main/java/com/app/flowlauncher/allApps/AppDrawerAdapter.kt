/*
 * Builds the app drawer list: three fixed rows (a header with a settings button, a search bar and
 * a horizontal category strip) followed by one row per app. Row type depends only on position, so
 * the first three entries of appList fill the fixed slots and every later entry is bound as an app
 * row. setData diffs the new list against a snapshot of the old one, replaces appList in place and
 * then dispatches the changes. App rows load their icons on the IO dispatcher, one job per holder,
 * and cancel that job when the holder is rebound. The category strip creates the nested adapter
 * that updateCategoriesData later feeds, so that call does nothing until the strip has been bound
 * once.
 */
package com.app.flowlauncher.allApps

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.AppInfoModel
import com.app.flowlauncher.Flow
import com.app.flowlauncher.Utils.UserHandle
import com.app.flowlauncher.Utils.Utils
import com.app.flowlauncher.databinding.AllAppsSearchBarLayoutBinding
import com.app.flowlauncher.databinding.AppNameLayoutBinding
import com.app.flowlauncher.databinding.CategoriesRecyclerLayoutBinding
import com.app.flowlauncher.databinding.HeaderTextLayoutBinding
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter positions index appList directly, with no offset for the fixed rows. hideAppIcons and
 * selectedItem are read during each bind, so changing them only affects rows that are bound
 * afterwards.
 */
class AppDrawerAdapter(
    var appList: MutableList<AllAppsSealedModel>, var categories: MutableList<AppCategoryModel?>,
    var hideAppIcons: Boolean,
    private val appClickListener: (AppInfoModel) -> Unit,
    private val appLongClickListener: (String, String) -> Unit,
    private val redirectToSettings: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onCategoriesClicked: (AppCategoryModel?) -> Unit,
    private val triggerHaptic: () -> Unit,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SEARCH = 1
        private const val VIEW_TYPE_CATEGORY = 2
        private const val VIEW_TYPE_DRAWER_APP_ITEM = 3
    }

    /**
     * Last section letter reported to the fast scroller. Because it starts empty, the first app
     * row that is looked up always triggers one haptic.
     */
    private var lastScrolledTag = ""
    /**
     * Position the category strip scrolls to when it is bound. Letter tags on app rows are shown
     * only while this is 0.
     */
    var selectedItem = 0

    /**
     * The count includes the three fixed rows. With fewer than three entries, only the leading
     * fixed rows appear.
     */
    override fun getItemCount() = appList.size

    /**
     * Position 5, for example, falls to the else branch and becomes an app row, whatever model
     * sits at appList[5].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            1 -> VIEW_TYPE_SEARCH
            2 -> VIEW_TYPE_CATEGORY
            else -> VIEW_TYPE_DRAWER_APP_ITEM
        }
    }

    /**
     * Returns the bubble text for the fast scroller. A label such as "maps" gives "M". A null
     * label, a non-app entry or an out-of-range position gives "#". The haptic fires inside this
     * lookup, so dragging from the "A" rows into the "B" rows fires it once.
     */
    override fun getSectionTitle(position: Int): String {

        var tag = "#"
        try {
            // Non-app rows, null labels and failed lookups keep "#". An empty label makes
            // substring(0, 1) throw, which is caught, so that row also shows "#".
            if (appList[position] is AllAppsSealedModel.AppInfoModel) {
                tag = (appList[position] as AllAppsSealedModel.AppInfoModel).labelName?.substring(0, 1)
                    ?.uppercase(Locale.getDefault()) ?: tag

                if (lastScrolledTag != tag) {
                    triggerHaptic()
                    lastScrolledTag = tag
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return tag
    }

    /**
     * Tries the application's icon handler first, using a default UserHandle when the app has none
     * and a component built from the package and appInfo.name. If that throws, it falls back to
     * the PackageManager icon, and it returns null if the package no longer exists. When
     * iconsHandler is null, the safe call returns null without throwing, so the fallback is not
     * reached.
     */
    suspend fun loadImageInBackground(
        packageName: String, context: Context, appInfo: AllAppsSealedModel.AppInfoModel,
        packageManager: PackageManager
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext Flow.getApplication(context).iconsHandler?.getDrawableIconForPackage(
                    packageName,
                    appInfo.userHandle ?: UserHandle(),
                    ComponentName(packageName, appInfo.name.toString())
                )
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                try {
                    return@withContext packageManager.getApplicationIcon(
                        packageName
                    )
                } catch (_: PackageManager.NameNotFoundException) {
                    return@withContext null
                }
            }
        }

    }

    /**
     * Only app rows need the position. The fixed rows bind from adapter state alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is SearchBarViewHolder -> holder.bind()
            is CategoriesViewHolder -> holder.bind()

            is ViewHolder -> holder.bind(position)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                HeaderTextLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            VIEW_TYPE_SEARCH -> SearchBarViewHolder(
                AllAppsSearchBarLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            VIEW_TYPE_CATEGORY -> CategoriesViewHolder(
                CategoriesRecyclerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            else -> ViewHolder(
                AppNameLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    inner class HeaderViewHolder(private val binding: HeaderTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The settings icon forwards taps to redirectToSettings.
         */
        fun bind() {
            binding.header.text = "Apps"
            binding.settingsIv.setOnClickListener {
                redirectToSettings()
            }
        }
    }

    inner class CategoriesViewHolder(private val binding: CategoriesRecyclerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind builds a fresh nested adapter from a copy of categories and stores it in
         * categoriesAdapter. Later updateCategoriesData calls therefore reach the strip that was
         * bound most recently.
         */
        fun bind() {
            val customLayoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            categoriesAdapter = CategoriesAppsAdapter(categories.toMutableList(), onCategoriesClicked)
            binding.categoryRecyclerView.adapter = categoriesAdapter
            binding.categoryRecyclerView.layoutManager = customLayoutManager
            // Scrolls the strip so the item at selectedItem is in view after a rebind.
            customLayoutManager.scrollToPosition(selectedItem)
        }
    }

    /**
     * Hands the list straight to the nested adapter without rebinding this row. The categories
     * field is left unchanged, so a later rebind of the strip still builds from the old field.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCategoriesData(newList: MutableList<AppCategoryModel?>) {
        categoriesAdapter?.setData(newList)
    }

    /**
     * Both lists are copied before appList is cleared. The callback would otherwise compare
     * against the already-emptied list.
     */
    fun setData(newList: List<AllAppsSealedModel>) {

        val diffCallback = AllAppsDiffCallback(
            oldList = appList.toList(),
            newList = newList.toList()
        )
        // The diff is computed synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Clear the existing list and add new items

        appList.clear()

        appList.addAll(newList)
        // Dispatch happens only after appList holds the new items, so the binds it triggers read
        // the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Null until a CategoriesViewHolder has been bound.
     */
    private var categoriesAdapter: CategoriesAppsAdapter? = null


    inner class SearchBarViewHolder(private val binding: AllAppsSearchBarLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // With focus disabled, tapping the bar does not edit text here. The click goes to
            // onSearchClick instead.
            binding.searchBar.isFocusable = false
            binding.searchBar.isClickable = true
            binding.searchBar.setOnClickListener {
                onSearchClick()
            }
        }
    }

    inner class ViewHolder(val binding: AppNameLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Icon load started by the last bind. The next bind cancels it.
         */
        private var iconJob: Job? = null
        /**
         * Each row has two layout variants, one with an icon and one without. Exactly one set of
         * views is made visible. Hidden icons give 15dp top and bottom padding on the letter tag,
         * while shown icons give 18dp top and 0dp bottom.
         */
        private fun toggleIconLayoutVisibility(hideAppIcons: Boolean) {
            // Toggle visibility of icons and text based on hideAppIcons flag
            binding.appIcon.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
            binding.usageTimeText.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
            binding.dotIcon.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
            binding.appClickView.visibility = if (hideAppIcons) View.GONE else View.VISIBLE
            binding.appNameTextView.visibility = if (hideAppIcons) View.GONE else View.VISIBLE

            // Set visibility for views shown when hideAppIcons is true
            binding.noImageUsageTimeText.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageDotIcon.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageAppNameTextView.visibility = if (hideAppIcons) View.VISIBLE else View.GONE
            binding.noImageAppClickView.visibility = if (hideAppIcons) View.VISIBLE else View.GONE

            // Adjust padding for the app name tag based on hideAppIcons
            val topPadding = if (hideAppIcons) 15 else 18
            val bottomPadding = if (hideAppIcons) 15 else 0
            binding.appNameTag.setPadding(
                0,
                Utils.dpToPx(topPadding, binding.root.context),
                0,
                Utils.dpToPx(bottomPadding, binding.root.context)
            )
        }


        @SuppressLint("ClickableViewAccessibility")
        fun bind(position: Int) {
            // Any failure while binding, such as the cast below on a non-app entry, hides the row
            // and logs the stack trace instead of crashing.
            try {
                val packageManager: PackageManager =
                    binding.root.context.applicationContext.packageManager
                // Show either the icon layout or the imageless layout
                toggleIconLayoutVisibility(hideAppIcons)
                val appInfo: AllAppsSealedModel.AppInfoModel =
                    appList[position] as AllAppsSealedModel.AppInfoModel

                val packageName = appInfo.activityInfoPackageName
                val appName = appInfo.labelName
                // A null usage time or tag becomes empty, which hides the usage text or the letter
                // tag further down.
                val usageTime = appInfo.usageTime ?: ""
                val nameTag = appInfo.listTag ?: ""


                //if hide icons true , imageless tvs will be used
                val appNameTv =
                    if (hideAppIcons) binding.noImageAppNameTextView else binding.appNameTextView
                val dotIcon =
                    if (hideAppIcons) binding.noImageDotIcon else binding.dotIcon
                val appUsageTv =
                    if (hideAppIcons) binding.noImageUsageTimeText else binding.usageTimeText

                appNameTv.text = appName

                val clickView: View = if (hideAppIcons) binding.noImageAppClickView
                else binding.appClickView

                // A blank value such as "  " fails isBlank, so the usage text and its dot stay
                // hidden.
                if(usageTime.isNotEmpty() && !usageTime.isBlank()){
                    appUsageTv.visibility = View.VISIBLE
                    dotIcon.visibility = View.VISIBLE
                    appUsageTv.text = usageTime
                } else{
                    appUsageTv.visibility = View.GONE
                    dotIcon.visibility = View.GONE
                }

                // A rebind cancels the previous app's icon load and clears its icon, so neither
                // shows on this row.
                iconJob?.cancel()
                binding.appIcon.setImageDrawable(null)
                if (!hideAppIcons)
                    // The lookup runs on IO inside loadImageInBackground and resumes on Main to
                    // set the drawable.
                    iconJob = CoroutineScope(Dispatchers.Main).launch {
                        binding.appIcon.setImageDrawable(loadImageInBackground(
                            packageName.toString(), binding.root.context, appInfo, packageManager
                        ))
                    }
                // The tag is hidden whenever selectedItem is not 0, even if the app has a tag.
                binding.appNameTag.visibility =
                    if (nameTag!="" && selectedItem == 0) View.VISIBLE else View.GONE
                binding.appNameTag.text = nameTag
                // The name, the click area and the icon each launch the same AppInfoModel, with a
                // missing userHandle or name replaced by a default.
                appNameTv.setOnClickListener {
                    appClickListener(
                        AppInfoModel(
                            appInfo.activityInfoPackageName,
                            appInfo.applicationInfoPackageName,
                            appInfo.labelName,
                            appInfo.usageTime,
                            appInfo.usageTimeInMS,
                            appInfo.category,
                            appInfo.listTag,
                            appInfo.userHandle ?: UserHandle(),
                            appInfo.name ?: ""
                        )
                    )
                }

                clickView.setOnClickListener {
                    appClickListener(
                        AppInfoModel(
                            appInfo.activityInfoPackageName,
                            appInfo.applicationInfoPackageName,
                            appInfo.labelName,
                            appInfo.usageTime,
                            appInfo.usageTimeInMS,
                            appInfo.category,
                            appInfo.listTag,
                            appInfo.userHandle ?: UserHandle(),
                            appInfo.name ?: ""
                        )
                    )
                }


                // Returning true consumes the long press so no click follows it. A null label or
                // package reaches the listener as the text "null".
                clickView.setOnLongClickListener {
                    appLongClickListener(
                        appName.toString(),
                        packageName.toString()
                    )
                    true
                }

                appNameTv.setOnLongClickListener {
                    appLongClickListener(
                        appName.toString(),
                        packageName.toString()
                    )
                    true
                }
                binding.appIcon.setOnClickListener {
                    appClickListener(
                        AppInfoModel(
                            appInfo.activityInfoPackageName,
                            appInfo.applicationInfoPackageName,
                            appInfo.labelName,
                            appInfo.usageTime,
                            appInfo.usageTimeInMS,
                            appInfo.category,
                            appInfo.listTag,
                            appInfo.userHandle ?: UserHandle(),
                            appInfo.name ?: ""
                        )
                    )
                }

                binding.appIcon.setOnLongClickListener {
                    appLongClickListener(
                        appName.toString(),
                        packageName.toString()
                    )
                    true
                }

                // Visibility is reset because a recycled holder may have been hidden by an earlier
                // failed bind.
                binding.root.visibility = View.VISIBLE
            } catch (exception: Exception) {
                // Handle any exceptions while setting up the app information
                binding.root.visibility = View.GONE
                FirebaseCrashlytics.getInstance().log(
                    exception.stackTraceToString()
                )
            }
        }
    }
}
