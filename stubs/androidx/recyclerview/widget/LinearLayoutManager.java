// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the rows in one vertical line (RecyclerView's own layout).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
