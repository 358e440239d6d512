/*
 * Interceptor that opens an exchange for a call and continues the chain with it. Under the call's
 * lock it rejects a released call or one that already has an exchange. It then gets a codec from
 * the call's exchange finder, using the chain's timeouts and client settings. The codec is wrapped
 * in a new exchange, recorded on the call, and the chain proceeds with a copy that carries the
 * exchange.
 */
package zd;

import java.io.IOException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import vd.e0_2;
import vd.r_2;
import vd.w_2;
import vd.z_2;

/**
 * Opens an exchange for the call and passes it on to the rest of the chain.
 */
public final class a_2 implements w_2 {

    /**
     * One shared instance, since the interceptor holds no state.
     */
    public static final a_2 a = new a_2();

    @Override
    @NotNull
    public e0_2 a(@NotNull w_2.a_2 chain) throws IOException {
        ae.g_2 realChain = (ae.g_2) chain;
        e_2 call = realChain.b;
        Objects.requireNonNull(call);

        synchronized (call.c) {
            if (call.n) {
                String message = "released".toString();
                throw new IllegalStateException(message);
            }
            // An exchange may be opened only once per call, while call.i is still empty.
            if (!(call.i == null)) {
                String message = "Check failed.".toString();
                throw new IllegalStateException(message);
            }
        }

        d_2 exchangeFinder = call.g;
        if (exchangeFinder == null) {
            a0.e_2.n();
            throw null;
        }

        z_2 client = call.q;
        a0.e_2.j(client, "client");

        ae.d_2 codec;
        try {
            // The last flag is true for any method other than GET, e.g. POST gives true.
            codec = exchangeFinder.b(realChain.g, realChain.h, realChain.i, client.D, client.h, !a0.e_2.c(realChain.f.c, "GET")).h(client, realChain);
        } catch (l_2 e) {
            exchangeFinder.d(e.c);
            throw e;
        } catch (IOException e2) {
            exchangeFinder.d(e2);
            throw new l_2(e2);
        }
        r_2 eventListener = call.d;
        d_2 currentFinder = call.g;
        if (currentFinder == null) {
            a0.e_2.n();
            throw null;
        }

        c_2 exchange = new c_2(call, eventListener, currentFinder, codec);
        call.p = exchange;
        // Set under the same lock as the checks above so they see a consistent state.
        synchronized (call.c) {
            call.i = exchange;
            call.j = false;
            call.k = false;
        }

        // Copies the chain with the exchange set, then proceeds with the original request.
        return ae.g_2.a(realChain, 0, exchange, null, 0, 0, 0, 61).b(realChain.f);
    }
}
