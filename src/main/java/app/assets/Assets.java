package app.assets;

import app.game.widget.FontSet;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Shared holder of atlases, fonts and styles, read through public fields.
 */
public final class Assets {
   private static Assets instance;
   public TextField.TextFieldStyle textFieldStyle;
   public TextButton.TextButtonStyle primaryButtonStyle;
   public TextButton.TextButtonStyle secondaryButtonStyle;
   public TextButton.TextButtonStyle tertiaryButtonStyle;
   public TextButton.TextButtonStyle quaternaryButtonStyle;
   public TextButton.TextButtonStyle quinaryButtonStyle;
   public TextureAtlas atlasMain;
   public TextureAtlas atlasAlt;
   public TextureRegion[] chipFrames;
   public TextureRegion[][] diceFrameGrid;
   public TextureRegion[][] faceFrameGrid;
   public TextureRegion[] frameSetL;
   public TextureRegion frameSingleM;
   public TextureRegion[] frameSetN;
   public TextureRegion[] numberImages;
   public NinePatch regionP;
   public NinePatch regionQ;
   public BitmapFont fontLarge;
   public Label.LabelStyle labelStyleT;
   public BitmapFont fontUpper;
   public TextureRegion cardImageV;
   public TextureRegion cardImageW;
   public TextureRegion[] cardImages;
   public TextureRegion buttonImageY;
   public TextureRegion buttonImageZ;
   public Skin skinDefault;
   public TextureRegion buttonImageAa;
   public BitmapFont fontAb;
   public BitmapFont fontAc;
   public BitmapFont fontAd;
   public Label.LabelStyle labelStyleAe;
   public Label.LabelStyle labelStyleAf;
   public Label.LabelStyle labelStyleAg;
   public BitmapFont fontAh;
   public Label.LabelStyle labelStyleAi;
   public BitmapFont fontAj;
   public Label.LabelStyle labelStyleAk;
   public BitmapFont fontAl;
   public Label.LabelStyle labelStyleAm;
   public Slider.SliderStyle sliderStyle;
   public TextureRegion imageAo;
   public TextureRegion imageAp;
   public TextureRegion imageAq;
   public Skin skinAlt;
   public BitmapFont fontC;
   public BitmapFont fontD;
   public BitmapFont fontE;
   public BitmapFont fontF;
   public BitmapFont fontG;
   public BitmapFont fontH;
   public BitmapFont fontI;
   public BitmapFont fontJ;
   public BitmapFont fontK;
   public BitmapFont fontL;
   public BitmapFont fontM;
   public Label.LabelStyle labelStyleN;
   public Label.LabelStyle labelStyleO;
   public Label.LabelStyle labelStyleP;
   public Label.LabelStyle labelStyleQ;
   public Label.LabelStyle labelStyleR;
   public Label.LabelStyle labelStyleS;
   public Label.LabelStyle labelStyleTt;
   public Label.LabelStyle labelStyleU;
   public Label.LabelStyle labelStyleV;
   public Label.LabelStyle labelStyleW;
   public Label.LabelStyle labelStyleX;
   public FontSet configY;
   public FontSet configZ;
   /**
    * Always nine slots, each null until assigned.
    */
   public TextureRegionDrawable[] patches = new TextureRegionDrawable[9];

   /**
    * Created on first call; later calls return the same object.
    */
   public static Assets getInstance() {
      if (instance == null) {
         instance = new Assets();
      }

      return instance;
   }

   // regions named "0" .. "27" in the main atlas
   public final void loadNumberImages() {
      // atlasMain must already be set, or the loop throws NullPointerException.
      this.numberImages = new TextureRegion[28];

      for(int i = 0; i < this.numberImages.length; ++i) {
         // Index i holds the region named String.valueOf(i), so numberImages[5] is region "5";
         // each call replaces the whole array.
         this.numberImages[i] = this.atlasMain.findRegion(String.valueOf(i));
      }

   }
}
