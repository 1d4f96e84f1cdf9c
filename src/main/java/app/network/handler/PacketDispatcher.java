/*
 * Routes incoming command ids to the static gameHandler. For some ids it reads a few fields first,
 * and for others it writes lives, level, scores and similar values into the GameState singleton.
 * Most ids pass the whole packet on for the handler to read; where fields are read here first, the
 * handler sees the stream after them. Listed ids with no action are dropped unread, and unknown
 * ids go to the optional fallback handler. Only IOException is caught; other exceptions leave
 * handleMessage, for example when gameHandler was never set.
 */
package app.network.handler;

import java.io.IOException;

import app.network.BaseHandler;
import app.network.Packet;
import app.screen.GameController;
import app.screen.GameState;

public final class PacketDispatcher
extends
BaseHandler {
	public static PacketDispatcher instance;
	public static GameController gameHandler;
	private static BaseHandler fallbackHandler;
	int pendingCount = 0;

	/**
	 * Replaces the handler that receives ids this switch does not list; passing null turns that
	 * forwarding off.
	 */
	public static void setFallbackHandler(BaseHandler handler) {
		PacketDispatcher.fallbackHandler =
				null;
		PacketDispatcher.fallbackHandler = handler;
	}

	@Override
	public final void onTick() {
		// onTick is forwarded unchanged, so gameHandler must already be set.
		gameHandler.onTick();
	}

	@Override
	protected final void handleMessage(Packet packet, int cmdId) {
		try {
			switch (cmdId) {
			case -124:
				gameHandler.onCmdNeg124(packet);
				break;
			case -123:
				gameHandler.onCmdNeg123(packet);
				break;
			case -122:
				gameHandler.onCmdNeg122(packet);
				break;
			case -121:
				gameHandler.onCmdNeg121(packet);
				break;
			case -120:
				gameHandler.onCmdNeg120(packet);
				break;
			case -119:
				gameHandler.onCmdNeg119(packet);
				break;
			// The two strings are read in wire order before the call; swapping the reads would
			// swap username and extraData.
			case -118: {
				String username = packet.stream.readUTF();
				String extraData = packet.stream.readUTF();
				gameHandler.onCmdNeg118(username, extraData);
				break;
			}
			case -117:
				gameHandler.onCmdNeg117(packet);
				break;
			case -114:
				gameHandler.onCmdNeg114(packet);
				break;
			case -113:
				gameHandler.onCmdNeg113(packet);
				break;
			case -110:
				gameHandler.onCmdNeg110(packet);
				break;
			case -108:
				gameHandler.onCmdNeg108(packet);
				break;
			case -107:
				gameHandler.onCmdNeg107(packet);
				break;
			case -105:
				gameHandler.onCmdNeg105(packet);
				break;
			case -104:
				gameHandler.onCmdNeg104(packet);
				break;
			case -103:
				gameHandler.onCmdNeg103(packet);
				break;
			case -102:
				gameHandler.onCmdNeg102(packet);
				break;
			case -101:
				gameHandler.onCmdNeg101(packet);
				break;
			case -100:
				gameHandler.onCmdNeg100(packet);
				break;
			case -97:
				gameHandler.onCmdNeg97();
				break;
			case -96:
				gameHandler.onCmdNeg96(packet);
				break;
			case -95:
				gameHandler.onCmdNeg95(packet);
				break;
			case -94:
				gameHandler.onCmdNeg94(packet);
				break;
			case -93: {
				String avatarName = packet.stream.readUTF();
				gameHandler.onCmdNeg93(avatarName);
				break;
			}
			case -91: {
				String username2 = packet.stream.readUTF();
				gameHandler.onCmdNeg91(username2);
				break;
			}
			case -90:
				gameHandler.onCmdNeg90(packet);
				break;
			case -89: {
				// On the wire, the string comes before a single byte.
				String string = packet.stream.readUTF();
				byte coins = packet.stream.readByte();
				gameHandler.onCmdNeg89(string, coins);
				break;
			}
			case -88:
				gameHandler.onCmdNeg88(packet);
				break;
			case -87:
				gameHandler.onCmdNeg87(packet);
				break;
			// These 14 ids are accepted and dropped without reading anything, which also keeps
			// them away from the fallback handler.
			case -86:
			case -52:
			case -37:
			case 1:
			case 26:
			case 42:
			case 46:
			case 52:
			case 53:
			case 64:
			case 65:
			case 70:
			case 103:
			case 113:
				break;
			case -85: {
				gameHandler.onCmdNeg85(packet);
				break;
			}
			case -83: {
				// A viewId of 1 carries lives (byte), level (short) and elapsedTime (long), and
				// onCmdNeg83 then reads the rest. Any other value carries only an error text.
				byte viewId = packet.stream.readByte();
				// Writes the raw view byte to standard output for every -83 packet.
				System.out.println("View:" + (int) viewId);
				if (viewId == 1) {
					GameState.getInstance().lives = packet.stream.readByte();
					GameState.getInstance().level = packet.stream.readShort();
					GameState.getInstance().elapsedTime = packet.stream.readLong();
					gameHandler.onCmdNeg83(packet);
					break;
				}
				String mainMenuData = packet.stream.readUTF();
				gameHandler.showError(mainMenuData);
				break;
			}
			case -82: {
				gameHandler.onCmdNeg82();
				break;
			}
			case -80: {
				gameHandler.onCmdNeg80(packet);
				break;
			}
			case -78: {
				gameHandler.onCmdNeg78(packet);
				break;
			}
			case -77: {
				gameHandler.onCmdNeg77(packet);
				break;
			}
			case -76: {
				gameHandler.onCmdNeg76(packet);
				break;
			}
			case -75: {
				gameHandler.onCmdNeg75(packet);
				break;
			}
			case -74: {
				gameHandler.onCmdNeg74(packet);
				break;
			}
			case -73: {
				gameHandler.onCmdNeg73(packet);
				break;
			}
			case -71: {
				gameHandler.onCmdNeg71(packet);
				break;
			}
			case -70: {
				gameHandler.onCmdNeg70(packet);
				break;
			}
			case -69: {
				gameHandler.onCmdNeg69(packet);
				break;
			}
			case -68: {
				gameHandler.onCmdNeg68(packet);
				break;
			}
			case -67: {
				gameHandler.onCmdNeg67(packet);
				break;
			}
			case -65: {
				// There are three outcomes. A value of 1 fills five GameState fields and then
				// delegates. A value of -1 passes an error text to the failure callback. A value
				// of 0 skips an int and shows a text. Any other value reads nothing more.
				byte viewId = packet.stream.readByte();
				if (viewId == 1) {
					GameState.getInstance().lives = packet.stream.readByte();
					GameState.getInstance().level = packet.stream.readShort();
					GameState.getInstance().elapsedTime = packet.stream.readLong();
					GameState.getInstance().startScore = packet.stream.readLong();
					GameState.getInstance().endScore = packet.stream.readLong();
					// startTime and lastUpdate are copies of the scores just read, not separate
					// fields on the wire.
					GameState.getInstance().startTime = GameState.getInstance().startScore;
					GameState.getInstance().lastUpdate = GameState.getInstance().endScore;
					gameHandler.onCmdNeg65(packet);
					break;
				}
				if (viewId == -1) {
					String mainMenuData2 = packet.stream.readUTF();
					gameHandler.onCmdNeg65Failed(mainMenuData2);
					break;
				}
				if (viewId == 0) {
					packet.stream.readInt();
					String loginData = packet.stream.readUTF();
					gameHandler.showMessage(loginData);
				}
				break;
			}
			case -63: {
				// Stores one int in GameState without notifying gameHandler.
				GameState.getInstance().maxRetries = packet.stream.readInt();
				break;
			}
			case -62: {
				gameHandler.onCmdNeg62(packet);
				break;
			}
			case -61: {
				gameHandler.onCmdNeg61(packet);
				break;
			}
			case -59: {
				gameHandler.onCmdNeg59(packet);
				break;
			}
			case -58: {
				gameHandler.onCmdNeg58(packet);
				break;
			}
			case -56: {
				gameHandler.onCmdNeg56(packet);
				break;
			}
			case -54: {
				gameHandler.onCmdNeg54(packet);
				break;
			}
			case -53: {
				gameHandler.onCmdNeg53(packet);
				break;
			}
			case -47: {
				gameHandler.onCmdNeg47(packet);
				break;
			}
			case -46: {
				gameHandler.onCmdNeg46(packet);
				break;
			}
			case -45: {
				gameHandler.onCmdNeg45(packet);
				break;
			}
			case -44: {
				gameHandler.onCmdNeg44(packet);
				break;
			}
			case -43: {
				gameHandler.onCmdNeg43(packet);
				break;
			}
			case -42: {
				gameHandler.onCmdNeg42(packet);
				break;
			}
			case -40: {
				gameHandler.onCmdNeg40(packet);
				break;
			}
			case -39: {
				gameHandler.onCmdNeg39(packet);
				break;
			}
			case -38: {
				// Status 0 carries a server text to show. Any other status shows a fixed built-in
				// message, and nothing more is read.
				if (packet.stream.readByte() == 0) {
					String string = packet.stream.readUTF();
					gameHandler.showMessage(string);
					break;
				}
				gameHandler.showMessage("B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd t\u00e0i kho\u1ea3n ph\u1ee5 th\u00e0nh c\u00f4ng !");
				break;
			}
			case 0: {
				byte viewId = packet.stream.readByte();
				// Only a value of 1 passes the packet on. Other values skip a string and report
				// the value itself, so 3 reaches onCmd0Failed(3).
				if (viewId == 1) {
					gameHandler.onCmd0(packet);
					break;
				}
				packet.stream.readUTF();
				gameHandler.onCmd0Failed((int) viewId);
				break;
			}
			case 2: {
				short loginData3 = packet.stream.readShort();
				// A value of -1 is a rejection whose text is skipped. Any other short, such as 12,
				// goes to onCmd2 together with the packet for the rest.
				if (loginData3 == -1) {
					packet.stream.readUTF();
					gameHandler.onRejected();
					break;
				}
				gameHandler.onCmd2(loginData3, packet);
				break;
			}
			case 3: {
				byte viewId = packet.stream.readByte();
				// Uses the same five-field layout as the success branch of -65, but any value
				// other than 1 is always an error text.
				if (viewId == 1) {
					GameState.getInstance().lives = packet.stream.readByte();
					GameState.getInstance().level = packet.stream.readShort();
					GameState.getInstance().elapsedTime = packet.stream.readLong();
					GameState.getInstance().startScore = packet.stream.readLong();
					GameState.getInstance().endScore = packet.stream.readLong();
					GameState.getInstance().startTime = GameState.getInstance().startScore;
					GameState.getInstance().lastUpdate = GameState.getInstance().endScore;
					gameHandler.onCmd3(packet);
					break;
				}
				String loginData = packet.stream.readUTF();
				gameHandler.showError(loginData);
				break;
			}
			case 8: {
				gameHandler.onCmd8(packet);
				break;
			}
			case 9: {
				// The only payload is a long, which is passed straight through.
				gameHandler.onCmd9(packet.stream.readLong());
				break;
			}
			case 10: {
				gameHandler.onCmd10(packet);
				break;
			}
			case 12: {
				gameHandler.onCmd12(packet);
				break;
			}
			case 13: {
				gameHandler.onCmd13(packet);
				break;
			}
			case 14: {
				gameHandler.onCmd14(packet);
				break;
			}
			case 15: {
				// Mode 0 carries a string, and modes 1 and 2 leave the payload to the handler. Any
				// other code is ignored.
				byte code = packet.stream.readByte();
				if (code == 0) {
					String string = packet.stream.readUTF();
					gameHandler.onCmd15Mode0(string);
					break;
				}
				if (code == 1) {
					gameHandler.onCmd15Mode1(packet);
					break;
				}
				if (code == 2) {
					gameHandler.onCmd15Mode2(packet);
				}
				break;
			}
			case 16: {
				// A leading short is skipped before the two strings.
				packet.stream.readShort();
				String gamePlayData = packet.stream.readUTF();
				String interstitialData = packet.stream.readUTF();
				gameHandler.onCmd16(gamePlayData, interstitialData);
				break;
			}
			case 18: {
				gameHandler.onCmd18(packet);
				break;
			}
			case 19: {
				// After a skipped short, the order is three strings, an int, a byte and two longs.
				// Each read must match the wire order exactly.
				packet.stream.readShort();
				String appInfoData = packet.stream.readUTF();
				String betData = packet.stream.readUTF();
				String defaultBetData = packet.stream.readUTF();
				int moneyType = packet.stream.readInt();
				byte bettingConfig = packet.stream.readByte();
				long bettingTimeLimit = packet.stream.readLong();
				long displayTimeLimit = packet.stream.readLong();
				gameHandler.onCmd19(appInfoData, betData, defaultBetData, moneyType,
						bettingConfig, bettingTimeLimit,
						displayTimeLimit);
				break;
			}
			case 20: {
				// The text is skipped, and the handler gets only the rejection.
				packet.stream.readUTF();
				gameHandler.onRejected();
				break;
			}
			case 22: {
				gameHandler.onCmd22(packet);
				break;
			}
			case 23: {
				gameHandler.onCmd23(packet);
				break;
			}
			case 24: {
				String username3 = packet.stream.readUTF();
				String oldPass = packet.stream.readUTF();
				// A trailing boolean is read and dropped.
				packet.stream.readBoolean();
				gameHandler.onCmd24(username3, oldPass);
				break;
			}
			case 25: {
				gameHandler.onCmd25(packet);
				break;
			}
			case 27: {
				// Three strings are read and thrown away.
				packet.stream.readUTF();
				packet.stream.readUTF();
				packet.stream.readUTF();
				break;
			}
			case 32: {
				gameHandler.onCmd32(packet);
				break;
			}
			case 33: {
				gameHandler.onCmd33(packet);
				break;
			}
			case 34: {
				// Status 0 carries a text that is read and thrown away.
				if (packet.stream.readByte() == 0) {
					packet.stream.readUTF();
					break;
				}
				// While GameState is busy, the rest of the payload stays unread and nothing is
				// delivered.
				if (!GameState.getInstance().busy) {
					String pass = packet.stream.readUTF();
					// Java evaluates arguments left to right, so the reads run as string, string,
					// byte, short, long, long, long.
					gameHandler.onCmd34(pass, packet.stream.readUTF(),
							packet.stream.readByte(), packet.stream.readShort(),
							packet.stream.readLong(), packet.stream.readLong(),
							packet.stream.readLong());
				}
				break;
			}
			case 37: {
				gameHandler.onCmd37(packet);
				break;
			}
			case 38: {
				// Status 0 reports failure with a message. Anything else counts as success, and no
				// payload is read.
				if (packet.stream.readByte() == 0) {
					String supportMessage = packet.stream.readUTF();
					gameHandler.onCmd38Failed(supportMessage);
					break;
				}
				gameHandler.onCmd38();
				break;
			}
			case 39: {
				gameHandler.onCmd39(packet);
				break;
			}
			case 40: {
				// A single byte is read with no effect; id 43 does the same.
				packet.stream.readByte();
				break;
			}
			case 41: {
				// Modes 1 and 2 have callbacks, and any other byte is ignored.
				switch (packet.stream.readByte()) {
				case 1: {
					gameHandler.onCmd41Mode1();
					break;
				}
				case 2: {
					gameHandler.onCmd41Mode2();
					break;
				}
				default:
					break;
				}
				break;
			}
			case 43: {
				packet.stream.readByte();
				break;
			}
			case 44: {
				// Unlike id 2, this short has no rejection value and always goes on with the
				// packet.
				short loginData3 = packet.stream.readShort();
				gameHandler.onCmd44(loginData3, packet);
				break;
			}
			case 45: {
				gameHandler.onCmd45();
				break;
			}
			case 51: {
				gameHandler.onCmd51(packet);
				break;
			}
			case 54: {
				gameHandler.onCmd54();
				break;
			}
			case 55: {
				gameHandler.onCmd55(packet);
				break;
			}
			case 57: {
				gameHandler.onCmd57(packet);
				break;
			}
			case 63: {
				// A 0 byte is followed by a short that is skipped; other bytes carry nothing that
				// is read here.
				switch (packet.stream.readByte()) {
				case 0: {
					packet.stream.readShort();
					break;
				}
				default:
					break;
				}
				break;
			}
			case 67: {
				String string = packet.stream.readUTF();
				gameHandler.onCmd67(string);
				break;
			}
			case 68: {
				gameHandler.onCmd68(packet.stream.readByte());
				break;
			}
			case 69: {
				gameHandler.onCmd69(packet);
				break;
			}
			case 71: {
				gameHandler.onCmd71();
				break;
			}
			case 101: {
				String supportMessage = packet.stream.readUTF();
				gameHandler.showMessage(supportMessage);
				break;
			}
			case 104: {
				gameHandler.onCmd104(packet);
				break;
			}
			case 105: {
				// A long is read and dropped.
				packet.stream.readLong();
				break;
			}
			case 106: {
				packet.stream.readUTF();
				packet.stream.readUTF();
				break;
			}
			case 107: {
				gameHandler.onCmd107(packet);
				break;
			}
			case 109: {
				// The string is skipped, and only the long after it is passed on.
				packet.stream.readUTF();
				gameHandler.onCmd109(packet.stream.readLong());
				break;
			}
			case 110: {
				gameHandler.onCmd110(packet);
				break;
			}
			case 111: {
				gameHandler.onCmd111(packet);
				break;
			}
			case 114: {
				gameHandler.onCmd114(packet);
				break;
			}
			default: {
				// commands not handled here go to the optional fallback handler
				if (PacketDispatcher.fallbackHandler != null) {
					PacketDispatcher.fallbackHandler.onMessage(packet);
				}
				break;
			}
			}
		} catch (IOException e) {
			// An IOException raised anywhere in the switch is printed, and the command is
			// abandoned.
			e.printStackTrace();
		}
	}
}
