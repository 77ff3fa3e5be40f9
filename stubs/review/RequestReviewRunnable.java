// Stand-in for Play Core's review request sent to the Play Store: answers a ReviewInfo whose
// confirmation intent opens the app's page in the Play Store; a request that throws fails the task.
package review;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

import tasksource.TaskSource;

public final class RequestReviewRunnable implements Runnable {
    private final InAppReviewContext reviewContext;
    private final TaskSource requestSource;
    private final TaskSource resultSource;

    public RequestReviewRunnable(InAppReviewContext reviewContext, TaskSource requestSource, TaskSource resultSource) {
        this.reviewContext = reviewContext;
        this.requestSource = requestSource;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + reviewContext.packageName))
                    .setPackage("com.android.vending");
            resultSource.setResult(new ReviewInfo(PendingIntent.getActivity(reviewContext.context, 0, intent, PendingIntent.FLAG_IMMUTABLE)));
        } catch (RuntimeException e) {
            requestSource.setException(e);
        }
    }
}
