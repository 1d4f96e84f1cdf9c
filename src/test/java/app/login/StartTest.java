/*
 * Checks the start of the game. The harness must reach the login screen, and a freshly built
 * loading screen's stage must hold a visible, rotated actor after a second of frames.
 */
package app.login;

import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.game.screen.LoadingScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest {

	@Test
	public void theStartReachesTheLoginScreen() throws Exception {
		GameHarness.start();
		assertTrue(GameHarness.loginScreenAtStart);
	}

	@Test
	public void theLoadingScreenShowsItsSpinningImage() throws Exception {
		GameHarness.start();
		// built as the game builds it at the start; its stage plays a second of frames
		assertTrue(GameHarness.onRender(() -> {
			LoadingScreen loading = new LoadingScreen(GameHarness.game);
			// The stage is private, so reflection reads it.
			Field f = LoadingScreen.class.getDeclaredField("stage");
			f.setAccessible(true);
			Stage stage = (Stage) f.get(loading);
			for (int i = 0; i < 60; i++) {
				stage.act(1 / 60f);
			}
			for (Actor a : stage.getActors()) {
				// Any visible actor with a non-zero rotation after 60 frames counts as the
				// spinning image.
				if (a.getRotation() != 0 && a.isVisible()) {
					return true;
				}
			}
			return false;
		}));
	}
}
