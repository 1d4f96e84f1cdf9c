/*
 * Callback that carries the invite's table data. On confirm, and only when AppConfig.isOffline is
 * true, it stores roomId as the current level, shows the loading dialog and sends a join request,
 * in that order.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;
import app.screen.GameState;

/** Accepting an invite (34): sit down at the inviter's table (request 3, as the table list does). */
final class InviteAcceptListener implements Callback {
   final MessageHandler owner;
   final long tableId;
   final long extra;
   final byte gameType;
   final short roomId;

   InviteAcceptListener(MessageHandler owner, long tableId, long extra, byte gameType, short roomId) {
      this.owner = owner;
      this.tableId = tableId;
      this.extra = extra;
      this.gameType = gameType;
      this.roomId = roomId;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         GameState.getInstance().level = roomId;
         this.owner.host.screenManager.loadingDialog().show();
         // The join request uses roomId with a buy-in of -1.
         Analytics.joinTable(roomId, -1L);
      }
   }
}
