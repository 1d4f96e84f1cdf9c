/*
 * Loads a downloaded image file into a texture and shows it on the callback's image widget.
 * Because it is a Runnable, the caller decides when it runs; building a libGDX Texture needs the
 * rendering thread.
 */
package app.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

/** Applies a freshly downloaded gift picture, as ApplyImageRunnable does for a cached one. */
final class ApplyDownloadedImageRunnable implements Runnable {
	final ImageDownloadCallback callback;
	final FileHandle file;

	ApplyDownloadedImageRunnable(ImageDownloadCallback downloadCallback, FileHandle fileHandle) {
		callback = downloadCallback;
		file = fileHandle;
	}

	@Override
	public final void run() {
		// Nothing is applied when the saved file is absent.
		if (file.exists()) {
			Texture texture = new Texture(file);
			// Linear filtering for both shrinking and enlarging smooths the picture when it is
			// drawn at a scale other than 1.
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			callback.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
			// The widget takes the texture's own pixel size, which replaces any size it had
			// before.
			callback.image.setSize(texture.getWidth(), texture.getHeight());
		}
	}
}
