/*
 * Touch handling for a ClickableCard. Pressing scales the card to 1.1 and releasing returns it to
 * 1.0, which gives press feedback around the card's centre origin. A completed click calls the
 * card's onClick.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class CardClickListener extends ClickListener {
   final ClickableCard card;

   CardClickListener(ClickableCard card) {
      this.card = card;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Superclass click handling runs before the card's own action.
      super.clicked(event, x, y);
      this.card.onClick();
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // The scale is set before the superclass records the press, so the card grows on every
      // press, whether or not it ends as a click.
      this.card.setScale(1.1F);
      return super.touchDown(event, x, y, pointer, button);
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      super.touchUp(event, x, y, pointer, button);
      this.card.setScale(1.0F);
   }
}
