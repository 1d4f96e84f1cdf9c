/*
 * Moves the game client from its home screen to a card table the way a user does, by finding
 * widgets in the scene graph and clicking them, and adds small reflection and dialog helpers
 * shared by the table tests. Actors are found by their runtime class's simple name and private
 * fields are read by reflection, so these lookups follow those names. Widgets are read through
 * GameHarness.onRender and waits use GameHarness.waitFor.
 */
package app.game.table.ui;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.game.widget.ActionButton;
import app.model.TableEntry;

/** Takes the game client to a card table as a user does: games, a game, a table row. */
public final class CardTables {
	private CardTables() {
	}

	/** The first actor under root matching the test, or null. */
	public static Actor find(Group root, Predicate<Actor> test) {
		// Depth first: each child is tested before its own descendants, and an earlier sibling's
		// whole subtree before a later sibling.
		for (Actor child : root.getChildren()) {
			if (test.test(child)) return child;
			if (child instanceof Group) {
				Actor a = find((Group) child, test);
				if (a != null) return a;
			}
		}
		return null;
	}

	/**
	 * getDeclaredField sees only the object's own class, not its superclasses; a failure becomes
	 * an AssertionError so the test fails at once.
	 */
	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** From home: the games button, the game's button, then the table's row; waits for the table. */
	public static LevelView enter(int game, int table) throws Exception {
		clickRow(game, table);
		// Waits up to 10 s until the game view is current and seat 0 is taken.
		waitFor(() -> router().currentScreen == router().gameView && router().gameView.seats[0].isOccupied(), 10);
		return router().gameView;
	}

	/** From home: the games button, the game's button, then a click on the table's row. */
	public static void clickRow(int game, int table) throws Exception {
		// Waits at most 2 s for the post-login notice before looking for the games button.
		closeNotice(2);
		Actor games = onRender(() -> find(router().homeView.getRoot(), a -> a.getClass().getSimpleName().equals("CloseGameAction")));
		click(games);
		waitFor(() -> router().currentScreen == router().exchangeView, 10);
		// The game's MenuButton is the one whose commands array, at its own index, holds the game
		// id.
		Actor button = onRender(() -> find(router().exchangeView.getRoot(), a -> a.getClass().getSimpleName().equals("MenuButton")
				&& ((int[]) field(a, "commands"))[(int) field(a, "index")] == game));
		click(button);
		// Only a row with listeners is taken, and isTable picks it by table id.
		Predicate<Actor> row = a -> a.getClass().getSimpleName().equals("TableInfoRow") && a.getListeners().size > 0
				&& isTable(a, table);
		waitFor(() -> router().currentScreen == router().betView && find(router().betView.getRoot(), row) != null, 10);
		Actor r = onRender(() -> {
			Actor a = find(router().betView.getRoot(), row);
			ScrollPane pane = (ScrollPane) find(router().betView.getRoot(), x -> x instanceof ScrollPane);
			// layout runs before scrollTo so the positions are current, and updateVisualScroll
			// jumps the view there at once so the click lands on the row.
			pane.layout();
			pane.scrollTo(a.getX(), a.getY(), a.getWidth(), a.getHeight(), false, true); // centred, clear of the header
			pane.updateVisualScroll();
			return a;
		});
		click(r);
	}

	private static boolean isTable(Actor a, int table) {
		for (EventListener l : a.getListeners()) {
			// The id comes from the TableEntry in the TableJoinListener's info field; a row
			// without that listener is never a match.
			if (l.getClass().getSimpleName().equals("TableJoinListener")) return ((TableEntry) field(l, "info")).tableId == table;
		}
		return false;
	}

	/** Clicks a button of the table stage that is shown, failing when it is hidden. */
	public static void press(ActionButton b) throws Exception {
		// Visibility and stage are checked on the render thread; a notice still showing is closed
		// before the click.
		if (!onRender(() -> b.isVisible() && b.getStage() != null)) throw new AssertionError("button not shown");
		closeNotice(0);
		click(b);
	}

	/** I press ready and the owner, seated as owner, starts the round; returns the owner's dealt cards. */
	static int[] readyAndStartedBy(LevelView table, TableClient owner) throws Exception {
		// The order matters: the owner waits for my ready (25) before sending 38, and dealt reads
		// the owner's 32 frame.
		press(table.readyButton);
		owner.await(25);
		owner.send(38, null);
		return owner.dealt();
	}

	/** Closes the notice window home shows after a login, as a user does before going on. */
	static void closeNotice(int seconds) throws Exception {
		try {
			// An AssertionError from waitFor means no notice showed in time, so there is nothing
			// to close.
			waitFor(() -> router().noticeDialog().showing, seconds);
		} catch (AssertionError e) {
			return;
		}
		// its close button sits under its message pane (the notice window's own layout), so it is closed directly
		waitFor(() -> {
			if (router().noticeDialog().showing) router().noticeDialog().close();
			return !router().noticeDialog().showing;
		}, 5);
	}

	/** Answers OK in the confirm window showing this question. */
	public static void confirm(String question) throws Exception {
		waitFor(() -> router().confirmDialog().showing && texts(router().confirmDialog()).contains(question), 10);
		closeNotice(0);
		// The window's content is advanced by one second of actions before its OK button is looked
		// up and clicked.
		run(() -> router().confirmDialog().content.act(1f));
		click(onRender(() -> find(router().confirmDialog(), a -> a.getClass().getSimpleName().equals("NotificationOkButton"))));
	}
}
