/*
 * Puts data straight into the test server: trades into each AccountWindowsModule's record for an
 * account, and messages sent to every session logged in as a named account.
 */
package stubserver;

import java.io.IOException;

/** Test aid: an account's exchange trades on the stand-in server, and messages the server pushes to a logged-in player. */
public final class AccountWindowsState {

	private AccountWindowsState() {
	}

	/** Records a trade (code, "dd/MM/yyyy HH:mm:ss", status, detail) as the exchange request would. */
	public static void trade(GameServer server, String name, String code, String time, int status, String detail) {
		// Every AccountWindowsModule on the server gets the trade; the extra 0L is stored with it
		// and no test here reads it.
		for (Module m : server.modules) {
			if (m instanceof AccountWindowsModule) {
				((AccountWindowsModule) m).extra(server.accounts.get(name)).trades.add(new Object[] {code, time, status, detail, 0L});
			}
		}
	}

	/** Sends a message to the named player's session. */
	public static void push(GameServer server, String name, int command, Session.Body body) throws IOException {
		// Holding the sessions lock keeps the list from changing while it is walked; each session
		// of that account gets the message, and sessions with no account are skipped.
		synchronized (server.sessions) {
			for (Session s : server.sessions) {
				if (s.account != null && s.account.name.equals(name)) {
					s.send(command, body);
				}
			}
		}
	}
}
