/*
 * Checks the floating menu's drag: a logged-in user drags it rightward across the screen and lets
 * go, and it must end flush with the right edge.
 */
package app.bet.chips;

import static app.GameHarness.router;
import static app.GameHarness.run;
import static org.junit.Assert.assertEquals;

import app.game.MainGame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

/** The floating menu follows a drag and snaps to the nearer edge on release. */
public class FloatingMenuTest {

	@Test
	public void aDraggedMenuSnapsToTheNearerSide() throws Exception {
		TaiXiuTest.login("menudrag1");
		FloatingMenu menu = router().floatingMenu;
		run(() -> {
			Stage stage = menu.getStage();
			Vector2 from = menu.localToStageCoordinates(new Vector2(menu.getWidth() / 2, menu.getHeight() / 2));
			Vector2 screen = stage.stageToScreenCoordinates(from.cpy());
			stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
			// Twelve moves of 50 px each end 600 px right of the start, at half the screen height.
			for (int i = 1; i <= 12; i++) {
				screen = stage.stageToScreenCoordinates(new Vector2(from.x + 50 * i, MainGame.screenHeight / 2f));
				stage.touchDragged((int) screen.x, (int) screen.y, 0);
			}
			stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
		});
		Frames.pass(1);
		assertEquals(MainGame.screenWidth - menu.getWidth(), menu.getX(), 1f);
		// Puts the menu back at the left edge so later tests find it where login leaves it.
		run(() -> menu.setPosition(0, MainGame.screenHeight / 2f));
	}
}
