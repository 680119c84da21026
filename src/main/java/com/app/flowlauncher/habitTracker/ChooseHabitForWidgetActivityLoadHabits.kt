/*
 * Reads the habit list once, taking the first value the DAO's flow emits, then hands it to
 * showHabits on the main thread so the UI is updated there.
 */
package com.app.flowlauncher.habitTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

suspend fun ChooseHabitForWidgetActivity.loadHabits() {
    val habits = habitDao.getAllHabitsFlow().first()

    withContext(Dispatchers.Main) {
        showHabits(habits, this@loadHabits)
    }
}
