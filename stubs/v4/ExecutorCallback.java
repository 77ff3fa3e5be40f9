// Stands in for the library's request callback that reports to its listener on its executor.
package v4;

import com.applovin.exoplayer2.b.j0_2;

import java.util.concurrent.Executor;

import listeners.Reporter;

public class ExecutorCallback implements RequestRunner.Callback {
    public final Executor executor;
    public final Reporter.Listener listener;

    public ExecutorCallback(Executor executor, Reporter.Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        executor.execute(new j0_2(listener, result, 0));
    }
}
