/*
 * Holds two objects that invoke passes with the listener to a_2.d0, the second cast to
 * com.applovin.exoplayer2.g.a_2; handle ignores both and closes the TaskProvider the given
 * provider yields.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import deferred.DeferredValue;
import deferred.ValueProvider;
import tasks.TaskProvider;

public final class i_2 implements p_2.a_2, DeferredValue.Handler {

    public final Object c;
    public final Object d;

    public i_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void handle(ValueProvider provider) {
        ((TaskProvider) provider.get()).close();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.d0((b_2.a_2) this.c, (com.applovin.exoplayer2.g.a_2) this.d, (b_2) listener);
    }
}
