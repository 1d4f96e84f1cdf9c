/*
 * Creating one starts a new thread that downloads the URL and later shows the image in the given
 * Image.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ImageLoader {

	public ImageLoader(Image target, String urlString) {
		final String url = urlString;
		final Image texture = target;
		new Thread(new DownloadImageRunnable(this, url, texture)).start();
	}
}
