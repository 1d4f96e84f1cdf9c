package app.ui.popup;

import static app.GameHarness.click;
import static app.GameHarness.find;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.assets.Callback;

import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;

/** Closing windows: each window's close closes that window, even when another closes in the same frame. */
public class WindowCloseTest {

	@After
	public void closeAll() throws Exception {
		run(() -> router().disposeAll());
	}

	@Test
	public void aConfirmWhoseOkClosesTheSpinnerClosesItselfAndADoubleTapDoesNoHarm() throws Exception {
		GameHarness.start();
		TransferWindow confirm = router().confirmDialog();
		ExchangePopup spinner = router().loadingDialog();
		Callback closeSpinner = new Callback() {
			@Override
			public void run() {
				spinner.close(); // as LeaveConfirmListener does before its own window closes
			}
		};
		run(() -> spinner.show());
		run(() -> confirm.show("Bạn có muốn rời bàn không?", closeSpinner));
		waitFor(() -> confirm.showing && spinner.showing, 5);
		run(() -> confirm.act(1f)); // ends the pop-in, so the tap lands on the button
		NotificationOkButton ok = onRender(() -> find(confirm, NotificationOkButton.class));
		click(ok);
		waitFor(() -> !confirm.showing && !spinner.showing && confirm.getStage() == null && spinner.getStage() == null, 5);

		// a double tap on OK: both taps land before the window starts to close
		run(() -> confirm.show("Bạn có muốn rời bàn không?", closeSpinner));
		waitFor(() -> confirm.showing, 5);
		run(() -> confirm.act(1f));
		run(() -> {
			Vector2 p = ok.localToStageCoordinates(new Vector2(ok.getWidth() / 2, ok.getHeight() / 2));
			ok.getStage().stageToScreenCoordinates(p);
			for (int i = 0; i < 2; i++) {
				ok.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
				ok.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
			}
		});
		waitFor(() -> !confirm.showing && confirm.getStage() == null, 5);
		// the window opens again afterwards, and no stale close takes it down
		run(() -> confirm.show("Bạn có muốn rời bàn không?", closeSpinner));
		waitFor(() -> confirm.showing && confirm.getColor().a == 1f, 5);
		assertTrue(onRender(() -> confirm.showing && confirm.getStage() != null));
	}
}
