/*
 * Turns a pixmap from DownloadImageRunnable into a Texture on the render thread and sets it on the
 * owner's Image.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
final class ApplyTextureRunnable implements Runnable {
	final DownloadImageRunnable owner;
	final Pixmap texture;

	ApplyTextureRunnable(DownloadImageRunnable download, Pixmap pixmap, int w, int h) {
		owner = download;
		texture = pixmap;
		width = w;
		height = h;
	}

	final int width;
	final int height;

	@Override
	public final void run() {
		// The pixmap was padded to powers of two, so this region crops back to the original size:
		// a 100x60 image sits in a 128x64 texture and only 100x60 is shown.
		owner.image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(texture), 0, 0, width, height)));
	}
}
