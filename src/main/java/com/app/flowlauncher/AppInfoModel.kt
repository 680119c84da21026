package com.app.flowlauncher

import com.app.flowlauncher.Utils.UserHandle

/**
 * One launchable activity: name is the activity class, activityInfoPackageName its package.
 */
data class AppInfoModel(
    val activityInfoPackageName: String?,
    val applicationInfoPackageName: String?,
    val labelName: String?,
    val usageTime: String?,
    val usageTimeInMS: Long?,
    val category: String?,
    val listTag: String?,
    val userHandle: UserHandle,
    val name: String
)
