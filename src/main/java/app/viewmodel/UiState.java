package app.viewmodel;

import org.jetbrains.annotations.NotNull;

public abstract class UiState{

     public UiState(String msg, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

     /**
      * Both subclasses wrap only a message and always pass null as the second argument.
      */
     public static final class LoadingState extends UiState{
         public LoadingState(@NotNull String msg) {
            super(msg, null);
        }

    }

    public static final class Failure extends UiState {
         public Failure(@NotNull String msg){
            super(msg, null);}
    }

}
