/*
 * Callback holding the new version string. When AppConfig.isOffline is true, confirming opens
 * AppConfig.websiteUrl through libGDX's Gdx.net.openURI.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

import com.badlogic.gdx.Gdx;

/** OK opens the download site for the new version. */
final class UpdateVersionListener implements Callback {
   final MessageHandler owner;
   final String version;

   UpdateVersionListener(MessageHandler owner, String version) {
      this.owner = owner;
      this.version = version;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         Gdx.net.openURI(AppConfig.websiteUrl);
      }
   }
}
