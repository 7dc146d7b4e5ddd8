package unnamed;

import java.io.Serializable;

/**
 * One step of a parcel's way: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day it is
 * shown under, empty where it is the day of the step before.
 */
public final class LogisticItem implements Serializable {
	public String time;
	public String info;
	/**
	 * Starts empty; LogisticResult does not set it.
	 */
	public String dayLabel = "";
}
