/*
 * Subclasses implement handleMessage for each command id and onTick. onMessage only takes the
 * command out of the packet and passes both on.
 */
package app.network;

/** Receives the packets of the connection: Network hands each one to onMessage on the render thread. */
public abstract class BaseHandler {

	public abstract void onTick();

	protected abstract void handleMessage(Packet packet, int cmdId);

	public void onMessage(Packet packet) {
		handleMessage(packet, packet.command);
	}
}
