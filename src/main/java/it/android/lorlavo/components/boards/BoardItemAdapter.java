/*
 * Shows the items of one board as rows in a RecyclerView, grouped under sticky date headers.
 * getItemViewType picks one of five row kinds from each item's flags, and onCreateViewHolder
 * inflates the matching row with this adapter as its click listener. onBindViewHolder then hands
 * the item to that holder, which also stores it as the row's tag. A click reads the tag back and
 * passes the item to the BoardItemClickListener. Header ids and labels both come from the item's
 * creation day, encoded as the year times 1000 plus the day of the year.
 */
package it.android.lorlavo.components.boards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.BoardItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BoardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        StickyRecyclerHeadersAdapter<BoardItemAdapter.SectionViewHolder> {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them, so
     * both must stay in step.
     */
    private final static int VIEW_TYPE_MESSAGE_RECEIVED = 0;
    private final static int VIEW_TYPE_MESSAGE_SENT = 1;
    private final static int VIEW_TYPE_ALERT = 2;
    private final static int VIEW_TYPE_INFO = 3;
    private final static int VIEW_TYPE_NOTICE = 4;

    /**
     * Formats header labels for days other than today and tomorrow as the weekday name, the day of
     * the month and the month name.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Reused as scratch by getHeaderId and onBindHeaderViewHolder; each call resets it with
     * setTime before reading, so no state carries between calls.
     */
    private final Calendar calendar;
    /**
     * Day keys for the headers, fixed when the adapter is built; for day 45 of year Y, today is
     * Y*1000+45 and tomorrow is Y*1000+46.
     */
    private final int tomorrow;
    private final int today;
    /**
     * The adapter works on this list directly and getItems hands out the same list, so whoever
     * changes it must send the matching notify call.
     */
    private final ArrayList<BoardItem> items;
    private BoardItemClickListener listener;

    public BoardItemAdapter(ArrayList<BoardItem> items, BoardItemClickListener listener) {
        this.items = items;
        this.listener = listener;

        calendar = Calendar.getInstance();
        // The day of the year is at most 366, so multiplying the year by 1000 leaves three digits
        // for it and gives each calendar day its own key.
        today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        tomorrow = today + 1;

        dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("EEEE dd, MMMM");
    }

    public interface BoardItemClickListener {
        void onItemClick(BoardItem item);
    }

    public ArrayList<BoardItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        BoardItem item = items.get(position);
        // Messages are checked first, and the received flag splits them into two types.
        if (item.isMessage()) {
            return item.isReceivedMessage() ? VIEW_TYPE_MESSAGE_RECEIVED
                    : VIEW_TYPE_MESSAGE_SENT;
        }

        if (item.isAlert()) {
            return VIEW_TYPE_ALERT;
        }

        if (item.isInfo()) {
            return VIEW_TYPE_INFO;
        }

        if (item.isNotice()) {
            return VIEW_TYPE_NOTICE;
        }

        // An item with none of the four flags cannot be shown, so it fails here rather than
        // reaching onCreateViewHolder.
        throw new RuntimeException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_MESSAGE_RECEIVED:
                MessageReceivedViewHolder receivedHolder =
                        new MessageReceivedViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_message_received, viewGroup, false));

                receivedHolder.itemView.setOnClickListener(this);

                return receivedHolder;
            case VIEW_TYPE_MESSAGE_SENT:
                MessageSentViewHolder sentHolder =
                        new MessageSentViewHolder(LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.row_message_sent, viewGroup, false));

                sentHolder.itemView.setOnClickListener(this);

                return sentHolder;
            case VIEW_TYPE_ALERT:
                AlertViewHolder alertHolder = new AlertViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_alert, viewGroup, false));

                alertHolder.itemView.setOnClickListener(this);
                return alertHolder;
            // Info rows reuse the alert layout. RecyclerView pools holders by view type, so the
            // colours that InfoViewHolder sets never carry over to an alert row.
            case VIEW_TYPE_INFO:
                InfoViewHolder infoHolder = new InfoViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_alert, viewGroup, false));
                infoHolder.itemView.setOnClickListener(this);
                return infoHolder;
            case VIEW_TYPE_NOTICE:
                NoticeViewHolder noticeHolder = new NoticeViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notice, viewGroup, false));
                noticeHolder.itemView.setOnClickListener(this);
                return noticeHolder;
        }

        // Reached only for a code outside the five above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BoardItem item = items.get(i);

        // The holder classes are unrelated, so exactly one of these checks matches a holder this
        // adapter created.
        if (viewHolder instanceof MessageSentViewHolder) {
            ((MessageSentViewHolder) viewHolder).bind(item);
        }

        if (viewHolder instanceof MessageReceivedViewHolder) {
            ((MessageReceivedViewHolder) viewHolder).bind(item);
        }

        if (viewHolder instanceof AlertViewHolder) {
            ((AlertViewHolder) viewHolder).bind(item);
        }

        if (viewHolder instanceof InfoViewHolder) {
            ((InfoViewHolder) viewHolder).bind(item);
        }

        // Notice rows also need the list and their position to decide whether their separator
        // shows.
        if (viewHolder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) viewHolder).bind(item, items, i);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Items created on the same calendar day get the same id, which makes the sticky header
        // adapter group them under one header.
        calendar.setTime(items.get(position).getCreatedAt());
        // A long multiply matches the return type; the value equals the int key built for today
        // and tomorrow.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public SectionViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_board_item_date_section, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectionViewHolder holder, int position) {
        calendar.setTime(items.get(position).getCreatedAt());

        // Uses the same key as getHeaderId and compares it with the values fixed in the
        // constructor to choose the label.
        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (day == today) {
            holder.date.setText(R.string.today);
        } else if (day == tomorrow) {
            holder.date.setText(R.string.tomorrow);
        } else {
            holder.date.setText(dateFormat.format(items.get(position).getCreatedAt()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the BoardItem that the holder's bind stored on this row, so the listener gets
        // the item shown there.
        listener.onItemClick((BoardItem) view.getTag());
    }

    static class MessageSentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.your_name) TextView name;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.message) TextView message;
        /**
         * The matching _ViewBinding class fills these fields when ButterKnife.bind runs in the
         * constructor, so they must stay non-private.
         */
        @BindView(R.id.your_picture) ImageView userPicture;

        MessageSentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item) {
            // onClick reads this tag back to find the clicked item.
            itemView.setTag(item);

            ImageUtils.setAvatar(userPicture, item.uiAvatar());
            name.setText(item.uiAuthor());
            message.setText(item.uiMessage());
            // A bullet goes before the date here and after it in received rows.
            time.setText("\u2022  " + item.uiDate());
        }
    }

    static class MessageReceivedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sender_name) TextView name;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.message) TextView message;
        @BindView(R.id.sender_picture) ImageView userPicture;

        MessageReceivedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item) {
            itemView.setTag(item);

            ImageUtils.setAvatar(userPicture, item.uiAvatar());
            name.setText(item.uiAuthor());
            time.setText(item.uiDate() + "  \u2022");
            message.setText(item.uiMessage());
        }
    }

    static class AlertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description) TextView description;
        @BindView(R.id.time) TextView time;

        AlertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item) {
            itemView.setTag(item);

            description.setText(item.uiMessage());
            time.setText(item.uiDate());
        }
    }

    static class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alert_container) ConstraintLayout container;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.time) TextView time;

        InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item) {
            itemView.setTag(item);

            description.setText(item.uiMessage());
            // Info rows share the alert layout, so their text and background colours are set here
            // to tell them apart.
            description.setTextColor(itemView.getResources().getColor(R.color.text_light));
            time.setText(item.uiDate());

            container.setBackgroundColor(itemView.getResources().getColor(R.color.light_blue));
        }
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description) TextView description;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.separator_down) View separatorDown;

        NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item, ArrayList<BoardItem> items, int index) {
            itemView.setTag(item);

            description.setText(item.uiMessage());
            time.setText(item.uiDate());

            // The separator is hidden on the first row and on a notice that directly follows
            // another notice. For items [message, notice, notice] it shows at index 1 and is
            // hidden at index 2.
            if (index == 0) {
                separatorDown.setVisibility(View.GONE);
            } else if (items.get(index - 1).isNotice()){
                separatorDown.setVisibility(View.GONE);
            } else {
                separatorDown.setVisibility(View.VISIBLE);
            }
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date) TextView date;

        SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
