package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the server. The session cookie that a login or registration answer sets is kept
 * and sent with the requests that ask for it.
 */
public final class HttpClient {
	/**
	 * One cookie for the whole app; each answer that sets one while keepSession is true replaces
	 * it.
	 */
	private static String cookie;

	/**
	 * Fetches the URL and reads the answer as JSON. requestType 1 posts the query instead of
	 * sending it in the URL; withSession sends the kept cookie; keepSession keeps the cookie
	 * that the answer sets.
	 */
	public static HttpResult request(Context context, String url, int requestType, boolean withSession,
			boolean keepSession) throws Exception {
		return new HttpResult(fetch(context, url, requestType, withSession, keepSession));
	}

	/**
	 * The answer's text, as request reads it.
	 */
	public static String fetch(Context context, String url, int requestType, boolean withSession,
			boolean keepSession) throws IOException {
		HttpURLConnection connection;
		// Without '?' a type 1 request falls back to GET. For example, "a?x=1&y=2" posts "x=1&y=2"
		// to "a".
		if (requestType == 1 && url.indexOf('?') != -1) {
			connection = open(url.substring(0, url.indexOf('?')), withSession);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.getOutputStream().write(url.substring(url.indexOf('?') + 1).getBytes("UTF-8"));
		} else {
			connection = open(url, withSession);
		}
		try {
			// Any status other than 200, e.g. 204, throws, and the body is not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			if (keepSession && connection.getHeaderField("Set-Cookie") != null) {
				// Keeps only the name=value pair before the first ';' and drops attributes such as
				// Path.
				cookie = connection.getHeaderField("Set-Cookie").split(";")[0];
			}
			// The answer is decoded as UTF-8 whatever its header says.
			return new String(read(connection.getInputStream()), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Posts the files as a multipart form to the URL with these parameters, and shows how far the
	 * upload is: the state's progress, up to 99 until the answer is in, redrawn by the adapter on
	 * the handler.
	 */
	public static HttpResult request(Context context, String url, String params, UploadFile[] files, Handler handler,
			BaseAdapter adapter, PicState state) throws Exception {
		// Built from the clock, so two uploads in the same millisecond share a boundary.
		String boundary = "----" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (UploadFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\""
					+ file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary is always written, so the body is never empty and the progress
		// division never divides by zero.
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		// The parameters go in the URL and the session cookie is always sent.
		HttpURLConnection connection = open(url + "?" + params, true);
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// A fixed length streams the body instead of buffering it, so progress follows the
			// bytes handed to the connection.
			connection.setFixedLengthStreamingMode(data.length);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length; sent += 8192) {
				out.write(data, sent, Math.min(8192, data.length - sent));
				// Long arithmetic keeps 99 × length from overflowing int on large bodies. For
				// 20000 bytes the chunks give 40, 81 and 99.
				state.progress = (int) (99L * Math.min(data.length, sent + 8192) / data.length);
				// One post per chunk, because notifyDataSetChanged must run on the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			return new HttpResult(new String(read(connection.getInputStream()), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Downloads a picture; null where the answer is not one.
	 */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		// No session cookie and no status check here; a body that is not a picture decodes to
		// null.
		HttpURLConnection connection = open(url, false);
		try {
			byte[] data = read(connection.getInputStream());
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url, boolean withSession) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A 15 s connect and 30 s read timeout; running out throws SocketTimeoutException, an
		// IOException.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (withSession && cookie != null) {
			connection.setRequestProperty("Cookie", cookie);
		}
		return connection;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Reads to the end of the stream, holding the whole answer in memory.
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
