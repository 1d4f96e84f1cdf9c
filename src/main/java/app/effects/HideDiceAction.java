/*
 * One-shot action that hides the whole dice overlay, completing on its first act call.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class HideDiceAction extends Action {
   final DiceGroup owner;

   public HideDiceAction(DiceGroup owner) {
      this.owner = owner;
   }

   @Override
   public final boolean act(float delta) {
      this.owner.setVisible(false);
      return true;
   }
}
