// Stand-in for Google Play services' Task (com.google.android.gms.tasks): completed once, by
// setResult or setException, by whoever made it; its listeners then run on the main thread, and a
// listener added later runs as soon as it is added.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(TResult value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    // A listener tied to an activity is dropped when the activity has finished by the time it runs.
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return add(() -> {
            if (!activity.isFinishing()) listener.onComplete(this);
        });
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            complete = true;
            result = value;
            exception = e;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : ready) main.post(r);
    }

    private Task<TResult> add(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        main.post(listener);
        return this;
    }
}
