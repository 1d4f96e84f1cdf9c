/*
 * Serves clients on a loopback socket: a daemon thread wraps each accepted connection in a
 * Session, registers it, and starts it. Each request goes to the modules in list order, and the
 * first one whose handle returns true answers it. The final order is XocDia, AccountWindows,
 * Account, CardTable, TaiXiu, MiniPoker, Lobby. When a session closes, removed unregisters it and
 * calls onClose on every module.
 */
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game server, which can't be had here: a small loopback server that answers
 * the client's requests from a small in-memory state (accounts, balances, tables). Each job's
 * requests are answered by a Module; a module added here answers before those after it.
 * Frame: [byte command][int body length][body], big-endian.
 */
public final class GameServer {

	public final List<Module> modules = new ArrayList<Module>();
	public final List<Session> sessions = new ArrayList<Session>();
	public final ConcurrentHashMap<String, Account> accounts = new ConcurrentHashMap<String, Account>();
	/** Table bet levels (message 13) and the Tài Xỉu chip amounts sent with them. */
	public final long[] betLevels = {1000, 5000, 10000, 50000, 100000};
	public final long[] chipAmounts = {1000, 10000, 100000, 500000, 1000000};
	/** Support contacts (message 104) and the number that takes password-recovery SMS. */
	public String hotline = "19000000", supportMail = "hotro@localhost", fanpage = "", smsNumber = "8085";
	/** The lobby marquee's text (message 114). */
	public String welcomeText = "Chào mừng bạn đến với máy chủ thử nghiệm";
	public final String version = "1.0";
	private ServerSocket socket;
	private int nextId = 1000;

	public GameServer() {
		modules.add(new AccountModule(this));
		modules.add(new CardTableModule(this));
		modules.add(new TaiXiuModule(this));
		modules.add(new MiniPokerModule(this));
		modules.add(new LobbyModule(this));
		modules.add(0, new AccountWindowsModule(this));
		modules.add(0, new XocDiaModule(this));
	}

	public synchronized Account createAccount(String name, String password) {
		Account account = new Account(name, password, nextId++);
		accounts.put(name, account);
		return account;
	}

	/** Listens on loopback; port 0 picks a free port. Returns the port. */
	public int start(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (!socket.isClosed()) {
				try {
					Socket client = socket.accept();
					Session session = new Session(this, client);
					synchronized (sessions) {
						sessions.add(session);
					}
					session.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "stub-server");
		acceptor.setDaemon(true);
		acceptor.start();
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
		List<Session> open;
		synchronized (sessions) {
			open = new ArrayList<Session>(sessions);
		}
		for (Session s : open) {
			s.close();
		}
	}

	void removed(Session session) {
		synchronized (sessions) {
			sessions.remove(session);
		}
		for (Module m : modules) {
			m.onClose(session);
		}
	}

	/** Hands a request to the first module that answers it. */
	void dispatch(Session session, Request request) throws IOException {
		for (Module m : modules) {
			if (m.handle(session, request)) {
				return;
			}
		}
		System.out.println("stub-server: no answer for command " + request.command);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
		new GameServer().start(port);
		System.out.println("stub-server listening on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
