// Stands in for Firebase's shared executor component: it runs work on the registrar's background executor.
package executors;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executor;

public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        ExecutorsRegistrar.a.get().execute(command);
    }
}
