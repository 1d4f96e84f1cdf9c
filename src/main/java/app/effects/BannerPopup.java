/*
 * Full-screen overlay that shows one of two banner images centred over a background for two
 * seconds, then hides itself. showBanner picks the image and its size, recentres it and queues a
 * delayed HideBannerAction on the image. The group ignores touches, so input reaches actors
 * underneath.
 */
package app.effects;

import app.assets.Assets;
import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class BannerPopup extends Group {
   TextureRegionDrawable winDrawable;
   TextureRegionDrawable loseDrawable;
   Image bannerImage;

   public BannerPopup() {
      this.setSize(MainGame.screenWidth, MainGame.screenHeight);
      this.addActor(new Image(Assets.getInstance().atlasMain.findRegion("nenpopup")));
      this.winDrawable = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("u"));
      this.loseDrawable = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("thangtrang"));
      // Starts with the lose drawable at its natural size; showBanner later sets an explicit size.
      this.bannerImage = new Image(this.loseDrawable);
      this.addActor(this.bannerImage);
      this.bannerImage.setPosition(this.getWidth() / 2.0F - this.bannerImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.bannerImage.getHeight() / 2.0F);
      this.bannerImage.setVisible(false);
      this.setTouchable(Touchable.disabled);
      // Passing false only hides the group, so a new popup begins invisible.
      this.showBanner(false, false);
   }

   public final void showBanner(boolean show, boolean win) {
      if (show) {
         if (win) {
            this.bannerImage.setDrawable(this.winDrawable);
            this.bannerImage.setSize(472.0F, 70.0F);
         } else {
            this.bannerImage.setDrawable(this.loseDrawable);
            this.bannerImage.setSize(499.0F, 70.0F);
         }

         // Recentred after every size change; a 1280×720 popup puts the 472×70 banner at (404,
         // 325).
         this.bannerImage.setPosition(this.getWidth() / 2.0F - this.bannerImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.bannerImage.getHeight() / 2.0F);
         this.clearActions();
         // Clearing pending actions cancels an earlier hide, so a second call within two seconds
         // restarts the full two-second display.
         this.bannerImage.clearActions();
         this.bannerImage.setVisible(true);
         this.bannerImage.addAction(Actions.sequence(Actions.delay(2.0F), new HideBannerAction(this)));
         this.setVisible(true);
      } else {
         this.setVisible(false);
      }

   }
}
