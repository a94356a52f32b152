package it.android.lorlavo.ui;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that GlideRequests stores as its default options. apply keeps the type, so the
 * options merged into it stay GlideOptions.
 */
public final class GlideOptions extends RequestOptions {
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
