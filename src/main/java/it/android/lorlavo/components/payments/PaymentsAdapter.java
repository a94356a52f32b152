/*
 * Shows payments grouped by day. Each entry becomes a row with a day label taken from its uiDate
 * and a nested list of every entry with the same uiDate. The nested list is drawn by
 * PaymentDetailsAdapter using the shared click listener.
 */
package it.android.lorlavo.components.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.PaymentLog;

import it.android.lorlavo.R;

import java.util.ArrayList;
import java.util.Objects;

class PaymentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The full list; bind scans all of it to build each day's nested list, so each bound row costs
     * one pass over the list.
     */
    private ArrayList<PaymentLog> items;
    private PaymentDetailsAdapter.PaymentsDetailsClickListener listener;

    PaymentsAdapter(ArrayList<PaymentLog> items, PaymentDetailsAdapter.PaymentsDetailsClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses this layout.
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payments_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.day)
        TextView day;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * For example, with three entries where two share a uiDate, each of those two rows gets a
         * nested list of both entries, and the third row gets only itself.
         */
        public void bind(PaymentLog item) {
            day.setText(item.uiDate());

            rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The nested adapter gets this day's payments and the same listener as this one, and a new
            // adapter is built on every bind.
            ArrayList<PaymentLog> dayItems = new ArrayList<>();
            for (PaymentLog log : items) {
                // Objects.equals also treats two null dates as equal, so entries without a date
                // are grouped together instead of throwing.
                if (Objects.equals(log.uiDate(), item.uiDate())) {
                    dayItems.add(log);
                }
            }
            rv.setAdapter(new PaymentDetailsAdapter(dayItems, listener));
        }
    }
}
