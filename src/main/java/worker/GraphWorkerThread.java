package worker;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The graph's timer: once a second it asks the graph, through handler, to redraw (message 100).
 * Clearing callback stops the reports.
 */
public class GraphWorkerThread extends HandlerThread {
    public Handler handler;
    public Runnable callback = () -> {
        if (handler != null) {
            handler.sendEmptyMessage(100);
        }
    };

    public GraphWorkerThread() {
        super("GraphWorkerThread");
    }

    @Override
    protected void onLooperPrepared() {
        Handler ticker = new Handler(getLooper());
        ticker.post(new Runnable() {
            @Override
            public void run() {
                Runnable report = callback;
                if (report != null) {
                    report.run();
                    ticker.postDelayed(this, 1000L);
                }
            }
        });
    }
}
