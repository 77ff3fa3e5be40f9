/*
 * Holds one object and acts either as a listener action passing it to a_2.q, or as a
 * buffer-release hook handing the k_2 buffer to it as a d_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;

public final class e1_2 implements p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2 {

    public final Object c;

    public e1_2(Object target) {
        this.c = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.q((b_2.a_2) this.c, (b_2) listener);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) this.c).a((k_2) buffer);
    }
}
