/*
 * Shows an avatar file already on disk in the loader's Image. It creates the Texture inside run,
 * which Gdx.app.postRunnable executes on the render thread, where libGDX textures must be made.
 * When a PlayerSeat is set, its avatarLoaded flag lets only the first texture of a load be shown.
 */
package app.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
final class ApplyCachedTextureRunnable implements Runnable {
	final AvatarLoader loader;
	final FileHandle file;

	ApplyCachedTextureRunnable(AvatarLoader avatarLoader, FileHandle fileHandle) {
		loader = avatarLoader;
		file = fileHandle;
	}

	@Override
	public final void run() {
		Texture texture = new Texture(file);
		texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		if (loader.screen != null) {
			if (!loader.screen.avatarLoaded) {
				loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
				loader.screen.avatarLoaded = true;
			} else {
				// A later texture is not shown, so it is released at once.
				texture.dispose();
			}
		} else {
			// With no seat there is no flag to check, so the texture is always shown.
			loader.image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture)));
		}
	}
}
