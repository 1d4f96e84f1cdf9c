/*
 * A module placed first in the test server's chain that copies each request's command and body
 * into a shared list, then lets the later modules answer. Tests read the list through last or
 * clear it between steps.
 */
package stubserver;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test aid: records every request body the stand-in server receives (command, bytes), then lets the modules answer. */
public final class AccountWindowsProbe implements Module {

	/**
	 * A copy-on-write list, so tests can read it while server threads add to it.
	 */
	public static final List<Object[]> seen = new CopyOnWriteArrayList<Object[]>();
	/**
	 * Static, so the probe is added to one server at most, however many times install is called.
	 */
	private static boolean installed;

	public static synchronized void install(GameServer server) {
		if (!installed) {
			installed = true;
			// Index 0 puts the probe ahead of every other module, so it sees each request first.
			server.modules.add(0, new AccountWindowsProbe());
		}
	}

	/** The body of the last request with the command, or null. */
	public static byte[] last(int command) {
		for (int i = seen.size() - 1; i >= 0; i--) {
			// The stored command is a Byte, so the argument is narrowed to a byte before
			// comparing.
			if ((Byte) seen.get(i)[0] == (byte) command) {
				return (byte[]) seen.get(i)[1];
			}
		}
		return null;
	}

	@Override
	public boolean handle(Session session, Request r) throws IOException {
		// Marking and resetting leaves the body unread for the module that answers; bodies up to 1
		// MiB fit the mark limit.
		r.in.mark(1 << 20);
		byte[] body = r.in.readAllBytes();
		r.in.reset();
		seen.add(new Object[] {r.command, body});
		// Returning false passes the request on to the modules after it.
		return false;
	}

}
