/*
 * Holds one recycler row whose layout provides a LinearLayout that receives an ad view. create
 * inflates the row, the constructor binds the container through ButterKnife, and bind replaces the
 * container's contents with the given ad.
 */
package it.android.lorlavo.ui.dfp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import it.android.lorlavo.R;

public class AdvViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ad_container)
    LinearLayout adContainer;

    public static AdvViewHolder create (ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return new AdvViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ad, parent, false));


    }

    public AdvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(PublisherAdView publisherAdView){
        try {
            // Clearing first leaves one ad in a reused row; addView fails on a view that already
            // has a parent, and that failure is caught and printed.
            adContainer.removeAllViews();
            adContainer.addView(publisherAdView);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
