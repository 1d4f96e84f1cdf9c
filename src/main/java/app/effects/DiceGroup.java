/*
 * Full-screen overlay that ignores touches and holds the rolling dice animation, centred on the
 * board it is given. It starts hidden, and the separate roll, finish, show-result and hide actions
 * drive it through its public fields.
 */
package app.effects;

import app.assets.Assets;
import app.bet.table.Board;
import app.game.MainGame;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class DiceGroup extends Group {
   public Board state;
   public AnimatedImage dice;
   public float diceX;
   public float diceY;
   public float startY;

   public DiceGroup(Board state) {
      this.state = state;
      Image background = new Image(Assets.getInstance().atlasMain.findRegion("nenpopup"));
      background.setSize(MainGame.screenWidth, MainGame.screenHeight);
      this.addActor(background);
      this.dice = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("xocdia"), 0.05F);
      this.dice.animating = false;
      // Align.center makes rotation and scaling pivot on the image's middle.
      this.dice.setOrigin(1);
      this.addActor(this.dice);
      this.setSize(MainGame.screenWidth, MainGame.screenHeight);
      // centre the dice over the board
      this.diceX = state.x + state.width / 2.0F - this.dice.getWidth() / 2.0F;
      this.diceY = state.y + state.height / 2.0F - this.dice.getHeight() / 2.0F;
      this.dice.setPosition(this.diceX, this.diceY);
      this.startY = -100.0F;
      this.setVisible(false);
      this.setTouchable(Touchable.disabled);
   }

   public final void resetDice() {
      this.dice.animating = false;
      // Frame 0 shows at once; AnimatedImage.act then resets elapsed to zero, so the next roll
      // starts from the first frame.
      this.dice.setDrawable(new TextureRegionDrawable(this.dice.animation.getKeyFrames()[0]));
   }
}
