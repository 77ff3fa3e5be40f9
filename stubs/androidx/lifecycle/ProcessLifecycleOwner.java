// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app's lifecycle, STARTED while one of its activities is
// started (sent after the activity's own onStart callbacks, as on API 29+). Observers (their @OnLifecycleEvent
// methods, through lifecycle-common's Lifecycling) get ON_CREATE, then ON_START when the app comes to the foreground
// and ON_STOP when it leaves. Tracking begins when get() is first called; FragmentActivity calls it in onCreate, as
// the library's start-up initializer does for the real one.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the real owner, this one sends ON_STOP as soon as the last started activity stops,
 * without the library's short delay that rides out configuration changes, and it never sends
 * ON_RESUME or ON_PAUSE. Its get() also makes a fresh owner whenever the current application
 * changes, where the real one keeps a single instance for the process.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final Application application;
    private final Set<Activity> started = new HashSet<>();
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            eventObserver.onStateChanged(ProcessLifecycleOwner.this, Lifecycle.Event.ON_CREATE);
            if (state == Lifecycle.State.STARTED) eventObserver.onStateChanged(ProcessLifecycleOwner.this, Lifecycle.Event.ON_START);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (started.add(activity) && started.size() == 1) move(Lifecycle.State.STARTED, Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started.remove(activity) && started.isEmpty()) move(Lifecycle.State.CREATED, Lifecycle.Event.ON_STOP);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void move(Lifecycle.State next, Lifecycle.Event event) {
        state = next;
        for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) observer.onStateChanged(this, event);
    }

    public static LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) instance = new ProcessLifecycleOwner(application);
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
