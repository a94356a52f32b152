/*
 * Shows a list of Warning objects as rows, each made of a title plus one button per Action of that
 * warning. The adapter inflates row_warning for every holder. onBindViewHolder hands the warning
 * at that position and the listener to ViewHolder.bind, which rebuilds the buttons. A tap on a
 * button passes the Action stored as that button's tag to the listener, so the adapter itself
 * decides nothing about what an action does.
 */
package it.android.lorlavo.components.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.Warning;

import it.android.lorlavo.R;

import java.util.List;

class UserWarningsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Receives the Action of a tapped warning button; UserWarningsFragment implements it.
     */
    public interface VerifyPhoneButtonListener {

        void onActionClick(Action action);

    }

    /**
     * The list passed in is kept by reference, so its size and contents at bind time decide which
     * rows appear.
     */
    private List<Warning> items;
    private VerifyPhoneButtonListener listener;

    UserWarningsAdapter(List<Warning> items, VerifyPhoneButtonListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_warning, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Warning w = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        vh.bind(w, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Action) {
            listener.onActionClick((Action) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.match_container)
        LinearLayout container;

        @BindView(com.hbb20.R.id.title)
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title is set and the buttons are removed on every bind. The buttons are rebuilt
         * only when w has actions; otherwise the container stays empty.
         */
        public void bind(Warning w, VerifyPhoneButtonListener listener) {
            title.setText(w.getTitle());
            // Holders are reused for other positions, so without this a recycled row would keep
            // the previous warning's buttons beside the new ones.
            container.removeAllViews();
            if (!w.hasActions()) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (Action a : w.getActions()) {
                AppCompatButton b = (AppCompatButton) inflater.inflate(R.layout.include_user_warning_button, null);
                b.setText(a.getLabel());
                // The Action travels on the button as its tag, and the click lambda reads it back
                // from the clicked view.
                b.setTag(a);
                b.setOnClickListener(v -> {
                    listener.onActionClick((Action) v.getTag());
                });
                container.addView(b);
            }
        }

    }

}
