// Stand-in for androidx.appcompat.app.AlertDialog: a dialog showing the builder's custom view.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/**
 * Unlike AppCompat's builder, this takes only a view and a cancelable flag: no title, message or
 * buttons.
 */
public class AlertDialog extends AppCompatDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (view != null) dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
