/*
 * Loads a saved gift image into the target Image on the render thread and resizes that Image to
 * the texture's pixel size, so the actor matches the picture. Unlike the avatar runnables, it has
 * no avatarLoaded check.
 */
package app.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ApplyImageRunnable implements Runnable {
	final AvatarLoader loader;
	final FileHandle file;
	final Image image;

	ApplyImageRunnable(AvatarLoader avatarLoader, FileHandle fileHandle, Image target) {
		loader = avatarLoader;
		file = fileHandle;
		image = target;
	}

	@Override
	public final void run() {
		Texture texture = new Texture(file);
		texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
		image.setSize(texture.getWidth(), texture.getHeight());
	}
}
