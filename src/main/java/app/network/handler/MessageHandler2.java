/*
 * Decodes a few command ids from a packet's stream and passes the fields to the static
 * gameController, which must be set before any message or tick arrives. Each case reads its fields
 * in wire order inside its own try. A failed read ends only that command, and the exception is
 * dropped. Ids that are not listed are ignored.
 */
package app.network.handler;

import java.io.IOException;

import app.network.BaseHandler;
import app.network.Packet;
import app.screen.GameController;

public final class MessageHandler2
extends
BaseHandler {
	public static GameController gameController;
	static MessageHandler2 instance;

	@Override
	public final void onTick() {
		MessageHandler2.gameController.onTick();
	}

	/**
	 * Reads an int length and rejects it if it is negative or larger than the bytes still
	 * available. For example, 10 with only 4 available throws, and the calling case's catch
	 * swallows it.
	 */
	private static int readLength(Packet packet) throws IOException {
		int len = packet.stream.readInt();
		if (len < 0 || len > packet.stream.available()) {
			throw new IOException("Invalid length: " + len);
		}
		return len;
	}

	@Override
	protected final void handleMessage(Packet packet, int cmdId) {
		switch (cmdId) {
		case -60: {
			try {
				gameController.onCmdNeg60(packet);
			}
			catch (Exception
					ex) {}
			break;
		}
		case 4: {
			try {
				byte loginResult = packet.stream.readByte();
				// A value of -1 means failure and carries no more fields. Otherwise two strings
				// follow, and the result byte is passed on as a one-element array.
				if (loginResult == -1) {
					gameController.onCmd4Failed();
				} else {
					String username = packet.stream.readUTF();
					String password = packet.stream.readUTF();
					gameController.onCmd4(username, password,
							new int[] { loginResult });
				}
			} catch (Exception ex) {
			}
			break;
		}
		case 5: {
			try {
				byte authCode = packet.stream.readByte();
				// A code of -1 skips the rest; any other code is passed on together with the name.
				if (authCode != -1) {
					String username = packet.stream.readUTF();
					gameController.onCmd5(username, (int) authCode);
				}
			} catch (Exception ex) {
			}
			break;
		}
		case 6: {
			try {
				byte authCode = packet.stream.readByte();
				if (authCode != -1) {
					String gameType = packet.stream.readUTF();
					String extraData = packet.stream.readUTF();
					gameController.onCmd6(gameType, extraData, authCode);
				}
			} catch (Exception ex) {
			}
			break;
		}
		case 7: {
			try {
				byte cmdDetail = packet.stream.readByte();
				if (cmdDetail != 0) {
					String key = packet.stream.readUTF();
					int len = readLength(packet);
					byte[] dataBuff = new byte[len];
					packet.stream.read(dataBuff, 0, len);
					int[] values = new int[len];
					int i = 0;
					while (i < len) {
						// Each signed byte widens to an int, so a byte of 0xC8 becomes -56, not
						// 200.
						values[i] = dataBuff[i];
						++i;
					}
					gameController.onCmd7(key, values);
				}
			} catch (Exception ex) {
			}
			break;
		}
		case 28: {
			try {
				packet.stream.readUTF();
			} catch (Exception ex) {
			}
			break;
		}
		case 29: {
			try {
				byte code = packet.stream.readByte();
				String gameName = packet.stream.readUTF();
				String gamePassword = packet.stream.readUTF();
				gameController.onCmd29(gameName, gamePassword, code);
			} catch (Exception ex) {
			}
			break;
		}
		case 30: {
			try {
				packet.stream.readByte();
				packet.stream.readUTF();
			} catch (Exception ex) {
			}
			break;
		}
		case 31: {
			try {
				String username = packet.stream.readUTF();
				String password = packet.stream.readUTF();
				// Two byte lists follow the strings, each with a length prefix that readLength
				// checks before the array is allocated.
				int list1Size = readLength(packet);
				int[] list1 = new int[list1Size];
				int i = 0;
				while (i < list1Size) {
					list1[i] = packet.stream.readByte();
					++i;
				}
				int[] list2 = new int[readLength(packet)];
				int j = 0;
				while (j < list2.length) {
					list2[j] = packet.stream.readByte();
					++j;
				}
				gameController.onCmd31(username, password, list1, list2);
			} catch (Exception ex) {
			}
			break;
		}
		default:
			break;
		}
	}
}
