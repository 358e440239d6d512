package app.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import pd.z_2;

public final class ExceptionHandler extends yc.a_2 implements z_2 {

     public ExceptionHandler(@NotNull z_2.a_2 key, @NotNull ViewModel viewModel) {
        super(key);
    }

    /**
     * Only prints the stack trace. Nothing is rethrown or passed on.
     */
    @Override
    public void l0(@NotNull yc.f_2 context, @NotNull Throwable exception) {
        exception.printStackTrace();
    }

}
