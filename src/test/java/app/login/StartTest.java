package app.login;

import static org.junit.Assert.assertTrue;

import app.GameHarness;

import org.junit.Test;

public class StartTest {

	@Test
	public void theStartReachesTheLoginScreen() throws Exception {
		GameHarness.start();
		assertTrue(GameHarness.loginScreenAtStart);
		assertTrue(GameHarness.onRender(() -> app.network.Network.getInstance().connected));
	}
}
