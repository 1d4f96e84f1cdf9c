/*
 * One-shot action that sets the dice group's board visible flag to true, then completes at once.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class ShowResultAction extends Action {
   final DiceGroup owner;

   public ShowResultAction(DiceGroup owner) {
      this.owner = owner;
   }

   @Override
   public final boolean act(float delta) {
      this.owner.state.visible = true;
      return true;
   }
}
