/*
 * Builds the prepaid card tab of TopUpDialog: a row of five carrier buttons over a frame holding a
 * large card picture, a serial field, a code field and a submit button. Each carrier button calls
 * selectCarrier with its own id (Mobi 0, Vina 1, Viettel 2, FPT 4, Mega 5). That method stores the
 * id in selectedIndex, which SubmitCardButton later sends, and restyles the buttons, logos and
 * card picture to match. Taps on the two text fields go through SerialFieldListener and
 * CodeFieldListener, which bind the app's on-screen keyboard to the tapped field.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import app.widgets.AnimatedImage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class CardTopUpPanel extends Group {
    private Image cardImage;
    private ActionButton fptButton;
    private ActionButton megaButton;

    final TopUpDialog screen;
    /**
     * Carrier id sent with a request; it starts at 2, the id ViettelButton passes. The constructor
     * never calls selectCarrier, so until the first carrier tap no button is marked selected and
     * no logo animates; only the card picture already shows viettelCard.
     */
    int selectedIndex = 2;
    private ActionButton viettelButton;
    private ActionButton mobiButton;
    private ActionButton vinaButton;
    /**
     * Animated overlays, each a child of its carrier button; selectCarrier turns on the animation
     * of the chosen one only.
     */
    private AnimatedImage viettelLogo;
    private AnimatedImage mobiLogo;
    private AnimatedImage vinaLogo;
    private AnimatedImage megaLogo;
    private AnimatedImage fptLogo;
    /**
     * Card pictures that selectCarrier swaps into cardImage.
     */
    private TextureRegionDrawable viettelCard;
    private TextureRegionDrawable mobiCard;
    private TextureRegionDrawable vinaCard;
    private TextureRegionDrawable megaCard;
    private TextureRegionDrawable fptCard;
    /**
     * Read by SubmitCardButton and bound to the keyboard by the two field listeners.
     */
    TextField codeField;
    TextField serialField;

    public CardTopUpPanel(TopUpDialog screen) {
        this.screen = screen;
        setSize(890, 420);

        Image ic = new Image(Assets.getInstance().atlasMain.findRegion("khung1"));
        addActor(ic);
        // Top strip, centred horizontally and flush with the group's top; the carrier buttons are
        // laid along it.
        ic.setPosition(getWidth()/2 - ic.getWidth()/2, getHeight()-ic.getHeight());

        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(bg);
        // The main frame sits 5 pixels below the strip.
        bg.setPosition(getWidth()/2 - bg.getWidth()/2, ic.getY()-bg.getHeight()-5);

        // Each button takes the region of its name with index 1 as a static image, while the logos
        // below use every region of that name as animation frames.
        viettelButton = new ViettelButton(this, Assets.getInstance().atlasMain.findRegion("theViettel", 1), screen);
        addActor(viettelButton);
        mobiButton = new MobiButton(this, Assets.getInstance().atlasMain.findRegion("theMobi", 1), screen);
        addActor(mobiButton);
        vinaButton = new VinaButton(this, Assets.getInstance().atlasMain.findRegion("theVN", 1), screen);
        addActor(vinaButton);
        megaButton = new MegaButton(this, Assets.getInstance().atlasMain.findRegion("theMEGA", 1), screen);
        addActor(megaButton);
        fptButton = new FptButton(this, Assets.getInstance().atlasMain.findRegion("thefpt", 1), screen);
        addActor(fptButton);
        // Each button shrinks to 98 percent of its region size, the same scale applied to its
        // logo.
        viettelButton.setSize(viettelButton.getWidth()*0.98f, viettelButton.getHeight()*0.98f);
        mobiButton.setSize(mobiButton.getWidth()*0.98f, mobiButton.getHeight()*0.98f);
        vinaButton.setSize(vinaButton.getWidth()*0.98f, vinaButton.getHeight()*0.98f);
        megaButton.setSize(megaButton.getWidth()*0.98f, megaButton.getHeight()*0.98f);
        fptButton.setSize(fptButton.getWidth()*0.98f, fptButton.getHeight()*0.98f);
        // The buttons form a gapless row: the first sits 3 pixels in from the strip's left edge,
        // centred vertically on it, and each next one starts at the previous button's right edge
        // (getX(16)) at the same height.
        viettelButton.setPosition(ic.getX()+3, ic.getY(1)-viettelButton.getHeight()/2);
        mobiButton.setPosition(viettelButton.getX(16), viettelButton.getY());
        vinaButton.setPosition(mobiButton.getX(16), mobiButton.getY());
        megaButton.setPosition(vinaButton.getX(16), vinaButton.getY());
        fptButton.setPosition(megaButton.getX(16), megaButton.getY());

        viettelLogo = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("theViettel"), 0.2f);
        viettelLogo.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Each logo has frames every 0.2 seconds but stays idle until selectCarrier sets
        // animating. Disabling touch lets taps pass through to the button underneath.
        viettelLogo.animating = false;
        viettelLogo.setSize(viettelLogo.getWidth()*0.98f, viettelLogo.getHeight()*0.98f);
        viettelButton.addActor(viettelLogo);

        mobiLogo = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("theMobi"), 0.2f);
        mobiLogo.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        mobiLogo.animating = false;
        mobiLogo.setSize(mobiLogo.getWidth()*0.98f, mobiLogo.getHeight()*0.98f);
        mobiButton.addActor(mobiLogo);

        vinaLogo = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("theVN"), 0.2f);
        vinaLogo.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        vinaLogo.animating = false;
        vinaLogo.setSize(vinaLogo.getWidth()*0.98f, vinaLogo.getHeight()*0.98f);
        vinaButton.addActor(vinaLogo);

        megaLogo = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("theMEGA"), 0.2f);
        megaLogo.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        megaLogo.animating = false;
        megaLogo.setSize(megaLogo.getWidth()*0.98f, megaLogo.getHeight()*0.98f);
        megaButton.addActor(megaLogo);

        fptLogo = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("thefpt"), 0.2f);
        fptLogo.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        fptLogo.animating = false;
        fptLogo.setSize(fptLogo.getWidth()*0.98f, fptLogo.getHeight()*0.98f);
        fptButton.addActor(fptLogo);

        viettelCard = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("card_viettel"));
        mobiCard = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("card_mobifone"));
        vinaCard = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("card_vinaphone"));
        megaCard = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("card_mega"));
        fptCard = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("card_fpt"));
        // The picture starts as viettelCard, matching the default selectedIndex of 2, then grows
        // to 1.5 times its region size.
        cardImage = new Image(viettelCard);
        cardImage.setSize(cardImage.getWidth()*1.5f, cardImage.getHeight()*1.5f);
        this.addActor(cardImage);
        // Placed 10 pixels in from the frame's left edge and centred vertically on it.
        cardImage.setPosition(bg.getX()+10, bg.getY(1)-cardImage.getHeight()/2);

        codeField = new TextField("", Assets.getInstance().textFieldStyle);
        codeField.setMessageText("Mã số thẻ");
        serialField = new TextField("", Assets.getInstance().textFieldStyle);
        serialField.setMessageText("Số seri");
        addActor(serialField);
        addActor(codeField);
        serialField.nextField = codeField;
        serialField.setSize(344, 52);
        // The serial field starts 5 pixels right of the frame's centre line and 20 pixels below
        // its top edge (getY(2)); the code field is given the same size and stacked 20 pixels
        // below it.
        serialField.setPosition(bg.getX(1)+5, bg.getY(2)-serialField.getHeight()-20);
        serialField.addListener(new SerialFieldListener(this, screen));
        codeField.addListener(new CodeFieldListener(this, screen));

        codeField.setSize(serialField.getWidth(), serialField.getHeight());
        codeField.setPosition(serialField.getX(), serialField.getY()-codeField.getHeight()-20);

        Label label = new Label("Số seri", Assets.getInstance().fieldLabelStyle);
        label.setColor(Color.valueOf("1dd2ff"));
        // Captions sit 90 pixels left of the fields and 8 pixels up from each field's bottom,
        // tinted with hex colour 1dd2ff.
        label.setPosition(serialField.getX()-90, serialField.getY()+8);
        this.addActor(label);

        Label label2 = new Label("Mã thẻ", Assets.getInstance().fieldLabelStyle);
        label2.setColor(Color.valueOf("1dd2ff"));
        label2.setPosition(label.getX(), codeField.getY()+8);
        this.addActor(label2);

        ActionButton subButton = new SubmitCardButton(this, "btn_nap", screen);
        addActor(subButton);
        // Centred under the fields' horizontal centre, 30 pixels below the code field.
        subButton.setPosition(serialField.getX(1)-subButton.getWidth()/2, codeField.getY()-subButton.getHeight()-30);
    }

    /**
     * Stores id in selectedIndex before any check. For a known id it marks that carrier's button
     * as selected at full alpha, dims the other four buttons and logos to alpha 0.3, animates only
     * the matching logo and shows its card picture. For example, selectCarrier(4) lights FptButton
     * and shows fptCard. Any other id, such as 3 or -1, is still stored but hits the empty default
     * branch, so the old styling stays on screen; a negative id makes SubmitCardButton refuse to
     * send.
     */
    public final void selectCarrier(int id) {
        this.selectedIndex = id;
        switch (id) {
            case 2 -> {
                viettelButton.setSelected(true);
                mobiButton.setSelected(false);
                vinaButton.setSelected(false);
                megaButton.setSelected(false);
                fptButton.setSelected(false);
                viettelButton.getColor().a = 1.0f;
                mobiButton.getColor().a = 0.3f;
                vinaButton.getColor().a = 0.3f;
                megaButton.getColor().a = 0.3f;
                fptButton.getColor().a = 0.3f;
                viettelLogo.animating = true;
                mobiLogo.animating = false;
                vinaLogo.animating = false;
                megaLogo.animating = false;
                fptLogo.animating = false;
                viettelLogo.getColor().a = 1.0f;
                mobiLogo.getColor().a = 0.3f;
                vinaLogo.getColor().a = 0.3f;
                megaLogo.getColor().a = 0.3f;
                fptLogo.getColor().a = 0.3f;
                cardImage.setDrawable(viettelCard);
            }
            case 0 -> {
                viettelButton.setSelected(false);
                mobiButton.setSelected(true);
                vinaButton.setSelected(false);
                megaButton.setSelected(false);
                fptButton.setSelected(false);
                viettelButton.getColor().a = 0.3f;
                mobiButton.getColor().a = 1.0f;
                vinaButton.getColor().a = 0.3f;
                megaButton.getColor().a = 0.3f;
                fptButton.getColor().a = 0.3f;
                viettelLogo.animating = false;
                mobiLogo.animating = true;
                vinaLogo.animating = false;
                megaLogo.animating = false;
                fptLogo.animating = false;
                viettelLogo.getColor().a = 0.3f;
                mobiLogo.getColor().a = 1.0f;
                vinaLogo.getColor().a = 0.3f;
                megaLogo.getColor().a = 0.3f;
                fptLogo.getColor().a = 0.3f;
                cardImage.setDrawable(mobiCard);
            }
            case 1 -> {
                viettelButton.setSelected(false);
                mobiButton.setSelected(false);
                vinaButton.setSelected(true);
                megaButton.setSelected(false);
                fptButton.setSelected(false);
                viettelButton.getColor().a = 0.3f;
                mobiButton.getColor().a = 0.3f;
                vinaButton.getColor().a = 1.0f;
                megaButton.getColor().a = 0.3f;
                fptButton.getColor().a = 0.3f;
                viettelLogo.animating = false;
                mobiLogo.animating = false;
                vinaLogo.animating = true;
                megaLogo.animating = false;
                fptLogo.animating = false;
                viettelLogo.getColor().a = 0.3f;
                mobiLogo.getColor().a = 0.3f;
                vinaLogo.getColor().a = 1.0f;
                megaLogo.getColor().a = 0.3f;
                fptLogo.getColor().a = 0.3f;
                cardImage.setDrawable(vinaCard);
            }
            case 5 -> {
                viettelButton.setSelected(false);
                mobiButton.setSelected(false);
                vinaButton.setSelected(false);
                megaButton.setSelected(true);
                fptButton.setSelected(false);
                viettelButton.getColor().a = 0.3f;
                mobiButton.getColor().a = 0.3f;
                vinaButton.getColor().a = 0.3f;
                megaButton.getColor().a = 1.0f;
                fptButton.getColor().a = 0.3f;
                viettelLogo.animating = false;
                mobiLogo.animating = false;
                vinaLogo.animating = false;
                megaLogo.animating = true;
                fptLogo.animating = false;
                viettelLogo.getColor().a = 0.3f;
                mobiLogo.getColor().a = 0.3f;
                vinaLogo.getColor().a = 0.3f;
                megaLogo.getColor().a = 1.0f;
                fptLogo.getColor().a = 0.3f;
                cardImage.setDrawable(megaCard);
            }
            case 4 -> {
                viettelButton.setSelected(false);
                mobiButton.setSelected(false);
                vinaButton.setSelected(false);
                megaButton.setSelected(false);
                fptButton.setSelected(true);
                viettelButton.getColor().a = 0.3f;
                mobiButton.getColor().a = 0.3f;
                vinaButton.getColor().a = 0.3f;
                megaButton.getColor().a = 0.3f;
                fptButton.getColor().a = 1.0f;
                viettelLogo.animating = false;
                mobiLogo.animating = false;
                vinaLogo.animating = false;
                megaLogo.animating = false;
                fptLogo.animating = true;
                viettelLogo.getColor().a = 0.3f;
                mobiLogo.getColor().a = 0.3f;
                vinaLogo.getColor().a = 0.3f;
                megaLogo.getColor().a = 0.3f;
                fptLogo.getColor().a = 1.0f;
                cardImage.setDrawable(fptCard);
            }
            default -> {
            }
        }
    }
}
