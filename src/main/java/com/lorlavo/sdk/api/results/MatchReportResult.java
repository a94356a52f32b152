/*
 * Result for a match report holding the caller's own entry, the report, score suggestions and a
 * match id.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.MatchMe;
import com.lorlavo.sdk.models.Report;
import com.lorlavo.sdk.models.ScoreSuggestions;

import java.util.ArrayList;
import java.util.List;

/**
 * Report of a match retrieved from server
 *
 */
public class MatchReportResult extends Result {
    private MatchMe me;
    private Report report;
    private ScoreSuggestions[] scoreSuggestions;
    private int matchId;

    /**
     * Builds a new array on each call that contains only the suggestions whose user is not the
     * current user, in their original order. For example, three suggestions where the second is
     * mine return the first and third. The stored array and each suggestion's user must be
     * non-null.
     */
    public ScoreSuggestions[] getScoreSuggestions() {
        List<ScoreSuggestions> subSuggestions = new ArrayList<>();
        for (ScoreSuggestions suggestion: this.scoreSuggestions) {
            if (!suggestion.getUser().isMyself()) {
                subSuggestions.add(suggestion);
            }
        }

        ScoreSuggestions[] arrSuggestions = new ScoreSuggestions[subSuggestions.size()];
        subSuggestions.toArray(arrSuggestions);

        return arrSuggestions;
    }

    public Report getReport() {
        return report;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public MatchMe getMe() {
        return me;
    }
}
