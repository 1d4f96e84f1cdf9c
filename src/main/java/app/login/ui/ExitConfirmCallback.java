/*
 * Runs when the user accepts the exit question from the loading screen; only while
 * AppConfig.isOffline is true does it disconnect the network, dispose the game's asset manager
 * when a game exists, and exit the app, and otherwise it does nothing.
 */
package app.login.ui;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.Network;

import com.badlogic.gdx.Gdx;
final class ExitConfirmCallback implements Callback {
    final LoadingScreen screen;

    ExitConfirmCallback(LoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            Network.getInstance().disconnect();
            // router.game may be null here, so disposal is skipped rather than dereferencing it.
            if (screen.router.game != null) {
                screen.router.game.assetManager.dispose();
            }
            Gdx.app.exit();
        }
    }
}
