// Stand-in for afinal's FinalHttp (an HTTP library, not served), a small working replacement: the fields of
// a multipart/form-data post.
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AjaxParams {
	private final MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
	private boolean mEmpty = true;

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		mBuilder.addFormDataPart(key, file.getName(),
				RequestBody.create(MediaType.parse("application/octet-stream"), file));
		mEmpty = false;
	}

	/** The request body holding the fields put so far. */
	public RequestBody getEntity() {
		return mEmpty ? RequestBody.create(null, new byte[0]) : mBuilder.build();
	}
}
