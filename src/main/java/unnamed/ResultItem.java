package unnamed;

/**
 * The answer to a favorite being added or removed: its status and the like entry concerned.
 */
public final class ResultItem {
	public ActionResult status;
	public PendingEntry entry;

	public ResultItem(HttpResult result) {
		status = new ActionResult(result.getObject("StatusInfo"));
		// The answer must carry both StatusInfo and Entry.
		entry = new PendingEntry(result.getObject("Entry"));
	}
}
