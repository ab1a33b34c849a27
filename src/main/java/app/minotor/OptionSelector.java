/*
 * Builds a carousel for picking one option of a given kind (ball, net, time or level): a caption,
 * a backward button, the option's icon, a forward button and the option's name underneath. The
 * option list is a fixed base list for the kind, plus any entries unlocked through host boolean
 * preferences. Both button listeners share selectedIndex: they wrap it around the list, store it
 * as an int preference at once and refresh the icon and the name. saveSelection later writes the
 * chosen option's name and index under a key the caller supplies.
 */
package app.minotor;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import util.RegionLookup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;


public final class OptionSelector extends Table {
    /**
     * Index into options of the entry on display; the wrap-around in both listeners keeps it
     * within 0 to options.size() - 1.
     */
    public int selectedIndex;
    /**
     * Option names; each one is the base for its icon lookup and, with underscores turned into
     * spaces, the text shown.
     */
    public ArrayList<String> options;
    public String prefKey;

    public String[] ballOptions = {"Asian", "Brazuka", "Classic", "Euro", "Telestar", "White"};
    public String[] netOptions = {"Net_1"};
    public String[] timeOptions = {"90_seconds", "120_seconds", "150_seconds"};
    public String[] levelOptions = {"Easy", "Medium", "Hard"};

    public OptionSelector(final LoadingScreen game, String tableType, String labelText, String valueName) {
        super(null);

        TextureAtlas.AtlasRegion selectItemTable = game.atlas.findRegion("selectItemTable");
        TextureRegionDrawable selectItemTableDrawable = new TextureRegionDrawable(selectItemTable);
        setBackground(selectItemTableDrawable);

        options = new ArrayList<>();

        // preference key under which the selected index is stored
        this.prefKey = tableType + valueName + "Index";

        // tableType must match one of these four cases. Any other value leaves options empty, and
        // the first options.get below then throws IndexOutOfBoundsException.
        switch (tableType) {
            case "ballSelected":
                for (int i = 0; i < this.ballOptions.length; i++) {
                    options.add(this.ballOptions[i]);
                }
                // Unlocked extras always come after the six base balls, so base indices 0 to 5
                // stay stable whichever extras are unlocked. An extra's own index depends on which
                // of the extras before it are unlocked.
                if (game.host.getPrefBoolean("unlockBall1", false)) {
                    options.add("Ball1");
                }
                if (game.host.getPrefBoolean("unlockBlackBall", false)) {
                    options.add("Black");
                }
                if (game.host.getPrefBoolean("unlockOrangeBall", false)) {
                    options.add("Orange");
                }
                if (game.host.getPrefBoolean("unlockWcBall2002", false)) {
                    options.add("WC_B2002");
                }
                if (game.host.getPrefBoolean("unlockJabulani", false)) {
                    options.add("Jabulani");
                }
                break;
            case "netSelected":
                for (int i = 0; i < this.netOptions.length; i++) {
                    options.add(this.netOptions[i]);
                }
                if (game.host.getPrefBoolean("unlockNet2", false)) {
                    options.add("Net_2");
                }
                if (game.host.getPrefBoolean("unlockNet3", false)) {
                    options.add("Net_3");
                }
                if (game.host.getPrefBoolean("unlockNet4", false)) {
                    options.add("Net_4");
                }
                break;
            case "timeSelected":

                for (int i = 0; i < this.timeOptions.length; i++) {
                    options.add(this.timeOptions[i]);
                }

                break;

            case "levelSelected":

                for (int i = 0; i < this.levelOptions.length; i++) {
                    options.add(this.levelOptions[i]);
                }
                if (game.host.getPrefBoolean("unlockInsane", false)) {
                    options.add("Insane");
                }
                break;
        }
        // The stored index can exceed the list. For example, a saved 7 with only the six base
        // balls listed is reset to 0. game.host must be an AndroidLauncher, or this cast throws.
        this.selectedIndex = ((AndroidLauncher)game.host).getPrefInt(this.prefKey);
        if (this.selectedIndex >= options.size()) {
            this.selectedIndex = 0;
        }

        Cell labelCell = add(new Label(labelText, new Label.LabelStyle(game.tinyFont, new Color(0.054901960784313725f, 0.13725490196078433f, 0.21176470588235294f, 1))));
        // Spanning all three columns puts the caption above the button, icon and button row.
        labelCell.colspan(3);
        labelCell.padTop(5);

        row();

        TextureAtlas.AtlasRegion backwardBtnRegion = game.atlas.findRegion("backwardBtn");
        TextureRegionDrawable backwardBtnRegionDrawable = new TextureRegionDrawable(backwardBtnRegion);
        Actor btn = new ImageButton(backwardBtnRegionDrawable);

        Cell btnCell = add(btn);

        TextureAtlas textureAtlas = game.atlas;
        StringBuilder append = new StringBuilder();
        String horizontalOrientation = "Icon";
        // The icon region is looked up from the selected option name together with the suffix
        // Icon.
        TextureAtlas.AtlasRegion region = RegionLookup.find(append, options.get(selectedIndex), horizontalOrientation, textureAtlas);

        Image icon = new Image(region);
        Cell iconCell = add(icon);
        iconCell.padLeft(10);
        iconCell.padRight(10);
        // The fixed 79-unit width keeps the arrow buttons in place when icons of different sizes
        // are swapped in.
        iconCell.width(79);
        iconCell.padTop(8);
        iconCell.padBottom(3);

        TextureAtlas.AtlasRegion forwardBtnRegion = game.atlas.findRegion("forwardBtn");
        TextureRegionDrawable forwardBtnRegionDrawable = new TextureRegionDrawable(forwardBtnRegion);
        Actor btn2 = new ImageButton(forwardBtnRegionDrawable);

        add(btn2);

        row();

        // Underscores become spaces for display, so 90_seconds is shown as 90 seconds.
        String itemName = options.get(selectedIndex).replace('_', ' ');

        Label valueLabel = new Label(itemName, new Label.LabelStyle(game.smallFont, new Color(0.23529411764705882f, 0.7764705882352941f, 0.8274509803921568f, 1)));
        // In libGDX's Align constants, 1 means center, so the name is centered in its 100-unit
        // cell.
        valueLabel.setAlignment(1);

        Cell labelCell2 = add(valueLabel);
        labelCell2.colspan(3);
        labelCell2.width(100);

        btn.addListener(new ClickListener() {

            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true)) {
                    (game.assets.get("audio/nextButton.wav", Sound.class)).play();
                }

                // Backward wraps from the first entry to the last: with the three time options,
                // index 0 goes to 2.
                if (selectedIndex > 0) {
                    --selectedIndex;
                } else {
                    selectedIndex = options.size() - 1;
                }

                ((AndroidLauncher)game.host).setPrefInt(prefKey, selectedIndex);

                // The icon and the name are rebuilt from the same options entry, so both always
                // match selectedIndex.
                icon.setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), options
                        .get(selectedIndex), "Icon", game.atlas)));

                valueLabel.setText(options.get(selectedIndex).replace('_', ' '));

                return false;
            }
        });

        btn2.addListener(new ClickListener() {

            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.host.getPrefBoolean("soundEnabled", true)) {
                    (game.assets.get("audio/nextButton.wav", Sound.class)).play();
                }

                // Forward wraps from the last entry to the first: with the three time options,
                // index 2 goes to 0.
                if (selectedIndex < options.size() - 1) {
                    ++selectedIndex;
                } else {
                    selectedIndex = 0;
                }
                ((AndroidLauncher)game.host).setPrefInt(prefKey, selectedIndex);

                icon.setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), options
                        .get(selectedIndex), "Icon", game.atlas)));

                valueLabel.setText(options.get(selectedIndex).replace('_', ' '));

                return false;
            }
        });

    }

    /**
     * Stores the option name under prefKey and its index under prefKey plus Index, so prefKey
     * timeSelected gives the keys timeSelected and timeSelectedIndex. This prefKey comes from the
     * caller and need not equal the field used by the buttons.
     */
    public final void saveSelection(ActivityHost host, String prefKey) {
        String option = options.get(selectedIndex);
        ((AndroidLauncher)host).setPrefString(prefKey, option);
        ((AndroidLauncher)host).setPrefInt(prefKey + "Index", selectedIndex);
    }

}
