/*
 * Runnable that calls a on the stored callback, cast to SkuDetailsResponseListener, with q.m and a
 * null list.
 */
package e.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public final class b0 implements Runnable {
    public final k_2 n;

    public b0(k_2 callback) {
        this.n = callback;
    }

    @Override
    public final void run() {
        ((SkuDetailsResponseListener) n).a(q.m, null);
    }
}
