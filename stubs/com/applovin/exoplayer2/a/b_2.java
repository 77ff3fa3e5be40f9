// Stands in for ExoPlayer's AnalyticsListener with its EventTime (a_2) and Events (b_3): the events that a_2 hands on,
// each a no-op (g1_2) unless a listener overrides it.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;

public interface b_2 {
    final class a_2 {
    }

    final class b_3 {
    }

    @SuppressWarnings("deprecation")
    default void a(a_2 eventTime) {
        g1_2.a(this, eventTime);
    }

    default void d0(a_2 eventTime) {
        g1_2.d0(this, eventTime);
    }

    @SuppressWarnings("deprecation")
    default void e0(a_2 eventTime, int reason) {
        g1_2.e0(this, eventTime, reason);
    }

    default void i0(a_2 eventTime) {
        g1_2.i0(this, eventTime);
    }

    default void l0(a_2 eventTime) {
        g1_2.l0(this, eventTime);
    }

    default void n0(a_2 eventTime) {
        g1_2.n0(this, eventTime);
    }

    default void o0(a_2 eventTime) {
        g1_2.o0(this, eventTime);
    }

    default void r(a_2 eventTime, an.e oldPosition, an.e newPosition, int reason) {
        g1_2.r(this, eventTime, oldPosition, newPosition, reason);
    }

    default void t(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
        g1_2.t(this, eventTime, metadata);
    }

    default void x(a_2 eventTime, m_2 mediaLoad) {
        g1_2.x(this, eventTime, mediaLoad);
    }
}
