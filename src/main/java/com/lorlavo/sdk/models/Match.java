/*
 * Holds one match as read from JSON by the Gson instance that BaseApi provides, and turns its raw
 * fields into display text and yes/no flags for a UI. Several timestamps arrive twice, as a Date
 * and as a text string. Their formatting methods first parse the string with a fixed
 * year-month-day hour:minute:second pattern and fall back to the Date when parsing fails. Status,
 * type and payment checks compare enum fields, while flags about the current user go to the nested
 * MatchMe object. equals and hashCode cover the same chosen subset of fields.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class Match extends Result {

    private int id;
    private String title;
    private String sportName;
    private Date startDatetime;
    /**
     * Text copy of startDatetime; uiTime prefers it over the Date whenever it parses.
     */
    private String startDatetimeSt;
    private User owner;
    private Date scheduledInvitesDatetime;
    private String scheduledInvitesDatetimeSt;
    private User retractUser;
    private String retractReason;
    private Structure structure;
    private Ground ground;
    private Sport sport;
    private int availableSlots;
    private int followersCount;
    private Role[] availableRoles;
    private MatchPaymentType playerPaymentType;
    private MoneyAmount playerPrice;
    /**
     * The side_1 and side_2 keys are mapped to these fields explicitly; the other fields follow
     * the Gson instance's own naming rules.
     */
    @SerializedName("side_1")
    private Side side1;
    @SerializedName("side_2")
    private Side side2;
    private Player refPlayer;
    private Player mom;
    private MatchMe me;
    private String imminentInterval;
    private Date imminentDatetime;
    private String imminentDatetimeSt;
    private int teamBenches;
    private int teamPlayers;
    private boolean indoor;
    private int matchesCount;
    private MatchType type;
    private String notes;
    private String shareUrl;
    private MatchStatus status;
    private boolean goalkeeperRequired;
    private boolean reliablePlayersRequired;
    private boolean anonymousVoting;
    private Date revengeStartDatetime;
    private MatchStats stats;
    private int goalkeepersCount;
    private int missingPlayers;
    /**
     * Returned unchanged by both isImminent and isPastImminentDateTime.
     */
    private boolean isImminent;
    private String subTitle;
    private Map<String, String> dfpValues;
    private MatchTag[] tags;
    /**
     * Read only by hasGrades, which checks whether any are present.
     */
    private Player[] grades;

    public int getGoalkeepersCount() {
        return goalkeepersCount;
    }

    public MatchStats getStats() {
        return stats;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isImminent() {
        return isImminent;
    }

    public Date getRevengeStartDatetime() {
        return revengeStartDatetime;
    }

    /**
     * Gives day/month hour:minute text. The string copy is tried first; a null or malformed string
     * throws and falls to the Date field, and if formatting that also throws, the result is an
     * empty string.
     */
    public String getScheduledInvitesDatetime() {
        SimpleDateFormat output = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());

        try {
            // Parsers are created on every call, so no SimpleDateFormat instance is shared between
            // threads.
            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return output.format(inputDate.parse(scheduledInvitesDatetimeSt));
        }catch (Exception e){
            try{
                return output.format(scheduledInvitesDatetime);
            }catch (Exception e1) {
                return "";
            }
        }
    }

    public int getMatchesCount() {

        return matchesCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    public boolean isIndoor() {
        return this.indoor;
    }

    public int getTeamPlayers() {
        return teamPlayers;
    }

    public int getTeamBenches() {
        return teamBenches;
    }

    public Sport getSport() {
        return sport;
    }

    public Ground getGround() {
        return ground;
    }

    public String getTitle() {
        return title;
    }

    public void setStructure(Structure structure) {
        this.structure = structure;
    }

    public User getRetractUser() {
        return retractUser;
    }

    /**
     * Never returns null: a missing reason becomes an empty string, so callers can show it
     * directly.
     */
    public String uiRetractReason() {
        String out = this.retractReason;
        if (out == null) {
            out = "";
        }
        return out;
    }

    /**
     * True only when a non-empty reason and the user who retracted are both present; either one
     * alone gives false.
     */
    public boolean hasRetractReason() {
        return !TextValidator.isEmpty(retractReason) && retractUser != null;
    }

    public int getId() {
        return id;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public User getOwner() {
        return owner;
    }

    public Structure getStructure() {
        return structure;
    }

    public int getAvailableSlots() {
        return availableSlots;
    }

    public Role[] getAvailableRoles() {
        return availableRoles;
    }

    public MatchPaymentType getPlayerPaymentType() {
        return playerPaymentType;
    }

    public MoneyAmount getPlayerPrice() {
        return playerPrice;
    }

    public Side getSide1() {
        return side1;
    }

    public Side getSide2() {
        return side2;
    }

    public Player getRefPlayer() {
        return refPlayer;
    }

    public MatchMe getMe() {
        return me;
    }

    public String getImminentInterval() {
        return imminentInterval;
    }

    public MatchType getType() {
        return type;
    }

    public boolean isGoalkeeperRequired() {
        return goalkeeperRequired;
    }

    public boolean isReliablePlayersRequired() {
        return reliablePlayersRequired;
    }

    public boolean isAnonymousVoting() {
        return anonymousVoting;
    }

    public String getNotes() {
        return notes;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    /**
     * Shows missingPlayers as text, for example 3 becomes "3"; availableSlots is not used here.
     */
    public String uiCounter() {

        return String.valueOf(missingPlayers);
    }

    /**
     * Formats the start time with the formatter from LorlavoSDK, preferring the parsed
     * startDatetimeSt. On any parse failure it prints the stack trace and formats startDatetime
     * instead, with no further fallback.
     */
    public String uiTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return LorlavoSDK.getTimeFormatter().format(sdf.parse(startDatetimeSt));
        } catch (Exception e) {
            e.printStackTrace();
            return LorlavoSDK.getTimeFormatter().format(startDatetime);
        }
    }

    /**
     * Uses only startDatetime, in the default locale: full weekday name, two-digit day, a comma,
     * then the full month name. The text copy of the date is not read.
     */
    public String uiDate() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("EEEE dd, MMMM");
        return sdf.format(startDatetime);
    }

    /**
     * me must be non-null for this and for every other check below that reads me.
     */
    public boolean hasBlueBackground() {
        return me.canSubscribe() || me.isPlaying();
    }

    /**
     * The exact negation of isFree; a null payment type counts as priced.
     */
    public boolean showPrice() {
        return playerPaymentType != MatchPaymentType.FREE;
    }

    /**
     * Prints the symbol, a space, then the amount to two decimals with the default locale's
     * separator, so 12.5 becomes 12.50 or 12,50. playerPrice must be non-null.
     */
    public String uiPrice() {
        return String.format(Locale.getDefault(), "%s %.2f", playerPrice.getCurrencySymbol(), playerPrice.getAmount());
    }

    public String uiSecondRowText() {

        return subTitle;
    }

    public String uiSecondRowTextForDetail() {
        return subTitle;
    }

    public String uiFirstRowText() {

        return title;
    }

    /**
     * Same test as isOnlinePayment: only the IN_ADVANCE type shows a card.
     */
    public boolean showCreditCard() {
        return playerPaymentType == MatchPaymentType.IN_ADVANCE;
    }

    public boolean isPlaying() {

        return me.isPlaying();
    }

    /**
     * Following counts only when the user is not also playing, so a playing user is never reported
     * as a follower.
     */
    public boolean isFollower() {

        return !isPlaying() && me.isFollowing();
    }

    public boolean showFirstRowIcon() {
        return me.isFollowing() || me.isPlaying();
    }

    /**
     * Delegates to the owner's avatar, so owner must be set.
     */
    public String uiPicture() {
        return owner.uiAvatar();
    }

    public boolean isFree() {
        return playerPaymentType == MatchPaymentType.FREE;
    }

    /**
     * The null check comes first, so a missing array and an empty one both give false.
     */
    public boolean showPictureSequence() {
        return me.getFollowedPlayers() != null && me.getFollowedPlayers().length > 0;
    }

    public void setType(MatchType type) {
        this.type = type;
    }

    /**
     * Each status check is a plain enum comparison; a null status makes all of them false.
     */
    public boolean isScheduled() {
        return status == MatchStatus.SCHEDULED;
    }

    public boolean isRetracted() {
        return status == MatchStatus.RETRACTED;
    }

    public boolean isVoting() {
        return status == MatchStatus.VOTING;
    }

    public boolean isFinalized() {
        return status == MatchStatus.FINALIZED;
    }

    public boolean isCompleted() {
        return status == MatchStatus.COMPLETED;
    }

    /**
     * A null type is neither private nor public.
     */
    public boolean isPrivate() {
        return type == MatchType.PRIVATE;
    }

    public boolean isPublic() {
        return type == MatchType.PUBLIC;
    }

    public boolean hasPendingReplace() {
        return me.hasPendingReplace();
    }

    public boolean isMainActionEnabled() {
        return me.canSubscribe();
    }

    public Player getManOfTheMatch() {
        return mom;
    }

    public boolean hasManOfTheMatch() {
        return mom != null;
    }

    public void setSide1(Side side1) {
        this.side1 = side1;
    }

    public void setSide2(Side side2) {
        this.side2 = side2;
    }

    public Date getImminentDatetime() {
        return imminentDatetime;
    }

    public boolean isOnlinePayment() {
        return playerPaymentType == MatchPaymentType.IN_ADVANCE;
    }

    /**
     * Shows the day and the full month name. When TextValidator finds the text empty, the Date is
     * formatted directly. Otherwise the text is parsed, with the Date as the fallback if parsing
     * fails.
     */
    public String uiImminentDate(){
        SimpleDateFormat output = new SimpleDateFormat("d MMMM", Locale.getDefault());
        if(TextValidator.isEmpty(imminentDatetimeSt)) return output.format(imminentDatetime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return output.format(sdf.parse(imminentDatetimeSt));
        } catch (Exception e){
            return output.format(imminentDatetime);
        }

    }

    /**
     * Hour and minute, with the Date as the fallback. There is no separate empty check: an empty
     * or null string fails to parse and takes the same fallback.
     */
    public String uiImminenTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return output.format(sdf.parse(imminentDatetimeSt));
        }catch (Exception e){
            return output.format(imminentDatetime);
        }

    }

    /**
     * Returns the deserialized flag as is; no date comparison happens here.
     */
    public boolean isPastImminentDateTime(){

        return isImminent;
    }

    /**
     * Serializes with the shared Gson from BaseApi; fromJson below does the reverse and returns a
     * new Match.
     */
    public String toJson() {
        return BaseApi.getGson().toJson(this);
    }

    public static Match fromJson(String json){
        return BaseApi.getGson().fromJson(json, Match.class);
    }

    /**
     * Asks only the given player; this match's own fields, mom included, are not read, and p must
     * be non-null.
     */
    public boolean isPlayerOfTheMatch(Player p){
        return p.isManOfTheMatch();
    }

    /**
     * Compares a chosen subset of fields. The text copies of dates, the scheduled invite and
     * revenge times, stats, tags, grades, missingPlayers and subTitle do not affect equality. The
     * getClass test means a subclass instance never equals a plain Match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Match match = (Match) o;

        if (id != match.id) return false;
        if (availableSlots != match.availableSlots) return false;
        if (teamPlayers != match.teamPlayers) return false;
        if (teamBenches != match.teamBenches) return false;
        if (indoor != match.indoor) return false;
        if (matchesCount != match.matchesCount) return false;
        if (goalkeeperRequired != match.goalkeeperRequired) return false;
        if (reliablePlayersRequired != match.reliablePlayersRequired) return false;
        if (anonymousVoting != match.anonymousVoting) return false;
        if (followersCount != match.followersCount) return false;
        if (sportName != null ? !sportName.equals(match.sportName) : match.sportName != null)
            return false;
        if (startDatetime != null ? !startDatetime.equals(match.startDatetime) : match.startDatetime != null)
            return false;
        if (owner != null ? !owner.equals(match.owner) : match.owner != null) return false;
        if (retractUser != null ? !retractUser.equals(match.retractUser) : match.retractUser != null)
            return false;
        if (structure != null ? !structure.equals(match.structure) : match.structure != null)
            return false;
        // Arrays.equals compares roles element by element and treats two null arrays as equal.
        if (!Arrays.equals(availableRoles, match.availableRoles)) return false;
        // Enum fields are compared by identity, which is exact for enum constants.
        if (playerPaymentType != match.playerPaymentType) return false;
        if (playerPrice != null ? !playerPrice.equals(match.playerPrice) : match.playerPrice != null)
            return false;
        if (side1 != null ? !side1.equals(match.side1) : match.side1 != null) return false;
        if (side2 != null ? !side2.equals(match.side2) : match.side2 != null) return false;
        if (refPlayer != null ? !refPlayer.equals(match.refPlayer) : match.refPlayer != null)
            return false;
        if (mom != null ? !mom.equals(match.mom) : match.mom != null) return false;
        if (me != null ? !me.equals(match.me) : match.me != null) return false;
        if (imminentInterval != null ? !imminentInterval.equals(match.imminentInterval) : match.imminentInterval != null)
            return false;
        if (ground != null ? !ground.equals(match.ground) : match.ground != null) return false;
        if (sport != null ? !sport.equals(match.sport) : match.sport != null) return false;
        if (title != null ? !title.equals(match.title) : match.title != null) return false;
        if (type != match.type) return false;
        if (notes != null ? !notes.equals(match.notes) : match.notes != null) return false;
        if (retractReason != null ? !retractReason.equals(match.retractReason) : match.retractReason != null)
            return false;
        if (status != match.status) return false;
        return imminentDatetime != null ? imminentDatetime.equals(match.imminentDatetime) : match.imminentDatetime == null;

    }

    /**
     * Mixes in exactly the fields that equals compares, so equal objects always hash alike; a
     * field added to one method must be added to the other. Each step multiplies by 31 and adds
     * the next hash, with null counting as 0 and booleans as 1 or 0; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (sportName != null ? sportName.hashCode() : 0);
        result = 31 * result + (startDatetime != null ? startDatetime.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (retractUser != null ? retractUser.hashCode() : 0);
        result = 31 * result + (structure != null ? structure.hashCode() : 0);
        result = 31 * result + availableSlots;
        result = 31 * result + Arrays.hashCode(availableRoles);
        result = 31 * result + (playerPaymentType != null ? playerPaymentType.hashCode() : 0);
        result = 31 * result + (playerPrice != null ? playerPrice.hashCode() : 0);
        result = 31 * result + (side1 != null ? side1.hashCode() : 0);
        result = 31 * result + (side2 != null ? side2.hashCode() : 0);
        result = 31 * result + (refPlayer != null ? refPlayer.hashCode() : 0);
        result = 31 * result + (mom != null ? mom.hashCode() : 0);
        result = 31 * result + (me != null ? me.hashCode() : 0);
        result = 31 * result + (imminentInterval != null ? imminentInterval.hashCode() : 0);
        result = 31 * result + (ground != null ? ground.hashCode() : 0);
        result = 31 * result + (sport != null ? sport.hashCode() : 0);
        result = 31 * result + teamPlayers;
        result = 31 * result + teamBenches;
        result = 31 * result + (indoor ? 1 : 0);
        result = 31 * result + matchesCount;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (goalkeeperRequired ? 1 : 0);
        result = 31 * result + (reliablePlayersRequired ? 1 : 0);
        result = 31 * result + (anonymousVoting ? 1 : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (retractReason != null ? retractReason.hashCode() : 0);
        result = 31 * result + followersCount;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (imminentDatetime != null ? imminentDatetime.hashCode() : 0);
        return result;
    }

    public int getMissingPlayers() {
        return missingPlayers;
    }

    public boolean hasGrades() {

        return grades != null && grades.length > 0;
    }


    /**
     * Returns a fixed literal name when no retracting user is set, and otherwise that user's
     * display name.
     */
    public String getRectractUserName() {
        if (retractUser == null)
            return "Lorlavo";
        else
            return retractUser.uiName();
    }

    /**
     * True only for a finalized match that has a man of the match.
     */
    public boolean showMom(){
        return isFinalized() && hasManOfTheMatch();
    }

    /**
     * The && order means me is read only after the match is known to be finalized and to have a
     * refPlayer.
     */
    public boolean showYourPerformance(){
        return isFinalized() && refPlayer != null && me.canSeeVotes();
    }

    /**
     * Unlike showYourPerformance, this ignores both the match status and me.
     */
    public boolean showYourVote(){

        return refPlayer != null && refPlayer.hasVote();
    }

    public Map<String, String> getDfpValues() {
        return dfpValues;
    }

    public MatchTag[] getTags() {
        return tags;
    }

    /**
     * A null or empty tags array gives false.
     */
    public boolean hasTags(){
        return tags !=null && tags.length>0;
    }
}
