package app.purchase

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.MutableStateFlow
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.di.ComponentApplication
import app.drm.DrmSessionHolder
import app.options.LoaderOptions
import source.LocalUserAuthDataSource

/**
 * The view model ServiceProvider builds in case 22: the subscribe flow's purchase through Play
 * Billing.
 */
class PurchaseViewModel(
    val localUserAuthDataSource: LocalUserAuthDataSource,
    val remoteAction: RemoteAction,
    val remoteQuery: RemoteQuery,
    val options: LoaderOptions,
    val application: ComponentApplication,
    val drmSessionHolder: DrmSessionHolder,
) : ViewModel() {
    /** The store's answer to the last purchase: null while none came; true only for a paid purchase. */
    val paid = MutableStateFlow<Boolean?>(null)

    /**
     * Buys the subscription product [productId] through Play Billing. An unpaid answer (or no
     * billing) leaves the user unsubscribed; a paid purchase would go to the middleware to
     * activate, which is not written (no store here pays).
     */
    fun subscribe(activity: Activity, productId: String) {
        paid.value = null
        val client = BillingClient.newBuilder(application).setListener { result, purchases ->
            paid.value = result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()
        }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    paid.value = false
                    return
                }
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { result, details ->
                    val launched = details.firstOrNull()?.takeIf { result.responseCode == BillingClient.BillingResponseCode.OK }?.let {
                        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build()
                        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
                    }
                    if (launched?.responseCode != BillingClient.BillingResponseCode.OK) paid.value = false
                }
            }

            override fun onBillingServiceDisconnected() {
                paid.value = false
            }
        })
    }
}
