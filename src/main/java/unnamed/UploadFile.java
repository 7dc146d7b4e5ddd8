package unnamed;

/**
 * A file to post in a multipart form: its file name, its bytes, the form field it goes in and
 * its content type.
 */
public final class UploadFile {
	public final String fileName;
	public final byte[] data;
	public final String name;
	public final String contentType;

	public UploadFile(String fileName, byte[] data, String name, String contentType) {
		this.fileName = fileName;
		// The array is kept as passed, not copied, so later changes by the caller show here.
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}
}
