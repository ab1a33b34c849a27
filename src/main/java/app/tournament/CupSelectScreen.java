/*
 * Builds the cup selection menu as a single scene2d stage. It has a home button, a coin counter
 * with an add button that opens a rewards dialog, a scrollable row of cup logo panels and a START
 * button. Touches on the panels update selectedIndex through CupSelectListener, and START reads
 * that index to pick the cup name. On every frame render also checks the launcher's adsActive
 * flag. When the flag is set, it credits coins to the "numberOfCoins" preference and redraws the
 * counter.
 */
package app.tournament;

import android.opengl.GLES20;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.minotor.RewardsDialog;
import app.screen.LoadingScreen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import util.RegionLookup;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for picking one of the cups in cupNames. START stores the chosen name under the
 * "cupSelected" preference and switches to CupTeamSelectScreen.
 */
public final class CupSelectScreen implements Screen {

    public LoadingScreen game;
    public Stage stage;
    public Table rootTable;
    public Image blackBackground;
    public Label coinLabel;
    /**
     * Starts at 0, which matches the first panel being drawn highlighted. CupSelectListener
     * overwrites it, and START reads it as an index into cupNames.
     */
    public int selectedIndex;
    /**
     * Array order fixes each panel's index. Each name is used both to look up its logo region
     * (with "Logo") and as the stored "cupSelected" value.
     */
    public String[] cupNames = {"World_Cup", "Asian_Cup", "African_Cup", "Euro_Cup", "American_Cup"};

    public CupSelectScreen(final LoadingScreen game) {
        this.game = game;

        stage = new Stage();
        stage.viewport = game.viewport;

        // This full-screen dimming image is attached to rootTable only when the rewards dialog is
        // opened, and it is handed to that dialog.
        TextureAtlas.AtlasRegion region = game.atlas.findRegion("Black-Rectangle");
        this.blackBackground = new Image(region);

        rootTable = new Table(null);
        TextureAtlas.AtlasRegion bgTexture = game.atlas.findRegion("background-menu");
        TextureRegionDrawable bgDrawable = new TextureRegionDrawable(bgTexture);
        rootTable.setBackground(bgDrawable);
        // fillParent makes the root table size itself to the stage rather than to its contents.
        rootTable.fillParent = true;
        rootTable.pack();
        stage.addActor(rootTable);

        TextureAtlas.AtlasRegion texture = game.atlas.findRegion("homeButton");
        TextureRegion regionHolder = new TextureRegion(texture);
        TextureRegionDrawable regionDrawable = new TextureRegionDrawable(regionHolder);

        TextureAtlas.AtlasRegion texture2 = game.atlas.findRegion("homeButton2");
        TextureRegion regionHolder2 = new TextureRegion(texture2);
        TextureRegionDrawable regionDrawable2 = new TextureRegionDrawable(regionHolder2);

        ImageButton homeButton = new ImageButton(regionDrawable, regionDrawable2);
        // The y value is 440 minus the button height minus 5, so the button's top edge sits 5
        // units below y = 440 and its left edge 5 units in from the left.
        homeButton.setPosition(5, 440 - homeButton.height - 5);

        homeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                   int button) {

                boolean soundEnabled = game.host.getPrefBoolean("soundEnabled", true);
                if (soundEnabled)
                    game.assets.get("audio/backButton.wav", Sound.class).play();

                // The transition receives the screen currently shown and the new main menu screen
                // to fade between.
                game.setScreen(new FadeTransitionScreen(game.screen, new MainMenuScreen(game)));

                return false;
            }
        });
        rootTable.addActor(homeButton);

        Table coinTable = new Table(null);
        TextureAtlas.AtlasRegion region1 = game.atlas.findRegion("tableCoin");
        coinTable.setBackground(new TextureRegionDrawable(region1));
        coinTable.setPosition(658, 413);

        coinLabel = new Label("" , new Label.LabelStyle(game.captionFont, new Color(60.0f / 255.0f, 198.0f / 255.0f, 211.0f / 255.0f, 1.0f)));

        // coin count is left-padded with zeros to seven digits
        String coinsText = "";
        // Example: 42 coins gives a five-iteration loop and the text "0000042". A count that
        // already has seven or more digits gets no padding.
        String coins = String.valueOf(game.host.getPrefInt("numberOfCoins"));
        for (int i = 0; i < 7 - coins.length(); i++)
            coinsText = coinsText + "0";
        coinsText = coinsText + coins;
        coinLabel.setText(coinsText);
        // The negative left pad pulls the digits 5 units into the table's background.
        coinTable.add(coinLabel).padLeft(-5);


        TextureAtlas.AtlasRegion texture11 = game.atlas.findRegion("addButton");
        TextureRegion regionHolder11 = new TextureRegion(texture11);
        TextureRegionDrawable regionDrawable11 = new TextureRegionDrawable(regionHolder11);
        // Both the up and down drawables come from "addButton", so the button looks the same while
        // pressed.
        TextureAtlas.AtlasRegion texture21 = game.atlas.findRegion("addButton");
        TextureRegion regionHolder21 = new TextureRegion(texture21);
        TextureRegionDrawable regionDrawable21 = new TextureRegionDrawable(regionHolder21);

        ImageButton addButton = new ImageButton(regionDrawable11, regionDrawable21);
        addButton.padTop(-230.0f);
        addButton.padBottom(-2.0f);
        coinTable.addActor(addButton);

        addButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                boolean soundEnabled = game.host.getPrefBoolean("soundEnabled", true);
                if (soundEnabled)
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                ArrayList<Table> tables = new ArrayList<>();
                tables.add(rootTable);
                // The overlay goes onto rootTable before the dialog is shown, so the dialog
                // appears on top of the dimmed menu.
                rootTable.addActor(blackBackground);

                Window.WindowStyle windowStyle = new Window.WindowStyle();
                windowStyle.titleFont = game.mediumFont;
                TextureAtlas.AtlasRegion windowRegion = game.atlas.findRegion("rewardTable");
                windowStyle.background = new TextureRegionDrawable(windowRegion);
                // The dialog receives the root table list and the overlay image; its window uses
                // the rewardTable background and mediumFont for its title.
                RewardsDialog rewardsDialog = new RewardsDialog(tables, blackBackground, windowStyle);
                rewardsDialog.show(stage);

                return true;
            }
        });


        Cell coinTableCell = rootTable.add(coinTable);
        coinTableCell.left();
        // The 658 left pad matches the x position given to coinTable above and keeps the counter
        // at the right of the first row.
        coinTableCell.padLeft(658);
        coinTableCell.width(142);
        rootTable.row();

        Table selectCupTable = new Table(null);
        TextureAtlas.AtlasRegion texture3 = game.atlas.findRegion("selectCupTable");
        selectCupTable.setBackground(new TextureRegionDrawable(texture3));

        Label tableTitle = new Label("Select Cup", new Label.LabelStyle(game.mediumFont, new Color(14.0f / 255.0f, 35.0f / 255.0f, 54.0f / 255.0f, 1.0f)));
        Cell cell = selectCupTable.add(tableTitle);
        cell.padBottom(10);
        cell.padTop(-65);

        selectCupTable.row();

        Table cupsTable = new Table(null);
        // Holds one panel per cup name. This same array is shared by every CupSelectListener.
        Table[] tables = new Table[cupNames.length];

        for (int i = 0; i < tables.length; i++) {
            tables[i] = new Table(null);
            // Every panel first gets the highlighted background; the loop after this one resets
            // all panels except the first.
            TextureAtlas.AtlasRegion texture1 = game.atlas.findRegion("CupSelector");

            tables[i].setBackground(new TextureRegionDrawable(texture1));

            TextureAtlas atlas = game.atlas;
            StringBuilder stringBuilder = new StringBuilder();
            // The logo region is looked up from the cup name together with "Logo"; the builder is
            // passed in for building that lookup.
            TextureAtlas.AtlasRegion region11 = RegionLookup.find(stringBuilder, cupNames[i], "Logo",
                    atlas);
            TextureRegion regionHolder1 = new TextureRegion(region11);
            TextureRegionDrawable regionDrawable1 = new TextureRegionDrawable(regionHolder1);

            ImageButton logoCup = new ImageButton(regionDrawable1);

            tables[i].add(logoCup);
            tables[i].row();

            // Passing the index lets the listener highlight this panel and store its position in
            // selectedIndex.
            tables[i].addListener(new CupSelectListener(this, tables, i));
            cupsTable.add(tables[i]);
        }

        // only the first cup starts out selected
        for (int i = 1; i < tables.length; i++) {
            tables[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion("NoCupSelector")));
        }

        // An empty style gives the scroll pane no background or scrollbar drawables, so only the
        // cup panels are visible.
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        ScrollPane scrollPane = new ScrollPane(cupsTable, style);

        cell = selectCupTable.add(scrollPane);
        cell.padBottom(-50);
        cell = rootTable.add(selectCupTable);
        cell.padTop(62);

        rootTable.row();

        Table bottomSelectCupTable = new Table(null);
        // Under libGDX Align bits, 0x10 is right and 8 is left. These two lines move the table's
        // horizontal alignment from left to right while keeping the vertical bits.
        bottomSelectCupTable.align |= 0x10;
        bottomSelectCupTable.align &= ~8;
        TextureAtlas.AtlasRegion texture4 = game.atlas.findRegion("bottomSelectCupTable");
        bottomSelectCupTable.setBackground(new TextureRegionDrawable(texture4));

        ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        TextureAtlas.AtlasRegion texture5 = game.atlas.findRegion("emptyButton");
        TextureRegion regionHolder5 = new TextureRegion(texture5);
        buttonStyle.up = new TextureRegionDrawable(regionHolder5);

        TextureAtlas.AtlasRegion texture6 = game.atlas.findRegion("emptyButton2");
        TextureRegion regionHolder6 = new TextureRegion(texture6);
        buttonStyle.down = new TextureRegionDrawable(regionHolder6);

        buttonStyle.font = game.smallFont;
        buttonStyle.fontColor = new Color(86.0f / 255.0f, 25.0f / 255.0f, 0.0f, 1.0f);

        final ImageTextButton start = new ImageTextButton("START", buttonStyle);
        // Laying out the label first gives its cell a computed size before the -5 top pad shifts
        // the text upward on the button.
        start.label.layout();
        start.getLabelCell().padTop(-5);

        start.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                boolean soundEnabled = game.host.getPrefBoolean("soundEnabled", true);
                if (soundEnabled)
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                // The stored value is the cup's name string, not its index.
                game.host.setPrefString("cupSelected", cupNames[selectedIndex]);
                game.setScreen(new FadeTransitionScreen(game.screen, new CupTeamSelectScreen(game)));

                return true;
            }
        });

        cell = bottomSelectCupTable.add(start);
        cell.padRight(5);
        rootTable.add(bottomSelectCupTable);
    }


    @Override
    public void render(float delta) {

        // Throws NullPointerException if Gdx.gl is unset, before any GL call is made.
        Objects.requireNonNull(Gdx.gl);
        // The screen is cleared to opaque black before the stage draws, so nothing from the
        // previous frame shows through.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();

        // grant the five reward coins once and refresh the counter
        if (((AndroidLauncher) game.packageProvider).adsActive) {

            ((AndroidLauncher) game.packageProvider).adsActive = false;
            game.host.setPrefInt("numberOfCoins", game.host.getPrefInt("numberOfCoins") + 5);
            String coinsText = "";
            String coins = String.valueOf(game.host.getPrefInt("numberOfCoins"));
            for (int i = 0; i < 7 - coins.length(); i++) coinsText = coinsText + "0";
            coinsText = coinsText + coins;
            coinLabel.setText(coinsText);
        }

    }

    @Override
    public void resize(int width, int height) {
        // The shared viewport is updated with camera centering turned off (false).
        game.viewport.update(width, height, false);
    }

    @Override
    public void show() {
        // Input is routed to this stage only once the screen is shown; until then none of its
        // buttons receive touches.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
