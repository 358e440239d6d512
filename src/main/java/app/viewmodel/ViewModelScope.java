/*
 * Starts a coroutine block in a ViewModel's own scope with an ExceptionHandler attached. launch
 * resolves defaulted callbacks from the mask, checks both for null, then hands the block and the
 * completion callback to LaunchLambda. The two nested singletons are the do-nothing defaults it
 * falls back on.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;



public final class ViewModelScope {

    @NotNull
    public  static final ViewModelScope INSTANCE = new ViewModelScope();

    // Bits 2 and 4 of the mask select the default onError and onComplete callbacks.
    public static void launch(ViewModelScope self, ViewModel viewModel, Function2 block, Function1 onError, Function0 onComplete, int mask) {
        // Mask 6 picks both defaults; with mask 0, a null onError or onComplete makes the checks
        // below throw before anything is launched.
        Function1 errorCallback = (mask & 2) != 0 ? DefaultOnError.INSTANCE : onError;
        Function0 completeCallback;
        if ((mask & 4) != 0) {
            completeCallback = DefaultOnComplete.INSTANCE;
        } else {
            completeCallback = onComplete;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "onError");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completeCallback, "onComplete");
        // The view model's own scope (androidx.lifecycle viewModelScope).
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        CoroutineExceptionHandler.Key exceptionKey = CoroutineExceptionHandler.Key;
        // CoroutineStart.DEFAULT schedules the block at once on the scope, and viewModelScope
        // cancels it when the ViewModel is cleared.
        BuildersKt.launch(scope, new ExceptionHandler(exceptionKey, viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchLambda(block, completeCallback, null));
    }

    /**
     * Default error callback: it casts its argument to ResultBean, requires it to be non-null, and
     * does nothing else.
     */
    public static final class DefaultOnError extends kotlin.jvm.internal.Lambda implements Function1 {
        public static final DefaultOnError INSTANCE = new DefaultOnError();

        public DefaultOnError() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ResultBean) result, "it");
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Default completion callback that does nothing and returns Unit.
     */
    public static final class DefaultOnComplete extends kotlin.jvm.internal.Lambda implements Function0 {
        public static final DefaultOnComplete INSTANCE = new DefaultOnComplete();

        public DefaultOnComplete() {
            super(0);
        }

        @Override
        public Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }

}
