package app.assets;

import app.common.FontSet;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b.t;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import xtam.batdia.component.Label$LabelStyle;
import xtam.batdia.component.MyTextFieldTextArea$TextFieldStyle;
import xtam.batdia.component.Slider$SliderStyle;
import xtam.batdia.component.TextButton$TextButtonStyle;

/**
 * Shared holder of atlases, fonts and styles, read through public fields.
 */
public final class Assets {
   private static Assets instance;
   public MyTextFieldTextArea$TextFieldStyle textFieldStyle;
   public TextButton$TextButtonStyle primaryButtonStyle;
   public TextButton$TextButtonStyle secondaryButtonStyle;
   public TextButton$TextButtonStyle tertiaryButtonStyle;
   public TextButton$TextButtonStyle quaternaryButtonStyle;
   public TextButton$TextButtonStyle quinaryButtonStyle;
   public ab atlasMain;
   public ab atlasAlt;
   public ai[] chipFrames;
   public ai[][] diceFrameGrid;
   public ai[][] faceFrameGrid;
   public ai[] frameSetL;
   public ai frameSingleM;
   public ai[] frameSetN;
   public ai[] numberImages;
   public j regionP;
   public j regionQ;
   public BitmapFont fontLarge;
   public Label$LabelStyle labelStyleT;
   public BitmapFont fontUpper;
   public ai cardImageV;
   public ai cardImageW;
   public ai[] cardImages;
   public ai buttonImageY;
   public ai buttonImageZ;
   public Skin skinDefault;
   public ai buttonImageAa;
   public BitmapFont fontAb;
   public BitmapFont fontAc;
   public BitmapFont fontAd;
   public Label$LabelStyle labelStyleAe;
   public Label$LabelStyle labelStyleAf;
   public Label$LabelStyle labelStyleAg;
   public BitmapFont fontAh;
   public Label$LabelStyle labelStyleAi;
   public BitmapFont fontAj;
   public Label$LabelStyle labelStyleAk;
   public BitmapFont fontAl;
   public Label$LabelStyle labelStyleAm;
   public Slider$SliderStyle sliderStyle;
   public ai imageAo;
   public ai imageAp;
   public ai imageAq;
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
   public Label$LabelStyle labelStyleN;
   public Label$LabelStyle labelStyleO;
   public Label$LabelStyle labelStyleP;
   public Label$LabelStyle labelStyleQ;
   public Label$LabelStyle labelStyleR;
   public Label$LabelStyle labelStyleS;
   public Label$LabelStyle labelStyleTt;
   public Label$LabelStyle labelStyleU;
   public Label$LabelStyle labelStyleV;
   public Label$LabelStyle labelStyleW;
   public Label$LabelStyle labelStyleX;
   public FontSet configY;
   public FontSet configZ;
   /**
    * Always nine slots, each null until assigned.
    */
   public t[] patches = new t[9];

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
      this.numberImages = new ai[28];

      for(int i = 0; i < this.numberImages.length; ++i) {
         // Index i holds the region named String.valueOf(i), so numberImages[5] is region "5";
         // each call replaces the whole array.
         this.numberImages[i] = this.atlasMain.a(String.valueOf(i));
      }

   }
}
