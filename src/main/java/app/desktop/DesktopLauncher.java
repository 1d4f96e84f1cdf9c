/*
 * Starts the game in a 960 × 540 LWJGL3 window with the desktop platform, wrapping the input so
 * every key code passes through keyCode before the game sees it.
 */
package app.desktop;

import app.game.MainGame;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(960, 540);
		new Lwjgl3Application(new MainGame(new DesktopPlatform()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						// Applied after libGDX's own translation, so keyCode sees gdx codes, never
						// raw GLFW ones.
						return keyCode(super.getGdxKeyCode(lwjglKeyCode));
					}
				};
			}
		};
	}

	/** A desktop has no Back key: Esc reaches the game as Back, wherever the game answers Back. */
	public static int keyCode(int gdxKeyCode) {
		return gdxKeyCode == Input.Keys.ESCAPE ? Input.Keys.BACK : gdxKeyCode;
	}
}
