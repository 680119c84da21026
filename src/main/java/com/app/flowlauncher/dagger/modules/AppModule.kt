/*
 * Supplies AppComponent's dependencies from the context it is given.
 */
package com.app.flowlauncher.dagger.modules

import android.content.Context
import androidx.room.Room
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.habitTracker.HabitDao
import com.app.flowlauncher.habitTracker.HabitDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val context: Context) {
    /**
     * This is not scoped, so each injection gets a new helper over the same context.
     */
    @Provides
    fun sharedPreferencesHelper() = SharedPreferencesHelper(context)

    /**
     * Singleton scope means the whole graph shares one Room database, and each DAO request goes to
     * that database.
     */
    @Provides
    @Singleton
    fun habitDatabase(): HabitDatabase =
        Room.databaseBuilder(context, HabitDatabase::class.java, "habit_database").build()

    @Provides
    fun habitDao(database: HabitDatabase): HabitDao = database.habitDao()
}
