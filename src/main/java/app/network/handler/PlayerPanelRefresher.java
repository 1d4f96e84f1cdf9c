package app.network.handler;

import app.cards.ui.PlayerHistoryDialog;

final class PlayerPanelRefresher implements Runnable {
   final MessageHandler owner;

   PlayerPanelRefresher(MessageHandler owner) {
      this.owner = owner;
   }

   /**
    * Assumes the player panel content is a PlayerHistoryDialog, or the cast throws.
    */
   @Override
   public final void run() {
      ((PlayerHistoryDialog)this.owner.host.screenManager.getPlayerPanel().content).refresh();
   }
}
