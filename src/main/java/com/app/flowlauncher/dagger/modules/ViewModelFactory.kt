/*
 * Creates view models for ViewModelProvider. It knows only BillingViewModel, which Dagger builds
 * through the provider.
 */
package com.app.flowlauncher.dagger.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.flowlauncher.billing.BillingViewModel
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(private val billingViewModel: Provider<BillingViewModel>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails here with IllegalArgumentException, and that is what makes the
        // unchecked cast on the next line hold.
        require(modelClass == BillingViewModel::class.java) { "Unknown view model $modelClass" }
        return billingViewModel.get() as T
    }
}
