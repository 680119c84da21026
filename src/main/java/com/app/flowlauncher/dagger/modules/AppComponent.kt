/*
 * Dagger's app-wide graph, built from AppModule. It fills the injected fields of three activities
 * and hands out a HabitDao to activities that call habitDao() themselves.
 */
package com.app.flowlauncher.dagger.modules

import com.app.flowlauncher.PremiumActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxFtuxActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxHomeActivity
import com.app.flowlauncher.habitTracker.HabitDao
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(activity: PremiumActivity)
    fun inject(activity: DigitalDetoxFtuxActivity)
    fun inject(activity: DigitalDetoxHomeActivity)
    fun habitDao(): HabitDao
}
