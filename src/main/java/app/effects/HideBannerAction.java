/*
 * One-shot action, queued by showBanner after its delay, that hides the banner image and the whole
 * popup.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideBannerAction extends Action {
   final BannerPopup owner;

   HideBannerAction(BannerPopup owner) {
      this.owner = owner;
   }

   @Override
   public final boolean act(float delta) {
      this.owner.bannerImage.setVisible(false);
      this.owner.setVisible(false);
      return true;
   }
}
