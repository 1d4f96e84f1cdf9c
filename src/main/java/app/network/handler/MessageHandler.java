/*
 * Receives every server message for the lobby, the table games and the mini games through the
 * GameController callbacks. Each callback reads its packet's fields from serverPacket.input in
 * wire order, stores them in the GameState singleton, in lists on the MainGame host or in static
 * fields of UI classes, and then refreshes windows reached through host.screenManager. Many
 * table-play messages are passed unread to the current LevelView in gameView. The reads must match
 * the server's field order exactly, because one missing or extra read shifts every later field.
 * Drawing that builds many actors is posted with Gdx.app.postRunnable, and handlers that read
 * catch their own read failures, so a short packet leaves the fields read before it applied.
 */
package app.network.handler;

import app.assets.Assets;
import app.bet.chips.ChipBar;
import app.bet.chips.ChipTray;
import app.bet.chips.DiceCup;
import app.bet.chips.PlayWindow;
import app.bet.chips.ResultWindow;
import app.bet.chips.SessionHistoryDialog;
import app.bet.chips.SessionRecord;
import app.bet.chips.ShowResultAction;
import app.bet.chips.TaiXiuDialog;
import app.bet.chips.TransactionRecord;
import app.cards.ui.GoldCreditAction;
import app.cards.ui.HandView;
import app.cards.ui.MiniPokerDialog;
import app.cards.ui.PlayerInfo;
import app.cards.ui.PlayerRecord;
import app.cards.ui.HistoryDialog2;
import app.cards.ui.HistoryPanel;
import app.cards.ui.ResetHandAction;
import app.cards.ui.ScrollingReel;
import app.cards.ui.ShowReelAction;
import app.cards.ui.TableDialog;
import app.cards.ui.WinResultAction;
import app.game.widget.Card;
import app.common.ToastMessage;
import app.config.AppConfig;
import app.game.MainGame;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.game.table.ui.ChatBubbleRunnable;
import app.game.table.ui.LevelView;
import app.game.table.ui.WaitingTableStage;
import app.login.ui.LoadingScreen;
import app.login.ui.LoginPanel;
import app.login.ui.RegisterPanel;
import app.model.Banner;
import app.model.BetHistory;
import app.model.EventInfo;
import app.model.ExchangeRate;
import app.model.HistoryRecord;
import app.model.Message;
import app.model.Notice;
import app.model.Item;
import app.model.CoinPackage;
import app.model.RankEntry;
import app.model.RoundPlayer;
import app.model.TableEntry;
import app.model.TableInfo;
import app.model.TopPlayer;
import app.model.Item2;
import app.model.HistoryEntry;
import app.model.UserInfo;
import app.network.Network;
import app.network.Packet;
import app.poker.UserPrefs;
import app.screen.GameController;
import app.screen.GameState;
import app.screen.ImageLoader;
import app.ui.lobby.BetOption;
import app.ui.lobby.BetPopup;
import app.ui.lobby.HomeScreen;
import app.ui.lobby.BetListUpdater;
import app.ui.lobby.RoomListScreen;
import app.ui.popup.CoinButton;
import app.ui.popup.CoinRewardPanel;
import app.ui.popup.CoinTransferDialog;
import app.ui.popup.HistoryPopup;
import app.ui.popup.TransferWindow;
import app.ui.popup.CopyTextListener;
import app.ui.popup.ExchangeDialog;
import app.ui.popup.GiftBoxPopup;
import app.ui.popup.MailWindow;
import app.ui.popup.InviteDialog;
import app.ui.popup.OptionWindow;
import app.ui.popup.MessageDialog;
import app.ui.popup.MessageDialog2;
import app.ui.popup.MessageScreen;
import app.ui.popup.NotificationPopup;
import app.ui.popup.PagerPanel;
import app.ui.popup.HistoryDialog;
import app.ui.popup.RewardPopup;
import app.ui.popup.RewardWindow;
import app.ui.popup.ShowDialogRunnable;
import app.ui.popup.TablePanel;
import app.ui.popup.TopUpDialog;
import app.ui.popup.ButtonPanelDialog;
import app.ui.popup.HistoryWindow;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class MessageHandler implements GameController
{
  /**
   * Handlers reach the screen router, the stored preferences and the shared lists such as
   * pendingTasks, players and topPlayers through this reference.
   */
  MainGame host;
  /**
   * Table-list orderings. The two table-list handlers sort by byPriority before thinning, then
   * re-sort with one of these six, chosen from GameState.stage and that stage's flag. The order
   * rules themselves live in the named comparator classes.
   */
  Comparator<TableEntry> byPriority = new SortByAmountAscending(this);
  Comparator<TableEntry> byPriorityDesc = new SortByAmountDescending(this);
  Comparator<TableEntry> byLevel = new SortByIndexAscending(this);
  Comparator<TableEntry> byLevelDesc = new SortByIndexDescending(this);
  Comparator<TableEntry> byRank = new SortByPriorityAscending(this);
  Comparator<TableEntry> byRankDesc = new SortByRankDescending(this);
  Comparator<HistoryRecord> byTableLevel = new SortByTableLevel(this);
  /**
   * Orders host.topPlayers in onItemList.
   */
  Comparator<TopPlayer> byTimestamp = new SortByTimestamp(this);
  /**
   * Orders the four active reward-card lists in onPlayerDetails.
   */
  Comparator<app.model.Card> byStake = new SortByPrice(this);

  /**
   * Only stores the host. The comparator fields above are set by their initializers, which run
   * before this body.
   */
  public MessageHandler(MainGame host) {
    this.host = host;
  }

  /**
   * Guards each count that is read from a packet before it sizes an array. It rejects negative
   * counts and counts larger than the bytes the stream reports as still unread, because every
   * element takes at least one byte. With 12 bytes left, a count of 20 throws and a count of 12
   * passes. The IOException lands in the caller's catch, so nothing after the count is applied.
   */
  private static void checkLength(Packet packet, int length) throws IOException {
    if (length < 0 || length > packet.input.available()) {
      throw new IOException("Invalid length: " + length);
    }
  }

  /**
   * Rebuilds host.pendingTasks from count table records. It reads each record, drops full tables
   * while the tick filter is on, sorts with byPriority, and keeps every occupied table but only a
   * few empty ones per bet level. It then re-sorts with the lobby's chosen order, hides loading
   * and posts TableListRunnable.
   */
  @Override
  public final void onTableListReceived(int count, Packet serverPacket)
  {
    // The shared list is emptied in place before reading, so tables from an earlier list never mix
    // with this one.
    host.pendingTasks.clear();
    ArrayList<TableEntry> result = new ArrayList<>();
    // A record that fails to read is printed and skipped. The loop goes on from wherever the
    // stream stopped, so later records may be read from a shifted position.
    for (int i = 0; i < count; i++) {
      try {
        TableEntry pt = new TableEntry();

        // Wire layout of each record: short id, three bytes, three longs, then one byte for the
        // slot count.
        pt.tableId = serverPacket.input.readShort();
        pt.roomType = serverPacket.input.readByte();
        pt.playerCount = serverPacket.input.readByte();
        pt.status = serverPacket.input.readByte();
        pt.betLevel = serverPacket.input.readLong();
        pt.minMoney = serverPacket.input.readLong();
        pt.maxMoney = serverPacket.input.readLong();
        pt.slotCount = serverPacket.input.readByte();

        // full tables are skipped while the filter is on
        if ((!RoomListScreen.tickChecked) || (pt.playerCount != pt.slotCount))
          host.pendingTasks.add(pt);
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

    // The thinning loop below counts tables per run of equal betLevel values. It resets its
    // counters only when betLevel changes, so it works on the neighbour order that this sort
    // produces.
    Collections.sort(host.pendingTasks, byPriority);

    // The run starts at the first table's bet level, so empty tables at the start of the list are
    // counted into that level. The value stays 0 when the list is empty.
    long currentTime = 0L;
    if (host.pendingTasks.size() > 0) {
        currentTime = host.pendingTasks.get(0).betLevel;
    }

    // at most two tables of each kind are kept per bet level
    int compare1 = 0; int compare1b = 0;
    // Occupied tables are always kept. An empty table is kept while its kind's counter for the
    // current run is at most 2: compare1 counts slotCount below 11 and compare1b counts exactly
    // 11. For example, empty tables in one level with slot counts 4, 4, 4, 11 keep the first two
    // 4s and the 11, because the third 4 pushes compare1 to 3.
    for (int i = 0; i < host.pendingTasks.size(); i++) {
      try {
        // An occupied table that opens a new bet level also resets both counters, so the empty
        // tables that follow in that level can still take two places of each kind.
        if (host.pendingTasks.get(i).playerCount != 0) {
          result.add(host.pendingTasks.get(i));
          if (host.pendingTasks.get(i).betLevel != currentTime) {
            compare1 = 0;
            compare1b = 0;
          }
          currentTime = host.pendingTasks.get(i).betLevel;
        }
        else if ((host.pendingTasks.get(i).betLevel == currentTime) && (host.pendingTasks.get(i).slotCount < 11) && (++compare1 <= 2)) {
          result.add(host.pendingTasks.get(i));
          currentTime = host.pendingTasks.get(i).betLevel;
        }
        else if ((host.pendingTasks.get(i).betLevel == currentTime) && (host.pendingTasks.get(i).slotCount == 11) && (++compare1b <= 2)) {
          result.add(host.pendingTasks.get(i));
          currentTime = host.pendingTasks.get(i).betLevel;
        }
        else if (host.pendingTasks.get(i).betLevel != currentTime)
        {
          compare1 = 0;
          compare1b = 0;
          if (host.pendingTasks.get(i).slotCount < 11) {
            compare1 = 1;
            result.add(host.pendingTasks.get(i));
            currentTime = host.pendingTasks.get(i).betLevel;
          }
          else if (host.pendingTasks.get(i).slotCount == 11) {
            compare1b = 1;
            result.add(host.pendingTasks.get(i));
            currentTime = host.pendingTasks.get(i).betLevel;
          }
          else {
            currentTime = host.pendingTasks.get(i).betLevel;
          }
        }
        else {
          currentTime = host.pendingTasks.get(i).betLevel;
        }
      } catch (Exception cPt) {
      }
    }
    // The thinned list replaces the contents of host.pendingTasks without replacing the list
    // object.
    host.pendingTasks.clear();
    host.pendingTasks.addAll(result);

    // Stage 1, 2 or 3 picks a comparator pair, and that stage's flag (canUndo, canRedo or canPlay)
    // picks the descending member. Any other stage keeps the byPriority order from the thinning
    // pass.
    switch (GameState.getInstance().stage) {
    case 1:
      if (GameState.getInstance().canUndo) {
        Collections.sort(host.pendingTasks, byLevelDesc);
      }
      else
        Collections.sort(host.pendingTasks, byLevel);  break;
    case 2:
      if (GameState.getInstance().canRedo) {
        Collections.sort(host.pendingTasks, byPriorityDesc);
      }
      else
        Collections.sort(host.pendingTasks, byPriority);  break;
    case 3:
      if (GameState.getInstance().canPlay) {
        Collections.sort(host.pendingTasks, byRankDesc);
      }
      else
        Collections.sort(host.pendingTasks, byRank);  break;
    default:
      break;
    }

    // Loading is hidden before the redraw is posted. The runnable runs on the render thread after
    // this method returns, and receives only this handler.
    host.screenManager.loadingDialog().hide();
    Gdx.app.postRunnable(new TableListRunnable(this));
  }

  /**
   * Reads one byte and passes it to showEmotion. Every exception is swallowed, including one from
   * a missing gameView.
   */
  @Override
  public final void onPlayerAction(Packet serverPacket)
  {
    try
    {
      host.screenManager.gameView.showEmotion(serverPacket.input.readByte());
    }
    catch (Exception localException) { }
  }

	/**
	 * Starts the view's turn timer for the byte's value, stamped with the local clock at the
	 * moment the message is handled.
	 */
	@Override
	public final void onTimedPlayerAction(Packet serverPacket) {
		try {
			host.screenManager.gameView.startTurnTimer(serverPacket.input.readByte(),
					System.currentTimeMillis());
		} catch (Exception localException1) {
		}
	}

	/**
	 * Stops the view's turn timer for the byte read. Its counterpart onTimedPlayerAction starts
	 * the timer.
	 */
	@Override
	public final void onPlayerCommand(Packet serverPacket) {
		try {
			host.screenManager.gameView.stopTurnTimer(serverPacket.input.readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The LevelView reads these four room messages itself. This handler forwards the packet with
	 * its read position untouched.
	 */
	@Override
	public final void onRoomInfo(Packet serverPacket)
  {
    host.screenManager.gameView.handleRoomInfo(serverPacket);
  }

	@Override
	public final void onRoomUpdate(Packet serverPacket) {
		host.screenManager.gameView.handleRoomUpdate(serverPacket);
	}

	@Override
	public final void onRoomStatus(Packet serverPacket) {
		host.screenManager.gameView.handleRoomStatus(serverPacket);
	}

	@Override
	public final void onRoomPlayers(Packet serverPacket) {
		host.screenManager.gameView.handleRoomPlayers(serverPacket);
	}

  /**
   * Rebuilds the local table from a full snapshot. It opens the menu item, clears the seats, reads
   * the table mode and owner, and places one record per player on that player's seat.
   */
  @Override
  public final void onEnterTable(Packet serverPacket)
  {
    // A lives value of 9 opens menu item 1 for the current game id, and every other value opens
    // item 0. onGameReset makes the same choice.
    if (GameState.getInstance().lives == 9) {
      host.screenManager.openMenuItem(host.currentScreenId, 1);
    } else {
      host.screenManager.openMenuItem(host.currentScreenId, 0);
    }

    LevelView levelView = this.host.screenManager.gameView;
    try
    {
      // inGame is raised before any read, so a packet that fails part-way still leaves the view
      // marked as in a game. onPlayerJoinTable uses this flag to decide whether to place a
      // newcomer by seat.
      GameState.getInstance().inGame = true;
      // Every seat is emptied before the snapshot fills them, so a seat that the packet does not
      // mention shows as empty.
      levelView.resetTable();
      for (int i = 0; i < levelView.seats.length; i++) {
        levelView.seats[i].clear();
      }

      levelView.tableMode = serverPacket.input.readByte();
      levelView.setTableMode(levelView.tableMode);

      String ownerName = serverPacket.input.readUTF();
      levelView.ownerName = ownerName;
      // The player count is a signed byte. checkLength stops a negative count before it sizes the
      // array.
      byte playerNum = serverPacket.input.readByte();
      checkLength(serverPacket, playerNum);
      // The table bet is kept globally in GameState, not on the view.
      GameState.getInstance().tableBet = serverPacket.input.readInt();
      levelView.gameStarted = serverPacket.input.readBoolean();

      TableInfo[] players = new TableInfo[playerNum];
      // Per-player layout: three strings, int level, byte seat, long gold, boolean ready flag and
      // long experience.
      for (int i = 0; i < playerNum; i++) {
        String playerName = serverPacket.input.readUTF();
        String referrer = serverPacket.input.readUTF();
        String avatarUrl = serverPacket.input.readUTF();
        int level = serverPacket.input.readInt();
        byte playerPos = serverPacket.input.readByte();
        // A seat outside the array ends the whole snapshot through the catch below. Players placed
        // before that one stay on their seats.
        if (playerPos < 0 || playerPos >= levelView.seats.length) {
          throw new IOException("Invalid seat: " + playerPos);
        }
        long playerGold = serverPacket.input.readLong();
        boolean isPlayed = serverPacket.input.readBoolean();
        long experience = serverPacket.input.readLong();

        players[i] = new TableInfo();
        players[i].username = playerName;
        players[i].displayName = referrer;
        players[i].seat = playerPos;
        players[i].money = playerGold;
        players[i].avatar = avatarUrl;
        players[i].level = level;
        players[i].experience = experience;
        // The owner is never given a ready flag, and is flagged isMe only when the owner is the
        // current user. Other players copy the ready flag only while the game has not started, so
        // a started game shows nobody ready.
        if (players[i].username.equals(ownerName)) {
          players[i].isOwner = true;
          if (players[i].username.equals(GameState.getInstance().currentUser.username))
            players[i].isMe = true;
          else
            players[i].isMe = false;
        }
        else if (levelView.gameStarted) {
          players[i].isReady = false;
        } else {
          players[i].isReady = isPlayed;
        }
        levelView.seats[players[i].seat].setPlayer(players[i]);
      }

      levelView.setOwner(ownerName, false);
      // Loading is shown here and hidden at the end of the method, after the title is set.
      levelView.screens.loadingDialog().show();

      // When fewer players arrived than the lives value, a packet built with command 3 is sent,
      // carrying GameState.level, an empty string and -1. A write failure is printed, and the
      // packet is still sent with whatever was written.
      if (playerNum < GameState.getInstance().lives)
      {
        UserInfo currentUser = GameState.getInstance().currentUser;
        short roomId = GameState.getInstance().level;
        Packet packet2 = new Packet((byte)3);
        try {
          packet2.output.writeShort((short)roomId);
          packet2.output.writeUTF("");
          packet2.output.writeLong(-1L);
        } catch (IOException ex) {
          ex.printStackTrace();
        }
        Network.getInstance().send(packet2);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    // The try and the catch set the same title, so a first call that throws is tried once more and
    // its error is printed.
    try {
      levelView.setRoomTitle("Phòng ");
    }
    catch (Exception e) {
      levelView.setRoomTitle("Phòng ");
      e.printStackTrace();
    }

    // This hide also runs when the snapshot read failed, because that catch falls through to here.
    this.host.screenManager.loadingDialog().hide();
  }

  /**
   * Reads a result byte and a message to show. A third field, a new avatar, follows only when the
   * byte is 1, and then the home and exchange views refresh their user info.
   */
  @Override
  public final void onPlayerJoined(Packet serverPacket)
  {
    try {
      byte NPPlayer = serverPacket.input.readByte();
      String moneyPlayer = serverPacket.input.readUTF();
      if (NPPlayer == 1) {
        GameState.getInstance().progress.setAvatar(serverPacket.input.readUTF());
        this.host.screenManager.homeView.refreshUserInfo();
        this.host.screenManager.exchangeView.refreshUserInfo();
      }
      this.host.screenManager.messagePopup().showMessage(moneyPlayer);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Skips one byte and shows the message string. Both user-info views refresh even when the read
   * failed.
   */
  @Override
  public final void onPlayerLeft(Packet serverPacket)
  {
    try {
      serverPacket.input.readByte();
      String errorUser = serverPacket.input.readUTF();
      this.host.screenManager.messagePopup().showMessage(errorUser);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    this.host.screenManager.homeView.refreshUserInfo();
    this.host.screenManager.exchangeView.refreshUserInfo();
  }

  /**
   * Result byte 1 puts a success text and an OwnerUpdateListener into the shared message popup as
   * its confirm handler, and shows it on the render thread. Any other byte hides the popup and
   * shows the failure text directly.
   */
  @Override
  public final void onCreateTableResult(Packet serverPacket)
  {
    try
    {
      if (serverPacket.input.readByte() == 1) {
        MessageDialog2 popup = this.host.screenManager.messagePopup();
        OwnerUpdateListener cs = new OwnerUpdateListener(this);
        ((MessageDialog)popup.content).setContent("Tạo bàn thành công");
        ((MessageDialog)popup.content).confirmHandler = cs;
        Gdx.app.postRunnable(new ShowDialogRunnable(popup)); } else {
        this.host.screenManager.messagePopup().hide();
        this.host.screenManager.messagePopup().showMessage("Tạo bàn thất bại");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Result 1 carries a long amount. It is added to currentUser.money and named in the message:
   * money 5000 plus 2000 gives 7000. Any other byte carries nothing more. Each branch hides the
   * popup before showing its own text.
   */
  @Override
  public final void onFreeMoneyResult(Packet serverPacket)
  {
    try
    {
      if (serverPacket.input.readByte() == 1) {
        long messageType = serverPacket.input.readLong();
        GameState.getInstance().currentUser.money += messageType;
        this.host.screenManager.messagePopup().hide();
        this.host.screenManager.messagePopup().showMessage("Bạn đã được cộng " + messageType + " tiền free");
      } else {
        this.host.screenManager.messagePopup().hide();
        this.host.screenManager.messagePopup().showMessage("Bạn không đủ điều kiện nhận tiền free");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Refills GameState.exchangeRates from an int count of int pairs, then reads the minimum and
   * maximum exchange. It rebuilds the top-up window's gold panel as a three-column grid of money,
   * an equals sign and coins, closed by the two limit lines.
   */
  @Override
  public final void onTableList(Packet serverPacket)
  {
    // Old rates are dropped so that the grid shows only this packet's entries.
    if (GameState.getInstance().exchangeRates != null) {
      GameState.getInstance().exchangeRates.clear();
    }
    try
    {
      int cardsLen = serverPacket.input.readInt();

      for (int i = 0; i < cardsLen; i++) {
        int tableSize = serverPacket.input.readInt();
        int tableMoney = serverPacket.input.readInt();

        ExchangeRate tableArr = new ExchangeRate(tableSize, tableMoney);
        GameState.getInstance().exchangeRates.add(tableArr);
      }

      GameState.getInstance().minExchange = serverPacket.input.readInt();
      GameState.getInstance().maxExchange = serverPacket.input.readInt();

      ButtonPanelDialog topUpWindow = this.host.screenManager.topUpWindow();
      ArrayList<ExchangeRate> temps = GameState.getInstance().exchangeRates;
      TablePanel exchange = ((TopUpDialog)topUpWindow.content).goldPanel;
      // Clearing removes the previous rows. Each pass of the loop then adds three cells and ends
      // the row.
      exchange.table.clear();
      for (int i = 0; i < temps.size(); i++) {
        ExchangeRate rate = temps.get(i);
        Label moneyLabel = new Label(GameState.formatMoney(rate.money) + " VNĐ", Assets.getInstance().normalStyle);
        // In libGDX's Align constants, 8 is left, 1 is centre and 16 is right, so the three cells
        // sit left, centre and right.
        moneyLabel.setAlignment(8);
        exchange.table.add(moneyLabel).align(8).expand();
        Label equalsLabel = new Label(" = ", Assets.getInstance().normalStyle);
        equalsLabel.setAlignment(8);
        exchange.table.add(equalsLabel).align(1).expand();
        Label coinLabel = new Label(GameState.formatCoins(rate.coins) + " Xu", Assets.getInstance().normalStyle);
        coinLabel.setColor(Color.YELLOW);
        coinLabel.setAlignment(8);
        exchange.table.add(coinLabel).align(16).expand();
        exchange.table.row();
      }
      // The limits close the rate table.
      exchange.table.add(new Label("Tối thiểu: " + GameState.formatMoney(GameState.getInstance().minExchange) + " Xu", Assets.getInstance().normalStyle)).colspan(3).row();
      // colspan(3) makes each limit line span the whole grid. The last line has no row() because
      // nothing follows it.
      exchange.table.add(new Label("Tối đa: " + GameState.formatMoney(GameState.getInstance().maxExchange) + " Xu", Assets.getInstance().normalStyle)).colspan(3);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces GameState.banners with triples of id, image URL and link. It then rebuilds the reward
   * window's pager with one 890 by 430 image page per banner, centred in the pager, showing page 0
   * first.
   */
  @Override
  public final void onTableSeats(Packet serverPacket)
  {
    try {
      GameState.getInstance().banners.clear();
      // The count is a signed byte, so a negative value simply skips the loop.
      byte cardsLen = serverPacket.input.readByte();
      for (int i = 0; i < cardsLen; i++) {
        Banner obj = new Banner();
        obj.id = serverPacket.input.readInt();
        obj.imageUrl = serverPacket.input.readUTF();
        obj.link = serverPacket.input.readUTF();
        GameState.getInstance().banners.add(obj);
      }
      RewardWindow log = this.host.screenManager.rewardWindow();
      ArrayList<Banner> reversePublicHistories = GameState.getInstance().banners;

      PagerPanel pager = ((RewardPopup)log.content).list;
      // The old pages are taken off the stage before the list is cleared, so they stop drawing.
      for (int i = 0; i < pager.pages.size(); i++) {
        pager.pages.get(i).remove();
      }
      pager.pages.clear();
      if (reversePublicHistories.size() > 0) {
        pager.emptyLabel.setVisible(false);
        pager.prevButton.setVisible(true);
        pager.nextButton.setVisible(true);
        pager.pageLabel.setVisible(true);

        for (int i = 0; i < reversePublicHistories.size(); i++) {
          Banner e = reversePublicHistories.get(i);
          Image image = new Image();
          new ImageLoader(image, e.imageUrl);
          image.addListener(new CopyTextListener(pager, e));
          image.setSize(890.0F, 430.0F);
          Group panel = new Group();
          panel.addActor(image);
          panel.setSize(890.0F, 430.0F);
          // Each page is centred: in a pager 1000 wide, x = 500 - 445 = 55.
          panel.setPosition(pager.getWidth() / 2.0F - panel.getWidth() / 2.0F, pager.getHeight() / 2.0F - panel.getHeight() / 2.0F);
          pager.pages.add(panel);
          // Every page starts hidden. After the loop only page 0 is shown, and index and count
          // tell the pager its position and size.
          panel.setVisible(false);
          pager.addActor(panel);
        }
        pager.pages.get(0).setVisible(true);
        pager.index = 0;
        pager.count = reversePublicHistories.size();
      } else {
        pager.emptyLabel.setVisible(true);
        pager.prevButton.setVisible(false);
        pager.nextButton.setVisible(false);
        pager.pageLabel.setVisible(false);
      }
      // The controls move to the front after the page groups were added, so the pages do not cover
      // them.
      pager.prevButton.toFront();
      pager.nextButton.toFront();
      pager.pageLabel.toFront();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The long is stored as bonusTime even when it is zero or negative. Only a positive value resets
   * the room title. The message shows in every case.
   */
  @Override
  public final void onServerTime(Packet serverPacket)
  {
    try
    {
      long addTime = serverPacket.input.readLong();
      String errorUser = serverPacket.input.readUTF();
      GameState.getInstance().bonusTime = addTime;
      if (addTime > 0L) {
        this.host.screenManager.gameView.setRoomTitle("Phòng ");
      }
      this.host.screenManager.messagePopup().showMessage(errorUser);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * On result 1, two longs follow. The first is added to the balance (1000 plus -200 gives 800),
   * and the second is read only to reach the message. Any other byte is followed directly by the
   * message, which shows in every case.
   */
  @Override
  public final void onBalanceUpdate(Packet serverPacket)
  {
    try {
      if (serverPacket.input.readByte() == 1) {
        long amount = serverPacket.input.readLong();
        serverPacket.input.readLong();
        UserInfo userInfo2 = GameState.getInstance().currentUser;
        userInfo2.money = (amount + userInfo2.money);
      }
      String errorUser = serverPacket.input.readUTF();
      this.host.screenManager.messagePopup().showMessage(errorUser);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Makes the same menu choice as onEnterTable, then switches to the game screen before the view
   * reads the packet. Loading is hidden last.
   */
  @Override
  public final void onGameReset(Packet paramPacket)
  {
    if (GameState.getInstance().lives == 9) {
      this.host.screenManager.openMenuItem(this.host.currentScreenId, 1);
    } else {
      this.host.screenManager.openMenuItem(this.host.currentScreenId, 0);
    }
    this.host.screenManager.enterGameScreen();
    this.host.screenManager.gameView.handleGameReset(paramPacket);
    this.host.screenManager.loadingDialog().hide();
  }

  /**
   * Refills BetHistory with a short count of long values and rebuilds the bet popup's option list,
   * with an option of value 0 on top and one option per value. It then reads a comma list of five
   * chip amounts for the Tài Xỉu chip bar.
   */
  @Override
  public final void onBetList(Packet serverPacket)
  {
    try {
      // The records are refilled in place, so histories_temp below is this same list.
      BetHistory.getInstance().records.clear();
      short listsize = serverPacket.input.readShort();
      for (int i = 0; i < listsize; i++) {
        HistoryRecord lichSu = new HistoryRecord();
        lichSu.value = serverPacket.input.readLong();
        BetHistory.getInstance().records.add(lichSu);
      }
      BetPopup pay = this.host.screenManager.betView.betPopup;
      ArrayList<HistoryRecord> histories_temp = BetHistory.getInstance().records;

      pay.optionTable.clear();
      if (pay.allOption != null) {
        pay.allOption.remove();
      }
      // The old top option actor is removed and a fresh one is made and selected on the bet view,
      // so a rebuilt list always starts on it.
      pay.allOption = new BetOption(pay.betView, 0L, pay);
      pay.betView.selectedOption = pay.allOption;
      pay.optionTable.add(pay.allOption);
      pay.optionTable.row();
      for (int i = 0; i < histories_temp.size(); i++) {
        BetOption option = new BetOption(pay.betView, histories_temp.get(i).value, pay);
        pay.optionTable.add(option);
        pay.optionTable.row();
      }
      pay.betView.betPopup.titleButton.setText("Tất cả MC");
      pay.betView.betPopup.clearButton.setVisible(true);
      ResultWindow db_caculatevalue = this.host.screenManager.taiXiuWindow();
      // This string is read only after the option list is drawn. If any earlier read failed,
      // control is already in the outer catch and the chip values stay as they were.
      String value = serverPacket.input.readUTF();
      ChipBar home = ((TaiXiuDialog)db_caculatevalue.content).rollPanel;
      try
      {
        // Five comma-separated integers fill value1000, value10k, value100k, value500k and value1m
        // in that order; "1000,10000,100000,500000,1000000" sets each one. All five are parsed
        // before any label changes. If an entry is missing or is not a number, the values parsed
        // before it stay set but no label is updated.
        String[] value_split = value.split(",");
        home.value1000 = Long.parseLong(value_split[0]);
        home.value10k = Long.parseLong(value_split[1]);
        home.value100k = Long.parseLong(value_split[2]);
        home.value500k = Long.parseLong(value_split[3]);
        home.value1m = Long.parseLong(value_split[4]);

        home.chip1000Button.setLabel("+" + GameState.formatShort(home.value1000));
        home.chip10kButton.setLabel("+" + GameState.formatShort(home.value10k));
        home.chip100kButton.setLabel("+" + GameState.formatShort(home.value100k));
        home.chip500kButton.setLabel("+" + GameState.formatShort(home.value500k));
        home.chip1mButton.setLabel("+" + GameState.formatShort(home.value1m));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Refills GameState.events with id, title and URL triples; a count of zero leaves the list
   * empty. The redraw is posted to the render thread and HomeScreen.musicPending is raised only
   * when every read succeeded.
   */
  @Override
  public final void onFriendList(Packet serverPacket)
  {
    try {
      GameState.getInstance().events.clear();
      int respo = serverPacket.input.readInt();
      if (respo != 0) {
        for (int i = 0; i < respo; i++) {
          EventInfo playerDB = new EventInfo();
          playerDB.id = serverPacket.input.readInt();
          playerDB.title = serverPacket.input.readUTF();
          playerDB.url = serverPacket.input.readUTF();
          GameState.getInstance().events.add(playerDB);
        }

      }

      Gdx.app.postRunnable(new FriendListRunnable(this));

      HomeScreen.musicPending = true;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onChatMessage(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleChat(serverPacket);
  }

  /**
   * Refills host.players with entries of name, int price and int coin count. It then builds a
   * fresh table with one CoinButton per entry and swaps the table into the rate panel through a
   * new scroll pane.
   */
  @Override
  public final void onRankList(Packet serverPacket)
  {
    this.host.players.clear();
    try {
      int respo = serverPacket.input.readInt();
      for (int i = 0; i < respo; i++) {
        CoinPackage playerDB = new CoinPackage();
        playerDB.name = serverPacket.input.readUTF();
        playerDB.price = serverPacket.input.readInt();
        playerDB.coins = serverPacket.input.readInt();
        this.host.players.add(playerDB);
      }

      ButtonPanelDialog bottomUpdateFrame = this.host.screenManager.topUpWindow();
      MainGame bottomtabid = this.host;
      ArrayList<CoinPackage> bottomContent = this.host.players;
      CoinRewardPanel cont = ((TopUpDialog)bottomUpdateFrame.content).ratePanel;
      try
      {
        // Cells are added without row(), so every button sits in a single row.
        Table table = new Table();
        table.center();
        int len = bottomContent.size();

        for (int i = 0; i < len; i++) {
          CoinPackage content = bottomContent.get(i);

          // Rows 0 to 3 get their own icons. Row 4 onward reuses coinIcon1.
          com.badlogic.gdx.graphics.g2d.TextureRegion topImg = cont.coinIcon1;
          // Example: the third entry (i = 2) gets coinIcon3, and the sixth entry keeps the
          // coinIcon1 default.
          if (i == 0) {
            topImg = cont.coinIcon1;
          }
          if (i == 1) {
            topImg = cont.coinIcon2;
          }
          if (i == 2) {
            topImg = cont.coinIcon3;
          }
          if (i == 3) {
            topImg = cont.coinIcon4;
          }

          table.add(new CoinButton(cont, topImg, GameState.formatCoins(content.coins) + " Xu", "" + GameState.formatCoins(content.price), bottomtabid, content));
        }

        if (cont.listScroll != null) cont.listScroll.remove(); // a new list takes the old one's place
        cont.listScroll = new ScrollPane(table);
        cont.listScroll.setSize(cont.getWidth(), cont.getHeight() - 5.0F);
        cont.addActor(cont.listScroll);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The type byte chooses the payload. Type 0 is followed by a byte for showQuickChat and type 1
   * by a string for showChatText. Any other type reads nothing more.
   */
  @Override
  public final void onGameOption(Packet serverPacket)
  {
    try {
      byte type = serverPacket.input.readByte();
      if (type == 0) {
        byte b = serverPacket.input.readByte();
        this.host.screenManager.gameView.showQuickChat(b);
      } else if (type == 1) {
        String content = serverPacket.input.readUTF();
        this.host.screenManager.gameView.showChatText(content);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Refills host.topPlayers with name, display name, short level and long money, sorts the list
   * with byTimestamp, then reaches the top-up window and calls the static TopUpDialog.reset().
   */
  @Override
  public final void onItemList(Packet serverPacket)
  {
    try {
      this.host.topPlayers.clear();
      byte totalPetPack = serverPacket.input.readByte();
      for (int j = 0; j < totalPetPack; j++) {
        TopPlayer tempPetPack = new TopPlayer();
        tempPetPack.name = serverPacket.input.readUTF();
        tempPetPack.displayName = serverPacket.input.readUTF();
        tempPetPack.level = serverPacket.input.readShort();
        tempPetPack.money = serverPacket.input.readLong();
        this.host.topPlayers.add(tempPetPack);
      }
      Collections.sort(this.host.topPlayers, this.byTimestamp);
      this.host.screenManager.topUpWindow();
      TopUpDialog.reset();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Refills host.chatMessages with name, int avatar id and long gold, and posts BetListUpdater
   * with the home view and this list to the render thread.
   */
  @Override
  public final void onShopList(Packet serverPacket)
  {
    try {
      this.host.chatMessages.clear();
      byte totalSuggestion = serverPacket.input.readByte();
      for (int j = 0; j < totalSuggestion; j++) {
        RankEntry tempSuggestion = new RankEntry();
        tempSuggestion.name = serverPacket.input.readUTF();
        tempSuggestion.avatarId = serverPacket.input.readInt();
        tempSuggestion.gold = serverPacket.input.readLong();
        // Rank follows arrival order: the first entry gets 1 and the fifth gets 5.
        tempSuggestion.rank = (j + 1);
        this.host.chatMessages.add(tempSuggestion);
      }
      HomeScreen dialog = this.host.screenManager.homeView;
      ArrayList<RankEntry> suggestions = this.host.chatMessages;
      Gdx.app.postRunnable(new BetListUpdater(dialog, suggestions));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Each notice holds a byte id, a title, an int type, content and an enabled flag. No view is
   * refreshed here; onMailUpdate later edits these entries by id.
   */
  @Override
  public final void onMailList(Packet serverPacket)
  {
    try {
      this.host.notifications.clear();
      byte totalWeb = serverPacket.input.readByte();
      for (int j = 0; j < totalWeb; j++) {
        Notice tempWeb = new Notice();
        tempWeb.id = serverPacket.input.readByte();
        tempWeb.title = serverPacket.input.readUTF();
        tempWeb.type = serverPacket.input.readInt();
        tempWeb.content = serverPacket.input.readUTF();
        tempWeb.enabled = serverPacket.input.readBoolean();
        this.host.notifications.add(tempWeb);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Every notice whose id equals the byte gets the new content and enabled flag, so duplicate ids
   * are all updated. An id that is not in the list changes nothing.
   */
  @Override
  public final void onMailUpdate(Packet serverPacket)
  {
    try {
      byte errorCode = serverPacket.input.readByte();
      String errorUser = serverPacket.input.readUTF();
      boolean errorMsg = serverPacket.input.readBoolean();
      for (int i = 0; i < this.host.notifications.size(); i++)
        if (errorCode == this.host.notifications.get(i).id) {
          this.host.notifications.get(i).content = errorUser;
          this.host.notifications.get(i).enabled = errorMsg;
        }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Reads two strings and asks the confirm question. PasswordSmsListener receives both strings
   * along with this handler.
   */
  @Override
  public final void onPasswordRecovery(Packet serverPacket)
  {
    try {
      this.host.screenManager.loadingDialog().hide();
      String phone = serverPacket.input.readUTF();
      String newpass = serverPacket.input.readUTF();
      this.host.screenManager.confirmDialog().ask("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu, bạn có đồng ý không?", new PasswordSmsListener(this, phone, newpass));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * With no current screen, the login screen is set first. The exact wrong-credentials text also
   * forces the login screen unless the current screen is a LoadingScreen. The message shows in
   * every case.
   */
  @Override
  public final void onLoginError(String a)
  {
    this.host.screenManager.messagePopup().hide();
    this.host.screenManager.loadingDialog().hide();
    if (this.host.screenManager.currentScreen == null) {
      this.host.screenManager.setScreen(GameEvent.LOGIN);
    }
    // The match is an exact string equality, so any change to the server's wording skips this
    // branch.
    if ((a.equals("Tài khoản hoặc mật khẩu không đúng")) &&
      (!(this.host.screenManager.currentScreen instanceof LoadingScreen))) {
      this.host.screenManager.setScreen(GameEvent.LOGIN);
    }

    this.host.screenManager.messagePopup().showMessage(a);
  }

  @Override
  public final void onError(String a2)
  {
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.messagePopup().showMessage(a2);
  }

  /**
   * Besides showing the text, a WaitingTableStage view gets its start button made visible again.
   */
  @Override
  public final void onActionFailed(String changePass)
  {
    this.host.screenManager.messagePopup().showMessage(changePass);
    if ((this.host.screenManager.gameView instanceof WaitingTableStage))
      ((WaitingTableStage)this.host.screenManager.gameView).startButton.setVisible(true);
  }

  /**
   * When withdrawEnabled is set, Analytics.openWithdraw receives the smaller of the balance and
   * withdrawLimit: a balance of 300 with a limit of 500 passes 300, and 800 passes 500. Otherwise
   * isWithdrawMode() chooses between two confirm prompts, and each hides any open confirm dialog
   * first.
   */
  @Override
  public final void onWithdrawRequest()
  {
    if (GameState.getInstance().withdrawEnabled) {
      if (GameState.getInstance().currentUser.money < GameState.getInstance().withdrawLimit) {
        Analytics.openWithdraw(GameState.getInstance().currentUser.money);
      } else {
        Analytics.openWithdraw(GameState.getInstance().withdrawLimit);
      }
    } else if (GameState.getInstance().isWithdrawMode()) {
      this.host.screenManager.confirmDialog().hide();
      this.host.screenManager.confirmDialog().ask("Không đủ tiền để rút, bạn có muốn nạp thêm?", new WithdrawTopUpListener(this));
    }
    else {
      this.host.screenManager.confirmDialog().hide();
      this.host.screenManager.confirmDialog().ask("Không đủ tiền, bạn có muốn lấy\n thêm để tiếp tục chơi?", new MoreMoneyListener(this));
    }
  }

  @Override
  public final void onLoadingDone()
  {
    this.host.screenManager.loadingDialog().hide();
  }

  @Override
  public final void onProfileUpdated()
  {
    this.host.screenManager.messagePopup().showMessage("Cập nhật thông tin cá nhân thành công");
  }

  /**
   * Counts the remaining turns down but never below zero. onTurnCount sets the value.
   */
  @Override
  public final void onTurnUsed() {
    if (GameState.getInstance().count > 0)
      GameState.getInstance().count--;
  }

  /**
   * Stores the charging mode byte in GameState.combo and in preferences under "charging". A mode
   * of 10 turns the charge control off on the home, exchange and bet views, and any other mode
   * turns it on. Two SMS entries then follow.
   */
  @Override
  public final void onChargeConfig(Packet serverPacket)
  {
    try
    {
      byte charging = serverPacket.input.readByte();
      GameState.getInstance().combo = charging;
      UserPrefs prefs = this.host.gameConfig;
      int mode = GameState.getInstance().combo;
      // flush writes the preference to storage at once instead of waiting for a later save.
      prefs.store.putInteger("charging", mode);
      prefs.store.flush();
      if (GameState.getInstance().combo == 10) {
        this.host.screenManager.homeView.setChargeEnabled(false);
        this.host.screenManager.exchangeView.setChargeEnabled(false);
        this.host.screenManager.betView.setChargeEnabled(false);
      }
      else {
        this.host.screenManager.homeView.setChargeEnabled(true);
        this.host.screenManager.exchangeView.setChargeEnabled(true);
        this.host.screenManager.betView.setChargeEnabled(true);
      }

      // Exactly two entries follow: the coins the SMS gives, its syntax and its number. The
      // coins are shown on the SMS buttons (10k slot: session, 15k slot: maxSessions).
      for (int j = 0; j < 2; j++) {
        String coinText = serverPacket.input.readUTF();
        // A coin text that is not all digits, including an empty one, counts as 0 instead of
        // throwing. An all-digit text too large for an int still throws NumberFormatException into
        // the catch.
        int coins = coinText.matches("\\d+") ? Integer.parseInt(coinText) : 0;
        String err = serverPacket.input.readUTF();
        short errtype = serverPacket.input.readShort();
        // the hundreds digit of the short code picks the slot
        int errid = errtype % 1000 / 100;
        // Example codes: 8612 gives 612 / 100 = 6, and 8712 gives 7. Digit 6 always fills the
        // first slot. Any other digit except 7 fills it only for the first entry. Digit 7, or a
        // second entry without 6, fills giftUrl, suffix and maxSessions, and a later write to a
        // slot overwrites an earlier one.
        if (errid == 6) {
          GameState.getInstance().name = err;
          GameState.getInstance().prefix = String.valueOf(errtype);
          GameState.getInstance().session = coins;
        }
        else if ((errid != 7) && (j == 0))
        {
          GameState.getInstance().name = err;
          GameState.getInstance().prefix = String.valueOf(errtype);
          GameState.getInstance().session = coins;
        }
        else {
          GameState.getInstance().giftUrl = err;
          GameState.getInstance().suffix = String.valueOf(errtype);
          GameState.getInstance().maxSessions = coins;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The three card messages that follow are read entirely by the LevelView.
   */
  @Override
  public final void onCardsDiscarded(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleCardsDiscarded(serverPacket);
  }

  @Override
  public final void onCardsPicked(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleCardsPicked(serverPacket);
  }

  @Override
  public final void onCardsSorted(Packet dialog) {
    this.host.screenManager.gameView.handleCardsSorted(dialog);
  }

  /**
   * Reads the contact list, the SMS flag, a backup address and two helper strings into AppConfig
   * and GameState, and saves several of them to preferences.
   */
  @Override
  public final void onServerConfig(Packet cDialog)
  {
    try {
      UserPrefs prefs = this.host.gameConfig;
      // issendimei is stored as true before any field is read, so it stays set even if the rest of
      // the packet fails.
      prefs.store.putBoolean("issendimei", true);
      prefs.store.flush();
      String Phone = cDialog.input.readUTF();
      AppConfig.smsEnabled = cDialog.input.readBoolean();
      // The first string is a comma list of phone, then an optional mail, then an optional fan
      // page. "a,b" sets the phone and the mail and leaves fanpage as it was.
      String[] temp = Phone.split(",");
      AppConfig.hotlinePhone = temp[0];
      if (temp.length > 1) {
        AppConfig.supportMail = temp[1];
      }
      if (temp.length > 2) {
        AppConfig.fanpage = temp[2];
      }

      // After the list come the backup address and the two GameState.helper strings, read in this
      // order.
      AppConfig.backupIp = cDialog.input.readUTF();
      GameState.getInstance().helper.first = cDialog.input.readUTF();
      GameState.getInstance().helper.second = cDialog.input.readUTF();
      // Each value is saved under its own key and flushed. When the list had fewer than three
      // parts, the key gets whatever AppConfig already held.
      UserPrefs phonePrefs = this.host.gameConfig;
      String phone = AppConfig.hotlinePhone;
      phonePrefs.store.putString("phone", phone);
      phonePrefs.store.flush();
      // The null check lets this handler run before the screen router exists.
      if (this.host.screenManager != null) {
        this.host.screenManager.loginPanel.showHotline();
      }
      UserPrefs fanpagePrefs = this.host.gameConfig;
      String fanpage = AppConfig.fanpage;
      fanpagePrefs.store.putString("fbfanpage", fanpage);
      fanpagePrefs.store.flush();
      UserPrefs mailPrefs = this.host.gameConfig;
      String mail = AppConfig.supportMail;
      mailPrefs.store.putString("mailhotro", mail);
      mailPrefs.store.flush();
      UserPrefs ipPrefs = this.host.gameConfig;
      String ip = AppConfig.backupIp;
      ipPrefs.store.putString("ip2", ip);
      ipPrefs.store.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the state, status text and message on host. onLoginSuccess later shows messageText in a
   * popup when state is not -1.
   */
  @Override
  public final void onLoginNotice(Packet serverPacket)
  {
    try {
      this.host.state = serverPacket.input.readByte();
      this.host.statusText = serverPacket.input.readUTF();
      this.host.messageText = serverPacket.input.readUTF();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The listener keeps the version string for when the user answers the update question.
   */
  @Override
  public final void onNewVersion(String currentVersion)
  {
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.confirmDialog().ask("Cập nhập phiên bản?", new UpdateVersionListener(this, currentVersion));
  }

  /**
   * Java evaluates the arguments left to right, so the string, the int and the byte are read in
   * that wire order before setPlayerLevel runs. The packet is passed as well for any further
   * reads.
   */
  @Override
  public final void onPlayerLevel(Packet dialog)
  {
    LevelView min = this.host.screenManager.gameView;
    try {
      min.setPlayerLevel(dialog, dialog.input.readUTF(), dialog.input.readInt(), dialog.input.readByte());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A non-empty string replaces AppConfig.welcomeText, and an empty one keeps the previous text.
   * welcomeMode, read at login, then decides: 0 shows the fixed greeting on all three marquees,
   * and any other value shows welcomeText.
   */
  @Override
  public final void onWelcomeText(Packet serverPacket)
  {
    try {
      String version = serverPacket.input.readUTF();
      if (!version.equals("")) {
        AppConfig.welcomeText = version;
      }
      if (GameState.getInstance().welcomeMode == 0) {
        this.host.screenManager.exchangeView.marquee.setText("Chào Mừng Bạn đã đến với Game Bài 68-Doi Thuong");
        this.host.screenManager.homeView.marquee.setText("Chào Mừng Bạn đã đến với Game Bài 68-Doi Thuong");
        this.host.screenManager.betView.marquee.setText("Chào Mừng Bạn đã đến với Game Bài 68-Doi Thuong");
      }
      else {
        this.host.screenManager.exchangeView.marquee.setText(AppConfig.welcomeText);
        this.host.screenManager.homeView.marquee.setText(AppConfig.welcomeText);
        this.host.screenManager.betView.marquee.setText(AppConfig.welcomeText);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onTurnTimeout()
  {
    this.host.screenManager.gameView.onTurnTimeout();
  }

  /**
   * Builds the round ranking. Each record holds a name, long money, a type byte, a score byte and
   * a byte-counted card list, and its rank starts as its arrival position i + 1.
   */
  @Override
  public final void onRoundSummary(Packet dialog) {
    try {
      byte number = dialog.input.readByte();
      Vector<RoundPlayer> players = new Vector<>();
      for (int i = 0; i < number; i++) {
        RoundPlayer player = new RoundPlayer();
        player.name = dialog.input.readUTF();
        player.rank = (i + 1);
        player.money = dialog.input.readLong();
        player.type = dialog.input.readByte();
        player.score = dialog.input.readByte();
        byte card_end = dialog.input.readByte();
        checkLength(dialog, card_end);
        player.cards = new byte[card_end];
        for (int j = 0; j < card_end; j++) {
          player.cards[j] = dialog.input.readByte();
        }
        // Only players with positive money are kept. Dropped records still use up their arrival
        // index, so if the second of three has money 0, the third keeps rank 3.
        if (player.money > 0L) {
          players.add(player);
          int player_index = players.size() - 1;
          // The first kept player, and any kept player with no cards, keep their own rank. Later
          // kept players may take the previous kept player's rank below.
          if ((players.get(player_index).cards.length <= 0) || (player_index <= 0))
            continue;
          // equal ranks on the last five cards share the previous player's place
          boolean identical = true;
          // Compares card % 13 over the last five cards of this hand with the same indices of the
          // previous kept hand. Cards whose values differ by a multiple of 13 count as equal: 12
          // and 25 both give 12. Indexing starts at this hand's length minus five (at 0 for a hand
          // of fewer cards), so the previous hand needs at least as many cards as this one.
          for (int z = Math.max(0, player.cards.length - 5); z < player.cards.length; z++) {
            if (players.get(player_index).cards[z] % 13 != players.get(player_index - 1).cards[z] % 13) {
              identical = false;
              break;
            }
          }
          if (!identical) {
            continue;
          }
          // Ties chain: three equal hands ranked 1, 2 and 3 all end with rank 1, because each
          // copies the rank that the one before it already copied.
          players.get(player_index).rank = players.get(player_index - 1).rank;
        }
      }
      // The summary receives only the kept players, in arrival order.
      this.host.screenManager.gameView.showRoundSummary(players);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets host.currentScreenId from the packet, then chooses the card display mode and
   * PacketDispatcher's fallback handler for that game id.
   */
  @Override
  public final void onGameType(Packet cs)
  {
    try {
      // When the first byte is -99, the game id comes from the next byte and one string after it
      // is read and skipped.
      this.host.currentScreenId = cs.input.readByte();
      if (this.host.currentScreenId == -99) {
        this.host.currentScreenId = cs.input.readByte();
        cs.input.readUTF();
      }
    }
    catch (Exception localException) {
    }
    // If the read failed, this switch still runs on the id already held. Ids 3 and 9 change only
    // the card mode or only the fallback. Ids 7 and 10 and any unlisted id change neither, so the
    // previous game's fallback stays in place.
    switch (this.host.currentScreenId) {
    case 0:
      Card.setMode(0);
      // The Phỏm handler is created on first use and reused afterwards.
      if (MessageHandler2.instance == null) {
        MessageHandler2.instance = new MessageHandler2();
      }
      PacketDispatcher.setFallbackHandler(MessageHandler2.instance);
      break;
    case 1:
      Card.setMode(1);
      PacketDispatcher.setFallbackHandler(CardGameHandler.getInstance());
      break;
    case 2:
      Card.setMode(0);
      PacketDispatcher.setFallbackHandler(BettingGameHandler.getInstance());
      break;
    case 3:
      Card.setMode(1);
      break;
    case 4:
      Card.setMode(0);
      PacketDispatcher.setFallbackHandler(CardGameHandler.getInstance());
      break;
    case 5:
      Card.setMode(0);
      PacketDispatcher.setFallbackHandler(BettingGameHandler.getInstance());
      break;
    case 6:
      Card.setMode(1);
      PacketDispatcher.setFallbackHandler(CardGameHandler.getInstance());
      break;
    case 8:
      Card.setMode(1);
      PacketDispatcher.setFallbackHandler(BettingGameHandler.getInstance());
      break;
    // Xóc Đĩa: no cards; its table messages go to the table's own handler.
    case 9:
      PacketDispatcher.setFallbackHandler(app.bet.table.XocDiaHandler.getInstance());
      break;
    case 11:
      Card.setMode(1);
      PacketDispatcher.setFallbackHandler(CardGameHandler.getInstance());
      break;
    default:
      break;
    }
  }

  /**
   * Reads another player's profile into a new UserInfo, leaving the current user untouched. The
   * fields come in this exact order, and the info window is hidden before setUser receives the
   * profile.
   */
  @Override
  public final void onPlayerProfile(Packet serverPacket)
  {
    try
    {
      UserInfo playerDB = new UserInfo();
      playerDB.username = serverPacket.input.readUTF();
      playerDB.userId = serverPacket.input.readLong();
      playerDB.money = serverPacket.input.readLong();
      playerDB.displayName = serverPacket.input.readUTF();
      playerDB.setAvatar(serverPacket.input.readUTF());
      playerDB.experience = serverPacket.input.readLong();
      playerDB.wins = serverPacket.input.readLong();
      playerDB.losses = serverPacket.input.readLong();
      playerDB.draws = serverPacket.input.readLong();
      playerDB.achievements = serverPacket.input.readUTF();
      playerDB.medals = serverPacket.input.readUTF();
      playerDB.totalWin = serverPacket.input.readLong();
      playerDB.rank = serverPacket.input.readInt();
      playerDB.status = serverPacket.input.readUTF();
      playerDB.phone = serverPacket.input.readUTF();
      playerDB.level = serverPacket.input.readInt();
      playerDB.gender = serverPacket.input.readByte();

      this.host.screenManager.playerInfoWindow().hide();
      this.host.screenManager.playerInfoWindow().setUser(playerDB);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onPlayerFinished(String revealKey)
  {
    this.host.screenManager.gameView.finishPlayer(revealKey);
  }

  @Override
  public final void onKicked()
  {
    this.host.screenManager.messagePopup().hide();
    this.host.screenManager.messagePopup().showMessage("Bạn bị đuổi khỏi bàn chơi!");
  }

  /**
   * Two counted blocks follow. First comes an int count of card bytes, widened to ints with their
   * sign kept, so byte -1 becomes -1. Then comes a byte count of names. cardsDealt and gameStarted
   * are set only after dealCards returns, so they stay unchanged if a read fails.
   */
  @Override
  public final void onCardsDealtToPlayers(Packet dialog)
  {
    try {
      int len = dialog.input.readInt();
      checkLength(dialog, len);
      byte[] cards = new byte[len];
      dialog.input.read(cards, 0, len);
      int[] players_IDs = new int[len];
      for (int i = 0; i < len; i++) {
        players_IDs[i] = cards[i];
      }
      byte players_name_len = dialog.input.readByte();
      checkLength(dialog, players_name_len);
      String[] players_name = new String[players_name_len];
      for (int i = 0; i < players_name_len; i++) {
        players_name[i] = dialog.input.readUTF();
      }
      this.host.screenManager.gameView.dealCards(players_IDs, dialog, players_name);
      this.host.screenManager.gameView.cardsDealt = true;
      this.host.screenManager.gameView.gameStarted = true;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onTurnInfo(Packet dialog)
  {
    this.host.screenManager.gameView.handleTurnInfo(dialog);
  }

  @Override
  public final void onGameStart(Packet PPacket)
  {
    this.host.screenManager.enterGameScreen();
    this.host.screenManager.gameView.handleGameStart(PPacket);
    this.host.screenManager.loadingDialog().hide();
  }

  /**
   * Runs the same steps as onTableListReceived with one more filter: a non-zero
   * RoomListScreen.lastUpdateTime keeps only tables whose betLevel equals it. Unlike that handler,
   * a read failure returns at once, leaving pendingTasks holding only the records read before it,
   * with no thinning and no redraw.
   */
  @Override
  public final void onFilteredTableList(int type, Packet errorPacket)
  {
    // The type argument is used as the number of records.
    ArrayList<TableEntry> tPlayers = new ArrayList<>();
    try {
      this.host.pendingTasks.clear();

      for (int i = 0; i < type; i++) {
        TableEntry pt = new TableEntry();

        pt.tableId = errorPacket.input.readShort();
        pt.roomType = errorPacket.input.readByte();
        pt.playerCount = errorPacket.input.readByte();
        pt.status = errorPacket.input.readByte();
        pt.betLevel = errorPacket.input.readLong();
        pt.minMoney = errorPacket.input.readLong();
        pt.maxMoney = errorPacket.input.readLong();
        pt.slotCount = errorPacket.input.readByte();

        // A lastUpdateTime of 0 turns the bet filter off. onLoginSuccess and onBetRoomEntered
        // reset it to 0.
        if (((!RoomListScreen.tickChecked) || (pt.playerCount != pt.slotCount))
            && ((RoomListScreen.lastUpdateTime == 0L) || (pt.betLevel == RoomListScreen.lastUpdateTime)))
          this.host.pendingTasks.add(pt);
      }
      Collections.sort(this.host.pendingTasks, byPriority);
    }
    catch (IOException e) {
      e.printStackTrace();
      return;
    }

    long GInt3 = 0L;
    if (this.host.pendingTasks.size() > 0) {
      GInt3 = this.host.pendingTasks.get(0).betLevel;
    }

    int compare = 0; int compareb = 0;
    // The thinning keeps every occupied table and at most two empty tables per bet level of each
    // kind, below 11 slots and exactly 11, just as in onTableListReceived.
    for (int i = 0; i < this.host.pendingTasks.size(); i++)
      try {
        if (this.host.pendingTasks.get(i).playerCount != 0)
        {
          tPlayers.add(this.host.pendingTasks.get(i));
          if (this.host.pendingTasks.get(i).betLevel != GInt3) {
            compare = 0;
            compareb = 0;
          }
          GInt3 = this.host.pendingTasks.get(i).betLevel;
        } else if ((this.host.pendingTasks.get(i).betLevel == GInt3) && (this.host.pendingTasks.get(i).slotCount < 11) && (++compare <= 2))
        {
          tPlayers.add(this.host.pendingTasks.get(i));
          GInt3 = this.host.pendingTasks.get(i).betLevel;
        } else if ((this.host.pendingTasks.get(i).betLevel == GInt3) && (this.host.pendingTasks.get(i).slotCount == 11) && (++compareb <= 2))
        {
          tPlayers.add(this.host.pendingTasks.get(i));
          GInt3 = this.host.pendingTasks.get(i).betLevel;
        } else if (this.host.pendingTasks.get(i).betLevel != GInt3) {
          compare = 0;
          compareb = 0;
          if (this.host.pendingTasks.get(i).slotCount < 11) {
            compare = 1;
            tPlayers.add(this.host.pendingTasks.get(i));
            GInt3 = this.host.pendingTasks.get(i).betLevel;
          } else if (this.host.pendingTasks.get(i).slotCount == 11) {
            compareb = 1;
            tPlayers.add(this.host.pendingTasks.get(i));
            GInt3 = this.host.pendingTasks.get(i).betLevel;
          } else {
            GInt3 = this.host.pendingTasks.get(i).betLevel;
          }
        } else {
          GInt3 = this.host.pendingTasks.get(i).betLevel;
        }
      }
      catch (Exception cPt) {
      }
    this.host.pendingTasks.clear();
    this.host.pendingTasks.addAll(tPlayers);

    switch (GameState.getInstance().stage) {
    case 1:
      if (GameState.getInstance().canUndo) {
        Collections.sort(this.host.pendingTasks, byLevelDesc);
      }
      else
        Collections.sort(this.host.pendingTasks, byLevel);  break;
    case 2:
      if (GameState.getInstance().canRedo) {
        Collections.sort(this.host.pendingTasks, byPriorityDesc);
      }
      else
        Collections.sort(this.host.pendingTasks, byPriority);  break;
    case 3:
      if (GameState.getInstance().canPlay) {
        Collections.sort(this.host.pendingTasks, byRankDesc);
      }
      else
        Collections.sort(this.host.pendingTasks, byRank);  break;
    default:
      break;
    }

    this.host.screenManager.loadingDialog().hide();
    // FilteredTableListRunnable draws the list on the render thread after this method returns.
    Gdx.app.postRunnable(new FilteredTableListRunnable(this));
    this.host.screenManager.loadingDialog().hide();
  }

  /**
   * Loading is hidden first for every code. Code 0 opens the update-info dialog and -1 shows a
   * failure text. Code 1 closes the dialog if it is showing, then reads level, avatar, gender and
   * email for the current user. Other codes read nothing more.
   */
  @Override
  public final void onUpdateInfoResult(Packet PPacket)
  {
    try {
      byte errorCode = PPacket.input.readByte();
      this.host.screenManager.loadingDialog().hide();
      if (errorCode == 0) {
        this.host.screenManager.updateInfoDialog().show();
      } else if (errorCode == -1) {
        this.host.screenManager.messagePopup().showMessage("Không thành công");
      } else if (errorCode == 1) {
        if (this.host.screenManager.updateInfoDialog().showing) {
          this.host.screenManager.updateInfoDialog().hide();
        }
        GameState.getInstance().currentUser.level = PPacket.input.readInt();
        GameState.getInstance().progress.setAvatar(PPacket.input.readUTF());
        GameState.getInstance().currentUser.gender = PPacket.input.readByte();
        GameState.getInstance().currentUser.email = PPacket.input.readUTF();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Entries are read into a local list and swapped into GameState.rewards only after all of them
   * were read, so a short packet leaves the old rewards untouched. MessageScreen.showTopUp is
   * raised after the swap.
   */
  @Override
  public final void onInboxList(Packet PPacket)
  {
    try {
      ArrayList<Message> list = new ArrayList<>();
      byte totalTrade = PPacket.input.readByte();
      for (int j = 0; j < totalTrade; j++) {
        Message historyItem = new Message();
        historyItem.id = PPacket.input.readInt();
        historyItem.time = PPacket.input.readUTF();
        historyItem.content = PPacket.input.readUTF();
        historyItem.sender = PPacket.input.readUTF();
        historyItem.read = PPacket.input.readByte();
        list.add(historyItem);
      }
      // The rewards list is cleared and refilled in place, keeping the same list object.
      GameState.getInstance().rewards.clear();
      GameState.getInstance().rewards.addAll(list);
      MessageScreen.showTopUp = true;
      this.host.screenManager.loadingDialog().hide();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets the count of remaining turns that onTurnUsed decrements.
   */
  @Override
  public final void onTurnCount(Packet PPacket)
  {
    try {
      int lLuotChoi = PPacket.input.readInt();
      GameState.getInstance().count = lLuotChoi;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDisconnected()
  {
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.messagePopup().showMessageWithCallback("Mất kết nối!", new ReconnectListener(this));
  }

  /**
   * The gift window is created on first use and kept on the router. Later gifts reuse it and only
   * update the amount text and the amount field before showing.
   */
  @Override
  public final void onGiftReceived(long newmoney)
  {
    this.host.screenManager.messagePopup().hide();
    this.host.screenManager.loadingDialog().hide();
    ScreenRouter screens = this.host.screenManager;
    if (screens.giftWindow == null) {
      screens.giftWindow = new MailWindow(screens.windowStyle, screens.game);
    }
    MailWindow tbCong = screens.giftWindow;
    GiftBoxPopup popup = (GiftBoxPopup)tbCong.content;
    popup.amountLabel.setText("+ " + GameState.formatMoney(newmoney) + " Xu");
    popup.amount = newmoney;
    tbCong.show();
  }

  @Override
  public final void onCardDrawn(String player, int card)
  {
    this.host.screenManager.gameView.drawCard(player, card);
  }

  @Override
  public final void onOwnerChanged(String account, String name)
  {
    this.host.screenManager.gameView.changeOwner(account, name);
  }

  @Override
  public final void onCardEaten(String taker, String giver, int card)
  {
    this.host.screenManager.gameView.eatCard(taker, giver, card);
  }

  @Override
  public final void onCardsPlayed(String player, String next, int[] cards) {
    this.host.screenManager.gameView.handleCardsPlayed(player, next, cards);
  }

  @Override
  public final void onPlayerCards(String account, int[] cards)
  {
    this.host.screenManager.gameView.setPlayerCards(account, cards);
  }

  /**
   * Overwrites the balance with the given value, whereas onBalanceUpdate adds to it.
   */
  @Override
  public final void onMoneyChanged(long newmoney)
  {
    GameState.getInstance().currentUser.money = newmoney;
  }

  /**
   * Settles one mini poker spin. The packet holds a result byte, an int-counted card list, a
   * skipped long and the win amount. The reels stop and reveal in steps, auto play queues a hand
   * reset after 5 s, and a positive result schedules the win display.
   */
  @Override
  public final void onCardsReveal(Packet dialog)
  {
    try
    {
      byte errorCode = dialog.input.readByte();
      int errorID = dialog.input.readInt();
      checkLength(dialog, errorID);
      byte[] byte_errorID = new byte[errorID];

      dialog.input.read(byte_errorID, 0, errorID);

      int[] int_any = new int[errorID];
      for (int i = 0; i < errorID; i++) {
        int_any[i] = byte_errorID[i];
      }
      dialog.input.readLong();
      long points = dialog.input.readLong();
      TableDialog topupWindow = this.host.screenManager.miniPokerWindow();

      // The balance is checked against the first stake, MiniPokerDialog.amount[0], before the
      // reels update. When it is lower, auto play stops and a message shows, but this spin is
      // still displayed.
      if (GameState.getInstance().progress.money < MiniPokerDialog.amount[0]) {
        MiniPokerDialog.isAuto = false;
        topupWindow.owner.screenManager.messagePopup().showMessage("Bạn không còn đủ tiền!");
      }
      MiniPokerDialog quayAO = (MiniPokerDialog)topupWindow.content;
      HandView phim = quayAO.controlPanel;
      // Only as many reels as both the card list and phim.cards allow are set; extra cards are
      // ignored and extra reels keep their state. Reel i reveals after 1.0 + 0.5·i seconds, which
      // for five reels is 1.0, 1.5, 2.0, 2.5 and 3.0.
      for (int i = 0; i < int_any.length && i < phim.cards.length; i++) {
        int index = int_any[i];

        ScrollingReel post = phim.cards[i];
        post.spinning = false;
        post.reelOne.setCard(index);
        // clearActions drops any reveal still pending from an earlier spin, so an old delay cannot
        // show its card after this one.
        post.clearActions();
        post.addAction(Actions.sequence(Actions.delay(1.0F + i * 0.5F, new ShowReelAction(post))));
      }

      // isAuto is read after the balance check, so a low balance also cancels this reset.
      if (MiniPokerDialog.isAuto) {
        phim.addAction(Actions.delay(5.0F, new ResetHandAction(phim)));
      }

      // winGold is set at once, but the result panel and the gold credit run at 3.0 s and 3.6 s,
      // after the first four reels have shown. A zero or negative result byte schedules neither.
      if (errorCode > 0) {
        quayAO.winGold = points;
        quayAO.resultPanel.reset();
        quayAO.resultPanel.addAction(Actions.delay(3.0F, new WinResultAction(quayAO, errorCode, points)));

        quayAO.goldLabel.addAction(Actions.delay(3.6F, new GoldCreditAction(quayAO, points)));
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Three long prize values fill multipsPrize[0] to [2] in order. Only one of them reaches the
   * label, formatted with plainFormat.
   */
  @Override
  public final void onScoreUpdate(Packet dialog)
  {
    MiniPokerDialog lasttopUpY = (MiniPokerDialog)this.host.screenManager.miniPokerWindow().content;
    try {
      lasttopUpY.multipsPrize[0] = dialog.input.readLong();
      lasttopUpY.multipsPrize[1] = dialog.input.readLong();
      lasttopUpY.multipsPrize[2] = dialog.input.readLong();
      // Only the jackpot at MiniPokerDialog.betLevel is shown, so betLevel must be 0, 1 or 2.
      lasttopUpY.jackpotLabel.setText(GameState.plainFormat.format(lasttopUpY.multipsPrize[MiniPokerDialog.betLevel]));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears MiniPokerDialog.results and the panel's tables and page buttons before reading, so a
   * failed read leaves both empty. Each entry is inserted at index 0, so arrivals A, B, C end as
   * C, B, A. DealerPanelRefresher then redraws on the render thread.
   */
  @Override
  public final void onChatHistory(Packet playerDialog)
  {
    HistoryPanel lsListTable = (HistoryPanel)this.host.screenManager.pokerTopWindow().content;
    MiniPokerDialog.results.clear();

    lsListTable.listTable.clear();
    lsListTable.pageTable.clear();

    lsListTable.pageButtons.clear();
    lsListTable.selectedPage = null;
    try
    {
      int len = playerDialog.input.readInt();
      for (int i = 0; i < len; i++) {
        PlayerInfo e = new PlayerInfo();
        e.name = playerDialog.input.readUTF();
        e.displayName = playerDialog.input.readUTF();
        e.bet = playerDialog.input.readLong();
        e.win = playerDialog.input.readLong();

        int len2 = playerDialog.input.readInt();
        checkLength(playerDialog, len2);
        byte[] ples = new byte[len2];
        playerDialog.input.read(ples, 0, len2);
        // Card bytes beyond e.cards.length are read but dropped. A shorter list leaves the rest of
        // e.cards at their starting values.
        for (int j = 0; j < ples.length && j < e.cards.length; j++) {
          e.cards[j] = ples[j];
        }
        MiniPokerDialog.results.add(0, e);
      }

      Gdx.app.postRunnable(new DealerPanelRefresher(this));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Follows the same steps as onChatHistory for MiniPokerDialog.history, with PlayerRecord entries
   * that carry no display name, and redraws through PlayerPanelRefresher.
   */
  @Override
  public final void onFriendChatHistory(Packet playerDialog)
  {
    HistoryDialog2 lsListGroup = (HistoryDialog2)this.host.screenManager.pokerHistoryWindow().content;
    MiniPokerDialog.history.clear();

    lsListGroup.rowTable.clear();
    lsListGroup.pageTable.clear();

    lsListGroup.pageButtons.clear();
    lsListGroup.selectedPage = null;
    try
    {
      int len = playerDialog.input.readInt();
      for (int i = 0; i < len; i++) {
        PlayerRecord r = new PlayerRecord();
        r.name = playerDialog.input.readUTF();
        r.bet = playerDialog.input.readLong();
        r.win = playerDialog.input.readLong();

        int len2 = playerDialog.input.readInt();
        checkLength(playerDialog, len2);
        byte[] ples = new byte[len2];
        playerDialog.input.read(ples, 0, len2);
        for (int j = 0; j < ples.length && j < r.cards.length; j++) {
          r.cards[j] = ples[j];
        }
        MiniPokerDialog.history.add(0, r);
      }

      Gdx.app.postRunnable(new PlayerPanelRefresher(this));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The type byte chooses the list. 0 reads a PlayerInfo, with a display name, for
   * MiniPokerDialog.results, and any other value reads a PlayerRecord for MiniPokerDialog.history.
   * No redraw is posted here.
   */
  @Override
  public final void onChatAppend(Packet playerDialog)
  {
    try
    {
      if (playerDialog.input.readByte() == 0) {
        PlayerInfo m = new PlayerInfo();
        m.name = playerDialog.input.readUTF();
        m.displayName = playerDialog.input.readUTF();
        m.bet = playerDialog.input.readLong();
        m.win = playerDialog.input.readLong();

        int len2 = playerDialog.input.readInt();
        checkLength(playerDialog, len2);
        byte[] ples = new byte[len2];
        playerDialog.input.read(ples, 0, len2);
        for (int j = 0; j < len2 && j < m.cards.length; j++) {
          m.cards[j] = ples[j];
        }

        // The new entry goes to the front only when the list already has entries, so a list that
        // onChatHistory has not yet filled stays empty instead of holding one entry.
        if (MiniPokerDialog.results.size() > 0)
          MiniPokerDialog.results.add(0, m);
      }
      else {
        PlayerRecord r = new PlayerRecord();
        r.name = playerDialog.input.readUTF();
        r.bet = playerDialog.input.readLong();
        r.win = playerDialog.input.readLong();

        int len2 = playerDialog.input.readInt();
        checkLength(playerDialog, len2);
        byte[] ples = new byte[len2];
        playerDialog.input.read(ples, 0, len2);
        for (int j = 0; j < len2 && j < r.cards.length; j++) {
          r.cards[j] = ples[j];
        }
        if (MiniPokerDialog.history.size() > 0)
          MiniPokerDialog.history.add(0, r);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reloads the reward cards: it marks both strips of the exchange window inactive, refills the
   * card lists from the packet, sorts the active ones with byStake, then shows the window and
   * hides loading.
   */
  @Override
  public final void onPlayerDetails(Packet playerDialog)
  {
    try
    {
      // Both card strips are rebuilt from the new lists on the next show.
      ((ExchangeDialog)this.host.screenManager.exchangeWindow().content).cardPanel.active = false;

      ((ExchangeDialog)this.host.screenManager.exchangeWindow().content).itemPanel.active = false;

      // All five lists are cleared together, so each per-provider list holds only cards that are
      // also in activeCards.
      GameState.getInstance().activeCards.clear();
      GameState.getInstance().inactiveCards.clear();
      GameState.getInstance().viettelCards.clear();
      GameState.getInstance().mobifoneCards.clear();
      GameState.getInstance().vinaphoneCards.clear();
      int len = playerDialog.input.readInt();

      for (int i = 0; i < len; i++) {
        // Per card: int id, int active flag, name, long value, provider code, long price, long
        // minimum balance, code and image key.
        app.model.Card p = new app.model.Card();
        p.id = playerDialog.input.readInt();
        p.active = playerDialog.input.readInt();
        p.name = playerDialog.input.readUTF();
        p.value = playerDialog.input.readLong();
        p.provider = playerDialog.input.readUTF();
        p.price = playerDialog.input.readLong();
        p.minBalance = playerDialog.input.readLong();
        p.code = playerDialog.input.readUTF();
        p.imageKey = playerDialog.input.readUTF();
        // Only flag 1 counts as active. An active card also joins one of three provider lists by
        // its code, and an unknown code leaves it only in activeCards. Any other flag value sends
        // the card to inactiveCards.
        if (p.active == 1) {
          GameState.getInstance().activeCards.add(p);
          switch (p.provider)
          {
          case "VMS":
            GameState.getInstance().mobifoneCards.add(p);
            break;
          case "VNP":
            GameState.getInstance().vinaphoneCards.add(p);
            break;
          case "VTT":
            GameState.getInstance().viettelCards.add(p);
            break;
          default:
            break;
          }
        } else {
          GameState.getInstance().inactiveCards.add(p);
        }

      }

      // The four active lists are ordered by byStake before the window shows. inactiveCards keeps
      // its arrival order.
      Collections.sort(GameState.getInstance().activeCards, byStake);
      Collections.sort(GameState.getInstance().mobifoneCards, byStake);
      Collections.sort(GameState.getInstance().vinaphoneCards, byStake);
      Collections.sort(GameState.getInstance().viettelCards, byStake);
      this.host.screenManager.exchangeWindow().show();
      this.host.screenManager.loadingDialog().hide();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * Reads an int-counted list of bytes, widens them with their sign kept, and passes the resulting
   * ints to setSeatOrder.
   */
  @Override
  public final void onSeatIndexes(Packet playerDialog)
  {
    try {
      int len = playerDialog.input.readInt();
      checkLength(playerDialog, len);
      byte[] ples = new byte[len];
      int[] players_IDs = new int[len];
      playerDialog.input.read(ples, 0, len);

      for (int i = 0; i < len; i++) {
        players_IDs[i] = ples[i];
      }
      this.host.screenManager.gameView.setSeatOrder(players_IDs);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Each of these three handlers reads one signed byte and passes it as an int to one of the
   * view's setters.
   */
  @Override
  public final void onSeatByte(Packet playerDialog)
  {
    try {
      byte s = playerDialog.input.readByte();
      this.host.screenManager.gameView.setCurrentTurn((int) s);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onSeatByteTwo(Packet playerDialog)
  {
    try {
      byte s = playerDialog.input.readByte();
      this.host.screenManager.gameView.setDealer((int) s);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onSeatByteThree(Packet playerDialog)
  {
    try {
      byte s = playerDialog.input.readByte();
      this.host.screenManager.gameView.setWinner((int) s);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Field order is account, byte, long money and byte. All four are read before the view is
   * called, so a short packet changes nothing on the view.
   */
  @Override
  public final void onStringByteLong(Packet playerDialog) {
    try {
      try {
        String acc = playerDialog.input.readUTF();
        byte readyst = playerDialog.input.readByte();
        long money = playerDialog.input.readLong();
        byte wuin = playerDialog.input.readByte();
        this.host.screenManager.gameView.showPlayerResult(acc, readyst, money, wuin);
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Overwrites the balance with a long read from the packet.
   */
  @Override
  public final void onMoneyUpdate(Packet playerDialog) {
    try {
      long money = playerDialog.input.readLong();
      GameState.getInstance().currentUser.money = money;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds the Tài Xỉu window from a snapshot: betting flag and time, four totals, the roll
   * history, two player counts and the session number. reset runs before any read, so a failed
   * read leaves the dialog reset and only partly filled.
   */
  @Override
  public final void onTableStats(Packet playerDialog)
  {
    TaiXiuDialog dialog = (TaiXiuDialog)this.host.screenManager.taiXiuWindow().content;
    dialog.reset();
    try {
      dialog.bettingOpen = playerDialog.input.readBoolean();
      int timeRemaining = playerDialog.input.readInt();
      // A positive time goes to the chip panel's clock while betting is open, or to taiPanel's
      // clock, shown, when betting is closed. Zero or less clears both clocks and hides taiPanel.
      if (timeRemaining > 0) {
        if (dialog.bettingOpen) {
          dialog.chipPanel.setRemainingTime(timeRemaining);
        } else {
          dialog.taiPanel.setVisible(true);
          dialog.taiPanel.clock.setRemainingTime(timeRemaining);
        }
      } else {
        dialog.chipPanel.setRemainingTime(0.0F);
        dialog.taiPanel.setVisible(false);
        dialog.taiPanel.clock.setRemainingTime(0.0F);
      }

      // The four totals arrive in the order bet300Label, bet400Label, bet100Label, bet200Label.
      // onPlayerScore writes the same labels: 300 and 400 for the side totals, and 100 and 200 for
      // the current user's own stake.
      dialog.bet300Label.setText("" + TaiXiuDialog.formatMoney(playerDialog.input.readLong()));
      dialog.bet400Label.setText("" + TaiXiuDialog.formatMoney(playerDialog.input.readLong()));
      dialog.bet100Label.setText("" + TaiXiuDialog.formatMoney(playerDialog.input.readLong()));
      dialog.bet200Label.setText("" + TaiXiuDialog.formatMoney(playerDialog.input.readLong()));

      dialog.app.screenManager.loadingDialog().hide();

      int len = playerDialog.input.readInt();
      // The dice history is rebuilt after reset with lastIndex at -1, replaying pairs of a side
      // byte and an int dice value.
      dialog.diceRoll.reset();
      dialog.diceRoll.lastIndex = -1;
      for (int i = 0; i < len; i++) {
        byte sideIndex = playerDialog.input.readByte();
        int dice = playerDialog.input.readInt();
        dialog.diceRoll.addResult(sideIndex, dice);
      }

      // The history window is emptied here, and onHistoryList fills it again.
      dialog.app.screenManager.taiXiuHistoryWindow().clearHistory();
      int userCount = playerDialog.input.readInt();
      int roundId = playerDialog.input.readInt();

      // The first int fills the Tài player count and the second the Xỉu player count.
      dialog.playerTaiLabel.setText(String.valueOf(userCount));
      dialog.playerXiuLabel.setText(String.valueOf(roundId));

      // The last int is the session number, shown as "Phiên: n".
      int s = playerDialog.input.readInt();
      dialog.potLabel.setText("Phiên: " + s);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows taiPanel and sets its clock from one signed byte, so the value can be at most 127.
   */
  @Override
  public final void onTimerUpdate(Packet playerDialog) {
    TaiXiuDialog dialog = (TaiXiuDialog)this.host.screenManager.taiXiuWindow().content;
    try {
      dialog.taiPanel.setVisible(true);
      dialog.taiPanel.clock.setRemainingTime(playerDialog.input.readByte());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a new round view: reset, the chip clock from one byte, then the session id. taiPanel
   * and the dice banner are hidden.
   */
  @Override
  public final void onTimerClear(Packet playerDialog) {
    TaiXiuDialog dialog = (TaiXiuDialog)this.host.screenManager.taiXiuWindow().content;
    try {
      dialog.reset();
      dialog.chipPanel.setRemainingTime(playerDialog.input.readByte());
      int sessionId = playerDialog.input.readInt();
      dialog.taiPanel.setVisible(false);
      dialog.resultBanner.setVisible(false);
      dialog.potLabel.setText("Phiên: " + sessionId);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a dice result. The first int is skipped, then come three dice, a side and a new session
   * id. The cup animates at once and ShowResultAction runs 2.535 s later, while the total, the
   * faces and the session label update immediately.
   */
  @Override
  public final void onCardsDealt(Packet playerDialog) {
    TaiXiuDialog dialog = (TaiXiuDialog)this.host.screenManager.taiXiuWindow().content;
    try {
      playerDialog.input.readInt();

      int dice1 = playerDialog.input.readInt();
      int dice2 = playerDialog.input.readInt();
      int dice3 = playerDialog.input.readInt();
      int sideIndex = playerDialog.input.readInt();
      int newSessionId = playerDialog.input.readInt();
      int faceCount = dialog.resultBanner.frames.length;
      // Each die later indexes frames[value - 1], so every value must run from 1 to faceCount.
      // With six frames, a 0 or a 7 throws before anything on screen changes.
      if (dice1 < 1 || dice1 > faceCount || dice2 < 1 || dice2 > faceCount || dice3 < 1 || dice3 > faceCount) {
        throw new IOException("Invalid dice value");
      }

      DiceCup bc = dialog.wheel;
      bc.setVisible(true);
      bc.clearActions();
      bc.diceImage.animating = true;

      ShowResultAction run = new ShowResultAction(bc, sideIndex, newSessionId);
      bc.parent.resultBanner.setVisible(false);
      bc.addAction(Actions.sequence(Actions.delay(2.535F), run));

      // The total is written straight away: dice 3, 4 and 5 show 8.
      dialog.xiuPanel.label.setText("" + (dice1 + dice2 + dice3));

      ChipTray h = dialog.resultBanner;

      h.first.setDrawable(h.frames[(dice1 - 1)]);
      h.second.setDrawable(h.frames[(dice2 - 1)]);
      h.third.setDrawable(h.frames[(dice3 - 1)]);
      dialog.potLabel.setText("Phiên: " + newSessionId);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * For the current user, the second long goes to bet100Label on side 1 and to bet200Label
   * otherwise. For every message, the first long goes to bet300Label or bet400Label by the same
   * side rule, and the int sets that side's player count. Any side value other than 1 counts as
   * the second side.
   */
  @Override
  public final void onPlayerScore(Packet gd)
  {
    TaiXiuDialog uatEndTime = (TaiXiuDialog)this.host.screenManager.taiXiuWindow().content;
    try {
      String username = gd.input.readUTF();
      long total_xiu = gd.input.readLong();
      long total_player = gd.input.readLong();
      byte side = gd.input.readByte();
      int count = gd.input.readInt();
      if (username.equals(GameState.getInstance().currentUser.username))
      {
        if (side == 1)
        {
          uatEndTime.bet100Label.setText(TaiXiuDialog.formatMoney(total_player));
          uatEndTime.playerTaiLabel.setText(String.valueOf(count));
        }
        else
        {
          uatEndTime.bet200Label.setText(TaiXiuDialog.formatMoney(total_player));
          uatEndTime.playerXiuLabel.setText(String.valueOf(count));
        }
      }
      if (side == 1)
      {
        uatEndTime.bet300Label.setText(TaiXiuDialog.formatMoney(total_xiu));
        uatEndTime.playerTaiLabel.setText(String.valueOf(count));
      }
      else
      {
        uatEndTime.bet400Label.setText(TaiXiuDialog.formatMoney(total_xiu));
        uatEndTime.playerXiuLabel.setText(String.valueOf(count));
      }

    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Clears the history window before reading, then reads a short-counted list of records with
   * note, two bytes and three longs. It hands them with the count to RowTableFiller on the render
   * thread. checkLength also rejects a negative short.
   */
  @Override
  public final void onHistoryList(Packet playerDialog)
  {
    try { this.host.screenManager.taiXiuHistoryWindow().clearContent();

      short length = playerDialog.input.readShort();
      checkLength(playerDialog, length);

      TransactionRecord[] sessions = new TransactionRecord[length];
      for (int j = 0; j < length; j++) {
        sessions[j] = new TransactionRecord();
        sessions[j].note = playerDialog.input.readUTF();
        sessions[j].kind = playerDialog.input.readByte();
        sessions[j].flag = playerDialog.input.readByte();
        sessions[j].amount = playerDialog.input.readLong();
        sessions[j].fee = playerDialog.input.readLong();
        sessions[j].balance = playerDialog.input.readLong();
      }
      Gdx.app.postRunnable(new RowTableFiller(this, length, sessions));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the session detail window from three dice bytes, a session label, four totals and two
   * lists of time, name, bet and payout rows. It draws the dice, the point sum, both row tables
   * and a vertical scroll pane, then shows the window.
   */
  @Override
  public final void onRoundResults(Packet playerDialog)
  {
    try {
      // A first die of zero or less means that nothing more is read or shown.
      int[] sideIndex = new int[3];
      for (int i = 0; i < 3; i++) {
        sideIndex[i] = playerDialog.input.readByte();
      }

      if (sideIndex[0] > 0) {
        // The four longs end up in betLabel1, betLabel3, betLabel2 and betLabel4, in that read
        // order.
        String sessionId = playerDialog.input.readUTF();
        long onePlayerTotal = playerDialog.input.readLong();
        long onePlayerWin = playerDialog.input.readLong();
        long allPlayerTotal = playerDialog.input.readLong();
        long allPlayerWin = playerDialog.input.readLong();

        int len = playerDialog.input.readInt();
        checkLength(playerDialog, len);

        SessionRecord[] players = new SessionRecord[len];

        SessionHistoryDialog historyDialog = (SessionHistoryDialog)this.host.screenManager.sessionDetailWindow().content;
        // Both tables and the old scroll pane are emptied before the lists are read, so a failed
        // read after this point leaves the window emptied.
        historyDialog.leftTable.clearChildren();
        historyDialog.rightTable.clearChildren();
        historyDialog.scrollContent.clearChildren();
        if (historyDialog.historyScroll != null) {
          historyDialog.historyScroll.clearChildren();
          historyDialog.removeActor(historyDialog.historyScroll);
        }

        for (int i = 0; i < len; i++) {
          players[i] = new SessionRecord();
          players[i].time = playerDialog.input.readUTF();
          players[i].name = playerDialog.input.readUTF();
          players[i].bet = playerDialog.input.readLong();
          players[i].payout = playerDialog.input.readLong();
        }

        int len2 = playerDialog.input.readInt();
        checkLength(playerDialog, len2);
        SessionRecord[] players2 = new SessionRecord[len2];
        for (int i = 0; i < len2; i++)
        {
          players2[i] = new SessionRecord();
          players2[i] = new SessionRecord();
          players2[i].time = playerDialog.input.readUTF();
          players2[i].name = playerDialog.input.readUTF();
          players2[i].bet = playerDialog.input.readLong();
          players2[i].payout = playerDialog.input.readLong();
        }

        ((SessionHistoryDialog)this.host.screenManager.sessionDetailWindow().content).dateLabel.setText(new StringBuilder("Ngày ").append(sessionId).toString());

        PlayWindow xBoldImg = this.host.screenManager.sessionDetailWindow();
        int a = sideIndex[0];
        int b = sideIndex[1];
        int c = sideIndex[2];

        SessionHistoryDialog chip = (SessionHistoryDialog)xBoldImg.content;

        // Each die indexes diceDrawables[value - 1]. Only the first die was checked to be
        // positive, so a second or third value outside 1 to the array length throws into the catch
        // before the window is shown.
        chip.diceA.setDrawable(chip.diceDrawables[(a - 1)]);
        chip.diceB.setDrawable(chip.diceDrawables[(b - 1)]);
        chip.diceC.setDrawable(chip.diceDrawables[(c - 1)]);
        chip.resultLabel.setText("Điểm " + (a + b + c));

        // A sum above 10 animates the Tài chip, otherwise the Xỉu chip: 4+4+3 = 11 is Tài, 3+3+4 =
        // 10 is Xỉu. The other chip stops, so a previous view's marker does not stay on.
        chip.taiChip.animating = a + b + c > 10;
        chip.xiuChip.animating = !chip.taiChip.animating;

        for (int i = 0; i < len; i++) {
          PlayWindow window = this.host.screenManager.sessionDetailWindow();
          SessionRecord player = players[i];

          SessionHistoryDialog xChip = (SessionHistoryDialog)window.content;

          // Rows alternate backgrounds: even indices use firstRowBackground and odd ones
          // secondRowBackground.
          if (i % 2 == 0) {
            xChip.leftRow = new AnimatedImage(xChip.firstRowBackground);
          } else {
            xChip.leftRow = new AnimatedImage(xChip.secondRowBackground);
          }

          Group lsTable = new Group();
          lsTable.setSize(xChip.leftRow.getWidth(), xChip.leftRow.getHeight());

          Label p1 = new Label(player.time, Assets.getInstance().labelStyle16);
          // Each row has four equal columns a quarter of the row wide, placed edge to edge with
          // getX(16), which is the previous label's right edge. Left rows read time, name, payout
          // and bet.
          p1.setSize(lsTable.getWidth() / 4.0F, lsTable.getHeight());
          p1.setAlignment(1);
          p1.setPosition(0.0F, 0.0F);

          String short_name = player.name;
          // Names longer than 8 characters keep 7 and gain "...", so "abcdefghij" becomes
          // "abcdefg...". An 8-character name is kept whole.
          if (player.name.length() > 8) {
            short_name = player.name.substring(0, 7) + "...";
          }

          Label p2 = new Label(short_name, Assets.getInstance().labelStyle16);
          p2.setSize(p1.getWidth(), p1.getHeight());
          p2.setAlignment(1);
          p2.setPosition(p1.getX(16), p1.getY());
          // The current user's name turns yellow, matched against displayName rather than
          // username.
          if (player.name.equals(GameState.getInstance().currentUser.displayName)) {
            p2.setColor(Color.valueOf("ffff00"));
          }

          Label p3 = new Label(TaiXiuDialog.formatMoney(player.payout), Assets.getInstance().labelStyle16);
          p3.setSize(p1.getWidth(), p1.getHeight());
          p3.setAlignment(1);
          p3.setPosition(p2.getX(16), p1.getY());

          Label p4 = new Label(TaiXiuDialog.formatMoney(player.bet), Assets.getInstance().labelStyle16);
          p4.setSize(p1.getWidth(), p1.getHeight());
          p4.setAlignment(1);
          p4.setPosition(p3.getX(16), p1.getY());

          lsTable.addActor(xChip.leftRow);
          lsTable.addActor(p1);
          lsTable.addActor(p2);
          lsTable.addActor(p3);
          lsTable.addActor(p4);
          xChip.leftTable.row();
          xChip.leftTable.add(lsTable);
        }

        // Right rows reverse the left order to bet, payout, name and time, and here the payout,
        // not the name, turns yellow for the current user.
        for (int j = 0; j < len2; j++) {
          PlayWindow window = this.host.screenManager.sessionDetailWindow();
          SessionRecord player = players2[j];

          SessionHistoryDialog xChip = (SessionHistoryDialog)window.content;

          if (j % 2 == 0) {
            xChip.rightRow = new AnimatedImage(xChip.thirdRowBackground);
          } else {
            xChip.rightRow = new AnimatedImage(xChip.fourthRowBackground);
          }

          Group lsTable = new Group();
          lsTable.setSize(xChip.rightRow.getWidth(), xChip.rightRow.getHeight());

          Label p1 = new Label(TaiXiuDialog.formatMoney(player.bet), Assets.getInstance().labelStyle16);
          p1.setSize(lsTable.getWidth() / 4.0F, lsTable.getHeight());
          p1.setAlignment(1);
          p1.setPosition(0.0F, 0.0F);

          String short_name = player.name;
          if (player.name.length() > 8) {
            short_name = player.name.substring(0, 7) + "...";
          }

          Label p2 = new Label(TaiXiuDialog.formatMoney(player.payout), Assets.getInstance().labelStyle16);
          if (player.name.equals(GameState.getInstance().currentUser.displayName)) {
            p2.setColor(Color.valueOf("ffff00"));
          }

          p2.setSize(p1.getWidth(), p1.getHeight());
          p2.setAlignment(1);
          p2.setPosition(p1.getX(16), p1.getY());

          Label p3 = new Label(short_name, Assets.getInstance().labelStyle16);
          p3.setSize(p1.getWidth(), p1.getHeight());
          p3.setAlignment(1);
          p3.setPosition(p2.getX(16), p1.getY());

          Label p4 = new Label(player.time, Assets.getInstance().labelStyle16);
          p4.setSize(p1.getWidth(), p1.getHeight());
          p4.setAlignment(1);
          p4.setPosition(p3.getX(16), p1.getY());

          lsTable.addActor(xChip.rightRow);
          lsTable.addActor(p1);
          lsTable.addActor(p2);
          lsTable.addActor(p3);
          lsTable.addActor(p4);
          xChip.rightTable.row();
          xChip.rightTable.add(lsTable);
        }

        SessionHistoryDialog bOj = (SessionHistoryDialog)this.host.screenManager.sessionDetailWindow().content;
        bOj.betLabel3.setText(TaiXiuDialog.formatMoney(onePlayerWin));
        bOj.betLabel1.setText(TaiXiuDialog.formatMoney(onePlayerTotal));
        bOj.betLabel2.setText(TaiXiuDialog.formatMoney(allPlayerTotal));
        bOj.betLabel4.setText(TaiXiuDialog.formatMoney(allPlayerWin));

        SessionHistoryDialog minW = (SessionHistoryDialog)this.host.screenManager.sessionDetailWindow().content;
        minW.scrollContent = new Group();
        // The content is twice the left background's width plus 20, so the two tables fit side by
        // side.
        minW.scrollContent.setSize(minW.panelLeftBg.getWidth() * 2.0F + 20.0F, minW.panelLeftBg.getHeight() - 50.0F);

        // Up to 7 rows per side use the fixed panel height. Beyond that, all three heights become
        // 40 per row of the longer list, so 9 and 4 rows give 360.
        if ((len <= 7) && (len2 <= 7)) {
          minW.leftTable.setHeight(minW.panelLeftBg.getHeight() - 40.0F);
          minW.rightTable.setHeight(minW.panelLeftBg.getHeight() - 40.0F);
          minW.scrollContent.setHeight(minW.panelLeftBg.getHeight() - 40.0F);
        } else {
          if (len >= len2) {
            minW.leftTable.setHeight(len * 40);
            minW.rightTable.setHeight(len * 40);
            minW.scrollContent.setHeight(len * 40);
          }
          else {
            minW.leftTable.setHeight(len2 * 40);
            minW.rightTable.setHeight(len2 * 40);
            minW.scrollContent.setHeight(len2 * 40);
          }
          if (minW.historyScroll != null) {
            minW.historyScroll.updateVisualScroll();
          }
        }
        minW.scrollContent.addActor(minW.leftTable);
        minW.scrollContent.addActor(minW.rightTable);
        // A new pane is made on every call, with horizontal scrolling turned off.
        minW.historyScroll = new ScrollPane(minW.scrollContent);
        minW.historyScroll.setSize(minW.scrollContent.getWidth(), minW.panelLeftBg.getHeight() - 50.0F);
        minW.historyScroll.setPosition(minW.panelLeftBg.getX() + 3.0F, minW.panelLeftBg.getY() + 5.0F);
        minW.historyScroll.setScrollingDisabled(true, false);
        minW.addActor(minW.historyScroll);

        this.host.screenManager.sessionDetailWindow().show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads an int-counted list of code, time, int status and description. The switch below sets the
   * status text, and the list goes to the exchange window.
   */
  @Override
  public final void onTradeHistory(Packet playerDialog)
  {
    try {
      ArrayList<Item2> list = new ArrayList<>();

      int size = playerDialog.input.readInt();
      System.out.println("size: " + size);

      for (int i = 0; i < size; i++) {
        Item2 g = new Item2();
        g.code = playerDialog.input.readUTF();
        g.time = playerDialog.input.readUTF();
        g.status = playerDialog.input.readInt();
        System.out.println("lichSuGiaoDich.status: " + g.status);
        g.description = playerDialog.input.readUTF();
        // -1 and 98 share one text, 2 and 3 share another, and 4 and 5 share a third. Unlisted
        // statuses leave statusText as Item2 starts it.
        switch (g.status) {
        case -1:
        case 98:
          g.statusText = "User hủy"; break;
        case 1:
          g.statusText = "Chờ duyệt"; break;
        case 2:
        case 3:
          g.statusText = "Đang xử lý"; break;
        case 4:
        case 5:
          g.statusText = "Đã nhận thưởng"; break;
        case 99:
          g.statusText = "Admin hủy"; break;
        default:
          break;
        }

        list.add(g);
      }
      this.host.screenManager.exchangeWindow().setTradeHistory(list);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The coin-transfer window is created on first use. The account name, id and two longs fill its
   * labels, and the first long is also kept as coinAmount with the id as userId.
   */
  @Override
  public final void onAccountInfo(Packet playerDialog)
  {
    try {
      ScreenRouter screens = this.host.screenManager;
      if (screens.coinTransferWindow == null) {
        screens.coinTransferWindow = new HistoryPopup(screens.windowStyle, screens.game);
      }
      HistoryPopup transferWindow = screens.coinTransferWindow;
      String account = playerDialog.input.readUTF();
      long userId = playerDialog.input.readLong();
      long balance = playerDialog.input.readLong();
      long limit = playerDialog.input.readLong();
      CoinTransferDialog transferDialog = (CoinTransferDialog)transferWindow.content;
      transferDialog.nameValue.setText(account);
      transferDialog.idValue.setText(String.valueOf(userId));
      transferDialog.amountValue.setText(GameState.formatCoins(balance));
      transferDialog.feeValue.setText(GameState.formatCoins(limit));
      transferDialog.coinAmount = balance;
      transferDialog.userId = userId;
      transferWindow.show();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * A zero count shows the no-transactions text and creates no window. A negative count skips the
   * loop and hands an empty list to the window.
   */
  @Override
  public final void onTransactionList(Packet playerDialog)
  {
    try {
      short length = playerDialog.input.readShort();
      if (length == 0) {
        this.host.screenManager.messagePopup().showMessage("Bạn chưa có giao dịch nào!");
      } else {
        ArrayList<HistoryEntry> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
          HistoryEntry g = new HistoryEntry();
          g.amount = playerDialog.input.readLong();
          g.balance = playerDialog.input.readLong();
          g.time = playerDialog.input.readUTF();
          list.add(g);
        }

        ScreenRouter screens = this.host.screenManager;
        if (screens.transactionHistoryWindow == null) {
          screens.transactionHistoryWindow = new HistoryWindow(screens.windowStyle, screens.game);
        }
        screens.transactionHistoryWindow.setTransactions(list);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Code 98 takes the success branch, showing the long as the refunded amount and calling
   * Analytics.onRewardCancelled. Any other code shows the already-processed text. The long is read
   * in both cases, and 98 is also the user-cancelled status in onTradeHistory.
   */
  @Override
  public final void onTransactionCancel(Packet playerDialog)
  {
    try
    {
      byte errorCode = playerDialog.input.readByte();
      System.out.println("result: " + (int) errorCode);
      long phone_number = playerDialog.input.readLong();
      this.host.screenManager.messagePopup().showMessage(errorCode == 98
          ? "Hủy đổi thưởng thành công. Bạn được hoàn lại " + GameState.formatMoney(phone_number) + " Xu"
          : "Giao dịch này đã xử lý, không thể hủy!");
      if (errorCode == 98)
        Analytics.onRewardCancelled();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onTableModeChanged(byte mode)
  {
    this.host.screenManager.gameView.setTableMode(mode);
  }

  /**
   * State 0 asks whether to recover the password, with ForgotPasswordListener taking the answer.
   * State 2 opens the update-info dialog. Any other state does nothing, not even hiding loading.
   */
  @Override
  public final void onLoginFailed(int state)
  {
    switch (state) {
    case 0:
      this.host.screenManager.loadingDialog().hide();
      this.host.screenManager.confirmDialog().ask("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", new ForgotPasswordListener(this));
      break;
    case 2:
      this.host.screenManager.loadingDialog().hide();
      this.host.screenManager.updateInfoDialog().show();
      break;
    default:
      break;
    }
  }

  @Override
  public final void onBetPlaced(long first, long second, long third, String name, Packet serverPacket)
  {
    this.host.screenManager.gameView.handleBet(first, second, third, name, serverPacket);
  }

  @Override
  public final void onPlayerBet(long amount, String name, Packet serverPacket)
  {
    this.host.screenManager.gameView.handlePlayerBet(amount, name, serverPacket);
  }

  /**
   * Resets the per-session state, reads the login fields, sends the startup requests and switches
   * to HOME. If onLoginNotice stored a state other than -1, its message is also shown with two
   * ConfirmListener handlers.
   */
  @Override
  public final void onLoginSuccess(Packet serverPacket)
  {
    // The card lists are emptied and the lobby sort returns to stage 1 with both flags off, which
    // picks byLevel in the table-list handlers. The tick filter and the bet filter are off.
    GameState.getInstance().inactiveCards.clear();
    GameState.getInstance().activeCards.clear();
    GameState.getInstance().viettelCards.clear();
    GameState.getInstance().mobifoneCards.clear();
    GameState.getInstance().vinaphoneCards.clear();
    GameState.getInstance().isVisible = true;
    GameState.getInstance().canRedo = false;
    GameState.getInstance().stage = 1;
    GameState.getInstance().canUndo = false;
    RoomListScreen.tickChecked = false;
    RoomListScreen.lastUpdateTime = 0L;
    // The chosen login tab is saved only once the login panel has loaded.
    if (this.host.screenManager.loginPanel.loaded) {
      UserPrefs prefs = this.host.gameConfig;
      int loginType = this.host.screenManager.loginPanel.tabIndex;
      prefs.store.putInteger("typelogin", loginType);
      prefs.store.flush();
    }
    // The four fields are read together. A failure is ignored and leaves the later fields as they
    // were.
    try {
      AppConfig.serverVersion = serverPacket.input.readUTF();
      GameState.getInstance().loginMessage = serverPacket.input.readUTF();
      GameState.getInstance().loginNotice = serverPacket.input.readUTF();
      GameState.getInstance().welcomeMode = serverPacket.input.readByte();
    } catch (Exception e) {}
    // Requests go out in this order: command 107 with no body, -71 with the byte 1, and -53 with
    // the referrer id only when that id is non-zero.
    Packet request = new Packet((byte)107);
    Network.getInstance().send(request);
    Packet optionRequest = new Packet((byte)-71);
    try {
      optionRequest.output.writeByte(1);
    } catch (IOException e) {
      e.printStackTrace();
    }
    Network.getInstance().send(optionRequest);
    if (GameState.getInstance().referrerId != 0) {
      int referrerId = GameState.getInstance().referrerId;
      Packet referrerRequest = new Packet((byte)-53);
      try {
        referrerRequest.output.writeInt(referrerId);
      } catch (IOException e) {
        e.printStackTrace();
      }
      Network.getInstance().send(referrerRequest);
    }
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.setScreen(GameEvent.HOME);
    if (this.host.state != -1) {
      TransferWindow popup = this.host.screenManager.confirmDialog();
      String message = this.host.messageText;
      ConfirmListener okListener = new ConfirmListener(this);
      ConfirmListener cancelListener = new ConfirmListener(this);
      ((NotificationPopup)popup.content).setMessage(message);
      ((NotificationPopup)popup.content).okListener = okListener;
      ((NotificationPopup)popup.content).cancelListener = cancelListener;
      popup.show();
    }
  }

  /**
   * Asks whether to top up, appending the question to the server's message, with TopUpListener
   * taking the answer.
   */
  @Override
  public final void onNotEnoughMoney(String message)
  {
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.confirmDialog().ask(message + ". Bạn có muốn nạp thêm tiền không?", new TopUpListener(this));
  }

  @Override
  public final void onPlayerStatus(String name, byte status)
  {
    this.host.screenManager.gameView.setPlayerStatus(name, status);
  }

  @Override
  public final void onPlayerMessage(String name, Packet serverPacket)
  {
    this.host.screenManager.gameView.handlePlayerMessage(name, serverPacket);
  }

  /**
   * When the current user leaves, the table is reset and the screen returns to the lobby, the side
   * panel closes and playing is cleared. Any other player's departure is drawn by
   * OtherPlayerLeftRunnable on the render thread, with both names.
   */
  @Override
  public final void onPlayerLeaveTable(String ownerName, String playerName)
  {
    if (playerName.equals(GameState.getInstance().currentUser.username)) {
      this.host.screenManager.gameView.leaving = true;
      this.host.screenManager.gameView.resetTable();
      this.host.screenManager.loadingDialog().hide();
      this.host.screenManager.setScreen(this.host.screenManager.lobbyScreen);
      if (this.host.screenManager.sidePanel().isOpen) {
        this.host.screenManager.sidePanel().close();
      }
      UserInfo.setPlaying(false);
    } else {
      try {
        Gdx.app.postRunnable(new OtherPlayerLeftRunnable(this, playerName, ownerName));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Maps the game type to a display name. Type 7 returns at once with no dialog, and unknown types
   * get an empty name.
   */
  @Override
  public final void onInvite(String username, String displayName, byte gameType, short roomId, long bet, long tableId, long extra)
  {
    String gameName;
    switch (gameType) {
    case 0:
      gameName = "Phỏm";
      break;
    case 1:
      gameName = "Tiến Lên Miền Nam";
      break;
    case 2:
      gameName = "Xito";
      break;
    case 3:
      gameName = "Mậu Binh";
      break;
    case 4:
      gameName = "Ba Cây";
      break;
    case 5:
      gameName = "Liêng";
      break;
    case 6:
      gameName = "Sâm";
      break;
    case 7:
      return;
    case 8:
      gameName = "Poker";
      break;
    case 9:
      gameName = "Xóc Đĩa";
      break;
    case 11:
      gameName = "Tiến Lên Miền Nam SOLO";
      break;
    default:
      gameName = "";
      break;
    }
    // The dialog opens only while GameState.isVisible is set and neither the top-up nor the invite
    // window is showing, so an invite arriving while one is open is dropped. The display name is
    // used unless it is empty, and then the username is used.
    if (GameState.getInstance().isVisible && !this.host.screenManager.topUpWindow().showing && !this.host.screenManager.inviteWindow().showing) {
      OptionWindow inviteWindow = this.host.screenManager.inviteWindow();
      String inviter = !displayName.equals("") ? displayName : username;
      String betText = GameState.formatMoney(bet);
      InviteAcceptListener listener = new InviteAcceptListener(this, tableId, extra, gameType, roomId);
      InviteDialog inviteDialog = (InviteDialog)inviteWindow.content;
      inviteDialog.inviteLabel.setText(inviter + " mời bạn chơi: ");
      inviteDialog.gameLabel.setText(gameName);
      inviteDialog.betLabel.setText("Mức cược: " + betText + " Xu");
      ((InviteDialog)inviteWindow.content).callback = listener;
      inviteWindow.show();
    }
  }

  @Override
  public final void onPlayerTransfer(String from, String to, int amount)
  {
    this.host.screenManager.gameView.handleTransfer(from, to, amount);
  }

  /**
   * Builds the newcomer's TableInfo with originalSeat equal to its seat, then calls
   * refreshPlayers.
   */
  @Override
  public final void onPlayerJoinTable(String username, String displayName, String avatar, int level, byte seat, long money, long experience)
  {
    TableInfo player = new TableInfo();
    player.username = username;
    player.displayName = displayName;
    player.avatar = avatar;
    player.level = level;
    player.money = money;
    player.seat = seat;
    player.originalSeat = seat;
    player.experience = experience;
    GameState.getInstance().refreshPlayers();
    // Before a table snapshot has been handled (inGame false), the player goes through addPlayer
    // at seat 0's position. During a game the player is placed on their own seat, and a seat
    // outside the array is ignored.
    if (!GameState.getInstance().inGame) {
      this.host.screenManager.gameView.addPlayer(player, this.host.screenManager.gameView.seats[0].position);
    } else {
      LevelView levelView = this.host.screenManager.gameView;
      int seatIndex = player.seat;
      if (seatIndex >= 0 && seatIndex < levelView.seats.length) {
        levelView.seats[seatIndex].setPlayer(player);
      }
    }
  }

  @Override
  public final void onCardsTaken(String from, String to, int[] cards, int[] taken)
  {
    this.host.screenManager.gameView.handleCardsTaken(from, to, cards, taken);
  }

  @Override
  public final void onDrawCard(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleDrawCard(serverPacket);
  }

  @Override
  public final void onEatCard(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleEatCard(serverPacket);
  }

  @Override
  public final void onShowPhom(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleShowPhom(serverPacket);
  }

  @Override
  public final void onSendCard(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleSendCard(serverPacket);
  }

  @Override
  public final void onFinishTurn(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleFinishTurn(serverPacket);
  }

  @Override
  public final void onBetUpdate(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleBetUpdate(serverPacket);
  }

  @Override
  public final void onFold(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleFold(serverPacket);
  }

  @Override
  public final void onShowdown(Packet serverPacket)
  {
    this.host.screenManager.gameView.handleShowdown(serverPacket);
  }

  /**
   * Switches the lobby sort to stage 2, which is byPriority unless canRedo is set, clears the bet
   * filter and reselects the top option in the bet popup. It then reads the game id from this same
   * packet and sends command 2 with the byte 0.
   */
  @Override
  public final void onBetRoomEntered(Packet serverPacket)
  {
    GameState.getInstance().canRedo = false;
    GameState.getInstance().stage = 2;
    GameState.getInstance().canUndo = false;
    RoomListScreen.lastUpdateTime = 0L;
    // The previous selection is unselected before allOption takes over, so only one option shows
    // as selected.
    this.host.screenManager.betView.betPopup.reset();
    if (this.host.screenManager.betView.selectedOption != null) {
      this.host.screenManager.betView.selectedOption.setSelected(false);
    }
    this.host.screenManager.betView.betPopup.clearButton.setVisible(true);
    this.host.screenManager.betView.selectedOption = this.host.screenManager.betView.betPopup.allOption;
    this.host.screenManager.betView.selectedOption.setSelected(true);
    this.host.screenManager.betView.betPopup.titleButton.setText("Tất cả MC");
    // onGameType consumes the game-id byte from this packet, so the packet must begin with that
    // layout.
    onGameType(serverPacket);
    UserInfo currentUser = GameState.getInstance().currentUser;
    Packet request = new Packet((byte)2);
    try {
      request.output.writeByte(0);
    } catch (IOException e) {
      e.printStackTrace();
    }
    Network.getInstance().send(request);
  }

  @Override
  public final void onPlayerChat(String name, String message)
  {
    LevelView levelView = this.host.screenManager.gameView;
    Gdx.app.postRunnable(new ChatBubbleRunnable(levelView, name, message));
  }

  /**
   * Shows the success toast, saves the new name and password to the config, copies them into the
   * login form and empties the register fields. It then starts a login at once with those values
   * and an empty third argument.
   */
  @Override
  public final void onRegisterSuccess()
  {
    this.host.screenManager.loadingDialog().hide();
    ScreenRouter screens = this.host.screenManager;
    if (screens.toast == null) {
      screens.toast = new ToastMessage();
      screens.overlay.addActor(screens.toast);
    }
    // The toast is created once, added to the router's overlay, and reused afterwards.
    screens.toast.show("Chúc Mừng bạn đã đăng ký thành công !", 3);
    RegisterPanel registerPanel = this.host.screenManager.loginPanel.registerPanel;
    GameState.getInstance().lastTitle = registerPanel.nameField.getText();
    GameState.getInstance().status = registerPanel.passwordField.getText();
    registerPanel.screen.router.game.gameConfig.setUsername(registerPanel.nameField.getText());
    registerPanel.screen.router.game.gameConfig.setPassword(registerPanel.passwordField.getText());
    registerPanel.nameField.setText("");
    registerPanel.passwordField.setText("");
    registerPanel.confirmField.setText("");
    LoginPanel loginForm = registerPanel.screen.menuPanel;
    loginForm.usernameField.setText(GameState.getInstance().lastTitle);
    loginForm.passwordField.setText(GameState.getInstance().status);
    this.host.screenManager.showLogin();
    LoadingScreen loginPanel = this.host.screenManager.loginPanel;
    loginPanel.router.loadingDialog().show();
    loginPanel.router.game.platform.login(GameState.getInstance().lastTitle, GameState.getInstance().status, "");
  }

  /**
   * Fills the current user in a fixed field order, then derives the tier and the achievement and
   * medal totals, and refreshes both user-info views.
   */
  @Override
  public final void onUserInfo(Packet serverPacket)
  {
    try {
      GameState.getInstance().currentUser.username = serverPacket.input.readUTF();
      GameState.getInstance().currentUser.userId = serverPacket.input.readLong();
      GameState.getInstance().currentUser.money = serverPacket.input.readLong();
      GameState.getInstance().currentUser.displayName = serverPacket.input.readUTF();
      GameState.getInstance().progress.setAvatar(serverPacket.input.readUTF());
      GameState.getInstance().currentUser.phone = serverPacket.input.readUTF();
      GameState.getInstance().currentUser.level = serverPacket.input.readInt();
      GameState.getInstance().currentUser.experience = serverPacket.input.readLong();
      GameState.getInstance().currentUser.wins = serverPacket.input.readLong();
      GameState.getInstance().currentUser.losses = serverPacket.input.readLong();
      GameState.getInstance().currentUser.draws = serverPacket.input.readLong();
      GameState.getInstance().currentUser.achievements = serverPacket.input.readUTF();
      GameState.getInstance().currentUser.medals = serverPacket.input.readUTF();
      GameState.getInstance().currentUser.totalWin = serverPacket.input.readLong();
      GameState.getInstance().currentUser.rank = serverPacket.input.readInt();
      String statusText = serverPacket.input.readUTF();
      GameState.getInstance().currentUser.gender = serverPacket.input.readByte();
      GameState.getInstance().currentUser.accountType = serverPacket.input.readByte();
      GameState.getInstance().currentUser.email = serverPacket.input.readUTF();
      // The status text is read before gender, account type and email but stored after them,
      // keeping only the part before the first "*": "busy*x" stores "busy".
      String[] statusParts = statusText.split("\\*");
      GameState.getInstance().currentUser.status = statusParts[0];
      // Experience bands: below 10 gives tier 0, 30 to 99 tier 1, 100 to 299 tier 2, 300 to 9999
      // tier 3, 10000 to 99999 tier 4 and above 100000 tier 5. For example, 250 gives 2.
      if (GameState.getInstance().currentUser.experience < 10L) {
        GameState.getInstance().currentUser.tier = 0;
      } else if (GameState.getInstance().currentUser.experience >= 30L && GameState.getInstance().currentUser.experience < 100L) {
        GameState.getInstance().currentUser.tier = 1;
      } else if (GameState.getInstance().currentUser.experience >= 100L && GameState.getInstance().currentUser.experience < 300L) {
        GameState.getInstance().currentUser.tier = 2;
      } else if (GameState.getInstance().currentUser.experience >= 300L && GameState.getInstance().currentUser.experience < 10000L) {
        GameState.getInstance().currentUser.tier = 3;
      } else if (GameState.getInstance().currentUser.experience >= 10000L && GameState.getInstance().currentUser.experience < 100000L) {
        GameState.getInstance().currentUser.tier = 4;
      } else if (GameState.getInstance().currentUser.experience > 100000L) {
        GameState.getInstance().currentUser.tier = 5;
      }
      // entries look like "name-count,name-count"; the counts are summed
      String[] achievementParts = GameState.getInstance().currentUser.achievements.split(",");
      int achievementTotal = 0;
      for (int i = 0; i < achievementParts.length; i++) {
        // An empty list, as a new account has, splits into one empty entry that counts nothing.
        if (achievementParts[i].isEmpty())
          continue;
        // Example: "a-2,b-3" sums 2 + 3 = 5.
        achievementTotal += Integer.parseInt(achievementParts[i].split("-")[1]);
      }
      GameState.getInstance().currentUser.achievementTotal = achievementTotal;
      // Medals use the same name-count format and are summed the same way.
      String[] medalParts = GameState.getInstance().currentUser.medals.split(",");
      int medalTotal = 0;
      for (int i = 0; i < medalParts.length; i++) {
        if (medalParts[i].isEmpty())
          continue;
        medalTotal += Integer.parseInt(medalParts[i].split("-")[1]);
      }
      GameState.getInstance().currentUser.medalTotal = medalTotal;
      this.host.screenManager.exchangeView.refreshUserInfo();
      this.host.screenManager.homeView.refreshUserInfo();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses PasswordSmsListener with the two strings, as onPasswordRecovery does, but here loading is
   * hidden after the question is asked.
   */
  @Override
  public final void onPhoneRequired(String first, String second)
  {
    this.host.screenManager.confirmDialog().ask("Nhập số điện thoại, bạn có đồng ý không?", new PasswordSmsListener(this, first, second));
    this.host.screenManager.loadingDialog().hide();
  }

  @Override
  public final void onPlayerSkipped(String name)
  {
    this.host.screenManager.gameView.skipPlayer(name);
  }

  @Override
  public final void onOutOfMoney()
  {
    this.host.screenManager.confirmDialog().hide();
    this.host.screenManager.confirmDialog().ask("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?", new NotEnoughMoneyListener(this));
  }

  /**
   * Reads a byte-counted list of names and leaves the rest of the packet for showResults. Any
   * failure is swallowed without printing.
   */
  @Override
  public final void onGameResult(Packet serverPacket)
  {
    try {
      byte count = serverPacket.input.readByte();
      checkLength(serverPacket, count);
      String[] names = new String[count];
      for (int i = 0; i < count; i++) {
        names[i] = serverPacket.input.readUTF();
      }
      this.host.screenManager.gameView.showResults(names, serverPacket);
    } catch (Exception e) {}
  }

  @Override
  public final void onPlayerResult(Packet serverPacket)
  {
    try {
      String name = serverPacket.input.readUTF();
      this.host.screenManager.gameView.handlePlayerResult(name, serverPacket);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A short is skipped, then each entry is a name and a ready flag. A seated player gets the flag,
   * plus the ready effect only when it is true, and names not found (index -1) are skipped. For
   * the current user, not ready shows the ready button only in games 0, 1, 6 and 11, and ready
   * hides it.
   */
  @Override
  public final void onReadyStates(Packet serverPacket)
  {
    try {
      serverPacket.input.readShort();
      byte count = serverPacket.input.readByte();
      for (int i = 0; i < count; i++) {
        String name = serverPacket.input.readUTF();
        boolean ready = serverPacket.input.readBoolean();
        int seatIndex = this.host.screenManager.gameView.indexOfPlayer(name);
        if (seatIndex != -1) {
          if (ready) {
            this.host.screenManager.gameView.seats[seatIndex].showReadyEffect();
          }
          this.host.screenManager.gameView.seats[seatIndex].setReady(ready);
        }
        if (name.equals(GameState.getInstance().currentUser.username)) {
          if (!ready) {
            if (this.host.currentScreenId == 0 || this.host.currentScreenId == 1 || this.host.currentScreenId == 6 || this.host.currentScreenId == 11) {
              this.host.screenManager.gameView.readyButton.setVisible(true);
            }
          } else {
            this.host.screenManager.gameView.hideReadyButton();
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the same prompt text as onNotEnoughMoney, but TopUpPromptListener takes the answer.
   */
  @Override
  public final void onTopUpRequired(String message)
  {
    this.host.screenManager.loadingDialog().hide();
    this.host.screenManager.confirmDialog().ask(message + ". Bạn có muốn nạp thêm tiền không?", new TopUpPromptListener(this));
  }

  @Override
  public final void onGameEnded()
  {
    this.host.screenManager.gameView.endGame();
  }

  /**
   * Reads a name and an int-counted list of card bytes, widened to ints with their sign kept, for
   * setPlayerHand.
   */
  @Override
  public final void onPlayerHand(Packet serverPacket)
  {
    try {
      String name = serverPacket.input.readUTF();
      int len = serverPacket.input.readInt();
      checkLength(serverPacket, len);
      byte[] cards = new byte[len];
      serverPacket.input.read(cards, 0, len);
      int[] hand = new int[len];
      for (int i = 0; i < len; i++) {
        hand[i] = cards[i];
      }
      this.host.screenManager.gameView.setPlayerHand(name, hand);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets the table, returns to the lobby and clears inGame, so the next onPlayerJoinTable uses
   * addPlayer again.
   */
  @Override
  public final void onLeftTable()
  {
    this.host.screenManager.gameView.resetTable();
    this.host.screenManager.setScreen(this.host.screenManager.lobbyScreen);
    GameState.getInstance().inGame = false;
    UserInfo.setPlaying(false);
    this.host.screenManager.loadingDialog().hide();
  }

  /**
   * A zero count shows the all-busy message with AllBusyListener. A positive count builds one Item
   * per player, with the money formatted and followed by " Xu", into the player-list window, which
   * is created on first use. A negative count does nothing more.
   */
  @Override
  public final void onFreePlayers(Packet serverPacket)
  {
    try {
      short count = serverPacket.input.readShort();
      ArrayList<Item> list = new ArrayList<>();
      this.host.screenManager.loadingDialog().hide();
      if (count == 0) {
        this.host.screenManager.messagePopup().hide();
        this.host.screenManager.messagePopup().showMessageThen("Tất cả người chơi đều đang bận!", new AllBusyListener(this));
      } else if (count > 0) {
        for (int i = 0; i < count; i++) {
          String name = serverPacket.input.readUTF();
          String displayName = serverPacket.input.readUTF();
          long money = serverPacket.input.readLong();
          list.add(new Item(name, displayName, GameState.formatMoney(money) + " Xu"));
        }
        ScreenRouter screens = this.host.screenManager;
        if (screens.playerListWindow == null) {
          screens.playerListWindow = new HistoryDialog(screens.windowStyle, screens.game);
        }
        screens.playerListWindow.setPlayers(list);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
