package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

     public ExceptionHandler(@NotNull CoroutineExceptionHandler.a_2 key, @NotNull ViewModel viewModel) {
        super(key);
    }

    /**
     * Only prints the stack trace. Nothing is rethrown or passed on.
     */
    @Override
    public void l0(@NotNull kotlin.coroutines.CoroutineContext context, @NotNull Throwable exception) {
        exception.printStackTrace();
    }

}
