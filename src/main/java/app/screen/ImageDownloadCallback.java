/*
 * Handles the HTTP response for a gift image missing from disk. The body is copied to the path
 * buildGiftPath gives, on external storage when available and local storage otherwise. An
 * ApplyDownloadedImageRunnable is then posted with this callback and that file. These are the
 * places AvatarLoader.loadGift checks first, so the saved copy is reused next time.
 */
package app.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.StreamUtils;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ImageDownloadCallback implements Net.HttpResponseListener {
	final AvatarLoader loader;
	final String url;
	final Image image;

	ImageDownloadCallback(AvatarLoader avatarLoader, String address, Image target) {
		loader = avatarLoader;
		url = address;
		image = target;
	}

	@Override
	public final void handleHttpResponse(final Net.HttpResponse response) {
		// Responses outside 200 to 299 are ignored.
		if (response.getStatus().getStatusCode() >= 200 && response.getStatus().getStatusCode() < 300) {
			InputStream inputStream = response.getResultAsStream();
			try {
				try {
					String path = AvatarLoader.buildGiftPath(url);
					FileHandle out;
					if (Gdx.files.isExternalStorageAvailable()) {
						out = Gdx.files.external(path);
					} else {
						out = Gdx.files.local(path);
					}

					BufferedOutputStream bos = new BufferedOutputStream(out.write(false));
					BufferedInputStream bis = new BufferedInputStream(inputStream);

					byte[] buffer = new byte[16384];
					int bytesRead;
					try {
						while ((bytesRead = bis.read(buffer)) > 0) {
							bos.write(buffer, 0, bytesRead);
						}

						bos.flush();
					} catch (IOException e) {
						// A copy that fails partway is closed and its partial file removed, so it is
						// not later loaded as a saved gift image.
						StreamUtils.closeQuietly(bos);
						out.delete();
						throw e;
					}
					bos.close();
					bis.close();

					Gdx.app.postRunnable(new ApplyDownloadedImageRunnable(this, out));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				// The response stream is closed here even when the copy threw.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ex) {
					}
				}
			}
		}
	}

	@Override
	public final void failed(Throwable throwable) {
		throwable.printStackTrace();
	}

	@Override
	public final void cancelled() {
	}
}
