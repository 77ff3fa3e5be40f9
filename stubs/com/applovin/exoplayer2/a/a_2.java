// Stands in for ExoPlayer's AnalyticsCollector: the bodies of its listener events, each handing one event to one listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;

public final class a_2 {
    public static void h(b_2.a_2 eventTime, b_2 listener) {
        listener.d0(eventTime);
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
        listener.i0(eventTime);
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.l0(eventTime);
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.n0(eventTime);
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
        listener.o0(eventTime);
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
        listener.a(eventTime);
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
        listener.t(eventTime, metadata);
    }

    public static void h0(b_2.a_2 eventTime, m_2 mediaLoad, b_2 listener) {
        listener.x(eventTime, mediaLoad);
    }

    // The old form of the event goes first, then the one with both positions.
    public static void f0(b_2.a_2 eventTime, int reason, an.e oldPosition, an.e newPosition, b_2 listener) {
        listener.e0(eventTime, reason);
        listener.r(eventTime, oldPosition, newPosition, reason);
    }

    // The iteration-finished event of a listener set made before a player is set: there is nothing to report.
    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }
}
