/*
 * Image that can also play a frame animation. Only the frames constructor creates the animation.
 * With it, act advances an elapsed clock while animating is true and shows the looping key frame
 * for that time. When animating goes false, the clock resets to zero so the next run starts from
 * the first frame. The other constructors behave as a plain Image and leave animation null, so
 * animating must stay false on them.
 */
package app.widgets;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AnimatedImage extends Image {
   TextureRegion currentFrame;
   public boolean animating;
   public Animation<TextureRegion> animation;
   float elapsed;

   public AnimatedImage() {
   }

   public AnimatedImage(TextureRegion region) {
      super(region);
   }

   public AnimatedImage(NinePatch source) {
      super(source);
   }

   public AnimatedImage(com.badlogic.gdx.utils.Array<TextureAtlas.AtlasRegion> frames, float frameDuration) {
      // frames must be non-empty; the first frame sets the initial drawable and size.
      super(frames.get(0));
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.animating = false;
      // At 0.05 s per frame, an elapsed time of 0.12 s gives looped key frame index 2 when there
      // are at least three frames.
      this.animation = new Animation<TextureRegion>(frameDuration, frames);
      this.elapsed = 0.0F;
   }

   public AnimatedImage(String regionName) {
      super(Assets.getInstance().atlasMain.findRegion(regionName));
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      if (this.animating) {
         this.elapsed += delta;
         float time = this.elapsed;
         // fetch the frame as if looping; the animation's own play mode stays unchanged
         TextureRegion frame = this.animation.getKeyFrame(time, true);
         this.currentFrame = frame;
         this.setDrawable(new TextureRegionDrawable(this.currentFrame));
      } else if (this.elapsed != 0.0F) {
         this.elapsed = 0.0F;
      }

   }
}
