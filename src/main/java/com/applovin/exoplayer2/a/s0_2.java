/*
 * Once a topic subscriber is available, decides whether auto-init is enabled and, if so and the
 * subscriber's store holds an entry, starts a sync unless one is already running. The enabled flag
 * comes from the explicit override when it is set, otherwise from the app's collection config.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import config.CollectionConfig;
import core.AppInstance;

import v5.TopicSubscriber;

public final class s0_2 implements p_2.a_2, OnSuccessListener {

    public final Object c;

    public s0_2(Object target) {
        this.c = target;
    }

    // Starts a sync when enabled and the subscriber's store has pending work.
    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.c;
        TopicSubscriber subscriber = (TopicSubscriber) result;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // The config lock is taken while the auto-init lock is held, so the two are acquired in
        // that order.
        synchronized (autoInit) {
            autoInit.a();
            Boolean override = autoInit.c;
            if (override != null) {
                enabled = override;
            } else {
                AppInstance app = messaging.a;
                app.ensureActive();
                CollectionConfig config = app.configStorage.get();
                synchronized (config) {
                    enabled = config.enabled;
                }
            }
        }
        if (enabled && subscriber.store.peek() != null) {
            boolean syncing;
            synchronized (subscriber) {
                syncing = subscriber.syncing;
            }
            // syncing is read under the subscriber's own lock, and startSync is called with 0L
            // only when it was false.
            if (!syncing) {
                subscriber.startSync(0L);
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.m((b_2.a_2) this.c, (b_2) listener);
    }
}
