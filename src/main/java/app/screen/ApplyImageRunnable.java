package app.screen;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.r;

import xtam.batdia.component.Image;

final class ApplyImageRunnable implements Runnable {
	final AvatarLoader loader;
	final a_2 file;
	final Image image;

	ApplyImageRunnable(AvatarLoader avatarLoader, a_2 fileHandle, Image target) {
		loader = avatarLoader;
		file = fileHandle;
		image = target;
	}

	@Override
	public final void run() {
		r texture = new r(file);
		texture.b(com.badlogic.gdx.graphics.t.Linear, com.badlogic.gdx.graphics.t.Linear);
		// No avatarLoaded check here; every gift texture is applied.
		image.setDrawable(new com.badlogic.gdx.scenes.scene2d.b.t(new ai(texture)));
		// Unlike the avatar runnables, this also calls setSize with texture.b() and texture.c().
		image.setSize(texture.b(), texture.c());
	}
}
