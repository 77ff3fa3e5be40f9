// Stand-in for Glide: with(context).load(resId).into(imageView) sets the drawable resource on the view
// (a null model clears it).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(Integer resourceId) {
            return new RequestBuilder(resourceId);
        }
    }

    public static final class RequestBuilder {
        private final Integer resourceId;

        RequestBuilder(Integer resourceId) {
            this.resourceId = resourceId;
        }

        public void into(ImageView view) {
            // The image is set at once and no Target is returned; Glide loads asynchronously and
            // returns one.
            if (resourceId == null) view.setImageDrawable(null);
            else view.setImageResource(resourceId);
        }
    }
}
