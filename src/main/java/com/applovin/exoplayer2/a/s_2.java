/*
 * Stateless implementation of five callback interfaces, each one small step: a null check on a
 * completed task, a factory returning the shared executor, a b() call on a session, an ak built
 * from a bundle, and forwarding a listener with flags to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import components.Container;
import components.Factory;
import executors.SharedExecutor;
import kotlin.jvm.internal.Intrinsics;
import playtasks.PendingTask;
import playtasks.TaskCompleteListener;

public final class s_2 implements p_2.b_2, TaskCompleteListener, g_2.a_2, h_2, Factory {

    @Override
    public void onTaskComplete(PendingTask task) {
        // Throws if the task is null and otherwise does nothing; r_2 adds it as the listener on
        // the review launch task.
        Intrinsics.checkNotNullParameter(task, "task1");
    }

    @Override
    public Object create(Container container) {
        // Returns the same SharedExecutor.INSTANCE for any container.
        return SharedExecutor.INSTANCE;
    }

    @Override
    public void accept(Object session) {
        ((com.applovin.exoplayer2.d.g_2.a_2) session).b();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return new ak(bundle);
    }

    @Override
    public void invoke(Object listener, m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }
}
