package app.screen;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class DownloadImageRunnable implements Runnable {

	final ImageLoader loader;
	final String url;
	final Image image;

	DownloadImageRunnable(ImageLoader imageLoader, String address, Image target) {
		loader = imageLoader;
		url = address;
		image = target;
	}

	// Reads the response into the buffer; returns the byte count, or 0 on failure.
	private static int downloadImage(byte[] buffer, String urlString) {
		int bytesRead = 0;
		InputStream inputStream = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			connection.connect();
			inputStream = connection.getInputStream();
			bytesRead = 0;
			while (true) {
				// A full buffer holds the whole image only if the response ends there; a larger
				// image counts as a failed download.
				if (bytesRead == 204800) {
					return inputStream.read() == -1 ? bytesRead : 0;
				}
				// The limit 204800 must match the buffer size allocated in run.
				int read = inputStream.read(buffer, bytesRead, 204800 - bytesRead);
				if (read == -1) {
					break;
				}
				bytesRead += read;
			}
		} catch (Exception e) {
			return 0;
		} finally {
			// Runs on every path, including when the stream is still null.
			StreamUtils.closeQuietly(inputStream);
		}
		return bytesRead;
	}

	@Override
	public final void run() {
		byte[] buffer = new byte[204800];
		int bytesRead = downloadImage(buffer, url);
		// A failed or empty download leaves the image unchanged.
		if (bytesRead == 0)
			return;

		Pixmap pixmap = new Pixmap(buffer, 0, bytesRead);
		// The source size is kept separately; ApplyTextureRunnable uses it for the region, so only
		// the copied area shows even when width or height differ.
		int originalWidth = pixmap.getWidth();
		int originalHeight = pixmap.getHeight();

		int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
		int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
		Pixmap newPixmap = new Pixmap(width, height, pixmap.getFormat());
		newPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
		// The source is disposed once copied; only newPixmap is passed on.
		pixmap.dispose();

		// The pixmap is handed to Gdx.app.postRunnable rather than applied on this download thread.
		Gdx.app.postRunnable(new ApplyTextureRunnable(this, newPixmap, originalWidth, originalHeight));
	}
}
