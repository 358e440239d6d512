package app.createcode

import event.HistoryChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MyApplication is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormChangeEventTest {
    private val received = mutableListOf<HistoryChangedEvent>()

    @Subscribe
    fun onEvent(event: HistoryChangedEvent) {
        received += event
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun editingAFormFieldPostsFormChanged() {
        EmailTextWatcher().afterTextChanged(null)

        assertEquals(1, received.size)
        assertEquals(10002, received[0].type)
        assertEquals(2, received[0].from)
    }
}
