/*
 * Runs a second player over a raw socket: frames are a command byte, an int length and that many
 * body bytes. A daemon thread reads frames into a queue that await takes from, dropping frames of
 * other commands; send writes each frame under a lock on the output. The constructor blocks until
 * the login reply 0 arrives, so a new client is always logged in.
 */
package app.game.table.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.GameHarness;
import app.config.AppConfig;

/** A second player for card-table tests: a raw connection to the stand-in server. */
public final class TableClient implements AutoCloseable {
	/** One frame received: its command and a reader over its body. */
	public static final class Frame {
		public final byte cmd;
		public final DataInputStream in;

		Frame(byte cmd, byte[] body) {
			this.cmd = cmd;
			this.in = new DataInputStream(new ByteArrayInputStream(body));
		}
	}

	public interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	public final String name;
	private final Socket socket;
	private final DataOutputStream out;
	/**
	 * Filled by the reader thread and drained by await on the test thread; the blocking queue
	 * carries frames between the two.
	 */
	private final LinkedBlockingQueue<Frame> frames = new LinkedBlockingQueue<Frame>();

	/** Connects and logs in as name (the account is made when missing). */
	public TableClient(String name) throws Exception {
		this.name = name;
		GameHarness.start();
		// A missing account is made with the same password the login below sends.
		if (!GameHarness.server.accounts.containsKey(name)) GameHarness.server.createAccount(name, "secret1");
		socket = new Socket(InetAddress.getLoopbackAddress(), AppConfig.serverPort);
		out = new DataOutputStream(socket.getOutputStream());
		// The loop ends on any IOException, including the one raised when close shuts the socket.
		Thread reader = new Thread(() -> {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					byte cmd = in.readByte();
					byte[] body = new byte[in.readInt()];
					in.readFully(body);
					frames.add(new Frame(cmd, body));
				}
			} catch (IOException e) {
				// closed
			}
		}, "table-client");
		reader.setDaemon(true);
		reader.start();
		send(0, o -> {
			o.writeUTF(name);
			o.writeUTF("secret1");
			o.writeUTF("");
		});
		await(0);
	}

	public void send(int cmd, Body body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A null body gives a zero-length frame.
		if (body != null) body.write(new DataOutputStream(bytes));
		// The body is built first, so the command, length and body go out in one locked write and
		// frames from different threads do not interleave.
		synchronized (out) {
			out.writeByte(cmd);
			out.writeInt(bytes.size());
			bytes.writeTo(out);
			out.flush();
		}
	}

	/** The next frame with this command (earlier other frames are dropped). */
	public Frame await(int cmd) throws Exception {
		// Polls every 100 ms for up to 10 s; the command is compared as a byte so negative
		// commands such as -114 match. Frames of other commands taken here are lost.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Frame f = frames.poll(100, TimeUnit.MILLISECONDS);
			if (f != null && f.cmd == (byte) cmd) return f;
		}
		throw new AssertionError(name + " got no message " + cmd);
	}

	/** Sits at the table of the game (game select 8, then 3 twice: view, sit). */
	public void sit(int game, int table) throws Exception {
		send(8, o -> o.writeByte(game));
		await(8);
		// Command 3 goes out twice with the same table, password and -1, but only one reply 3 is
		// awaited.
		for (int k = 0; k < 2; k++) {
			send(3, o -> {
				o.writeShort(table);
				o.writeUTF("");
				o.writeLong(-1L);
			});
		}
		await(3);
	}

	/** Cards dealt to this client (32). */
	public int[] dealt() throws Exception {
		Frame f = await(32);
		// The count is read as an int, then one byte per card.
		int[] cards = new int[f.in.readInt()];
		for (int i = 0; i < cards.length; i++) cards[i] = f.in.readByte();
		return cards;
	}

	/**
	 * Sends command 4 with a count byte and one byte per card; callers pass wire values.
	 */
	public void play(int... cards) throws IOException {
		send(4, o -> {
			o.writeByte(cards.length);
			for (int c : cards) o.writeByte(c);
		});
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
