/*
 * Captures an event time, a reason, and the old and new positions, then passes them with the
 * listener to a_2.f0 in the order c, d, e, f.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class z_2 implements p_2.a_2 {

    public final b_2.a_2 c;
    public final int d;
    public final an.e e;
    public final an.e f;

    public z_2(b_2.a_2 eventTime, an.e oldPosition, an.e newPosition, int reason) {
        this.c = eventTime;
        // The constructor takes reason last, but it is stored in d and passed second to a_2.f0.
        this.d = reason;
        this.e = oldPosition;
        this.f = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.f0(this.c, this.d, this.e, this.f, (b_2) listener);
    }
}
