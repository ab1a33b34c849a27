package app.tournament;

import android.opengl.GLES20;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidInput;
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
import soccer.game.GoalNet;
import soccer.game.Goalkeeper;
import soccer.game.MatchSettings;
import soccer.game.Opponent;
import soccer.game.SideNet;

/**
 * Screen for one match: builds the physics world, bodies, controls and menus, then runs play,
 * refereeing, scoring and drawing once per frame in render.
 */
public final class MatchScreen implements Screen {
    public World world;
    public Goalkeeper player;
    public GoalNet groundBody;
    public SideNet crossbarBody;
    public Ball ball;
    public boolean leftGoalReached, rightGoalReached, cheered = false;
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
    public boolean paused, stopped;
    /**
     * Frames spent stopped; the running branch of render sets it back to 0, so it counts only
     * while stopped or paused.
     */
    public int stop;
    public long time;
    public boolean yellowCardBall, redCardBall, yellowBot, redBot, finalRounds;
    public int rewardMode;
    public boolean waitedAd;
    public boolean adRequested;
    public boolean replay;

    public MatchScreen(final LoadingScreen game) {
        this.game = game;
        ((AndroidLauncher) game.packageProvider).setOverlayVisible(true);
        AndroidLauncher l = (AndroidLauncher) game.host;
        // The key carries the save slot number, so each slot keeps its own setting.
        finalRounds = l.getPrefBoolean("playFinalRounds" + l.getPrefInt("saveIndex"), false);
        stage = new Stage();
        stage.viewport = game.inputHandler;
        world = new World(new Vector2(0, -9.8f));
        new Boundary(world);
        groundBody = new GoalNet(world);
        crossbarBody = new SideNet(world, game.camera.j - 8 * 8.8f);
        if (((AndroidLauncher) game.host).getPrefBoolean("musicEnabled", true))
            game.assets.i("audio/Game-Menu.mp3", Music.class).stop();
        arrow = game.atlas.e("flecha");
        crowd = game.atlas.e("stadiumCrowd");
        goalBlack = game.atlas.e("barre");
        topGoalBlack = game.atlas.e("topBarre");
        scoreBoard = game.atlas.e("scoreBoard");
        yellowCard = game.atlas.e("yellowCard");
        redCard = game.atlas.e("redCard");
        player = new Goalkeeper(world);
        awayTeam = new Opponent(world);
        ball = new Ball(world, game.camera.j / 3);
        world.r = new ContactHandler(game);
        matchSettings = new MatchSettings(game);
        matchSettings.lastUpdateTime = System.currentTimeMillis();
        TextureAtlas.AtlasRegion b = game.atlas.e("left");
        TextureRegionDrawable checkedButton = new TextureRegionDrawable(b);
        leftButton = new ImageButton(checkedButton);
        leftButton.F(5, 2);
        stage.z(leftButton);
        b = game.atlas.e("right");
        checkedButton = new TextureRegionDrawable(b);
        rightButton = new ImageButton(checkedButton);
        // Placed 10 right of the left button's width.
        rightButton.F(+10 + leftButton.k, 2);
        stage.z(rightButton);
        b = game.atlas.e("up");
        checkedButton = new TextureRegionDrawable(b);
        upButton = new ImageButton(checkedButton);
        // Sits just left of the shoot button, assuming both buttons have the same width.
        upButton.F(800 - 2 * upButton.k - 10, 2);
        stage.z(upButton);
        b = game.atlas.e("shoes");
        checkedButton = new TextureRegionDrawable(b);
        shootButton = new ImageButton(checkedButton);
        shootButton.F(800 - shootButton.k - 5, 2);
        stage.z(shootButton);
        upButton.m(new ClickListener() {
            @Override
            public boolean a(Event event) {
                // Acts only while TouchInput.N is set; returning false lets the event keep going.
                if (((AndroidInput) Gdx.input).N)
                    player.b();
                return false;
            }
        });
        shootButton.m(new ClickListener() {
            @Override
            public boolean a(Event event) {
                if (((AndroidInput) Gdx.input).N)
                    player.kickBall(ball);
                return false;
            }
        });
        shader = new ShaderProgram(Gdx.files.b("vertex.glsl").m(), Gdx.files.b("fragment.glsl").m());
        // Fixed white value for a_color, used when the vertex data supplies no colour array.
        GLES20.glVertexAttrib4f(shader.m("a_color"), 1f, 1f, 1f, 1f);
        blackOverlay = new Image(game.atlas.e("Black-Rectangle"));
        pauseBtn = new ImageButton(new TextureRegionDrawable(game.atlas.e("pause")));
        pauseBtn.F(800 - pauseBtn.k, 440 - pauseBtn.l);
        pauseBtn.m(new StartGameListener(this));
        stage.z(pauseBtn);
        menuTable = new Table(null);
        menuTable.x0();
        menuTable.x = true;
        menuTable.w0(new TextureRegionDrawable(game.atlas.e("Black-Rectangle")));
        menuTable.g = false;
        stage.o.L(menuTable);
        settingsButton = new ImageButton(new TextureRegionDrawable(game.atlas.e("settingButton")), new TextureRegionDrawable(game.atlas.e("settingButton2")));
        settingsButton.F(5, 440 - settingsButton.l);
        settingsButton.g = false;
        settingsButton.m(new SettingsListener(this));
        menuTable.L(settingsButton);
        Table t = new Table(null);
        t.w0(new TextureRegionDrawable(game.atlas.e("tableCoin")));
        t.F(658, 413);
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.captionFont, new Color(0.23529412f, 0.7764706f, 0.827451f, 1));
        coinLabel = new Label("", labelStyle);
        // coins are shown padded with zeros to seven digits
        String prefixCoins = "";
        String coins = String.valueOf(((AndroidLauncher) game.host).getPrefInt("numberOfCoins"));
        // Pads to seven digits: 1234 shows as "0001234". Longer numbers get no padding.
        for (int j = 0; j < 7 - coins.length(); j++) {
            prefixCoins += "0";
        }
        coinLabel.R(prefixCoins + coins);
        t.a0(coinLabel).h(-5);
        TextureRegion i = new TextureRegion(game.atlas.e("addButton"));
        TextureRegionDrawable up = new TextureRegionDrawable(i);
        i = new TextureRegion(game.atlas.e("addButton"));
        TextureRegionDrawable down = new TextureRegionDrawable(i);
        ImageButton addCoinBtn = new ImageButton(up, down);
        addCoinBtn.r0(-230);
        addCoinBtn.q0(-2);
        t.L(addCoinBtn);
        addCoinBtn.m(new RewardListener(this));
        Cell cell = menuTable.a0(t);
        cell.n();
        cell.h(658);
        cell.o(142);
        menuTable.v0();
        // pause menu
        Table pauseTable = new Table(null);
        pauseTable.x = true;
        menuTable.L(pauseTable);
        ImageTextButton.ImageTextButtonStyle menuTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        TextureRegion unClicked = new TextureRegion(game.atlas.e("emptyButton"));
        menuTextButtonStyle.up = new TextureRegionDrawable(unClicked);
        TextureRegion clicked = new TextureRegion(game.atlas.e("emptyButton2"));
        menuTextButtonStyle.down = new TextureRegionDrawable(clicked);
        menuTextButtonStyle.font = game.smallFont;
        menuTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0, 1);
        ImageTextButton resumeActor = new ImageTextButton("RESUME", menuTextButtonStyle);
        resumeActor.s0.P();
        resumeActor.F0().j(-5);
        resumeActor.m(new ResumeListener(this));
        Cell c = pauseTable.a0(resumeActor);
        c.l();
        c = pauseTable.v0();
        c.j(10);
        ImageTextButton retryActor = new ImageTextButton("RETRY", menuTextButtonStyle);
        retryActor.s0.P();
        retryActor.F0().j(-5);
        retryActor.m(new RetryMatchListener(this, pauseTable));
        c = pauseTable.a0(retryActor);
        c.l();
        c = pauseTable.v0();
        c.j(10);
        ImageTextButton quitActor = new ImageTextButton("QUIT", menuTextButtonStyle);
        quitActor.s0.P();
        quitActor.F0().j(-5);
        quitActor.m(new QuitMatchListener(this, pauseTable));
        c = pauseTable.a0(quitActor);
        c.l();
    }

    /**
     * whichDialog 0 asks to quit and 1 offers a retry after a video ad; any other value leaves the
     * text empty. The same value is passed on to the OK listener.
     */
    public static Dialog createDialog(MatchScreen m, LoadingScreen game, Table t, String title, final int whichDialog) {
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.e("Dialog"));
        windowStyle.titleFont = game.mediumFont;
        windowStyle.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1);
        Dialog dialog = new Dialog(title, windowStyle);
        dialog.s0.O(1);
        dialog.t0.s0(50);
        dialog.v0();
        String text = "";
        if (whichDialog == 0) {
            text = "Are you sure you\nwant to quit match ?\n";
        } else if (whichDialog == 1) {
            text = "Watch a Video Ad\nto retry the match ?\n";
        }
        dialog.v0();
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1));
        Label awardLabel = new Label(text, labelStyle);
        awardLabel.O(1);
        Cell c = dialog.a0(awardLabel);
        c.j(5);
        c.g(5);
        c.b(2);
        dialog.v0();
        Actor ok = new ImageButton(new TextureRegionDrawable(game.atlas.e("yesBtn")));
        Actor cancel = new ImageButton(new TextureRegionDrawable(game.atlas.e("noBtn")));
        c = dialog.a0(ok);
        c.e();
        c.h(50);
        c = dialog.a0(cancel);
        c.i(50);
        cancel.m(new BackListener(m, game, dialog, t));
        ok.m(new ModeListener(m, whichDialog, game));
        return dialog;
    }

    /**
     * Only playMode 1 saves. The scores are written into both teams' stats and stored under keys
     * carrying the save slot, with the completion flag.
     */
    public static void saveMatchResults(MatchScreen matchScreen, boolean isCompleted) {
        if (((AndroidLauncher) matchScreen.game.host).getPrefInt("playMode") == 1) {
            int saveIndex = ((AndroidLauncher) matchScreen.game.host).getPrefInt("saveIndex");
            matchScreen.player.stats.lastGoals = matchScreen.matchSettings.score1;
            matchScreen.awayTeam.stats.lastGoals = matchScreen.matchSettings.score2;
            ((AndroidLauncher) matchScreen.game.host).setPrefModel(StringUtil.withIndex("team1Selected", saveIndex), matchScreen.player.stats);
            ((AndroidLauncher) matchScreen.game.host).setPrefModel(StringUtil.withIndex("team2Selected", saveIndex), matchScreen.awayTeam.stats);
            ((AndroidLauncher) matchScreen.game.host).setPrefBoolean(StringUtil.withIndex("isMatchCompleted", saveIndex), isCompleted);
        }
    }

    @Override
    public void render(float delta) {
        // Waits for the ad to finish, then leaves once; clearing replay stops a second screen
        // change.
        if (replay) {
            if (((AndroidLauncher) game.packageProvider).adCompleted) {
                replay = false;
                openNextCupScreen();
            }
        }
        float distance = player.getPosition().l * 100;
        player.kickAngle = Math.abs(distance + 30 - ball.getVelocity().l * 100 + 13) * 2;
        if (leftButton.A0()) {
            player.moveLeft();
        }
        if (rightButton.A0()) {
            player.moveRight();
        }
        // foulCount is the match clock in seconds. In playMode 0 the match always ends at full
        // time. In other modes with finalRounds set, a draw keeps play going until the scores
        // differ.
        if (matchSettings.foulCount > matchSettings.durationSeconds) {
            if (((AndroidLauncher) game.host).getPrefInt("playMode") == 0) {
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
            // stop is tested before the increment, so the whistle sounds on the second and
            // thirty-first stopped frame.
            if (stop == 1 || stop == 30) {
                if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.i("audio/referee-whistle.wav", Sound.class).d();
            }
            stop++;
            // At the sixtieth stopped frame the results appear at once, or, if an ad is ready, the
            // screen waits until frame 300 to request it.
            if (stop == 60) {
                if (((AndroidLauncher) game.packageProvider).isAdReady()) {
                    waitedAd = true;
                } else {
                    showResults();
                }
            }
            // adRequested is cleared straight away so a completed ad opens the results only once.
            if (((AndroidLauncher) game.packageProvider).adCompleted) {
                if (adRequested) {
                    showResults();
                    adRequested = false;
                }
            }
        }
        // stop only grows while stopped, so this fires once per stop, 240 frames after waitedAd
        // was set.
        if (stop == 300) {
            if (waitedAd) {
                waitedAd = false;
                ((AndroidLauncher) game.packageProvider).showAdWithDelay(2000);
                adRequested = true;
            }
        }
        if (!paused) {
            float deltaTime = Gdx.graphics.deltaTime;
            world.k(deltaTime);
            world.e();
        }
        String prefixNumber = "";
        if (!paused && !stopped) {
            // Advance the match clock once per elapsed second
            long elapsedTime = System.currentTimeMillis() - matchSettings.lastUpdateTime - matchSettings.pausedTime;
            if (elapsedTime > matchSettings.cornerCount * 1000) {
                matchSettings.cornerCount++;
                matchSettings.foulCount++;
                // Each counter counts consecutive seconds with the ball on one side and resets the
                // other. When camera.j is 800, both tests split exactly at 4.
                if (ball.getVelocity().l > matchSettings.game.camera.j / 100 / 2) {
                    matchSettings.pausedTotal += 1;
                    matchSettings.endTime = 0;
                }
                if (ball.getVelocity().l <= 4) {
                    matchSettings.endTime += 1;
                    matchSettings.pausedTotal = 0;
                }
            }
            // Keeps the clock at least two digits: 7 shows as "07", 12 as "12".
            if (matchSettings.foulCount < 10) {
                prefixNumber += Integer.toString(0);
            }
            prefixNumber += Integer.toString(matchSettings.foulCount);
            matchSettings.timeSetting = prefixNumber;
            // Ball past either goal line and below height 2.4 counts as a goal. cheerCount then
            // counts goal frames, so the cheer and vibration fire once, on the ninth frame.
            if (ball.getVelocity().l < (groundBody.getWidth() - 13) / 100 || ball.getVelocity().l > (800 - groundBody.getWidth() + 5) / 100) {
                if (ball.getVelocity().m < 2.4f) {
                    if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                        if (cheerCount == 8) {
                            game.assets.i("audio/cheer.mp3", Music.class).d();
                        }
                    if (((AndroidLauncher) game.host).getPrefBoolean("vibrationEnabled", true))
                        if (cheerCount == 8) {
                            ((AndroidInput) Gdx.input).K.a();
                        }
                    cheerCount++;
                    // Which goal was reached decides who scores once the one-second delay below
                    // has passed.
                    if (ball.getVelocity().l < 0.68f) {
                        rightGoalReached = true;
                    }
                    if (ball.getVelocity().l > 7.28f) {
                        leftGoalReached = true;
                    }
                    // Card counters are cleared so time in the goal mouth never earns a card.
                    matchSettings.endTime = 0;
                    matchSettings.pausedTotal = 0;
                    // time is taken only on the first goal frame, so the delay runs from when the
                    // goal was first seen.
                    if (!cheered) {
                        time = System.currentTimeMillis();
                        cheered = true;
                    }
                } else if ((Math.abs(ball.getPosition().l) < 0.1f && Math.abs(ball.getPosition().m) < 0.1f) || (ball.getVelocity().l < 0 || ball.getVelocity().l > game.camera.j / 100)) {
                    ball.b2dBody.m(new Vector2(0, 0));
                    ball.b2dBody.j();
                    if (ball.getVelocity().l < groundBody.getWidth() / 100)
                        ball.setAngularVelocity(game.camera.j / 3 / 100);
                    if ((ball.getVelocity().l) > (800 - crossbarBody.getWidth()) / 100)
                        ball.setAngularVelocity(game.camera.j / 1.5f / 100);
                }
            }
            long currentTime = System.currentTimeMillis();
            // One second after a goal: the score (teamIndex) goes up, both players return to their
            // start spots, and the ball is stopped and given the restart value for the side that
            // conceded.
            if (cheered && currentTime > time + 1000) {
                if (rightGoalReached) {
                    awayTeam.teamIndex++;
                    rightGoalReached = false;
                    ball.setAngularVelocity(game.camera.j / 3 / 100);
                }
                if (leftGoalReached) {
                    player.teamIndex++;
                    leftGoalReached = false;
                    ball.setAngularVelocity(game.camera.j / 1.5f / 100);
                }
                player.b2dBody.o(new Vector2(120.0f / 100, 131.0f / 100));
                // Mirrors the player's start spot: when camera.j is 800 the opponent starts at x
                // 6.8.
                awayTeam.b2dBody.o(new Vector2((game.camera.j - 120.0f) / 100, 131.0f / 100));
                ball.b2dBody.m(new Vector2(0, 0));
                ball.b2dBody.j();
                cheerCount = 0;
                if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.i("audio/referee-whistle.wav", Sound.class).d();
                cheered = false;
            }
            Opponent opponent = awayTeam;
            // Opponent skill scales with stats.level: at level 90 defending is 3 and
            // smartAttacking is 2.
            float defending = opponent.stats.seed * 3 / 90;
            float smartAttacking = opponent.stats.seed * 2 / 90;
            // Opponent follows the ball, jumps for it or falls back depending on where it is
            if (ball.getVelocity().l > opponent.b2dBody.g().l) {
                opponent.moveRight();
                // Jump reach grows with level: at level 90 the window is 43 * 1.2 = 51.6.
                if (ball.getVelocity().m < opponent.b2dBody.g().m && Math.abs(ball.getVelocity().l - opponent.b2dBody.g().l) < 43 * 1.2f * opponent.stats.seed / 90.0f) {
                    opponent.b();
                }
            } else if (Math.abs(ball.getVelocity().l - opponent.b2dBody.g().l) < defending * 43 / 100.0f && ball.getVelocity().m > 43 / 100.0f + opponent.b2dBody.g().m && ball.getPosition().m > 0 || Math.abs(ball.getVelocity().l - opponent.b2dBody.g().l) < smartAttacking * 43 / 100.0f && ball.getVelocity().m > 43 / 100.0f + opponent.b2dBody.g().m && RandomUtil.e(0, 1) == 0) {
                opponent.b();
            } else if (ball.getVelocity().l > 4 && ball.getPosition().l < 3 && ball.getVelocity().l < opponent.b2dBody.g().l) {
                opponent.moveLeft();
            } else if (opponent.b2dBody.g().l < 7) {
                if (ball.getVelocity().l < 3.6363635f) {
                    opponent.moveRight();
                } else {
                    opponent.moveLeft();
                }
            }
            if ((ball.getVelocity().l + 0.13f) < opponent.b2dBody.g().l) {
                // The opponent kicks only when the ball is within 0.43 on both axes and between
                // 0.574 and 7.346.
                if (Math.abs(ball.getVelocity().l - opponent.b2dBody.g().l) < 43 / 100.0f && Math.abs(ball.getVelocity().m - opponent.b2dBody.g().m) < 43 / 100.0f && ball.getVelocity().l > 0.574f && ball.getVelocity().l < 7.3459997f && ball.getPosition().l <= 0) {
                    opponent.kickBall(ball);
                }
            }
            // Resetting here means stop counts only consecutive stopped frames.
            stop = 0;
        }
        // Keeping the ball in one half for too long earns a card; a second card is red and ends the match
        if (matchSettings.endTime > 15) {
            if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                game.assets.i("audio/referee-whistle.wav", Sound.class).d();
            matchSettings.endTime = 0;
            if (yellowCardBall) {
                redCardBall = true;
                yellowCardBall = false;
                stopped = true;
            } else {
                yellowCardBall = true;
            }
        }
        // Same rule for the opponent, counted by pausedTotal.
        if (matchSettings.pausedTotal > 15) {
            if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                game.assets.i("audio/referee-whistle.wav", Sound.class).d();
            matchSettings.pausedTotal = 0;
            if (yellowBot) {
                yellowBot = false;
                redBot = true;
                stopped = true;
            } else {
                yellowBot = true;
            }
        }
        // Re-applied every frame, so the other side stays three goals ahead even if the carded
        // side scores again.
        if (redCardBall) {
            awayTeam.teamIndex = player.teamIndex + 3;
        }
        if (redBot) {
            player.teamIndex = awayTeam.teamIndex + 3;
        }
        // Scores mirror teamIndex every frame; saveMatchResults and the scoreboard read these
        // fields.
        matchSettings.score1 = player.teamIndex;
        matchSettings.score2 = awayTeam.teamIndex;
        // The flag is consumed here so a finished reward is applied once. rewardMode 1 grants 5
        // coins; rewardMode 0 restarts the match on a new MatchScreen.
        if (((AndroidLauncher) game.packageProvider).adsActive) {
            ((AndroidLauncher) game.packageProvider).adsActive = false;

            if (rewardMode == 1) {
                AndroidLauncher h = ((AndroidLauncher) game.host);
                h.setPrefInt("numberOfCoins", h.getPrefInt("numberOfCoins") + 5);
                String prefixCoins = "";
                String coins = String.valueOf(((AndroidLauncher) game.host).getPrefInt("numberOfCoins"));
                for (int j = 0; j < 7 - coins.length(); j++) {
                    prefixCoins += "0";
                }
                coinLabel.R(prefixCoins + coins);
            } else if (rewardMode == 0) {
                game.e(new FadeTransitionScreen(this, new MatchScreen(game)));
            }
        }

        clearScreen();
        game.batch.e();
        game.batch.n(crowd, 0, 0);
        // Centres the scoreboard on x 400.
        game.batch.n(scoreBoard, 400 - scoreBoard.f / 2, 308.77194f);
        rightButton.q(game.batch, 1.0f);
        leftButton.q(game.batch, 1.0f);
        upButton.q(game.batch, 1.0f);
        shootButton.q(game.batch, 1.0f);
        game.batch.n(goalBlack, 59, 106);
        game.batch.n(goalBlack, 725, 106);
        // ball shadow and rotated ball
        game.batch.p(ball.shadowBallTextureRegion, ball.b2dBody.g().l * 100 - 13, 94, 26, ball.shadowBallSpriteRatio * 26);
        ball.textureRegion.a.h(2, 2);
        // 57.295776 converts the body angle from radians to degrees for the batch.
        game.batch.k(ball.textureRegion.a, ball.b2dBody.g().l * 100 - 13, ball.b2dBody.g().m * 100 - 13, 13, 13, 26, 26, ball.b2dBody.c() * 57.295776f, ball.textureRegion.b(), ball.textureRegion.c(), 30, 30);
        player.draw(game.batch);
        awayTeam.draw(game.batch);
        if (yellowCardBall) {
            game.batch.n(yellowCard, player.getPosition().l * 100 + 10, player.getPosition().m * 100 + 10);
        }
        if (redCardBall) {
            game.batch.n(redCard, player.getPosition().l * 100 + 10, player.getPosition().m * 100 + 10);
        }
        if (yellowBot) {
            game.batch.n(yellowCard, awayTeam.getPosition().l * 100 + 10, awayTeam.getPosition().m * 100 + 10);
        }
        if (redBot) {
            game.batch.n(redCard, awayTeam.getPosition().l * 100 + 10, awayTeam.getPosition().m * 100 + 10);
        }
        // The kick arrow appears only when the ball is within kickReach, within 0.43 in height,
        // and not behind the player.
        if (Math.abs(player.getPosition().l - ball.getVelocity().l) <= Tuning.reach / 100.0f) {
            if (Math.abs(player.getPosition().m - ball.getVelocity().m) <= 43 / 100.0f && ball.getVelocity().l >= player.getPosition().l)
                game.batch.k(arrow.a, ball.getVelocity().l * 100 + 13, ball.getVelocity().m * 100 - 6, 0, 0, 100, 18, player.kickAngle, arrow.b(), arrow.c(), 100, 18);
        }

        // score board: team names, scores and match time
        matchSettings.layout.d(matchSettings.game.scoreFont, matchSettings.team1Name);
        matchSettings.game.scoreFont.e(game.batch, matchSettings.layout, 307.69232f, 372.88138f);
        matchSettings.layout.d(matchSettings.game.scoreFont, matchSettings.team2Name);
        matchSettings.game.scoreFont.e(game.batch, matchSettings.layout, 451.97742f, 372.88138f);
        matchSettings.layout.d(matchSettings.game.scoreFont, String.valueOf(matchSettings.score1));
        // Centres each score in a 40-wide slot: a text width of 18 draws at 361.99 + 11.
        float score1X = (40.0f - matchSettings.layout.d) / 2.0f + 361.99094f;
        matchSettings.game.scoreFont.e(game.batch, matchSettings.layout, score1X, 373.51443f);
        matchSettings.layout.d(matchSettings.game.scoreFont, String.valueOf(matchSettings.score2));
        float score2X = (40.0f - matchSettings.layout.d) / 2.0f + 400.0f;
        matchSettings.game.scoreFont.e(game.batch, matchSettings.layout, score2X, 373.51443f);
        matchSettings.layout.d(matchSettings.game.scoreFont, matchSettings.timeSetting);
        float timeX = (40.0f - matchSettings.layout.d) / 2.0f + 380.9524f;
        BitmapFont font = matchSettings.game.scoreFont;
        String timeText = matchSettings.timeSetting;
        // The clock goes through the font's cache directly, at timeX centred the same way, with a
        // GlyphLayout taken from the pool.
        font.n.b();
        BitmapFontCache cache = font.n;
        int length = timeText.length();
        GlyphLayout glyphs = Pools.c(GlyphLayout.class);
        cache.d.a(glyphs);
        glyphs.e(cache.a, timeText, length, cache.h, 0.0f, 8, null);
        cache.a(glyphs, timeX, 338.46155f);
        font.n.c(game.batch);
        game.batch.t();
        shader.l();
        // retrieving the current projection matrix from the camera
        Matrix4 matrix = game.camera.combined;
        // values is the camera's own array, so the scaling below changes the camera matrix itself,
        // not a copy.
        float[] values = matrix.l;
        // scaling the matrix
        values[0] *= 100;
        values[5] *= 100;
        values[10] *= 100;
        shader.y("u_projTrans", matrix);
        shader.z("u_texture", 0);
        groundBody.draw(shader);
        crossbarBody.draw(shader);
        game.batch.e();
        // Draw borders
        game.batch.n(goalBlack, 54, 101);
        game.batch.n(topGoalBlack, 53, 242);
        game.batch.n(goalBlack, 730, 101);
        // Flipped for the right-hand bar, then flipped back so the next frame's left bar draws
        // unflipped; the two calls must stay paired.
        topGoalBlack.a(true, false);
        game.batch.n(topGoalBlack, 725, 242);
        topGoalBlack.a(true, false);
        game.batch.t();
        stage.y();
        stage.D();
        // menuTable is cleared and refilled each frame while waiting, so only one message shows.
        if (waitedAd) {
            menuTable.u0();
            menuTable.w0(new TextureRegionDrawable(game.atlas.e("Black-Rectangle")));
            Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, Color.e);
            menuTable.a0(new Label("Please wait...", labelStyle));
            menuTable.g = true;
        }
    }

    @Override
    public void resize(int width, int height) {
        game.inputHandler.b(width, height, false);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        ((AndroidInput) Gdx.input).f(stage);
    }

    @Override
    public void hide() {
    }

    /**
     * Clear the screen.
     */
    private void clearScreen() {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1);
        // 16384 is GL_COLOR_BUFFER_BIT; only the colour buffer is cleared.
        GLES20.glClear(16384);
    }

    /**
     * Show end match results page
     */
    public final void showResults() {
        if (((AndroidLauncher) game.host).getPrefBoolean("musicEnabled", true))
            game.assets.i("audio/Game-Menu.mp3", Music.class).d();
        else game.assets.i("audio/Game-Menu.mp3", Music.class).stop();
        menuTable.u0();
        menuTable.g = true;
        final Table table = new Table(null);
        table.x = true;
        menuTable.L(table);
        Table endTable = new Table(null);
        endTable.w0(new TextureRegionDrawable(game.atlas.e("endTable")));
        endTable.x0();
        String prefix = "";
        if (awayTeam instanceof Opponent) {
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
        ((AndroidLauncher) game.host).setPrefInt("numberOfCoins", ((AndroidLauncher) game.host).getPrefInt("numberOfCoins") + coinsWon);
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1));
        Label awardLabel = new Label(prefix, labelStyle);
        Cell c = endTable.a0(awardLabel);
        c.j(13);
        Cell tableCell = table.a0(endTable);
        tableCell.g(50);
        Cell c1 = table.v0();
        ImageTextButton.ImageTextButtonStyle menuTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        menuTextButtonStyle.up = new TextureRegionDrawable(new TextureRegion(game.atlas.e("emptyButton")));
        menuTextButtonStyle.down = new TextureRegionDrawable(new TextureRegion(game.atlas.e("emptyButton2")));
        menuTextButtonStyle.font = game.smallFont;
        menuTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0, 1);
        ImageTextButton backButton = new ImageTextButton("RESULTS", menuTextButtonStyle);
        backButton.s0.P();
        backButton.F0().j(-5);
        backButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.i("audio/nextButton.wav", Sound.class).d();
                MatchScreen.saveMatchResults(MatchScreen.this, true);
                openNextCupScreen();
                return true;
            }
        });
        // RESULTS appears only in playMode 1 and QUIT only in playMode 0; RETRY always appears.
        if (((AndroidLauncher) game.host).getPrefInt("playMode") == 1) {
            tableCell = table.a0(backButton);
            tableCell.l();
            c1 = table.v0();
            c1.j(10);
        }
        ImageTextButton retryButton = new ImageTextButton("RETRY", menuTextButtonStyle);
        retryButton.s0.P();
        retryButton.F0().j(-5);
        retryButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.i("audio/nextButton.wav", Sound.class).d();
                // Dialog type 1 offers a retry after an ad; blackOverlay is added to the table.
                Dialog d = createDialog(MatchScreen.this, game, table, "Retry Match", 1);
                table.L(blackOverlay);
                d.z0(stage);
                return true;
            }
        });
        tableCell = table.a0(retryButton);
        tableCell.l();
        c1 = table.v0();
        c1.j(10);
        ImageTextButton quitButton = new ImageTextButton("QUIT", menuTextButtonStyle);
        quitButton.s0.P();
        quitButton.F0().j(-5);
        quitButton.m(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.i("audio/nextButton.wav", Sound.class).d();
                game.e(new FadeTransitionScreen(game.screen, new MainMenuScreen(game)));
                return true;
            }
        });
        if (((AndroidLauncher) game.host).getPrefInt("playMode") == 0) {
            tableCell = table.a0(quitButton);
            tableCell.l();
        }
    }

    /**
     * Outside playMode 1 the cup name stays empty and leads to the main menu. An unknown cup name
     * changes no screen.
     */
    public final void openNextCupScreen() {
        String cupName = "";
        if (((AndroidLauncher) game.host).getPrefInt("playMode") == 1) {
            int saveIndex = ((AndroidLauncher) game.host).getPrefInt("saveIndex");
            cupName = ((AndroidLauncher) game.host).getPrefString(StringUtil.withIndex("cupSelected", saveIndex));
        }
        switch (cupName) {
            case "African_Cup":
                game.e(new FadeTransitionScreen(this, new KnockoutBracket(game)));
                break;
            case "American_Cup":
                game.e(new FadeTransitionScreen(this, new TwoGroupBracket(game)));
                break;
            case "Asian_Cup":
                game.e(new FadeTransitionScreen(this, new SixGroupBracket(game)));
                break;
            case "Euro_Cup":
                game.e(new FadeTransitionScreen(this, new SixTeamBracket(game)));
                break;
            case "World_Cup":
                game.e(new FadeTransitionScreen(this, new EightTeamBracket(game)));
                break;
            case "":
                game.e(new FadeTransitionScreen(this, new MainMenuScreen(game)));
                break;
            default:
                break;
        }
    }
}
