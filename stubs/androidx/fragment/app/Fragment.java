// Stand-in for androidx.fragment.app.Fragment, on the platform Fragment (the platform runs its lifecycle).
package androidx.fragment.app;

import android.content.Context;

/**
 * When the host is a plain Activity, requireActivity here throws ClassCastException.
 */
public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }
}
