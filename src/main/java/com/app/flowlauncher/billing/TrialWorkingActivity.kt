/*
 * Runs the annual-subscription purchase from a trial offer screen and handles what follows a
 * successful purchase. onCreate inflates the layout and wires the close and back controls. It then
 * asks the shared Purchases instance for offerings; when they arrive, it fills in the price text
 * and attaches unlockPremium to three views. unlockPremium starts the purchase. Only when the
 * returned customer info shows an active "premium" entitlement does it store the flag, log
 * analytics, post a rating notification and open RatingScreen.
 */
package com.app.flowlauncher.billing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.R
import com.app.flowlauncher.SharedPreferencesHelper
import com.app.flowlauncher.allApps.AnalyticsConstants
import com.app.flowlauncher.databinding.ActivityTrialWorkingBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith

class TrialWorkingActivity : BaseActivity() {
    lateinit var binding: ActivityTrialWorkingBinding

    /**
     * Purchase errors, including a user cancel, all go through the same path: the message is
     * recorded in Crashlytics and a purchase event with the failure result is logged.
     */
    fun unlockPremium(annualPackage: Package) {
        val purchaseParams = PurchaseParams.Builder(this, annualPackage).build()
        Purchases.sharedInstance.purchaseWith(purchaseParams, onError = { error, userCanceled ->
            FirebaseCrashlytics.getInstance().recordException(Throwable(error.message))
            firebaseAnalytics.logEvent(AnalyticsConstants.Events.PURCHASE, Bundle().apply {
                putString(AnalyticsConstants.Properties.SOURCE, "Trial")
                putString(
                    AnalyticsConstants.Properties.RESULT,
                    AnalyticsConstants.Properties.FAILURE
                )
            })
        }, onSuccess = { storeTransaction, customerInfo ->
            val isPremiumEntitlementActive =
                customerInfo.entitlements["premium"]?.isActive == true
            // Only an active "premium" entitlement makes the purchase a success
            if (isPremiumEntitlementActive) {
                // The premium flag is written before any notification or navigation, so it is
                // stored before the screen changes.
                SharedPreferencesHelper(this).setPremium(true)
                Toast.makeText(this, "Congrats! You are now a premium member", Toast.LENGTH_LONG)
                    .show()
                firebaseAnalytics.logEvent(AnalyticsConstants.Events.PURCHASE, Bundle().apply {
                    putString(
                        AnalyticsConstants.Properties.SOURCE,
                        "Trial Screen"
                    )
                    putString(
                        AnalyticsConstants.Properties.RESULT,
                        AnalyticsConstants.Properties.SUCCESS
                    )
                })
                // finish() comes after startActivity, so this screen leaves the back stack and
                // pressing back from RatingScreen does not return to the offer.
                sendRatingNotification()
                startActivity(Intent(this, RatingScreen::class.java))
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrialWorkingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewOtherPlans.setOnClickListener { onBackPressed() }
        binding.crossIcon.setOnClickListener { finish() }


        // The purchase listeners are attached only inside this success callback. They exist only
        // after offerings load and the current offering has an annual package.
        Purchases.sharedInstance.getOfferingsWith(
            onError = {},
            onSuccess = { offerings ->
                offerings.current?.let { current ->
                    val annual = current.annual
                    val unlimitedPrice = annual?.product?.price?.formatted
                    // formattedPricePerMonth comes from the purchases library and gives the annual
                    // product's price spread per month. Both strings arrive already formatted for
                    // the store's currency.
                    val monthlyPrice = annual?.product?.formattedPricePerMonth()
                    binding.unlimitedFreeAccess.text =
                        "Unlimited free access for 7 days, then $unlimitedPrice per year ($monthlyPrice/month)"

                    // Three separate views start the same purchase with the same package, so any
                    // of them can be tapped.
                    annual?.let { annualPackage ->
                        binding.unlockPremiumNow.setOnClickListener { unlockPremium(annualPackage) }
                        binding.unlockPremiumDetails.setOnClickListener { unlockPremium(annualPackage) }
                        binding.unlockBg.setOnClickListener { unlockPremium(annualPackage) }
                    }
                }
            })
    }

    private fun sendRatingNotification() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.app.flowlauncher")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request
            // code 0, a later call with an equal intent gets the same PendingIntent back.
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, "premium_purchase_channel_id")
                .setContentTitle("\uD83C\uDF89 Congrats on buying Flow premium version")
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        "I am Jordan and I am a solo developer of this launcher. " + "\n" +
                                "Your recent purchase of the premium version means a lot to me. " +
                                "Please take a moment to rate us 5 stars in the Play Store with a nice comment which will motivate " +
                                "me and bring a smile to my face \uD83D\uDE0A"
                    )
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setLargeIcon(bitmap)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The channel is created before notify because on Android 8 and later a notification
            // posted to an unregistered channel is not shown. Creating a channel whose ID already
            // exists does not reset settings the user has changed.
            val channel = NotificationChannel(
                "premium_purchase_channel_id",
                "Premium Purchase Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)

            // The fixed ID means a later purchase replaces this notification instead of adding a
            // second one.
            notificationManager.notify(
                1, // Notification ID
                notificationBuilder.build()
            )
        } catch (e: Exception) {
            // A failure while building or posting the notification leads to onBackPressed. The
            // caller in unlockPremium still goes on to start RatingScreen and finish afterwards.
            onBackPressed()
        }
    }

}
