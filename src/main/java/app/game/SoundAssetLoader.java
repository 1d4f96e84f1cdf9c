/*
 * Runs on its own thread and polls soundAssets until every sound queued by MainGame.create has
 * loaded. It then copies each loaded Sound or Music into fields of the GameState singleton. Until
 * it finishes, those GameState fields keep whatever they held before.
 */
package app.game;

import app.assets.Assets;
import app.screen.GameState;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
final class SoundAssetLoader implements Runnable {
	final MainGame game;

	SoundAssetLoader(MainGame game) {
		this.game = game;
	}

	@Override
	public final void run() {
		// Wait until the sound assets have finished loading
		while (!game.soundAssets.update()) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Assets.getInstance();
		AssetManager assetManager = game.soundAssets;
		// Each cast must match the class queued for that path in MainGame.create. countdown and
		// timecount were queued as Music and the rest as Sound; a mismatch throws ClassCastException
		// here.
		GameState.getInstance().danhBaiSound = (Sound) assetManager
				.get("main/music/danhbai.mp3");
		GameState.getInstance().countdownMusic = (com.badlogic.gdx.audio.Music) assetManager
				.get("main/sounds/countdown.mp3");
		GameState.getInstance().betSound = (Sound) assetManager.get("main/music/bet.mp3");
		GameState.getInstance().messageSound = (Sound) assetManager.get("main/sounds/message.mp3");
		GameState.getInstance().timeCountMusic = (com.badlogic.gdx.audio.Music) assetManager.get("main/sounds/timecount.mp3");
		
		GameState.getInstance().toSound = (Sound) assetManager.get("main/music/to.mp3");
		GameState.getInstance().nhatSound = (Sound) assetManager.get("main/music/nhat.mp3");
		
		GameState.getInstance().keyStandardSound = (Sound) assetManager.get("main/keyboard/fx_standard.wav");
		GameState.getInstance().keyDeleteSound = (Sound) assetManager.get("main/keyboard/fx_delete.wav");
		GameState.getInstance().keySpaceSound = (Sound) assetManager.get("main/keyboard/fx_spacebar.wav");
		GameState.getInstance().addSound = (Sound) assetManager.get("main/music/add.mp3");
		GameState.getInstance().uSound = (Sound) assetManager.get("main/music/u.mp3");
		
		GameState.getInstance().anBaiRacSound = (Sound) assetManager.get("main/music/anbairac.mp3");
		GameState.getInstance().momSound = (Sound) assetManager.get("main/music/mom.mp3");
		GameState.getInstance().baSound = (Sound) assetManager.get("main/music/ba.mp3");
		// This uses the same path as nhatSound, so both fields refer to the one Sound instance the
		// manager holds.
		GameState.getInstance().phomNhatSound = (Sound) assetManager.get(
				"main/music/nhat.mp3");
		
		GameState.getInstance().guiBaiSound = (Sound) assetManager.get("main/music/guibai.mp3");
		GameState.getInstance().haPhomSound = (Sound) assetManager.get("main/music/haphom.mp3");
		GameState.getInstance().knockSound = (Sound) assetManager.get("main/music/knock.mp3");
		GameState.getInstance().binhLungSound = (Sound) assetManager.get("main/music/binhlung.mp3");
		
		GameState.getInstance().finishedSound = (Sound) assetManager.get("main/music/finished.mp3");
		GameState.getInstance().soBaiSound = (Sound) assetManager.get("main/music/sobai.mp3");
		GameState.getInstance().mauBinhSound = (Sound) assetManager.get("main/music/maubinh.mp3");
		// The upper-case MP3 extension is kept because get must use the exact string that was
		// passed to load.
		GameState.getInstance().xocDiaSound = (Sound) assetManager.get("main/sounds/xoc_dia.MP3");
		GameState.getInstance().xengMoneySound = (Sound) assetManager.get("main/sounds/xeng_money.mp3");
	}
}
