// Stand-in for Play Core's review flow receiver: whatever the dialog reports completes the launch task.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import completion.TaskCompleter;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompleter completer;

    public ReviewResultReceiver(Handler handler, TaskCompleter completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.setResult(null);
    }
}
