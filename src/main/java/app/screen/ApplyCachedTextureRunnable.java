package app.screen;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.r;

final class ApplyCachedTextureRunnable implements Runnable {
	final AvatarLoader loader;
	final a_2 file;

	ApplyCachedTextureRunnable(AvatarLoader avatarLoader, a_2 fileHandle) {
		loader = avatarLoader;
		file = fileHandle;
	}

	@Override
	public final void run() {
		r texture = new r(file);
		texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
		// With a screen, only the first texture since the last reset is applied; without one,
		// every texture is.
		if (loader.screen != null) {
			if (!loader.screen.avatarLoaded) {
				loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.b.t(new ai(texture)));
				loader.screen.avatarLoaded = true;
			}
		} else {
			loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.b.t(new ai(texture)));
		}
	}
}
