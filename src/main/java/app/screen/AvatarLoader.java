/*
 * Finds the image for an avatar or gift URL, first on disk under a path built from the URL, then
 * over HTTP. A file found on disk is posted to the render thread for display. Otherwise a GET
 * request is sent, and the download callback saves the body to that same path before showing it,
 * so later calls use the disk copy.
 */
package app.screen;

import app.game.player.PlayerSeat;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AvatarLoader {
	PlayerSeat screen;
	Image image;

	/**
	 * The Image and seat are kept in fields that posted runnables and callbacks read only when
	 * they run. A second call on the same loader before the first finishes therefore sends the
	 * earlier result to the newer Image.
	 */
	public final void loadAvatar(PlayerSeat gameScreen, String avatarUrl, Image img, String id) {
		image = img;
		screen = gameScreen;
		String path = buildAvatarPath(avatarUrl, id);

		if (screen != null) {
			// Reset so that the first texture applied for this load is shown.
			screen.avatarLoaded = false;
		}

		// The download callbacks write to one of these same two locations, chosen by Gdx.files.isExternalStorageAvailable().
		FileHandle fileHandle = Gdx.files.external(path);
		if (!fileHandle.exists()) {
			fileHandle = Gdx.files.local(path);
		}

		if (fileHandle.exists()) {
			try {
				Gdx.app.postRunnable(new ApplyCachedTextureRunnable(this, fileHandle));
			} catch (Exception ex) {
				GameState.getInstance().hasError = true;
				ex.printStackTrace();
			}
		} else {
			Net.HttpRequest request = new Net.HttpRequest("GET");
			request.setUrl(avatarUrl);
			Gdx.net.sendHttpRequest(request, new AvatarDownloadCallback(this, avatarUrl, id));
		}
	}

	static String buildGiftPath(String url) {
		String[] parts = url.split("/");
		String filename = parts[parts.length - 1];
		// For a URL ending in /rose.png, the path is 6888dt/giftrose.png.
		return "6888dt/gift" + filename;
	}

	static String buildAvatarPath(String avatarUrl, String id) {
		String path = "";
		if (avatarUrl.contains("https://graph.facebook.com/")) {
			String uid = avatarUrl.substring(27).split("/")[0];
			path = "6888dt/avatar/facebook" + uid + ".jpg";
		} else if (avatarUrl.contains("googleusercontent.com")) {
			if (id.contains("@gmail.com")) {
				String uid = id.replaceAll("@gmail.com", "");
				path = "88dt/avatar/google" + uid + ".jpg";
			}
		} else {
			String[] parts = avatarUrl.split("/");
			String filename = parts[parts.length - 1];
			path = "6888dt/user" + filename;
		}
		return path;
	}

	public final void loadGift(String giftUrl, Image img) {
		String path = buildGiftPath(giftUrl);
		FileHandle fileHandle = Gdx.files.external(path);
		if (!fileHandle.exists()) {
			fileHandle = Gdx.files.local(path);
		}

		if (fileHandle.exists()) {
			try {
				Gdx.app.postRunnable(new ApplyImageRunnable(this, fileHandle, img));
			} catch (Exception ex) {
				GameState.getInstance().hasError = true;
				ex.printStackTrace();
			}
		} else {
			Net.HttpRequest request = new Net.HttpRequest("GET");
			request.setUrl(giftUrl);
			Gdx.net.sendHttpRequest(request, new ImageDownloadCallback(this, giftUrl, img));
		}
	}
}
