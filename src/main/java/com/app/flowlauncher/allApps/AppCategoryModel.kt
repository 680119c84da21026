/*
 * A drawer category name and whether that category is selected.
 */
package com.app.flowlauncher.allApps

data class AppCategoryModel(val name: String, val isSelected: Boolean = false)
