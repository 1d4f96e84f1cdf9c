/*
 * Drives the logged-in home screen through the shared GameHarness. Each test logs in its own
 * account, clicks a home control found by its class, and then waits on the router for the screen,
 * window or platform call that should follow. The router, the game and the server object are
 * static harness state shared by every test. For that reason, setup starts the harness and saves
 * the platform, and teardown restores that platform, hides the popup and disposes every screen so
 * the next test begins clean.
 */
package app.ui.lobby;

import static app.GameHarness.click;
import static app.GameHarness.game;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import app.GameHarness;
import app.assets.MessageSink;
import app.config.AppConfig;
import app.network.Network;
import app.screen.GameState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;


/** The home screen's jobs, and the game list's way back to it. */
public class HomeScreenTest {
	/**
	 * The platform as it was before the test. Some tests replace game.platform with a Mockito spy,
	 * and tidy puts this one back so a spy never reaches a later test.
	 */
	private MessageSink platform;

	@Before
	public void start() throws Exception {
		GameHarness.start();
		platform = game.platform;
	}

	@After
	public void tidy() throws Exception {
		game.platform = platform;
		// Runs on the render thread. The popup is hidden before disposal so a popup left showing
		// by a test does not carry over.
		GameHarness.run(() -> {
			router().homeView.popup.setVisible(false);
			router().disposeAll();
		});
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() throws Exception {
		GameHarness.loginAs("lobby06");
		click(GameHarness.find(router().homeView.getRoot(), ExitGameAction.class));
		// The switch to the login panel is the signal that logout finished; only after it is the
		// connection flag read, through onRender like all other client state here.
		waitFor(() -> router().currentScreen == router().loginPanel, 5);
		assertFalse(onRender(() -> Network.getInstance().connected));
	}

	@Test
	public void settingsOpensTheSettingsWindow() throws Exception {
		GameHarness.loginAs("lobby07");
		click(GameHarness.find(router().homeView.getRoot(), ShowSettingsAction.class));
		waitFor(() -> router().settingsDialog().showing, 5);
	}

	@Test
	public void supportCallsTheHotlineTheServerSent() throws Exception {
		GameHarness.loginAs("lobby08");
		// The spy is installed after login, so platform calls made while logging in are not
		// counted; verify then polls for up to 5000 ms for the dial with the server's hotline.
		game.platform = spy(platform);
		click(GameHarness.find(router().homeView.getRoot(), HomeHelpButton.class));
		verify(game.platform, timeout(5000)).dial(server.hotline);
	}

	@Test
	public void fanpageOpensThePageTheServerSent() throws Exception {
		// The fanpage value is swapped only for the login and restored in finally, so the shared
		// server keeps its old value for other tests even if login throws. The click later must
		// still open "lobbypage", so the client must have kept the value it got at login.
		String before = server.fanpage;
		server.fanpage = "lobbypage";
		try {
			GameHarness.loginAs("lobby09");
		} finally {
			server.fanpage = before;
		}
		game.platform = spy(platform);
		click(GameHarness.find(router().homeView.getRoot(), HomeFanpageButton.class));
		verify(game.platform, timeout(5000)).openFanpage("lobbypage", AppConfig.facebookAppId);
	}

	@Test
	public void theRankingsPanelListsTheRichestPlayers() throws Exception {
		// The account gets a very large balance before login. The popup text must hold the name
		// and that amount as GameState.formatWhole renders it, on consecutive lines as texts joins
		// labels.
		server.createAccount("lobby10", "secret1").money = 900000000000L;
		GameHarness.loginAs("lobby10");
		click(router().homeView.rankButton);
		waitFor(() -> texts(router().homeView.popup).contains("lobby10\n" + GameState.formatWhole(900000000000L)), 5);
		// a second press closes it
		click(router().homeView.rankButton);
		assertFalse(onRender(() -> router().homeView.popup.isVisible()));
	}

	@Test
	public void theMailboxBadgeShowsTheServersUnreadCount() throws Exception {
		GameHarness.loginAs("lobby11");
		// the stand-in's welcome mail is unread
		waitFor(() -> texts(router().homeView.receiveGiftButton).contains("1\n"), 5);
		// The badge's "1" and GameState.count must agree, tying the shown number to the state
		// field.
		assertEquals(1, (int) onRender(() -> GameState.getInstance().count));
	}

	@Test
	public void theNoticesShowWhenTheEventListComesWhileHomeIsShown() throws Exception {
		GameHarness.run(() -> HomeScreen.musicPending = false); // no list left from an earlier login
		GameHarness.loginToHome("lobby13"); // the event list comes after home is shown
		// Up to 10 seconds is allowed because the notice window depends on the event list arriving
		// after the home screen is already up.
		waitFor(() -> router().noticeDialog().showing && texts(router().noticeDialog()).contains("Chào mừng bạn đến với trò chơi."), 10);
	}

	@Test
	public void theGameListGoesBackHome() throws Exception {
		GameHarness.loginAs("lobby12");
		// chargeButton leads to exchangeView, and the BackButton inside that view must route
		// straight back to homeView.
		click(router().homeView.chargeButton);
		waitFor(() -> router().currentScreen == router().exchangeView, 5);
		click(GameHarness.find(router().exchangeView.getRoot(), BackButton.class));
		waitFor(() -> router().currentScreen == router().homeView, 5);
	}
}
