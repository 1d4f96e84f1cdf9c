package app.screen;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class AvatarDownloadCallback implements v {
	final AvatarLoader loader;
	final String url;
	final String fallbackId;

	AvatarDownloadCallback(AvatarLoader avatarLoader, String address, String id) {
		loader = avatarLoader;
		url = address;
		fallbackId = id;
	}

	@Override
	public final void a(final u response) {
		// Only values 200–299 are handled; anything else is ignored.
		if (response.c().a >= 200 && response.c().a < 300) {
			InputStream inputStream = response.b();
			try {
				String path = AvatarLoader.buildAvatarPath(url, fallbackId);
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
				// Copies in 16384-byte chunks until read reports no more data.
				while ((bytesRead = bis.read(buffer)) > 0) {
					bos.write(buffer, 0, bytesRead);
				}

				bos.flush();
				bos.close();
				bis.close();

				// The file is written and closed before the runnable is queued, so it reads the
				// complete file.
				h.a.a(new ApplyDownloadedTextureRunnable(this, out));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ioException) {
					}
				}
				GameState.getInstance().hasError = true;
			}
		}
	}

	@Override
	public final void a(Throwable throwable) {
		throwable.printStackTrace();
	}
}
