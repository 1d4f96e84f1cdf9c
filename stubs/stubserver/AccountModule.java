package stubserver;

import java.io.IOException;

/** Connect, register, login, forgot password. */
final class AccountModule implements Module {

	private final GameServer server;

	AccountModule(GameServer server) {
		this.server = server;
	}

	@Override
	public boolean handle(Session session, Request request) throws IOException {
		return false;
	}
}
