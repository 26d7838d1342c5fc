/*
 * Caches Format objects so that each combination of pattern, time zone and locale is built once
 * per cache instance. Patterns resolved from date and time styles are shared by all instances.
 * getDateFormat goes through getDateTimeFormat, which resolves a pattern via getPattern and then
 * calls getFormat, which creates missing formats through the subclass's createFormat. Both maps
 * use putIfAbsent, so threads racing on one key all get the first stored value.
 */
package com.synevik.library;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

abstract class FormatCache<F extends Format> {

	private static final ConcurrentMap<CacheKey, String> patternCache =
			new ConcurrentHashMap<CacheKey, String>(7);

	private final ConcurrentMap<CacheKey, F> formatCache =
			new ConcurrentHashMap<CacheKey, F>(7);


	static String getPattern(Integer dateStyle, Integer timeStyle, Locale locale) {
		CacheKey key = new CacheKey(dateStyle, timeStyle, locale);
		String pattern = patternCache.get(key);
		if (pattern == null) {
			try {
				// A null dateStyle gives a time-only pattern and a null timeStyle gives a
				// date-only one. At least one style must be set, since unboxing a null style here
				// throws NullPointerException.
				SimpleDateFormat formatter = (SimpleDateFormat) (dateStyle == null ?
						DateFormat.getTimeInstance(timeStyle, locale) :
						(timeStyle == null ?
								DateFormat.getDateInstance(dateStyle, locale) :
								DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale)));
				pattern = formatter.toPattern();
				String prev = patternCache.putIfAbsent(key, pattern);
				if (prev != null) {
					pattern = prev;
				}
			} catch (ClassCastException ex) {
				throw new IllegalArgumentException(
						"No date time pattern for locale: " + locale);
			}
		}
		return pattern;
	}

	public F getFormat(String pattern, TimeZone timeZone, Locale locale) {
		if (pattern == null) {
			throw new NullPointerException("pattern must not be null");
		}
		if (timeZone == null) {
			// Defaults are filled in before the key is built, so a null argument and the explicit
			// default share one cache entry.
			timeZone = TimeZone.getDefault();
		}
		if (locale == null) {
			locale = Locale.getDefault();
		}
		CacheKey key = new CacheKey(pattern, timeZone, locale);
		F format = formatCache.get(key);
		if (format == null) {
			format = createFormat(pattern, timeZone, locale);
			F previous = formatCache.putIfAbsent(key, format);
			if (previous != null) {
				format = previous;
			}
		}
		return format;
	}

	private F getDateTimeFormat(Integer dateStyle, Integer timeStyle, TimeZone timeZone, Locale locale) {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return getFormat(getPattern(dateStyle, timeStyle, locale), timeZone, locale);
	}

	F getDateFormat(int style, TimeZone timeZone, Locale aLocale) {
		return getDateTimeFormat(style, null, timeZone, aLocale);
	}

	protected abstract F createFormat(String pattern, TimeZone timeZone, Locale locale);



	private static class CacheKey {

		private final Object[] values;

		private int hash;

		public CacheKey(Object... values) {
			this.values = values;
		}

		@Override
		public boolean equals(Object other) {
			return Arrays.equals(this.values, ((CacheKey) other).values);
		}

		@Override
		public int hashCode() {
			// Zero marks a hash not yet computed. For example, values with hashes 3 and 5 give
			// 7*3+5 = 26; null values are skipped.
			if (hash == 0) {
				int result = 0;
				for (Object value : values) {
					if (value != null) {
						result = 7 * result + value.hashCode();
					}
				}
				hash = result;
			}
			return hash;
		}
	}

}
