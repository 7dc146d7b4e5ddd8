package unnamed;

import java.io.Serializable;

/**
 * News that the push service found: where it belongs and what it says.
 */
public final class AlarmInfo implements Serializable {
	public int scId;
	public int softId;
	/**
	 * A long, unlike the other ids here, which are ints.
	 */
	public long newLastId;
	/**
	 * Starts as "", so it is never null before it is set.
	 */
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;
}
