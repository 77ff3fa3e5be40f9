// Stand-in for Play Core's ReviewManager: the review service and the main-thread handler that the
// review flow's result receiver reports on.
package review;

import android.os.Handler;
import android.os.Looper;

public final class InAppReviewManager {
    public final InAppReviewContext reviewContext;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InAppReviewManager(InAppReviewContext reviewContext) {
        this.reviewContext = reviewContext;
    }
}
