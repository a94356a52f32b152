/*
 * Shows one checkable row per user list, followed by a single confirm button row. Every row uses
 * this adapter as its click listener. onClick tells the checkbox from the button by view id and
 * forwards to the AddUserToListsClickListener, reading the clicked list from the tag that
 * ListViewHolder.bind sets. Checked state is not stored here; each bind asks the shared
 * ListManager, so the owner must change that manager and then refresh the adapter.
 */
package it.android.lorlavo.components.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.managers.ListManager;
import com.lorlavo.sdk.models.UserList;

import it.android.lorlavo.R;

import java.util.ArrayList;

class AddUserToListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {

    /**
     * Positions below items.size() get VIEW_TYPE_LISTS, and the one position after them gets
     * VIEW_TYPE_BUTTON.
     */
    private static final int VIEW_TYPE_LISTS = 0;
    private static final int VIEW_TYPE_BUTTON = 1;

    /**
     * The caller's list is kept by reference, so later changes to it show up after the next
     * refresh.
     */
    private ArrayList<UserList> items;
    private ListManager listManager;
    private AddUserToListsClickListener listener;

    AddUserToListsAdapter(final ArrayList<UserList> items,
                          final ListManager listManager,
                          final AddUserToListsClickListener listener) {
        this.items = items;
        this.listManager = listManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same adapter instance listens on every checkbox and confirm button, which is why
        // onClick has to dispatch on the view id.
        switch (viewType) {
            case VIEW_TYPE_LISTS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_list, parent, false);
                ListViewHolder listViewHolder = new ListViewHolder(view);
                listViewHolder.checkBox.setOnClickListener(this);
                return listViewHolder;
            }
            case VIEW_TYPE_BUTTON: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_button_confirm, parent, false);
                ButtonViewHolder buttonViewHolder = new ButtonViewHolder(view);
                buttonViewHolder.confirm.setOnClickListener(this);
                return buttonViewHolder;
            }

            default:
                // Only the two types returned by getItemViewType reach this switch, and any other
                // value throws.
                throw new RuntimeException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 lists, positions 0 to 2 are list rows and position 3 is the confirm
        // button.
        if (position<items.size()) {
            return VIEW_TYPE_LISTS;
        }
        return VIEW_TYPE_BUTTON;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The button row has nothing to bind, so positions past the lists are skipped.
        if (position<items.size()) {
            UserList userList = items.get(position);
            if (holder instanceof ListViewHolder) {
                ((ListViewHolder) holder).bind(userList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list, or one whose first entry is null, shows no rows at all, not even the
        // confirm button. Otherwise one extra row is added for the button, so 3 lists give 4 rows.
        if (items.size() == 0 || items.get(0) == null) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_box:
                // The tag is the UserList set in ListViewHolder.bind, so a recycled row reports
                // the list it currently shows.
                listener.onCheckBoxClick((UserList) v.getTag());
                break;
            case R.id.confirm:
                listener.onConfirmClick(v);
                break;
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list) TextView list;
        @BindView(R.id.count) TextView count;
        @BindView(R.id.check_box) CheckBox checkBox;

        ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final UserList userList) {
            // The tag is reset on every bind so it follows the row through recycling, and onClick
            // reads it back.
            checkBox.setTag(userList);
            list.setText(userList.getName());
            count.setText(String.valueOf(userList.getMembersCount()));
            // Membership in listManager decides the tick, so a change made elsewhere appears only
            // after the adapter is notified.
            if (listManager.isMember(userList)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.confirm)
        AppCompatButton confirm;

        ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddUserToListsClickListener {
        void onCheckBoxClick(UserList userList);
        void onConfirmClick(View view);
    }
}
