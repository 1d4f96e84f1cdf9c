package app.effects;

import app.screen.GameState;

import com.badlogic.gdx.h;

import xtam.batdia.component.Action;

public final class DiceFinishAction extends Action {
   final DiceGroup owner;

   public DiceFinishAction(DiceGroup owner) {
      this.owner = owner;
   }

   @Override
   public final boolean act(float delta) {
      GameState gameState = GameState.getInstance();
      // Only the stop is guarded by a null check; h.d.e() runs every time.
      if (gameState.backButton != null) {
         gameState.backButton.stop();
      }

      h.d.e();
      // Returns the dice to its first frame.
      this.owner.resetDice();
      return true;
   }
}
