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

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Team picker for the cup named by the "cupSelected" preference. START leads to the save-slot
 * window, where a new tournament is written.
 */
public final class CupTeamSelectScreen extends BaseScreen {
    public Image dimBackground;
    public Table rootTable;
    public SavedCupsWindow saveDialog;
    public Team selectedTeam;
    public Team[] teams;
    public Label coinsLabel;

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
        this.stage.viewport = loadingScreen.viewport;
        this.dimBackground = new Image(loadingScreen.atlas.findRegion("Black-Rectangle"));
        this.rootTable = new Table(null);
        this.rootTable.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("background-menu")));
        this.rootTable.clip = true;
        this.rootTable.pack();
        this.stage.addActor(this.rootTable);
        Table table = new Table(null);
        table.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("tableCoin")));
        table.setPosition(658.0f, 413.0f);
        this.coinsLabel = new Label("", new Label.LabelStyle(loadingScreen.captionFont, new Color(0.23529412f, 0.7764706f, 0.827451f, 1.0f)));
        String padding = "";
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
        imageButton.setX(-230.0f);
        imageButton.setY(-2.0f);
        table.addActor(imageButton);
        imageButton.addListener(new InputListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (loadingScreen.host.getPrefBoolean("soundEnabled", true)) {
                    loadingScreen.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(CupTeamSelectScreen.this.rootTable);
                CupTeamSelectScreen.this.rootTable.addActor(CupTeamSelectScreen.this.dimBackground);
                Window.WindowStyle windowStyle = new Window.WindowStyle();
                windowStyle.titleFont = loadingScreen.mediumFont;
                windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("rewardTable"));
                new RewardsDialog(arrayList, CupTeamSelectScreen.this.dimBackground, windowStyle).show(CupTeamSelectScreen.this.stage);
                return true;
            }
        });
        this.rootTable.add(table).fill().width(658.0f).height(142.0f);
        this.rootTable.row();
        Table table2 = new Table(null);
        table2.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("selectCupTable")));
        Cell<Label> titleCell = table2.add(new Label("Select Team", new Label.LabelStyle(loadingScreen.mediumFont, new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f)))).padTop(20.0f);
        titleCell.padBottom(-70.0f);
        table2.row();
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
            teamTable.add(new ImageButton(new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion(this.teams[i].name + "Flag")))));
            teamTable.row();
            teamTable.add(new Label(this.teams[i].name, new Label.LabelStyle(loadingScreen.mediumFont, Color.WHITE)));
            teamCells[i].add(teamTable);
            teamCells[i].row();
            // Every cell's listener shares teamCells, so a touch on any cell can reset the
            // highlight on all the others.
            teamCells[i].addListener(new TeamTouchListener(this, i, teamCells));
            teamsTable.add(teamCells[i]);
        }
        // only the first team starts out selected
        for (int i = 1; i < this.teams.length; i++) {
            teamCells[i].setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("NoTeamSelector")));
        }
        table2.add(new ScrollPane(teamsTable, new ScrollPane.ScrollPaneStyle())).padTop(-50.0f);
        this.rootTable.add(table2).padBottom(62.0f);
        this.rootTable.row();
        Table table5 = new Table(null);
        table5.top();
        table5.setBackground(new TextureRegionDrawable(loadingScreen.atlas.findRegion("bottomSelectCupTable")));
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("emptyButton")));
        imageTextButtonStyle.down = new TextureRegionDrawable(new TextureRegion(loadingScreen.atlas.findRegion("emptyButton2")));
        imageTextButtonStyle.font = loadingScreen.smallFont;
        imageTextButtonStyle.fontColor = new Color(0.3372549f, 0.09803922f, 0.0f, 1.0f);
        ImageTextButton imageTextButton = new ImageTextButton("BACK", imageTextButtonStyle);
        imageTextButton.getLabel().layout();
        imageTextButton.getLabelCell().padBottom(-5.0f);
        imageTextButton.addListener(new BackButtonListener(loadingScreen));
        table5.add(imageTextButton).padLeft(535.0f).width(5.0f);
        ImageTextButton imageTextButton2 = new ImageTextButton("START", imageTextButtonStyle);
        imageTextButton2.getLabel().layout();
        imageTextButton2.getLabelCell().padBottom(-5.0f);
        imageTextButton2.addListener(new InputListener() {
            @Override
            public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int teamIndex) {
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
        table5.add(imageTextButton2);
        this.rootTable.add(table5);
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("saveWindow"));
        windowStyle.titleFont = loadingScreen.smallFont;
        this.saveDialog = new SavedCupsWindow(loadingScreen, this, windowStyle, 1);
        Window.WindowStyle windowStyle2 = new Window.WindowStyle();
        windowStyle2.background = new TextureRegionDrawable(loadingScreen.atlas.findRegion("Dialog"));
        windowStyle2.titleFont = loadingScreen.mediumFont;
        windowStyle2.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f);
        // This overwrite dialog is kept in this.dialog. Its yes and no listeners are attached
        // below.
        Dialog dialog = new Dialog("Overwriting", windowStyle2);
        dialog.getContentTable().align(1);
        dialog.getButtonTable().space(50.0f);
        dialog.row();
        dialog.row();
        Label label = new Label("Are you sure that\nyou want to overwrite\nthis Tournament?", new Label.LabelStyle(loadingScreen.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1.0f)));
        label.setAlignment(1);
        dialog.add(label).padBottom(5.0f).padTop(5.0f).align(2);
        dialog.row();
        Actor imageButton2 = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("yesBtn")));
        Actor imageButton3 = new ImageButton(new TextureRegionDrawable(loadingScreen.atlas.findRegion("noBtn")));
        dialog.add(imageButton2).expand().width(50.0f);
        dialog.add(imageButton3).padLeft(50.0f);
        imageButton3.addListener(new CancelOverwriteListener(this, loadingScreen, dialog));
        imageButton2.addListener(new ConfirmOverwriteListener(this, loadingScreen));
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
        AndroidLauncher androidLauncher = (AndroidLauncher) activityHost;
        androidLauncher.setPrefInt("saveIndex", this.saveDialog.selectedIndex);
        int prefInt = androidLauncher.getPrefInt("saveIndex");
        // The slot remembers which cup file it was built from.
        androidLauncher.setPrefString("cupSelected" + prefInt, androidLauncher.getPrefString("cupSelected"));
        androidLauncher.setPrefInt("modeTable" + prefInt, 0);
        androidLauncher.setPrefModel("team1Selected" + prefInt, this.selectedTeam);
        // No opponent is chosen yet, and the round counters start from zero.
        androidLauncher.setPrefModel("team2Selected" + prefInt, null);
        androidLauncher.setPrefBoolean("playFinalRounds" + prefInt, false);
        androidLauncher.setPrefBoolean("isMatchCompleted" + prefInt, false);
        androidLauncher.setPrefBoolean("isRewardCupGotten" + prefInt, false);
        androidLauncher.setPrefInt("coinsEarned" + prefInt, 0);
        androidLauncher.setPrefInt("roundRanked" + prefInt, 0);
        String prefString = androidLauncher.getPrefString("cupSelected" + prefInt);
        // number of groups and teams per group depend on the cup
        int i = 6;
        int i2 = 4;
        if (prefString.equals("World_Cup")) {
            i = 8;
        } else if (prefString.equals("American_Cup")) {
            i = 2;
            i2 = 5;
        }
        // The grid size is groups times teams per group: 6×4=24 by default, 8×4=32 for World_Cup,
        // and 2×5=10 for American_Cup. teams must hold at least that many entries.
        Team[][] teamArr = (Team[][]) Array.newInstance(Team.class, i, i2);
        int i3 = 0;
        for (int i4 = 0; i4 < teamArr.length; i4++) {
            for (int i5 = 0; i5 < teamArr[i4].length; i5++) {
                // Teams fill the groups in file order. For example, with 4 per group, teams[5]
                // lands in group 1, position 1.
                teamArr[i4][i5] = this.teams[i3];
                if (teamArr[i4][i5].name.equals(this.selectedTeam.name)) {
                    // Only the group containing the selected team's key is recorded. If that team
                    // falls outside the grid, the slot's earlier value stays.
                    androidLauncher.setPrefInt("indexGroupSelected" + prefInt, i4);
                }
                i3++;
            }
        }
        androidLauncher.setPrefModels("teamsCup" + prefInt, teamArr);
        // The tournament starts at round 1 with default settings. Each "...Index" value must stay
        // paired with its name, such as ball index 2 with "Classic".
        androidLauncher.setPrefInt("round" + prefInt, 1);
        androidLauncher.setPrefInt("levelSelected" + prefInt + "Index", 0);
        androidLauncher.setPrefString("levelSelected" + prefInt, "Easy");
        androidLauncher.setPrefInt("timeSelected" + prefInt + "Index", 0);
        androidLauncher.setPrefString("timeSelected" + prefInt, "90_seconds");
        androidLauncher.setPrefInt("ballSelected" + prefInt + "Index", 2);
        androidLauncher.setPrefString("ballSelected" + prefInt, "Classic");
        androidLauncher.setPrefInt("netSelected" + prefInt + "Index", 0);
        androidLauncher.setPrefString("netSelected" + prefInt, "Net_1");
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
            String valueOf = String.valueOf(this.game.host.getPrefInt("numberOfCoins"));
            String str = "";
            for (int i = 0; i < 7 - valueOf.length(); i++) {
                str = str + "0";
            }
            this.coinsLabel.setText(str + valueOf);
        }
    }
}
