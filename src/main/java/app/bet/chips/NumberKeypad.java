/*
 * Draws an on-screen numeric keyboard across the whole screen: a background over the lower half,
 * an input field with a Done button, a 3x3 grid of digits 1 to 9, a centered 0, and hide and
 * delete keys in the bottom row. Each key's listener edits inputField through its cursor.
 * DeleteKeyListener and deleteChar share the holdingDelete flag. The Done and hide listeners close
 * the keypad, and Done also passes the text to the dialog.
 */
package app.bet.chips;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.FontSet;
import app.game.widget.TextField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

final class NumberKeypad extends Group {
	/**
	 * Index order matters: indexes 0 to 8 hold "1" to "9" and index 9 holds "0", and
	 * DigitKeyListener reads the label back by this index.
	 */
	private String[] digitKeys;
	TextButton[] digitButtons;
	private float buttonWidth;
	private float buttonHeight;
	private TextButton doneButton;
	private TextButton dropdownButton;
	private TextButton deleteButton;
	
	public TextField inputField;
	final TaiXiuDialog dialog;
	/**
	 * True only while the delete key is held; it tells deleteChar to leave "0" when the field
	 * empties.
	 */
	boolean holdingDelete;

	public NumberKeypad(TaiXiuDialog betDialog) {
		digitKeys = new String[]{"1","2", "3","4","5","6","7","8","9","0"};
		digitButtons = new TextButton[10];
		// Three keys per row with 10 px margins: on a 480-wide screen each key is 147 wide and a
		// row ends at 10 + 3*147 + 2*10 = 471.
		buttonWidth = MainGame.screenWidth / 3 - 13;
		buttonHeight = 60f;

		dialog = betDialog;
		this.setSize(MainGame.screenWidth, MainGame.screenHeight);

		// Background
		Image background = new Image(new TextureRegionDrawable(Assets.getInstance().atlasAlt.findRegion("background") ));
		// Covers the lower half plus 60 px, for example 300 px of a 480-high screen; its top edge
		// places the input row.
		background.setSize(MainGame.screenWidth, MainGame.screenHeight / 2 + 60);
		this.addActor(background);

		// Pressed Button background
		NinePatchDrawable bt1 = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasAlt.findRegion("default_btn_keyboard_key_pressed"), 5, 5, 5, 5));
		// Normal Button background
		NinePatchDrawable bt2 = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasAlt.findRegion("default_btn_keyboard_key_normal1"), 5, 5, 5, 5));
		
		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		// button label color
		textButtonStyle.fontColor = Color.BLACK;
		// label font asset
		textButtonStyle.font = Assets.getInstance().fontL;
		// pressed color
		textButtonStyle.downFontColor = Color.BLACK;
		// Pressed button background
		textButtonStyle.down = bt1;
		// Normal button background
		textButtonStyle.up = bt2;

		// Down arrow image icon
		Image downArrow = new Image(new TextureRegionDrawable(Assets.getInstance().atlasAlt.findRegion("default_icon_arrow_down")));
		
		// Add a hide keyboard button
		dropdownButton = new TextButton("", textButtonStyle);
		dropdownButton.setSize(buttonWidth, buttonHeight);
		downArrow.setPosition(dropdownButton.getWidth() / 2, dropdownButton.getHeight() / 2, 1);
		dropdownButton.addActor(downArrow);
		dropdownButton.addListener( new HideKeypadListener(this, this.dialog) );
		// Bottom row: hide key at the left, delete key at the right and the 0 key in the middle.
		dropdownButton.setPosition(10, 0);
		this.addActor(dropdownButton);
		
		// Add delete key
		deleteButton = new TextButton( "", Assets.getInstance().tertiaryButtonStyle );
		deleteButton.setSize(buttonWidth, buttonHeight);
		deleteButton.setPosition( this.getWidth() - deleteButton.getWidth() - 10, 0 );

		Image deleteIcon = new Image(new TextureRegionDrawable(Assets.getInstance().atlasAlt.findRegion("default_icon_delete")));
		deleteIcon.setPosition(deleteButton.getWidth() / 2, deleteButton.getHeight() / 2, 1);
		
		deleteButton.addListener( new DeleteKeyListener(this, this.dialog) );
		deleteButton.addActor(deleteIcon);
		this.addActor(deleteButton);

		// Create styles for the text inside input field
		NinePatchDrawable bt = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasMain.findRegion("textbox2"), 20, 20, 5, 5));
		NinePatchDrawable normal = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasMain.findRegion("textbox"), 5, 5, 5, 5));
		FontSet style = new FontSet(Assets.getInstance().fontL, Color.WHITE, new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("focus")), normal, bt);
		
		// Add input field
		inputField = new TextField("1111", style);
		// Leaves 100 px on the right, where the 70-wide Done button sits with a 10 px gap on each
		// side.
		inputField.setSize(this.getWidth() - 100, buttonHeight);
		this.addActor(inputField);
		// getY(2) is the background's top edge; the field and Done sit 10 px below it.
		inputField.setPosition(10, background.getY(2)-inputField.getHeight()-10);

		// Add Done button
		doneButton = new TextButton("Done", textButtonStyle);
		doneButton.setSize(70, buttonHeight);
		doneButton.addListener( new DoneKeyListener(this, this.dialog) );
		doneButton.setPosition( this.getWidth() - doneButton.getWidth() - 10, background.getY(2)-doneButton.getHeight()-10);
		this.addActor(doneButton);


		// keyboard
		NinePatchDrawable bt4 = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasAlt.findRegion("default_btn_keyboard_key_pressed"), 5, 5, 5, 5));
		NinePatchDrawable bt3 = new NinePatchDrawable(new NinePatch(Assets.getInstance().atlasAlt.findRegion("default_btn_keyboard_key_normal"), 5, 5, 5, 5));
		
		
		TextButton.TextButtonStyle textButtonStyle2 = new TextButton.TextButtonStyle();
		textButtonStyle2.fontColor = Color.BLACK;
		textButtonStyle2.font = Assets.getInstance().fontL;
		textButtonStyle2.downFontColor = Color.BLACK;
		textButtonStyle2.down = bt4;
		textButtonStyle2.up = bt3;

		// digit button listeners
		for (int i = 0; i < digitButtons.length; ++i) {
			digitButtons[i] = new TextButton(digitKeys[i], textButtonStyle2);
			digitButtons[i].setSize(buttonWidth, buttonHeight);
			
			// Rows are 65 px apart from the bottom, with 60 px keys: keys 1-3 at y 195, 4-6 at 130
			// and 7-9 at 65. Key "5" (i = 4) goes to x = buttonWidth + 20, y = 130.
			float posX, posY;
			if (i < 3) {
				posX = i * (buttonWidth + 10) + 10;
				posY = 3 * buttonHeight + 15;
			}
			else if (i < 6) {
				posX = (i - 3) * (buttonWidth + 10) + 10;
				posY = 2 * buttonHeight + 10;
			}
			else if (i < 9) {
				posX = (i - 6) * (buttonWidth + 10) + 10;
				posY = buttonHeight + 5;
			}
			else { // Zero button
				// The 0 key is centered in the bottom row, shifted 1 px right.
				posX = 1 + (this.getWidth() / 2 - buttonWidth / 2);
				posY = 0;
			}

			digitButtons[i].setPosition(posX, posY);
			// The listener gets the index, not the digit value; see digitKeys.
			digitButtons[i].addListener( new DigitKeyListener(this, this.dialog, i) );
			this.addActor( digitButtons[i] );
		}
	}

	
	/**
	 * Removes the character left of the cursor and moves the cursor back: "1234" with the cursor
	 * at 2 becomes "134" with the cursor at 1. At cursor 0 the two pieces make up the whole text,
	 * so nothing changes.
	 */
	public void deleteChar() {
		int indx = inputField.getCursor();
		
		// Decrement index to remove previous character
		if (indx != 0)
			--indx;
		
		// Take the substring before the cursor character
		String string = inputField.getText().toString().substring(0, indx);
		// Take substring after cursor character
		String string2= inputField.getText().toString().substring(inputField.getCursor(), inputField.getText().length());
		// Combine and set the input field
		inputField.setText(string + string2);
		inputField.setCursor(indx);
		
		// Special condition to set input text to '0'
		if (inputField.getText().length() == 0 && holdingDelete) {
			inputField.setText("0");
			inputField.setCursor(1);
		}
	}
}
