package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MyApplication is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemViewClickListenerTest {
    private class Rows : BeautifyOptionAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 0
    }

    private val row = View(RuntimeEnvironment.getApplication())

    @Test
    fun aRowClickReachesTheAdapterListenerWithItsBoundPosition() {
        val adapter = Rows()
        val clicks = mutableListOf<Pair<Int, View>>()
        adapter.itemClickListener = BeautifyOptionAdapter.ItemClickListener { pos, v -> clicks += pos to v }
        row.setOnClickListener(ItemViewClickListener(adapter, 3))

        row.performClick()

        assertEquals(1, clicks.size)
        assertEquals(3, clicks[0].first)
        assertSame(row, clicks[0].second)
    }

    @Test
    fun aClickWithNoListenerIsDropped() {
        row.setOnClickListener(ItemViewClickListener(Rows(), 0))
        row.performClick()
    }
}
