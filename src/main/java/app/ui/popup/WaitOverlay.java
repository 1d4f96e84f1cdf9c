/*
 * Full-screen wait overlay with an animated spinner that closes its host after 20 seconds. popIn
 * resets both the network timer and the local elapsed time. act then adds each frame's delta until
 * 20 is reached, resets the count and calls host.close().
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.network.Network;
import app.widgets.AnimatedImage;

public final class WaitOverlay extends PopupBase {
   /**
    * Seconds since the overlay last popped in.
    */
   private float elapsed = 0.0F;

   public WaitOverlay(MainGame game, PopupDialog host) {
      super(game, host);
   }

   @Override
   public final void buildUi() {
      this.setSize(MainGame.screenWidth, MainGame.screenHeight);
      this.setOrigin(1);
      // The wait frames play at 0.2 seconds each.
      AnimatedImage spinner = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("wait"), 0.2F);
      this.addActor(spinner);
      spinner.setPosition(this.getWidth() / 2.0F - spinner.getWidth() / 2.0F, this.getHeight() / 2.0F - spinner.getHeight() / 2.0F);
      spinner.animating = true;
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      this.elapsed += delta;
      // closes itself once after 20 seconds
      if (this.elapsed >= 20.0F) {
         // Reset before closing, so a later showing starts its count from zero.
         this.elapsed = 0.0F;
         this.host.close();
      }

   }

   @Override
   public final void popIn() {
      super.popIn();
      // Both timers restart when the overlay appears, so the 20 seconds count from each showing.
      Network.getInstance().timer.reset();
      this.elapsed = 0.0F;
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
   }
}
