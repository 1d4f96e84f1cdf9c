/*
 * One-shot action that ends a dice roll: it stops the shared shaking sound if loaded and returns
 * the dice to its first frame.
 */
package app.effects;

import app.screen.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

public final class DiceFinishAction extends Action {
   final DiceGroup owner;

   public DiceFinishAction(DiceGroup owner) {
      this.owner = owner;
   }

   @Override
   public final boolean act(float delta) {
      GameState gameState = GameState.getInstance();
      if (gameState.xocDiaSound != null) {
         gameState.xocDiaSound.stop();
      }

      this.owner.resetDice();
      return true;
   }
}
