package app.screen;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

import xtam.batdia.component.Image;

final class ImageDownloadCallback implements v {
	final AvatarLoader loader;
	final String url;
	final Image image;

	ImageDownloadCallback(AvatarLoader avatarLoader, String address, Image target) {
		loader = avatarLoader;
		url = address;
		image = target;
	}

	@Override
	public final void a(final u response) {
		// Only values 200–299 are handled; anything else is ignored.
		if (response.c().a >= 200 && response.c().a < 300) {
			InputStream inputStream = response.b();
			try {
				try {
					// Must be the same path loadGift checks, or the saved file is never found
					// again.
					String path = AvatarLoader.buildGiftPath(url);
					a_2 out;
					if (h.e.b()) {
						out = h.e.c(path);
					} else {
						out = h.e.d(path);
					}

					BufferedOutputStream bos = new BufferedOutputStream(out.l());
					BufferedInputStream bis = new BufferedInputStream(inputStream);

					byte[] buffer = new byte[16384];
					int bytesRead;
					while ((bytesRead = bis.read(buffer)) > 0) {
						bos.write(buffer, 0, bytesRead);
					}

					bos.flush();
					bos.close();
					bis.close();

					// Queued only after both streams are closed, so the runnable reads a complete
					// file.
					h.a.a(new ApplyDownloadedImageRunnable(this, out));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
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
	public final void a(Throwable throwable) {
		throwable.printStackTrace();
	}
}
