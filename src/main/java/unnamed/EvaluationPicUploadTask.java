/*
 * Uploads one picture of the evaluation grid. The constructor marks the picture not deletable at
 * 0% and adds its path to uploadingPics. doInBackground compresses and sends it, and onPostExecute
 * removes the path; on success it adds the response to uploadedPics and sets 100%. A failure
 * instead posts EvaluationMarkUploadFailedRunnable, and the task returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopEvaluationView;

public final class EvaluationPicUploadTask extends AsyncTask<Void, Void, UploadResponse>
{

	/**
	 * Index into picsAdapter, read again in onPostExecute, so the picture list must keep its order
	 * while the upload runs.
	 */
	int	position;
	final WeShopEvaluationView	evaluationView;
	private UploadResponse response;
	/** The picture's path, which keeps it among the uploading ones until the upload ends. */
	private String path;

	public EvaluationPicUploadTask(WeShopEvaluationView evaluationView, int position)
	{
		this.evaluationView = evaluationView;
		this.position = position;
		evaluationView.picsAdapter.getPic(this.position).deletable = 0;
		evaluationView.picsAdapter.getPic(this.position).progress = 0;
		this.path = evaluationView.picsAdapter.getPic(this.position).path;
		evaluationView.uploadingPics.add(this.path);
		evaluationView.picsAdapter.notifyDataSetChanged();
	}

	@Override
	protected final UploadResponse doInBackground(Void... params)
	{
		return uploadPhoto();
	}

	@Override
	protected final void onPostExecute(UploadResponse result)
	{
		// The path is removed before the null check, so a failed picture can be picked up again by
		// the next picker result.
		evaluationView.uploadingPics.remove(path);
		// a failed upload has already been marked as failed
		if (result == null)
		{
			return;
		}
		evaluationView.uploadedPics.add(result);
		evaluationView.picsAdapter.getPic(position).progress = 100;
		evaluationView.picsAdapter.notifyDataSetChanged();
	}

	private UploadResponse uploadPhoto()
	{
		try
		{
			byte[] data = null;
			// Only type 1 pictures are read and compressed; for other types data stays null.
			if (evaluationView.picsAdapter.getPic(position).type == 1)
			{
				Bitmap compressedImage = BitmapFactory.decodeFile(evaluationView.getPicPath(evaluationView.picsAdapter.getPic(position).path));
				data = DensityUtil.compressBitmap(compressedImage, false);
			}
			UploadFile file = new UploadFile("Camera.jpg", data, "" + evaluationView.picsAdapter.getPic(position).path, "image/jpeg");
	
			BaseActivity ctx = evaluationView.getActivity();
			UploadFile[] files = new UploadFile[] { file };
			Handler handle = evaluationView.handler;
			EvaluationPicsAdapter adapter = evaluationView.picsAdapter;
			PicState state = evaluationView.picsAdapter.getPic(position);
			String url = ServerConfig.getBaseUrl(ctx, "/api/PicUpload." + ServerConfig.pageExtension);
			// Fixes itemId=0 and picType=2, then appends the auth parameters.
			String params = "itemId=0&picType=2" +  ServerConfig.getAuthParams(ctx);
			// If anything above throws, response is not assigned, and the task returns whatever
			// the field already holds, null on a first run.
			response = new UploadResponse(HttpClient.request(ctx, url, params, files, handle, adapter, state));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The failure is marked through the view's handler rather than on this background
			// thread.
			evaluationView.handler.post(new EvaluationMarkUploadFailedRunnable(this));
		}
		return response;
	}

}
