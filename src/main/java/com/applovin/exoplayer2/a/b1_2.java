/*
 * Adapts one stored object to two callback interfaces: as a sync section it reschedules every
 * stored context, and as a listener action it forwards the object and listener to a_2.h.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import java.util.Iterator;

import scheduling.ContextRescheduler;
import sync.SyncGuard;
import transport.TransportTarget;

public final class b1_2 implements p_2.a_2, SyncGuard.Section {

    public final Object c;

    public b1_2(Object target) {
        this.c = target;
    }

    @Override
    public final Object execute() {
        // c must be a ContextRescheduler here but a b_2.a_2 in invoke; the wrong type throws
        // ClassCastException.
        ContextRescheduler rescheduler = (ContextRescheduler) this.c;
        Iterator iterator = rescheduler.eventStore.loadContexts().iterator();
        while (iterator.hasNext()) {
            rescheduler.scheduler.schedule((TransportTarget) iterator.next(), 1);
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h((b_2.a_2) this.c, (b_2) listener);
    }
}
