/*
 * Shows events in news-style rows with confirm and cancel buttons, grouped under sticky headers
 * that split past events from scheduled ones. Both buttons of every row report to one shared click
 * handler, which passes the Action stored in the clicked button's tag to an EventClickListener.
 * The header id and the header text are both read from Event.isPast at the same position, so a
 * group's label always matches its grouping.
 */
package it.android.lorlavo.components.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.Event;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.android.lorlavo.R;
import it.android.lorlavo.components.home.HomeAdapter;
import it.android.lorlavo.components.matches.MatchAdapter;

import java.util.ArrayList;

class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, StickyRecyclerHeadersAdapter<MatchAdapter.DayViewHolder> {

    private ArrayList<Event> items;
    private final EventClickListener listener;

    public interface EventClickListener {
        void onActionClick(Action action);
    }

    EventsAdapter(ArrayList<Event> items, final EventClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Each holder gets its click listeners once, when it is created; because the adapter
        // itself is the listener, the row being clicked is identified only through the button's
        // tag, not through the holder.
        HomeAdapter.StandardViewHolder holder = new HomeAdapter.StandardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_news, parent, false));
        holder.buttonConfirm.setOnClickListener(this);
        holder.buttonCancel.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeAdapter.StandardViewHolder) {
            HomeAdapter.StandardViewHolder standardViewHolder = (HomeAdapter.StandardViewHolder) holder;
            standardViewHolder.bind(items.get(position));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
            case R.id.button_confirm:
                // Cancel and confirm are handled the same way: the listener receives whatever
                // Action the bound row left in the button's tag, and decides what to do with it.
                listener.onActionClick((Action) view.getTag());
                break;
            default:
                // Only the two button ids are registered with this listener, so any other id means
                // a view was wired to it by mistake.
                throw new RuntimeException();
        }
    }

    @NonNull
    @Override
    public MatchAdapter.DayViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_events_separator, parent, false);
        return new MatchAdapter.DayViewHolder(view);
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent items with the same id share one sticky header, so the list is expected to keep
        // past and scheduled events together; for example, items past, past, scheduled give ids 1,
        // 1, 2 and show two headers.
        return items.get(position).isPast() ? 1 : 2;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull MatchAdapter.DayViewHolder holder, int position) {
        // The header label is chosen with the same isPast test used by getHeaderId, so the text
        // matches the group.
        boolean isPast = items.get(position).isPast();
        if (isPast) {
            holder.day.setText(R.string.past_events);
        } else {
            holder.day.setText(R.string.scheduled_events);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
