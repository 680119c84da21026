/*
 * Inflates its layout through the binding. The next button starts the name screen without
 * finishing this one, so going back returns here.
 */
package com.app.flowlauncher.habitTracker

import android.content.Intent
import android.os.Bundle
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.databinding.ActivityHabitWidgetsLayoutBinding

/** The habit tracker's intro; next goes on to naming a habit. */
class HabitWidgetsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHabitWidgetsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nextBtn.setOnClickListener { startActivity(Intent(this, EnterHabitNameActivity::class.java)) }
    }
}
