package it.android.lorlavo.ui.dfp;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Home list item that carries a loaded ad view; AdvViewHolder shows it.
 */
public class NativeAdEntry {
    private final PublisherAdView adView;

    public NativeAdEntry(PublisherAdView adView) {
        this.adView = adView;
    }

    public PublisherAdView getAdView() {
        return adView;
    }
}
