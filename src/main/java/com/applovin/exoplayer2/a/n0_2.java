/*
 * Reads its two objects differently per role: execute records every item of d into c's event store
 * and returns null, while invoke passes c, then d as m_2, then the listener to a_2.h0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

import scheduling.Uploader;
import sync.SyncGuard;

public final class n0_2 implements p_2.a_2, SyncGuard.Section {

    public final Object c;
    public final Object d;

    public n0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.c;
        uploader.eventStore.recordAll((Iterable) this.d);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h0((b_2.a_2) this.c, (m_2) this.d, (b_2) listener);
    }
}
