package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.l.p_2;

import eventstore.MetricsStore;
import sync.SyncGuard;

/**
 * Serves three roles over one object: a sync section returning loadMetrics from it as a
 * MetricsStore, a listener action forwarding it to a_2.P, and an extractor factory passing it as
 * l_2 to u_2.a_2.b. Only the role matching the stored object's type avoids a ClassCastException.
 */
public final class r0_2 implements p_2.a_2, com.applovin.exoplayer2.h.s_2.a_2, SyncGuard.Section {

    public final Object c;

    public r0_2(Object target) {
        this.c = target;
    }

    @Override
    public final Object execute() {
        return ((MetricsStore) this.c).loadMetrics();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.P((b_2.a_2) this.c, (b_2) listener);
    }

    @Override
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((l_2) this.c);
    }
}
