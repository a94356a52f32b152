/*
 * Lists payment entries in a RecyclerView with sticky day headers. Each row shows a title,
 * description, price and an invoice icon; a click passes the row's PaymentLog, stored as the
 * view's tag, to the listener. Rows are grouped under headers by a key built from the year and the
 * day of the year. Today and yesterday are fixed at construction and labelled with words, and
 * every other day uses the "dd MMMM" pattern.
 */
package it.android.lorlavo.components.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.PaymentLog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.MatchAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

class PaymentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener,
        StickyRecyclerHeadersAdapter<MatchAdapter.DayViewHolder> {

    private ArrayList<PaymentLog> items;
    private PaymentsDetailsClickListener listener;
    private final SimpleDateFormat dateFormat;
    /**
     * A shared scratch calendar: the constructor, getHeaderId and onBindHeaderViewHolder all
     * overwrite its time, so each one sets it before reading.
     */
    private final Calendar calendar;
    /**
     * Both keys are fixed when the adapter is built and are not recomputed later.
     */
    private int today;
    private int yesterday;

    PaymentDetailsAdapter(ArrayList<PaymentLog> items, PaymentsDetailsClickListener listener) {
        this.items = items;
        this.listener = listener;

        calendar = Calendar.getInstance();
        // Uses the default locale, so month names follow the device language.
        dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("dd MMMM");

        today = dayKey(calendar);
        // Keys combine year and day of year, so January 1st gives December 31st of the year before.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        yesterday = dayKey(calendar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payments_details, parent, false);
        PaymentDetailsViewHolder holder = new PaymentDetailsViewHolder(v);
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentDetailsViewHolder) {
            ((PaymentDetailsViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MatchAdapter.DayViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_payment_day, parent, false);
        return new MatchAdapter.DayViewHolder(view);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows on the same day of the same year share an id and so one header; the year is part of
        // the id.
        calendar.setTime(items.get(position).getCreatedAt());
        return dayKey(calendar);
    }

    private static int dayKey(Calendar c) {
        // Day of year is at most 366, which is below 1000, so each year and day pair gets its own
        // key; for example, day 45 of year Y gives Y*1000 + 45, and day 1 of year Y+1 gives
        // (Y+1)*1000 + 1.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onBindHeaderViewHolder(MatchAdapter.DayViewHolder holder, int position) {
        calendar.setTime(items.get(position).getCreatedAt());

        // Headers compare day keys rather than times, so any hour of the same day matches.
        if (dayKey(calendar) == today) {
            holder.day.setText(R.string.today);
            return;
        }

        if (dayKey(calendar) == yesterday) {
            holder.day.setText(R.string.yesterday);
            return;
        }

        // The pattern gives a two-digit day and the full month name, with no year.
        holder.day.setText(dateFormat.format(items.get(position).getCreatedAt()));
    }

    @Override
    public void onClick(View v) {
        // The tag is set in the holder's bind, so every bound row carries its PaymentLog; the
        // listener must be non-null.
        listener.onPaymentRowClick((PaymentLog) v.getTag());
    }

    class PaymentDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.hbb20.R.id.title)
        TextView title;
        @BindView(R.id.details)
        TextView details;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.invoice)
        ImageView invoice;

        PaymentDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(PaymentLog item) {
            itemView.setTag(item);
            title.setText(item.getTitle());
            details.setText(item.getDescription());
            amount.setText(String.valueOf(item.uiPrice()));

            if (!item.hasInvoice()) {
                invoice.setVisibility(View.GONE);
            } else {
                invoice.setVisibility(View.VISIBLE);
            }

            // Negative amounts get the alert colour; zero and positive amounts get the green one.
            if (item.getAmount() < 0D) {
                amount.setTextColor(itemView.getResources().getColor(R.color.alert_text));
            } else {
                amount.setTextColor(itemView.getResources().getColor(R.color.lawn_green));
            }
        }
    }

    public interface PaymentsDetailsClickListener {
        void onPaymentRowClick(PaymentLog payment);
    }
}
