// Stand-in for RevenueCat's Purchases SDK, a billing service these machines cannot reach. Offerings
// come from offerings.txt beside it; a purchase completes but never activates an entitlement, so the
// app stays unpaid. Only the members the app calls.
package com.revenuecat.purchases

import android.app.Activity
import java.text.NumberFormat
import java.util.Currency

open class Purchases {
    open fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val text = Purchases::class.java.getResourceAsStream("/offerings.txt")?.bufferedReader()?.readText()
            ?: return onError(PurchasesError("No offerings"))
        val packages = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }.map { line ->
            val (offering, type, id, price, currency) = line.trim().split(Regex("\\s+"))
            offering to Package(type, StoreProduct(id, Price(price.toDouble(), currency)))
        }
        val offerings = packages.groupBy({ it.first }, { it.second }).mapValues { Offering(it.key, it.value) }
        onSuccess(Offerings(offerings["current"], offerings))
    }

    open fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit,
                      onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        onSuccess(StoreTransaction(params.pkg.product.id), CustomerInfo(EntitlementInfos(emptyMap())))
    }

    companion object {
        var sharedInstance: Purchases = Purchases()
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

fun Purchases.purchaseWith(purchaseParams: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
                           onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) =
    purchase(purchaseParams, onError, onSuccess)

class PurchasesError(val message: String)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val availablePackages: List<Package>) {
    // Matches on the identifier annual; the SDK picks the package whose package type is annual.
    val annual: Package? get() = availablePackages.firstOrNull { it.identifier == "annual" }
}

class Package(val identifier: String, val product: StoreProduct)

class Price(val amount: Double, val currencyCode: String) {
    /**
     * Formatted here from the amount in the default locale's currency style; in the SDK this is
     * the store's own price string, passed in.
     */
    val formatted: String
        get() = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(amount)
}

class StoreProduct(val id: String, val price: Price) {
    fun formattedPricePerMonth(): String = Price(price.amount / 12, price.currencyCode).formatted
}

class PurchaseParams(val activity: Activity, val pkg: Package) {
    class Builder(private val activity: Activity, private val pkg: Package) {
        fun build() = PurchaseParams(activity, pkg)
    }
}

class StoreTransaction(val productId: String)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String) = all[identifier]
}

class CustomerInfo(val entitlements: EntitlementInfos)
