/*
 * Holds the state of a match form: the lists of choices passed in at construction, the user's
 * current selections, flags for which fields may be edited, and the chosen dates. Helper methods
 * build the lists that depend on a sport (team sizes, bench sizes, roles). They do this by
 * matching each internal Sport's id, as a string, against a KeyValue key. The chosen payment type
 * decides which price parts are shown. isValid checks the required selections in a fixed order and
 * reports only the first one that fails. A non-empty recurring date list takes the place of the
 * single dates in getAllDates.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class MatchFormValues extends Result {

    /**
     * Stays 0 until setMatchId is called.
     */
    private int matchId;

    // available data choices
    private KeyValue[] sports;
    private KeyValue[] grounds;
    private KeyValue[] imminentIntervals;
    private KeyValue[] currencies;
    private KeyValue[] paymentTypes;
    /**
     * showGoalkeeperChoice, getSits, getBenchSits and getRoles all read this array's length
     * without a null check, so it must be non-null before any of them is called.
     */
    private Sport[] internalSports;

    // chosen data choices
    private KeyValue chosenSport;
    private KeyValue chosenGround;
    private KeyValue chosenImminentInterval;
    private KeyValue chosenCurrency;
    private KeyValue chosenPaymentType;
    private KeyValue chosenSits;
    private KeyValue chosenBenchSits;
    private double chosenPlayerPrice;
    private Structure chosenStructure;
    private String notes;
    private boolean goalkeeperRequired;
    private boolean reliablePlayersRequired;
    /**
     * Defaults to true and changes only through its setter; canEditPlayerPrice and
     * canEditStartDate follow the same rule.
     */
    private boolean canEditReliablePlayersRequired = true;
    private boolean indoor;
    private boolean isPrivate;
    private boolean isPowerUser;
    private KeyValue chosenRole;
    private boolean anonymousVotes;

    // fee per player
    private Map<String, PlayerFee> feePerPlayer;

    // dates
    private List<GregorianCalendar> dates;

    /**
     * When non-null and non-empty, getAllDates returns a copy of this list instead of dates.
     */
    private List<GregorianCalendar> recurringDates;
    /**
     * Its setter forces the time to 23:59 before storing it.
     */
    private GregorianCalendar recurringDate;

    private boolean canEditPlayerPrice = true;
    private boolean canEditStartDate = true;

    /**
     * Every chosen value starts null and every boolean starts false, except the three edit flags,
     * which start true.
     */
    public MatchFormValues(
            KeyValue[] sports,
            KeyValue[] grounds,
            KeyValue[] imminentIntervals,
            KeyValue[] currencies,
            KeyValue[] paymentTypes,
            boolean isPowerUser,
            Sport[] internalSports) {
        this.sports = sports;
        this.grounds = grounds;
        this.imminentIntervals = imminentIntervals;
        this.currencies = currencies;
        this.paymentTypes = paymentTypes;
        this.isPowerUser = isPowerUser;
        this.internalSports = internalSports;
    }

    public void setFeePerPlayer(Map<String, PlayerFee> feePerPlayer) {
        this.feePerPlayer = feePerPlayer;
    }

    public void setCanEditReliablePlayersRequired(boolean canEditReliablePlayersRequired) {
        this.canEditReliablePlayersRequired = canEditReliablePlayersRequired;
    }

    public boolean canEditReliablePlayersRequired() {
        return canEditReliablePlayersRequired;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchId() { return this.matchId; }

    public boolean canEditPlayerPrice() {
        return canEditPlayerPrice;
    }

    public boolean canEditStartDate() {
        return canEditStartDate;
    }

    public void setCanEditStartDate(boolean f) {
        this.canEditStartDate = f;
    }

    public void setCanEditPlayerPrice(boolean f) {
        this.canEditPlayerPrice = f;
    }

    public void setSports(KeyValue[] sports) {
        this.sports = sports;
    }

    public void setGrounds(KeyValue[] grounds) {
        this.grounds = grounds;
    }

    public void setImminentIntervals(KeyValue[] imminentIntervals) {
        this.imminentIntervals = imminentIntervals;
    }

    public void setCurrencies(KeyValue[] currencies) {
        this.currencies = currencies;
    }

    public void setPaymentTypes(KeyValue[] paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public KeyValue getChosenSport() {
        return chosenSport;
    }

    public void setChosenSport(KeyValue chosenSport) {
        this.chosenSport = chosenSport;
    }

    public KeyValue getChosenGround() {
        return chosenGround;
    }

    public void setChosenGround(KeyValue chosenGround) {
        this.chosenGround = chosenGround;
    }

    public KeyValue getChosenImminentInterval() {
        return chosenImminentInterval;
    }

    public void setChosenImminentInterval(KeyValue chosenImminentInterval) {
        this.chosenImminentInterval = chosenImminentInterval;
    }

    public KeyValue getChosenCurrency() {
        return chosenCurrency;
    }

    public void setChosenCurrency(KeyValue chosenCurrency) {
        this.chosenCurrency = chosenCurrency;
    }

    public KeyValue getChosenPaymentType() {
        return chosenPaymentType;
    }

    public void setChosenPaymentType(KeyValue chosenPaymentType) {
        this.chosenPaymentType = chosenPaymentType;
    }

    public KeyValue getChosenSits() {
        return chosenSits;
    }

    public void setChosenSits(KeyValue chosenSits) {
        this.chosenSits = chosenSits;
    }

    public KeyValue getChosenBenchSits() {
        return chosenBenchSits;
    }

    public void setChosenBenchSits(KeyValue chosenBenchSits) {
        this.chosenBenchSits = chosenBenchSits;
    }

    public double getChosenPlayerPrice() {
        return chosenPlayerPrice;
    }

    public void setChosenPlayerPrice(double chosenPlayerPrice) {
        this.chosenPlayerPrice = chosenPlayerPrice;
    }

    public Structure getChosenStructure() {
        return chosenStructure;
    }

    public void setChosenStructure(Structure chosenStructure) {
        this.chosenStructure = chosenStructure;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isGoalkeeperRequired() {
        return goalkeeperRequired;
    }

    public void setGoalkeeperRequired(boolean goalkeeperRequired) {
        this.goalkeeperRequired = goalkeeperRequired;
    }

    public boolean isReliablePlayersRequired() {
        return reliablePlayersRequired;
    }

    public void setReliablePlayersRequired(boolean reliablePlayersRequired) {
        this.reliablePlayersRequired = reliablePlayersRequired;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isPowerUser() {
        return isPowerUser;
    }

    public KeyValue[] getSports() {
        return sports;
    }

    public KeyValue[] getGrounds() {
        return grounds;
    }

    public KeyValue[] getImminentIntervals() {
        return imminentIntervals;
    }

    public KeyValue[] getCurrencies() {
        return currencies;
    }

    public KeyValue[] getPaymentTypes() {
        return paymentTypes;
    }

    /**
     * Returns the goalkeeper constraint of the first internal sport whose id string equals the
     * given key, or false when none matches. sport must be non-null.
     */
    public boolean showGoalkeeperChoice(KeyValue sport) {
        for (int i = 0; i < this.internalSports.length; i++) {
            Sport s = this.internalSports[i];
            if (String.valueOf(s.getId()).equals(sport.getKey())) {
                return s.hasGoalkeeperConstraint();
            }
        }
        return false;
    }

    public boolean showPriceForPerson(KeyValue paymentType) {
        // FREE.toString() yields "1", so any key other than "1" shows the price; for example, key
        // "2" returns true.
        return !paymentType.getKey().equalsIgnoreCase(MatchPaymentType.FREE.toString());
    }

    public boolean showPaymentAlert() {
        // Requires chosenPaymentType to be set; true only for key "3", the text form of
        // IN_ADVANCE.
        return chosenPaymentType.getKey().equalsIgnoreCase(MatchPaymentType.IN_ADVANCE.toString());
    }

    /**
     * Same test as showPaymentAlert; uiPlayerPrice relies on it to decide whether to add the
     * per-player fee.
     */
    public boolean showFeePerPlayer() {
        return chosenPaymentType.getKey().equalsIgnoreCase(MatchPaymentType.IN_ADVANCE.toString());
    }

    /**
     * Builds one entry per team size from min to max inclusive, keyed by the size. For example,
     * min 5 and max 7 give "5 vs 5", "6 vs 6" and "7 vs 7". An unknown sport gives an empty array.
     */
    public KeyValue[] getSits(KeyValue sport) {
        for (int i = 0; i < this.internalSports.length; i++) {
            Sport s = this.internalSports[i];
            if (String.valueOf(s.getId()).equals(sport.getKey())) {
                KeyValue[] values = new KeyValue[s.getMaxTeamSize() - s.getMinTeamSize() + 1];
                for (int j=0, x=s.getMinTeamSize(); x < s.getMaxTeamSize() + 1; j++, x++) {
                    values[j] = new KeyValue(String.valueOf(x), String.format("%d vs %d", x, x));
                }
                return values;
            }
        }
        return new KeyValue[0];
    }

    /**
     * Builds one entry per bench size from 1 to the maximum, with labels built from the sits key.
     * For example, sits key "5" and a maximum of 2 give "5 + 1" and "5 + 2". A maximum of 0, or an
     * unknown sport, gives an empty array.
     */
    public KeyValue[] getBenchSits(KeyValue sport, KeyValue sits) {
        for (int i = 0; i < this.internalSports.length; i++) {
            Sport s = this.internalSports[i];
            if (String.valueOf(s.getId()).equals(sport.getKey())) {
                KeyValue[] values = new KeyValue[s.getMaxBenchSize()];
                for (int j=0, x=1; x < s.getMaxBenchSize() + 1; j++, x++) {
                    values[j] = new KeyValue(String.valueOf(x), String.format("%s + %d", sits.getKey(), x));
                }
                return values;
            }
        }
        return new KeyValue[0];
    }

    /**
     * Duplicates are allowed; the list is created lazily here.
     */
    public void addDate(GregorianCalendar calendar) {
        if (this.dates == null) this.dates = new ArrayList<>();
        this.dates.add(calendar);
    }

    /**
     * List.remove drops only the first element that is equal by Calendar.equals, which compares
     * the time and the calendar parameters.
     */
    public void removeDate(GregorianCalendar calendar) {
        if (this.dates == null) return;
        this.dates.remove(calendar);
    }

    /**
     * Keeps the list instance, so getDates afterwards returns an empty list rather than null.
     */
    public void removeAllDates() {
        if (this.dates == null) return;
        this.dates.clear();
    }

    /**
     * Returns the field itself, which is null until addDate has been called.
     */
    public List<GregorianCalendar> getDates() {
        return dates;
    }

    /**
     * The recurring list is copied, while dates is returned as is and may be null when neither
     * list was ever filled.
     */
    public List<GregorianCalendar> getAllDates() {
        if (recurringDates == null || recurringDates.size() == 0) {
            return dates;
        } else {
            return new ArrayList<>(recurringDates);
        }
    }

    public int getRecurringDatesCount() {
        if (this.recurringDates == null) { return 0; }   else { return this.recurringDates.size(); }
    }

    public GregorianCalendar getRecurringDate() {
        return recurringDate;
    }

    /**
     * Mutates the caller's calendar in place. For example, 10:15 on a given day becomes 23:59 on
     * that same day. Seconds and milliseconds are left as they were.
     */
    public void setRecurringDate(GregorianCalendar recurringDate) {
        recurringDate.set(Calendar.HOUR_OF_DAY, 23);
        recurringDate.set(Calendar.MINUTE, 59);
        this.recurringDate = recurringDate;
    }

    public void setRecurringDates(List<GregorianCalendar> recurringDates) {
        this.recurringDates = recurringDates;
    }

    /**
     * The first entry always has key "0" with the given label me, followed by one entry per role
     * of the matching sport. Two roles therefore give three entries.
     */
    public KeyValue[] getRoles(KeyValue sport, String me) {
        for (Sport s : this.internalSports) {
            if (String.valueOf(s.getId()).equals(sport.getKey())) {
                KeyValue[] values = new KeyValue[s.getRoles().length + 1];
                int i = 0;
                values[i] = new KeyValue("0", me);
                i++;
                for (Role r : s.getRoles()) {
                    values[i] = new KeyValue(String.valueOf(r.getId()), r.getName());
                    i++;
                }
                return values;
            }
        }
        return new KeyValue[0];
    }

    public void setChosenRole(KeyValue chosenRole) {
        this.chosenRole = chosenRole;
    }

    public KeyValue getChosenRole() {
        return chosenRole;
    }

    public boolean hasRecurringDates() {
        return getRecurringDatesCount() > 0;
    }

    public void setAnonymousVotes(boolean f) {
        anonymousVotes = f;
    }

    public boolean isAnonymousVotes() { return anonymousVotes; }

    /**
     * Checks run in the order structure, sport, sits, payment type, dates, then price, and the
     * first failure decides the text key returned. checkNull signals a failure by throwing an
     * Exception whose message is the key; the catch turns it into a SimpleError. The payment type
     * null check must come before getKey is used in the price test.
     */
    public Result isValid() {
        try {
            checkNull(chosenStructure, "match_form.error.structure");
            checkNull(chosenSport, "match_form.error.sport");
            checkNull(chosenSits, "match_form.error.sport_sits");
            checkNull(chosenPaymentType, "match_form.error.payment");
            // Only dates is checked here; recurring dates do not satisfy this rule.
            if (dates == null || dates.size() == 0) return new SimpleError("match_form.error.date");
            // "1" is the key of the free payment type
            if (!chosenPaymentType.getKey().equals("1") && chosenPlayerPrice <= 0) {
                throw new Exception("match_form_error.price");
            }
        } catch (Exception ex) {
            return new SimpleError(ex.getMessage());
        }
        return new BooleanValue(true);
    }

    private void checkNull(Object obj, String textKey) throws Exception {
        if (obj == null) {
            throw new Exception(textKey);
        }
    }

    /**
     * chosenCurrency is formatted with its toString. In the in-advance case the map must hold a
     * fee for the upper-cased currency key. %.2f follows the default locale, so the decimal
     * separator can be a comma.
     */
    public String uiPlayerPrice() {
        if (showFeePerPlayer()) {
            PlayerFee fee = feePerPlayer.get(chosenCurrency.getKey().toUpperCase());
            return String.format("%s %.2f + %s %.2f", chosenCurrency, chosenPlayerPrice, fee.getCurrency(), fee.getAmount());
        }
        return String.format("%s %.2f", chosenCurrency, chosenPlayerPrice);
    }

    public boolean isAdvancePayment() {
        // Null-safe; String.valueOf(IN_ADVANCE) gives "3". The match is exact, unlike the
        // case-insensitive checks above.
        return chosenPaymentType != null && chosenPaymentType.getKey().equals(String.valueOf(MatchPaymentType.IN_ADVANCE));
    }

    public boolean hasGround() {
        return chosenGround != null;
    }
}
