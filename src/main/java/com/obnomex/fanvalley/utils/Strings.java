/*
 * Provides text helpers: reading a stream into a string, formatting distances, turning Unix-second
 * timestamps into localized dates or relative ages, stripping accents, and shortening large
 * counts. The time methods take seconds and multiply by 1000. For non-positive times they return
 * "" or null, and formatTimeToTimeAgo returns "1" plus the minute string.
 */
package com.obnomex.fanvalley.utils;

import android.content.res.Resources;

import com.obnomex.fanvalley.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Strings {

	public static String getStringFromStream(InputStream aIS) throws IOException {
		StringBuilder sb = new StringBuilder();

		if (aIS != null) {
			try {
				// Lines are decoded as UTF-8 and each gets "\n", so the result always ends with a
				// newline and "\r\n" endings become "\n". The finally block closes the stream even
				// when reading fails, and a null stream gives "".
				BufferedReader br = new BufferedReader(new InputStreamReader(aIS, "UTF-8"));

				String line = "";
				while ((line = br.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				aIS.close();
			}

			return sb.toString();
		}

		return "";
	}


	public static String formatDistanceAsString(float distanceMeters) {
		String out;

		float v = Math.abs(distanceMeters);

		// The thresholds use the absolute value, but the rounding uses the signed input. Examples:
		// 437 gives round(43.7) = 44, so "440 m"; 1234 gives 12 × 100 / 1000, so "1.2 km"; 12600
		// gives round(12.6) = 13, so "13 km".
		if(v <= 1000)
			out = String.format("%.0f m", Math.round(distanceMeters/10)*10.0f);
		else if(v <= 5000)
			out = String.format("%.1f km", Math.round(distanceMeters/100)*100.0f/1000.0f);
		else
			out = String.format("%.0f km", Math.round(distanceMeters/1000)*1000.0f/1000.0f);

		return out;
	}

	public static String formatTimeToFullDate(long time) {
		String fullDate;

		if (time <= 0) {
			return "";
		}

		Calendar calendar = Calendar.getInstance();
		// Multiplying by 1000 turns seconds into the milliseconds that Calendar expects, and the
		// long arithmetic avoids int overflow.
		calendar.setTimeInMillis(time*1000);

		SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM yyyy - HH'h'mm", Locale.getDefault());

		fullDate = sdf.format(calendar.getTime());

		return fullDate;
	}

	public static String formatTimeToDate(long time) {
		String date;

		if (time <= 0) {
			return "";
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time*1000);

		SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());

		date = sdf.format(calendar.getTime());

		return date;
	}

	/**
	 * Returns null for a non-positive time, for a null format, or for an invalid pattern, which
	 * throws IllegalArgumentException and is caught.
	 */
	public static String formatTimeToDate(long time, String format) {
		String date = null;

		if (time <= 0 || format == null)
			return date;

		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time * 1000);

			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

			date = sdf.format(calendar.getTime());

		} catch (Exception e) {
			date = null;
		}

		return date;
	}

	public static String formatTimeToLocalHour(long time) {
		String date;

		if (time <= 0) {
			return "";
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time*1000);

		SimpleDateFormat sdf = new SimpleDateFormat("HH'h'mm", Locale.getDefault());

		date = sdf.format(calendar.getTime());

		return date;
	}

	public static String formatTimeToTimeAgo(Resources res, long time) {
		String timeAgo;

		if (time <= 0) {
			int value = 1;
			return String.format("%s%s", "" + value, res.getString(R.string.posts_minute));
		}

		Calendar calendar = Calendar.getInstance();

		// Elapsed seconds since time, cast to int. A zero or negative gap, meaning a future time,
		// also reports one minute.
		int seconds = (int) ((calendar.getTimeInMillis() / 1000) - time);
		if (seconds <= 0) {
			int value = 1;
			return String.format("%s%s", "" + value, res.getString(R.string.posts_minute));
		}
		
		// Examples: 150 s is 150 / 60 = 2 minutes, and 7200 s is 2 hours. The ternaries turn a
		// zero quotient into 1.
		if (seconds < 60 * 60) {
			int value = seconds / 60;
			timeAgo = (value > 0) ? String.format("%s%s", "" + value, res.getString(R.string.posts_minute))
					: String.format("%s%s", "" + 1, res.getString(R.string.posts_minute));
		} else if (seconds < 3600 * 24){
			int value = seconds / 3600;
			timeAgo = (value > 0) ? String.format("%s%s", "" + value, res.getString(R.string.posts_hour))
					: String.format("%s%s", "" + 1, res.getString(R.string.posts_hour));
		} else{
			int value = seconds / 86400;
			// A year here is 364 days: 400 days gives 400 / 364 = 1, so "+1" plus the year string,
			// while 300 days prints as 300 days.
			if (value / 364 > 0) {
				timeAgo = String.format("+%s%s", "" + (value / 364), res.getString(R.string.posts_year));
			} else {
				timeAgo = (value > 0) ? String.format("%s%s", "" + value, res.getString(R.string.posts_day))
						: String.format("%s%s", "" + 1, res.getString(R.string.posts_day));
			}
		}

		return  timeAgo;
	}

    public static String normalize(String input){
        // NFD splits an accented letter into its base letter plus a combining mark, and the regex
        // then removes every non-ASCII character. "é" becomes "e", and characters with no ASCII
        // base disappear entirely.
        return Normalizer.normalize(input, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }

	public static String handleWithBigNumber(int number) {
		// 1500 gives "1.5K" and 2345678 gives "2.3M". replaceFirst turns a locale's decimal comma
		// into a dot.
		if (number >= 1000000) {
			return String.format("%.1fM", number / 1000000f).replaceFirst(",", ".");
		} else if (number >= 1000) {
			return String.format("%.1fK", number / 1000f).replaceFirst(",", ".");
		} else {
			return String.valueOf(number);
		}
	}
}
