/*
 * Receives the HTTP response for an avatar that was not on disk and copies the body into the file
 * that buildAvatarPath names. It then posts ApplyDownloadedTextureRunnable to show that file. The
 * file goes to external storage when available and to local storage otherwise. These are the two
 * places AvatarLoader.loadAvatar searches, so the next load with the same URL and id finds the
 * saved copy instead of downloading.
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

final class AvatarDownloadCallback implements Net.HttpResponseListener {
	final AvatarLoader loader;
	final String url;
	final String fallbackId;

	AvatarDownloadCallback(AvatarLoader avatarLoader, String address, String id) {
		loader = avatarLoader;
		url = address;
		fallbackId = id;
	}

	@Override
	public final void handleHttpResponse(final Net.HttpResponse response) {
		// Responses outside 200 to 299 are dropped without saving or showing anything.
		if (response.getStatus().getStatusCode() >= 200 && response.getStatus().getStatusCode() < 300) {
			InputStream inputStream = response.getResultAsStream();
			try {
				String path = AvatarLoader.buildAvatarPath(url, fallbackId);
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
					// Copies in 16 KB chunks until read stops returning bytes.
					while ((bytesRead = bis.read(buffer)) > 0) {
						bos.write(buffer, 0, bytesRead);
					}

					bos.flush();
				} catch (IOException e) {
					// A copy that fails partway is closed and its partial file removed, so it is not
					// later loaded as a cached avatar.
					StreamUtils.closeQuietly(bos);
					out.delete();
					throw e;
				}
				bos.close();
				bis.close();

				Gdx.app.postRunnable(new ApplyDownloadedTextureRunnable(this, out));
			} catch (Exception e) {
				// Any failure in saving or posting also raises the shared hasError flag.
				GameState.getInstance().hasError = true;
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ioException) {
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
