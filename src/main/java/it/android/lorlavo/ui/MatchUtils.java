/*
 * Fills a TextView with a match's unsubscribe cutoff: once the imminent time has passed it shows a
 * fixed message, otherwise a template filled with the time and then the date.
 */
package it.android.lorlavo.ui;

import android.view.View;
import android.widget.TextView;

import com.lorlavo.sdk.models.Match;

import it.android.lorlavo.R;

public class MatchUtils {
    public static void setupImminentDate(TextView view, Match match) {
        // Made visible in both branches, so a view hidden earlier reappears.
        view.setVisibility(View.VISIBLE);
        if (match.isPastImminentDateTime()) {
            view.setText(R.string.match_subscription_you_cannot_unsubscibe);
        } else {
            view.setText(view.getContext().getString(
                    R.string.match_imminent_interval, match.uiImminenTime(), match.uiImminentDate()
            ));
        }
    }
}
