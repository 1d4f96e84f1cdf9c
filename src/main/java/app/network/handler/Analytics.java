/*
 * Turns each client action into an outgoing Packet and hands it to the Network singleton. Every
 * public method picks a command id and, when the request carries data, a lambda that writes the
 * fields in wire order through Packet.output. The private send runs that lambda and then sends the
 * packet. buildForgotPassword is the only method that returns its filled packet for the caller to
 * send.
 */
package app.network.handler;

import java.io.IOException;

import app.network.Network;
import app.network.Packet;

/**
 * Builds and sends the client's requests. Ids without a hand-built twin in the
 * tree are this project's choice, shared with stubs/stubserver: 4 play, 17 lock, 21 leave room,
 * 26 pass (Phỏm: draw), 6 Phỏm eat, -114 Mậu Binh arrangement, 27 Sâm choice, 28 pile pick,
 * 30 timer, 31 seat-panel click, 35 buy-in, 36 invite, -57 exchange, -125..-128 Xóc Đĩa bet/command/leave/cancel.
 */
public final class Analytics {

	private Analytics() {
	}

	/** Writes the body of a request. */
	private interface Body {
		/**
		 * Receives a fresh outgoing packet; the throws clause matches the write methods of
		 * DataOutputStream.
		 */
		void write(Packet p) throws IOException;
	}

	/**
	 * A null body sends the command with an empty payload. An IOException while writing is
	 * printed, and the packet, possibly only partly written, is still sent.
	 */
	private static void send(int command, Body body) {
		Packet p = new Packet((byte) command);
		try {
			if (body != null) {
				body.write(p);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Network.getInstance().send(p);
	}

	/** Login: 0 [UTF user, UTF password, UTF extra]. */
	public static void login(final String user, final String password, final String extra) {
		// writeUTF puts a two-byte length before each string, so the receiver can split the three
		// fields in this order.
		send(0, p -> {
			p.output.writeUTF(user);
			p.output.writeUTF(password);
			p.output.writeUTF(extra);
		});
	}

	/** Register: 45 [UTF user, UTF password]. */
	public static void register(final String user, final String password) {
		send(45, p -> {
			p.output.writeUTF(user);
			p.output.writeUTF(password);
		});
	}

	/** Forgot password: -62 [UTF user]; the caller sends it. */
	public static Packet buildForgotPassword(String username) {
		// Uses the same write pattern as send, but the packet is returned unsent.
		Packet p = new Packet((byte) -62);
		try {
			p.output.writeUTF(username);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return p;
	}

	public static void refreshTables() {
		// The single zero byte is the whole body.
		send(2, p -> p.output.writeByte(0));
	}

	public static void joinTable(final int tableId, final long buyIn) {
		send(3, p -> {
			// The id is narrowed to a short, so only its low 16 bits go out, and an empty UTF
			// string sits between the id and the buy-in.
			p.output.writeShort((short) tableId);
			p.output.writeUTF("");
			p.output.writeLong(buyIn);
		});
	}

	public static void startGame() {
		send(38, null);
	}

	public static void sendReady() {
		send(25, null);
	}

	public static void sendPass() {
		send(26, null);
	}

	public static void playCards(final int[] cards) {
		send(4, p -> {
			// The count and each card go out as one byte each, keeping only their low 8 bits, so
			// the values must fit a byte.
			p.output.writeByte(cards.length);
			for (int c : cards) {
				p.output.writeByte(c);
			}
		});
	}

	/** Phỏm: eat the last discard (6 []). */
	public static void eatCard() {
		send(6, null);
	}

	/** Mậu Binh: done; the hand in the order arranged, three chi (-114 [byte n, n × byte card]). */
	public static void arrangeCards(final int[] cards) {
		send(-114, p -> {
			p.output.writeByte(cards.length);
			for (int c : cards) {
				p.output.writeByte(c);
			}
		});
	}

	public static void sendChoice(final int choice) {
		send(27, p -> p.output.writeByte(choice));
	}

	/**
	 * This overload takes a byte, so send(28, ...) below still resolves to the private
	 * int-and-Body send.
	 */
	public static void send(final byte pick) {
		send(28, p -> p.output.writeByte(pick));
	}

	public static void sendTimer(final long t) {
		send(30, p -> p.output.writeLong(t));
	}

	public static void lock(final String password) {
		send(17, p -> p.output.writeUTF(password));
	}

	public static void leaveTable() {
		send(16, null);
	}

	public static void leaveTableNow() {
		// Uses the same command as leaveTable; only the trailing byte 1 tells the two apart on the
		// wire.
		send(16, p -> p.output.writeByte(1));
	}

	public static void leaveRoom() {
		send(21, null);
	}

	/** Betting tables: put this amount in (call, raise or all-in): 47 [long amount]. */
	public static void bet(final long amount) {
		send(47, p -> p.output.writeLong(amount));
	}

	/** Betting tables: fold, 49 []. */
	public static void fold() {
		send(49, null);
	}

	public static void openWithdraw(final long amount) {
		send(35, p -> p.output.writeLong(amount));
	}

	public static void invite(final String username) {
		send(36, p -> p.output.writeUTF(username));
	}

	/** Tài Xỉu bet: side 1 = Tài, 2 = Xỉu. */
	public static void sendAction(final byte side, final long amount) {
		send(-42, p -> {
			p.output.writeByte(side);
			p.output.writeLong(amount);
		});
	}

	/** Opens Tài Xỉu. */
	public static void reset() {
		send(-46, null);
	}

	/** Xóc Đĩa bet on an area. */
	public static void sendBet(final byte area, final long amount) {
		send(-125, p -> {
			p.output.writeByte(area);
			p.output.writeLong(amount);
		});
	}

	public static void sendCommand(final byte command) {
		send(-126, p -> p.output.writeByte(command));
	}

	public static void sendLeave() {
		send(-127, null);
	}

	public static void sendCancel() {
		send(-128, null);
	}

	public static void trackExchange(final int cardId, final long price) {
		send(-57, p -> {
			// The card id goes out as a four-byte int and the price as an eight-byte long.
			p.output.writeInt(cardId);
			p.output.writeLong(price);
		});
	}

	public static void requestExchangeHistory() {
		send(-59, null);
	}

	/** After a cancelled exchange: the history and the balance again. */
	public static void onRewardCancelled() {
		// Two separate requests are sent in this order: the history request first, then command
		// 107.
		send(-59, null);
		send(107, null);
	}

	/** Profile of the named player. */
	public static void logName(final String name) {
		send(-61, p -> p.output.writeUTF(name));
	}

	public static void logClick() {
		send(31, null);
	}
}
