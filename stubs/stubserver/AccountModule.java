package stubserver;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the game server's accounts and login: connect, register, login, forgot password,
 * and what the client asks for right after login: user info (107), the bet list (13) and the
 * server config (104), whose backup address is this server's own address. An account's first
 * login after registering here is answered with state 2 (update your info, once); the login goes
 * on when the update (-56) is accepted. Field order follows the client's handlers.
 */
final class AccountModule implements Module {

	static final String WRONG_LOGIN = "Tài khoản hoặc mật khẩu không đúng";

	private final GameServer server;
	/** Accounts registered here that have not logged in yet. */
	private final Set<String> registered = ConcurrentHashMap.newKeySet();
	/** Sessions whose login waits for the account's info (-56). */
	private final Set<Session> held = ConcurrentHashMap.newKeySet();

	AccountModule(GameServer server) {
		this.server = server;
	}

	static AccountModule of(GameServer server) {
		for (Module m : server.modules) {
			if (m instanceof AccountModule) {
				return (AccountModule) m;
			}
		}
		throw new IllegalStateException("no AccountModule");
	}

	@Override
	public void onClose(Session session) {
		held.remove(session);
	}

	/** The session's info was updated: a login held for it goes on. Returns whether one was held. */
	boolean infoUpdated(Session session) throws IOException {
		if (!held.remove(session)) {
			return false;
		}
		loggedIn(session, session.account);
		return true;
	}

	@Override
	public boolean handle(Session session, Request request) throws IOException {
		switch (request.command) {
		case 1:
			return true; // keep-alive
		case 0:
			login(session, request.in.readUTF(), request.in.readUTF());
			return true;
		case 45:
			register(session, request.in.readUTF(), request.in.readUTF());
			return true;
		case -62:
			forgotPassword(session, request.in.readUTF());
			return true;
		case 107:
			if (session.account != null) {
				sendUserInfo(session, session.account);
			}
			return true;
		default:
			return false;
		}
	}

	private void login(Session session, String name, String password) throws IOException {
		final Account account = server.accounts.get(name);
		if (account == null || !account.password.equals(password)) {
			session.send(0, out -> {
				out.writeByte(0);
				out.writeUTF(WRONG_LOGIN);
			});
			return;
		}
		session.account = account;
		held.remove(session);
		if (registered.remove(name)) {
			held.add(session);
			session.send(0, out -> {
				out.writeByte(2);
				out.writeUTF("Bạn hãy cập nhật thông tin tài khoản");
			});
			return;
		}
		loggedIn(session, account);
	}

	/** The login's answer (state 1) and what a logged-in client gets with it. */
	private void loggedIn(Session session, final Account account) throws IOException {
		session.send(0, out -> {
			out.writeByte(1);
			out.writeUTF(server.version);
			out.writeUTF("Xin chào " + account.displayName);
			out.writeUTF("");
			out.writeByte(1);
		});
		// the marquee: with the welcome mode 1 above the client shows this server's text, with 0 its own fixed one
		session.send(114, out -> out.writeUTF(server.welcomeText));
		final String address = session.localAddress();
		session.send(104, out -> {
			out.writeUTF(server.hotline + "," + server.supportMail + "," + server.fanpage);
			out.writeBoolean(false);
			out.writeUTF(address);
			out.writeUTF("Hotline");
			out.writeUTF(server.hotline);
		});
		session.send(13, out -> {
			out.writeShort(server.betLevels.length);
			StringBuilder chips = new StringBuilder();
			for (long bet : server.betLevels) {
				out.writeLong(bet);
			}
			for (long chip : server.chipAmounts) {
				chips.append(chips.length() == 0 ? "" : ",").append(chip);
			}
			out.writeUTF(chips.toString());
		});
	}

	private void register(Session session, String name, String password) throws IOException {
		if (name.isEmpty() || password.isEmpty()) {
			session.send(101, out -> out.writeUTF("Tên tài khoản và mật khẩu không được để trống"));
			return;
		}
		synchronized (server) {
			if (server.accounts.containsKey(name)) {
				session.send(101, out -> out.writeUTF("Tài khoản " + name + " đã tồn tại"));
				return;
			}
			server.createAccount(name, password);
			registered.add(name);
		}
		session.send(45, out -> {
		});
	}

	private void forgotPassword(Session session, String name) throws IOException {
		if (!server.accounts.containsKey(name)) {
			session.send(101, out -> out.writeUTF("Tài khoản " + name + " không tồn tại"));
			return;
		}
		session.send(-62, out -> {
			out.writeUTF(server.smsNumber);
			out.writeUTF("MK " + name);
		});
	}

	/** Rank is 1 + the number of accounts with more money. */
	static int rank(GameServer server, Account account) {
		int rank = 1;
		for (Account other : server.accounts.values()) {
			if (other.money > account.money) {
				rank++;
			}
		}
		return rank;
	}

	static void sendUserInfo(Session session, final Account a) throws IOException {
		final int rank = rank(session.server, a);
		session.send(107, out -> {
			out.writeUTF(a.name);
			out.writeLong(a.id);
			out.writeLong(a.money);
			out.writeUTF(a.displayName);
			out.writeUTF(a.avatar);
			out.writeUTF(a.phone);
			out.writeInt(a.level);
			out.writeLong(a.experience);
			out.writeLong(a.wins);
			out.writeLong(a.losses);
			out.writeLong(a.draws);
			out.writeUTF("thang-" + a.wins);
			out.writeUTF("huychuong-" + (a.wins / 10));
			out.writeLong(a.totalWin);
			out.writeInt(rank);
			out.writeUTF("");
			out.writeByte(a.gender);
			out.writeByte(0);
			out.writeUTF(a.email);
		});
	}
}
