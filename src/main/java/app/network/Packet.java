/*
 * Holds one protocol message, either being written or being read, and which constructor ran
 * decides which half exists. An outgoing packet gets a byte buffer behind one writer reachable
 * under three aliases, and has no reader. An incoming packet wraps the given bytes in a reader
 * reachable under two aliases, and its writer side is null.
 */
package app.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message of the game protocol: a command id and its body. A frame on the wire is
 * [byte command][int body length][body], big-endian.
 */
public class Packet {

	public final byte command;

	/** Body writer of an outgoing packet; out and data are the same stream. */
	public final DataOutputStream output;
	public final DataOutputStream out;
	public final DataOutputStream data;

	/** Body reader of an incoming packet; stream is the same stream. */
	public final DataInputStream input;
	public final DataInputStream stream;

	private final ByteArrayOutputStream body;

	public Packet(byte command) {
		this.command = command;
		this.body = new ByteArrayOutputStream();
		this.output = new DataOutputStream(body);
		this.out = output;
		this.data = output;
		this.input = null;
		this.stream = null;
	}

	public Packet(byte command, byte[] bytes) {
		this.command = command;
		this.body = null;
		this.output = null;
		this.out = null;
		this.data = null;
		this.input = new DataInputStream(new ByteArrayInputStream(bytes));
		this.stream = input;
	}

	/** The body written so far. */
	public byte[] toByteArray() {
		// Use only on packets made by the one-argument constructor, because body is null on
		// incoming packets.
		return body.toByteArray();
	}
}
