/*
 * Fills a PersonalInfoDialog with a player's data and then shows the dialog. updateUserInfo
 * chooses which action buttons appear from the current screen state and login type, shows the
 * balance label only on the local player's own profile, picks an avatar image and sets the text
 * labels. setUser, display and showProfile all lead to updateUserInfo.
 */
package app.ui.popup;

import app.game.MainGame;
import app.assets.Assets;
import app.model.UserInfo;
import app.game.screen.GameEvent;
import app.screen.AvatarLoader;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class ProfilePopup extends PopupDialog
{
  public ProfilePopup(Window.WindowStyle style, MainGame game)
  {
    super(style, game);
  }

  @Override
  public final void buildContent()
  {
    this.content = new PersonalInfoDialog(this.owner, this);
  }

  /** updateUserInfo under MessageHandler's name. */
  public final void setUser(UserInfo playerData) { updateUserInfo(playerData); }

  public final void updateUserInfo(UserInfo playerData)
  {
    PersonalInfoDialog profilePopup = (PersonalInfoDialog)this.content;
    // Rename, avatar and the login-related buttons appear only on the home, game list and table
    // list screens; on every other screen all four are hidden.
    if ((profilePopup.app.screenManager.state == GameEvent.HOME) || (profilePopup.app.screenManager.state == GameEvent.GAME_LIST) || (profilePopup.app.screenManager.state == GameEvent.TABLE_LIST))
    {
      profilePopup.renameButton.setVisible(true);
      profilePopup.changeAvatarButton.setVisible(true);
      // typelogin 2 shows the Facebook button and hides change password; any other value does the
      // reverse.
      if (profilePopup.app.gameConfig.prefs.getInteger("typelogin") != 2)
      {
        profilePopup.facebookButton.setVisible(false);
        profilePopup.changePasswordButton.setVisible(true);
      }
      else
      {
        profilePopup.facebookButton.setVisible(true);
        profilePopup.changePasswordButton.setVisible(false);
      }
    }
    else
    {
      profilePopup.facebookButton.setVisible(false);
      profilePopup.renameButton.setVisible(false);
      profilePopup.changePasswordButton.setVisible(false);
      profilePopup.changeAvatarButton.setVisible(false);
    }
    // The label always shows the local phone number from GameState, so it is shown only when the
    // profile's username matches the local player.
    if (playerData.username.equals(GameState.getInstance().progress.username)){
      profilePopup.balanceLabel.setVisible(true);
    }else {
      profilePopup.balanceLabel.setVisible(false);
    }
    try
    {
      // avatarIndex -1 means a custom avatar loaded from avatarUrl
      if (playerData.avatarIndex == -1)
      {
        // A non-empty URL is handed to AvatarLoader; an empty one shows image 0.
        if (!playerData.avatarUrl.equals(""))
        {
          profilePopup.avatar.setVisible(true);
          try
          {
            new AvatarLoader().loadAvatar(null, playerData.avatarUrl, profilePopup.avatar, playerData.username);
          }
          catch (Exception e)
          {
            profilePopup.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
            e.printStackTrace();
          }
        }
        else
        {
          profilePopup.avatar.setVisible(true);
          profilePopup.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
        }
      }
      else
      {
        profilePopup.avatar.setVisible(true);
        // Indexes above the array length use image 0; an exception anywhere in this block is
        // caught below and also falls back to image 0.
        if (playerData.avatarIndex > Assets.getInstance().numberImages.length)
        {
          profilePopup.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
        }
        else
        {
          profilePopup.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[playerData.avatarIndex]));
        }
      }
    }
    catch (Exception e)
    {
      profilePopup.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
      e.printStackTrace();
    }
    String name = playerData.displayName;
    // Names longer than 20 characters are cut to 20 plus an ellipsis, so a 25-character name
    // becomes 23 characters.
    if (name.length() > 20)
      name = playerData.displayName.substring(0, 20) + "...";
    profilePopup.bkLabel.setText(name);
    profilePopup.coinLabel.setText("ID: " + playerData.userId);
    profilePopup.goldLabel.setText(GameState.formatWhole(playerData.money) + " Xu");
    profilePopup.maxWinLabel.setText("Số Xu lớn nhất: " + GameState.formatWhole(playerData.totalWin));
    profilePopup.balanceLabel.setText("SĐT: " + GameState.getInstance().progress.phone);
    profilePopup.updatedLabel.setText("Cập nhật: " + playerData.status);
    profilePopup.updateStats(playerData.achievements, playerData.medals);
    // The show is posted on the render thread only after all labels are set.
    dismissLater();
  }

  // Other names callers use for updateUserInfo
  public final void display(UserInfo playerData) { updateUserInfo(playerData); }
  public final void showProfile(UserInfo playerData) { updateUserInfo(playerData); }
}
