/*
 * Builders only hold their values; the built client posts every listener callback to the main
 * looper, and it answers launchBillingFlow with OK at once and then a cancelled, purchase-free
 * update.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves: the members the app calls. The store knows the products asked for, and every purchase
// flow ends unpaid: the user's payment does not go through (USER_CANCELED, no purchase). Nothing
// here can answer paid.

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder {
        private var code = BillingClient.BillingResponseCode.OK
        private var message = ""
        fun setResponseCode(responseCode: Int) = apply { code = responseCode }
        fun setDebugMessage(debugMessage: String) = apply { message = debugMessage }
        fun build() = BillingResult(code, message)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class Purchase(val originalJson: String, val signature: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class ProductDetails internal constructor(val productId: String, val productType: String)

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = BillingClient.ProductType.SUBS
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var products = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { products = productList }
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder {
            private var details: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun build() = ProductDetailsParams(details!!)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var params = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = apply { params = productDetailsParamsList }
        fun build() = BillingFlowParams(params)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

abstract class BillingClient {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ERROR = 6
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult
    abstract fun endConnection()

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        // This does nothing here, and build() never checks for it, while the Play Billing
        // library's build() throws when pending purchases were not enabled.
        fun enablePendingPurchases() = this
        fun build(): BillingClient = UnpaidBillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

/** The store's answers; results come back on the main thread, as the library's do. */
private class UnpaidBillingClient(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    private fun result(code: Int, message: String = "") = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    override fun startConnection(listener: BillingClientStateListener) {
        // Setup always succeeds here and onBillingServiceDisconnected is never called, whereas the
        // library can report a failed setup such as BILLING_UNAVAILABLE and a lost service
        // connection.
        connected = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = if (connected) params.productList.map { ProductDetails(it.productId, it.productType) } else emptyList()
        main.post { listener.onProductDetailsResponse(result(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_UNAVAILABLE), details) }
    }

    // The flow opens, and the payment does not go through.
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_UNAVAILABLE)
        main.post { purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not paid"), null) }
        return result(BillingResponseCode.OK)
    }

    override fun endConnection() {
        connected = false
    }
}
