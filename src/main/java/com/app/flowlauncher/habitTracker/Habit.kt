/*
 * Room entity for one habit row. The id of 0 lets Room generate the key on insert, and
 * completedDates starts as an empty list.
 */
package com.app.flowlauncher.habitTracker

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "habit_table")
data class Habit(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val themeId: Int,
    val habitCategoryId: Int,
    val completedDates: List<String> = emptyList()
)
