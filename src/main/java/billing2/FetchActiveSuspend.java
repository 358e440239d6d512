package billing2;

import coroutines.Continuation2;

import kotlin.jvm.functions.Function2;

import jvm.DebugMetadata;
import jvm.SuspendLambda;

import kt.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scope.CoroutineScope;

@DebugMetadata(c = "com.energysh.googlepay.client.GoogleBillingClient$fetchActive$1", f = "GoogleBillingClient.kt", l = {}, m = "invokeSuspend")
public final class FetchActiveSuspend extends SuspendLambda implements Function2 {

    public final GoogleBillingClient owner;

    @Override
    public Object invoke(Object receiver, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        Continuation2 continuation = (Continuation2) completion;
        GoogleBillingClient owner;
        new FetchActiveSuspend(owner = this.owner, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        owner.initialized = false;
        GoogleBillingClient.queryPurchases(owner);
        GoogleBillingClient.queryProducts(owner);
        return unit;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        this.owner.initialized = false;
        GoogleBillingClient.queryPurchases(this.owner);
        GoogleBillingClient.queryProducts(this.owner);
        return Unit.INSTANCE;
    }

    public FetchActiveSuspend(GoogleBillingClient owner, Continuation2<? super FetchActiveSuspend> continuation) {
        super(2, (Continuation2) continuation);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new FetchActiveSuspend(this.owner, (Continuation2) continuation);
    }
}
