/*
 * Compares two lists of drawer rows for DiffUtil. App rows count as the same item when package and
 * activity class match, so a changed label or tag is an update, not a remove plus an insert. Fixed
 * rows match by equality, and contents compare by data-class equality.
 */
package com.app.flowlauncher.allApps

import androidx.recyclerview.widget.DiffUtil

class AllAppsDiffCallback(private val oldList: List<AllAppsSealedModel>, private val newList: List<AllAppsSealedModel>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is AllAppsSealedModel.AppInfoModel && new is AllAppsSealedModel.AppInfoModel)
            old.activityInfoPackageName == new.activityInfoPackageName && old.name == new.name
        else old == new
    }
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
