/*
 * Builds the pre-match screen where the player picks their team, an opponent and ball, net, time
 * and level options, then starts a match. Play stores both chosen nations and the four options
 * under fixed preference keys, asks the launcher to show an ad, and sets matchStarting. render()
 * switches to a new MatchScreen only after it sees both matchStarting and the launcher's
 * adCompleted flag, so the match begins once the ad has finished. Like the saved-team screen, it
 * shows a zero-padded coin count and adds five coins each time the launcher's adsActive flag is
 * found set.
 */
package app.tournament;

import android.opengl.GLES20;

import app.minotor.NationSelector;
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

public final class TeamSelectScreen implements Screen {
    public LoadingScreen game;
    public Stage stage;


    public Table rootTable;
    /**
     * Overlay image that the add button attaches to rootTable and passes to the RewardsDialog.
     */
    public Image dimBackground;
    /**
     * Set by the Play button and polled in render(). The switch to MatchScreen waits until both
     * this and adCompleted are true.
     */
    public boolean matchStarting=false;
    /**
     * Coin counter, written by the constructor and again by render() when an ad reward arrives.
     */
    public Label coinLabel;

    public TeamSelectScreen(LoadingScreen game) {
        this.game = game;
        stage = new Stage();
        stage.viewport = game.viewport;
        dimBackground = new Image(game.atlas.findRegion("Black-Rectangle"));

        rootTable = new Table();
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        rootTable.fillParent = true;
        rootTable.pack();
        stage.addActor(rootTable);

        final ImageButton homeButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("homeButton"))), new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("homeButton2"))));
        // Places the home button 5 units from the left with its top 5 units below y = 440.
        homeButton.setPosition(5, 440 - homeButton.height - 5);
        homeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled",true)) {
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                // A new MainMenuScreen is built on each tap, so the menu does not keep state
                // between visits.
                game.setScreen(new FadeTransitionScreen(game.screen, new MainMenuScreen(game)));
                return false;
            }
        });
        rootTable.addActor(homeButton);
        final Table coinTable = new Table();
        coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        coinTable.setPosition(658, 413);
        coinLabel = new Label("", new Label.LabelStyle(game.captionFont, new Color(60f/255f, 198f/255f, 211f/255f, 1f)));
        // Pads the count to seven digits; for example 350 becomes "0000350".
        String number= String.valueOf(game.host.getPrefInt("numberOfCoins"));
        String zero="";
        for(int i=0 ;i<7-number.length();i++)
            zero+="0";
        String finalString=zero+number;
        coinLabel.setText(finalString);
        coinTable.add(coinLabel).padLeft(-5);
        final ImageButton addButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))), new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))));
        addButton.padTop(-230);
        addButton.padBottom(-2);
        coinTable.addActor(addButton);
        addButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.host.getPrefBoolean("soundEnabled",true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                ArrayList<Table> tables =new ArrayList<>();
                tables.add(rootTable);
                // The dim image is attached to rootTable just before the dialog opens, and the
                // dialog receives both the image and the table list.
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
        rootTable.row();

        // The main table which will contain all the rest
        final Table table = new Table();
        // This table fills the stage on its own and is added to rootTable as a free actor, so it
        // does not follow the coin row's layout.
        table.fillParent=true;
        table.align=5;

        // The "your team" option group
        rootTable.addActor(table);
        // Each NationSelector is given its own preference key, so the two teams keep separate
        // selections.
        final NationSelector yourTeam=new NationSelector(game,"indexTeam1","Your Team");
        Cell yourCell=table.add(yourTeam);
        yourCell.padRight(10);
        // The "option" group
        Table optionTable=new Table();
        ImageTextButton.ImageTextButtonStyle playStyle=new ImageTextButton.ImageTextButtonStyle();
        playStyle.up=new TextureRegionDrawable(game.atlas.findRegion("emptyButton"));
        playStyle.down=new TextureRegionDrawable(game.atlas.findRegion("emptyButton2"));
        playStyle.font=game.smallFont;
        playStyle.fontColor=new Color(86f/255f,25f/255f,0/255f,1);

        ImageTextButton playButton= new ImageTextButton("Play", playStyle);
        playButton.label.layout();
        playButton.getLabelCell().padTop(-5);
        Cell playCell=optionTable.add(playButton);
        // Play spans both columns of the 2x2 option grid below it.
        playCell.colspan(2);
        playCell.padBottom(10);
        optionTable.row();

        // These selectors get an empty suffix, whereas the saved-team screen passes a save index,
        // so this screen works on the unsuffixed option keys.
        final OptionSelector ballSelector=new OptionSelector(game,"ballSelected","Ball","");
        Cell cell=optionTable.add(ballSelector);
        cell.padRight(4);
        final OptionSelector netSelector=new OptionSelector(game,"netSelected","Net","");
        cell=optionTable.add(netSelector);
        cell.padLeft(4);

        optionTable.row();
        final OptionSelector timeSelector=new OptionSelector(game,"timeSelected","Time","");
        cell=optionTable.add(timeSelector);
        cell.padTop(10);

        final OptionSelector levelSelector=new OptionSelector(game,"levelSelected","Level","");
        cell=optionTable.add(levelSelector);
        cell.padTop(10);


        cell= table.add(optionTable);
        cell.padBottom(5);




        // The "The opponent" option group

        final NationSelector opponent=new NationSelector(game,"indexTeam2","Opponent");
        cell=table.add(opponent);
        cell.padLeft(10);


        // The Play listener is attached only after the opponent selector exists, because it reads
        // both nation selectors.
        playButton.addListener(new InputListener(){
           @Override
           public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
               if (game.host.getPrefBoolean("soundEnabled", true)) {
                   game.assets.get("audio/nextButton.wav", Sound.class).play();
               }
               // The nation shown at each selector's current index is stored as the team for that
               // side.
               game.host.setPrefModel("team1Selected", yourTeam.nations[yourTeam.currentIndex]);
               game.host.setPrefModel("team2Selected", opponent.nations[opponent.currentIndex]);
               // The options are saved under the plain keys, without a save-index suffix.
               ballSelector.saveSelection(game.host,"ballSelected");
               netSelector.saveSelection(game.host,"netSelected");
               timeSelector.saveSelection(game.host,"timeSelected");
               levelSelector.saveSelection(game.host,"levelSelected");
               ((AndroidLauncher) game.packageProvider).showAdWithDelay(0);
               // The flag is set right after the ad request, and the screen change is left to
               // render(), which waits for the ad to complete.
               matchStarting=true;


               return false;
           }
        });




    }

    @Override
    public void render(float delta){
        // clear the screen with a constant color
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // draw all the elements of the stage
        stage.act();
        stage.draw();

        // Both flags are cleared before the switch, so a later Play needs a fresh ad completion;
        // MatchScreen is built at this point, after the preferences were written by Play.
        if(matchStarting&&((AndroidLauncher) game.packageProvider).adCompleted){
            ((AndroidLauncher) game.packageProvider).adCompleted=false;
            matchStarting=false;
            game.setScreen(new FadeTransitionScreen(game.screen,new MatchScreen(game)));
        }
        // Each time the launcher sets adsActive, it is cleared and five coins are added, and the
        // label is redrawn with the same seven-digit padding.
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
        // Updates the shared viewport without re-centring the camera.
        game.viewport.update(width, height, false);
    }

    @Override
    public void show() {
        // Sends input to this stage while shown, which the buttons need to receive touches.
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
