/*
 * Thank-you screen made of a single text view. Tapping it opens the app's store listing with an
 * ACTION_VIEW intent.
 */
package com.app.flowlauncher.billing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.app.flowlauncher.BaseActivity

/** Shown after a purchase: asks for a rating in the store. */
class RatingScreen : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Thank you! Please rate us 5 stars"
            textSize = 22f
            setPadding(48, 48, 48, 48)
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.flowlauncher")))
                // Finishing right after the start means that going back from the store does not
                // return to this screen.
                finish()
            }
        })
    }
}
