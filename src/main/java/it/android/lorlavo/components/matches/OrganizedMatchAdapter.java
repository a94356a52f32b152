/*
 * Adapter showing a list of GregorianCalendar values, one row each, with the date and the time in
 * two separate text views of a view-bound row. Rows have no click handling and a single view type.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.android.lorlavo.databinding.RowOrganizedMatchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Read-only list of the dates and times of the matches being organised, one row each.
 */
class OrganizedMatchAdapter extends RecyclerView.Adapter<OrganizedMatchAdapter.ViewHolder> {

    /**
     * Stored as given, so changes the caller makes to the list show up after a notify.
     */
    private ArrayList<GregorianCalendar> items;

    /**
     * Same formats as DateTimeAdapter, in the device's default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMM yyy");
    /**
     * 24-hour clock with zero-padded minutes, e.g. 18:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    OrganizedMatchAdapter(ArrayList<GregorianCalendar> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ViewHolder(RowOrganizedMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GregorianCalendar item = items.get(position);
        // Date and time are both formatted from the same instant, so the two texts always describe
        // one moment.
        holder.binding.date.setText(dateFormat.format(item.getTime()));
        holder.binding.time.setText(timeFormat.format(item.getTime()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowOrganizedMatchBinding binding;

        ViewHolder(RowOrganizedMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
