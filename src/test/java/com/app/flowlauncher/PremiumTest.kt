/*
 * Checks PremiumActivity and the trial screen against two billing answers: the default shared
 * Purchases instance, which leaves the user unpaid, and PaidPurchases, which grants premium.
 * Purchases.sharedInstance is one global slot that a test may replace, so each test's change is
 * undone afterwards. Clicks are followed by idling the main looper so posted purchase and dialog
 * work runs before the checks.
 */
package com.app.flowlauncher

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.flowlauncher.billing.RatingScreen
import com.app.flowlauncher.billing.TrialWorkingActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.StoreTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication() as Flow
    /**
     * Captured at construction, before any test swaps the shared instance, so restore can put the
     * default back.
     */
    private val unpaid = Purchases.sharedInstance

    /** A billing answer that only this test gives: the purchase activates the "premium" entitlement. */
    private class PaidPurchases : Purchases() {
        /**
         * Calls onSuccess at once with an active premium entitlement and never calls onError.
         */
        override fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit,
                              onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) =
            onSuccess(StoreTransaction(params.pkg.product.id),
                CustomerInfo(EntitlementInfos(mapOf("premium" to EntitlementInfo("premium", true)))))
    }

    @After
    fun restore() {
        // Without this, PaidPurchases would stay in the companion slot and make later tests in the
        // same run paid.
        Purchases.sharedInstance = unpaid
    }

    @Test
    fun continueWithTheUnpaidServiceLeavesTheUserUnpaid() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        premium.findViewById<View>(R.id.continue_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the default instance the purchase succeeds but grants nothing: still unpaid, and
        // the screen stays open.
        assertFalse(premium.isPremiumUser())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun continueWithAPaidAnswerMakesThePremiumUser() {
        Purchases.sharedInstance = PaidPurchases()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        premium.findViewById<View>(R.id.continue_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(premium.isPremiumUser())
        assertEquals("Please support us by rating us 5 stars", ShadowToast.getTextOfLatestToast())
        assertTrue(premium.isFinishing)
    }

    @Test
    fun promoLeadsToTheTrialWhoseUnpaidPurchaseUnlocksNothing() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Runs work posted during setup before the promo button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        premium.findViewById<View>(R.id.get_now_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The trial screen's start is read from the application's record after the dialog's
        // positive button.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TrialWorkingActivity::class.java.name, intent.component!!.className)
        val trial = Robolectric.buildActivity(TrialWorkingActivity::class.java, intent).setup().get()
        trial.findViewById<View>(R.id.unlock_premium_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SharedPreferencesHelper(app).isPremium())
        // Only a start of RatingScreen fails this check; any other started activity, or none,
        // passes.
        assertNull(shadowOf(trial).nextStartedActivity?.takeIf { it.component?.className == RatingScreen::class.java.name })
    }
}
