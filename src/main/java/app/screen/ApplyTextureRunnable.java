package app.screen;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.scenes.scene2d.b.t;

final class ApplyTextureRunnable implements Runnable {
	final DownloadImageRunnable owner;
	final m texture;

	ApplyTextureRunnable(DownloadImageRunnable download, m pixmap, int w, int h) {
		owner = download;
		texture = pixmap;
		width = w;
		height = h;
	}

	final int width;
	final int height;

	@Override
	public final void run() {
		// The region starts at 0,0 with the source size, so it covers the copied image and not the
		// whole texture.
		owner.image.setDrawable(new t(new ai(new r(texture), 0, 0, width, height)));
	}
}
