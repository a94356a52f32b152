/*
 * Fills one list row from a Match, taking every label, icon and visibility from the match's own ui
 * and show methods. Because RecyclerView reuses holders, bind sets most views on every call and
 * empties the bottom strip before rebuilding it, so little state carries over from a previously
 * bound match. The bottom strip holds up to two goalkeeper glove icons followed by either coloured
 * tags or, when there are no tags, avatars of followed players plus an extra count.
 */
package it.android.lorlavo.components.matches;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchTag;
import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

public class MatchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_picture) ImageView userPicture;
    @BindView(R.id.match_type) TextView pitch;
    @BindView(R.id.separator) View separator;
    @BindView(R.id.structure) TextView structure;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.credit_card) View creditCard;
    @BindView(R.id.counter) TextView counter;
    @BindView(R.id.price) TextView price;
    @BindView(R.id.retracted) View retracted;
    @BindView(R.id.free) View free;
    @BindView(R.id.ll) LinearLayout linearLayout;

    MatchViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Match match) {
        // Stores the match on the row view so code holding only the view can get the match back.
        itemView.setTag(match);
        ImageUtils.setAvatar(userPicture, match.uiPicture());
        pitch.setText(match.uiFirstRowText());
        structure.setText(match.uiSecondRowText());
        time.setText(match.uiTime());

        // A completed match hides the counter but keeps its space; otherwise the counter's
        // background is blue or grey as the match decides.
        if (match.isCompleted()) {
            counter.setVisibility(View.INVISIBLE);
        } else {
            counter.setVisibility(View.VISIBLE);
            if (match.hasBlueBackground()) {
                counter.setBackgroundResource(R.drawable.round_corners_blue);
            } else {
                counter.setBackgroundResource(R.drawable.round_corners_grey);
            }
            counter.setText(match.uiCounter());
        }

        // A retracted match shows only the retracted marker, hiding price, card and free markers.
        if (match.isRetracted()) {
            retracted.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
            creditCard.setVisibility(View.GONE);
            free.setVisibility(View.GONE);
        } else {
            retracted.setVisibility(View.GONE);
            if (match.showPrice()) {
                price.setText(match.uiPrice());
                price.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
            }

            if (match.showCreditCard()) {
                creditCard.setVisibility(View.VISIBLE);
            } else creditCard.setVisibility(View.GONE);

            if (match.isFree()) {
                free.setVisibility(View.VISIBLE);
            } else free.setVisibility(View.GONE);
        }

        if (match.showFirstRowIcon()) {
            icon.setVisibility(View.VISIBLE);
            // When both flags hold, the playing icon wins because it is set last; when neither
            // holds, the icon keeps whatever drawable it had before.
            if (match.isFollower()) {
                icon.setImageDrawable(ContextCompat.getDrawable(
                        itemView.getContext(), R.drawable.ic_star));
            }

            if (match.isPlaying()) {
                icon.setImageDrawable(ContextCompat.getDrawable(
                        itemView.getContext(), R.drawable.ic_playing));
            }
        } else {
            icon.setVisibility(View.GONE);
        }

        // The strip is emptied on every bind and made INVISIBLE, which keeps its height even when
        // nothing is added.
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.INVISIBLE);

        if (match.getGoalkeepersCount() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            // Capped at two icons: with 3 goalkeepers the strip gets left hand, separator, right
            // hand, separator; with 1 it gets left hand and one separator.
            int count = Math.min(match.getGoalkeepersCount(), 2);
            // The glove icons and separators are created with the application context rather than
            // the row's context.
            Context context = linearLayout.getContext().getApplicationContext();

            ImageView leftHand = new ImageView(context);
            leftHand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gk_left_hand));
            linearLayout.addView(leftHand);

            if (count > 1) {
                addSeparator(context);
                ImageView rightHand = new ImageView(context);
                rightHand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gk_right_hand));
                linearLayout.addView(rightHand);
            }
            addSeparator(context);
        }

        // Tags take priority: followed-player avatars are shown only for a match without tags.
        if (match.hasTags()) {
            linearLayout.setVisibility(View.VISIBLE);
            for (MatchTag tag : match.getTags()) {
                LinearLayout ll = (LinearLayout) LayoutInflater
                        .from(linearLayout.getContext())
                        .inflate(R.layout.include_match_tag, null);

                TextView tv = ll.findViewById(R.id.tag);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, so each tag needs valid bgColor and color values.
                tv.getBackground().setColorFilter(
                        Color.parseColor(tag.getBgColor()),
                        PorterDuff.Mode.SRC_ATOP);
                tv.setText(tag.getLabel());
                tv.setTextColor(Color.parseColor(tag.getColor()));
                linearLayout.addView(ll);
            }
        } else if (match.showPictureSequence()) {
            linearLayout.setVisibility(View.VISIBLE);
            // Each avatar is a square of the dp_16 dimension with a dp_4 right margin.
            int size = itemView.getResources().getDimensionPixelSize(R.dimen.dp_16);
            int margin = itemView.getResources().getDimensionPixelSize(R.dimen.dp_4);

            for (User user : match.getMe().getFollowedPlayers()) {
                ImageView img = new ImageView(linearLayout.getContext());
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(size, size);
                p.rightMargin = margin;
                img.setLayoutParams(p);
                ImageUtils.setAvatar(img, user.uiAvatar());
                linearLayout.addView(img);
            }

            // A positive extra count is appended as text after the avatars, for example 3 becomes
            // "+3".
            if (match.getMe().getExtraFollowedPlayers() > 0) {
                TextView tv = (TextView) LayoutInflater
                        .from(itemView.getContext())
                        .inflate(R.layout.followers_match, null);

                tv.setText("+" + match.getMe().getExtraFollowedPlayers());
                tv.setVisibility(View.VISIBLE);
                linearLayout.addView(tv);
            }
        }
    }

    /**
     * Adds an empty square view of the dp_4 dimension that serves as spacing between glove icons.
     */
    private void addSeparator(Context context) {
        View v = new View(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(size, size);
        v.setLayoutParams(p);
        linearLayout.addView(v);
    }


}
