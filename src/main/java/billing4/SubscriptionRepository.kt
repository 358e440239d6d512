package billing4

import billing3.ProductResponse
import com.energysh.googlepay.data.disk.db.SubscriptionStatusDao

/** The billing library's store of the purchases it has seen. */
class SubscriptionRepository(private val dao: SubscriptionStatusDao) {
    fun savePurchase(purchase: ProductResponse) = dao.insert(purchase)

    companion object {
        @Volatile
        @JvmField
        var instance: SubscriptionRepository? = null
    }
}
