/*
 * A habit category with its icon drawable and two colour strings.
 */
package com.app.flowlauncher.habitTracker

data class HabitCategory(val id: Int, val name: String, val icon: Int, val backgroundColor: String, val iconColor: String)
