/*
 * Shows the premium upgrade screen and runs the purchase from it. onCreate binds the layout and
 * hooks the billing view model's observer to this activity's lifecycle. It also wires the buttons:
 * the continue button asks the view model whether a purchase may go ahead, and the canPurchaseSku
 * answer either starts buyPremium or closes the screen. Remote Config flags decide whether the
 * follow link and the promo entry card appear. A successful purchase is logged to analytics with
 * the launch source, then a toast and a notification pointing to the Play Store listing are shown
 * before the screen closes. showInAppFlow wraps the Play in-app review request and closes the
 * screen once that flow completes.
 */
package com.app.flowlauncher

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider

import com.app.flowlauncher.allApps.AnalyticsConstants
import com.app.flowlauncher.billing.BillingViewModel
import com.app.flowlauncher.dagger.modules.ViewModelFactory
import com.app.flowlauncher.databinding.ActivityPremiumBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

class PremiumActivity : BaseActivity() {

    /**
     * Created in onCreate from the injected factory, and it must exist before any click listener
     * or observer below runs.
     */
    private lateinit var viewModel: BillingViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    /**
     * Set in onCreate; the nullable type lets showInAppFlow fall back to closing the screen when
     * no manager is present.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Remote Config keys read by checkForFollowBtn and checkForPromoEntryBtn.
     */
    private val SHOW_TWITTER: String = "show_twitter"
    private val SHOW_PROMO: String = "show_promo_entry"
    private lateinit var binding: ActivityPremiumBinding

    /**
     * Reads the flag synchronously from the currently active config without fetching first. Any
     * exception is reported to Crashlytics and treated as false, which hides the link.
     */
    private fun checkForFollowBtn(): Boolean {
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            return firebaseRemoteConfig.getBoolean(SHOW_TWITTER)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    private fun checkForPromoEntryBtn() {
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Visibility is decided in the completion listener after onCreate has returned, so
            // until the fetch finishes the card keeps the visibility set in its layout.
            firebaseRemoteConfig.fetch().addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    firebaseRemoteConfig.fetchAndActivate()
                    val showPromoEntryBtn = firebaseRemoteConfig.getString(SHOW_PROMO)
                    Log.i("Btn", showPromoEntryBtn)
                    // The flag must be the exact string "true"; any other value, such as "True" or
                    // "1", hides the card.
                    if(showPromoEntryBtn == "true") {
                        binding.promoEntry.rootLayout.visibility = View.VISIBLE
                    } else {
                        binding.promoEntry.rootLayout.visibility = View.GONE
                    }
                } else {
                    // A failed fetch hides the card instead of falling back to earlier values.
                    binding.promoEntry.rootLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            binding.promoEntry.rootLayout.visibility = View.GONE
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds a three-stop linear gradient running from top-left to bottom-right, used as the promo
     * card background.
     */
    private fun getGradient(): GradientDrawable {

        val gradient = GradientDrawable()
        gradient.shape = GradientDrawable.RECTANGLE

        gradient.colors = intArrayOf(
            Color.parseColor("#3c1e10"),
            Color.parseColor("#2d151b"),
            Color.parseColor("#140913")
        )

        gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradient.orientation = GradientDrawable.Orientation.TL_BR

        return gradient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the purchase event always carries a source
        // parameter.
        val source = intent.getStringExtra("source") ?: ""

        // Called before the view model is set up; its listener only touches binding, which is
        // already inflated above.
        checkForPromoEntryBtn()

        reviewManager = ReviewManagerFactory.create(this)

        viewModel = ViewModelProvider(this,viewModelFactory).get(BillingViewModel::class.java)
        // Adding the observer here lets it receive this activity's lifecycle events for as long as
        // the screen exists.
        lifecycle.addObserver(viewModel.billingLifecycleObserver)

        binding.promoEntry.getNowButton.setOnClickListener {
            val dialog = PromoEntryDialog.newInstance()
            dialog.show(supportFragmentManager, "")
        }

        binding.promoEntry.constraintLayout.background = getGradient()

        if(checkForFollowBtn()) {
            binding.followMeText.visibility = View.VISIBLE
        } else {
            binding.followMeText.visibility = View.GONE
        }

        binding.continueBtn.setOnClickListener {
            viewModel.checkCanPurchase()
        }

        binding.followMeText.setOnClickListener {
            firebaseAnalytics.logEvent(AnalyticsConstants.Events.FOLLOW_ME) {
                param(AnalyticsConstants.Properties.CLICKED,AnalyticsConstants.Properties.TRUE)
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://twitter.com/launcherdev")
            startActivity(i)
        }

        // The first value tells whether the purchase may go ahead
        viewModel.canPurchaseSku.observe(this, { result ->
            val isPremiumPrice = result.first
            // When the value is false, the screen closes without starting any billing flow.
            if(isPremiumPrice) {
                viewModel.buyPremium(this)
            } else {
                onBackPressed()
            }
        })

        // Each emission logs one purchase event. The rating notification is posted before
        // onBackPressed, so it stays visible after the screen closes.
        viewModel.purchaseSuccess.observe(this,{
            firebaseAnalytics.logEvent(AnalyticsConstants.Events.PURCHASE) {
                param(AnalyticsConstants.Properties.RESULT, AnalyticsConstants.Properties.SUCCESS)
                param(AnalyticsConstants.Properties.SOURCE, source)
            }
            Toast.makeText(this,"Please support us by rating us 5 stars",Toast.LENGTH_LONG).show()
            sendRatingNotification()
            onBackPressed()
        })
    }

    /**
     * Posts a notification whose tap opens the store listing in a new task through an immutable
     * PendingIntent with request code 0. If any step throws, the screen is closed instead.
     */
    fun sendRatingNotification() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.app.flowlauncher")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            val channelId = "premium_purchase_channel_id"
            val largeIcon = BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher)
            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(this, channelId)
                    .setContentTitle("🎉 Congrats on buying Flow premium version")
                    .setStyle(NotificationCompat.BigTextStyle()
                            .bigText("I am Sam and I am a solo developer of this launcher. " +
                                    "\nYour recent purchase of the premium version means a lot to me." +
                                    " Please take a moment to rate us 5 stars in the Play Store with a" +
                                    " nice comment which will motivate me and bring a smile to my face 😊"))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(defaultSound)
                    .setLargeIcon(largeIcon)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is registered before notify so the notification has a channel to post
            // to. Registering the same id again on later calls does not create a second channel.
            notificationManager.createNotificationChannel(NotificationChannel(channelId,"Premium Purchase Channel", NotificationManager.IMPORTANCE_HIGH))
            // Fixed id 1, so a later call replaces the earlier notification instead of stacking a
            // new one.
            notificationManager.notify(1, builder.build())
        } catch (e: Exception) {
            onBackPressed()
        }
    }

    /**
     * Requests review info and then launches the review flow, with both steps asynchronous. If the
     * manager is null or an exception occurs, the screen closes right away.
     */
    private fun showInAppFlow() {
        try {
            if (reviewManager != null) {
                val request = reviewManager?.requestReviewFlow() as Task<ReviewInfo>
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo: ReviewInfo = task.result
                        val flow = reviewManager?.launchReviewFlow(this, reviewInfo) as Task<Void>
                        flow.addOnCompleteListener {
                            // Runs when the flow completes, whether or not the user left a rating.
                            onBackPressed()
                        }
                    }
                }
            } else {
                onBackPressed()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            onBackPressed()
        }
    }
}
