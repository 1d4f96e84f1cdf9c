package stubserver;

import java.io.IOException;

/**
 * Connect, register, login, forgot password, and what the client asks for right after login:
 * user info (107), the bet list (13) and the server config (104), whose backup address is this
 * server's own address. Field order follows the client's handlers (protocol.md §3.2 A/B).
 */
final class AccountModule implements Module {

	static final String WRONG_LOGIN = "Tài khoản hoặc mật khẩu không đúng";

	private final GameServer server;

	AccountModule(GameServer server) {
		this.server = server;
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
		session.send(0, out -> {
			out.writeByte(1);
			out.writeUTF(server.version);
			out.writeUTF("Xin chào " + account.displayName);
			out.writeUTF("");
			out.writeByte(1);
		});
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
