/*
 * Room DAO with a Flow that emits all habits ordered by id on each change, and an insert that
 * returns the new row id.
 */
package com.app.flowlauncher.habitTracker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HabitDao {
    @Query("SELECT * FROM habit_table ORDER BY id")
    fun getAllHabitsFlow(): Flow<List<Habit>>

    @Insert
    fun insert(habit: Habit): Long
}
