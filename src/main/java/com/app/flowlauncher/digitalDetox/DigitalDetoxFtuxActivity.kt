/*
 * Runs a three-step intro. Only the first step is visible at start, and each next button
 * cross-fades to the following step. The last button checks premium status. Premium users have the
 * intro marked as done through the injected preferences helper and move to the detox home screen.
 * Other users get a premium nudge dialog and stay on this screen.
 */
package com.app.flowlauncher.digitalDetox

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.databinding.DigitalDetoxFtuxBinding
import com.app.flowlauncher.widgets.WidgetPremiumNudgeDialog
import javax.inject.Inject

class DigitalDetoxFtuxActivity : BaseActivity() {

    private lateinit var binding: DigitalDetoxFtuxBinding

    /**
     * Runs in sequence, not overlapped: outView fades out over 300 ms, and only when that ends is
     * it hidden and inView faded in over another 300 ms, about 600 ms in total.
     */
    private fun fadeTransition(outView: View, inView: View) {

        outView.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(anim: Animator) {
                }

                override fun onAnimationEnd(anim: Animator) {
                    outView.visibility = View.GONE // Hide outView after the fade-out

                    // Start fading in inView
                    inView.apply {
                        // The next step starts as GONE, so it must be made visible here or the
                        // fade-in would not show.
                        visibility = View.VISIBLE // Ensure inView is visible
                        alpha = 0f // Start from invisible
                        animate()
                            .alpha(1f) // Fade in
                            .setDuration(300) // Duration for fading in inView
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(anim: Animator) {
                                }

                                override fun onAnimationEnd(anim: Animator) {
                                    outView.visibility = View.GONE // Set outView to gone
                                }

                                override fun onAnimationCancel(anim: Animator) {
                                }

                                override fun onAnimationRepeat(anim: Animator) {
                                }
                            })
                            .start() // Start the fade-in animation
                    }
                }

                override fun onAnimationCancel(anim: Animator) {
                }

                override fun onAnimationRepeat(anim: Animator) {
                }
            })
    }


    /**
     * Used only in the enable button's handler, to record that the intro was seen.
     */
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DigitalDetoxFtuxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets the starting state that fadeTransition relies on: only step one shown.
        binding.ftux1Layout.visibility = View.VISIBLE
        binding.ftux2Layout.visibility = View.GONE
        binding.ftux3Layout.visibility = View.GONE

        binding.nextBtn1.setOnClickListener {
            fadeTransition(binding.ftux1Layout, binding.ftux2Layout)
        }

        binding.nextBtn2.setOnClickListener {
            fadeTransition(binding.ftux2Layout, binding.ftux3Layout)
        }

        binding.enableDigitalDetox.setOnClickListener {
            // Only premium users mark the intro done and leave. Closing the dialog keeps this
            // screen open, so the button can be tapped again.
            if (isPremiumUser()){
                sharedPreferencesHelper.setDetoxFtux()
                startActivity(Intent(this, DigitalDetoxHomeActivity::class.java))
                finish()
            } else {
                // "digital_detox" is passed to the dialog as the feature it was opened from.
                val dialog = WidgetPremiumNudgeDialog.newInstance("digital_detox")
                dialog.show(supportFragmentManager, "WidgetPremiumNudgeDialog")
            }

        }
    }
}
