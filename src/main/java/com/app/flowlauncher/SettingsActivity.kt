/*
 * The settings screen. It links to the premium screen (tagged with the source "settings"), the
 * digital detox screens and the habit tracker. It also has a switch that stores the hide-app-icons
 * choice, which MainActivity compares on resume.
 */
package com.app.flowlauncher

import android.content.Intent
import android.os.Bundle
import com.app.flowlauncher.databinding.ActivitySettingsBinding
import com.app.flowlauncher.digitalDetox.DetoxPhilosophyActivity
import com.app.flowlauncher.digitalDetox.DigitalDetoxHomeActivity
import com.app.flowlauncher.habitTracker.HabitWidgetsActivity

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val helper = SharedPreferencesHelper(this)
        binding.premiumTv.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java).putExtra("source", "settings"))
        }
        binding.digitalDetoxTv.setOnClickListener {
            // Until the detox setup flag is set, the philosophy screen opens; after that, the
            // detox home opens.
            val next = if (helper.isDetoxFtuxSet()) DigitalDetoxHomeActivity::class.java else DetoxPhilosophyActivity::class.java
            startActivity(Intent(this, next))
        }
        binding.habitTrackerTv.setOnClickListener { startActivity(Intent(this, HabitWidgetsActivity::class.java)) }
        // The switch is set before its listener is attached, so restoring the stored value writes
        // nothing back.
        binding.hideAppIconsSwitch.isChecked = helper.getHideAppIcons()
        binding.hideAppIconsSwitch.setOnCheckedChangeListener { _, checked -> helper.setHideAppIcons(checked) }
    }
}
