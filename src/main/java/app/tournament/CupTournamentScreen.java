/*
 * Runs a cup tournament screen in libGDX scene2d that shows group standings, round fixtures with
 * scores, or a winner view, depending on the saved mode value. The constructor first calls
 * loadState, which reads the active save slot from Android preferences, and then builds the layout
 * from that state. Button handlers change the state, call saveState and then call the abstract
 * hooks. The NEXT button drives a state machine. It simulates matches between computer teams from
 * their ratings and, after an ad, hands the player's match to MatchScreen. When mode 3 is loaded,
 * that match is recorded into the standings, and the tournament moves from group rounds into final
 * rounds. Subclasses implement pairing, round progression and openMenu, which the handlers call
 * after they change state.
 */
package app.tournament;

import android.opengl.GLES20;

import util.RegionLookup;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.InputMultiplexer;
import app.minotor.RewardsDialog;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.ArrayList;
import java.util.Objects;
import soccer.game.Team;
import random.RandomUtil;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import app.util.StringUtil;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public abstract class CupTournamentScreen implements Screen {

    /**
     * Screen state that the handlers switch between. 0 shows group standings, 1 shows the coming
     * fixtures with VS, 2 shows played results, 3 records the player's match and then continues as
     * 2, and 4 shows the winner. Any other value falls into the standings branch of the
     * constructor.
     */
    public int mode;
    /**
     * Number of groups the fixture arrows step through. The forward arrow wraps from groupCount -
     * 1 to 0, and the back arrow wraps the other way.
     */
    public int groupCount;
    /**
     * Rows drawn per group in the standings. A value of 5 selects 39-pixel icons and smaller
     * header padding, and any other value selects 45-pixel icons.
     */
    public int teamsPerGroup = 4;
    /**
     * Last round number. Rounds up to roundCount - 1 use the two-pairing group fixture layout, and
     * later rounds use the single-pairing final layout. When NEXT pushes round past this value,
     * the mode becomes 4 and the tournament ends.
     */
    public int roundCount;
    /**
     * Group shown in the standings and group fixtures. In the final layout it becomes an offset
     * added to the slot position instead: 0 selects the final and 2 selects the third-place match.
     */
    public int groupIndex;
    /**
     * Atlas region name used as the standings table background.
     */
    public String groupKey;

    /**
     * Group letters shown after "GROUP ", indexed by groupIndex.
     */
    public char[] groupNames;
    /**
     * 1-based positions inside a group of the left-hand team of each pairing, filled by
     * prepareRoundPairs. Every read subtracts 1, and entry m is paired with secondSlots[m].
     */
    public int[] firstSlots;
    /**
     * 1-based positions of the right-hand team of each pairing, read the same way as firstSlots.
     */
    public int[] secondSlots;

    /**
     * Number of group rounds. In rounds above this value, drawn simulated matches get a tiebreak
     * goal and the fixture label shows coinsText. roundRanked must exceed this value before the
     * cup reward can be claimed.
     */
    public int maxRounds = 3;

    /**
     * Teams indexed [group][position] and stored as JSON under the save slot. Sorting and the
     * end-of-tournament ordering move team data between the existing objects with swapTeams, so
     * slots keep their objects while the teams they describe change place.
     */
    public Team[][] groupTeams;
    public LoadingScreen game;
    public Image backgroundImage;
    public Stage stage;
    public Table rootTable;
    /**
     * The player's team. Matches involving it are always found by comparing names, never
     * references, so it can be a copy separate from the group entry.
     */
    public Team team1Selected;
    /**
     * The player's current opponent, rebuilt by copySelectedTeam with identity and rating but
     * without standings.
     */
    public Team team2Selected;
    /**
     * Current round number. The default of 1 is overwritten by the saved value during loadState.
     */
    public int round = 1;
    /**
     * Count of player matches recorded in mode 3. The coin reward needs it above maxRounds; for
     * example, with maxRounds 3 at least 4 recorded matches are required.
     */
    public int roundRanked;
    /**
     * Coins offered on the winner view. It is set to 0 once claimed and is stored per save slot.
     */
    public int coinsEarned;
    public Label coinsLabel;

    /**
     * Set by the NEXT handler when the player's team has a match this round. It makes the handler
     * show an ad and defer the switch to MatchScreen.
     */
    public boolean roundFinished;
    /**
     * Stored flag that hides the coin claim on the winner view once the coins have been added.
     */
    public boolean isRewardCupGotten;
    /**
     * Set once the group rounds are over. From then on, NEXT in mode 0 calls finishRound, leaving
     * results returns to mode 1 instead of 0, and CONFIG in mode 1 opens the team screen instead
     * of acting as BACK.
     */
    public boolean playFinalRounds;
    /**
     * Set when an ad is shown between rounds. render calls openMenu and clears the flag once the
     * launcher reports that the ad completed.
     */
    public boolean adPending;
    /**
     * Set when an ad precedes the player's match. render switches to MatchScreen and clears the
     * flag once the launcher reports that the ad completed.
     */
    public boolean nextScreenPending;
    /**
     * Text that replaces the group label in fixture views once round exceeds maxRounds.
     */
    public String coinsText;

    /**
     * Subclass hooks. finishRound runs when NEXT is pressed in mode 0 during final rounds, before
     * round is incremented. startFinalRound runs when round passes maxRounds + 1.
     * prepareRoundPairs must fill firstSlots and secondSlots before any pairing is read. openMenu
     * is called after a state change. finishTournament runs after the last pairings are ordered.
     */
    public abstract void finishRound();
    public abstract void startFinalRound();
    public abstract void prepareRoundPairs();
    public abstract void openMenu();
    public abstract void finishTournament();

    /**
     * Builds the whole layout from loaded state: a home button, a coin counter with a rewards
     * button, a centre table chosen by mode, and the CONFIG and NEXT buttons. Each handler reads
     * the shared fields when it fires, not the values present at construction.
     */
    public CupTournamentScreen(final LoadingScreen loadingScreen) {
        this.game = loadingScreen;
        ((AndroidLauncher)loadingScreen.packageProvider).setOverlayVisible(false);
        this.groupKey = "groupe";
        // Must run before any widget is built, because mode, round, playFinalRounds and groupTeams
        // decide which branch of the layout below is taken.
        this.loadState(loadingScreen.host);
        AtlasRegion blackRectangleRegion = loadingScreen.atlas.findRegion("Black-Rectangle");
        // One overlay image shared by both dialogs. It is added to rootTable before a dialog is
        // shown, and adding an actor that already has a parent moves it rather than duplicating
        // it.
        this.backgroundImage = new Image(blackRectangleRegion);
        (this.stage = new Stage()).viewport = loadingScreen.viewport;
        this.rootTable = new Table(null);
        // fillParent makes the root table take the stage's full size.
        this.rootTable.fillParent = true;
        this.rootTable.pack();
        this.stage.addActor(this.rootTable);
        AtlasRegion homeButtonRegion = loadingScreen.atlas.findRegion("homeButton");
        TextureRegion homeDrawable = new TextureRegion(homeButtonRegion);
        TextureRegionDrawable homeRegionDrawable = new TextureRegionDrawable(homeDrawable);
        AtlasRegion homeButton2Region = loadingScreen.atlas.findRegion("homeButton2");
        TextureRegion homeDrawable2 = new TextureRegion(homeButton2Region);
        TextureRegionDrawable homeRegionDrawable2 = new TextureRegionDrawable(homeDrawable2);
        ImageButton backButton = new ImageButton(homeRegionDrawable, homeRegionDrawable2);
        float backButtonX = 5.0f;
        // Places the home button 5 units from the left and top of a 440-unit-high layout. For
        // example, a 60-unit-high button gets y = 440 - 60 - 5 = 375.
        float backButtonY = 440.0f - backButton.height - 5.0f;
        backButton.setPosition(backButtonX, backButtonY);
        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sounds play only when the soundEnabled preference is on, and an unset preference
                // counts as on. Every handler in the class repeats this check.
                if (((AndroidLauncher)loadingScreen.host).getPrefBoolean("soundEnabled", true)) {
                    Sound backButtonSound = loadingScreen.assets.get("audio/backButton.wav", Sound.class);
                    backButtonSound.play();
                }
                final Table parentTable = CupTournamentScreen.this.rootTable;
                Window.WindowStyle windowStyle = new Window.WindowStyle();
                windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("Dialog"));
                windowStyle.titleFont = loadingScreen.mediumFont;
                windowStyle.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f);
                // Quit confirmation dialog. The message spans both button columns, with Yes on the
                // left and No on the right, each 50 units in from its edge.
                Dialog dialog = new Dialog("Quit Tournament", windowStyle);
                dialog.contentTable.align(1);
                dialog.buttonTable.space(50.0f);
                dialog.row();
                dialog.row();
                Label.LabelStyle texCoords = new Label.LabelStyle(loadingScreen.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1.0f));
                Label message = new Label("Are you sure you want\nto quit Tournament ?\n", texCoords);
                message.setAlignment(1);
                Cell cell = dialog.add(message);
                cell.padTop(5.0f);
                cell.padBottom(5.0f);
                cell.colspan(2);
                dialog.row();
                ImageButton yesButton = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("yesBtn")));
                ImageButton noButton = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("noBtn")));
                Cell yesCell = dialog.add(yesButton);
                yesCell.expand();
                yesCell.padLeft(50.0f);
                Cell noCell = dialog.add(noButton);
                noCell.padRight(50.0f);
                // The No listener receives this screen, the loading screen, the dialog and the
                // root table, while the Yes listener receives only the loading screen.
                noButton.addListener(new BackButtonListener(CupTournamentScreen.this, loadingScreen, dialog, parentTable));
                yesButton.addListener(new NextRoundListener(loadingScreen));
                // The overlay is added to rootTable before the dialog goes onto the stage, so the
                // dialog is drawn above it.
                CupTournamentScreen.this.rootTable.addActor(CupTournamentScreen.this.backgroundImage);
                dialog.show(CupTournamentScreen.this.stage);
                // Returns false, unlike the other handlers here, so this listener does not claim
                // the touch for the rest of the gesture.
                return false;
            }
        });
        this.rootTable.addActor(backButton);
        Table coinsTable = new Table(null);
        AtlasRegion coinsTableRegion = loadingScreen.atlas.findRegion("tableCoin");
        coinsTable.setBackground(new TextureRegionDrawable(coinsTableRegion));
        float coinsTableX = 658.0f;
        float coinsTableY = 413.0f;
        coinsTable.setPosition(coinsTableX, coinsTableY);
        Label.LabelStyle coinsLabelStyle = new Label.LabelStyle(loadingScreen.captionFont, new Color(0.23529412f, 0.7764706f, 0.827451f, 1.0f));
        String cashToDisplay = "";
        this.coinsLabel = new Label("", coinsLabelStyle);
        // The coin total comes from the numberOfCoins preference and not from this screen's state.
        // For example, 1234 is shown as 0001234, and totals of seven or more digits are shown
        // unpadded.
        String cacheMoney = String.valueOf(((AndroidLauncher)loadingScreen.host).getPrefInt("numberOfCoins"));
        // Pad the coin count with leading zeros to seven digits.
        for (int i = 0; i < 7 - cacheMoney.length(); ++i) {
            cashToDisplay = cashToDisplay + "0";
        }
        String text = cashToDisplay + cacheMoney;
        this.coinsLabel.setText(text);
        Cell cell = coinsTable.add(this.coinsLabel);
        cell.padLeft(-5.0f);
        AtlasRegion textureRegion = loadingScreen.atlas.findRegion("addButton");
        final TextureRegion drawable = new TextureRegion(textureRegion);
        TextureRegionDrawable regionDrawable = new TextureRegionDrawable(drawable);
        AtlasRegion textureRegion2 = loadingScreen.atlas.findRegion("addButton");
        final TextureRegion drawable2 = new TextureRegion(textureRegion2);
        TextureRegionDrawable regionDrawable2 = new TextureRegionDrawable(drawable2);
        // Both button states use the same addButton region, so pressing it shows no different
        // image.
        ImageButton rewardsButton = new ImageButton(regionDrawable, regionDrawable2);
        rewardsButton.padTop(-230.0f);
        rewardsButton.padBottom(-2.0f);
        coinsTable.addActor(rewardsButton);
        rewardsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher)loadingScreen.host).getPrefBoolean("soundEnabled", true)) {
                    Sound nextButtonSound = loadingScreen.assets.get("audio/nextButton.wav", Sound.class);
                    nextButtonSound.play();
                }
                // RewardsDialog receives the list holding rootTable together with the overlay
                // image. The overlay is added to rootTable before the dialog is shown.
                ArrayList darkTableArray = new ArrayList<>();
                darkTableArray.add(CupTournamentScreen.this.rootTable);
                CupTournamentScreen.this.rootTable.addActor(CupTournamentScreen.this.backgroundImage);
                final Window.WindowStyle windowStyle = new Window.WindowStyle();
                windowStyle.titleFont = loadingScreen.mediumFont;
                windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("rewardTable"));
                RewardsDialog d = new RewardsDialog(darkTableArray, CupTournamentScreen.this.backgroundImage, windowStyle);
                d.show(CupTournamentScreen.this.stage);
                return true;
            }
        });
        // Only the bottom padding differs between the standings view and the other views. It
        // places the coin table 100 units apart vertically (-27 against 73).
        if (this.mode == 0) {
            Cell coinsCell = this.rootTable.add(coinsTable);
            coinsCell.left();
            coinsCell.padLeft(658.0f);
            coinsCell.width(142.0f);
            coinsCell.padBottom(-27.0f);
        }
        else {
            Cell coinsCell = this.rootTable.add(coinsTable);
            coinsCell.left();
            coinsCell.padLeft(658.0f);
            coinsCell.width(142.0f);
            coinsCell.padBottom(73.0f);
        }
        this.rootTable.row();
        Table buttonsTable = new Table(null);
        buttonsTable.left();
        AtlasRegion buttonsTableRegion = loadingScreen.atlas.findRegion("bottomSelectCupTable");
        buttonsTable.setBackground(new TextureRegionDrawable(buttonsTableRegion));
        // CONFIG and NEXT share one style, and the mode switch below relabels or hides them.
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        AtlasRegion emptyButtonRegion = loadingScreen.atlas.findRegion("emptyButton");
        TextureRegion emptyButtonDrawable = new TextureRegion(emptyButtonRegion);
        imageTextButtonStyle.up = new TextureRegionDrawable(emptyButtonDrawable);
        AtlasRegion emptyButton2Region = loadingScreen.atlas.findRegion("emptyButton2");
        TextureRegion emptyButton2Drawable = new TextureRegion(emptyButton2Region);
        imageTextButtonStyle.down = new TextureRegionDrawable(emptyButton2Drawable);
        imageTextButtonStyle.font = loadingScreen.smallFont;
        imageTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0.0f, 1.0f);
        final ImageTextButton configButton = new ImageTextButton("CONFIG", imageTextButtonStyle);
        configButton.label.layout();
        configButton.getLabelCell().padTop(-5.0f);
        Cell configCell = buttonsTable.add(configButton);
        // The 535-unit right padding on CONFIG pushes NEXT to the far end of the bottom bar.
        configCell.padRight(535.0f);
        configCell.padLeft(5.0f);
        final ImageTextButton nextButton = new ImageTextButton("NEXT", imageTextButtonStyle);
        nextButton.label.layout();
        nextButton.getLabelCell().padTop(-5.0f);
        buttonsTable.add(nextButton);
        Table centerTable = new Table(null);
        // Picks the centre content from the loaded mode. Mode 3 is rewritten to 2 and saved after
        // the match is recorded, so reloading afterwards shows the results without adding the same
        // match again.
        switch (this.mode) {
            case 1: {
                // During final rounds the button keeps its CONFIG label in mode 1, and its handler
                // then opens the saved-team screen instead of going back to the standings.
                if (!this.playFinalRounds) {
                    configButton.setText("BACK");
                }
                nextButton.setText("PLAY");
                this.buildRoundView(centerTable);
                break;
            }
            case 2: {
                // Results view. CONFIG is hidden, so NEXT is the only way forward from here.
                configButton.visible = false;
                this.buildRoundView(centerTable);
                break;
            }
            case 3: {
                this.mode = 2;
                // Turns the two selected teams' lastGoals into the points and result counts of
                // this single match, stored on the selected copies. For example, 2-1 gives team1 3
                // points and a win, and team2 0 points and a loss. These are values for one match;
                // the loop below adds them to the totals.
                if (this.team1Selected.lastGoals > this.team2Selected.lastGoals) {
                    this.team1Selected.points = 3;
                    this.team2Selected.points = 0;
                    this.team1Selected.wins = 1;
                    this.team1Selected.losses = 0;
                    this.team1Selected.draws = 0;
                    this.team2Selected.wins = 0;
                    this.team2Selected.losses = 1;
                    this.team2Selected.draws = 0;
                }
                else if (this.team1Selected.lastGoals < this.team2Selected.lastGoals) {
                    this.team1Selected.points = 0;
                    this.team2Selected.points = 3;
                    this.team1Selected.wins = 0;
                    this.team1Selected.losses = 1;
                    this.team1Selected.draws = 0;
                    this.team2Selected.wins = 1;
                    this.team2Selected.losses = 0;
                    this.team2Selected.draws = 0;
                }
                else {
                    this.team1Selected.points = 1;
                    this.team2Selected.points = 1;
                    this.team1Selected.wins = 0;
                    this.team1Selected.losses = 0;
                    this.team1Selected.draws = 1;
                    this.team2Selected.wins = 0;
                    this.team2Selected.losses = 0;
                    this.team2Selected.draws = 1;
                }
                // Add the played match to the standings of both selected teams.
                for (int length3 = this.groupTeams.length, j = 0; j < length3; ++j) {
                    for (Team team : this.groupTeams[j]) {
                        if (team.name.equals(this.team1Selected.name)) {
                            team.lastGoals = this.team1Selected.lastGoals;
                            team.points += this.team1Selected.points;
                            team.goalsFor += this.team1Selected.lastGoals;
                            team.goalsAgainst += this.team2Selected.lastGoals;
                            team.goalDiff = team.goalsFor - team.goalsAgainst;
                            team.wins += this.team1Selected.wins;
                            team.losses += this.team1Selected.losses;
                            team.draws += this.team1Selected.draws;
                        }
                        if (team.name.equals(this.team2Selected.name)) {
                            team.lastGoals = this.team2Selected.lastGoals;
                            team.points += this.team2Selected.points;
                            team.goalsFor += this.team2Selected.lastGoals;
                            team.goalsAgainst += this.team1Selected.lastGoals;
                            team.goalDiff = team.goalsFor - team.goalsAgainst;
                            team.wins += this.team2Selected.wins;
                            team.losses += this.team2Selected.losses;
                            team.draws += this.team2Selected.draws;
                        }
                    }
                }
                // Incremented only here, once per recorded player match, and saved together with
                // mode 2.
                ++this.roundRanked;
                this.saveState(loadingScreen.host);
                configButton.visible = false;
                this.buildRoundView(centerTable);
                break;
            }
            case 4: {
                // Winner view. It shows the team in groupTeams[0][0], the slot the NEXT handler
                // fills with the winner of the first final pairing.
                AtlasRegion backgroundRegionTrophy = this.game.atlas.findRegion("background-cup-fixture");
                this.rootTable.setBackground(new TextureRegionDrawable(backgroundRegionTrophy));
                this.rootTable.space(1.0f);
                Table winnerTable = new Table(null);
                winnerTable.space(-120.0f);
                winnerTable.padBottom(25.0f);
                centerTable.add(winnerTable);
                AtlasRegion winnerRegion = this.game.atlas.findRegion("winner");
                winnerTable.setBackground(new TextureRegionDrawable(winnerRegion));
                Label.LabelStyle whiteStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                Label bigLabel = new Label("WINNER", whiteStyle);
                bigLabel.setAlignment(1);
                Cell winnerCell = winnerTable.add(bigLabel);
                winnerCell.width(260.0f);
                winnerCell.padTop(-3.0f);
                winnerTable.row().padTop(25.0f);
                // The flag is looked up by team name with the "Flag" suffix argument, where the
                // tables use "Icon".
                AtlasRegion flagRegion = RegionLookup.find(new StringBuilder(), this.groupTeams[0][0].name, "Flag", this.game.atlas);
                winnerTable.add(new Image(flagRegion));
                winnerTable.row().padTop(25.0f);
                // Names are displayed with each '_' replaced by a space, as in every team label on
                // this screen.
                String winnerName = this.groupTeams[0][0].name.replace('_', ' ');
                Label.LabelStyle blackStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                winnerTable.add(new Label(winnerName, blackStyle));
                // The bottom bar is emptied. CONFIG returns alone, relabelled with the amount,
                // only if the reward is unclaimed and more than maxRounds player matches were
                // recorded. For example, coinsEarned 50 with roundRanked 4 and maxRounds 3 shows
                // "GET 50 COINS". Otherwise neither CONFIG nor NEXT is shown.
                buttonsTable.clearChildren();
                buttonsTable.align = 1;
                if (!this.isRewardCupGotten && this.roundRanked > this.maxRounds) {
                    configButton.setText(new StringBuilder("GET ").append(this.coinsEarned).append(" COINS").toString());
                    buttonsTable.add(configButton).width(180.0f);
                }
                break;
            }
            default: {
                // Standings view, reached in mode 0 and for any mode value not listed above.
                AtlasRegion spriteInFixtureTable = this.game.atlas.findRegion("background-cup");
                this.rootTable.setBackground(new TextureRegionDrawable(spriteInFixtureTable));
                Table standingsTable = new Table(null);
                centerTable.add(standingsTable);
                AtlasRegion spriteInFixtureTable2 = this.game.atlas.findRegion(this.groupKey);
                standingsTable.setBackground(new TextureRegionDrawable(spriteInFixtureTable2));
                Table table = new Table(null);
                // headerPadTop keeps 2 only for five-team groups; every other group size overrides
                // it with -10.
                int headerPadTop = 2;
                int headerPadBottom;
                int iconSize;
                if (this.teamsPerGroup == 5) {
                    headerPadBottom = 58;
                    iconSize = 39;
                }
                else {
                    headerPadTop = -10;
                    headerPadBottom = 65;
                    iconSize = 45;
                }
                Cell headerCell = standingsTable.add(table);
                // The header spans all 8 columns of a team row: icon, name, wins, draws, losses,
                // goals for, goals against and points.
                headerCell.colspan(8);
                headerCell.padBottom(headerPadBottom);
                headerCell.padTop(headerPadTop);
                AtlasRegion backRegion = this.game.atlas.findRegion("backWorldCup");
                TextureRegionDrawable regionDrawable3 = new TextureRegionDrawable(backRegion);
                AtlasRegion backRegion2 = this.game.atlas.findRegion("backWorldCup2");
                TextureRegionDrawable regionDrawable4 = new TextureRegionDrawable(backRegion2);
                ImageButton backWorldCupButton = new ImageButton(regionDrawable3, regionDrawable4);
                table.add(backWorldCupButton);
                String groupText = new StringBuilder("GROUP ").append(this.groupNames[this.groupIndex]).toString();
                Label.LabelStyle groupLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                Label groupLabel = new Label(groupText, groupLabelStyle);
                groupLabel.setAlignment(1);
                Cell groupLabelCell = table.add(groupLabel);
                groupLabelCell.width(260.0f);
                AtlasRegion arrowRegion = this.game.atlas.findRegion("arrowWorldCup");
                TextureRegionDrawable arrowRegionDrawable = new TextureRegionDrawable(arrowRegion);
                AtlasRegion arrowRegion2 = this.game.atlas.findRegion("arrowWorldCup2");
                TextureRegionDrawable arrowRegionDrawable2 = new TextureRegionDrawable(arrowRegion2);
                ImageButton arrowWorldCupButton = new ImageButton(arrowRegionDrawable, arrowRegionDrawable2);
                table.add(arrowWorldCupButton);
                standingsTable.row();
                Image[] teamIcons = new Image[this.teamsPerGroup];
                Label[] nameLabels = new Label[this.teamsPerGroup];
                Label[] winsLabels = new Label[this.teamsPerGroup];
                Label[] drawsLabels = new Label[this.teamsPerGroup];
                Label[] lossesLabels = new Label[this.teamsPerGroup];
                Label[] goalsForLabels = new Label[this.teamsPerGroup];
                Label[] goalsAgainstLabels = new Label[this.teamsPerGroup];
                Label[] pointsLabels = new Label[this.teamsPerGroup];
                int m;
                // Every group is sorted before rows are built. Because swapTeams moves data
                // between the existing objects, this reorders groupTeams in place, and saveState
                // later stores that ranked order.
                for (m = 0; m < this.groupTeams.length; ++m) {
                    this.sortTeamsByRank(this.groupTeams[m]);
                }
                // One row per team of the shown group only, so each group must hold at least
                // teamsPerGroup teams. The arrays keep every row's widgets for the listeners
                // below.
                for (m = 0; m < this.teamsPerGroup; ++m) {
                    AtlasRegion spriteInFixtureTable3 = RegionLookup.find(new StringBuilder(), this.groupTeams[this.groupIndex][m].name, "Icon", this.game.atlas);
                    teamIcons[m] = new Image(spriteInFixtureTable3);
                    Cell teamIconActorCell = standingsTable.add(teamIcons[m]);
                    float size = iconSize;
                    teamIconActorCell.width(size);
                    teamIconActorCell.height(size);
                    teamIconActorCell.padLeft(61.0f);
                    teamIconActorCell.padRight(7.0f);
                    String teamName = this.groupTeams[this.groupIndex][m].name.replace('_', ' ');
                    Label.LabelStyle labelstyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    nameLabels[m] = new Label(teamName, labelstyle);
                    // The name is left-aligned (align 8) and every numeric column is centred
                    // (align 1) in a 68-unit cell.
                    nameLabels[m].setAlignment(8);
                    standingsTable.add(nameLabels[m]).width(281.0f);
                    String wins = String.valueOf(this.groupTeams[this.groupIndex][m].wins);
                    Label.LabelStyle winsLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    winsLabels[m] = new Label(wins, winsLabelStyle);
                    winsLabels[m].setAlignment(1);
                    standingsTable.add(winsLabels[m]).width(68.0f);
                    String draws = String.valueOf(this.groupTeams[this.groupIndex][m].draws);
                    Label.LabelStyle drawsLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    drawsLabels[m] = new Label(draws, drawsLabelStyle);
                    drawsLabels[m].setAlignment(1);
                    standingsTable.add(drawsLabels[m]).width(68.0f);
                    String losses = String.valueOf(this.groupTeams[this.groupIndex][m].losses);
                    Label.LabelStyle lossesLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    lossesLabels[m] = new Label(losses, lossesLabelStyle);
                    lossesLabels[m].setAlignment(1);
                    standingsTable.add(lossesLabels[m]).width(68.0f);
                    String goalsFor = String.valueOf(this.groupTeams[this.groupIndex][m].goalsFor);
                    Label.LabelStyle goalsForLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    goalsForLabels[m] = new Label(goalsFor, goalsForLabelStyle);
                    goalsForLabels[m].setAlignment(1);
                    standingsTable.add(goalsForLabels[m]).width(68.0f);
                    String goalsAgainst = String.valueOf(this.groupTeams[this.groupIndex][m].goalsAgainst);
                    Label.LabelStyle goalsAgainstLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    goalsAgainstLabels[m] = new Label(goalsAgainst, goalsAgainstLabelStyle);
                    goalsAgainstLabels[m].setAlignment(1);
                    standingsTable.add(goalsAgainstLabels[m]).width(68.0f);
                    String points = String.valueOf(this.groupTeams[this.groupIndex][m].points);
                    Label.LabelStyle pointsLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.BLACK);
                    pointsLabels[m] = new Label(points, pointsLabelStyle);
                    pointsLabels[m].setAlignment(1);
                    standingsTable.add(pointsLabels[m]).width(68.0f);
                    standingsTable.row().padTop(3.0f);
                }
                // Both arrows receive the same group label and the same widget arrays built in the
                // loop above.
                arrowWorldCupButton.addListener(new GroupCycleListener(this, groupLabel, teamIcons, nameLabels, winsLabels, drawsLabels, lossesLabels, goalsForLabels, goalsAgainstLabels, pointsLabels));
                backWorldCupButton.addListener(new GroupSwitchListener(this, groupLabel, teamIcons, nameLabels, winsLabels, drawsLabels, lossesLabels, goalsForLabels, goalsAgainstLabels, pointsLabels));
                standingsTable.row();
                break;
            }
        }
        this.rootTable.add(centerTable);
        this.rootTable.row();
        this.rootTable.add(buttonsTable);
        // CONFIG, BACK or GET COINS handler. In mode 0, or in mode 1 during final rounds, it opens
        // SavedTeamScreen behind a fade. In mode 4 it pays out coinsEarned. In any other case it
        // resets mode to 0, saves and calls openMenu.
        configButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher)loadingScreen.host).getPrefBoolean("soundEnabled", true)) {
                    Sound backButtonSound = loadingScreen.assets.get("audio/backButton.wav", Sound.class);
                    backButtonSound.play();
                }
                // False only for mode 0 and for mode 1 with playFinalRounds set, which are the two
                // cases that reach the team screen below.
                if (CupTournamentScreen.this.mode != 0 && (CupTournamentScreen.this.mode != 1 || !CupTournamentScreen.this.playFinalRounds)) {
                    if (CupTournamentScreen.this.mode == 4) {
                        // Pays out the reward. The button is hidden, coinsEarned is added to the
                        // numberOfCoins preference and shown with seven-digit padding (120 + 50
                        // shows as 0000170), and the claimed flag and a zero amount are saved so a
                        // reload cannot pay twice.
                        configButton.visible = false;
                        AndroidLauncher launcher = (AndroidLauncher)loadingScreen.host;
                        launcher.setPrefInt("numberOfCoins", launcher.getPrefInt("numberOfCoins") + CupTournamentScreen.this.coinsEarned);
                        String coins = String.valueOf(((AndroidLauncher)loadingScreen.host).getPrefInt("numberOfCoins"));
                        String text = "";
                        for (int i = 0; i < 7 - coins.length(); ++i) {
                            text = text + "0";
                        }
                        CupTournamentScreen.this.coinsLabel.setText(text + coins);
                        CupTournamentScreen.this.isRewardCupGotten = true;
                        CupTournamentScreen.this.coinsEarned = 0;
                        CupTournamentScreen.this.saveState(loadingScreen.host);
                    }
                    else {
                        // Returning to the standings stores mode 0 before openMenu is called.
                        CupTournamentScreen.this.mode = 0;
                        CupTournamentScreen.this.saveState(loadingScreen.host);
                        CupTournamentScreen.this.openMenu();
                    }
                }
                else {
                    LoadingScreen screenGame = CupTournamentScreen.this.game;
                    // The fade receives this screen as the outgoing one and a SavedTeamScreen,
                    // which is also handed this screen, as the incoming one.
                    screenGame.setScreen(new FadeTransitionScreen(CupTournamentScreen.this, new SavedTeamScreen(screenGame, CupTournamentScreen.this)));
                }
                return true;
            }
        });
        // NEXT or PLAY handler. It advances the mode, saves once after the switch, and then shows
        // an ad before the player's match, shows an ad every third round when one is ready, or
        // calls openMenu directly.
        nextButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher)loadingScreen.host).getPrefBoolean("soundEnabled", true)) {
                    Sound nextButtonSound = loadingScreen.assets.get("audio/nextButton.wav", Sound.class);
                    nextButtonSound.play();
                }

                switch (CupTournamentScreen.this.mode) {
                    // Moves from standings to fixtures. During final rounds this is also where
                    // finishRound runs and round steps past maxRounds, for example from 3 to 4.
                    case 0: {
                        CupTournamentScreen.this.mode = 1;
                        if (CupTournamentScreen.this.playFinalRounds) {
                            CupTournamentScreen.this.finishRound();
                            CupTournamentScreen.this.round++;
                        }
                        break;
                    }
                    case 1: {
                        // Pairings are refreshed before any slot is read. Every group is played,
                        // not only the one on screen, with two pairings per group (m = 0 and 1
                        // while j steps 0 and 2).
                        CupTournamentScreen.this.prepareRoundPairs();
                        boolean selectedTeamFound = false;
                        for (int i = 0; i < CupTournamentScreen.this.groupTeams.length; ++i) {
                            for (int j = 0, m = 0; j < 4; j += 2, ++m) {
                                // Each pairing has three cases. If the player's team is in the
                                // first slot, the opponent is copied from the second. If neither
                                // slot holds it, the match is simulated. If it is in the second
                                // slot, the final else copies the opponent from the first.
                                if (CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.firstSlots[m] - 1].name.equals(CupTournamentScreen.this.team1Selected.name)) {
                                    CupTournamentScreen.this.copySelectedTeam(i, m, CupTournamentScreen.this.secondSlots);
                                    selectedTeamFound = true;
                                }
                                else if (!CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.secondSlots[m] - 1].name.equals(CupTournamentScreen.this.team1Selected.name)) {
                                    // Simulate a match between two computer teams from their ratings.
                                    Team team1 = CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.firstSlots[m] - 1];
                                    Team team2 = CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.secondSlots[m] - 1];
                                    double rating1 = team1.rating;
                                    double rating2 = team2.rating;
                                    double rateSum = rating1 + rating2;
                                    // Each side's expected goals is its share of the combined
                                    // rating, scaled so the two values sum to 2.5. For example,
                                    // ratings 80 and 20 give 2.0 and 0.5, and each value is passed
                                    // to Gdx.toGoals for a goal count.
                                    double ratingPct1 = rating1 / rateSum * 2.5;
                                    double ratingPct2 = rating2 / rateSum * 2.5;
                                    int goals1 = Gdx.toGoals(ratingPct1);
                                    int goals2 = Gdx.toGoals(ratingPct2);
                                    team1.lastGoals = goals1;
                                    team2.lastGoals = goals2;
                                    // Goals, goal difference, result counts and points are added
                                    // onto the group entries: a win gives 3 points, a draw gives 1
                                    // to each side, and a loss gives 0.
                                    team1.goalsFor += goals1;
                                    team2.goalsFor += goals2;
                                    team1.goalsAgainst += goals2;
                                    team2.goalsAgainst += goals1;
                                    team1.goalDiff = team1.goalsFor - team1.goalsAgainst;
                                    team2.goalDiff = team2.goalsFor - team2.goalsAgainst;
                                    if (goals1 > goals2) {
                                        ++team1.wins;
                                        ++team2.losses;
                                        team1.points += 3;
                                    }
                                    else if (goals2 > goals1) {
                                        ++team2.wins;
                                        ++team1.losses;
                                        team2.points += 3;
                                    }
                                    else {
                                        ++team1.points;
                                        ++team2.points;
                                        ++team1.draws;
                                        ++team2.draws;
                                    }
                                    // Past the group rounds, a drawn simulated match must yield a
                                    // winner. The winner and loser computed here only matter when
                                    // lastGoals are equal.
                                    if (CupTournamentScreen.this.round > CupTournamentScreen.this.maxRounds) {
                                        // A drawn knockout match is decided by a coin toss.
                                        Team teamWin = CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.firstSlots[m] - 1];
                                        Team teamLose = CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.secondSlots[m] - 1];
                                        int lastGoals = teamWin.lastGoals;
                                        int lastGoals2 = teamLose.lastGoals;
                                        if (lastGoals <= lastGoals2) {
                                            if (lastGoals < lastGoals2) {
                                                teamWin = teamLose;
                                            }
                                            else {
                                                teamWin = null;
                                            }
                                        }
                                        if (teamWin == null) {
                                            if (RandomUtil.nextInt(0, 1) == 0) {
                                                CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.firstSlots[m] - 1].lastGoals++;
                                            }
                                            else {
                                                CupTournamentScreen.this.groupTeams[i][CupTournamentScreen.this.secondSlots[m] - 1].lastGoals++;
                                            }
                                        }
                                    }
                                }
                                else {
                                    CupTournamentScreen.this.copySelectedTeam(i, m, CupTournamentScreen.this.firstSlots);
                                    selectedTeamFound = true;
                                }
                            }
                        }
                        // By default the results view follows. If the player's team played, both
                        // selected scores are cleared and mode 3 is stored, so the next build of
                        // this screen records the selected teams' scores as the player's match.
                        CupTournamentScreen.this.roundFinished = false;
                        CupTournamentScreen.this.mode = 2;
                        if (selectedTeamFound) {
                            CupTournamentScreen.this.team1Selected.lastGoals = 0;
                            CupTournamentScreen.this.team2Selected.lastGoals = 0;
                            CupTournamentScreen.this.roundFinished = true;
                            CupTournamentScreen.this.mode = 3;
                        }
                        break;
                    }
                    case 2: {
                        // Leaving results returns to fixtures during final rounds and to standings
                        // otherwise.
                        if (CupTournamentScreen.this.playFinalRounds) {
                            CupTournamentScreen.this.mode = 1;
                        }
                        else {
                            CupTournamentScreen.this.mode = 0;
                        }
                        // round stops at maxRounds and playFinalRounds is set instead, and the
                        // next step happens in the mode 0 branch. With maxRounds 3 the sequence is
                        // 1, 2, 3, then the flag is set, then NEXT on the standings moves round to
                        // 4.
                        if (CupTournamentScreen.this.round != CupTournamentScreen.this.maxRounds) {
                            ++CupTournamentScreen.this.round;
                        }
                        else {
                            CupTournamentScreen.this.playFinalRounds = true;
                        }
                        // Runs each time round is advanced beyond maxRounds + 1; with maxRounds 3
                        // that is on reaching 5 and each later round.
                        if (CupTournamentScreen.this.round > CupTournamentScreen.this.maxRounds + 1) {
                            CupTournamentScreen.this.startFinalRound();
                        }
                        // Past the last round the tournament ends. In group 0 the higher lastGoals
                        // of slots 0 and 1 is moved into slot 0, and of slots 2 and 3 into slot 2,
                        // so the winner view reads slot 0. On equal lastGoals nothing moves.
                        if (CupTournamentScreen.this.round > CupTournamentScreen.this.roundCount) {
                            CupTournamentScreen.this.mode = 4;
                            if (CupTournamentScreen.this.groupTeams[0][1].lastGoals > CupTournamentScreen.this.groupTeams[0][0].lastGoals) {
                                CupTournamentScreen.this.swapTeams(CupTournamentScreen.this.groupTeams[0][0], CupTournamentScreen.this.groupTeams[0][1]);
                            }
                            if (CupTournamentScreen.this.groupTeams[0][3].lastGoals > CupTournamentScreen.this.groupTeams[0][2].lastGoals) {
                                CupTournamentScreen.this.swapTeams(CupTournamentScreen.this.groupTeams[0][2], CupTournamentScreen.this.groupTeams[0][3]);
                            }
                            CupTournamentScreen.this.finishTournament();
                        }
                        break;
                    }
                }

                // Saved once for every branch, before any ad or screen change, so the new mode is
                // already stored if the app leaves this screen.
                CupTournamentScreen.this.saveState(loadingScreen.host);
                // With a player match pending, the ad is shown and the MatchScreen switch waits
                // for render to see completion. Otherwise, in rounds 3, 6, 9 and so on, an ad that
                // is ready defers openMenu the same way. In all other cases openMenu runs at once.
                if (CupTournamentScreen.this.roundFinished) {
                    ((AndroidLauncher)loadingScreen.packageProvider).showAdWithDelay(0);
                    CupTournamentScreen.this.nextScreenPending = true;
                }
                else if (((AndroidLauncher)loadingScreen.packageProvider).isAppOpenAdReady() && CupTournamentScreen.this.round % 3 == 0) {
                    CupTournamentScreen.this.adPending = true;
                    ((AndroidLauncher)loadingScreen.packageProvider).showAdWithDelay(0);
                }
                else {
                    CupTournamentScreen.this.openMenu();
                }
                return true;
            }
        });
    }

    /**
     * Routes all input to the stage through a multiplexer that holds only the stage.
     * requireNonNull makes a missing stage fail here instead of at the first touch.
     */
    @Override
    public final void create() {
        final InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.processors.add(Objects.requireNonNull(this.stage, "processor cannot be null"));
        Gdx.input.setInputProcessor(multiplexer);
    }

    /**
     * Clears the screen to dark grey, updates and draws the stage, then polls two flags on the
     * launcher that mark ad events and acts on each once.
     */
    @Override
    public final void render(final float delta) {
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        Objects.requireNonNull(Gdx.gl);
        // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
        GLES20.glClear(16384);
        this.stage.act();
        this.stage.draw();
        // The flag is cleared before 5 coins are added, so each event pays once. For example, 95
        // coins becomes 100 and is shown as 0000100.
        if (((AndroidLauncher)this.game.packageProvider).adsActive) {
            ((AndroidLauncher)this.game.packageProvider).adsActive = false;
            AndroidLauncher launcher = (AndroidLauncher)this.game.host;
            launcher.setPrefInt("numberOfCoins", launcher.getPrefInt("numberOfCoins") + 5);
            String coins = String.valueOf(((AndroidLauncher)this.game.host).getPrefInt("numberOfCoins"));
            String text = "";
            for (int i = 0; i < 7 - coins.length(); ++i) {
                text = text + "0";
            }
            this.coinsLabel.setText(text + coins);
        }
        // Completing an ad resumes whichever action NEXT deferred, with nextScreenPending checked
        // first. Neither flag is saved, so a deferred action is lost if the app restarts first.
        if (((AndroidLauncher)this.game.packageProvider).adCompleted) {
            ((AndroidLauncher)this.game.packageProvider).adCompleted = false;
            if (this.nextScreenPending) {
                this.nextScreenPending = false;
                // The fade starts from the game's current screen and ends on a new MatchScreen.
                this.game.setScreen(new FadeTransitionScreen(this.game.screen, new MatchScreen(this.game)));
            }
            else if (this.adPending) {
                this.adPending = false;
                this.openMenu();
            }
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void resize(final int width, final int height) {
        // Updates the shared viewport without centring its camera.
        this.game.viewport.update(width, height, false);
    }

    @Override
    public final void dispose() {
    }

    /**
     * Exchanges every listed identity, attribute and standings field between two Team objects, so
     * array slots keep their objects while the teams they describe trade places. Any other
     * reference to either object sees the other team's data afterwards, and fields not listed here
     * stay with their object.
     */
    public final void swapTeams(Team teamWin, Team teamLose) {
        String name = teamWin.name;
        teamWin.name = teamLose.name;
        teamLose.name = name;

        String code = teamWin.code;
        teamWin.code = teamLose.code;
        teamLose.code = code;

        int id = teamWin.id;
        teamWin.id = teamLose.id;
        teamLose.id = id;

        int speed = teamWin.speed;
        teamWin.speed = teamLose.speed;
        teamLose.speed = speed;

        int group = teamWin.group;
        teamWin.group = teamLose.group;
        teamLose.group = group;

        int seed = teamWin.seed;
        teamWin.seed = teamLose.seed;
        teamLose.seed = seed;

        int pot = teamWin.pot;
        teamWin.pot = teamLose.pot;
        teamLose.pot = pot;

        int wins = teamWin.wins;
        teamWin.wins = teamLose.wins;
        teamLose.wins = wins;

        int draws = teamWin.draws;
        teamWin.draws = teamLose.draws;
        teamLose.draws = draws;

        int losses = teamWin.losses;
        teamWin.losses = teamLose.losses;
        teamLose.losses = losses;

        int lastGoals = teamWin.lastGoals;
        teamWin.lastGoals = teamLose.lastGoals;
        teamLose.lastGoals = lastGoals;

        int points = teamWin.points;
        teamWin.points = teamLose.points;
        teamLose.points = points;

        int goalsFor = teamWin.goalsFor;
        teamWin.goalsFor = teamLose.goalsFor;
        teamLose.goalsFor = goalsFor;

        int goalsAgainst = teamWin.goalsAgainst;
        teamWin.goalsAgainst = teamLose.goalsAgainst;
        teamLose.goalsAgainst = goalsAgainst;

        int goalDiff = teamWin.goalDiff;
        teamWin.goalDiff = teamLose.goalDiff;
        teamLose.goalDiff = goalDiff;

        float rating = teamWin.rating;
        teamWin.rating = teamLose.rating;
        teamLose.rating = rating;
    }

    /**
     * Restores state for the slot named by the saveIndex preference. groupTeams comes from a JSON
     * string under the keyFor key, the selected teams come from stored models, and the remaining
     * fields come from keys made of a name plus the slot number. Stored booleans default to false.
     */
    public void loadState(ActivityHost host) {
        AndroidLauncher androidLauncher = (AndroidLauncher)host;
        int stateIndex = androidLauncher.getPrefInt("saveIndex");
        String teamsKey = StringUtil.keyFor("teamsCup", stateIndex);
        Json json = new Json();
        // libGDX Json builds a new Team[][] from the stored string and replaces any earlier
        // groupTeams.
        this.groupTeams = json.fromJson(Team[][].class, ((AndroidPreferences)androidLauncher.preferences).getString(teamsKey));
        this.team1Selected = androidLauncher.getPrefModel("team1Selected" + stateIndex);
        this.team2Selected = androidLauncher.getPrefModel("team2Selected" + stateIndex);
        this.mode = androidLauncher.getPrefInt("modeTable" + stateIndex);
        this.groupIndex = androidLauncher.getPrefInt("indexGroupSelected" + stateIndex);
        this.round = androidLauncher.getPrefInt("round" + stateIndex);
        androidLauncher.getPrefBoolean("isMatchCompleted" + stateIndex, false);
        this.playFinalRounds = androidLauncher.getPrefBoolean("playFinalRounds" + stateIndex, false);
        this.isRewardCupGotten = androidLauncher.getPrefBoolean("isRewardCupGotten" + stateIndex, false);
        this.coinsEarned = androidLauncher.getPrefInt("coinsEarned" + stateIndex);
        this.roundRanked = androidLauncher.getPrefInt("roundRanked" + stateIndex);
    }

    /**
     * Writes the keys loadState reads for the slot in saveIndex. groupTeams and team1Selected are
     * skipped when null, so their previous stored values stay. roundFinished, adPending and
     * nextScreenPending are never written.
     */
    public final void saveState(ActivityHost host) {
        int stateIndex = ((AndroidLauncher)this.game.host).getPrefInt("saveIndex");
        if (this.groupTeams != null) {
            String teamsKey = StringUtil.keyFor("teamsCup", stateIndex);
            ((AndroidLauncher)host).setPrefModels(teamsKey, this.groupTeams);
        }
        if (this.team1Selected != null) {
            String team1Key = StringUtil.keyFor("team1Selected", stateIndex);
            ((AndroidLauncher)host).setPrefModel(team1Key, this.team1Selected);
        }
        String team2Key = StringUtil.keyFor("team2Selected", stateIndex);
        ((AndroidLauncher)host).setPrefModel(team2Key, this.team2Selected);
        ((AndroidLauncher)host).setPrefInt("modeTable" + stateIndex, this.mode);
        ((AndroidLauncher)host).setPrefInt("indexGroupSelected" + stateIndex, this.groupIndex);
        ((AndroidLauncher)host).setPrefInt("round" + stateIndex, this.round);
        ((AndroidLauncher)host).setPrefBoolean("playFinalRounds" + stateIndex, this.playFinalRounds);
        ((AndroidLauncher)host).setPrefBoolean("isRewardCupGotten" + stateIndex, this.isRewardCupGotten);
        ((AndroidLauncher)host).setPrefInt("coinsEarned" + stateIndex, this.coinsEarned);
        ((AndroidLauncher)host).setPrefInt("roundRanked" + stateIndex, this.roundRanked);
    }

    /**
     * Rebuilds team2Selected as a new Team from groupTeams[pot][slots[index] - 1], using pot as
     * the group index. Name, code, id, speed, group, seed, pot and rating are copied, and the
     * results fields are left as the constructor sets them. The caller passes secondSlots when the
     * player is in the first slot and firstSlots otherwise.
     */
    public final void copySelectedTeam(int pot, int index, int[] slots) {
        this.team2Selected = new Team(this.groupTeams[pot][slots[index] - 1].name, this.groupTeams[pot][slots[index] - 1].code, this.groupTeams[pot][slots[index] - 1].id);
        this.team2Selected.speed = this.groupTeams[pot][slots[index] - 1].speed;
        this.team2Selected.group = this.groupTeams[pot][slots[index] - 1].group;
        this.team2Selected.seed = this.groupTeams[pot][slots[index] - 1].seed;
        this.team2Selected.pot = this.groupTeams[pot][slots[index] - 1].pot;
        this.team2Selected.rating = this.groupTeams[pot][slots[index] - 1].rating;
    }

    /**
     * Draws the fixture view into centerTable. Up to round roundCount - 1 it shows the two
     * pairings of the current group. Later it shows one pairing from group 0 whose slots are
     * offset by groupIndex. Each score cell reads VS in mode 1 and otherwise shows both lastGoals,
     * for example 2-1.
     */
    public final void buildRoundView(Table centerTable) {
        AtlasRegion spriteInFixtureTable = this.game.atlas.findRegion("background-cup-fixture");
        this.rootTable.setBackground(new TextureRegionDrawable(spriteInFixtureTable));
        this.rootTable.space(1.0f);
        Table roundTable = new Table(null);
        roundTable.space(-76.0f);
        centerTable.add(roundTable);
        // The "fixtureFinal" background is used from round roundCount onwards.
        if (this.round <= this.roundCount - 1) {
            AtlasRegion spriteInFixtureTable2 = this.game.atlas.findRegion("fixture");
            roundTable.setBackground(new TextureRegionDrawable(spriteInFixtureTable2));
        }
        else {
            AtlasRegion spriteInFixtureTable3 = this.game.atlas.findRegion("fixtureFinal");
            roundTable.setBackground(new TextureRegionDrawable(spriteInFixtureTable3));
        }
        // Runs before any slot is read, so the pairings shown match the current round.
        this.prepareRoundPairs();
        Table fixtureTable = new Table(null);
        Cell fixtureCell = roundTable.add(fixtureTable);
        fixtureCell.colspan(5);
        fixtureCell.padBottom(41.0f);
        fixtureCell.padTop(-49.0f);
        AtlasRegion textureRegion = this.game.atlas.findRegion("backWorldCup");
        TextureRegionDrawable regionDrawable = new TextureRegionDrawable(textureRegion);
        AtlasRegion textureRegion2 = this.game.atlas.findRegion("backWorldCup2");
        TextureRegionDrawable regionDrawable2 = new TextureRegionDrawable(textureRegion2);
        ImageButton backWorldCupButton = new ImageButton(regionDrawable, regionDrawable2);
        fixtureTable.add(backWorldCupButton);
        // An index equal to the number of group names wraps back to the first group before it is
        // used to index groupNames.
        if (this.groupIndex == this.groupNames.length) {
            this.groupIndex = 0;
        }
        String groupNameText = new StringBuilder("GROUP ").append(this.groupNames[this.groupIndex]).toString();
        Label.LabelStyle groupNameLabelStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
        Label groupLabel = new Label(groupNameText, groupNameLabelStyle);

        // After the group rounds the label shows coinsText instead of a group name. In the final
        // layout, groupIndex 0 then replaces it with "Final".
        if (this.round > this.maxRounds) {
            groupLabel.setText(this.coinsText);
        }
        groupLabel.setAlignment(1);
        Cell groupLabelCell = fixtureTable.add(groupLabel);
        groupLabelCell.width(260.0f);
        groupLabelCell.padTop(-3.0f);
        final AtlasRegion textureRegion2Arrow = this.game.atlas.findRegion("arrowWorldCup");
        final TextureRegionDrawable regionDrawable2Arrow = new TextureRegionDrawable(textureRegion2Arrow);
        final AtlasRegion textureRegion3Arrow = this.game.atlas.findRegion("arrowWorldCup2");
        final TextureRegionDrawable regionDrawable3Arrow = new TextureRegionDrawable(textureRegion3Arrow);
        final ImageButton arrowWorldCupButton = new ImageButton(regionDrawable2Arrow, regionDrawable3Arrow);
        fixtureTable.add(arrowWorldCupButton);
        // In the round before the last one the arrows are hidden, so that view cannot switch
        // groups.
        if (this.round == this.roundCount - 1) {
            backWorldCupButton.visible = false;
            arrowWorldCupButton.visible = false;
        }
        roundTable.row();
        final Image[] teamIcons;
        final Label[] teamNames;
        final Label[] teamResults;
        if (this.round <= this.roundCount - 1) {
            teamIcons = new Image[4];
            teamNames = new Label[4];
            teamResults = new Label[2];
            // x indexes the four side widgets (left at x, right at x + 1), while i indexes the two
            // pairings and their score labels.
            for (int x = 0, i = 0; x < 4; x += 2, ++i) {
                AtlasRegion spriteInFixtureTable2Icon = RegionLookup.find(new StringBuilder(), this.groupTeams[this.groupIndex][this.firstSlots[i] - 1].name, "Icon", this.game.atlas);
                teamIcons[x] = new Image(spriteInFixtureTable2Icon);
                Cell fixtureTableCell1 = roundTable.add(teamIcons[x]);
                fixtureTableCell1.width(94.0f);
                fixtureTableCell1.height(94.0f);
                fixtureTableCell1.padLeft(-4.0f);
                String teamDetails = this.groupTeams[this.groupIndex][this.firstSlots[i] - 1].name.replace('_', ' ');
                final Label.LabelStyle nameStyle = new Label.LabelStyle(this.game.smallFont, Color.BLACK);
                teamNames[x] = new Label(teamDetails, nameStyle);
                teamNames[x].setAlignment(1);
                final Cell teamNameCell = roundTable.add(teamNames[x]);
                teamNameCell.width(196.0f);
                if (this.mode == 1) {
                    Label.LabelStyle labelStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                    teamResults[i] = new Label("VS", labelStyle);
                } else {
                    String teamDetailsTitle = this.groupTeams[this.groupIndex][this.firstSlots[i] - 1].lastGoals + "-" + this.groupTeams[this.groupIndex][this.secondSlots[i] - 1].lastGoals;
                    Label.LabelStyle labelStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                    teamResults[i] = new Label(teamDetailsTitle, labelStyle);
                }
                teamResults[i].setAlignment(1);
                final Cell teamResultsCell = roundTable.add(teamResults[i]);
                teamResultsCell.width(104.0f);
                String teamDetailsSmall = this.groupTeams[this.groupIndex][this.secondSlots[i] - 1].name.replace('_', ' ');
                final Label.LabelStyle rightNameStyle = new Label.LabelStyle(this.game.smallFont, Color.BLACK);
                teamNames[x + 1] = new Label(teamDetailsSmall, rightNameStyle);
                teamNames[x + 1].setAlignment(1);
                final Cell teamNamesCell = roundTable.add(teamNames[x + 1]);
                teamNamesCell.width(196.0f);
                final AtlasRegion spriteInFixtureTable2Icon2 = RegionLookup.find(new StringBuilder(), this.groupTeams[this.groupIndex][this.secondSlots[i] - 1].name, "Icon", this.game.atlas);
                teamIcons[x + 1] = new Image(spriteInFixtureTable2Icon2);
                final Cell teamIconsCell = roundTable.add(teamIcons[x + 1]);
                teamIconsCell.width(94.0f);
                teamIconsCell.height(94.0f);
                roundTable.row().padTop(10.0f);
            }
        }
        else {
            // Final layout: groupIndex 0 labels the match "Final" and any other value keeps the
            // text set above.
            if (this.groupIndex == 0) {
                groupLabel.setText("Final");
            }
            roundTable.space(-178.0f);
            teamIcons = new Image[2];
            teamNames = new Label[2];
            teamResults = new Label[1];
            // Slots are read from group 0, offset by groupIndex. For example, with firstSlots[0] =
            // 1 and groupIndex 2 the position is 1 - 1 + 2 = 2.
            AtlasRegion spriteInFixtureTable3 = RegionLookup.find(new StringBuilder(), this.groupTeams[0][this.firstSlots[0] - 1 + this.groupIndex].name, "Icon", this.game.atlas);
            teamIcons[0] = new Image(spriteInFixtureTable3);
            Cell fixtureTableCell1 = roundTable.add(teamIcons[0]);
            fixtureTableCell1.width(94.0f);
            fixtureTableCell1.height(94.0f);
            fixtureTableCell1.padLeft(-4.0f);
            String teamDetailsName = this.groupTeams[0][this.firstSlots[0] - 1 + this.groupIndex].name.replace('_', ' ');
            final Label.LabelStyle leftNameStyle = new Label.LabelStyle(this.game.smallFont, Color.BLACK);
            teamNames[0] = new Label(teamDetailsName, leftNameStyle);
            teamNames[0].setAlignment(1);
            final Cell teamNamesName = roundTable.add(teamNames[0]);
            teamNamesName.width(196.0f);
            if (this.mode == 1) {
                final Label.LabelStyle resultStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                teamResults[0] = new Label("VS", resultStyle);
            } else {
                String teamDetailsMatch = this.groupTeams[0][this.firstSlots[0] - 1 + this.groupIndex].lastGoals + "-" + this.groupTeams[0][this.secondSlots[0] - 1 + this.groupIndex].lastGoals;
                final Label.LabelStyle resultStyle = new Label.LabelStyle(this.game.mediumFont, Color.WHITE);
                teamResults[0] = new Label(teamDetailsMatch, resultStyle);
            }
            teamResults[0].setAlignment(1);
            final Cell teamResultsOnCenter = roundTable.add(teamResults[0]);
            teamResultsOnCenter.width(104.0f);
            String teamDetailsSecond = this.groupTeams[0][this.secondSlots[0] - 1 + this.groupIndex].name.replace('_', ' ');
            final Label.LabelStyle rightNameStyle = new Label.LabelStyle(this.game.smallFont, Color.BLACK);
            teamNames[1] = new Label(teamDetailsSecond, rightNameStyle);
            teamNames[1].setAlignment(1);
            final Cell teamNamesRight = roundTable.add(teamNames[1]);
            teamNamesRight.width(196.0f);
            final AtlasRegion spriteInFixtureTable2Icon3 = RegionLookup.find(new StringBuilder(), this.groupTeams[0][this.secondSlots[0] - 1 + this.groupIndex].name, "Icon", this.game.atlas);
            teamIcons[1] = new Image(spriteInFixtureTable2Icon3);
            final Cell teamIconsSecond = roundTable.add(teamIcons[1]);
            teamIconsSecond.width(94.0f);
            teamIconsSecond.height(94.0f);
            roundTable.row().padTop(10.0f);
        }

        // Forward arrow. In group layouts it wraps groupIndex forward (with groupCount 8, from 7
        // to 0) and refreshes the existing icons, names and scores in place instead of rebuilding
        // the table.
        arrowWorldCupButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher)CupTournamentScreen.this.game.host).getPrefBoolean("soundEnabled", true)) {
                    CupTournamentScreen.this.game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                // Uses the same round test as the layout choice above, so the widget arrays it
                // indexes match the branch that built them.
                if (CupTournamentScreen.this.round <= CupTournamentScreen.this.roundCount - 1) {
                    if (CupTournamentScreen.this.groupIndex < CupTournamentScreen.this.groupCount - 1) {
                        ++CupTournamentScreen.this.groupIndex;
                    }
                    else {
                        CupTournamentScreen.this.groupIndex = 0;
                    }
                    // The label is rewritten only for rounds below 4, a fixed bound that does not
                    // depend on maxRounds. In later group-layout rounds the label keeps its
                    // current text.
                    if (CupTournamentScreen.this.round < 4) {
                        groupLabel.setText(new StringBuilder("GROUP ").append(CupTournamentScreen.this.groupNames[CupTournamentScreen.this.groupIndex]).toString());
                    }
                    for (int index = 0, midIdx = 0; index < 4; index += 2, ++midIdx) {
                        teamIcons[index].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[midIdx] - 1].name, "Icon", CupTournamentScreen.this.game.atlas)));
                        teamNames[index].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[midIdx] - 1].name.replace('_', ' '));
                        // Scores change only in the results view; in mode 1 the cells keep showing
                        // VS.
                        if (CupTournamentScreen.this.mode == 2) {
                            teamResults[midIdx].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[midIdx] - 1].lastGoals + "-" + CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[midIdx] - 1].lastGoals);
                        }
                        teamIcons[index + 1].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[midIdx] - 1].name, "Icon", CupTournamentScreen.this.game.atlas)));
                        teamNames[index + 1].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[midIdx] - 1].name.replace('_', ' '));
                    }
                }
                else {
                    // In the final layout both arrows toggle groupIndex between 0 ("Final") and 2
                    // ("3rd Place"), so the next pairing read from group 0 is offset by 0 or 2.
                    if (CupTournamentScreen.this.groupIndex == 2) {
                        CupTournamentScreen.this.groupIndex = 0;
                        groupLabel.setText("Final");
                    }
                    else {
                        CupTournamentScreen.this.groupIndex = 2;
                        groupLabel.setText("3rd Place");
                    }
                    teamIcons[0].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name, "Icon", CupTournamentScreen.this.game.atlas)));
                    teamNames[0].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name.replace('_', ' '));
                    if (CupTournamentScreen.this.mode == 2) {
                        teamResults[0].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].lastGoals + "-" + CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].lastGoals);
                    }
                    teamIcons[1].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name, "Icon", CupTournamentScreen.this.game.atlas)));
                    teamNames[1].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name.replace('_', ' '));
                }
                return true;
            }
        });
        // Back arrow. It mirrors the forward arrow but wraps groupIndex from 0 to groupCount - 1,
        // and from one group to the previous otherwise.
        backWorldCupButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher)CupTournamentScreen.this.game.host).getPrefBoolean("soundEnabled", true)) {
                    CupTournamentScreen.this.game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                if (CupTournamentScreen.this.round <= CupTournamentScreen.this.roundCount - 1) {
                    if (CupTournamentScreen.this.groupIndex > 0) {
                        --CupTournamentScreen.this.groupIndex;
                    }
                    else {
                        CupTournamentScreen.this.groupIndex = CupTournamentScreen.this.groupCount - 1;
                    }
                    if (CupTournamentScreen.this.round < 4) {
                        groupLabel.setText(new StringBuilder("GROUP ").append(CupTournamentScreen.this.groupNames[CupTournamentScreen.this.groupIndex]).toString());
                    }
                    for (int index = 0, j = 0; index < 4; index += 2, ++j) {
                        teamIcons[index].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[j] - 1].name, "Icon", CupTournamentScreen.this.game.atlas)));
                        teamNames[index].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[j] - 1].name.replace('_', ' '));
                        if (CupTournamentScreen.this.mode == 2) {
                            teamResults[j].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.firstSlots[j] - 1].lastGoals + "-" + CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[j] - 1].lastGoals);
                        }
                        teamIcons[index + 1].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[j] - 1].name, "Icon", CupTournamentScreen.this.game.atlas)));
                        teamNames[index + 1].setText(CupTournamentScreen.this.groupTeams[CupTournamentScreen.this.groupIndex][CupTournamentScreen.this.secondSlots[j] - 1].name.replace('_', ' '));
                    }
                }
                else {
                    // Same toggle as the forward arrow, because the final layout has only two
                    // matches to switch between.
                    if (CupTournamentScreen.this.groupIndex == 2) {
                        CupTournamentScreen.this.groupIndex = 0;
                        groupLabel.setText("Final");
                    }
                    else {
                        CupTournamentScreen.this.groupIndex = 2;
                        groupLabel.setText("3rd Place");
                    }
                    teamIcons[0].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name, "Icon", CupTournamentScreen.this.game.atlas)));
                    teamNames[0].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name.replace('_', ' '));
                    if (CupTournamentScreen.this.mode == 2) {
                        teamResults[0].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.firstSlots[0] - 1 + CupTournamentScreen.this.groupIndex].lastGoals + "-" + CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].lastGoals);
                    }
                    teamIcons[1].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name, "Icon", CupTournamentScreen.this.game.atlas)));
                    teamNames[1].setText(CupTournamentScreen.this.groupTeams[0][CupTournamentScreen.this.secondSlots[0] - 1 + CupTournamentScreen.this.groupIndex].name.replace('_', ' '));
                }
                return true;
            }
        });
    }

    /**
     * Bubble sort into descending rank: more points first, then higher goal difference, then more
     * goals scored. Teams equal on all three keep their order. For example, 4 points before 6
     * points swap, and at 6 points each a +1 difference before a +3 difference also swaps. Passes
     * repeat until one makes no swap.
     */
    public final void sortTeamsByRank(Team[] groupTeams) {
        boolean swapped;
        do {
            swapped = false;
            // An empty or single-team array skips the loop and returns after one pass.
            for (int i = 0; i < groupTeams.length - 1; ++i) {
                if (groupTeams[i].points == groupTeams[i + 1].points) {
                    if (groupTeams[i].goalDiff == groupTeams[i + 1].goalDiff) {
                        if (groupTeams[i].goalsFor < groupTeams[i + 1].goalsFor) {
                            this.swapTeams(groupTeams[i], groupTeams[i + 1]);
                            swapped = true;
                        }
                    }
                    else if (groupTeams[i].goalDiff < groupTeams[i + 1].goalDiff) {
                        this.swapTeams(groupTeams[i], groupTeams[i + 1]);
                        swapped = true;
                    }
                }
                else if (groupTeams[i].points < groupTeams[i + 1].points) {
                    this.swapTeams(groupTeams[i], groupTeams[i + 1]);
                    swapped = true;
                }
            }
        } while (swapped);
    }

    /**
     * Bubble sort by ascending id that moves data with swapTeams, like the rank sort. For example,
     * ids 3, 1, 2 become 1, 2, 3 in one pass with swaps, and a second pass without swaps ends the
     * loop.
     */
    public final void sortTeamsByKey(Team[] groupTeams) {
        boolean swapped;
        do {
            swapped = false;
            for (int i = 0; i < groupTeams.length - 1; ++i) {
                if (groupTeams[i].id > groupTeams[i + 1].id) {
                    this.swapTeams(groupTeams[i], groupTeams[i + 1]);
                    swapped = true;
                }
            }
        } while (swapped);
    }
}
