package app.screen;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.utils.bk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import xtam.batdia.component.Image;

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
			bk.a(inputStream);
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

		m pixmap = new m(buffer, bytesRead);
		// The source size is kept separately; ApplyTextureRunnable uses it for the region, so only
		// the copied area shows even when width or height differ.
		int originalWidth = pixmap.a.b;
		int originalHeight = pixmap.a.c;

		int width = ad.b(pixmap.a.b);
		int height = ad.b(pixmap.a.c);
		m newPixmap = new m(width, height, pixmap.e());
		newPixmap.a(pixmap, pixmap.a.b, pixmap.a.c);
		// The source is disposed once copied; only newPixmap is passed on.
		pixmap.dispose();

		final m finalPixmap = newPixmap;
		// The pixmap is handed to h.a.a rather than applied on this download thread.
		h.a.a(new ApplyTextureRunnable(this, finalPixmap, originalWidth, originalHeight));
	}
}
