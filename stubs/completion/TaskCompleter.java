// Stand-in for Play Core's TaskCompletionSource as the review flow's launch uses it: the same as
// TaskSource.
package completion;

import tasksource.TaskSource;

public final class TaskCompleter extends TaskSource {
}
