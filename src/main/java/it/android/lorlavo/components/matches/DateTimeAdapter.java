/*
 * Shows an editable list of calendar entries in a RecyclerView, one row per entry with a date and
 * a time. The adapter is the single click listener for every row. Tags set in bind tell onClick
 * which entry a tap refers to, and onClick then edits the items list in place through picker
 * dialogs, appends a copy of the last entry, or removes an entry, and notifies the view. Three
 * flags given at construction decide whether the date and time can be tapped and whether the add
 * and remove icons show.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import it.android.lorlavo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

class DateTimeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Held by reference, so additions, removals and picker edits change the caller's list object.
     */
    private ArrayList<GregorianCalendar> items;

    /**
     * Both formats use the device's default locale; the date shows the full weekday name, day
     * number, short month name and year, and the time shows a 24-hour hour and minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMM yyy");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * isPowerUser and isEdit only decide the add and remove icons; canEdit makes the date and time
     * areas clickable and shows their underline views.
     */
    private boolean isPowerUser;
    private FragmentManager fm;
    private boolean isEdit;
    private boolean canEdit;

    DateTimeAdapter(ArrayList<GregorianCalendar> items, boolean isPowerUser, FragmentManager fm, boolean isEdit, boolean canEdit) {
        this.items = items;
        this.isPowerUser = isPowerUser;
        this.fm = fm;
        this.isEdit = isEdit;
        this.canEdit = canEdit;
    }

    @Override
    public void onClick(View view) {
        // Each tappable view carries a tag set in bind: an Integer row position on the date, time
        // and add views, and the entry object itself on the remove view.
        switch (view.getId()) {
            case R.id.add_date_time:
                // The new entry is a copy of the last one moved forward one day; with three
                // entries, a copy of index 2 is appended at index 3. The list must not be empty
                // here, and add is only made visible on row 0, so a row exists when it is tapped.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(items.get(items.size() - 1).getTime());
                calendar.add(Calendar.DATE, 1);
                items.add((GregorianCalendar) calendar);
                notifyItemInserted(getItemCount() - 1);
                break;
            case R.id.cl_date:
                // The position is read from the tag again inside the callback, when the user
                // confirms. The chosen year, month and day replace those of the entry, its time of
                // day is kept, and all rows are redrawn.
                calendar = items.get((int) view.getTag());
                DatePickerDialog dialog = DatePickerDialog.newInstance(
                        (datePickerDialog, year, month, day) -> {
                            int position = (int) view.getTag();
                            items.get(position).set(year, month, day);
                            notifyDataSetChanged();
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                dialog.show(fm, "Datepickerdialog");
                break;
            case R.id.cl_time:
                // On confirmation only hour and minute are set; the seconds and the date stay as
                // they were.
                calendar = items.get((int) view.getTag());
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                        (pickerDialog, hourOfDay, minute, second) -> {
                            int position = (int) view.getTag();
                            items.get(position).set(Calendar.HOUR_OF_DAY, hourOfDay);
                            items.get(position).set(Calendar.MINUTE, minute);
                            notifyDataSetChanged();
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true
                );
                // The picker offers every hour but minutes only in steps of 15.
                timePickerDialog.setTimeInterval(1, 15, 1);
                // The row position is also attached to the dialog as its "position" argument.
                Bundle args = new Bundle();
                args.putInt("position", (int) view.getTag());
                timePickerDialog.setArguments(args);
                timePickerDialog.show(fm, "Timepickerdialog");
                break;
            case R.id.remove_date_time:
                // The remove view carries the entry rather than its index. indexOf and remove both
                // match by equals, so with two equal entries the first one is taken.
                GregorianCalendar dateTime = (GregorianCalendar) view.getTag();
                int position = items.indexOf(dateTime);
                items.remove(dateTime);
                notifyItemRemoved(position);
                // Rows after the removed one shift down by one but still carry their old position
                // tags, so they are rebound; removing index 1 from four entries rebinds indexes 1
                // and 2 of the remaining three.
                notifyItemRangeChanged(position, items.size() - position);
                break;
            default:
                // Any other view id reaching this listener is treated as an error.
                throw new RuntimeException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_date_time, parent, false)
        );
        // Add and remove get the listener on every row, and bind decides whether they are visible;
        // the date and time areas get it only when editing is allowed.
        holder.add.setOnClickListener(this);
        holder.remove.setOnClickListener(this);
        if (canEdit) {
            holder.dateContainer.setOnClickListener(this);
            holder.timeContainer.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GregorianCalendar dateTime = items.get(position);
        ViewHolder dateTimeViewHolder = ((ViewHolder) holder);
        dateTimeViewHolder.bind(dateTime, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
        @BindView(R.id.cl_date) View dateContainer;
        @BindView(R.id.cl_time) View timeContainer;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.bottom_line_date) View blDate;
        @BindView(R.id.bottom_line_time) View blTime;
        @BindView(R.id.add_date_time) ImageView add;
        @BindView(R.id.remove_date_time) ImageView remove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused, so every tag, text and visibility is set on each call. Icon rules: a
         * non-power user, or edit mode, shows neither icon; otherwise row 0 shows only add and
         * each later row only remove, so the first entry cannot be removed from here.
         */
        public void bind(GregorianCalendar dateTime, int position) {
            dateContainer.setTag(position);
            timeContainer.setTag(position);
            add.setTag(position);
            remove.setTag(dateTime);
            // A null entry shows blank date and time texts.
            if (dateTime == null) {
                date.setText("");
                time.setText("");
            } else {
                date.setText(dateFormat.format(dateTime.getTime()));
                time.setText(timeFormat.format(dateTime.getTime()));
            }
            if ( !canEdit ) {
                blDate.setVisibility(View.GONE);
                blTime.setVisibility(View.GONE);
            }
            else {
                blDate.setVisibility(View.VISIBLE);
                blTime.setVisibility(View.VISIBLE);
            }
            if ( isPowerUser ) {
                if ( isEdit ) {
                    add.setVisibility(View.GONE);
                    remove.setVisibility(View.GONE);
                }
                else if ( position == 0 ) {
                    add.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.GONE);
                }
                else {
                    add.setVisibility(View.GONE);
                    remove.setVisibility(View.VISIBLE);
                }
            }
            else {
                add.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The row index comes from the dialog's "position" argument, and only that row is
            // redrawn.
            int position = view.getArguments().getInt("position");
            items.get(position).set(year, monthOfYear, dayOfMonth);
            notifyItemChanged(position);
        }

        @Override
        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
            // As with dates, only the row named by the dialog's "position" argument is redrawn.
            int position = view.getArguments().getInt("position");
            items.get(position).set(hourOfDay, minute, second);
            notifyItemChanged(position);
        }
    }
}
