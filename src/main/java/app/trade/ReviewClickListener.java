/*
 * Closes the trade fragment's info dialog and starts an in-app review request through its
 * reviewManager. With no service client, the request is a task already failed with
 * ReviewUnavailableException. Otherwise a RequestReviewRunnable is posted to the client to
 * complete a TaskSource. In both cases, a completion handler bound to the fragment is registered
 * on the main executor.
 */
package app.trade;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.applovin.exoplayer2.a.r_2;

import kotlin.jvm.internal.Intrinsics;
import logging.PlayLogger;
import playtasks.ListenerEntry;
import playtasks.MainExecutors;
import playtasks.PendingTask;
import playtasks.TaskExecutor;
import review.InAppReviewContext;
import review.InAppReviewManager;
import review.RequestReviewRunnable;
import review.ReviewUnavailableException;
import tasksource.TaskSource;

public final class ReviewClickListener implements View.OnClickListener
{
	public final TradeFragment fragment;
	
	public ReviewClickListener(TradeFragment tradeFragment)
	{
		fragment = tradeFragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		TradeFragment fragment = this.fragment;
		AppCompatDialog dialog = fragment.dialogInfo;
		if (dialog != null)
		{
			dialog.dismiss();
			InAppReviewManager reviewManager = fragment.reviewManager;
			// reviewManager must be set before the click; otherwise checkNotNull throws a
			// NullPointerException after the dialog has already closed.
			Intrinsics.checkNotNull(reviewManager);
			InAppReviewContext reviewContext = reviewManager.reviewContext;
			PlayLogger logger = InAppReviewContext.logger;
			logger.log(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewContext.packageName});
			PendingTask requestReviewFlow;
			// A null serviceClient is the case logged as a missing or unofficial Play Store app.
			if (reviewContext.serviceClient == null)
			{
				logger.log(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
				ReviewUnavailableException exception = new ReviewUnavailableException();
				requestReviewFlow = new PendingTask<>();
				requestReviewFlow.setException(exception);
			}
			else
			{
				TaskSource taskSource = new TaskSource();
				reviewContext.serviceClient.post(new RequestReviewRunnable(reviewContext, taskSource, taskSource));
				requestReviewFlow = taskSource.task;
			}
			r_2 onCompleteHandler = new r_2(fragment);
			TaskExecutor executor = MainExecutors.MAIN;
			// notifyListeners is called right after the listener is added, so a task that finished
			// before registration, as in the failed branch, is handed to the handler too.
			requestReviewFlow.listeners.add(new ListenerEntry<>(executor, onCompleteHandler));
			requestReviewFlow.notifyListeners();
			return;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
			throw null;
		}
	}
}
