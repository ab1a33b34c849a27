/*
 * Lists fifteen save slots in a scroll pane, filling each from preferences keyed by its index.
 * Below the list are Cancel and a Load or Select button, and a delete button sits in the title
 * row. Touching a slot highlights it and sets selectedIndex, which the Load/Select and delete
 * buttons read at touch time. Load (mode 0) opens the saved cup of a slot that holds a team and
 * records saveIndex. Select (mode 1) calls menu.handleEvent and opens the slot's cup when the slot
 * is empty, and otherwise shows the menu's dialog.
 */
package app.minotor;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Json;

import java.util.Objects;

import app.screen.LoadingScreen;
import app.tournament.BaseScreen;
import app.tournament.WorldCupBracket;
import app.tournament.FadeTransitionScreen;
import app.tournament.AfricanCupBracket;
import app.tournament.AsianCupBracket;
import app.tournament.EuroCupBracket;
import app.tournament.AmericanCupBracket;
import soccer.game.NoDataPanel;
import soccer.game.Team;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.util.StringUtil;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;


public final class SavedCupsWindow extends Window {
    /**
     * Added on top of the window before a cup opens or the dialog shows, and never removed by this
     * class.
     */
    public Image blackBackground;
    public ImageTextButton loadButton;
    /**
     * Index of the highlighted slot, from 0 to 14. Starting at 0 makes the first slot highlighted
     * when the window is built.
     */
    public int selectedIndex = 0;

    /**
     * Reads cupSelected followed by the index, e.g. cupSelected3 for slot 3, and fades from the
     * current screen to the bracket screen for that cup name. A missing value throws
     * NullPointerException at requireNonNull, and a name outside the five cases changes no screen.
     */
    public final void openSelectedCup(LoadingScreen game) {
        String cup = game.host.getPrefString(new StringBuilder("cupSelected").append(this.selectedIndex).toString());

        Objects.requireNonNull(cup);
        switch (cup) {
            case "World_Cup":
                game.setScreen(new FadeTransitionScreen(game.screen, new WorldCupBracket(game)));
                break;
            case "African_Cup":
                game.setScreen(new FadeTransitionScreen(game.screen, new AfricanCupBracket(game)));
                break;
            case "Euro_Cup":
                game.setScreen(new FadeTransitionScreen(game.screen, new EuroCupBracket(game)));
                break;
            case "Asian_Cup":
                game.setScreen(new FadeTransitionScreen(game.screen, new AsianCupBracket(game)));
                break;
            case "American_Cup":
                game.setScreen(new FadeTransitionScreen(game.screen, new AmericanCupBracket(game)));
                break;
        }

    }

    /**
     * mode 0 labels the right button Load and mode 1 labels it Select. mode also goes to
     * CancelListener, which disposes the menu in mode 1 and hides it otherwise.
     */
    public SavedCupsWindow(LoadingScreen game, BaseScreen menu, Window.WindowStyle windowStyle, int mode) {
        super("", windowStyle);
        this.blackBackground = new Image(game.atlas.findRegion("Black-Rectangle"));
        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        imageButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        Actor imageButton = new ImageButton(imageButtonStyle);
        Table rootTable = new Table(null);
        // The root table fills the window and stacks the title row, the scroll pane and the button
        // row in three rows.
        rootTable.fillParent = true;
        this.addActor(rootTable);
        Table titleTable = new Table(null);
        Table slotsTable = new Table(null);
        slotsTable.padTop(5.0F);
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        NinePatch scrollKnobPatch = new NinePatch(game.atlas.findRegion("scrollBarre2"));
        scrollPaneStyle.vScrollKnob = new NinePatchDrawable(scrollKnobPatch);
        ScrollPane scrollPane = new ScrollPane(slotsTable, scrollPaneStyle);
        scrollPane.d0();
        scrollPane.c0();
        // The pane and its cell are both 215 units high, so the fifteen slots scroll inside that
        // space.
        scrollPane.setSize(340.0F, 215.0F);
        Table buttonsTable = new Table(null);
        buttonsTable.left();
        rootTable.add(titleTable);
        rootTable.row();
        rootTable.add(scrollPane).padTop(10.0F).padBottom(10.0F).height(215.0F);
        rootTable.row();
        rootTable.add(buttonsTable);
        // The -310 left pad and the 34 bottom pad move the delete button up and to the left within
        // the title cell.
        titleTable.add(imageButton).padBottom(34.0F).padLeft(-310.0F).padTop(-4.0F);
        NoDataPanel[] dataPanels = new NoDataPanel[15];

        for (int i = 0; i < dataPanels.length; ++i) {
            NoDataPanel panel = new NoDataPanel(game);
            dataPanels[i] = panel;
            slotsTable.add(dataPanels[i]);
            slotsTable.row().padTop(5.0F);
            // Copied into a final local so each anonymous listener keeps its own slot number.
            final int index = i;
            // highlights the touched slot and remembers it as the selection
            dataPanels[i].addListener(new EventListener() {
                @Override
                public final boolean handle(Event event) {
                    // A plain EventListener receives every event, and an InputEvent's text form is
                    // its type name, so this block acts on touch-down only.
                    if (event.toString().equals("touchDown")) {
                        dataPanels[index].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));
                        SavedCupsWindow.this.selectedIndex = index;

                        // Every other slot is reset to the plain background, so exactly one slot
                        // stays highlighted.
                        for (int j = 0; j < dataPanels.length; ++j) {
                            if (j != index) {
                                dataPanels[j].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable")));
                            }
                        }
                    }

                    // Returns false so the event is not marked handled.
                    return false;
                }
            });
            // A slot is shown as saved only when a team1Selected model exists for its index.
            // Otherwise the NoDataPanel is left as it was built.
            Team team = game.host.getPrefModel(StringUtil.keyFor("team1Selected", i));
            if (team != null) {
                dataPanels[i].clearChildren();
                // align 1 is Align.center in libGDX.
                dataPanels[i].align = 1;
                String cup = game.host.getPrefString(StringUtil.keyFor("cupSelected", i));
                // Underscores become spaces, so slot 0 holding World_Cup reads "  Cup 1 - World
                // Cup , " followed by the team name.
                dataPanels[i].add(new Label(new StringBuilder("  Cup ").append(i + 1).append(" - ")
                        .append(cup.replace('_', ' ')).append(" , ").append(team.name).toString(),
                        new Label.LabelStyle(game.smallFont, new Color(0.6431373F, 0.972549F, 0.98039216F, 1.0F)))).width(342.0F).height(45.0F);
            }
        }

        // Highlights slot 0 at build time to match the initial selectedIndex.
        dataPanels[this.selectedIndex].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("smallEmptyButton"));
        imageTextButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("smallEmptyButton2"));
        imageTextButtonStyle.font = game.smallFont;
        imageTextButtonStyle.fontColor = new Color(0.6431373F, 0.972549F, 0.98039216F, 1.0F);
        Actor button = new ImageTextButton("Cancel", imageTextButtonStyle);
        button.addListener(new CancelListener(game, mode, menu));
        buttonsTable.add(button).padRight(70.0F).width(139.0F).height(47.0F);
        String buttonText = mode == 0 ? "Load" : "Select";
        this.loadButton = new ImageTextButton(buttonText, imageTextButtonStyle);
        this.loadButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.host.getPrefBoolean("soundEnabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }

                // Looks up the selected slot again at touch time, so the latest selection in the
                // list applies.
                Team team = game.host.getPrefModel(new StringBuilder("team1Selected").append(SavedCupsWindow.this.selectedIndex).toString());
                if (mode == 1) {
                    if (team == null) {
                        menu.handleEvent(game.host);
                        SavedCupsWindow.this.openSelectedCup(game);
                    } else {
                        // In Select mode a slot that already holds a team is not opened. Instead
                        // the black image covers the window and the menu's dialog is shown on the
                        // menu's stage.
                        SavedCupsWindow.this.addActor(SavedCupsWindow.this.blackBackground);
                        menu.dialog.show(menu.stage);
                    }
                } else if (team != null) {
                    SavedCupsWindow.this.addActor(SavedCupsWindow.this.blackBackground);
                    // saveIndex is stored before openSelectedCup builds the bracket screen.
                    game.host.setPrefInt("saveIndex", SavedCupsWindow.this.selectedIndex);
                    SavedCupsWindow.this.openSelectedCup(game);
                }

                return false;
            }
        });
        buttonsTable.add(this.loadButton).width(139.0F).height(47.0F);
        // clears every saved entry of the selected slot
        imageButton.addListener(new EventListener() {
            @Override
            public final boolean handle(Event event) {
                if (event.toString().equals("touchDown")) {
                    // The panel is refilled with a No Data label at once, without rebuilding the
                    // window, and its highlight stays.
                    dataPanels[SavedCupsWindow.this.selectedIndex].clearChildren();
                    dataPanels[SavedCupsWindow.this.selectedIndex].add(new Label("              No Data", new Label.LabelStyle(game.smallFont, Color.WHITE))).width(342.0F).height(45.0F);
                    game.host.setPrefModel(new StringBuilder("team1Selected").append(SavedCupsWindow.this.selectedIndex).toString(), null);
                    String teamsKey = new StringBuilder("teamsCup").append(SavedCupsWindow.this.selectedIndex).toString();
                    AndroidLauncher launcher = (AndroidLauncher) game.host;
                    // The teams entry is written straight through the launcher's
                    // AndroidPreferences and flushed, and its value is the JSON form of a null
                    // Team array.
                    String teamsJson = new Json().toJson(null, Team[].class);
                    ((AndroidPreferences) launcher.preferences).putString(teamsKey, teamsJson);
                    ((AndroidPreferences) launcher.preferences).flush();
                    // modeTable is reset to 0 and team2Selected is cleared, while cupSelected for
                    // the slot keeps its value.
                    game.host.setPrefInt(new StringBuilder("modeTable").append(SavedCupsWindow.this.selectedIndex).toString(), 0);
                    game.host.setPrefModel(new StringBuilder("team2Selected").append(SavedCupsWindow.this.selectedIndex).toString(), null);
                }

                return false;
            }
        });
    }
}
