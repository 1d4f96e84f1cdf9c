package stubserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/** One request received by the stand-in server: its command and a reader over its body. */
public final class Request {

	public final byte command;
	public final DataInputStream in;

	Request(byte command, byte[] body) {
		this.command = command;
		this.in = new DataInputStream(new ByteArrayInputStream(body));
	}
}
