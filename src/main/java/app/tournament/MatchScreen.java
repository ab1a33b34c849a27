/*
 * Runs one match on a Box2D world and a scene2d stage. The constructor builds the physics bodies,
 * the on-screen controls, a hidden menu table holding the coin counter and the pause menu, and the
 * match clock. Each render call reads the buttons and decides whether the match is stopped. It
 * then steps physics, advances the clock, detects goals, drives the opponent and applies card
 * penalties, and copies the goal counters into the score before drawing. When the match ends,
 * showResults rebuilds the menu table as a result panel, and openNextCupScreen picks the next
 * screen from saved preferences.
 */
package app.tournament;

import android.opengl.GLES20;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import config.Tuning;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import random.RandomUtil;
import com.badlogic.gdx.math.Vector2;
import app.physics.ContactHandler;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import app.screen.LoadingScreen;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import app.util.StringUtil;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import soccer.game.Ball;
import soccer.game.Boundary;
import soccer.game.LeftNet;
import soccer.game.Goalkeeper;
import soccer.game.MatchSettings;
import soccer.game.Opponent;
import soccer.game.RightNet;

/**
 * State lives in public fields so that the listener objects created with this screen can reach it.
 */
public final class MatchScreen implements Screen {
    public World world;
    public Goalkeeper player;
    public LeftNet leftNet;
    public RightNet rightNet;
    public Ball ball;
    /**
     * The goal flags are raised while the ball sits in a goal, and are applied only after the
     * one-second delay checked against time.
     */
    public boolean leftGoalReached, rightGoalReached, cheered = false;
    /**
     * Counts frames the ball spends low in a goal zone. Sound and vibration fire only on the frame
     * where it equals 8, and it is reset to 0 when the goal is applied.
     */
    public int cheerCount = 0;
    public ImageButton leftButton, rightButton, shootButton, upButton;
    public MatchSettings matchSettings;
    public Opponent awayTeam;
    public LoadingScreen game;
    public TextureAtlas.AtlasRegion crowd, goalBlack, topGoalBlack, arrow, scoreBoard, redCard, yellowCard;
    public Stage stage;
    public ShaderProgram shader;
    public Image blackOverlay;
    public ImageButton pauseBtn, settingsButton;
    public Label coinLabel;
    public Table menuTable;
    public int coinsWon;
    /**
     * stopped is recomputed every frame. stop counts frames while stopped and is reset to 0 on
     * every frame that is neither paused nor stopped.
     */
    public boolean paused, stopped;
    public int stop;
    /**
     * Millisecond timestamp taken on the first frame a goal is detected.
     */
    public long time;
    /**
     * The first card for a side sets its yellow flag and the second replaces it with red. The
     * *Ball flags are drawn over player and the *Bot flags over awayTeam.
     */
    public boolean yellowCardBall, redCardBall, yellowBot, redBot, finalRounds;
    /**
     * Read when the launcher reports adsActive: 1 adds five coins, 0 restarts the match, and any
     * other value does nothing.
     */
    public int rewardMode;
    /**
     * waitedAd means the results were deferred for an ad. adRequested means the ad has been asked
     * for, and the results wait for adCompleted.
     */
    public boolean waitedAd;
    public boolean adRequested;
    /**
     * While set, render opens the next cup screen as soon as the launcher reports adCompleted.
     */
    public boolean replay;

    public MatchScreen(final LoadingScreen game) {
        this.game = game;
        ((AndroidLauncher) game.packageProvider).setOverlayVisible(true);
        AndroidLauncher l = (AndroidLauncher) game.host;
        // The key is built by plain concatenation, so saveIndex 2 reads "playFinalRounds2". A
        // missing key gives false.
        finalRounds = l.getPrefBoolean("playFinalRounds" + l.getPrefInt("saveIndex"), false);
        stage = new Stage();
        stage.viewport = game.viewport;
        // Gravity points down the y axis. Drawing code multiplies body positions by 100, so one
        // world unit spans 100 screen units.
        world = new World(new Vector2(0, -9.8f));
        new Boundary(world);
        leftNet = new LeftNet(world);
        // With an 800-wide viewport the right net is placed at 800 - 70.4 = 729.6.
        rightNet = new RightNet(world, game.camera.viewportWidth - 8 * 8.8f);
        // The menu music is stopped only when music is enabled, matching showResults, which plays
        // it again under the same preference.
        if (game.host.getPrefBoolean("musicEnabled", true))
            game.assets.get("audio/Game-Menu.mp3", Music.class).stop();
        arrow = game.atlas.findRegion("flecha");
        crowd = game.atlas.findRegion("stadiumCrowd");
        goalBlack = game.atlas.findRegion("barre");
        topGoalBlack = game.atlas.findRegion("topBarre");
        scoreBoard = game.atlas.findRegion("scoreBoard");
        yellowCard = game.atlas.findRegion("yellowCard");
        redCard = game.atlas.findRegion("redCard");
        player = new Goalkeeper(world);
        awayTeam = new Opponent(world);
        // The ball starts a third of the way across the viewport, and goal resets reuse the same
        // x.
        ball = new Ball(world, game.camera.viewportWidth / 3);
        world.contactListener = new ContactHandler(game);
        matchSettings = new MatchSettings(game);
        // The clock measures from this moment, minus matchSettings.pausedTime, so it must be set
        // before the first render.
        matchSettings.lastUpdateTime = System.currentTimeMillis();
        TextureAtlas.AtlasRegion b = game.atlas.findRegion("left");
        TextureRegionDrawable checkedButton = new TextureRegionDrawable(b);
        leftButton = new ImageButton(checkedButton);
        leftButton.setPosition(5, 2);
        stage.addActor(leftButton);
        b = game.atlas.findRegion("right");
        checkedButton = new TextureRegionDrawable(b);
        rightButton = new ImageButton(checkedButton);
        // Placed 10 units right of the left button's left edge plus its width, leaving a 5-unit
        // gap after the left button at x 5.
        rightButton.setPosition(+10 + leftButton.width, 2);
        stage.addActor(rightButton);
        b = game.atlas.findRegion("up");
        checkedButton = new TextureRegionDrawable(b);
        upButton = new ImageButton(checkedButton);
        // The right-hand buttons are laid out against a fixed width of 800: shoot ends 5 units
        // from the right edge, and up sits one button width and 10 units further left.
        upButton.setPosition(800 - 2 * upButton.width - 10, 2);
        stage.addActor(upButton);
        b = game.atlas.findRegion("shoes");
        checkedButton = new TextureRegionDrawable(b);
        shootButton = new ImageButton(checkedButton);
        shootButton.setPosition(800 - shootButton.width - 5, 2);
        stage.addActor(shootButton);
        // handle receives every event that reaches the button, not only clicks. The touched check
        // limits the action to events while a pointer is down, and returning false leaves the
        // event unhandled. The left and right buttons are instead polled with isPressed in render.
        upButton.addListener(new ClickListener() {
            @Override
            public boolean handle(Event event) {
                if (Gdx.input.touched)
                    player.moveUp();
                return false;
            }
        });
        shootButton.addListener(new ClickListener() {
            @Override
            public boolean handle(Event event) {
                if (Gdx.input.touched)
                    player.kickBall(ball);
                return false;
            }
        });
        shader = new ShaderProgram(Gdx.files.internal("vertex.glsl").readString(), Gdx.files.internal("fragment.glsl").readString());
        // Sets a constant value for the a_color attribute, opaque white. Geometry drawn without
        // its own colour array then comes out untinted.
        GLES20.glVertexAttrib4f(shader.getAttributeLocation("a_color"), 1f, 1f, 1f, 1f);
        // Built once and reused: the retry dialog in showResults adds it to the result table
        // behind the dialog.
        blackOverlay = new Image(game.atlas.findRegion("Black-Rectangle"));
        pauseBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("pause")));
        // Top-right corner of an 800 by 440 layout.
        pauseBtn.setPosition(800 - pauseBtn.width, 440 - pauseBtn.height);
        pauseBtn.addListener(new StartGameListener(this));
        stage.addActor(pauseBtn);
        // A hidden full-screen container. The pause menu shows it, and showResults and the ad wait
        // clear its children and reuse it.
        menuTable = new Table(null);
        menuTable.pack();
        menuTable.fillParent = true;
        menuTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
        menuTable.visible = false;
        stage.root.addActor(menuTable);
        settingsButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("settingButton")), new TextureRegionDrawable(game.atlas.findRegion("settingButton2")));
        settingsButton.setPosition(5, 440 - settingsButton.height);
        settingsButton.visible = false;
        settingsButton.addListener(new SettingsListener(this));
        menuTable.addActor(settingsButton);
        Table t = new Table(null);
        t.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        t.setPosition(658, 413);
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.captionFont, new Color(0.23529412f, 0.7764706f, 0.827451f, 1));
        coinLabel = new Label("", labelStyle);
        // coins are shown padded with zeros to seven digits
        String prefixCoins = "";
        String coins = String.valueOf(game.host.getPrefInt("numberOfCoins"));
        // Adds one zero per missing digit: 123 coins gives four zeros and "0000123". Counts with
        // seven or more digits get no padding.
        for (int j = 0; j < 7 - coins.length(); j++) {
            prefixCoins += "0";
        }
        coinLabel.setText(prefixCoins + coins);
        t.add(coinLabel).padLeft(-5);
        TextureRegion i = new TextureRegion(game.atlas.findRegion("addButton"));
        TextureRegionDrawable up = new TextureRegionDrawable(i);
        i = new TextureRegion(game.atlas.findRegion("addButton"));
        TextureRegionDrawable down = new TextureRegionDrawable(i);
        ImageButton addCoinBtn = new ImageButton(up, down);
        addCoinBtn.padTop(-230);
        addCoinBtn.padBottom(-2);
        t.addActor(addCoinBtn);
        addCoinBtn.addListener(new RewardListener(this));
        // The coin table goes in a cell 658 units from the left and 142 wide, spanning x 658 to
        // 800.
        Cell cell = menuTable.add(t);
        cell.left();
        cell.padLeft(658);
        cell.width(142);
        menuTable.row();
        // pause menu
        Table pauseTable = new Table(null);
        pauseTable.fillParent = true;
        menuTable.addActor(pauseTable);
        ImageTextButton.ImageTextButtonStyle menuTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        TextureRegion unClicked = new TextureRegion(game.atlas.findRegion("emptyButton"));
        menuTextButtonStyle.up = new TextureRegionDrawable(unClicked);
        TextureRegion clicked = new TextureRegion(game.atlas.findRegion("emptyButton2"));
        menuTextButtonStyle.down = new TextureRegionDrawable(clicked);
        menuTextButtonStyle.font = game.smallFont;
        menuTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0, 1);
        // RESUME, RETRY and QUIT share one style and are stacked in rows with 10 units of padding
        // between them. The retry and quit listeners also receive pauseTable.
        ImageTextButton resumeActor = new ImageTextButton("RESUME", menuTextButtonStyle);
        resumeActor.label.layout();
        resumeActor.getLabelCell().padTop(-5);
        resumeActor.addListener(new ResumeListener(this));
        Cell c = pauseTable.add(resumeActor);
        c.expandX();
        c = pauseTable.row();
        c.padTop(10);
        ImageTextButton retryActor = new ImageTextButton("RETRY", menuTextButtonStyle);
        retryActor.label.layout();
        retryActor.getLabelCell().padTop(-5);
        retryActor.addListener(new RetryMatchListener(this, pauseTable));
        c = pauseTable.add(retryActor);
        c.expandX();
        c = pauseTable.row();
        c.padTop(10);
        ImageTextButton quitActor = new ImageTextButton("QUIT", menuTextButtonStyle);
        quitActor.label.layout();
        quitActor.getLabelCell().padTop(-5);
        quitActor.addListener(new QuitMatchListener(this, pauseTable));
        c = pauseTable.add(quitActor);
        c.expandX();
    }

    /**
     * Builds, but does not show, a yes/no dialog. whichDialog 0 asks about quitting and 1 about
     * retrying after an ad; any other value leaves the message empty. The caller shows it on the
     * stage. No goes to BackListener with table t, and yes goes to ModeListener with the same
     * whichDialog.
     */
    public static Dialog createDialog(MatchScreen m, LoadingScreen game, Table t, String title, final int whichDialog) {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        windowStyle.titleFont = game.mediumFont;
        windowStyle.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1);
        Dialog dialog = new Dialog(title, windowStyle);
        dialog.contentTable.align(1);
        dialog.buttonTable.space(50);
        dialog.row();
        String text = "";
        if (whichDialog == 0) {
            text = "Are you sure you\nwant to quit match ?\n";
        } else if (whichDialog == 1) {
            text = "Watch a Video Ad\nto retry the match ?\n";
        }
        dialog.row();
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1));
        Label awardLabel = new Label(text, labelStyle);
        awardLabel.setAlignment(1);
        Cell c = dialog.add(awardLabel);
        c.padTop(5);
        c.padBottom(5);
        // Spans two columns so the message sits over both the yes and the no button.
        c.colspan(2);
        dialog.row();
        Actor ok = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("yesBtn")));
        Actor cancel = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("noBtn")));
        c = dialog.add(ok);
        c.expand();
        c.padLeft(50);
        c = dialog.add(cancel);
        c.padRight(50);
        cancel.addListener(new BackListener(m, game, dialog, t));
        ok.addListener(new ModeListener(m, whichDialog, game));
        return dialog;
    }

    /**
     * Acts only when playMode is 1; other modes save nothing. Final scores go into each side's
     * stats.lastGoals before both stats are stored under keys combined with saveIndex, followed by
     * the completion flag.
     */
    public static void saveMatchResults(MatchScreen matchScreen, boolean isCompleted) {
        if (matchScreen.game.host.getPrefInt("playMode") == 1) {
            int saveIndex = matchScreen.game.host.getPrefInt("saveIndex");
            matchScreen.player.stats.lastGoals = matchScreen.matchSettings.score1;
            matchScreen.awayTeam.stats.lastGoals = matchScreen.matchSettings.score2;
            matchScreen.game.host.setPrefModel(StringUtil.keyFor("team1Selected", saveIndex), matchScreen.player.stats);
            matchScreen.game.host.setPrefModel(StringUtil.keyFor("team2Selected", saveIndex), matchScreen.awayTeam.stats);
            matchScreen.game.host.setPrefBoolean(StringUtil.keyFor("isMatchCompleted", saveIndex), isCompleted);
        }
    }

    @Override
    public void render(float delta) {
        // The switch is requested here, but the rest of this frame still runs.
        if (replay) {
            if (((AndroidLauncher) game.packageProvider).adCompleted) {
                replay = false;
                openNextCupScreen();
            }
        }
        // Horizontal distance in screen units drives the aim angle. Player x 1.2 and ball x 1.5
        // give |120 + 30 - 150 + 13| * 2 = 26, which is used as the arrow rotation below.
        float distance = player.getPosition().x * 100;
        player.kickAngle = Math.abs(distance + 30 - ball.getPosition().x * 100 + 13) * 2;
        // Left and right are polled every frame, so holding a button keeps moving the player.
        if (leftButton.isPressed()) {
            player.moveLeft();
        }
        if (rightButton.isPressed()) {
            player.moveRight();
        }
        // The match ends once the clock passes durationSeconds. playMode 0 always stops. Other
        // modes stop unless finalRounds is on and the score is level, in which case play continues
        // until a goal separates the sides.
        if (matchSettings.foulCount > matchSettings.durationSeconds) {
            if (game.host.getPrefInt("playMode") == 0) {
                stopped = true;
            } else {
                if (finalRounds) {
                    if (matchSettings.score1 != matchSettings.score2) {
                        // Matches may end
                        stopped = true;
                    } else {
                        stopped = false;
                    }
                } else stopped = true;
            }
        } else if (!redCardBall && !redBot) stopped = false;
        if (stopped) {
            // The check runs before the increment, so the whistle sounds on the 2nd and 31st
            // stopped frames.
            if (stop == 1 || stop == 30) {
                if (game.host.getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/referee-whistle.wav", Sound.class).play();
            }
            stop++;
            // Checked after the increment, so this happens on the 60th stopped frame. If an
            // app-open ad is ready, the results are deferred and a wait message is shown.
            // Otherwise they appear now.
            if (stop == 60) {
                if (((AndroidLauncher) game.packageProvider).isAppOpenAdReady()) {
                    waitedAd = true;
                } else {
                    showResults();
                }
            }
            // The adRequested guard makes the results appear once, after the ad requested at frame
            // 300 completes.
            if (((AndroidLauncher) game.packageProvider).adCompleted) {
                if (adRequested) {
                    showResults();
                    adRequested = false;
                }
            }
        }
        // Three hundred stopped frames after the deferral began, the ad is requested with a 2000
        // ms delay.
        if (stop == 300) {
            if (waitedAd) {
                waitedAd = false;
                ((AndroidLauncher) game.packageProvider).showAdWithDelay(2000);
                adRequested = true;
            }
        }
        // Physics runs whenever the game is not paused, including after the match has stopped,
        // using the frame's delta time.
        if (!paused) {
            float deltaTime = Gdx.graphics.deltaTime;
            world.step(deltaTime);
            world.clearForces();
        }
        String prefixNumber = "";
        if (!paused && !stopped) {
            // Advance the match clock once per elapsed second
            long elapsedTime = System.currentTimeMillis() - matchSettings.lastUpdateTime - matchSettings.pausedTime;
            // cornerCount holds the seconds already counted. With 2500 ms elapsed and cornerCount
            // 2, the test passes and both counters step by one. Only one second is added per
            // frame, so a long gap is caught up over several frames.
            if (elapsedTime > matchSettings.cornerCount * 1000) {
                matchSettings.cornerCount++;
                matchSettings.foulCount++;
                // Each second is charged to one half: past the midpoint (x 4 on an 800-wide view)
                // it feeds pausedTotal, and at x 4 or less it feeds endTime. Each resets the
                // other, so the counters measure consecutive seconds in one half.
                if (ball.getPosition().x > matchSettings.game.camera.viewportWidth / 100 / 2) {
                    matchSettings.pausedTotal += 1;
                    matchSettings.endTime = 0;
                }
                if (ball.getPosition().x <= 4) {
                    matchSettings.endTime += 1;
                    matchSettings.pausedTotal = 0;
                }
            }
            // Keeps at least two digits: 7 shows as "07" and 123 as "123".
            if (matchSettings.foulCount < 10) {
                prefixNumber += Integer.toString(0);
            }
            prefixNumber += Integer.toString(matchSettings.foulCount);
            matchSettings.timeSetting = prefixNumber;
            // The ball is inside a goal zone near either net. Low in the zone counts toward a
            // goal. Higher up, a ball that has nearly stopped, or has left the screen, is reset.
            if (ball.getPosition().x < (leftNet.getWidth() - 13) / 100 || ball.getPosition().x > (800 - leftNet.getWidth() + 5) / 100) {
                if (ball.getPosition().y < 2.4f) {
                    if (game.host.getPrefBoolean("soundEnabled", true))
                        if (cheerCount == 8) {
                            game.assets.get("audio/cheer.mp3", Music.class).play();
                        }
                    if (game.host.getPrefBoolean("vibrationEnabled", true))
                        if (cheerCount == 8) {
                            Gdx.input.haptics.vibrate();
                        }
                    cheerCount++;
                    // Only the deepest positions raise a goal flag. A low ball between the zone
                    // edge and 0.68 or 7.28 still triggers the cheer and the reset without
                    // scoring.
                    if (ball.getPosition().x < 0.68f) {
                        rightGoalReached = true;
                    }
                    if (ball.getPosition().x > 7.28f) {
                        leftGoalReached = true;
                    }
                    // Time the ball spends in a goal does not count toward a card.
                    matchSettings.endTime = 0;
                    matchSettings.pausedTotal = 0;
                    // Stamped once per goal, so the one-second delay runs from the first frame in
                    // the goal.
                    if (!cheered) {
                        time = System.currentTimeMillis();
                        cheered = true;
                    }
                } else if ((Math.abs(ball.getVelocity().x) < 0.1f && Math.abs(ball.getVelocity().y) < 0.1f) || (ball.getPosition().x < 0 || ball.getPosition().x > game.camera.viewportWidth / 100)) {
                    // Velocity and spin are cleared first. A ball past a net is then moved out: to
                    // width/3/100 on the left and width/1.5/100 on the right, which is 2.67 and
                    // 5.33 for a width of 800.
                    ball.b2dBody.setLinearVelocity(new Vector2(0, 0));
                    ball.b2dBody.stopRotation();
                    if (ball.getPosition().x < leftNet.getWidth() / 100)
                        ball.setPositionX(game.camera.viewportWidth / 3 / 100);
                    if ((ball.getPosition().x) > (800 - rightNet.getWidth()) / 100)
                        ball.setPositionX(game.camera.viewportWidth / 1.5f / 100);
                }
            }
            long currentTime = System.currentTimeMillis();
            // After more than 1000 ms the goal is applied. A ball low in the zone but short of the
            // scoring lines still resets players and ball here, without changing the counters.
            if (cheered && currentTime > time + 1000) {
                if (rightGoalReached) {
                    // A right goal, with the ball past the left line, credits awayTeam and
                    // restarts the ball at width/3. A left goal credits player and restarts the
                    // ball at width/1.5.
                    awayTeam.teamIndex++;
                    rightGoalReached = false;
                    ball.setPositionX(game.camera.viewportWidth / 3 / 100);
                }
                if (leftGoalReached) {
                    player.teamIndex++;
                    leftGoalReached = false;
                    ball.setPositionX(game.camera.viewportWidth / 1.5f / 100);
                }
                // Both players return to their kickoff spots: x 1.2 and x (width - 120)/100, at
                // height 1.31.
                player.b2dBody.setPosition(new Vector2(120.0f / 100, 131.0f / 100));
                awayTeam.b2dBody.setPosition(new Vector2((game.camera.viewportWidth - 120.0f) / 100, 131.0f / 100));
                ball.b2dBody.setLinearVelocity(new Vector2(0, 0));
                ball.b2dBody.stopRotation();
                cheerCount = 0;
                if (game.host.getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/referee-whistle.wav", Sound.class).play();
                cheered = false;
            }
            // Reaction ranges scale with stats.seed: seed 90 gives defending 3 and smartAttacking
            // 2, so the defensive jump range is 3 * 0.43 = 1.29.
            float defending = awayTeam.stats.seed * 3 / 90;
            float smartAttacking = awayTeam.stats.seed * 2 / 90;
            // Opponent follows the ball, jumps for it or falls back depending on where it is
            if (ball.getPosition().x > awayTeam.b2dBody.getPosition().x) {
                awayTeam.moveRight();
                if (ball.getPosition().y < awayTeam.b2dBody.getPosition().y && Math.abs(ball.getPosition().x - awayTeam.b2dBody.getPosition().x) < 43 * 1.2f * awayTeam.stats.seed / 90.0f) {
                    awayTeam.moveUp();
                }
            } else if (Math.abs(ball.getPosition().x - awayTeam.b2dBody.getPosition().x) < defending * 43 / 100.0f && ball.getPosition().y > 43 / 100.0f + awayTeam.b2dBody.getPosition().y && ball.getVelocity().y > 0 || Math.abs(ball.getPosition().x - awayTeam.b2dBody.getPosition().x) < smartAttacking * 43 / 100.0f && ball.getPosition().y > 43 / 100.0f + awayTeam.b2dBody.getPosition().y && RandomUtil.nextInt(0, 1) == 0) {
                awayTeam.moveUp();
            } else if (ball.getPosition().x > 4 && ball.getVelocity().x < 3 && ball.getPosition().x < awayTeam.b2dBody.getPosition().x) {
                awayTeam.moveLeft();
            } else if (awayTeam.b2dBody.getPosition().x < 7) {
                if (ball.getPosition().x < 3.6363635f) {
                    awayTeam.moveRight();
                } else {
                    awayTeam.moveLeft();
                }
            }
            // The opponent kicks only with the ball at least 0.13 to its left, and only while the
            // ball is not moving right, as the velocity test below requires.
            if ((ball.getPosition().x + 0.13f) < awayTeam.b2dBody.getPosition().x) {
                // The awayTeam kicks only when the ball is within 0.43 on both axes and between
                // 0.574 and 7.346.
                if (Math.abs(ball.getPosition().x - awayTeam.b2dBody.getPosition().x) < 43 / 100.0f && Math.abs(ball.getPosition().y - awayTeam.b2dBody.getPosition().y) < 43 / 100.0f && ball.getPosition().x > 0.574f && ball.getPosition().x < 7.3459997f && ball.getVelocity().x <= 0) {
                    awayTeam.kickBall(ball);
                }
            }
            // Any running frame resets the stopped-frame counter, so the whistle, results and ad
            // sequence restarts with each stop.
            stop = 0;
        }
        // Keeping the ball in one half for too long earns a card; a second card is red and ends the match
        if (matchSettings.endTime > 15) {
            if (game.host.getPrefBoolean("soundEnabled", true))
                game.assets.get("audio/referee-whistle.wav", Sound.class).play();
            matchSettings.endTime = 0;
            if (yellowCardBall) {
                redCardBall = true;
                yellowCardBall = false;
                stopped = true;
            } else {
                yellowCardBall = true;
            }
        }
        // The same rule for more than 15 seconds past the midpoint, applied to awayTeam.
        if (matchSettings.pausedTotal > 15) {
            if (game.host.getPrefBoolean("soundEnabled", true))
                game.assets.get("audio/referee-whistle.wav", Sound.class).play();
            matchSettings.pausedTotal = 0;
            if (yellowBot) {
                yellowBot = false;
                redBot = true;
                stopped = true;
            } else {
                yellowBot = true;
            }
        }
        // A red card rewrites the score every frame so the carded side trails by three: 2–1
        // becomes 2–5 after the player's red.
        if (redCardBall) {
            awayTeam.teamIndex = player.teamIndex + 3;
        }
        if (redBot) {
            player.teamIndex = awayTeam.teamIndex + 3;
        }
        // The score fields are copied from the goal counters every frame, so anything that changes
        // the counters shows up here.
        matchSettings.score1 = player.teamIndex;
        matchSettings.score2 = awayTeam.teamIndex;
        // The flag is consumed before acting, so each completed reward is applied once.
        if (((AndroidLauncher) game.packageProvider).adsActive) {
            ((AndroidLauncher) game.packageProvider).adsActive = false;

            if (rewardMode == 1) {
                AndroidLauncher h = ((AndroidLauncher) game.host);
                // Adds five coins and refreshes the label with the same seven-digit padding as the
                // constructor.
                h.setPrefInt("numberOfCoins", h.getPrefInt("numberOfCoins") + 5);
                String prefixCoins = "";
                String coins = String.valueOf(game.host.getPrefInt("numberOfCoins"));
                for (int j = 0; j < 7 - coins.length(); j++) {
                    prefixCoins += "0";
                }
                coinLabel.setText(prefixCoins + coins);
            } else if (rewardMode == 0) {
                // Restarts by fading into a brand-new MatchScreen.
                game.setScreen(new FadeTransitionScreen(this, new MatchScreen(game)));
            }
        }

        // Draw order sets the layering: background, scoreboard, buttons, goal backs, ball,
        // players, cards, aim arrow and text in the first batch. The nets follow through the
        // custom shader, then the front goal frames, and the stage is drawn last on top.
        clearScreen();
        game.batch.begin();
        game.batch.draw(crowd, 0, 0);
        // Centres the scoreboard on x 400.
        game.batch.draw(scoreBoard, 400 - scoreBoard.regionWidth / 2, 308.77194f);
        rightButton.draw(game.batch, 1.0f);
        leftButton.draw(game.batch, 1.0f);
        upButton.draw(game.batch, 1.0f);
        shootButton.draw(game.batch, 1.0f);
        game.batch.draw(goalBlack, 59, 106);
        game.batch.draw(goalBlack, 725, 106);
        // ball shadow and rotated ball
        game.batch.draw(ball.shadowBallTextureRegion, ball.b2dBody.getPosition().x * 100 - 13, 94, 26, ball.shadowBallSpriteRatio * 26);
        ball.textureRegion.texture.setFilter(2, 2);
        // Draws a 26 by 26 ball centred on the body, rotating about its middle (13, 13). The body
        // angle in radians times 57.295776 gives degrees. The source is a 30 by 30 area at the
        // region's origin.
        game.batch.draw(ball.textureRegion.texture, ball.b2dBody.getPosition().x * 100 - 13, ball.b2dBody.getPosition().y * 100 - 13, 13, 13, 26, 26, ball.b2dBody.getAngle() * 57.295776f, ball.textureRegion.getRegionX(), ball.textureRegion.getRegionY(), 30, 30);
        player.draw(game.batch);
        awayTeam.draw(game.batch);
        if (yellowCardBall) {
            game.batch.draw(yellowCard, player.getPosition().x * 100 + 10, player.getPosition().y * 100 + 10);
        }
        if (redCardBall) {
            game.batch.draw(redCard, player.getPosition().x * 100 + 10, player.getPosition().y * 100 + 10);
        }
        if (yellowBot) {
            game.batch.draw(yellowCard, awayTeam.getPosition().x * 100 + 10, awayTeam.getPosition().y * 100 + 10);
        }
        if (redBot) {
            game.batch.draw(redCard, awayTeam.getPosition().x * 100 + 10, awayTeam.getPosition().y * 100 + 10);
        }
        // The aim arrow appears only when the ball is within Tuning.reach/100 horizontally and
        // 0.43 vertically, and at or right of the player.
        if (Math.abs(player.getPosition().x - ball.getPosition().x) <= Tuning.reach / 100.0f) {
            if (Math.abs(player.getPosition().y - ball.getPosition().y) <= 43 / 100.0f && ball.getPosition().x >= player.getPosition().x)
                game.batch.draw(arrow.texture, ball.getPosition().x * 100 + 13, ball.getPosition().y * 100 - 6, 0, 0, 100, 18, player.kickAngle, arrow.getRegionX(), arrow.getRegionY(), 100, 18);
        }

        // score board: team names, scores and match time
        matchSettings.layout.setText(matchSettings.game.scoreFont, matchSettings.team1Name);
        matchSettings.game.scoreFont.draw(game.batch, matchSettings.layout, 307.69232f, 372.88138f);
        matchSettings.layout.setText(matchSettings.game.scoreFont, matchSettings.team2Name);
        matchSettings.game.scoreFont.draw(game.batch, matchSettings.layout, 451.97742f, 372.88138f);
        matchSettings.layout.setText(matchSettings.game.scoreFont, String.valueOf(matchSettings.score1));
        // Centres the number in a 40-wide box starting at 361.99: a layout 12 wide is drawn at
        // 375.99. The second score and the time use the same formula with their own box origins.
        float score1X = (40.0f - matchSettings.layout.width) / 2.0f + 361.99094f;
        matchSettings.game.scoreFont.draw(game.batch, matchSettings.layout, score1X, 373.51443f);
        matchSettings.layout.setText(matchSettings.game.scoreFont, String.valueOf(matchSettings.score2));
        float score2X = (40.0f - matchSettings.layout.width) / 2.0f + 400.0f;
        matchSettings.game.scoreFont.draw(game.batch, matchSettings.layout, score2X, 373.51443f);
        matchSettings.layout.setText(matchSettings.game.scoreFont, matchSettings.timeSetting);
        float timeX = (40.0f - matchSettings.layout.width) / 2.0f + 380.9524f;
        BitmapFont font = matchSettings.game.scoreFont;
        String timeText = matchSettings.timeSetting;
        // The time goes straight through the font cache. Clearing it first means only this frame's
        // layout is drawn.
        font.cache.clear();
        BitmapFontCache cache = font.cache;
        int length = timeText.length();
        GlyphLayout glyphs = Pools.obtain(GlyphLayout.class);
        cache.layouts.add(glyphs);
        glyphs.setText(cache.font, timeText, length, cache.color, 0.0f, 8, null);
        cache.addText(glyphs, timeX, 338.46155f);
        font.cache.draw(game.batch);
        game.batch.end();
        shader.bind();
        // retrieving the current projection matrix from the camera
        Matrix4 matrix = game.camera.combined;
        float[] values = matrix.val;
        // scaling the matrix
        values[0] *= 100;
        values[5] *= 100;
        values[10] *= 100;
        shader.setUniformMatrix("u_projTrans", matrix);
        shader.setUniformi("u_texture", 0);
        leftNet.draw(shader);
        rightNet.draw(shader);
        game.batch.begin();
        // Draw borders
        game.batch.draw(goalBlack, 54, 101);
        game.batch.draw(topGoalBlack, 53, 242);
        game.batch.draw(goalBlack, 730, 101);
        // The flip mirrors the shared region for the right goal and is undone right away, so the
        // left-hand draws keep the original orientation on the next frame.
        topGoalBlack.flip(true, false);
        game.batch.draw(topGoalBlack, 725, 242);
        topGoalBlack.flip(true, false);
        game.batch.end();
        stage.act();
        stage.draw();
        // While results are deferred for an ad, the menu is replaced with a wait message every
        // frame. showResults later clears it.
        if (waitedAd) {
            menuTable.clearChildren();
            menuTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
            Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, Color.WHITE);
            menuTable.add(new Label("Please wait...", labelStyle));
            menuTable.visible = true;
        }
    }

    @Override
    public void resize(int width, int height) {
        // false leaves the camera position as it is, rather than centring it on the new size.
        game.viewport.update(width, height, false);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // Touches reach the buttons only after this screen becomes the input processor.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    /**
     * Clear the screen.
     */
    private void clearScreen() {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1);
        // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
        GLES20.glClear(16384);
    }

    /**
     * Show end match results page
     */
    public final void showResults() {
        if (game.host.getPrefBoolean("musicEnabled", true))
            game.assets.get("audio/Game-Menu.mp3", Music.class).play();
        else game.assets.get("audio/Game-Menu.mp3", Music.class).stop();
        menuTable.clearChildren();
        menuTable.visible = true;
        final Table table = new Table(null);
        table.fillParent = true;
        menuTable.addActor(table);
        Table endTable = new Table(null);
        endTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("endTable")));
        endTable.pack();
        String prefix = "";
        if (awayTeam instanceof Opponent) {
            // A draw pays 1 coin, a win 3 and a loss 0. A 2–2 result adds 1 to the stored total.
            if (matchSettings.score1 == matchSettings.score2) {
                coinsWon = 1;
                prefix += "congratulations! you\ngot " + coinsWon + " coins.";
            } else if (matchSettings.score1 > matchSettings.score2) {
                coinsWon = 3;
                prefix += "congratulations! you\ngot " + coinsWon + " coins.";
            } else {
                coinsWon = 0;
                prefix += "Unfortunately! you\ndidn't earn any coin.";
            }
        } else coinsWon = 1;
        game.host.setPrefInt("numberOfCoins", game.host.getPrefInt("numberOfCoins") + coinsWon);
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1));
        Label awardLabel = new Label(prefix, labelStyle);
        Cell c = endTable.add(awardLabel);
        c.padTop(13);
        Cell tableCell = table.add(endTable);
        tableCell.padBottom(50);
        Cell c1 = table.row();
        ImageTextButton.ImageTextButtonStyle menuTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        menuTextButtonStyle.up = new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("emptyButton")));
        menuTextButtonStyle.down = new TextureRegionDrawable(new TextureRegion(game.atlas.findRegion("emptyButton2")));
        menuTextButtonStyle.font = game.smallFont;
        menuTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0, 1);
        ImageTextButton backButton = new ImageTextButton("RESULTS", menuTextButtonStyle);
        backButton.label.layout();
        backButton.getLabelCell().padTop(-5);
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // Saves the finished match before leaving for the cup bracket.
                MatchScreen.saveMatchResults(MatchScreen.this, true);
                openNextCupScreen();
                return true;
            }
        });
        // The RESULTS button is offered only in playMode 1, and QUIT only in playMode 0. RETRY is
        // always present.
        if (game.host.getPrefInt("playMode") == 1) {
            tableCell = table.add(backButton);
            tableCell.expandX();
            c1 = table.row();
            c1.padTop(10);
        }
        ImageTextButton retryButton = new ImageTextButton("RETRY", menuTextButtonStyle);
        retryButton.label.layout();
        retryButton.getLabelCell().padTop(-5);
        retryButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // Dialog type 1 offers a retry after an ad; blackOverlay is added to the table.
                Dialog d = createDialog(MatchScreen.this, game, table, "Retry Match", 1);
                // The overlay is added to the result table before the dialog is shown on the
                // stage.
                table.addActor(blackOverlay);
                d.show(stage);
                return true;
            }
        });
        tableCell = table.add(retryButton);
        tableCell.expandX();
        c1 = table.row();
        c1.padTop(10);
        ImageTextButton quitButton = new ImageTextButton("QUIT", menuTextButtonStyle);
        quitButton.label.layout();
        quitButton.getLabelCell().padTop(-5);
        quitButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                game.setScreen(new FadeTransitionScreen(game.screen, new MainMenuScreen(game)));
                return true;
            }
        });
        if (game.host.getPrefInt("playMode") == 0) {
            tableCell = table.add(quitButton);
            tableCell.expandX();
        }
    }

    /**
     * The cup name is read only in playMode 1. Other modes keep the empty string and go to the
     * main menu, as does an empty stored name. An unrecognised name matches no case, so the screen
     * does not change.
     */
    public final void openNextCupScreen() {
        String cupName = "";
        if (game.host.getPrefInt("playMode") == 1) {
            int saveIndex = game.host.getPrefInt("saveIndex");
            cupName = game.host.getPrefString(StringUtil.keyFor("cupSelected", saveIndex));
        }
        switch (cupName) {
            case "African_Cup":
                game.setScreen(new FadeTransitionScreen(this, new AfricanCupBracket(game)));
                break;
            case "American_Cup":
                game.setScreen(new FadeTransitionScreen(this, new AmericanCupBracket(game)));
                break;
            case "Asian_Cup":
                game.setScreen(new FadeTransitionScreen(this, new AsianCupBracket(game)));
                break;
            case "Euro_Cup":
                game.setScreen(new FadeTransitionScreen(this, new EuroCupBracket(game)));
                break;
            case "World_Cup":
                game.setScreen(new FadeTransitionScreen(this, new WorldCupBracket(game)));
                break;
            case "":
                game.setScreen(new FadeTransitionScreen(this, new MainMenuScreen(game)));
                break;
            default:
                break;
        }
    }
}
