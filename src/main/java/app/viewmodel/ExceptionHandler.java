/*
 * Coroutine context element that handles uncaught coroutine exceptions by only printing their
 * stack trace; the view model passed in is not kept.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

     public ExceptionHandler(@NotNull CoroutineExceptionHandler.Key key, @NotNull ViewModel viewModel) {
        // Registers under the given key, which is how the coroutine context finds it as its
        // exception handler.
        super(key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        exception.printStackTrace();
    }

}
