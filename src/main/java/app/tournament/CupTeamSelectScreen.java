/*
 * Loads the teams of the cup named in the "cupSelected" preference from a semicolon-separated CSV
 * and builds a scene2d menu around them. The menu has a coin counter with an add button that opens
 * RewardsDialog, a scrolling row of team cells, and BACK and START buttons. START hides the
 * launcher overlay, dims the menu and shows the save-slot window. handleEvent then writes a fresh
 * tournament into that slot's preferences, cutting teams into a group grid sized by the cup name.
 * render draws the stage and adds five coins whenever the launcher's adsActive flag is set. The
 * single dimBackground image is shared by both dialogs and removed again in dispose.
 */
package app.tournament;

import app.minotor.RewardsDialog;
import app.minotor.SavedCupsWindow;
import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import soccer.game.Team;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * Team picker for the cup named by the "cupSelected" preference. START leads to the save-slot
 * window, where a new tournament is written.
 */
public final class CupTeamSelectScreen extends BaseScreen {
    /**
     * One dim image reused by the reward dialog and the save window. It is added to rootTable each
     * time one of them opens, and dispose takes it off again.
     */
    public Image dimBackground;
    public Table rootTable;
    /**
     * Built at the end of the constructor. handleEvent uses its selectedIndex as the slot number
     * for every key it writes.
     */
    public SavedCupsWindow saveDialog;
    /**
     * Starts as teams[0]. handleEvent saves it as team1 and compares its name against the grid to
     * find its group.
     */
    public Team selectedTeam;
    /**
     * One entry per CSV data line, in file order. handleEvent takes them in that order to fill the
     * group grid.
     */
    public Team[] teams;
    /**
     * Shows the coin total zero-padded to seven characters. It is set here and refreshed in render
     * after a reward.
     */
    public Label coinsLabel;

    /**
     * The CSV is parsed before any widgets are built, because the cell loop, the flag lookups and
     * selectedTeam all index into teams.
     */
    public CupTeamSelectScreen(LoadingScreen loadingScreen) {
        this.game = loadingScreen;
        try {
            // The file name comes from the preference, so "World_Cup" reads World_Cup.csv.
            // Splitting on "\n" drops trailing empty strings, so a final newline adds no team.
            String[] lines = Gdx.files.internal(this.game.host.getPrefString("cupSelected") + ".csv").readString().split("\\n");
            this.teams = new Team[(lines.length - 1)];
            // the first line of the csv is the header
            for (int i = 0; i < lines.length; i++) {
                // Each data line needs at least seven ';'-separated fields. Fields 2 to 5 must
                // parse as integers and field 6 as a float.
                String[] columns = lines[i].split(";");
                if (i > 0) {
                    int teamIndex = i - 1;
                    // The third argument is the line index i, so the first data line gets 1 and
                    // values follow file order. Fields 0 and 1 go to the constructor, and fields 2
                    // to 6 are set one by one below.
                    this.teams[teamIndex] = new Team(columns[0], columns[1], i);
                    this.teams[teamIndex].speed = Integer.valueOf(columns[2]);
                    this.teams[teamIndex].group = Integer.valueOf(columns[3]);
                    this.teams[teamIndex].seed = Integer.valueOf(columns[4]);
                    this.teams[teamIndex].pot = Integer.valueOf(columns[5]);
                    this.teams[teamIndex].rating = Float.valueOf(columns[6]);
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed. Construction continues with whatever teams were
            // filled before the failure.
            e.printStackTrace();
        }
        this.stage = new Stage();
        // The stage reuses the loading screen's viewport, so this menu scales the same way as the
        // other screens built from it.
        this.stage.viewport = loadingScreen.viewport;
        this.dimBackground = new Image(loadingScreen.atlas.findRegion("Black-Rectangle"));
        this.rootTable = new Table(null);
        this.rootTable.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("background-menu")));
        // Clipping on the root table keeps children with negative padding or manual offsets from
        // drawing outside its bounds.
        this.rootTable.clip = true;
        this.rootTable.pack();
        this.stage.addActor(this.rootTable);
        Table table = new Table(null);
        table.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("tableCoin")));
        table.setPosition(658.0f, 413.0f);
        this.coinsLabel = new Label("", new Label.LabelStyle(loadingScreen.captionFont, new Color(0.23529412f, 0.7764706f, 0.827451f, 1.0f)));
        String padding = "";
        // Coins are read from the host preferences each time and are not cached, so render reads
        // the stored value again after adding to it.
        String coins = String.valueOf(this.game.host.getPrefInt("numberOfCoins"));
        // left-pad the coin count with zeros to seven digits
        for (int i = 0; i < 7 - coins.length(); i++) {
            padding = padding + "0";
        }
        // The count is padded to seven characters. For example, 125 shows as "0000125", and a
        // count of seven or more digits is shown unpadded.
        this.coinsLabel.setText(padding + coins);
        table.add(this.coinsLabel).width(-5.0f);
        ImageButton imageButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("addButton"))), new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("addButton"))));
        // The button is added with addActor rather than add, so this x/y offset is relative to the
        // coin table and no cell lays it out.
        imageButton.setX(-230.0f);
        imageButton.setY(-2.0f);
        table.addActor(imageButton);
        imageButton.addListener(new InputListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (loadingScreen.host.getPrefBoolean("soundEnabled", true)) {
                    loadingScreen.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                // The list holds only rootTable. It is passed to RewardsDialog together with the
                // shared dim image.
                ArrayList actors = new ArrayList();
                actors.add(CupTeamSelectScreen.this.rootTable);
                // The dim image goes onto rootTable before the dialog is shown, so it lies over
                // the menu and under the dialog on the stage.
                CupTeamSelectScreen.this.rootTable.addActor(CupTeamSelectScreen.this.dimBackground);
                Window.WindowStyle windowStyle = new Window.WindowStyle();
                windowStyle.titleFont = loadingScreen.mediumFont;
                windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("rewardTable"));
                new RewardsDialog(actors, CupTeamSelectScreen.this.dimBackground, windowStyle).show(CupTeamSelectScreen.this.stage);
                return true;
            }
        });
        // The coin table fills the first row of rootTable at a fixed 658 by 142 size. The row()
        // call after it starts the team-selection row.
        this.rootTable.add(table).fill().width(658.0f).height(142.0f);
        this.rootTable.row();
        Table selectTable = new Table(null);
        selectTable.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("selectCupTable")));
        Cell<Label> titleCell = selectTable.add(new Label("Select Team", new Label.LabelStyle(loadingScreen.mediumFont, new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f)))).padTop(20.0f);
        // The negative bottom padding on the title and the negative top padding on the scroll pane
        // below pull the title and the team row together.
        titleCell.padBottom(-70.0f);
        selectTable.row();
        Table teamsTable = new Table(null);
        // The first team starts selected, which matches the highlight left on cell 0 by the loop
        // below.
        this.selectedTeam = this.teams[0];
        Table[] teamCells = new Table[this.teams.length];
        for (int i = 0; i < teamCells.length; i++) {
            teamCells[i] = new Table(null);
            teamCells[i].setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("TeamSelector")));
            Table teamTable = new Table(null);
            teamTable.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("teamTourTable")));
            // The flag region is found by team name plus "Flag", so every name in the CSV needs a
            // matching atlas region.
            teamTable.add(new ImageButton(new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion(this.teams[i].name + "Flag")))));
            teamTable.row();
            teamTable.add(new Label(this.teams[i].name, new Label.LabelStyle(loadingScreen.mediumFont, Color.WHITE)));
            teamCells[i].add(teamTable);
            teamCells[i].row();
            // Every cell's listener shares teamCells, so a touch on any cell can reset the
            // highlight on all the others.
            teamCells[i].addListener(new TeamTouchListener(this, i, teamCells));
            // No row() is called between cells, so all teams sit in one row and the ScrollPane
            // scrolls it sideways.
            teamsTable.add(teamCells[i]);
        }
        // only the first team starts out selected
        for (int i = 1; i < this.teams.length; i++) {
            teamCells[i].setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("NoTeamSelector")));
        }
        // The ScrollPane gets a default style with no background, so only the cells' own
        // backgrounds show.
        selectTable.add(new ScrollPane(teamsTable, new ScrollPane.ScrollPaneStyle())).padTop(-50.0f);
        this.rootTable.add(selectTable).padBottom(62.0f);
        this.rootTable.row();
        Table bottomTable = new Table(null);
        bottomTable.top();
        bottomTable.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("bottomSelectCupTable")));
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("emptyButton")));
        imageTextButtonStyle.down = new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("emptyButton2")));
        imageTextButtonStyle.font = loadingScreen.smallFont;
        imageTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0.0f, 1.0f);
        ImageTextButton backButton = new ImageTextButton("BACK", imageTextButtonStyle);
        backButton.getLabel().layout();
        backButton.getLabelCell().padBottom(-5.0f);
        // BACK is handled by BackButtonListener, which is given the loading screen rather than
        // this screen.
        backButton.addListener(new BackButtonListener(loadingScreen));
        // The large left padding pushes BACK across the bottom table, and START follows it in the
        // next cell.
        bottomTable.add(backButton).padLeft(535.0f).width(5.0f);
        ImageTextButton startButton = new ImageTextButton("START", imageTextButtonStyle);
        startButton.getLabel().layout();
        startButton.getLabelCell().padBottom(-5.0f);
        startButton.addListener(new InputListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((AndroidLauncher) loadingScreen.packageProvider).setOverlayVisible(false);
                if (loadingScreen.host.getPrefBoolean("soundEnabled", true)) {
                    loadingScreen.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                CupTeamSelectScreen.this.rootTable.addActor(CupTeamSelectScreen.this.dimBackground);
                // saveDialog is read when the button is touched, not when the listener is built.
                // That is why creating it further down still works.
                CupTeamSelectScreen.this.saveDialog.show(CupTeamSelectScreen.this.stage);
                return true;
            }
        });
        bottomTable.add(startButton);
        this.rootTable.add(bottomTable);
        // The save window is built only now, after both button listeners exist. This works because
        // the START listener looks up saveDialog only when touched.
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("saveWindow"));
        windowStyle.titleFont = loadingScreen.smallFont;
        // The window is given this screen and the style defined above. handleEvent reads its
        // selectedIndex when the tournament is written.
        this.saveDialog = new SavedCupsWindow(loadingScreen, this, windowStyle, 1);
        Window.WindowStyle dialogStyle = new Window.WindowStyle();
        dialogStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("Dialog"));
        dialogStyle.titleFont = loadingScreen.mediumFont;
        dialogStyle.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f);
        // This overwrite dialog is kept in this.dialog. Its yes and no listeners are attached
        // below.
        Dialog dialog = new Dialog("Overwriting", dialogStyle);
        // In libGDX, align value 1 means centre, and align(2) on the label cell below means top.
        dialog.getContentTable().align(1);
        dialog.getButtonTable().space(50.0f);
        dialog.row();
        dialog.row();
        Label label = new Label("Are you sure that\nyou want to overwrite\nthis Tournament?", new Label.LabelStyle(loadingScreen.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1.0f)));
        label.setAlignment(1);
        dialog.add(label).padBottom(5.0f).padTop(5.0f).align(2);
        dialog.row();
        Actor yesButton = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("yesBtn")));
        Actor noButton = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("noBtn")));
        dialog.add(yesButton).expand().width(50.0f);
        dialog.add(noButton).padLeft(50.0f);
        // The no button's listener gets the dialog itself so it can act on it, while the yes
        // listener gets only this screen and the loading screen.
        noButton.addListener(new CancelOverwriteListener(this, loadingScreen, dialog));
        yesButton.addListener(new ConfirmOverwriteListener(this, loadingScreen));
        // The overwrite dialog is kept in the dialog field inherited from BaseScreen so other code
        // can show it later.
        this.dialog = dialog;
    }

    @Override
    public void dispose() {
        this.saveDialog.hide();
        this.rootTable.removeActor(this.dimBackground);
    }

    @Override
    public void show() {
    }

    /**
     * Writes a new tournament into the save slot chosen in saveDialog. Every key is suffixed with
     * that slot number, so other slots are untouched.
     */
    @Override
    public void handleEvent(ActivityHost activityHost) {
        // The host is cast to AndroidLauncher, so this method needs that host type.
        AndroidLauncher launcher = (AndroidLauncher) activityHost;
        launcher.setPrefInt("saveIndex", this.saveDialog.selectedIndex);
        // The slot is written and then read back from preferences, so every key below uses the
        // stored value. For slot 2 the keys become "round2", "teamsCup2" and so on.
        int saveIndex = launcher.getPrefInt("saveIndex");
        // The slot remembers which cup file it was built from.
        launcher.setPrefString("cupSelected" + saveIndex, launcher.getPrefString("cupSelected"));
        // modeTable for the slot is reset to 0 together with the round flags below, so a reused
        // slot keeps nothing from an earlier tournament.
        launcher.setPrefInt("modeTable" + saveIndex, 0);
        launcher.setPrefModel("team1Selected" + saveIndex, this.selectedTeam);
        // No opponent is chosen yet, and the round counters start from zero.
        launcher.setPrefModel("team2Selected" + saveIndex, null);
        launcher.setPrefBoolean("playFinalRounds" + saveIndex, false);
        launcher.setPrefBoolean("isMatchCompleted" + saveIndex, false);
        launcher.setPrefBoolean("isRewardCupGotten" + saveIndex, false);
        launcher.setPrefInt("coinsEarned" + saveIndex, 0);
        launcher.setPrefInt("roundRanked" + saveIndex, 0);
        // The cup name is read back from the slot key, and the comparisons below need the exact
        // strings "World_Cup" and "American_Cup".
        String cup = launcher.getPrefString("cupSelected" + saveIndex);
        // number of groups and teams per group depend on the cup
        int groupCount = 6;
        int teamsPerGroup = 4;
        if (cup.equals("World_Cup")) {
            groupCount = 8;
        } else if (cup.equals("American_Cup")) {
            groupCount = 2;
            teamsPerGroup = 5;
        }
        // The grid size is groups times teams per group: 6×4=24 by default, 8×4=32 for World_Cup,
        // and 2×5=10 for American_Cup. teams must hold at least that many entries.
        Team[][] groups = new Team[groupCount][teamsPerGroup];
        // next is a running index into teams across the whole grid, so the groups take consecutive
        // runs of the file order.
        int next = 0;
        for (int group = 0; group < groups.length; group++) {
            for (int position = 0; position < groups[group].length; position++) {
                // Teams fill the groups in file order. For example, with 4 per group, teams[5]
                // lands in group 1, position 1.
                groups[group][position] = this.teams[next];
                // The match is by name, so two CSV lines with the same name would both set the
                // group, and the later one wins.
                if (groups[group][position].name.equals(this.selectedTeam.name)) {
                    // Only the group containing the selected team's key is recorded. If that team
                    // falls outside the grid, the slot's earlier value stays.
                    launcher.setPrefInt("indexGroupSelected" + saveIndex, group);
                }
                next++;
            }
        }
        // The full grid is saved under the slot's teamsCup key. The bracket screens load their
        // groupTeams from this grid.
        launcher.setPrefModels("teamsCup" + saveIndex, groups);
        // The tournament starts at round 1 with default settings. Each "...Index" value must stay
        // paired with its name, such as ball index 2 with "Classic".
        launcher.setPrefInt("round" + saveIndex, 1);
        // Keys for the slot look like "levelSelected2Index" for slot 2, with the index key written
        // next to its matching name key.
        launcher.setPrefInt("levelSelected" + saveIndex + "Index", 0);
        launcher.setPrefString("levelSelected" + saveIndex, "Easy");
        launcher.setPrefInt("timeSelected" + saveIndex + "Index", 0);
        launcher.setPrefString("timeSelected" + saveIndex, "90_seconds");
        launcher.setPrefInt("ballSelected" + saveIndex + "Index", 2);
        launcher.setPrefString("ballSelected" + saveIndex, "Classic");
        launcher.setPrefInt("netSelected" + saveIndex + "Index", 0);
        launcher.setPrefString("netSelected" + saveIndex, "Net_1");
    }

    @Override
    public void show2() {
        // Stage input is attached here rather than in show().
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
        Gdx.gl.glClear(16384);
        this.stage.act();
        this.stage.draw();
        // reward five coins once the rewarded ad has finished
        if (((AndroidLauncher) this.game.packageProvider).adsActive) {
            ((AndroidLauncher) this.game.packageProvider).adsActive = false;
            this.game.host.setPrefInt("numberOfCoins", this.game.host.getPrefInt("numberOfCoins") + 5);
            // The label is re-padded the same way as in the constructor, keeping a seven-digit
            // display.
            String coins = String.valueOf(this.game.host.getPrefInt("numberOfCoins"));
            String padding = "";
            for (int i = 0; i < 7 - coins.length(); i++) {
                padding = padding + "0";
            }
            this.coinsLabel.setText(padding + coins);
        }
    }
}
