/*
 * Tells DiffUtil how two app lists differ: two items are the same app when both the package name
 * and the name match, and the row is redrawn when the two models are not equal.
 */
package com.app.flowlauncher.allApps

import androidx.recyclerview.widget.DiffUtil
import com.app.flowlauncher.AppInfoModel

class FavsAppsDiffCallback(private val oldList: List<AppInfoModel>, private val newList: List<AppInfoModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].activityInfoPackageName == newList[newItemPosition].activityInfoPackageName &&
            oldList[oldItemPosition].name == newList[newItemPosition].name
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
