/*
 * Three static helpers, each of which starts a Glide load tied to the ImageView's context and
 * draws the result into that view; only the avatar is circle-cropped.
 */
package it.android.lorlavo.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    /**
     * The int is loaded as a resource id, not shown as a number.
     */
    public static void setDrawable(ImageView view, int drawableRes) {
        Glide.with(view.getContext())
                .load(drawableRes)
                .into(view);
    }

    public static void setAvatar(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(view);
    }

    public static void setBadge(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }
}
