package com.app.flowlauncher.allApps

import com.app.flowlauncher.Utils.UserHandle

/** The drawer's rows: the header, search bar and category strip, then the apps. */
sealed class AllAppsSealedModel {
    object Header : AllAppsSealedModel()
    object SearchBar : AllAppsSealedModel()
    object Categories : AllAppsSealedModel()

    data class AppInfoModel(
        val activityInfoPackageName: String?,
        val applicationInfoPackageName: String?,
        val labelName: String?,
        val usageTime: String?,
        val usageTimeInMS: Long?,
        val category: String?,
        val listTag: String?,
        val userHandle: UserHandle?,
        val name: String?
    ) : AllAppsSealedModel()
}
