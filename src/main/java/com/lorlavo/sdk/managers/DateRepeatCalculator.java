/*
 * Expands a set of start dates into weekly repeats up to an end date. The constructor sorts the
 * inputs and keeps one per key made of day of month, month and hour. calculateDates then steps
 * each kept date forward seven days at a time, collects the results in a second map under the same
 * kind of key, and returns them sorted. Minutes, years and weekdays play no part in the key.
 */
package com.lorlavo.sdk.managers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class DateRepeatCalculator {
    private final List<GregorianCalendar> inputDates;
    private final GregorianCalendar endingDate;
    /**
     * Inputs by calculateKeyForDate; when two sorted inputs share a key the later one overwrites,
     * so the latest date for each key survives.
     */
    private HashMap<String,GregorianCalendar> normalizedInputDates;
    /**
     * Output dates by the same key; the map is never cleared, so entries from an earlier
     * calculateDates call stay and block the same keys on the next call.
     */
    private HashMap<String,GregorianCalendar> normalizedRecurringDates;

    public DateRepeatCalculator(
            List<GregorianCalendar> inputDates,
            GregorianCalendar endingDate
    ) {
        this.inputDates = inputDates;
        this.endingDate = endingDate;
        this.sortAndCheck(this.inputDates);
        normalizedRecurringDates = new HashMap<>();
    }

    private void sortAndCheck(List<GregorianCalendar> inputDates) {
        normalizedInputDates = new HashMap<String,GregorianCalendar>();
        // Sorts the caller's own list in place, since the list is not copied first.
        Collections.sort(inputDates, new Comparator<GregorianCalendar>() {
            @Override
            public int compare(GregorianCalendar o1, GregorianCalendar o2) {
                return o1.compareTo(o2);
            }
        });

        for (GregorianCalendar date : inputDates) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            System.out.println(
                    String.format(
                            "Checking input date: %s"
                            , sdf.format(date.getTime())
                    )
            );
            String key = calculateKeyForDate(date);
            normalizedInputDates.put(key, date);

        }
    }

    private String calculateKeyForDate(GregorianCalendar date) {
        // Calendar.MONTH is zero-based, so 5 March at 14:30 gives the key 5_2_14; dates a year
        // apart with the same day, month and hour share a key.
        return String.format("%d_%d_%d",
            date.get(Calendar.DAY_OF_MONTH),
            date.get(Calendar.MONTH),
            date.get(Calendar.HOUR_OF_DAY));
    }

    public ArrayList<GregorianCalendar> calculateDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        for (String key : normalizedInputDates.keySet()) {
            //Clone date before start the iteration
            GregorianCalendar item = (GregorianCalendar) Calendar.getInstance();
            // A fresh calendar is used because add below changes it, and the stored input must
            // stay as it was.
            item.setTime(normalizedInputDates.get(key).getTime());
            System.out.println(String.format("Processing input date: %s for key: %s", sdf.format(item.getTime()), key));
            // The start date itself is always added, even when it already lies after endingDate.
            addRecurringDate(item);

            while(!item.after(endingDate)) {
                // Moves one week ahead: with a start on the 1st at 10:00 and endingDate on the
                // 20th, the loop adds the 8th and the 15th, then reaches the 22nd, which is after
                // the end, and stops.
                item.add(Calendar.DAY_OF_WEEK, 7);
                if(item.after(endingDate)) {
                    //If the date goes in the future just leave it
                    System.out.println(
                            String.format("Future date, breaking iteration. %s", sdf.format(item.getTime())
                            )
                    );
                    break;
                }

                System.out.println(String.format("Adding date date: %s", sdf.format(item.getTime())));
                addRecurringDate(item);
            }
        }

        //Sort items
        ArrayList<GregorianCalendar> sortResult = new ArrayList<>();
        // Map iteration order is unspecified, hence the explicit sort that follows.
        for (String key: normalizedRecurringDates.keySet()) {
            sortResult.add(normalizedRecurringDates.get(key));
        }

        Collections.sort(sortResult, new Comparator<GregorianCalendar>() {
            @Override
            public int compare(GregorianCalendar o1, GregorianCalendar o2) {
                return o1.compareTo(o2);
            }
        });
        return sortResult;
    }

    private void addRecurringDate(GregorianCalendar item) {
        String key = calculateKeyForDate(item);
        // The first date stored for a key wins; a later week that lands on the same day, month and
        // hour is skipped.
        if(normalizedRecurringDates.get(key) != null) {
            System.out.println(String.format("Date not added: %s", key));
            return;
        }
        GregorianCalendar newDate = (GregorianCalendar) Calendar.getInstance();
        // Copies the time into a new calendar because the caller keeps advancing item.
        newDate.setTime(item.getTime());
        normalizedRecurringDates.put(key, newDate);
    }
}
