/*
 * Builds and runs the main menu. The constructor reloads preferences, starts or stops the menu
 * music, and fills two full-screen tables on one stage. mainTable holds the background, logo,
 * corner buttons and coin counter, and cupsTable holds the cups and friendly buttons. Each button
 * that opens a window adds the shared blackOverlay to both tables before showing it, and passes
 * both tables and the overlay to it. render draws the stage each frame and adds five coins when
 * the launcher's adsActive flag is set, while show and hide put up and take down the saved-cups
 * window.
 */
package app.tournament;

import android.opengl.GLES20;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import app.minotor.MinoTorWindow;
import app.minotor.SavedCupsWindow;
import app.minotor.MoreGamesDialog;
import app.minotor.RewardsDialog;
import app.minotor.SettingsDialog;
import app.minotor.ShopWindow;
import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.g2d.TextureRegion;


/**
 * Represents the main menu screen. Holds all actors and the background image for the menu and
 * displays them on screen.
 */

public final class MainMenuScreen extends BaseScreen {

    /**
     * Bottom-aligned table holding the cups and friendly buttons; it is added to the stage after
     * mainTable.
     */
    public Table cupsTable;
    /**
     * Shows numberOfCoins padded with zeros to seven digits; the constructor sets it and render
     * refreshes it after an ad reward.
     */
    public Label coinsLabel;
    /**
     * Saved-cups window, built at the end of the constructor, shown by show() and hidden by
     * hide().
     */
    public SavedCupsWindow saveDialog;
    /**
     * Assigned only when the cups button is touched, and each touch builds a new MinoTorWindow;
     * show() and hide() add the overlay to it and remove it.
     */
    public MinoTorWindow cupsDialog;
    public Table mainTable;
    /**
     * One image shared by every window this screen opens; each window receives it along with the
     * tables.
     */
    public Image blackOverlay;

    /**
     * Builds every actor of the menu, so game must already have its atlas, assets, fonts and
     * viewport ready.
     */
    public MainMenuScreen(LoadingScreen game) {
        this.game=game;
        ((AndroidLauncher)game.packageProvider).setOverlayVisible(true);
        AndroidLauncher provider = (AndroidLauncher) game.packageProvider;
        provider.preferences = Gdx.app.loadPreferences();

        blackOverlay =new Image(game.atlas.findRegion("Black-Rectangle"));

        stage=new Stage();
        // The stage shares game.viewport, which BaseScreen.resize updates, so the menu layout
        // follows screen resizes.
        stage.viewport=game.viewport;
        // Music is started or stopped to match musicEnabled (default true) each time a menu screen
        // is built.
        if(((AndroidLauncher)game.host).getPrefBoolean("musicEnabled",true)) {
            game.assets.get("audio/Game-Menu.mp3", Music.class).play();
        }else
            game.assets.get("audio/Game-Menu.mp3", Music.class).stop();

        mainTable =new Table(null);
        mainTable .setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        // fill the parent
        mainTable .fillParent=true;
        mainTable .pack();

        ImageButton soundButton=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("settingButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("settingButton2"))));
        // The layout uses a top of 440: for a button 60 high, y = 440 - 60 - 5 = 375, which leaves
        // a 5-unit margin at the top and at the left.
        soundButton.setPosition(5, 440-soundButton.height-5);
        mainTable.addActor(soundButton);
        soundButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // The dialog receives both tables and the overlay; the overlay goes onto each
                // table before the dialog is shown on the stage.
                ArrayList groups=new ArrayList<>();
                groups.add(mainTable);
                // cupsTable is assigned further down the constructor; it is read here only when
                // the button is touched, after construction has finished.
                groups.add(cupsTable);
                Window.WindowStyle style=new Window.WindowStyle();
                style.titleFont=game.mediumFont;
                style.background=new TextureRegionDrawable(game.atlas.findRegion("settingsTable"));

                Dialog settingsWindow=new SettingsDialog(groups,blackOverlay, style);
                mainTable.addActor(blackOverlay);
                cupsTable.addActor(blackOverlay);
                settingsWindow.show(stage);

                return true;
            }
        });

        ImageButton facebook=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("facebookButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("facebookButton2"))));
        // Sits to the right of soundButton: x = soundButton.width + 10, which keeps a 5-unit gap
        // after the 5-unit left margin.
        facebook.setPosition(soundButton.width+10, 440-facebook.height-5);
        mainTable.addActor(facebook);
        facebook.addListener(new FacebookListener(game));

        ImageButton shareButton=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("shareButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("shareButton2"))));
        // Each row of the left column is soundButton.height + 5 lower than the one above, and the
        // privacy button also uses soundButton's height. With a height of 60 the y values are 375,
        // 310 and 245.
        shareButton.setPosition(5,440-soundButton.height*2-10);
        mainTable.addActor(shareButton);
        shareButton.addListener(new ShareListener(game));

        ImageButton privacy=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("privacyButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("privacyButton2"))));
        privacy.setPosition(5,440-soundButton.height*3-15);
        mainTable.addActor(privacy);
        privacy.addListener(new PrivacyListener(game));

        Table coinsTable=new Table(null);
        coinsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        coinsTable.setPosition(658,413);

        String moneyCoin="";

        // The label starts empty and gets the padded count below.
        coinsLabel=new Label(moneyCoin,new Label.LabelStyle(game.captionFont,new Color(60.0F / 255.0F, 198.0F / 255.0F, 211.0F / 255.0F,1)));
        Integer i=((AndroidLauncher)game.host).getPrefInt("numberOfCoins");

        String money=String.valueOf(i);

        // pad the coin count with leading zeros to seven digits
        for(int digit=0;digit<7-money.length();digit++)
            moneyCoin=moneyCoin+"0";

        // Worked example: 1234 coins gives money a length of 4, the loop adds 3 zeros, and the
        // label reads 0001234. A count of seven or more digits gets no zeros.
        moneyCoin=moneyCoin+money;
        coinsLabel.setText(moneyCoin);
        coinsTable.add(coinsLabel).padLeft(-5);

        ImageButton addMoneyButton =new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("addButton"))));
        addMoneyButton.padTop(-230);
        addMoneyButton.padBottom(-2);
        // Added with addActor rather than add, so it takes no cell in coinsTable's layout.
        coinsTable.addActor(addMoneyButton);
        addMoneyButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Opens the rewards window with the rewardTable background, after the overlay has
                // gone onto both tables.
                ArrayList groups=new ArrayList<>();
                groups.add(mainTable);
                groups.add(cupsTable);
                mainTable.addActor(blackOverlay);
                cupsTable.addActor(blackOverlay);
                Window.WindowStyle style=new Window.WindowStyle();
                style.titleFont=game.mediumFont;
                style.background=new TextureRegionDrawable(game.atlas.findRegion("rewardTable"));

                Dialog rewardWindow=new RewardsDialog(groups,blackOverlay, style);
                rewardWindow.show(stage);

                return true;
            }
        });


        Cell cell=mainTable.add(coinsTable);
        cell.left();
        // padLeft 658 plus width 142 reaches 800, the right edge the right-column buttons are
        // placed against.
        cell.padLeft(658);
        cell.width(142);

        ImageButton button=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("moreGamesButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("moreGamesButton2"))));
        // Right column: x = 800 - width - 5 keeps a 5-unit right margin, and y starts 10 below the
        // coin table's y of 413. For a height of 60 that gives 343.
        button.setPosition(800-button.width-5,413- button.height-10);
        mainTable.addActor(button);
        button.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                ArrayList groups=new ArrayList<>();
                groups.add(mainTable);
                groups.add(cupsTable);
                mainTable.addActor(blackOverlay);
                cupsTable.addActor(blackOverlay);
                Window.WindowStyle style=new Window.WindowStyle();
                style.titleFont=game.mediumFont;
                style.background=new TextureRegionDrawable(game.atlas.findRegion("settingsTable"));

                Dialog moreGamesWindow=new MoreGamesDialog(groups,blackOverlay, style);
                moreGamesWindow.show(stage);

                return true;
            }
        });

        ImageButton button2=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("shopButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("shopButton2"))));
        // Each row is button.height + 5 lower than the one above: with a height of 60 the shop and
        // rate buttons land at 278 and 213.
        button2.setPosition(800-button2.width-5,413- button.height*2-15);
        mainTable.addActor(button2);
        button2.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                ArrayList groups=new ArrayList<>();
                groups.add(mainTable);
                groups.add(cupsTable);
                mainTable.addActor(blackOverlay);
                cupsTable.addActor(blackOverlay);
                Window.WindowStyle style=new Window.WindowStyle();
                style.titleFont=game.mediumFont;
                style.background=new TextureRegionDrawable(game.atlas.findRegion("settingsTable"));

                // game.screen is cast to MainMenuScreen, so this screen must be the one game holds
                // when the shop button is touched.
                Dialog shopWindow=new ShopWindow((MainMenuScreen) game.screen,groups,blackOverlay,style);
                shopWindow.show(stage);

                return true;
            }
        });

        ImageButton button3=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("rateButton"))),
                new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("rateButton2"))));
        button3.setPosition(800-button2.width-5,413- button.height*3-20);
        mainTable.addActor(button3);
        button3.addListener(new RateListener(game));

        TextureRegion logo=game.atlas.findRegion("logo");
        Image actor=new Image(logo);
        // Centres the logo on the 800-wide layout; integer division means a region 301 wide gives
        // x = 400 - 150 = 250.
        actor.setPosition(400 - logo.regionWidth/2,209.52382f);
        mainTable.addActor(actor);
        // mainTable is added to the stage before cupsTable, so cupsTable draws above it.
        stage.addActor(mainTable);


        cupsTable =new Table(null);
        // align to the bottom, clearing the top flag
        cupsTable.align=(cupsTable.align|4)&~2;
        cupsTable.fillParent=true;
        ImageButton ligaButton=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("cupsButton"))));
        ligaButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Plays the click sound, then stores playMode 1 (FriendlyListener stores 0) before
                // the cup window is built.
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();


                ((AndroidLauncher)game.host).setPrefInt("playMode",1);

                ArrayList groups=new ArrayList<>();
                groups.add(mainTable);
                groups.add(cupsTable);
                mainTable.addActor(blackOverlay);
                cupsTable.addActor(blackOverlay);
                Window.WindowStyle style=new Window.WindowStyle();
                style.titleFont=game.mediumFont;
                style.background=new TextureRegionDrawable(game.atlas.findRegion("rewardTable"));

                // Each touch replaces cupsDialog with a new window that receives this screen, both
                // tables and the overlay.
                cupsDialog =new MinoTorWindow(MainMenuScreen.this,groups,blackOverlay,style);
                cupsDialog.show(stage);
                return true;
            }
        });
        // The cups and friendly buttons sit side by side, 14 units apart (7 + 7) and 15 above the
        // bottom.
        Cell ligaCell=cupsTable.add(ligaButton);
        ligaCell.padRight(7);
        ligaCell.padBottom(15);

        ImageButton friendly=new ImageButton(new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("friendlyButton"))));
        friendly.addListener(new FriendlyListener(game));
        Cell friendlyCell=cupsTable.add(friendly);
        friendlyCell.padLeft(7);
        friendlyCell.padRight(7);
        friendlyCell.padBottom(15);

        stage.addActor(cupsTable );

        // The saved-cups window uses the small font for its title, where the other windows use the
        // medium font.
        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureRegionDrawable(game.atlas.findRegion("saveWindow"));
        style.titleFont = game.smallFont;

        // Only built here; show() puts it on the stage.
        saveDialog=new SavedCupsWindow(game, this, style, 0);
    }

    /**
     * Clears the screen to dark grey, then updates and draws the stage every frame.
     */
    @Override
    public void render(float delta){

        GLES20.glClearColor( 0.1f, 0.1f, 0.1f, 1);
        GLES20.glClear(16384);
        stage.act();
        stage.draw();


        // Nothing in this class sets adsActive to true. It is cleared before the coins are added,
        // so one true value pays five coins once. Example: 95 coins become 100 and the label reads
        // 0000100.
        if(((AndroidLauncher)game.packageProvider).adsActive){
            ((AndroidLauncher)game.packageProvider).adsActive=false;
            ((AndroidLauncher)game.host).setPrefInt("numberOfCoins",((AndroidLauncher)game.host).getPrefInt("numberOfCoins")+5);
            String moneyCoin="";
            Integer i=((AndroidLauncher)game.host).getPrefInt("numberOfCoins");
            String money=String.valueOf(i);
            // Same zero padding as the constructor.
            for(int digit=0;digit<7-money.length();digit++)
                moneyCoin=moneyCoin+"0";

            moneyCoin=moneyCoin+money;
            coinsLabel.setText(moneyCoin);
        }

    }

    @Override
    public void create(){
        // Sends input to the stage; without this call the menu buttons receive no touches.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void show(){
        // Puts the overlay on cupsDialog and on both tables, then shows the saved-cups window on
        // the stage.
        cupsDialog.addActor(blackOverlay);
        mainTable.addActor(blackOverlay);
        cupsTable.addActor(blackOverlay);
        saveDialog.show(stage);
    }

    @Override
    public void handleEvent(ActivityHost event) {

    }

    @Override
    public void hide() {
        // Undoes show(): it hides the saved-cups window and takes the overlay off cupsDialog.
        saveDialog.hide();
        cupsDialog.removeActor(blackOverlay);

    }

    @Override
    public void dispose(){

    }
}
