/*
 * Wraps one object: as a sync section it returns the result of runMaintenance on it as a
 * StoreMaintenance, and as a listener action it forwards it to a_2.c0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import eventstore.StoreMaintenance;
import sync.SyncGuard;

public final class h0_2 implements p_2.a_2, SyncGuard.Section {

    public final Object c;

    public h0_2(Object target) {
        this.c = target;
    }

    @Override
    public final Object execute() {
        return ((StoreMaintenance) this.c).runMaintenance();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.c0((b_2.a_2) this.c, (b_2) listener);
    }
}
