package billing2

import androidx.room.Room
import billing3.ProductResponse
import billing4.SubscriptionRepository
import com.android.billingclient.api.Purchase
import com.energysh.googlepay.data.disk.db.SubscriptionDatabase

suspend fun handlePurchaseCoroutine(client: GoogleBillingClient, purchase: Purchase) {
    // Initialize the Room database and DAO
    val context = client.context.applicationContext
    // Lazily create the shared database instance (double-checked locking)
    val db = SubscriptionDatabase.instance ?: synchronized(SubscriptionDatabase) {
        SubscriptionDatabase.instance ?: Room.databaseBuilder(
            context.applicationContext,
            SubscriptionDatabase::class.java,
            "subscriptions-db"
        )
            .fallbackToDestructiveMigration()
            .build()
            .also { SubscriptionDatabase.instance = it }
    }
    val dao = db.subscriptionStatusDao()
    // Lazily create the shared repository instance (double-checked locking)
    val repository = SubscriptionRepository.instance ?: synchronized(SubscriptionRepository) {
        SubscriptionRepository.instance ?: SubscriptionRepository(dao)
            .also { SubscriptionRepository.instance = it }
    }

    // Fetch details from the purchase object
    val orderId = purchase.orderId
    val productId = purchase.products[0]
    val timestamp = purchase.purchaseTime
    val receipt = purchase.purchaseToken

    // Fetch the product type from the client
    val productType = client.productDetails?.productType?.lowercase()

    // Create product response; product type 1 for in-app products, 2 otherwise
    val productResponse = ProductResponse().apply {
        this.orderId = orderId
        this.setProductId(productId)
        this.timestamp = timestamp
        this.receipt = receipt
        this.setProductType(if (productType == "inapp") 1 else 2)
    }

    // Save the product details using the repository
    repository.savePurchase(productResponse)
}
