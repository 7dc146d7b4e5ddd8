package unnamed;

/**
 * The answer to a posted comment: its status and the comment as the server keeps it.
 */
public final class SearchResponse {
	public ActionResult result;
	public Comment comment;

	public SearchResponse(HttpResult http) {
		result = new ActionResult(http.getObject("StatusInfo"));
		// The answer must carry both StatusInfo and Comment.
		comment = new Comment(http.getObject("Comment"));
	}
}
