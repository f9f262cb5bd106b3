/*
 * Converts date strings from publication data into calendars or display strings. Each parser uses
 * a pattern read from string resources, the default locale and a fixed GMT+1 zone. A null context,
 * empty input or a failed parse gives null instead of an exception, and parse errors are logged
 * with Timber. The first-month variant also moves its result to the first day of the month.
 */
package de.jaltara.epaperpdf.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Helper class to help with dates.
 */
public class Date {

    @Nullable
    public static GregorianCalendar getCalendarRepresentationFromPublicationDate(@Nullable final Context context, @Nullable final String publicationDate) {
        if (context == null || TextUtils.isEmpty(publicationDate)) {
            return null;
        }

        // The result uses the device's default zone, so its calendar fields are read in that zone,
        // not in GMT+1.
        GregorianCalendar result = new GregorianCalendar();
        java.util.Date parsedDate = null;

        SimpleDateFormat parser = new SimpleDateFormat(context.getString(R.string.publication_parse_date_format), Locale.getDefault());
        // GMT+1 is a fixed offset with no daylight-saving shift, so a date string without a zone
        // is read as UTC+1 all year round.
        parser.setTimeZone(TimeZone.getTimeZone("GMT+1"));

        try {
            parsedDate = parser.parse(publicationDate);
        } catch (ParseException e) {
            Timber.e(e, "Could not parse date '%s'.", publicationDate);
        }

        // parse() either throws or returns a date, so this check covers the case where the
        // exception was caught above.
        if (parsedDate == null) {
            return null;
        }

        result.setTime(parsedDate);

        return result;
    }


    @Nullable
    public static GregorianCalendar getCalendarRepresentationFromFirstMonthDate(@Nullable final Context context, @Nullable final String firstMonthDate) {
        if (context == null || TextUtils.isEmpty(firstMonthDate)) {
            return null;
        }

        GregorianCalendar result = new GregorianCalendar();
        java.util.Date parsedDate = null;

        SimpleDateFormat parser = new SimpleDateFormat(context.getString(R.string.first_month_parse_date_format), Locale.getDefault());
        parser.setTimeZone(TimeZone.getTimeZone("GMT+1"));

        try {
            parsedDate = parser.parse(firstMonthDate);
        } catch (ParseException e) {
            Timber.e(e, "Could not parse date '%s'.", firstMonthDate);
        }

        if (parsedDate == null) {
            return null;
        }

        // A calendar in the parser's zone reads year and month as they were written in the string.
        // For example, 1 March 00:00 at GMT+1 is the last day of February, 23:00 UTC, so reading
        // from result on a UTC device would give February.
        GregorianCalendar parsedCalendar = new GregorianCalendar(parser.getTimeZone());
        parsedCalendar.setTime(parsedDate);
        result.setTime(parsedDate);
        // Year and month come from the GMT+1 calendar, while day and hour are set in the device
        // zone. Minutes, seconds and milliseconds keep whatever the parsed instant had in that
        // zone.
        result.set(parsedCalendar.get(GregorianCalendar.YEAR), parsedCalendar.get(GregorianCalendar.MONTH), 1);
        result.set(GregorianCalendar.DAY_OF_MONTH, 1);
        result.set(GregorianCalendar.HOUR_OF_DAY, 0);

        return result;
    }

    @NonNull
    public static String getDefaultFormattedStringRepresentationForDate(@NonNull final Context context, @NonNull final java.util.Date date) {
        // No zone is set, so the date is shown in the device's default zone, unlike the GMT+1
        // parsing elsewhere in this class.
        SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.default_date_format), Locale.getDefault());
        return formatter.format(date);
    }


    @Nullable
    public static String getStringRepresentationFromPublicationDate(@Nullable final Context context, @Nullable final String pubDate, @Nullable final String format) {
        if (context == null || TextUtils.isEmpty(pubDate) || TextUtils.isEmpty(format)) {
            return null;
        }

        String result = null;

        SimpleDateFormat parser = new SimpleDateFormat(context.getString(R.string.publication_parse_date_format), Locale.getDefault());
        parser.setTimeZone(TimeZone.getTimeZone("GMT+1"));

        try {
            // attempt to create a Date object from the String representation
            final java.util.Date date = parser.parse(pubDate);

            // The output is formatted in the device's default zone, so the day or hour shown can
            // differ from the one written in pubDate. An invalid pattern throws
            // IllegalArgumentException, which the catch below does not handle.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            result = dateFormat.format(date);

        } catch (ParseException e) {
            Timber.e(e, "Exception while parsing a date");
        }

        // Stays null when parsing failed and the exception was caught.
        return result;
    }
}
