package app.login;

import static org.junit.Assert.assertSame;

import app.GameHarness;

import org.junit.Test;

public class StartTest {

	@Test
	public void theStartReachesTheLoginScreen() throws Exception {
		GameHarness.start();
		GameHarness.waitFor(() -> GameHarness.router().currentScreen == GameHarness.router().loginPanel, 10);
		assertSame(GameHarness.router().loginPanel, GameHarness.router().currentScreen);
	}
}
