/*
 * Adapts one stored object to five unrelated callbacks, each casting c to its own type: a cursor
 * reader that fills a map of metadata sets, a review-flow launcher run on task completion, a
 * completion hook that finishes a wakeful intent, a failure handler that answers through a
 * callback, and a listener action forwarding to a_2.I. Only the method matching what c holds can
 * run without a ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.applovin.exoplayer2.b.j0_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import completion.TaskCompleter;
import core.CoreException;
import eventstore.SqlEventStore;
import fetch.FetchException;
import kotlin.jvm.internal.Intrinsics;
import listeners.Reporter;
import playtasks.ListenerEntry;
import playtasks.MainExecutors;
import playtasks.PendingTask;
import playtasks.TaskCompleteListener;
import playtasks.TaskExecutor;
import review.InAppReviewManager;
import review.ReviewResultReceiver;
import app.trade.TradeFragment;

import v4.ExecutorCallback;
import v4.RequestRunner;
import v5.WakefulIntents;

public final class r_2 implements p_2.a_2, SqlEventStore.Function, OnFailureListener, OnCompleteListener, TaskCompleteListener {

    public final Object c;

    public r_2(Object target) {
        this.c = target;
    }

    // Groups the cursor's key/value rows into sets by their id.
    @Override
    public final Object apply(Object row) {
        // The map is filled in place and apply returns null, so callers read the result from the
        // map they passed in.
        Map metadataById = (Map) this.c;
        Cursor cursor = (Cursor) row;
        // Reads from the cursor's current position onward and does not close it; columns 0, 1 and
        // 2 hold the id and the two Metadata strings.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to Long for both get and put; for example, rows (5,a,x),
            // (5,b,y), (7,a,x) leave id 5 with two entries and id 7 with one.
            Set set = (Set) metadataById.get(id);
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(id, set);
            }
            set.add(new SqlEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    // Launches the in-app review flow once the review info has been loaded.
    @Override
    public final void onTaskComplete(PendingTask task) {
        TradeFragment fragment = (TradeFragment) this.c;
        // A failed task launches nothing and reports nothing.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            InAppReviewManager reviewManager = fragment.reviewManager;
            // Throws if the fragment has no review manager at this point.
            Intrinsics.checkNotNull(reviewManager);
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.d());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompleter completer = new TaskCompleter();
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completer));
            startActivity(activity, intent);
            // launchTask comes from the same completer that the result receiver was given.
            PendingTask launchTask = completer.task;
            s_2 listener = new s_2();
            TaskExecutor executor = MainExecutors.MAIN;
            // The s_2 listener runs on the main executor and only checks that the task is not
            // null.
            launchTask.listeners.add(new ListenerEntry<>(executor, listener));
            launchTask.notifyListeners();
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Runs whether the task succeeded or failed, since the task is never read.
        WakefulIntents.complete((Intent) this.c);
    }

    @Override
    public final void onFailure(Exception exc) {
        RequestRunner.Callback callback = (RequestRunner.Callback) this.c;
        // Either exception type yields a null result instead of a report; any other exception
        // requires the callback to be an ExecutorCallback, or the cast throws.
        if (exc instanceof CoreException || exc instanceof FetchException) {
            callback.onResult(null);
        } else {
            // getMessage may return null, which is passed on unchanged.
            String message = exc.getMessage();
            ExecutorCallback executorCallback = (ExecutorCallback) callback;
            Executor executor = executorCallback.executor;
            Reporter.Listener listener = executorCallback.listener;
            executor.execute(new j0_2(listener, message, 2));
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.I((b_2.a_2) this.c, (b_2) listener);
    }

    public static void startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after logging, before ad-click detection or any launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }
}
