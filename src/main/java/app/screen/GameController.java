/*
 * Declares every callback a screen implements to react to decoded server messages. Implementers
 * write only the descriptive abstract methods. Each numbered default method makes exactly one
 * call, forwarding its arguments unchanged to one descriptive method. A dispatcher can therefore
 * call by command id while the screen overrides readable names. Some ids are split into several
 * defaults by outcome or mode, such as a success form and a Failed form. No state is kept, and
 * call order is left entirely to the callers.
 */
package app.screen;

import app.network.Packet;

/**
 * Receives the decoded server messages. The abstract methods are MessageHandler's; PacketDispatcher
 * and MessageHandler2 call the default methods, named after the command id, which pass on to them
 * (some ids are this project's choice, shared with stubs/stubserver).
 */
public interface GameController {
	// table list / lobby
	void onTableListReceived(int count, Packet p);
	/**
	 * Same count-plus-packet shape as onTableListReceived, but it is reached through onCmd44
	 * rather than onCmd2.
	 */
	void onFilteredTableList(int count, Packet p);
	void onBetRoomEntered(Packet p);
	void onGameType(Packet p);
	void onBetList(Packet p);
	void onCreateTableResult(Packet p);
	void onFreePlayers(Packet p);
	/**
	 * The invite fields arrive already decoded, in the order onCmd34 passes them. Reordering these
	 * parameters means changing onCmd34 to match.
	 */
	void onInvite(String username, String displayName, byte gameType, short roomId, long bet, long tableId, long extra);
	// account / config
	void onLoginSuccess(Packet p);
	void onLoginFailed(int state);
	void onLoginError(String s);
	void onError(String s);
	void onActionFailed(String s);
	void onRegisterSuccess();
	void onPasswordRecovery(Packet p);
	void onPhoneRequired(String a, String b);
	void onNewVersion(String v);
	void onUserInfo(Packet p);
	void onPlayerProfile(Packet p);
	void onUpdateInfoResult(Packet p);
	void onProfileUpdated();
	void onPlayerJoined(Packet p);
	void onPlayerLeft(Packet p);
	void onLoginNotice(Packet p);
	void onServerConfig(Packet p);
	void onWelcomeText(Packet p);
	void onChargeConfig(Packet p);
	void onServerTime(Packet p);
	void onBalanceUpdate(Packet p);
	void onMoneyUpdate(Packet p);
	/**
	 * The money-changed and gift callbacks get a single decoded long, through onCmd9 and onCmd109
	 * respectively, instead of a packet.
	 */
	void onMoneyChanged(long v);
	void onGiftReceived(long v);
	void onFreeMoneyResult(Packet p);
	void onLoadingDone();
	void onDisconnected();
	void onNotEnoughMoney(String m);
	void onTopUpRequired(String m);
	void onOutOfMoney();
	void onWithdrawRequest();
	// lists
	void onTableList(Packet p);
	void onTableSeats(Packet p);
	void onFriendList(Packet p);
	void onRankList(Packet p);
	void onItemList(Packet p);
	void onShopList(Packet p);
	void onMailList(Packet p);
	void onMailUpdate(Packet p);
	void onInboxList(Packet p);
	void onTurnCount(Packet p);
	void onTurnUsed();
	// exchange / transfer
	void onPlayerDetails(Packet p);
	void onTradeHistory(Packet p);
	void onTransactionCancel(Packet p);
	void onAccountInfo(Packet p);
	void onTransactionList(Packet p);
	// mini poker
	void onCardsReveal(Packet p);
	void onScoreUpdate(Packet p);
	void onChatHistory(Packet p);
	void onFriendChatHistory(Packet p);
	void onChatAppend(Packet p);
	// tai xiu
	void onTableStats(Packet p);
	void onTimerUpdate(Packet p);
	void onTimerClear(Packet p);
	void onCardsDealt(Packet p);
	void onPlayerScore(Packet p);
	void onHistoryList(Packet p);
	void onRoundResults(Packet p);
	// table play
	void onEnterTable(Packet p);
	void onGameReset(Packet p);
	void onGameStart(Packet p);
	/**
	 * Player fields arrive already unpacked through onCmd19, in exactly this order.
	 */
	void onPlayerJoinTable(String username, String displayName, String avatar, int level, byte seat, long money, long exp);
	void onPlayerLeaveTable(String ownerName, String playerName);
	void onKicked();
	void onLeftTable();
	void onPlayerAction(Packet p);
	void onTimedPlayerAction(Packet p);
	void onPlayerCommand(Packet p);
	void onRoomInfo(Packet p);
	void onRoomUpdate(Packet p);
	void onRoomStatus(Packet p);
	void onRoomPlayers(Packet p);
	void onChatMessage(Packet p);
	void onGameOption(Packet p);
	void onPlayerChat(String name, String msg);
	void onCardsDiscarded(Packet p);
	void onCardsPicked(Packet p);
	void onCardsSorted(Packet p);
	void onPlayerLevel(Packet p);
	void onRoundSummary(Packet p);
	void onCardsDealtToPlayers(Packet p);
	void onTurnInfo(Packet p);
	void onSeatIndexes(Packet p);
	void onSeatByte(Packet p);
	void onSeatByteTwo(Packet p);
	void onSeatByteThree(Packet p);
	void onStringByteLong(Packet p);
	void onGameResult(Packet p);
	void onPlayerResult(Packet p);
	void onReadyStates(Packet p);
	void onPlayerHand(Packet p);
	void onTableModeChanged(byte mode);
	void onPlayerStatus(String name, byte status);
	void onPlayerMessage(String name, Packet p);
	void onPlayerFinished(String name);
	void onPlayerSkipped(String name);
	void onTurnTimeout();
	void onGameEnded();
	void onCardDrawn(String player, int card);
	void onOwnerChanged(String a, String b);
	void onCardEaten(String taker, String giver, int card);
	void onPlayerTransfer(String from, String to, int v);
	void onCardsPlayed(String player, String next, int[] cards);
	void onPlayerCards(String name, int[] cards);
	void onCardsTaken(String from, String to, int[] cards, int[] taken);
	void onBetPlaced(long a, long b, long c, String name, Packet p);
	void onPlayerBet(long amount, String name, Packet p);
	void onDrawCard(Packet p);
	void onEatCard(Packet p);
	void onShowPhom(Packet p);
	void onSendCard(Packet p);
	void onFinishTurn(Packet p);
	void onBetUpdate(Packet p);
	void onFold(Packet p);
	void onShowdown(Packet p);

	// Names the dispatchers call, by command id.
	default void onTick() {}
	/**
	 * Plain messages go to the login-error handler. Whatever an implementer puts in onLoginError
	 * therefore also displays general messages from this path.
	 */
	default void showMessage(String s) { onLoginError(s); }
	/**
	 * Errors reported by id go to onError, which is separate from the login-error path above.
	 */
	default void showError(String s) { onError(s); }
	/**
	 * A rejection is treated as running out of money. Overriding onOutOfMoney changes what both
	 * calls do.
	 */
	default void onRejected() { onOutOfMoney(); }
	default void onCmdNeg124(Packet p) { onRoomInfo(p); }
	default void onCmdNeg123(Packet p) { onRoomUpdate(p); }
	default void onCmdNeg122(Packet p) { onRoomStatus(p); }
	default void onCmdNeg121(Packet p) { onRoomPlayers(p); }
	default void onCmdNeg120(Packet p) { onChatMessage(p); }
	default void onCmdNeg119(Packet p) { onCardsDiscarded(p); }
	/**
	 * One of the few negative ids whose fields come pre-decoded. The two strings are handed on
	 * unchanged and in the same order.
	 */
	default void onCmdNeg118(String a, String b) { onPhoneRequired(a, b); }
	default void onCmdNeg117(Packet p) { onCardsPicked(p); }
	default void onCmdNeg114(Packet p) { onCardsSorted(p); }
	default void onCmdNeg113(Packet p) { onTurnInfo(p); }
	default void onCmdNeg110(Packet p) { onDrawCard(p); }
	default void onCmdNeg108(Packet p) { onEatCard(p); }
	default void onCmdNeg107(Packet p) { onShowPhom(p); }
	default void onCmdNeg105(Packet p) { onSendCard(p); }
	default void onCmdNeg104(Packet p) { onBetUpdate(p); }
	default void onCmdNeg103(Packet p) { onSeatByteTwo(p); }
	default void onCmdNeg102(Packet p) { onSeatByteThree(p); }
	default void onCmdNeg101(Packet p) { onStringByteLong(p); }
	default void onCmdNeg100(Packet p) { onPlayerResult(p); }
	/**
	 * Id -97 carries no data and only signals that the game has ended.
	 */
	default void onCmdNeg97() { onGameEnded(); }
	default void onCmdNeg96(Packet p) { onPlayerAction(p); }
	default void onCmdNeg95(Packet p) { onTimedPlayerAction(p); }
	default void onCmdNeg94(Packet p) { onPlayerCommand(p); }
	default void onCmdNeg93(String s) { onPlayerFinished(s); }
	default void onCmdNeg91(String s) { onPlayerSkipped(s); }
	default void onCmdNeg90(Packet p) { onPlayerLevel(p); }
	/**
	 * The name and status byte are decoded by the caller and forwarded as they are.
	 */
	default void onCmdNeg89(String name, byte status) { onPlayerStatus(name, status); }
	default void onCmdNeg88(Packet p) { onRoundSummary(p); }
	default void onCmdNeg87(Packet p) { onSeatIndexes(p); }
	default void onCmdNeg85(Packet p) { onGameType(p); }
	default void onCmdNeg83(Packet p) { onEnterTable(p); }
	/**
	 * Id -82 carries no data.
	 */
	default void onCmdNeg82() { onWithdrawRequest(); }
	default void onCmdNeg80(Packet p) { onPlayerLeft(p); }
	default void onCmdNeg78(Packet p) { onPlayerJoined(p); }
	default void onCmdNeg77(Packet p) { onAccountInfo(p); }
	default void onCmdNeg76(Packet p) { onBalanceUpdate(p); }
	default void onCmdNeg75(Packet p) { onCreateTableResult(p); }
	default void onCmdNeg74(Packet p) { onFreePlayers(p); }
	default void onCmdNeg73(Packet p) { onTransactionList(p); }
	default void onCmdNeg71(Packet p) { onShopList(p); }
	default void onCmdNeg70(Packet p) { onServerTime(p); }
	default void onCmdNeg69(Packet p) { onTableList(p); }
	default void onCmdNeg68(Packet p) { onRankList(p); }
	default void onCmdNeg67(Packet p) { onItemList(p); }
	/**
	 * Id -65 has two forms. On success the packet goes to onGameStart, and on failure only a
	 * message string reaches onNotEnoughMoney through the next method.
	 */
	default void onCmdNeg65(Packet p) { onGameStart(p); }
	default void onCmdNeg65Failed(String s) { onNotEnoughMoney(s); }
	default void onCmdNeg62(Packet p) { onPasswordRecovery(p); }
	default void onCmdNeg61(Packet p) { onPlayerProfile(p); }
	default void onCmdNeg60(Packet p) { onFinishTurn(p); }
	default void onCmdNeg59(Packet p) { onTradeHistory(p); }
	default void onCmdNeg58(Packet p) { onPlayerDetails(p); }
	default void onCmdNeg56(Packet p) { onUpdateInfoResult(p); }
	default void onCmdNeg54(Packet p) { onFriendList(p); }
	default void onCmdNeg53(Packet p) { onFreeMoneyResult(p); }
	default void onCmdNeg47(Packet p) { onMoneyUpdate(p); }
	default void onCmdNeg46(Packet p) { onTableStats(p); }
	default void onCmdNeg45(Packet p) { onTimerUpdate(p); }
	default void onCmdNeg44(Packet p) { onTimerClear(p); }
	default void onCmdNeg43(Packet p) { onCardsDealt(p); }
	default void onCmdNeg42(Packet p) { onPlayerScore(p); }
	default void onCmdNeg40(Packet p) { onHistoryList(p); }
	default void onCmdNeg39(Packet p) { onRoundResults(p); }
	/**
	 * Id 0 splits the same way. The packet goes to onLoginSuccess, while a failure passes only an
	 * int state to onLoginFailed.
	 */
	default void onCmd0(Packet p) { onLoginSuccess(p); }
	default void onCmd0Failed(int state) { onLoginFailed(state); }
	/**
	 * Ids 2 and 44 both carry a count with the packet. Id 2 goes to the full table-list handler
	 * and id 44 to the filtered one.
	 */
	default void onCmd2(int count, Packet p) { onTableListReceived(count, p); }
	default void onCmd3(Packet p) { onGameReset(p); }
	default void onCmd4(String player, String next, int[] cards) { onCardsPlayed(player, next, cards); }
	/**
	 * A failed id 4 carries no data and is reported as a turn timeout rather than as a play.
	 */
	default void onCmd4Failed() { onTurnTimeout(); }
	default void onCmd5(String player, int card) { onCardDrawn(player, card); }
	default void onCmd6(String taker, String giver, int card) { onCardEaten(taker, giver, card); }
	default void onCmd7(String player, int[] cards) { onPlayerCards(player, cards); }
	default void onCmd8(Packet p) { onBetRoomEntered(p); }
	default void onCmd9(long v) { onMoneyChanged(v); }
	default void onCmd10(Packet p) { onCardsReveal(p); }
	default void onCmd12(Packet p) { onScoreUpdate(p); }
	default void onCmd13(Packet p) { onBetList(p); }
	default void onCmd14(Packet p) { onTableSeats(p); }
	/**
	 * Id 15 is split three ways by a mode the caller chooses. Mode 0 carries only a version
	 * string, while modes 1 and 2 pass the packet to the two mail handlers.
	 */
	default void onCmd15Mode0(String v) { onNewVersion(v); }
	default void onCmd15Mode1(Packet p) { onMailList(p); }
	default void onCmd15Mode2(Packet p) { onMailUpdate(p); }
	default void onCmd16(String owner, String player) { onPlayerLeaveTable(owner, player); }
	default void onCmd18(Packet p) { onFriendChatHistory(p); }
	default void onCmd19(String username, String displayName, String avatar, int level, byte seat, long money, long exp) {
		onPlayerJoinTable(username, displayName, avatar, level, seat, money, exp);
	}
	default void onCmd22(Packet p) { onChatAppend(p); }
	default void onCmd23(Packet p) { onChatHistory(p); }
	default void onCmd24(String name, String msg) { onPlayerChat(name, msg); }
	default void onCmd25(Packet p) { onReadyStates(p); }
	/**
	 * The int is called card here and v in onPlayerTransfer; only the name changes.
	 */
	default void onCmd29(String from, String to, int card) { onPlayerTransfer(from, to, card); }
	default void onCmd31(String from, String to, int[] cards, int[] taken) { onCardsTaken(from, to, cards, taken); }
	default void onCmd32(Packet p) { onCardsDealtToPlayers(p); }
	default void onCmd33(Packet p) { onGameResult(p); }
	default void onCmd34(String username, String displayName, byte gameType, short roomId, long bet, long tableId, long extra) {
		onInvite(username, displayName, gameType, roomId, bet, tableId, extra);
	}
	default void onCmd37(Packet p) { onSeatByte(p); }
	/**
	 * Id 38 with a string is a failure and goes to onActionFailed. The argument-free form on the
	 * next line goes to onLoadingDone.
	 */
	default void onCmd38Failed(String s) { onActionFailed(s); }
	default void onCmd38() { onLoadingDone(); }
	default void onCmd39(Packet p) { onTransactionCancel(p); }
	/**
	 * Id 41 has two data-less modes. Mode 1 maps to being kicked and mode 2 to having left the
	 * table.
	 */
	default void onCmd41Mode1() { onKicked(); }
	default void onCmd41Mode2() { onLeftTable(); }
	default void onCmd44(int count, Packet p) { onFilteredTableList(count, p); }
	default void onCmd45() { onRegisterSuccess(); }
	default void onCmd51(Packet p) { onInboxList(p); }
	default void onCmd54() { onTurnUsed(); }
	default void onCmd55(Packet p) { onTurnCount(p); }
	default void onCmd57(Packet p) { onGameOption(p); }
	default void onCmd67(String s) { onTopUpRequired(s); }
	default void onCmd68(byte mode) { onTableModeChanged(mode); }
	default void onCmd69(Packet p) { onPlayerHand(p); }
	default void onCmd71() { onProfileUpdated(); }
	/**
	 * From id 104 on, the forwards are configuration and account notices. Only 109 arrives
	 * pre-decoded, as a long.
	 */
	default void onCmd104(Packet p) { onServerConfig(p); }
	default void onCmd107(Packet p) { onUserInfo(p); }
	default void onCmd109(long v) { onGiftReceived(v); }
	default void onCmd110(Packet p) { onChargeConfig(p); }
	default void onCmd111(Packet p) { onLoginNotice(p); }
	default void onCmd114(Packet p) { onWelcomeText(p); }
}
