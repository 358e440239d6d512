/*
 * A coroutine body, built as a Kotlin SuspendLambda, that logs the purchase's original JSON under
 * the "billing" tag. It never suspends, so a single invokeSuspend call does all the work.
 */
package app.billing;

import billing.BillingLog;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Reports a new purchase to the billing log, off the purchase-update callback. */
public final class PurchaseReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;

    public PurchaseReporter(Purchase purchase, Continuation<? super PurchaseReporter> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.purchase = purchase;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same purchase, so a single coroutine
        // object is never started twice.
        return (Continuation<Unit>) (Continuation) new PurchaseReporter(purchase, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PurchaseReporter) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is logged.
        ResultKt.throwOnFailure(result);
        BillingLog.logError("billing", "purchase : " + purchase.getOriginalJson());
        return Unit.INSTANCE;
    }
}
