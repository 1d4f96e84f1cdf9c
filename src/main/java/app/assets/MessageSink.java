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
}
