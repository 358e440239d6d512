/*
 * A coroutine body that refreshes a billing client: it marks the client as not initialized, then
 * starts a purchase query and a product query. invokeSuspend runs these steps when the coroutine
 * resumes. create builds a fresh copy bound to the same client for a new continuation. invoke
 * performs the same steps directly and returns Unit.
 */
package billing2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.energysh.googlepay.client.GoogleBillingClient$fetchActive$1", f = "GoogleBillingClient.kt", l = {}, m = "invokeSuspend")
public final class FetchActiveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    // The billing client whose flag and queries are reset; every copy made by create shares it.
    public final GoogleBillingClient owner;

    @Override
    public Object invoke(Object receiver, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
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
        // throwOnFailure rethrows when the resumed result carries an exception, so the queries are
        // skipped on failure.
        ResultKt.throwOnFailure(result);
        // Clearing initialized before querying keeps the client marked as not ready until a
        // purchase callback sets the flag again.
        this.owner.initialized = false;
        GoogleBillingClient.queryPurchases(this.owner);
        GoogleBillingClient.queryProducts(this.owner);
        return Unit.INSTANCE;
    }

    public FetchActiveSuspend(GoogleBillingClient owner, Continuation<? super FetchActiveSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchActiveSuspend(this.owner, (Continuation) continuation);
    }
}
