/*
 * Final step of creating a habit. It reads the name from the "habitName" extra and lists every
 * category as a coloured row. On a tap it inserts a habit with that name, the category and a
 * theme, then opens the habit list and closes this screen.
 */
package com.app.flowlauncher.habitTracker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectHabitCategoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty name, and nothing here stops that name from being saved.
        val habitName = intent.getStringExtra("habitName").orEmpty()
        val habitDao = Flow.getApplication(this).appComponent.habitDao()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        HabitManager.habitCategories.forEach { category ->
            list.addView(TextView(this).apply {
                text = category.name
                textSize = 20f
                setPadding(32, 24, 32, 24)
                setTextColor(Color.parseColor(category.iconColor))
                setBackgroundColor(Color.parseColor(category.backgroundColor))
                setCompoundDrawablesWithIntrinsicBounds(category.icon, 0, 0, 0)
                setOnClickListener {
                    // Themes go round in turn with the categories
                    val theme = HabitManager.themes[category.id % HabitManager.themes.size]
                    // lifecycleScope cancels this if the screen is destroyed first. The insert
                    // runs on IO, and the next screen starts back on the main thread only after
                    // the insert returns.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) { habitDao.insert(Habit(name = habitName, themeId = theme.id, habitCategoryId = category.id)) }
                        startActivity(Intent(this@SelectHabitCategoryActivity, ChooseHabitForWidgetActivity::class.java))
                        // Finishing takes this screen off the back stack, so going back from the
                        // list skips it.
                        finish()
                    }
                }
            })
        }
        setContentView(list)
    }
}
