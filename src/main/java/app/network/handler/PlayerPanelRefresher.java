package app.network.handler;

import app.cards.ui.HistoryDialog2;

final class PlayerPanelRefresher implements Runnable {
   final MessageHandler owner;

   PlayerPanelRefresher(MessageHandler owner) {
      this.owner = owner;
   }

   /**
    * Assumes the mini-poker history window content is a HistoryDialog2, or the cast throws.
    */
   @Override
   public final void run() {
      ((HistoryDialog2)this.owner.host.screenManager.pokerHistoryWindow().content).refresh();
   }
}
