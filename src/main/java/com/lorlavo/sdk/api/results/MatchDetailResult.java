/*
 * Result grouping a match with its board and the array of players in grades; each getter returns
 * its field unchanged, and nothing here derives or checks values.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;

/**
 * The information of a match retrieved from server
 *
 */
public class MatchDetailResult extends Result {
    private Match match;
    private Board board;
    private Player[] grades;

    public Match getMatch() {
        return match;
    }

    public Board getBoard() {
        return board;
    }

    public Player[] getGrades() {
        return grades;
    }
}
