package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/** One client connection of the stand-in server. */
public final class Session {

	/** Writes one message body. */
	public interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	public final GameServer server;
	private final Socket socket;
	private final DataOutputStream out;
	/** The logged-in account, or null. */
	public Account account;

	Session(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	void start() {
		Thread reader = new Thread(() -> {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					byte command = in.readByte();
					byte[] body = new byte[in.readInt()];
					in.readFully(body);
					server.dispatch(this, new Request(command, body));
				}
			} catch (IOException e) {
				close();
			}
		}, "stub-session");
		reader.setDaemon(true);
		reader.start();
	}

	/** Sends one message to this client. */
	public void send(int command, Body body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.write(new DataOutputStream(bytes));
		synchronized (out) {
			out.writeByte(command);
			out.writeInt(bytes.size());
			bytes.writeTo(out);
			out.flush();
		}
	}

	/** This server's address as the client reached it. */
	public String localAddress() {
		return socket.getLocalAddress().getHostAddress();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
		server.removed(this);
	}
}
