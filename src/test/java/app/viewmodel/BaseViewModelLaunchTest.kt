/*
 * Checks BaseViewModel.launch: the block runs and then onComplete once the main looper is idled.
 * When the block throws, the exception is caught, onComplete is skipped, and state keeps the last
 * value set.
 */
package app.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import registry.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BaseViewModelLaunchTest {

    @Test
    fun launchRunsTheBlockThenOnComplete() {
        val viewModel = BaseViewModel()
        val steps = mutableListOf<String>()
        viewModel.launch({
            viewModel.state.value = UiState.LoadingState("")
            steps += "block"
            viewModel.state.value = UiState.Success("")
        }, { steps += "complete" })
        // Idling the main looper lets the launched work finish before the asserts read steps and
        // state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("block", "complete"), steps)
        assertTrue(viewModel.state.value is UiState.Success)
    }

    @Test
    fun aFailingBlockIsCaughtAndSkipsOnComplete() {
        val viewModel = BaseViewModel()
        val steps = mutableListOf<String>()
        viewModel.launch({
            viewModel.state.value = UiState.LoadingState("")
            throw IllegalStateException("load failed")
        }, { steps += "complete" })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(steps.isEmpty())
        // Nothing after the throw sets state, so it stays at LoadingState.
        assertTrue(viewModel.state.value is UiState.LoadingState)
    }
}
