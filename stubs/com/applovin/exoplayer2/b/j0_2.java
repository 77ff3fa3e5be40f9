// Stands in for a merged callback of the library: it hands a value and its status to a Reporter listener.
package com.applovin.exoplayer2.b;

import listeners.Reporter;

public final class j0_2 implements Runnable {
    private final Reporter.Listener listener;
    private final Object value;
    private final int status;

    public j0_2(Reporter.Listener listener, Object value, int status) {
        this.listener = listener;
        this.value = value;
        this.status = status;
    }

    @Override
    public void run() {
        listener.report(value, status);
    }
}
