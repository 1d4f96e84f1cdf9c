/*
 * Shows a splash of background, logo, a stretching progress bar and a spinning, fading image while
 * the shared asset manager loads, then copies the loaded atlases, fonts, skins and regions into
 * the Assets singleton and builds styles from them. Each frame BaseScreen clears, then calls
 * update, which advances the stage's actions, eases the bar towards the manager's progress and
 * steps the manager. Once the eased progress passes 0.99, the wiring runs a single time behind the
 * loaded flag, and a ScreenRouter is created. The screen then waits for Network to report a
 * connection before handing control to the router's LOGIN screen.
 */
package app.game.screen;

import app.game.widget.FontSet;
import app.screen.GameState;
import app.game.MainGame;
import app.assets.Assets;
import app.config.AppConfig;
import app.network.Network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class LoadingScreen extends BaseScreen {

	/**
	 * Eased progress between 0 and 1 that drives the bar width; it trails the manager's own value
	 * rather than jumping to it.
	 */
	float progress = 0.0f;
	boolean ready = false;
	/**
	 * Guards the one-time asset wiring so later frames spent waiting for the network skip it; show
	 * and resume clear it.
	 */
	boolean loaded = false;
	Image progressBar;
	private Image background;
	private Stage stage;
	
	public LoadingScreen(final MainGame game) {
		super(game);
		
		// The stage shares the FitViewport from BaseScreen, so actor coordinates are in the
		// virtual screenWidth by screenHeight world.
		stage = new Stage(viewport);
		GameState.getInstance().screen = game;

		final Texture bgTexture = new Texture(Gdx.files.internal("data/bg/bg.png"));
		bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background = new Image(bgTexture);
		// Stretched to the full virtual world so it covers the whole fitted area whatever the
		// texture's own size.
		background.setSize(MainGame.screenWidth, MainGame.screenHeight);
		stage.addActor(background);

		final Texture logoTexture = new Texture(Gdx.files.internal("data/loading/logo.png"));
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		final Image logo = new Image(logoTexture);
		logo.setOrigin(Align.center);
		// Centred horizontally and raised 50 units above the vertical centre of the world.
		logo.setPosition(MainGame.screenWidth / 2 - logo.getWidth() / 2, MainGame.screenHeight / 2 - logo.getHeight() / 2 + 50);
		stage.addActor(logo);

		final Texture loadingTexture = new Texture(Gdx.files.internal("data/loading/loading.png"));
		loadingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		final Image loading = new Image(loadingTexture);
		// Centred horizontally with its bottom edge 50 units above the bottom of the world.
		loading.setPosition(MainGame.screenWidth / 2 - loading.getWidth() / 2, 50);
		stage.addActor(loading);

		final Texture progressBarTexture = new Texture(Gdx.files.internal("data/loading/loading2.png"));
		progressBarTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// A NinePatch built straight from a Texture has no split sizes, so widening the bar scales
		// the whole image.
		final NinePatch pixmap = new NinePatch(progressBarTexture);
		progressBar = new Image(pixmap);
		// Sits 1 unit in from the left edge of the loading image and is centred on its vertical
		// middle, less 1 unit; its width is replaced on every update.
		progressBar.setPosition(loading.getX() + 1, loading.getY(Align.center) - progressBar.getHeight() / 2 - 1);
		stage.addActor(progressBar);

		final Texture huTexture = new Texture(Gdx.files.internal("data/loading/hu.png"));
		huTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		final Image hu = new Image(huTexture);
		// A centred origin makes the rotation below pivot on the image's middle.
		hu.setOrigin(Align.center);
		hu.setPosition(logo.getX(Align.center) - hu.getWidth() / 2 + 10, logo.getY(Align.top) - hu.getHeight() + 50);
		// Turning -15 degrees every 0.25 s is 60 degrees per second clockwise, one full turn every
		// 6 s.
		hu.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));
		// Runs alongside the rotation: fades out over 1.5 s and back in over 0.75 s, repeating
		// every 2.25 s.
		hu.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 1.5f), Actions.alpha(1, 0.75f))));
		stage.addActor(hu);

	}

	@Override
	public void show() {
		// Clearing both flags makes the next frame past the threshold redo the asset wiring and
		// build a fresh ScreenRouter.
		loaded = false;
		ready = false;
	}

	@Override
	public void pause() {

	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		// Stage.act() with no argument uses the frame's delta time, capped at 1/30 s, rather than
		// the delta passed in.
		stage.act();

		// Eases the displayed progress towards the asset manager's progress.
		progress = Interpolation.linear.apply(progress, game.assetManager.getProgress(), .1f);
		// Width runs from 40 at progress 0 to 800 at progress 1; at progress 0.5 it is 40 + 760 *
		// 0.5 = 420.
		progressBar.setWidth(0 + 40 + (720 + 40) * progress);
		// Steps loading after the progress was read, so the bar always reflects the previous
		// frame's state.
		game.assetManager.update();

		// With a factor of 0.1 each frame closes a tenth of the gap, so from 0 with the manager at
		// 1.0 it takes 44 frames to pass 0.99, since 0.9^44 is just under 0.01.
		if (progress > 0.99f) {
			if (!loaded) {
				// The server address is taken from the game config before the platform callback
				// and before the router is created.
				AppConfig.serverIp = game.gameConfig.getIp();
				game.platform.onAssetsLoaded();

				final Assets assets = Assets.getInstance();
				final AssetManager manager = game.assetManager;
				
				// AssetManager.get throws if the named asset is not loaded, so every key here must
				// match one queued with the manager.
				assets.atlasMain = (TextureAtlas) manager.get("main/88dt.atlas");
				assets.atlasAlt = (TextureAtlas) manager.get("main/keyboard/image.atlas");
				
				assets.moneyFont = (BitmapFont) manager.get("font/moneyvang.fnt");
				// Linear filtering on each font's page texture smooths glyphs when the viewport
				// scales them; the same step follows every font fetched below.
				assets.moneyFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font12 = (BitmapFont) manager.get("font/atm/font12.fnt");
				assets.font12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font14 = (BitmapFont) manager.get("font/atm/font14.fnt");
				assets.font14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font16 = (BitmapFont) manager.get("font/atm/font16.fnt");
				assets.font16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font18 = (BitmapFont) manager.get("font/atm/font18.fnt");
				assets.font18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font18Bold = (BitmapFont) manager.get("font/atm/font18Bold.fnt");
				assets.font18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font20 = (BitmapFont) manager.get("font/atm/font20.fnt");
				assets.font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font22 = (BitmapFont) manager.get("font/atm/font22.fnt");
				assets.font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font22Bold = (BitmapFont) manager.get("font/atm/font22Bold.fnt");
				assets.font22Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.font24 = (BitmapFont) manager.get("font/atm/font24.fnt");
				assets.font24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.fontLarge = (BitmapFont) manager.get("font/font_vang.fnt");
				assets.fontLarge.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				
				assets.largeLabelStyle = new Label.LabelStyle(assets.fontLarge, Color.WHITE);				
				assets.labelStyle12 = new Label.LabelStyle(assets.font12, Color.WHITE);
				
				assets.skinDefault = (Skin) manager.get("main/88dt.json");
				assets.skinAlt = (Skin) manager.get("main/keyboard/image.json");
				assets.skinAlt.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				
				// The five button styles all use font24 and differ only in text colour and
				// drawables; the secondary style uses one region for up and down, so a press does
				// not change its look.
				assets.primaryButtonStyle = new TextButton.TextButtonStyle();
				assets.primaryButtonStyle.fontColor = Color.BLACK;
				assets.primaryButtonStyle.font = assets.font24;
				assets.primaryButtonStyle.downFontColor = Color.BLACK;
				assets.primaryButtonStyle.down = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_keyboard_key_pressed"));
				assets.primaryButtonStyle.up = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_keyboard_key_normal"));

				assets.secondaryButtonStyle = new TextButton.TextButtonStyle();
				assets.secondaryButtonStyle.fontColor = Color.WHITE;
				assets.secondaryButtonStyle.font = assets.font24;
				assets.secondaryButtonStyle.downFontColor = Color.WHITE;
				assets.secondaryButtonStyle.down = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_popup_key"));
				assets.secondaryButtonStyle.up = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_popup_key"));

				assets.tertiaryButtonStyle = new TextButton.TextButtonStyle();
				assets.tertiaryButtonStyle.fontColor = Color.BLACK;
				assets.tertiaryButtonStyle.font = assets.font24;
				assets.tertiaryButtonStyle.downFontColor = Color.BLACK;
				assets.tertiaryButtonStyle.down = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_special_key_pressed"));
				assets.tertiaryButtonStyle.up = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_special_key_normal"));

				assets.quaternaryButtonStyle = new TextButton.TextButtonStyle();
				assets.quaternaryButtonStyle.fontColor = Color.BLACK;
				assets.quaternaryButtonStyle.font = assets.font24;
				assets.quaternaryButtonStyle.downFontColor = Color.BLACK;
				assets.quaternaryButtonStyle.down = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_keyboard_key_pressed"));
				assets.quaternaryButtonStyle.up = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btn_keyboard_key_normal1"));

				assets.quinaryButtonStyle = new TextButton.TextButtonStyle();
				assets.quinaryButtonStyle.fontColor = Color.BLACK;
				assets.quinaryButtonStyle.font = assets.font24;
				assets.quinaryButtonStyle.downFontColor = Color.BLACK;
				assets.quinaryButtonStyle.down = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btnSpace_keyboard_key_pressed"));
				assets.quinaryButtonStyle.up = new TextureRegionDrawable(assets.atlasAlt.findRegion("default_btnSpace_keyboard_key_normal"));

				// The assignments below fill array slots in the order their regions are looked up;
				// findRegion returns null for a name the atlas lacks.
				assets.chiFrames = new TextureRegion[3];
				assets.chiFrames[0] = assets.atlasMain.findRegion("chi1");
				assets.chiFrames[1] = assets.atlasMain.findRegion("chi2");
				assets.chiFrames[2] = assets.atlasMain.findRegion("chi3");

				assets.sapChiFrame = assets.atlasMain.findRegion("sapchi");

				assets.specialHandFrames = new TextureRegion[6];
				assets.specialHandFrames[0] = assets.atlasMain.findRegion("rongcuon");
				assets.specialHandFrames[1] = assets.atlasMain.findRegion("sanhrong");
				assets.specialHandFrames[2] = assets.atlasMain.findRegion("5doi1sam");
				assets.specialHandFrames[3] = assets.atlasMain.findRegion("lucphebon");
				assets.specialHandFrames[4] = assets.atlasMain.findRegion("bathung");
				assets.specialHandFrames[5] = assets.atlasMain.findRegion("basanh");

				// Slots 0 to 51 take "bai" plus the index, for example slot 7 gets "bai7", and
				// slot 52 takes "baiup".
				assets.chipFrames = new TextureRegion[53];
				for (int i = 0; i < 52; i++) {
					assets.chipFrames[i] = assets.atlasMain.findRegion("bai" + i);
				}
				assets.chipFrames[52] = assets.atlasMain.findRegion("baiup");

				// Slot i takes "chip" plus i + 1, so slot 0 holds "chip1" and slot 4 holds
				// "chip5".
				assets.cardImages = new TextureRegion[5];
				for (int i = 0; i < assets.cardImages.length; i++) {
					assets.cardImages[i] = assets.atlasMain.findRegion("chip" + (i + 1));
				}

				// Filled row by row; several cells share the same region.
				assets.diceFrameGrid = new TextureRegion[3][3];
				assets.diceFrameGrid[0][0] = Assets.getInstance().atlasMain.findRegion("xembai");
				assets.diceFrameGrid[0][1] = Assets.getInstance().atlasMain.findRegion("boluot");
				assets.diceFrameGrid[0][2] = Assets.getInstance().atlasMain.findRegion("xembai");

				assets.diceFrameGrid[1][0] = Assets.getInstance().atlasMain.findRegion("theo");
				assets.diceFrameGrid[1][1] = Assets.getInstance().atlasMain.findRegion("theo");
				assets.diceFrameGrid[1][2] = Assets.getInstance().atlasMain.findRegion("upbo");

				assets.diceFrameGrid[2][0] = Assets.getInstance().atlasMain.findRegion("upbo");
				assets.diceFrameGrid[2][1] = Assets.getInstance().atlasMain.findRegion("to");
				assets.diceFrameGrid[2][2] = Assets.getInstance().atlasMain.findRegion("to");

				assets.loadNumberImages();

				// Color.valueOf reads the hex string as RGB, with alpha defaulting to full.
				assets.moneyLabelStyle = new Label.LabelStyle(assets.moneyFont, Color.valueOf("FFFF99"));

				assets.labelStyle14 = new Label.LabelStyle(assets.font14, Color.WHITE);
				assets.labelStyle16 = new Label.LabelStyle(assets.font16, Color.WHITE);
				assets.labelStyle18 = new Label.LabelStyle(assets.font18, Color.WHITE);
				assets.labelStyle18Bold = new Label.LabelStyle(assets.font18Bold, Color.WHITE);
				assets.labelStyle20 = new Label.LabelStyle(assets.font20, Color.WHITE);
				assets.labelStyle22 = new Label.LabelStyle(assets.font22, Color.WHITE);
				assets.labelStyle22Bold = new Label.LabelStyle(assets.font22Bold, Color.WHITE);
				assets.labelStyle24 = new Label.LabelStyle(assets.font24, Color.WHITE);

				assets.fontUpper = (BitmapFont) manager.get("font/congtien.fnt");
				assets.fontUpper.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				// TextFieldStyle's arguments are font, font colour, cursor, selection and
				// background, so "focus" is the cursor here and one region serves as both
				// selection and background, each in its own drawable.
				assets.textBoxStyle = new FontSet(assets.font20, Color.WHITE, new TextureRegionDrawable(assets.atlasMain.findRegion("focus")), new TextureRegionDrawable(assets.atlasMain.findRegion("textbox")), new TextureRegionDrawable(assets.atlasMain.findRegion("textbox")));
				assets.textFieldStyle = new TextField.TextFieldStyle(assets.font20, Color.WHITE, new TextureRegionDrawable(assets.atlasMain.findRegion("focus")), new TextureRegionDrawable(assets.atlasMain.findRegion("Viet_thong_tin")),
						new TextureRegionDrawable(assets.atlasMain.findRegion("Viet_thong_tin")));
				assets.textBox2Style = new FontSet(assets.font22, Color.WHITE, new TextureRegionDrawable(assets.atlasMain.findRegion("focus")), new TextureRegionDrawable(assets.atlasMain.findRegion("textbox2")), new TextureRegionDrawable(assets.atlasMain.findRegion("textbox2")));

				// Padding on a drawable insets the text inside the field; since every style wraps
				// new drawables, each of these changes affects only that style's background.
				assets.textBoxStyle.background.setLeftWidth(40);
				assets.textBoxStyle.background.setTopHeight(3);
				assets.textBoxStyle.background.setRightWidth(10);
				assets.textBoxStyle.messageFontColor = Color.GRAY;

				assets.textFieldStyle.background.setLeftWidth(20);
				assets.textFieldStyle.background.setTopHeight(5);
				assets.textFieldStyle.background.setRightWidth(20);

				assets.textBox2Style.background.setLeftWidth(20);
				assets.textBox2Style.background.setRightWidth(20);

				// createPatch builds a NinePatch from the region's split data in the atlas.
				assets.chatLeftBackground = assets.atlasMain.createPatch("bkg_chat_left");
				assets.chatRightBackground = assets.atlasMain.createPatch("bkg_chat_right");

				// The two columns hold the same nine regions in the same order.
				assets.faceFrameGrid = new TextureRegion[9][2];
				assets.faceFrameGrid[0][0] = assets.atlasMain.findRegion("mauthau");
				assets.faceFrameGrid[1][0] = assets.atlasMain.findRegion("doi");
				assets.faceFrameGrid[2][0] = assets.atlasMain.findRegion("thu");
				assets.faceFrameGrid[3][0] = assets.atlasMain.findRegion("samco");
				assets.faceFrameGrid[4][0] = assets.atlasMain.findRegion("sanh");
				assets.faceFrameGrid[5][0] = assets.atlasMain.findRegion("thung");
				assets.faceFrameGrid[6][0] = assets.atlasMain.findRegion("culu");
				assets.faceFrameGrid[7][0] = assets.atlasMain.findRegion("tuquy");
				assets.faceFrameGrid[8][0] = assets.atlasMain.findRegion("thungphasanh");

				assets.faceFrameGrid[0][1] = assets.atlasMain.findRegion("mauthau");
				assets.faceFrameGrid[1][1] = assets.atlasMain.findRegion("doi");
				assets.faceFrameGrid[2][1] = assets.atlasMain.findRegion("thu");
				assets.faceFrameGrid[3][1] = assets.atlasMain.findRegion("samco");
				assets.faceFrameGrid[4][1] = assets.atlasMain.findRegion("sanh");
				assets.faceFrameGrid[5][1] = assets.atlasMain.findRegion("thung");
				assets.faceFrameGrid[6][1] = assets.atlasMain.findRegion("culu");
				assets.faceFrameGrid[7][1] = assets.atlasMain.findRegion("tuquy");
				assets.faceFrameGrid[8][1] = assets.atlasMain.findRegion("thungphasanh");

				// Writes into an array that must already exist on Assets with at least nine slots.
				assets.cardDrawables[0] = new TextureRegionDrawable(assets.atlasMain.findRegion("mauthau"));
				assets.cardDrawables[1] = new TextureRegionDrawable(assets.atlasMain.findRegion("doi"));
				assets.cardDrawables[2] = new TextureRegionDrawable(assets.atlasMain.findRegion("thu"));
				assets.cardDrawables[3] = new TextureRegionDrawable(assets.atlasMain.findRegion("samco"));
				assets.cardDrawables[4] = new TextureRegionDrawable(assets.atlasMain.findRegion("sanh"));
				assets.cardDrawables[5] = new TextureRegionDrawable(assets.atlasMain.findRegion("thung"));
				assets.cardDrawables[6] = new TextureRegionDrawable(assets.atlasMain.findRegion("culu"));
				assets.cardDrawables[7] = new TextureRegionDrawable(assets.atlasMain.findRegion("tuquy"));
				assets.cardDrawables[8] = new TextureRegionDrawable(assets.atlasMain.findRegion("thungphasanh"));

				assets.do1Frame = assets.atlasMain.findRegion("do1");
				assets.trang1Frame = assets.atlasMain.findRegion("trang1");

				// AssetManager returns one cached Texture per key, so these three regions share a
				// texture, which is separate from the one the constructor loaded directly.
				assets.loadingBackground = new TextureRegion(manager.get("data/bg/bg.png", Texture.class));
				assets.loadingBackground.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.homeBackground = new TextureRegion(manager.get("data/bg/bg.png", Texture.class));
				assets.homeBackground.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.lobbyBackground = new TextureRegion(manager.get("data/bg/bg.png", Texture.class));
				assets.lobbyBackground.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				assets.countdownFont = (BitmapFont) manager.get("font/countdown.fnt");
				assets.countdownFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.countdownLabelStyle = new Label.LabelStyle(assets.countdownFont, Color.WHITE);

				assets.so1Font = (BitmapFont) manager.get("font/atm/so1.fnt");
				assets.so1Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// Scaling changes the shared BitmapFont, so every label using so1 or so2 draws at
				// 0.8 size; so3 keeps its native size.
				assets.so1Font.getData().setScale(0.8f, 0.8f);
				assets.so1LabelStyle = new Label.LabelStyle(assets.so1Font, null);
				assets.so2Font = (BitmapFont) manager.get("font/atm/so2.fnt");
				assets.so2Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.so2Font.getData().setScale(0.8f, 0.8f);
				assets.so2LabelStyle = new Label.LabelStyle(assets.so2Font, null);
				assets.so3Font = (BitmapFont) manager.get("font/atm/so3.fnt");
				assets.so3Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.so3LabelStyle = new Label.LabelStyle(assets.so3Font, null);

				// Same key as font16, so this is the same BitmapFont instance, and any later
				// change to one shows in the other.
				assets.font16Plain = (BitmapFont) manager.get("font/atm/font16.fnt");
				assets.font16Plain.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.font16PlainLabelStyle = new Label.LabelStyle(assets.font16Plain, null);

				assets.btnVangFont = (BitmapFont) manager.get("font/atm/fontbtnvang.fnt");
				assets.btnVangFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.btnVangLabelStyle = new Label.LabelStyle(assets.btnVangFont, null);

				assets.tahoma24Font = (BitmapFont) manager.get("font/tahoma24.fnt");
				assets.tahoma24Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				assets.tahoma24LabelStyle = new Label.LabelStyle(assets.tahoma24Font, null);
				assets.linkAliases();

				// SliderStyle takes the track background and the knob; knobBefore fills the track
				// to the knob's left.
				assets.sliderStyle = new Slider.SliderStyle(assets.skinDefault.getDrawable("Ratio_xam"), assets.skinDefault.getDrawable("Ratio"));
				assets.sliderStyle.knobBefore = assets.skinDefault.getDrawable("Ratio_xanh");

				// Created only after every Assets field above is set, and only inside the one-time
				// block.
				game.screenManager = new ScreenRouter(game);

				// Set last, so an exception part-way through leaves the flag false and the wiring
				// is attempted again on the next frame.
				loaded = true;
			}
			// Leaves the loading screen only once the network is connected.
			if (Network.getInstance().connected) {
				game.setScreen(game.screenManager);
				// The router is made the game's screen before it is asked to route to LOGIN.
				game.screenManager.setScreen(GameEvent.LOGIN);
			}
		}
	}

	@Override
	public void resume() {
		// Resetting the flags here means the asset wiring runs again on the next frame past the
		// threshold after a resume.
		loaded = false;
		ready = false;
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

	@Override
	protected void draw() {
		// Only the stage is drawn; BaseScreen has already cleared the frame and called update.
		stage.draw();
	}
}
