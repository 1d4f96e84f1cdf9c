package stubserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the game server's account windows (app/ui/popup): card top-up 108, the SMS charge
 * config, rate table, coin packages, agents, coin transfer -72/-76/-73, reward exchange
 * -58/-57/-59/39, rename -80, avatar -78, profile -61, update info -56, mail 51/54/53/55, notices,
 * banners, events, free players -74 and invites 36 → 34. The lists pushed after login (on the
 * client's first 107 of a session, before the user info is answered) come from the fields below.
 * No card network is reachable here: card top-ups are answered as not accepted. Coin packages
 * are bought through the client's platform (the stand-in devices.Billing), not here.
 */
final class AccountWindowsModule implements Module {

	/** Per-account state of these windows. */
	static final class Extra {
		final List<Object[]> transfers = new ArrayList<Object[]>(); // amount, balance, time
		final List<Object[]> trades = new ArrayList<Object[]>(); // code, time, status, detail, refund
		final List<Object[]> mails = new ArrayList<Object[]>(); // id, time, content, sender, read
	}

	/**
	 * Exchange rewards: id, name, value, provider, price, min balance kept, code, image, flag. The
	 * client lists flag 1 on its item tab and any other flag on its phone-card tab.
	 */
	static final Object[][] REWARDS = {
			{1, "Thẻ Viettel 50K", 50000L, "VTT", 60000L, 100000L, "VT50", "", 0},
			{2, "Thẻ Mobifone 100K", 100000L, "VMS", 120000L, 100000L, "MB100", "", 0},
			{3, "Thẻ Vinaphone 200K", 200000L, "VNP", 240000L, 100000L, "VN200", "", 0},
			{4, "Điện thoại", 5000000L, "ITEM", 6000000L, 100000L, "DT", "", 1}};
	static final int[][] RATES = {{10000, 10000}, {20000, 20000}, {50000, 55000}, {100000, 115000}};
	static final Object[][] PACKAGES = {{"Gói 1", 22000, 20000}, {"Gói 2", 45000, 45000}, {"Gói 3", 109000, 120000}};
	static final Object[][] NOTICES = {{1, "Chào mừng", 0, "Chào mừng bạn đến với trò chơi."}, {2, "Bảo trì", 0, "Máy chủ bảo trì lúc 2h sáng thứ Hai."}};
	static final Object[][] BANNERS = {{1, "", "https://localhost/su-kien/1"}, {2, "", "https://localhost/su-kien/2"}};
	static final Object[][] EVENTS = {{1, "Sự kiện tuần", ""}};
	static final String[][] AGENTS = {{"daily1", "Đại lý 1", "0900000001"}};

	private final GameServer server;
	private final Map<String, Extra> extras = new ConcurrentHashMap<String, Extra>();
	private final Set<Session> pushed = ConcurrentHashMap.newKeySet();
	private int nextMailId = 1;
	private int nextTrade = 1;

	AccountWindowsModule(GameServer server) {
		this.server = server;
	}

	Extra extra(Account a) {
		return extras.computeIfAbsent(a.name, k -> {
			Extra e = new Extra();
			e.mails.add(new Object[] {nextMailId++, now(), "Chào mừng " + a.displayName + " đến với trò chơi!", "Hệ thống", 0});
			return e;
		});
	}

	static String now() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	/** Sends a message box text (101) followed by the balance (9). */
	static void notify(Session s, String text) throws IOException {
		s.send(101, out -> out.writeUTF(text));
		s.send(9, out -> out.writeLong(s.account.money));
	}

	Session online(String name) {
		synchronized (server.sessions) {
			for (Session s : server.sessions) {
				if (s.account != null && s.account.name.equals(name)) {
					return s;
				}
			}
		}
		return null;
	}

	Account byId(long id) {
		for (Account a : server.accounts.values()) {
			if (a.id == id) {
				return a;
			}
		}
		return null;
	}

	@Override
	public void onClose(Session session) {
		pushed.remove(session);
	}

	@Override
	public boolean handle(Session s, Request r) throws IOException {
		Account me = s.account;
		if (me == null) {
			return false;
		}
		Extra ex = extra(me);
		switch (r.command) {
		case 107:
			if (pushed.add(s)) {
				pushLists(s, ex);
			}
			return false; // the user info itself is answered by AccountModule
		case 108: {
			r.in.readUTF();
			r.in.readShort();
			r.in.readUTF();
			r.in.readUTF();
			notify(s, "Nạp thẻ không thành công: thẻ không hợp lệ hoặc đã được sử dụng.");
			return true;
		}
		case -72: {
			long id = r.in.readLong();
			long amount = r.in.readLong();
			Account to = byId(id);
			if (to == null || to == me) {
				s.send(101, out -> out.writeUTF("Không tìm thấy người chơi có ID " + id));
			} else {
				s.send(-77, out -> {
					out.writeUTF(to.displayName);
					out.writeLong(to.id);
					out.writeLong(amount);
					out.writeLong(0);
				});
			}
			return true;
		}
		case -76: {
			long id = r.in.readLong();
			long amount = r.in.readLong();
			Account to = byId(id);
			if (to == null || to == me || amount <= 0 || amount > me.money) {
				s.send(-76, out -> {
					out.writeByte(0);
					out.writeUTF("Chuyển Xu không thành công");
				});
				return true;
			}
			me.money -= amount;
			to.money += amount;
			ex.transfers.add(new Object[] {-amount, me.money, now()});
			extra(to).transfers.add(new Object[] {amount, to.money, now()});
			s.send(-76, out -> {
				out.writeByte(1);
				out.writeLong(-amount);
				out.writeLong(me.money);
				out.writeUTF("Bạn đã chuyển " + amount + " Xu cho " + to.displayName);
			});
			Session other = online(to.name);
			if (other != null) {
				other.send(109, out -> {
					out.writeUTF(me.displayName);
					out.writeLong(amount);
				});
			}
			return true;
		}
		case -73:
			s.send(-73, out -> {
				out.writeShort(ex.transfers.size());
				for (Object[] t : ex.transfers) {
					out.writeLong((Long) t[0]);
					out.writeLong((Long) t[1]);
					out.writeUTF((String) t[2]);
				}
			});
			return true;
		case -58:
			s.send(-58, out -> {
				out.writeInt(REWARDS.length);
				for (Object[] c : REWARDS) {
					out.writeInt((Integer) c[0]);
					out.writeInt((Integer) c[8]);
					out.writeUTF((String) c[1]);
					out.writeLong((Long) c[2]);
					out.writeUTF((String) c[3]);
					out.writeLong((Long) c[4]);
					out.writeLong((Long) c[5]);
					out.writeUTF((String) c[6]);
					out.writeUTF((String) c[7]);
				}
			});
			return true;
		case -57: {
			int id = r.in.readInt();
			Object[] card = null;
			for (Object[] c : REWARDS) {
				if ((Integer) c[0] == id) {
					card = c;
				}
			}
			if (card == null || me.money < (Long) card[4] + (Long) card[5]) {
				notify(s, "Đổi thưởng không thành công");
				return true;
			}
			long price = (Long) card[4];
			me.money -= price;
			ex.trades.add(new Object[] {"DT" + (nextTrade++), now(), 1, "Đổi " + card[1], price});
			notify(s, "Yêu cầu đổi " + card[1] + " đã được ghi nhận");
			return true;
		}
		case -59:
			s.send(-59, out -> {
				out.writeInt(ex.trades.size());
				for (Object[] t : ex.trades) {
					out.writeUTF((String) t[0]);
					out.writeUTF((String) t[1]);
					out.writeInt((Integer) t[2]);
					out.writeUTF((String) t[3]);
				}
			});
			return true;
		case 39: {
			String code = r.in.readUTF();
			for (Object[] t : ex.trades) {
				if (t[0].equals(code) && (Integer) t[2] == 1) {
					t[2] = 98;
					me.money += (Long) t[4];
					s.send(39, out -> {
						out.writeByte(98);
						out.writeLong((Long) t[4]);
					});
					return true;
				}
			}
			s.send(39, out -> {
				out.writeByte(0);
				out.writeLong(0);
			});
			return true;
		}
		case -80: {
			String name = r.in.readUTF();
			me.displayName = name;
			s.send(-80, out -> {
				out.writeByte(1);
				out.writeUTF("Đổi tên thành công");
			});
			server.dispatch(s, new Request((byte) 107, new byte[0]));
			return true;
		}
		case -78: {
			int avatar = r.in.readInt();
			me.avatar = String.valueOf(avatar);
			s.send(-78, out -> {
				out.writeByte(1);
				out.writeUTF("Đổi avatar thành công");
				out.writeUTF(me.avatar);
			});
			return true;
		}
		case -61: {
			Account a = server.accounts.get(r.in.readUTF());
			if (a == null) {
				s.send(101, out -> out.writeUTF("Không tìm thấy người chơi"));
				return true;
			}
			s.send(-61, out -> { // the fields of 107, in this message's order
				out.writeUTF(a.name);
				out.writeLong(a.id);
				out.writeLong(a.money);
				out.writeUTF(a.displayName);
				out.writeUTF(a.avatar);
				out.writeLong(a.experience);
				out.writeLong(a.wins);
				out.writeLong(a.losses);
				out.writeLong(a.draws);
				out.writeUTF("thang-" + a.wins);
				out.writeUTF("thua-" + a.losses);
				out.writeLong(a.totalWin);
				out.writeInt(AccountModule.rank(server, a));
				out.writeUTF("");
				out.writeUTF(a.phone);
				out.writeInt(a.level);
				out.writeByte(a.gender);
			});
			return true;
		}
		case -56: {
			String name = r.in.readUTF();
			String phone = r.in.readUTF();
			int avatar = r.in.readInt();
			if (name.isEmpty() || phone.isEmpty()) {
				s.send(-56, out -> out.writeByte(-1));
				return true;
			}
			me.displayName = name;
			me.phone = phone;
			me.avatar = String.valueOf(avatar);
			s.send(-56, out -> {
				out.writeByte(1);
				out.writeInt(me.level);
				out.writeUTF(me.avatar);
				out.writeByte(me.gender);
				out.writeUTF(me.email);
			});
			// a login held for this update goes on; otherwise the new name and phone are sent at once
			if (!AccountModule.of(server).infoUpdated(s)) {
				server.dispatch(s, new Request((byte) 107, new byte[0]));
			}
			return true;
		}
		case 54: {
			int id = r.in.readInt();
			for (Object[] m : ex.mails) {
				if ((Integer) m[0] == id && (Integer) m[4] == 0) {
					m[4] = 1;
					s.send(54, out -> {
					});
				}
			}
			return true;
		}
		case 53: {
			int id = r.in.readInt();
			ex.mails.removeIf(m -> (Integer) m[0] == id);
			final int unread = unread(ex); // the mailbox badge follows the mails left
			s.send(55, out -> out.writeInt(unread));
			return true;
		}
		case -74: {
			List<Account> free = new ArrayList<Account>();
			synchronized (server.sessions) {
				for (Session o : server.sessions) {
					if (o != s && o.account != null) {
						free.add(o.account);
					}
				}
			}
			s.send(-74, out -> {
				out.writeShort(free.size());
				for (Account a : free) {
					out.writeUTF(a.name);
					out.writeUTF(a.displayName);
					out.writeLong(a.money);
				}
			});
			return true;
		}
		case 36: {
			Session other = online(r.in.readUTF());
			Tables.Table at = Tables.of(server).of(s); // the inviter's table
			if (other != null && at != null) {
				Tables.of(server).invites.put(other, at); // the invited player's 3 for this table joins it (LobbyModule)
				other.send(34, out -> {
					out.writeByte(1);
					out.writeUTF(me.name);
					out.writeUTF(me.displayName);
					out.writeByte(at.game);
					out.writeShort(at.id);
					out.writeLong(at.bet);
					out.writeLong(-1);
					out.writeLong(0);
				});
			}
			return true;
		}
		default:
			return false;
		}
	}

	/** The lists the client shows in the account windows, pushed once per session after login. */
	private void pushLists(Session s, Extra ex) throws IOException {
		s.send(110, out -> {
			out.writeByte(1); // charging mode 1: card, SMS and the other top-up tabs are all offered
			out.writeUTF("10000");
			out.writeUTF("NAP");
			out.writeShort(8677);
			out.writeUTF("15000");
			out.writeUTF("NAP");
			out.writeShort(8777);
		});
		s.send(-69, out -> {
			out.writeInt(RATES.length);
			for (int[] rate : RATES) {
				out.writeInt(rate[0]);
				out.writeInt(rate[1]);
			}
			out.writeInt(10000);
			out.writeInt(500000);
		});
		s.send(-68, out -> {
			out.writeInt(PACKAGES.length);
			for (Object[] p : PACKAGES) {
				out.writeUTF((String) p[0]);
				out.writeInt((Integer) p[1]);
				out.writeInt((Integer) p[2]);
			}
		});
		s.send(-67, out -> {
			out.writeByte(AGENTS.length);
			for (String[] a : AGENTS) {
				out.writeUTF(a[0]);
				out.writeUTF(a[1]);
				out.writeShort(1);
				out.writeLong(0);
			}
		});
		s.send(15, out -> {
			out.writeByte(1);
			out.writeByte(NOTICES.length);
			for (Object[] n : NOTICES) {
				out.writeByte((Integer) n[0]);
				out.writeUTF((String) n[1]);
				out.writeInt((Integer) n[2]);
				out.writeUTF((String) n[3]);
				out.writeBoolean(true);
			}
		});
		s.send(14, out -> {
			out.writeByte(BANNERS.length);
			for (Object[] b : BANNERS) {
				out.writeInt((Integer) b[0]);
				out.writeUTF((String) b[1]);
				out.writeUTF((String) b[2]);
			}
		});
		s.send(-54, out -> {
			out.writeInt(EVENTS.length);
			for (Object[] e : EVENTS) {
				out.writeInt((Integer) e[0]);
				out.writeUTF((String) e[1]);
				out.writeUTF((String) e[2]);
			}
		});
		s.send(51, out -> {
			out.writeByte(ex.mails.size());
			for (Object[] m : ex.mails) {
				out.writeInt((Integer) m[0]);
				out.writeUTF((String) m[1]);
				out.writeUTF((String) m[2]);
				out.writeUTF((String) m[3]);
				out.writeByte((Integer) m[4]);
			}
		});
		final int count = unread(ex);
		s.send(55, out -> out.writeInt(count));
	}

	static int unread(Extra ex) {
		int unread = 0;
		for (Object[] m : ex.mails) {
			unread += (Integer) m[4] == 0 ? 1 : 0;
		}
		return unread;
	}
}
