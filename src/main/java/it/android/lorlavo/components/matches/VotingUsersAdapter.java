/*
 * Shows the votes of a match, one row per Vote, and lets the current user comment on votes where
 * allowed. onCreateViewHolder attaches one editor-action listener per row. That listener reads the
 * Vote from the EditText tag, which bind sets, so a recycled row submits for the vote it currently
 * shows. On the Done action the comment is sent through MatchesApi.commentVote. Success hides the
 * keyboard and shows a toast; failures are logged.
 */
package it.android.lorlavo.components.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.models.Vote;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ApiCallUtils;

import timber.log.Timber;

public class VotingUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The array is used as given: its length is the item count, and the adapter position indexes
     * it directly.
     */
    Vote[] items;

    VotingUsersAdapter(Vote[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voting_users, parent, false));
        vh.writeMessage.setOnEditorActionListener((textView, id, event) -> {
            // Returning true consumes only the Done action. Other editor actions return false and
            // keep their default handling.
            if (id == EditorInfo.IME_ACTION_DONE) {
                // bind sets the tag only when canComment is true, which is also the only case
                // where this field is visible.
                Vote tag = (Vote) textView.getTag();
                ApiCallUtils
                        .Companion
                        .boolApiCall(parent.getContext(), () -> new MatchesApi().commentVote(tag, textView.getText().toString()))
                        .subscribe(result -> {
                            //chiudi la tastiera
                            InputMethodManager imm = (InputMethodManager) vh.writeMessage.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(vh.writeMessage.getWindowToken(), 0);
                            Toast.makeText(vh.itemView.getContext(), R.string.operation_successful, Toast.LENGTH_SHORT).show();
                        }, e -> Timber.e(e));
                return true;
            }
            return false;
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vote vote = items[position];
        ((ViewHolder) holder).bind(vote);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.vote)
        TextView vote;
        @BindView(R.id.tv)
        TextView readOnlyMessage;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.et)
        EditText writeMessage;
        @BindView(R.id.noshow)
        View noshow;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Vote item) {
            vote.setText(item.uiVote());
            name.setText(item.getVoter().uiName());
            separator.setVisibility(View.GONE);

            // A commentable vote gets the editable field, prefilled with the current comment.
            // Otherwise the comment is shown read-only when showComment allows it, and hidden when
            // it does not.
            if (item.getMe().canComment()) {
                writeMessage.setTag(item);
                writeMessage.setVisibility(View.VISIBLE);
                writeMessage.setText(item.getComment());
                readOnlyMessage.setVisibility(View.GONE);
            } else {
                writeMessage.setVisibility(View.GONE);
                if (item.showComment()) {
                    readOnlyMessage.setVisibility(View.VISIBLE);
                    readOnlyMessage.setText(item.getComment());
                } else readOnlyMessage.setVisibility(View.GONE);
            }

            // A no-show replaces the vote value with the noshow marker. Both visibilities are set
            // in each branch because RecyclerView reuses holders.
            if (item.noShow()) {
                noshow.setVisibility(View.VISIBLE);
                vote.setVisibility(View.GONE);
            } else {
                vote.setVisibility(View.VISIBLE);
                noshow.setVisibility(View.GONE);
            }
        }
    }
}
