/*
 * Runs handlePurchaseCoroutine for one purchase as a coroutine body that can suspend. create makes
 * a fresh task with the same client and purchase for each run. invoke creates one and starts it at
 * once. invokeSuspend is a two-state machine: label 0 is the first entry and makes the call, and
 * label 1 is the resumption after that call has suspended.
 */
package billing2;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores a new purchase through handlePurchaseCoroutine, on the client's scope. */
public final class HandlePurchaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleBillingClient client;
    public final Purchase purchase;
    public int label;

    public HandlePurchaseTask(GoogleBillingClient client, Purchase purchase, Continuation<? super HandlePurchaseTask> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.client = client;
        this.purchase = purchase;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandlePurchaseTask(client, purchase, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((HandlePurchaseTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so that a resumption after suspension takes the else branch and
            // does not store the purchase a second time.
            label = 1;
            Object outcome = HandlePurchaseCoroutineKt.handlePurchaseCoroutine(client, purchase, this);
            // On suspension the marker is returned to the runtime, which calls invokeSuspend again
            // with the call's result once it finishes.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else {
            // On resumption the result is the outcome of handlePurchaseCoroutine, and a failure in
            // it is rethrown here.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
