package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;



public final class ViewModelScope {

    /**
     * Single shared instance. launch is static and receives it as self.
     */
    @NotNull
    public  static final ViewModelScope INSTANCE = new ViewModelScope();

    // Bits 2 and 4 of the mask select the default onError and onComplete callbacks.
    public static void launch(ViewModelScope self, ViewModel viewModel, Function2 block, Function1 onError, Function0 onComplete, int mask) {
        DefaultOnError errorCallback = (mask & 2) != 0 ? DefaultOnError.INSTANCE : null;
        DefaultOnComplete completeCallback;
        if ((mask & 4) != 0) {
            completeCallback = DefaultOnComplete.INSTANCE;
        } else {
            completeCallback = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "onError");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completeCallback, "onComplete");
        // This key must match the one androidx.lifecycle uses for a view model's own scope, so
        // both share one job.
        String key = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY";
        CoroutineScope scope = (CoroutineScope) viewModel.a(key);
        // The scope is built only on first use, and later calls reuse the tagged one.
        if (scope == null) {
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainImmediate = Dispatchers.getMain().getImmediate();
            kotlin.coroutines.CoroutineContext context = kotlin.coroutines.CoroutineContext.a_2.a_3.d((Job) job, mainImmediate);
            // setTagIfAbsent returns whichever value was stored first, so a scope stored by a
            // concurrent caller is adopted rather than replaced.
            Object tag = viewModel.c(key, new androidx.lifecycle.c_2(context));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tag, "setTagIfAbsent(JOB_KEY,\n…patchers.Main.immediate))");
            scope = (CoroutineScope) tag;
        }
        int handlerKeyId = CoroutineExceptionHandler.b0;
        CoroutineExceptionHandler.a_2 exceptionKey = CoroutineExceptionHandler.a_2.c;
        // Launches with ExceptionHandler attached, alongside the block and the completion
        // callback.
        BuildersKt.b(scope, new ExceptionHandler(exceptionKey, viewModel), 0, new LaunchLambda(block, completeCallback, null), 2, null);
    }

    /**
     * Default onError. It takes a ResultBean and does nothing more.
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
     * Default onComplete. It takes no arguments and does nothing.
     */
    public static final class DefaultOnComplete extends kotlin.jvm.internal.Lambda implements Function0 {
        public static final DefaultOnComplete INSTANCE = new DefaultOnComplete();

        public DefaultOnComplete() {
            super(0);
        }

        @Override
        public Object g() {
            return kotlin.Unit.INSTANCE;
        }
    }

}
