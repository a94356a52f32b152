/*
 * Shows a user's Google and Facebook link state on two buttons. Each button's label and tint
 * switch between a disconnect style when that account is linked and a connect style when it is
 * not. The holder only renders this state; it sets no click handlers.
 */
package it.android.lorlavo.components.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;

public class SocialViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.facebook)
    public AppCompatButton facebook;
    @BindView(R.id.google)
    public AppCompatButton google;

    public SocialViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user)
    {
        // Both branches set the text and the tint, so a reused holder never keeps the other
        // state's look.
        if (user.hasGoogleConnect())
        {
            google.setText(R.string.disconnect_google);
            ViewCompat.setBackgroundTintList(google, ContextCompat.getColorStateList(itemView.getContext(), R.color.unlink_social));
        }
        else
        {
            google.setText(R.string.connect_google);
            ViewCompat.setBackgroundTintList(google, ContextCompat.getColorStateList(itemView.getContext(), R.color.blue));
        }


        // Facebook is decided independently of Google, so any mix of the two states can appear,
        // e.g. Google linked and Facebook not.
        if (user.hasFacebookConnect())
        {
            facebook.setText(R.string.disconnect_facebook);
            ViewCompat.setBackgroundTintList(facebook, ContextCompat.getColorStateList(itemView.getContext(), R.color.unlink_social));
        }
        else
        {
            facebook.setText(R.string.connect_facebook);
            ViewCompat.setBackgroundTintList(facebook, ContextCompat.getColorStateList(itemView.getContext(), R.color.blue));
        }
    }
}
