/*
 * Shows a freshly downloaded avatar file after AvatarDownloadCallback posts this to the render
 * thread. It follows the same first-wins rule on the seat's avatarLoaded flag as
 * ApplyCachedTextureRunnable, so a cached copy and a downloaded copy are never both applied to one
 * load.
 */
package app.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
final class ApplyDownloadedTextureRunnable implements Runnable {
	final AvatarDownloadCallback callback;
	final FileHandle file;

	ApplyDownloadedTextureRunnable(AvatarDownloadCallback downloadCallback, FileHandle fileHandle) {
		callback = downloadCallback;
		file = fileHandle;
	}

	@Override
	public final void run() {
		if (file.exists()) {
			// Any failure while building the texture only prints a stack trace, and the Image
			// keeps its previous drawable.
			try {
				Texture texture = new Texture(file);
				texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
				if (callback.loader.screen != null) {
					if (!callback.loader.screen.avatarLoaded) {
						callback.loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
						callback.loader.screen.avatarLoaded = true;
					}
				} else {
					callback.loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
