/*
 * Shows a screen explaining why a short delay helps, built as a chain of animations. The heading
 * fades in, and when it ends the delay text fades in. When that ends, a color animation runs, and
 * on each frame it recolors two three-character counts inside that text. fadeInView's end action
 * is what orders these steps. The next button opens the intro screen and closes this one.
 */
package com.app.flowlauncher.digitalDetox

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.R
import com.app.flowlauncher.databinding.ActivityDetoxPhilosophyBinding

class DetoxPhilosophyActivity : BaseActivity() {
    lateinit var binding: ActivityDetoxPhilosophyBinding

    /**
     * Resets alpha to 0 and makes the view visible before animating, so it always fades from fully
     * transparent. A null endAction passes null to withEndAction, so nothing runs at the end.
     */
    fun fadeInView(
        view: View,
        duration: Long,
        startDelay: Long,
        endAction: (() -> Unit)? = null,
    ) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .withEndAction(endAction?.let { action -> Runnable { action() } })
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetoxPhilosophyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Heading takes 500 ms, then the delay text takes 1000 ms, then the recolor takes 500 ms,
        // so the colored counts appear about two seconds in.
        fadeInView(binding.physchologySays, 500, startDelay = 0, endAction = {
            fadeInView(binding.delayTv, 1000, startDelay = 0, endAction = {
                val colorFrom = getColor(R.color.text_darkest_85)
                val colorTo = getColor(R.color.sky_blue)
                val colorAnimation = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    colorFrom,
                    colorTo
                )
                colorAnimation.duration = 500
                colorAnimation.addUpdateListener { animator ->

                    val phrase = "Most people unlocked their phone " +
                            "(only to scroll "

                    // Guard against -1
                    val phraseStart =
                        binding.delayTv.text.toString().indexOf(phrase).takeIf { it >= 0 }
                            ?: return@addUpdateListener

                    // The first count starts right after the phrase: with phraseStart 0, the
                    // phrase is 49 characters and the first span covers indices 49 to 52.
                    val phraseLength = phrase.length

                    // Spans cover exactly three characters, so each count in the text is expected
                    // to be three characters long.
                    val countLength = "101".length

                    // Only its length is used, to skip from the end of the first count to the
                    // start of the second. It must match the shown text character for character,
                    // backticks included, or the second span lands on other characters.
                    val textBetweenCounts =
                        " times) but their brains " +
                                "couldn’t keep up. With a delay between your urge to check " +
                                "your phone and checking it – i.e. Just a few seconds of “wait” " +
                                "– you give your brain the space it needs and the switch to a " +
                                "more mindful state where you can make choices that you want to " +
                                "```make```."

                    // Rebuilt from the view's current text on every frame, so spans from earlier
                    // frames are copied along.
                    val spannable = SpannableString(binding.delayTv.text)

                    // ArgbEvaluator yields a packed color Int between the two resource colors.
                    val colorToUse = animator.animatedValue as Int

                    spannable.setSpan(
                        ForegroundColorSpan(colorToUse),
                        phraseStart + phraseLength,
                        phraseStart + phraseLength + countLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(colorToUse),
                        phraseStart + phraseLength + countLength + textBetweenCounts.length,
                        phraseStart + phraseLength + countLength + textBetweenCounts.length + countLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Reassigning the text is what makes the new frame's color appear.
                    binding.delayTv.text = spannable

                }
                colorAnimation.start()
            })
        })

        // finish() removes this screen, so Back from the intro screen does not return here.
        binding.nextButton.setOnClickListener {
            startActivity(Intent(this, DigitalDetoxFtuxActivity::class.java))
            finish()
        }


    }
}
