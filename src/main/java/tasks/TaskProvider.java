/*
 * Source of a Play services Task that can also be closed.
 */
package tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    void close();
    
    @NonNull
    Task getTask();
}
