/*
 * Lists the stored habits as coloured rows built in code. onCreate takes the DAO from the app's
 * component, shows an empty list and starts loadHabits on the IO dispatcher. showHabits rebuilds
 * every row from the list it is given, using each habit's category and theme.
 */
package com.app.flowlauncher.habitTracker

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseHabitForWidgetActivity : BaseActivity() {
    lateinit var habitDao: HabitDao
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        habitDao = Flow.getApplication(this).appComponent.habitDao()
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        // Database work starts off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { loadHabits() }
    }

    /** Lists each habit with its category's icon and its theme's colours. */
    fun showHabits(habits: List<Habit>, activity: ChooseHabitForWidgetActivity) {
        // Old rows are cleared first, so each call shows exactly the habits it is given. This must
        // run on the main thread because it changes views.
        list.removeAllViews()
        habits.forEach { habit ->
            val theme = HabitManager.themes[habit.themeId]
            val category = HabitManager.habitCategories[habit.habitCategoryId]
            list.addView(TextView(activity).apply {
                text = "${habit.name} · ${category.name}"
                textSize = 20f
                setPadding(32, 24, 32, 24)
                // Color.parseColor throws IllegalArgumentException for a string it cannot read as
                // a colour.
                setTextColor(Color.parseColor(theme.titleColor))
                setBackgroundColor(Color.parseColor(theme.backgroundTop))
                setCompoundDrawablesWithIntrinsicBounds(category.icon, 0, 0, 0)
            })
        }
    }
}
