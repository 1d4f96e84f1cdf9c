package app.assets;

/**
 * Implementations decide how each message, dialog and close call is shown.
 */
public interface MessageSink {
   void notifyResult(String title, String message, String detail);

   void showMessage(String message);

   void showTitledMessage(String title, String message);

   void hideDialog();

   void showDialog(String title, String message);

   void updateInfo(String title, String message);

   void closeAll();

   void clearMessages();

   /** Called once the assets are loaded: opens the connection to the game server. */
   void onAssetsLoaded();

   /** Connects if needed, then sends the login request. */
   void login(String user, String password, String extra);

   /** Connects if needed, then sends the register request. */
   void register(String user, String password);

   void loginWithFacebook();

   void openFacebookInvite();

   void dial(String phone);

   void sendSms(String body, String number);

   void openFanpage(String page, String appId);

   void copyToClipboard(String text);

   /** Buys an in-app coin package through the store's billing; true when it was paid. */
   boolean buyCoins(String packageName, int price);
}
