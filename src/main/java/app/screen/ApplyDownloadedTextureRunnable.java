package app.screen;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.r;

final class ApplyDownloadedTextureRunnable implements Runnable {
	final AvatarDownloadCallback callback;
	final a_2 file;

	ApplyDownloadedTextureRunnable(AvatarDownloadCallback downloadCallback, a_2 fileHandle) {
		callback = downloadCallback;
		file = fileHandle;
	}

	@Override
	public final void run() {
		// Nothing is applied when the saved file is absent.
		if (file.d()) {
			try {
				r texture = new r(file);
				texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
				// Same rule as ApplyCachedTextureRunnable: with a screen, only the first texture
				// since the reset is applied.
				if (callback.loader.screen != null) {
					if (!callback.loader.screen.avatarLoaded) {
						callback.loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.b.t(new ai(texture)));
						callback.loader.screen.avatarLoaded = true;
					}
				} else {
					callback.loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.b.t(new ai(texture)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
