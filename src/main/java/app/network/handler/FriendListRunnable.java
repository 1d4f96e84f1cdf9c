/*
 * Runnable that reaches the ScreenRouter through the owning handler and asks the home view to show
 * its notices, but only if the home view is the screen currently shown.
 */
package app.network.handler;

import app.game.screen.ScreenRouter;

/**
 * Posted after the events list (-54) is read into GameState.events, once HomeScreen's flag is set.
 * When home is already on screen (the list comes after the first login's home), it opens the
 * notice dialog now; otherwise the next show of home does.
 */
final class FriendListRunnable implements Runnable {
   final MessageHandler owner;

   FriendListRunnable(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ScreenRouter router = owner.host.screenManager;
      // A null router skips the call, as does any screen other than the home view.
      if (router != null && router.currentScreen == router.homeView) {
         router.homeView.showNotices();
      }
   }
}
