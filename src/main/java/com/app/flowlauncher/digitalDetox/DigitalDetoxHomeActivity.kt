/*
 * Home screen for detox. It shows either an empty state or a card listing the saved detox apps,
 * depending on whether the stored list is empty. It links to app selection, a days dialog and the
 * philosophy screen. onResume rereads the preferences, so changes made on those screens show when
 * the user returns.
 */
package com.app.flowlauncher.digitalDetox

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.databinding.ActivityDigitalDetoxHomeBinding
import javax.inject.Inject

class DigitalDetoxHomeActivity : BaseActivity() {

    private lateinit var binding: ActivityDigitalDetoxHomeBinding


    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitalDetoxHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.addImageView.setOnClickListener {
            startActivity(Intent(this, DigitalDetoxSelectAppsActivity::class.java))
        }

        // Exactly one of the empty state and the card is visible, chosen by whether the saved app
        // list is empty.
        binding.detoxZeroState.visibility =
            if (sharedPreferencesHelper.getDetoxAppsList().isNotEmpty()) View.GONE else View.VISIBLE
        binding.detoxListCard.root.visibility =
            if (sharedPreferencesHelper.getDetoxAppsList().isNotEmpty()) View.VISIBLE else View.GONE

        binding.detoxListCard.editAppsTv.setOnClickListener {
            startActivity(Intent(this, DigitalDetoxSelectAppsActivity::class.java))
        }

        binding.detoxListCard.editDaysTime.setOnClickListener {
            val dialog = DetoxDaysDialog()
            // The dialog is shown with an empty fragment tag.
            dialog.show(supportFragmentManager, "")
        }

        binding.seeHowWorks.setOnClickListener {
            startActivity(Intent(this, DetoxPhilosophyActivity::class.java))
        }


    }


    override fun onResume() {
        super.onResume()
        // Repeated here so the screen updates after returning from app selection.
        binding.detoxZeroState.visibility =
            if (sharedPreferencesHelper.getDetoxAppsList().isNotEmpty()) View.GONE else View.VISIBLE
        binding.detoxListCard.root.visibility =
            if (sharedPreferencesHelper.getDetoxAppsList().isNotEmpty()) View.VISIBLE else View.GONE


        val detoxApps = sharedPreferencesHelper.getDetoxAppsList().size
        // For example, three saved apps give "3 Apps"; one gives "1 Apps".
        binding.detoxListCard.totalAppsTv.text = "$detoxApps Apps"

        val digitalDetoxState = sharedPreferencesHelper.getDigitalDetoxState()
        binding.detoxListCard.digitalDetox.isChecked = digitalDetoxState.isEnabled

        // A new listener is set on each resume. It captures the state read above and saves a copy
        // whose first property is replaced by the new checked value.
        binding.detoxListCard.digitalDetox.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferencesHelper.setDigitalDetoxState(digitalDetoxState.copy(isChecked))
        }

    }


}
