package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by whole days, read back as the fields that java.util.Date gives
 * (years since 1900, month from 0, day of the month).
 */
public final class DateHelper {
	/**
	 * The calendar uses the default time zone and locale, so day boundaries are local.
	 */
	private final Calendar calendar = Calendar.getInstance();

	public DateHelper(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		// Adding days rolls over months and years: Jan 31 plus one day reads back as month 1, date
		// 1.
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.getTime().getYear();
	}

	public int getMonth() {
		return calendar.getTime().getMonth();
	}

	public int getDate() {
		return calendar.getTime().getDate();
	}
}
