package app.game;

import app.assets.Assets;
import app.screen.GameState;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;

/**
 * Copies loaded sounds from game.soundAssets into GameState.
 */
final class SoundAssetLoader implements Runnable {
	final MainGame game;

	SoundAssetLoader(MainGame game) {
		this.game = game;
	}

	@Override
	public final void run() {
		// Wait until the sound assets have finished loading
		while (!game.soundAssets.a()) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Assets.getInstance();
		f assetManager = game.soundAssets;
		// Each cast must match the class queued for that path in MainGame.a. countdown and
		// timecount were queued as a_2 and the rest as c; a mismatch throws ClassCastException
		// here.
		GameState.getInstance().danhBaiSound = (c) assetManager
				.a("main/music/danhbai.mp3");
		GameState.getInstance().countdownMusic = (com.badlogic.gdx.b.a_2) assetManager
				.a("main/sounds/countdown.mp3");
		GameState.getInstance().betSound = (c) assetManager.a("main/music/bet.mp3");
		GameState.getInstance().messageSound = (c) assetManager.a("main/sounds/message.mp3");
		GameState.getInstance().timeCountMusic = (com.badlogic.gdx.b.a_2) assetManager.a("main/sounds/timecount.mp3");
		
		GameState.getInstance().toSound = (c) assetManager.a("main/music/to.mp3");
		GameState.getInstance().nhatSound = (c) assetManager.a("main/music/nhat.mp3");
		
		GameState.getInstance().keyStandardSound = (c) assetManager.a("main/keyboard/fx_standard.wav");
		GameState.getInstance().keyDeleteSound = (c) assetManager.a("main/keyboard/fx_delete.wav");
		GameState.getInstance().keySpaceSound = (c) assetManager.a("main/keyboard/fx_spacebar.wav");
		GameState.getInstance().addSound = (c) assetManager.a("main/music/add.mp3");
		GameState.getInstance().uSound = (c) assetManager.a("main/music/u.mp3");
		
		GameState.getInstance().anBaiRacSound = (c) assetManager.a("main/music/anbairac.mp3");
		GameState.getInstance().momSound = (c) assetManager.a("main/music/mom.mp3");
		GameState.getInstance().baSound = (c) assetManager.a("main/music/ba.mp3");
		// The same nhat.mp3 asset is stored in both nhatSound and phomNhatSound.
		GameState.getInstance().phomNhatSound = (c) assetManager.a(
				"main/music/nhat.mp3");
		
		GameState.getInstance().guiBaiSound = (c) assetManager.a("main/music/guibai.mp3");
		GameState.getInstance().haPhomSound = (c) assetManager.a("main/music/haphom.mp3");
		GameState.getInstance().knockSound = (c) assetManager.a("main/music/knock.mp3");
		GameState.getInstance().binhLungSound = (c) assetManager.a("main/music/binhlung.mp3");
		
		GameState.getInstance().finishedSound = (c) assetManager.a("main/music/finished.mp3");
		GameState.getInstance().soBaiSound = (c) assetManager.a("main/music/sobai.mp3");
		GameState.getInstance().mauBinhSound = (c) assetManager.a("main/music/maubinh.mp3");
		GameState.getInstance().xocDiaSound = (c) assetManager.a("main/sounds/xoc_dia.MP3");
		GameState.getInstance().xengMoneySound = (c) assetManager.a("main/sounds/xeng_money.mp3");
	}
}
