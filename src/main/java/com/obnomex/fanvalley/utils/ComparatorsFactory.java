/*
 * Supplies Comparators for sorting FvData lists. compareDates returns -1, 0 or 1. DateComparator
 * and InvertedDateComparator both use it, with the arguments in opposite orders. PeopleComparator
 * instead orders users by name, ignoring case.
 */
package com.obnomex.fanvalley.utils;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.data.user.FvUser;

import java.io.Serializable;
import java.util.Comparator;

public class ComparatorsFactory {

	public ComparatorsFactory() {
	}

	static int compareDates(long firstDate, long secondDate) {
		// Comparing directly, instead of casting a long difference to int, avoids overflow and
		// truncation on large gaps.
		return (firstDate < secondDate) ? -1 : ((firstDate == secondDate) ? 0 : 1);
	}

	public static class DateComparator implements Serializable, Comparator<FvData> {
		private static final long serialVersionUID = -6744322075978313430L;

		@Override
		public int compare(FvData f1, FvData f2) {
			// A null element compares equal to everything, which leaves its position unspecified.
			if (f1 == null || f2 == null) {
				return 0;
			}

			// The arguments are swapped to give newest first: dates 200 and 100 give
			// compareDates(100, 200) = -1, so f1 sorts first.
			return compareDates(f2.date, f1.date);
		}
	}

	public static class InvertedDateComparator implements Serializable, Comparator<FvData> {
		private static final long serialVersionUID = 1819064536674668531L;

		@Override
		public int compare(FvData f1, FvData f2) {
			if (f1 == null || f2 == null) {
				return 0;
			}

			return compareDates(f1.date, f2.date);
		}
	}
	
	
	public static class PeopleComparator implements Serializable, Comparator<FvData> {
		private static final long serialVersionUID = -6237087176362157950L;

		@Override
		public int compare(FvData f1, FvData f2) {
			// Every element must be an FvUser, otherwise the cast throws ClassCastException.
			FvUser d1 =(FvUser)f1;
			FvUser d2 =(FvUser)f2;
			return d1.getName().toString().compareToIgnoreCase(d2.getName().toString());
		}
	}
}
