// Stands in for ExoPlayer's ListenerSet: its per-listener event (a_2) and iteration-finished event (b_2).
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
