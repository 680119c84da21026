/*
 * Runs the premium purchase for a screen. The lifecycle observer fetches the current offering's
 * annual package from RevenueCat and keeps it, checkCanPurchase reports through LiveData whether
 * that package has a product and what it costs, and buyPremium starts the purchase. The observer
 * must be attached first. Until the offerings arrive the package is null, so the check reports
 * false with an empty price and buyPremium returns at once.
 */
package com.app.flowlauncher.billing

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.flowlauncher.SharedPreferencesHelper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import javax.inject.Inject

class BillingViewModel @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : ViewModel() {
    /** Whether the premium product can be bought, and its price. */
    val canPurchaseSku = MutableLiveData<Pair<Boolean, String>>()
    val purchaseSuccess = MutableLiveData<Boolean>()
    private var premiumPackage: Package? = null

    /** Loads the premium product while the screen lives, and drops it when the screen goes. */
    val billingLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Fetch errors are ignored, so a failed fetch leaves the package null.
            Purchases.sharedInstance.getOfferingsWith(onError = {}) { offerings ->
                premiumPackage = offerings.current?.annual
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            premiumPackage = null
        }
    }

    fun checkCanPurchase() {
        val product = premiumPackage?.product
        // With no package or no product this posts (false, ""), and otherwise (true, the product's
        // formatted price).
        canPurchaseSku.value = Pair(product != null, product?.price?.formatted.orEmpty())
    }

    fun buyPremium(activity: Activity) {
        val premium = premiumPackage ?: return
        Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, premium).build(),
            onError = { _, _ -> }) { _, customerInfo ->
            if (customerInfo.entitlements["premium"]?.isActive == true) {
                sharedPreferencesHelper.setPremium(true)
                purchaseSuccess.value = true
            }
        }
    }
}
