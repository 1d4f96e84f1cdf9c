/*
 * One-shot action that starts a dice roll: it may vibrate and play the shared sound, then turns on
 * the dice animation, which keeps running after this action completes until animating is cleared.
 */
package app.effects;

import app.screen.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

public final class DiceRollAction extends Action {
   final DiceGroup owner;
   final float duration;

   public DiceRollAction(DiceGroup owner, float duration) {
      this.owner = owner;
      this.duration = duration;
   }

   @Override
   public final boolean act(float delta) {
      GameState gameState = GameState.getInstance();
      // Vibration lasts three fifths of duration times 10000 ms, truncated to int; a duration of
      // 1.0 gives 6000 ms.
      int vibrateTime = (int)(3.0F * this.duration / 5.0F * 10000.0F);
      // Needs both isShown and isEnabled, while the sound below needs only isEnabled and a
      // non-null xocDiaSound.
      if (gameState.isShown && gameState.isEnabled) {
         Gdx.input.vibrate(vibrateTime);
      }

      gameState = GameState.getInstance();
      if (gameState.isEnabled && gameState.xocDiaSound != null) {
         gameState.xocDiaSound.play();
      }

      this.owner.dice.animating = true;
      return true;
   }
}
