package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class UiState{

     public UiState(String msg, DefaultConstructorMarker marker) {
    }

     /**
      * The subclasses wrap only a message and always pass null as the second argument.
      */
     public static final class LoadingState extends UiState{
         public LoadingState(@NotNull String msg) {
            super(msg, null);
        }

    }

    /**
     * The work finished (set after the results are published).
     */
    public static final class Success extends UiState {
         public Success(@NotNull String msg){
            super(msg, null);}
    }

    public static final class Failure extends UiState {
         public Failure(@NotNull String msg){
            super(msg, null);}
    }

}
