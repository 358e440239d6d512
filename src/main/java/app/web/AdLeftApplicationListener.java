/*
 * When a() fires, passes open, adLeftApplication and the ad's a value (null when there is no ad)
 * to the listener's e method. With no listener it does nothing.
 */
package app.web;

import wa.m_2;

public class AdLeftApplicationListener implements mb.a_2.f_2 {
    public final ib.b_2.a_2 listener;
    public final m_2 ad;

    public AdLeftApplicationListener(ib.b_2.a_2 listener, m_2 ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void a() {
        if (listener != null) {
            String placementRefId = ad == null ? null : ad.a;
            ((com.vungle.warren.b_2) listener).e("open", "adLeftApplication", placementRefId);
        }
    }
}
