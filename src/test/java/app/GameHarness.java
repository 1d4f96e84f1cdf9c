/*
 * Shared static harness for UI tests. start boots one MainGame per JVM inside a headless libGDX
 * application, together with a local GameServer, and the other helpers drive it. Every read or
 * change of game state goes through onRender, which hands the work to the render thread and blocks
 * the test thread until it returns, so tests never touch actors from their own thread. click,
 * texts and find work on the live stage, and loginToHome and loginAs build on them to bring an
 * account to the home screen.
 */
package app;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.config.AppConfig;
import app.desktop.DesktopPlatform;
import app.game.MainGame;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.login.ui.LoginPanel;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.GameServer;

/**
 * Starts the game as the desktop launcher does (MainGame on the desktop platform), on a headless
 * libGDX application with a mocked GL, against the stand-in server on a free loopback port.
 */
public final class GameHarness {

	/**
	 * Set once by start and kept for every test; tests read and change its accounts directly.
	 */
	public static GameServer server;
	public static MainGame game;
	private static HeadlessApplication app;

	/** Starts the server and the game once, and waits for the login screen. */
	public static synchronized void start() throws Exception {
		// Later calls return at once, so every test can call start. synchronized keeps two threads
		// from both booting the game.
		if (game != null) {
			return;
		}
		server = new GameServer();
		// The port the server reports is stored in the client config before MainGame is built.
		AppConfig.serverPort = server.start(0);
		GL20 gl = mock(GL20.class);
		// Shader and program creation return id 1. The two iv answers below write 1 for compile
		// and link status and 0 for any other query, so shader setup in game.create sees success
		// on the mocked GL.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(inv -> {
			int pname = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		doAnswer(inv -> {
			int pname = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		game = new MainGame(new DesktopPlatform());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs-test/";
		// 60 updates per second matches the mocked delta of 1/60 s.
		config.updatesPerSecond = 60;
		app = new HeadlessApplication(new ApplicationListener() {
			@Override
			public void create() {
				// GL and graphics are replaced inside create, on the render thread, before
				// game.create runs, so the game sees the mocks from its first call.
				Gdx.gl = Gdx.gl20 = gl;
				Gdx.graphics = new MockGraphics() {
					@Override
					public int getWidth() {
						return 960;
					}

					@Override
					public int getHeight() {
						return 540;
					}

					@Override
					public float getDeltaTime() {
						return 1 / 60f;
					}
				};
				game.create();
				// the client reads the server address from the "ip2" preference
				game.gameConfig.prefs.putString("ip2", "127.0.0.1");
				game.resize(960, 540);
			}

			@Override
			public void resize(int width, int height) {
				game.resize(width, height);
			}

			@Override
			public void render() {
				game.render();
			}

			@Override
			public void pause() {
				game.pause();
			}

			@Override
			public void resume() {
				game.resume();
			}

			@Override
			public void dispose() {
				game.dispose();
			}
		}, config);
		// Waits up to 30 s for the router to be the screen with loginPanel as its current screen.
		// A timeout throws before loginScreenAtStart is set.
		waitFor(() -> game.screenManager != null && game.getScreen() == game.screenManager
				&& game.screenManager.currentScreen == game.screenManager.loginPanel, 30);
		loginScreenAtStart = true;
	}

	/** Whether the start (loading, then connected) reached the login screen. */
	public static boolean loginScreenAtStart;

	/** Runs the call on the render thread and returns its result. */
	public static <T> T onRender(Callable<T> call) throws Exception {
		// The result and any failure travel back through the atomics, and the latch makes the test
		// thread wait for the posted runnable.
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				error.set(e);
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("render thread did not answer");
		}
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	public static void run(Runnable r) throws Exception {
		onRender(() -> {
			r.run();
			return null;
		});
	}

	/** Waits until the condition, read on the render thread, holds. */
	public static void waitFor(BooleanSupplier condition, int seconds) throws Exception {
		// Polls every 50 ms until the deadline. Each check is an onRender round trip, so one slow
		// check can run past the seconds given.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			// Until start has built the app, the condition is never read and the loop only sleeps.
			if (app != null && Boolean.TRUE.equals(onRender(condition::getAsBoolean))) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("condition not reached in " + seconds + " s");
	}

	/** Clicks the actor as a user would: a touch down and up at its centre, through its stage. */
	public static void click(Actor actor) throws Exception {
		run(() -> {
			Stage stage = actor.getStage();
			// The centre goes from local to stage to screen coordinates, because Stage.touchDown
			// takes screen pixels; pointer and button are both 0.
			Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(p);
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	/** The texts of the visible labels under the group, joined by new lines. */
	public static String texts(Group group) {
		StringBuilder out = new StringBuilder();
		collect(group, out);
		return out.toString();
	}

	/**
	 * An invisible actor hides its whole subtree. Labels add their text and a new line, in
	 * depth-first child order.
	 */
	private static void collect(Actor actor, StringBuilder out) {
		if (!actor.isVisible()) {
			return;
		}
		if (actor instanceof Label) {
			out.append(((Label) actor).getText()).append('\n');
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, out);
			}
		}
	}

	/** The first actor of the type under the group, or null. */
	public static <T extends Actor> T find(Group root, Class<T> type) {
		// Depth first, testing each child before its subtree; the root itself is never tested.
		for (Actor child : root.getChildren()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Group) {
				T found = find((Group) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Logs in as loginToHome does, then closes the notice window the login's event list opens over
	 * home, as a user does before going on.
	 */
	public static void loginAs(String name) throws Exception {
		loginToHome(name);
		// Waits up to 10 s for the notice to appear, then calls close on each poll while it still
		// shows, for up to 5 s.
		waitFor(() -> router().noticeDialog().showing, 10);
		waitFor(() -> {
			if (router().noticeDialog().showing) router().noticeDialog().close();
			return !router().noticeDialog().showing;
		}, 5);
	}

	/**
	 * Logs in through the login form as the named account (made on the stand-in server when it
	 * does not exist yet, with the password "secret1") and waits for the home screen.
	 */
	public static void loginToHome(String name) throws Exception {
		start();
		// A name is registered only once per server run, so repeated logins reuse the account and
		// its money.
		if (!server.accounts.containsKey(name)) {
			server.createAccount(name, "secret1");
		}
		run(() -> router().setScreen(GameEvent.LOGIN));
		waitFor(() -> router().currentScreen == router().loginPanel, 10);
		// The fields are filled on the render thread. The panel is returned so its private
		// loginButton can be read by reflection.
		LoginPanel form = onRender(() -> {
			LoginPanel panel = router().loginPanel.menuPanel;
			panel.usernameField.setText(name);
			panel.passwordField.setText("secret1");
			return panel;
		});
		java.lang.reflect.Field button = LoginPanel.class.getDeclaredField("loginButton");
		button.setAccessible(true);
		click((Actor) button.get(form));
		// Ready once the router reports homeView as its current screen, within 10 s.
		waitFor(() -> router().currentScreen == router().homeView, 10);
	}

	/**
	 * Throws NullPointerException before start has run, because game is still null then.
	 */
	public static ScreenRouter router() {
		return game.screenManager;
	}
}
