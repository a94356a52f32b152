/*
 * Adapter over a list of matches that draws one row per match and groups the rows under sticky day
 * headers. Rows are inflated from row_matches and filled by MatchViewHolder. A tap on a row
 * reaches the listener through the row's tag. getHeaderId gives every row of the same calendar day
 * one id, and onBindHeaderViewHolder labels that header as today, tomorrow or a formatted date.
 * The header methods share one Calendar and one SimpleDateFormat, and each call sets the
 * calendar's time before reading it.
 */
package it.android.lorlavo.components.matches;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Match;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.android.lorlavo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Match list rows grouped under a sticky header per day of the match start.
 */
public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, StickyRecyclerHeadersAdapter<MatchAdapter.DayViewHolder> {

    /**
     * Used only to look up the today and tomorrow labels.
     */
    private final Resources resources;
    /**
     * Kept by reference: the list fragment appends pages to it.
     */
    private final List<Match> items;
    private final MatchClickListener listener;

    /**
     * Reused by both header methods instead of allocating a Calendar per call. Its time is
     * overwritten on every use, so no value carries over between calls.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Formats in the default locale, e.g. "Monday 05, March".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd, MMMM");

    public interface MatchClickListener {
        void onMatchClicked(Match item);
    }

    public MatchAdapter(Resources resources, List<Match> items, MatchClickListener listener) {
        this.resources = resources;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matches, parent, false);
        // A single listener, this adapter, serves every row. The row identifies its match through
        // its tag, not through its position.
        view.setOnClickListener(this);
        return new MatchViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MatchViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MatchViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so appended pages count once the adapter is
        // notified.
        return items.size();
    }

    /**
     * The row's tag is the match set by MatchViewHolder.bind.
     */
    @Override
    public void onClick(View view) {
        listener.onMatchClicked((Match) view.getTag());
    }

    @Override
    public long getHeaderId(int position) {
        // Rows of the same calendar day share one header.
        calendar.setTime(items.get(position).getStartDatetime());
        // DAY_OF_YEAR is at most 366, so it stays below 1000 and never spills into the year part.
        // For example, day 45 of year Y gives Y*1000 + 45, which is distinct from the ids of every
        // other day and year.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public DayViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(DayViewHolder holder, int position) {
        // The header takes its day from the row at this position, which is the same start time
        // getHeaderId grouped it by.
        calendar.setTime(items.get(position).getStartDatetime());
        // Today and tomorrow are computed on every bind, so labels follow the current date even
        // while the list stays open.
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        // Calendar.add rolls the larger fields over, so the last day of a year gives day 1 of the
        // next year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        if (isSameDay(calendar, today)) {
            holder.day.setText(resources.getString(R.string.today));
        } else if (isSameDay(calendar, tomorrow)) {
            holder.day.setText(resources.getString(R.string.tomorrow));
        } else {
            // Formats the match's Date directly, so the label does not depend on the shared
            // calendar's state.
            holder.day.setText(dateFormat.format(items.get(position).getStartDatetime()));
        }
    }

    /**
     * Compares only year and day of year, so the time of day is ignored. Both calendars use the
     * default time zone.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Sticky header holder: a layout with a TextView with id day. Also used by other sticky lists.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView day;

        public DayViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
        }
    }
}
