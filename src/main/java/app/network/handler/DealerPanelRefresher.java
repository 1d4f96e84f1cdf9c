/*
 * Runnable that reloads the entries of the poker top window's content, which must be a
 * HistoryPanel or the cast throws.
 */
package app.network.handler;

import app.cards.ui.HistoryPanel;

final class DealerPanelRefresher implements Runnable {
   final MessageHandler owner;

   DealerPanelRefresher(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ((HistoryPanel)this.owner.host.screenManager.pokerTopWindow().content).loadEntries();
   }
}
