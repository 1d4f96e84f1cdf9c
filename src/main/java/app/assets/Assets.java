/*
 * Central holder for textures, atlases, fonts and scene2d styles, reached through one lazily
 * created shared instance. Every asset is a public field that screens and widgets read directly.
 * loadNumberImages builds a lookup of numbered regions from atlasMain. linkAliases copies
 * already-loaded references into a second set of names, so it must run after the fonts, styles and
 * regions it reads are assigned. Aliases share the same objects, and no new font or style is
 * created.
 */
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

public final class Assets {
   /**
    * Created on the first getInstance call and reused afterwards; it is never cleared here.
    */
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
   public TextureRegion[] chiFrames;
   public TextureRegion sapChiFrame;
   public TextureRegion[] specialHandFrames;
   public TextureRegion[] numberImages;
   public NinePatch chatLeftBackground;
   public NinePatch chatRightBackground;
   public BitmapFont fontLarge;
   public Label.LabelStyle largeLabelStyle;
   public BitmapFont fontUpper;
   public TextureRegion do1Frame;
   public TextureRegion trang1Frame;
   public TextureRegion[] cardImages;
   public TextureRegion loadingBackground;
   public TextureRegion homeBackground;
   public Skin skinDefault;
   public TextureRegion lobbyBackground;
   public BitmapFont so1Font;
   public BitmapFont so2Font;
   public BitmapFont so3Font;
   public Label.LabelStyle so1LabelStyle;
   public Label.LabelStyle so2LabelStyle;
   public Label.LabelStyle so3LabelStyle;
   public BitmapFont font16Plain;
   public Label.LabelStyle font16PlainLabelStyle;
   public BitmapFont btnVangFont;
   public Label.LabelStyle btnVangLabelStyle;
   public BitmapFont tahoma24Font;
   public Label.LabelStyle tahoma24LabelStyle;
   public Slider.SliderStyle sliderStyle;
   public TextureRegion banChoi1;
   public TextureRegion banChoi2;
   public TextureRegion banChoi3;
   public Skin skinAlt;
   public BitmapFont moneyFont;
   public BitmapFont font12;
   public BitmapFont font14;
   public BitmapFont font16;
   public BitmapFont font18;
   public BitmapFont font18Bold;
   public BitmapFont font20;
   public BitmapFont font22;
   public BitmapFont font22Bold;
   public BitmapFont font24;
   public BitmapFont countdownFont;
   public Label.LabelStyle moneyLabelStyle;
   public Label.LabelStyle labelStyle12;
   public Label.LabelStyle labelStyle14;
   public Label.LabelStyle labelStyle16;
   public Label.LabelStyle labelStyle18;
   public Label.LabelStyle labelStyle18Bold;
   public Label.LabelStyle labelStyle20;
   public Label.LabelStyle labelStyle22;
   public Label.LabelStyle labelStyle22Bold;
   public Label.LabelStyle labelStyle24;
   public Label.LabelStyle countdownLabelStyle;
   public FontSet textBoxStyle;
   public FontSet textBox2Style;
   /**
    * The nine-slot array exists from construction, but each slot stays null until something
    * assigns it.
    */
   public TextureRegionDrawable[] cardDrawables = new TextureRegionDrawable[9];
   // Other names the screens read the same objects under; set by linkAliases().
   public TextureAtlas atlas;
   public BitmapFont fontE, fontH, fontL, buttonFont, betButtonFont, pageButtonFont, tabFont, timerFont;
   public Label.LabelStyle labelStyleN, labelStyleP, labelStyleQ, labelStyleR, labelStyleS, labelStyleT, labelStyleTt,
         labelStyleU, labelStyleV, labelStyleW, labelStyleX, labelStyleAm, labelStyle, labelStyleText, labelStyleTitle,
         titleLabelStyle, amountLabelStyle, betLabelStyle, historyLabelStyle, rowLabelStyle, potLabelStyle,
         optionLabelStyle, guideLabelStyle, normalStyle, smallStyle, badgeLabelStyle, playerCountLabelStyle,
         tableLabelStyle, formLabelStyle, fieldLabelStyle, contactLabelStyle, messageLabelStyle, infoLabelStyle,
         oddsLabelStyle, jackpotLabelStyle, goldLabelStyle, balanceLabelStyle, timerLabelStyle;
   public FontSet configY;
   public TextureRegion coinFace, coinBack, historyIcon, gameListBackground;

   /**
    * Creates the shared instance on the first call, and every later call returns that same object,
    * so all callers see the same loaded fields.
    */
   public static Assets getInstance() {
      if (instance == null) {
         instance = new Assets();
      }

      return instance;
   }

   // regions named "0" .. "27" in the main atlas
   public final void loadNumberImages() {
      // A fresh array means a second call replaces the old lookup rather than refilling it; index
      // i matches the region named by the decimal string of i.
      this.numberImages = new TextureRegion[28];

      for(int i = 0; i < this.numberImages.length; ++i) {
         // findRegion returns null for a name the atlas lacks, so a missing region leaves a null
         // slot; atlasMain must already be set or this throws NullPointerException. For example,
         // numberImages[12] holds the region named "12".
         this.numberImages[i] = this.atlasMain.findRegion(String.valueOf(i));
      }

   }

   // Called once the fields above are loaded.
   public final void linkAliases() {
      // Each assignment copies a reference as it stands now. An alias taken from a still-null
      // field stays null, and reassigning a base field later does not update its aliases unless
      // this runs again.
      atlas = atlasMain;
      // Chained assignment gives several names one object: fontE and pageButtonFont both point to
      // font14.
      fontE = pageButtonFont = font14;
      buttonFont = betButtonFont = font16;
      fontH = font18Bold;
      tabFont = font20;
      fontL = font24;
      timerFont = countdownFont;
      labelStyleN = moneyLabelStyle;
      labelStyleP = labelStyle14;
      labelStyleQ = smallStyle = badgeLabelStyle = playerCountLabelStyle = labelStyle16;
      // Ten names point to labelStyle18 here, so changing that one style object, such as its font
      // colour, changes every label built with any of them.
      labelStyleR = labelStyle = labelStyleText = betLabelStyle = historyLabelStyle = rowLabelStyle = potLabelStyle
            = optionLabelStyle = guideLabelStyle = normalStyle = labelStyle18;
      labelStyleS = amountLabelStyle = oddsLabelStyle = labelStyle18Bold;
      labelStyleTt = tableLabelStyle = formLabelStyle = fieldLabelStyle = contactLabelStyle = labelStyle20;
      labelStyleU = messageLabelStyle = labelStyle22;
      labelStyleV = infoLabelStyle = labelStyle22Bold;
      labelStyleW = jackpotLabelStyle = labelStyle24;
      labelStyleX = goldLabelStyle = balanceLabelStyle = timerLabelStyle = countdownLabelStyle;
      labelStyleT = titleLabelStyle = largeLabelStyle;
      labelStyleAm = labelStyleTitle = tahoma24LabelStyle;
      // configY shares textBoxStyle, not textBox2Style.
      configY = textBoxStyle;
      coinFace = do1Frame;
      // coinBack and historyIcon are the same region, trang1Frame, while coinFace uses do1Frame.
      coinBack = historyIcon = trang1Frame;
      gameListBackground = loadingBackground;
   }
}
