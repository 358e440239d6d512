package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import pd.b0_2;
import pd.d_2;
import pd.m1_2;
import pd.o0_2;
import pd.o_2;
import pd.q1_2;
import pd.y1_2;
import pd.y_2;
import pd.z_2;

import rd.t_2;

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
        b0_2 scope = (b0_2) viewModel.a(key);
        // The scope is built only on first use, and later calls reuse the tagged one.
        if (scope == null) {
            o_2 job = y1_2.a(null, 1);
            y_2 dispatcher = o0_2.a;
            q1_2 mainImmediate = t_2.a.x0();
            yc.f_2 context = yc.f_2.a_2.a_3.d((m1_2) job, mainImmediate);
            // setTagIfAbsent returns whichever value was stored first, so a scope stored by a
            // concurrent caller is adopted rather than replaced.
            Object tag = viewModel.c(key, new androidx.lifecycle.c_2(context));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tag, "setTagIfAbsent(JOB_KEY,\n…patchers.Main.immediate))");
            scope = (b0_2) tag;
        }
        int handlerKeyId = z_2.b0;
        z_2.a_2 exceptionKey = z_2.a_2.c;
        // Launches with ExceptionHandler attached, alongside the block and the completion
        // callback.
        d_2.b(scope, new ExceptionHandler(exceptionKey, viewModel), 0, new LaunchLambda(block, completeCallback, null), 2, null);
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
