/*
 * Three threads share this object. The reader opens the socket, flushes queued requests and reads
 * frames; a ping thread sends keep-alives; the render thread receives packets and usually sends.
 * Synchronized methods and the volatile socket field keep them in step. Each background thread
 * stops once socket no longer refers to the socket it started with, which is how disconnect and
 * reconnect retire old threads.
 */
package app.network;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import com.badlogic.gdx.Gdx;

import app.config.AppConfig;
import app.network.handler.PacketDispatcher;

/**
 * The one connection to the game server. Frames are [byte command][int body length][body],
 * big-endian. A reader thread turns each frame into a Packet and hands it to dispatcher on the
 * render thread, in arrival order. Requests sent while the socket is still opening go out once
 * it is open. An unexpected close calls PacketDispatcher.gameHandler.onDisconnected(); disconnect()
 * does not.
 */
public final class Network {

	/** Sends a keep-alive (command 1, no body) after this long without traffic. */
	static final float PING_SECONDS = 10f;

	private static Network instance;

	public volatile boolean connected;
	/**
	 * Set this before frames arrive, since each packet goes straight to its onMessage.
	 */
	public BaseHandler dispatcher;
	/** Time since the last traffic; reset also by the wait overlay when it opens. */
	public final Timer timer = new Timer();

	private volatile Socket socket;
	private DataOutputStream out;
	private final ArrayList<Packet> pending = new ArrayList<Packet>();

	public static synchronized Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	/** Opens the connection on its own thread, unless one is open or opening. */
	public synchronized void connect(final String host, final int port) {
		if (socket != null) {
			return;
		}
		final Socket s = new Socket();
		// socket is set at once, before the thread starts, so a second connect while this one is
		// still opening returns early.
		socket = s;
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read(s, host, port);
			}
		}, "network-reader");
		reader.setDaemon(true);
		reader.start();
	}

	private void read(final Socket s, String host, int port) {
		try {
			// This blocks the reader thread, not the caller, for up to 10 s. A timeout or refused
			// connection lands in the catch and reports a disconnect if this socket is still
			// current.
			s.connect(new InetSocketAddress(host, port), 10000);
			s.setTcpNoDelay(true);
			DataInputStream in = new DataInputStream(s.getInputStream());
			synchronized (this) {
				// disconnect or a newer connect may have replaced socket while connecting; this
				// socket is then closed without a callback.
				if (socket != s) {
					s.close();
					return;
				}
				out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
				// Queued requests go out in the order they were sent, under the same lock as send,
				// so a new send cannot slip in between them.
				for (Packet p : pending) {
					write(p);
				}
				pending.clear();
				out.flush();
				timer.reset();
				connected = true;
			}
			startPing(s);
			while (true) {
				byte command = in.readByte();
				// Example: bytes 05 00 00 00 03 followed by three body bytes make a packet of
				// command 5 with a 3-byte body.
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				// Incoming traffic resets the timer too, so a ping fires only after 10 s with
				// neither sends nor reads.
				timer.reset();
				final Packet packet = new Packet(command, body);
				// Packets are posted in read order and the render thread runs posted runnables in
				// order, so handlers see arrival order.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						dispatch(packet);
					}
				});
			}
		} catch (IOException e) {
			boolean unexpected;
			synchronized (this) {
				// After disconnect, socket is null or a different socket, so a close made on
				// purpose produces no callback.
				unexpected = socket == s;
				if (unexpected) {
					close();
				}
			}
			if (unexpected) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
							PacketDispatcher.gameHandler.onDisconnected();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
				});
			}
		}
	}

	private void dispatch(Packet packet) {
		try {
			dispatcher.onMessage(packet);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void startPing(final Socket s) {
		Thread ping = new Thread(new Runnable() {
			@Override
			public void run() {
				// With a check once a second, a ping goes out after between 10 and about 11 s of
				// silence.
				while (socket == s) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
					if (socket == s && timer.elapsed() >= PING_SECONDS) {
						// send resets the timer after writing, so while idle, pings repeat about
						// every 10 s.
						send(new Packet((byte) 1));
					}
				}
			}
		}, "network-ping");
		ping.setDaemon(true);
		ping.start();
	}

	private void write(Packet packet) throws IOException {
		// The body is serialized first because its length must be written before it.
		byte[] body = packet.toByteArray();
		out.writeByte(packet.command);
		out.writeInt(body.length);
		out.write(body);
	}

	/**
	 * Writes one request; while the socket is opening it is queued. With no connection (the login
	 * screen drops it, yet its forgot-password window sends directly) it opens one to the server.
	 */
	public synchronized void send(Packet packet) {
		// out is null both while the socket is opening and after a close. connect does nothing in
		// the first case, so the packet only joins the queue.
		if (out == null) {
			connect(AppConfig.serverIp, AppConfig.serverPort);
			pending.add(packet);
			return;
		}
		try {
			write(packet);
			out.flush();
			timer.reset();
		} catch (IOException e) {
			// the reader sees the broken socket and reports the disconnect
			e.printStackTrace();
		}
	}

	/** Closes the connection on purpose: no disconnect callback. */
	public synchronized void disconnect() {
		close();
	}

	private void close() {
		connected = false;
		// Requests still queued for a socket that never finished opening are discarded.
		pending.clear();
		// out is cleared before the socket, so from here on send takes the queue-and-connect path.
		out = null;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
			// Setting socket to null tells this socket's reader and ping threads that they are no
			// longer current.
			socket = null;
		}
	}

	/** A resettable stopwatch. */
	public static final class Timer {
		/**
		 * volatile because the ping thread reads it while the reader and render threads reset it.
		 */
		private volatile long start = System.currentTimeMillis();

		public void reset() {
			start = System.currentTimeMillis();
		}

		/** Seconds since the last reset. */
		public float elapsed() {
			return (System.currentTimeMillis() - start) / 1000f;
		}
	}
}
