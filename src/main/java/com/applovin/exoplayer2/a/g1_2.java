/*
 * Every static method here takes a b_2 listener plus event data and has an empty body, so a call
 * has no effect whatever the arguments, null included. The methods differ only by name and
 * parameter list, and several groups share one signature exactly (A and Q; D and S; E and T; F and
 * U; O, v and a0; B, R, b0 and g0), so a caller picks one by name alone and the compiler cannot
 * catch a swap between them.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

// No-op default implementations of the listener callbacks.
public final class g1_2 {
    public static void A(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable h_2 evaluation) {
    }

    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long timeMs) {
    }

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    /**
     * Deprecated, as its twin T is; with an empty body, a call only draws a compile warning.
     */
    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long timeMs) {
    }

    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long startMs, long durationMs) {
    }

    public static void G(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean flag, int state) {
    }

    /**
     * Unlike the rest, takes an an player and a b_2.b_3 batch instead of an event time; its body
     * is just as empty.
     */
    public static void I(b_2 listener, an player, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void K(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 eventTime, int value, long first, long second) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int value, e counters) {
    }

    public static void N(b_2 listener, b_2.a_2 eventTime, e counters) {
    }

    public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, v_2 format) {
    }

    public static void Q(b_2 listener, b_2.a_2 eventTime, v_2 format, @Nullable h_2 evaluation) {
    }

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long timeMs) {
    }

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long startMs, long durationMs) {
    }

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void W(b_2 listener, b_2.a_2 eventTime, boolean flag, int state) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 eventTime, e counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {
    }

    public static void b(b_2 listener, b_2.a_2 eventTime, float value) {
    }

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void d(b_2 listener, b_2.a_2 eventTime, int first, int second) {
    }

    public static void d0(b_2 listener, b_2.a_2 eventTime) {
    }

    /**
     * Any body added here must keep this parameter order, since the three ints cannot be told
     * apart by type.
     */
    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int first, int second, int third, float ratio) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void f(b_2 listener, b_2.a_2 eventTime, int value, long timeMs) {
    }

    public static void f0(b_2 listener, b_2.a_2 eventTime, e counters) {
    }

    public static void g(b_2 listener, b_2.a_2 eventTime, int value, long first, long second) {
    }

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int value, e counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int value, v_2 format) {
    }

    public static void i0(b_2 listener, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int value, String name, long timeMs) {
    }

    public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 eventTime, long timeMs) {
    }

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 eventTime, long timeMs, int value) {
    }

    public static void l0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void m(b_2 listener, b_2.a_2 eventTime, @Nullable ab item, int reason) {
    }

    public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 eventTime, ac value) {
    }

    public static void n0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void o(b_2 listener, b_2.a_2 eventTime, ak error) {
    }

    public static void o0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void p(b_2 listener, b_2.a_2 eventTime, am value) {
    }

    public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 value) {
    }

    /**
     * The parameters are the old position, the new position, then the reason; keep that order in
     * any body, since both positions share type an.e and a swap would still compile.
     */
    public static void r(b_2 listener, b_2.a_2 eventTime, an.e oldPosition, an.e newPosition, int reason) {
    }

    public static void s(b_2 listener, b_2.a_2 eventTime, e counters) {
    }

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    public static void u(b_2 listener, b_2.a_2 eventTime, ad groups, com.applovin.exoplayer2.j.h_2 selections) {
    }

    public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {
    }

    /**
     * The widest signature here: load info, media load, the IOException and a cancelled flag, none
     * of which the empty body reads.
     */
    public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad, IOException error, boolean cancelled) {
    }

    public static void x(b_2 listener, b_2.a_2 eventTime, m_2 mediaLoad) {
    }

    public static void y(b_2 listener, b_2.a_2 eventTime, o_2 size) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, v_2 format) {
    }
}
