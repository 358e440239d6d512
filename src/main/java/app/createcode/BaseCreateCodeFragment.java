/*
 * Subclasses report whether their input is valid and build the text to encode.
 */
package app.createcode;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public abstract class BaseCreateCodeFragment extends Fragment {
    public abstract boolean isInputValid();

    @NotNull
    public abstract String buildCodeText();
}
