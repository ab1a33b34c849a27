/*
 * Builds a menu screen for editing one saved set of match options, keyed by the "saveIndex"
 * preference, and returns to the CupTournamentScreen it was handed. The constructor lays out
 * rootTable in three rows: a coin counter with a reward button, a 2x2 grid of OptionSelectors, and
 * a bottom bar holding Back. Back writes each selector's choice under its key with the current
 * save index appended, then fades to the cup screen. Each frame, render() draws the stage and
 * polls the launcher's adsActive flag to credit five coins and refresh the counter.
 */
package app.tournament;

import android.opengl.GLES20;

import app.minotor.OptionSelector;
import app.minotor.RewardsDialog;
import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public final class SavedTeamScreen implements Screen {
    public LoadingScreen game;
    /**
     * Shared overlay image: the add button attaches it to rootTable before opening the dialog, and
     * the dialog is given the same instance.
     */
    public Image dimBackground;
    public Stage stage;
    public Table rootTable;

    public Label coinLabel;

    /**
     * The cupTournamentScreen argument is captured by the Back listener, so leaving this screen
     * returns to that existing instance rather than building a new one.
     */
    public SavedTeamScreen(LoadingScreen game,CupTournamentScreen cupTournamentScreen) {
        this.game = game;
        dimBackground = new Image(game.atlas.findRegion("Black-Rectangle"));
        stage = new Stage();
        // The stage uses the game's shared viewport, so resize() updating game.viewport also
        // rescales this stage.
        stage.viewport = game.viewport;

        rootTable = new Table();
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        rootTable.fillParent = true;
        // fillParent makes the table cover the stage, and its background image fills the whole
        // screen.
        rootTable.pack();
        stage.addActor(rootTable);

        final Table coinTable = new Table();
        coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        coinTable.setPosition(658, 413);
        coinLabel = new Label("", new Label.LabelStyle(game.captionFont, new Color(60f/255f, 198f/255f, 211f/255f, 1f)));

        // The coin count is left-padded with zeros to seven characters; for example 42 has length
        // 2, so the loop adds five zeros and shows "0000042", while a count of seven or more
        // digits gets no zeros.
        String zero="";
        String number= String.valueOf(game.host.getPrefInt("numberOfCoins"));
        for(int i=0 ;i<7-number.length();i++)
            zero+="0";
        String finalString=zero+number;
        coinLabel.setText(finalString);
        coinTable.add(coinLabel).padLeft(-5);
        // The same region serves as both the up and down drawable, so the button looks the same
        // when pressed.
        final ImageButton addButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))), new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))));
        addButton.padTop(-230);
        addButton.padBottom(-2);
        coinTable.addActor(addButton);
        addButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }

                // The dialog receives rootTable in a list together with the dim image added just
                // before, so it can work with the screen behind it.
                ArrayList<Table> tables =new ArrayList<>();
                tables.add(rootTable);
                rootTable.addActor(dimBackground);
                Window.WindowStyle windowStyle=new Window.WindowStyle();
                windowStyle.titleFont=game.mediumFont;
                windowStyle.background=new TextureRegionDrawable(game.atlas.findRegion("rewardTable"));
                RewardsDialog dialog=new RewardsDialog(tables,dimBackground,windowStyle);
                dialog.show(stage);
                return true;
            }
        });
        Cell coinCell=rootTable.add(coinTable);
        coinCell.left();
        coinCell.padLeft(658);
        coinCell.width(142);
        coinCell.padBottom(20);
        rootTable.row();

        final Table secondTable=new Table();
        // The save index is read once here and passed as a string to each selector, so the four
        // selectors are built for that save slot.
        final int index=game.host.getPrefInt("saveIndex");
        final OptionSelector ballSelector=new OptionSelector(game,"ballSelected","Ball",String.valueOf(index));
        Cell cell=secondTable.add(ballSelector);
        cell.padRight(8);
        final OptionSelector netSelector=new OptionSelector(game,"netSelected","Net",String.valueOf(index));
        cell=secondTable.add(netSelector);
        cell.padLeft(8);

        secondTable.row();
        final OptionSelector timeSelector=new OptionSelector(game,"timeSelected","Time",String.valueOf(index));
        cell=secondTable.add(timeSelector);
        cell.padTop(10);
        cell.padRight(8);
        final OptionSelector levelSelector=new OptionSelector(game,"levelSelected","Level",String.valueOf(index));
        cell=secondTable.add(levelSelector);
        cell.padTop(10);
        cell.padLeft(8);

        cell=rootTable.add(secondTable);
        cell.padTop(20);
        rootTable.row();


        final Table thirdTable=new Table();
        thirdTable.left();

        thirdTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("bottomSelectCupTable")));

        cell=rootTable.add(thirdTable);
        cell.padTop(25);

        ImageTextButton.ImageTextButtonStyle okStyle=new ImageTextButton.ImageTextButtonStyle();
        okStyle.up=new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("emptyButton")));
        okStyle.down=new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("emptyButton2")));
        okStyle.font=game.smallFont;
        okStyle.fontColor=new Color(86f/255f,25f/255f,0/255f,1);




        // Back button
        final ImageTextButton backButton = new ImageTextButton("BACK",okStyle);
        backButton.label.layout();
        backButton.getLabelCell().padTop(-5);
        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true)) {
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                // The index is read again when Back is tapped, and the keys are formed by
                // concatenation; with saveIndex 2 the ball choice is saved under "ballSelected2".
                int index=game.host.getPrefInt("saveIndex");
                ballSelector.saveSelection(game.host,"ballSelected"+index);
                netSelector.saveSelection(game.host,"netSelected"+index);
                timeSelector.saveSelection(game.host,"timeSelected"+index);
                levelSelector.saveSelection(game.host,"levelSelected"+index);
                // Fades from the current game screen to the cup screen passed to the constructor.
                game.setScreen(new FadeTransitionScreen(game.screen, cupTournamentScreen));
                return true;
            }
        });
        cell = thirdTable.add(backButton);
        // The large right padding pushes Back toward the left edge of the bottom bar.
        cell.padRight(535.0F);
        cell.padLeft(5);




    }

    @Override
    public void render(float delta) {
        // clear the screen with a constant color
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // draw all the elements of the stage
        stage.act();
        stage.draw();

        // The flag is cleared before the coins are added, so each time it is set yields exactly
        // one five-coin credit; for example 95 coins become 100 and the label shows "0000100"
        // using the same padding as the constructor.
        if(((AndroidLauncher) game.packageProvider).adsActive){
            ((AndroidLauncher) game.packageProvider).adsActive=false;
            game.host.setPrefInt("numberOfCoins",game.host.getPrefInt("numberOfCoins")+5);
            String number=String.valueOf(game.host.getPrefInt("numberOfCoins"));
            String zero="";
            for(int i=0 ;i<7-number.length();i++)
                zero+="0";
            String finalString=zero+number;
            coinLabel.setText(finalString);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves the camera position unchanged when the window is resized.
        game.viewport.update(width, height, false);
    }

    @Override
    public void show() {
        // Routes touch input to this stage while the screen is shown; without it the buttons would
        // receive no touches.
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
