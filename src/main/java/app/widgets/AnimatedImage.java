package app.widgets;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b.t;

import xtam.batdia.component.Image;

/**
 * Image that, while animating, advances its own clock and shows the frame for that time on each
 * act.
 */
public final class AnimatedImage extends Image {
   ai currentFrame;
   public boolean animating;
   public a_2 animation;
   float elapsed;

   public AnimatedImage() {
   }

   public AnimatedImage(ai region) {
      super(region);
   }

   public AnimatedImage(j source) {
      super(source);
   }

   /**
    * Starts on frame 0 with its origin at the centre; the other constructors leave animation null,
    * so act must not run with animating set.
    */
   public AnimatedImage(com.badlogic.gdx.utils.a_2<ad> frames, float frameDuration) {
      super(frames.a(0));
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      this.animating = false;
      this.animation = new a_2(frameDuration, frames);
      this.elapsed = 0.0F;
   }

   public AnimatedImage(String regionName) {
      super(Assets.getInstance().atlasMain.a(regionName));
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      if (this.animating) {
         // elapsed keeps growing while animating and is never wrapped here.
         this.elapsed += delta;
         a_2 anim = this.animation;
         float time = this.elapsed;
         // fetch the frame as if looping, then restore the original play mode
         int savedMode = anim.c_3;
         if (anim.c_3 == c.a || anim.c_3 == c.b) {
            if (anim.c_3 == c.a) {
               anim.c_3 = c.c;
            } else {
               anim.c_3 = c.d;
            }
         }

         ai frame = anim.a(time);
         // Restoring the saved mode keeps the animation's own play mode unchanged; modes other
         // than c.a and c.b are used as they are.
         anim.c_3 = savedMode;
         this.currentFrame = frame;
         this.setDrawable(new t(this.currentFrame));
      } else if (this.elapsed != 0.0F) {
         this.elapsed = 0.0F;
      }

   }
}
