package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Body of a view-model launch: runs the block, then the completion callback. The block's failure
 * goes to the launch's ExceptionHandler, so onComplete is then not reached. The third argument is
 * the compiled lambda's completion slot; callers pass null and it is not used.
 */
class LaunchLambda(
    private val block: suspend CoroutineScope.() -> Unit,
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.block()
        onComplete()
    }
}

/**
 * Launches block in the view model's scope with ExceptionHandler attached (failures are printed),
 * then runs onComplete: ViewModelScope.launch launches it, with mask 6 (its default onError and
 * onComplete, so the nulls are not used), and a LaunchLambda runs onComplete after block.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit, onComplete: () -> Unit = {}) {
    ViewModelScope.launch(ViewModelScope.INSTANCE, this, LaunchLambda(block, onComplete, null) as Function2<*, *, *>, null, null, 6)
}
