/*
 * Lists invited users, each with an avatar, name, subtitle and an edit button shown only when the
 * user's getMe().canEdit() is true. Row clicks and edit clicks go through one shared handler that
 * reads the User stored in the clicked view's tag and forwards it to an InvitedUserListener. bind
 * refreshes those tags every time a holder is reused, so a recycled row always reports the user it
 * currently shows.
 */
package it.android.lorlavo.components.friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.List;

class InvitedOnLorlavoUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public interface InvitedUserListener {
        void onEditClick(User user);
        void onUserClick(User user);
    }

    private List<User> items;
    private InvitedUserListener listener;

    InvitedOnLorlavoUserListAdapter(List<User> items, InvitedUserListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once for each holder; the user being acted on is not fixed here,
        // because it comes from the tag that bind sets.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_invited_user, parent, false));
        holder.edit.setOnClickListener(this);
        holder.userContainer.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Any other id is ignored, because only the edit button and the row container are
        // registered with this listener.
        switch (view.getId()) {
            case R.id.edit:
                listener.onEditClick((User) view.getTag());
                break;
            case R.id.user_container:
                listener.onUserClick((User) view.getTag());
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit)
        AppCompatImageButton edit;

        @BindView(com.stripe.android.payments.R.id.name)
        TextView name;

        @BindView(com.stripe.android.payments.R.id.description)
        TextView description;

        @BindView(R.id.user_picture)
        ImageView userPicture;

        @BindView(R.id.user_container)
        ConstraintLayout userContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(User user) {
            // Both clickable views carry the user, so onClick can find it without knowing the
            // adapter position.
            edit.setTag(user);
            userContainer.setTag(user);
            ImageUtils.setAvatar(userPicture, user.uiAvatar());
            name.setText(user.uiName());
            description.setText(user.getSubTitle());
            // Both branches set the visibility so a recycled row never keeps the edit button state
            // of the user it showed before.
            if (user.getMe().canEdit()) {
                edit.setVisibility(View.VISIBLE);
            } else {
                edit.setVisibility(View.GONE);
            }
        }
    }
}
