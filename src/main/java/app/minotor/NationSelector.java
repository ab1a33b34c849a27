/*
 * Builds a panel that lets the player pick a national team. It loads every nation from
 * Nations.csv, shows the chosen one's flag, name and four skill bars, and cycles through the list
 * with backward and forward buttons. The pick lives in currentIndex, which starts from the int
 * preference stored under the nationName key and is written back to that key on each button press.
 * Both button listeners close over the flag image, name label and bar tables built in the
 * constructor, and redraw them from nations[currentIndex].
 */
package app.minotor;

import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import soccer.game.Team;
import util.RegionLookup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class NationSelector extends Table {
    /**
     * This is the preference key for this selector's index. The listeners use the constructor
     * parameter of the same name, so reassigning this field later does not change where they save.
     */
    public String nationName;
    /**
     * Zero-based position in nations. The buttons keep it within 0 to nations.length-1 by wrapping
     * around.
     */
    public int currentIndex;
    /**
     * Holds one entry per data row of Nations.csv, in file order.
     */
    public Team[] nations;

    public NationSelector(final LoadingScreen game, final String nationName, String displayName) {
        this.nationName = nationName;
        final Image flagImage;
        final Label nameLabel;
        final Table speedBar, timeBar, powerBar, jumpBar;
        ActivityHost host = game.host;
        try {
            // Any failure here, from a missing file to a non-numeric field passed to
            // Integer.valueOf, lands in the catch. The catch only prints the trace, and
            // construction goes on with whatever nations and currentIndex hold.
            String nationsCsv = Gdx.files.internal("Nations.csv").readString();
            // String.split drops trailing empty strings, so a final newline adds no row. Each
            // remaining line is split on semicolons into a name, a second field and four numbers.
            String[] rows = nationsCsv.split("\\n");
            nations = new Team[rows.length - 1];
            for (int i = 0; i < rows.length; i++) {
                String[] words = rows[i].split(";");
                // Row 0 is the header
                if (i > 0) {
                    // Team gets the 1-based row number as its third argument, so the first nation
                    // gets 1 while sitting at nations[0].
                    nations[i - 1] = new Team(words[0], words[1], i);
                    // Columns 2 to 5 feed speed, rating, seed and pot, which are shown below as
                    // Speed, Power, Time and Jump.
                    nations[i - 1].speed = Integer.valueOf(words[2]);
                    nations[i - 1].rating = Integer.valueOf(words[3]);
                    nations[i - 1].seed = Integer.valueOf(words[4]);
                    nations[i - 1].pot = Integer.valueOf(words[5]);
                }
            }
            // This is read only after the list is filled. The key is this selector's own
            // nationName, so separate selectors keep separate picks.
            currentIndex = host.getPrefInt(this.nationName);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamTable")));

        // The layout has three columns. This caption spans all three; the next row holds the
        // backward button, flag and forward button; then the name label and the skill table each
        // span three.
        add(new Label(displayName, new Label.LabelStyle(game.tinyFont, new Color(14f/255f, 35f/255f, 54f/255f, 1)))).colspan(3).pad(15);
        row();

        final ImageButton backward = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backwardBtn")));
        add(backward);
        flagImage = new Image(RegionLookup.find(new StringBuilder(), nations[currentIndex].name, "Flag", game.atlas));
        add(flagImage).padTop(10).padLeft(10).width(88);
        final ImageButton forward = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("forwardBtn")));
        add(forward);
        row();

        // Underscores in stored names become spaces for display, so South_Korea shows as South
        // Korea.
        nameLabel = new Label(nations[currentIndex].name.replace('_', ' '), new Label.LabelStyle(game.smallFont, new Color(60.0f / 255.0f, 198.0f / 255.0f, 211.0f / 255.0f, 1)));
        add(nameLabel).colspan(3).pad(20).padBottom(20);
        row();

        Table skillTable = new Table();
        add(skillTable).colspan(3);
        skillTable.add(new Label("Speed", new Label.LabelStyle(game.captionFont, new Color(164.0f / 255.0f, 248.f / 255.f, 250.f / 255.f, 1)))).padLeft(10);
        speedBar = new Table();
        speedBar.left();
        speedBar.setBackground(new TextureRegionDrawable(game.atlas.findRegion("blackCell")));
        // Bar width scales the stat by 95/99 using integer math: 99 gives 95, and 50 gives 4750/99
        // = 47. The bar is aligned left, so the green cell grows from the left edge of the black
        // background.
        speedBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].speed * 95 / 99);
        skillTable.add(speedBar).pad(5);
        skillTable.row();

        skillTable.add(new Label("Power", new Label.LabelStyle(game.captionFont, new Color(164.0f / 255.0f, 248.f / 255.f, 250.f / 255.f, 1)))).padLeft(10);
        powerBar = new Table();
        powerBar.left();
        powerBar.setBackground(new TextureRegionDrawable(game.atlas.findRegion("blackCell")));
        // The Power bar shows the rating column.
        powerBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].rating * 95 / 99);
        skillTable.add(powerBar).pad(5);
        skillTable.row();

        skillTable.add(new Label("Time", new Label.LabelStyle(game.captionFont, new Color(164.0f / 255.0f, 248.f / 255.f, 250.f / 255.f, 1)))).padLeft(10);
        timeBar = new Table();
        timeBar.left();
        timeBar.setBackground(new TextureRegionDrawable(game.atlas.findRegion("blackCell")));
        // The Time bar shows the seed column.
        timeBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].seed * 95 / 99);
        skillTable.add(timeBar).pad(5);
        skillTable.row();

        skillTable.add(new Label("Jump", new Label.LabelStyle(game.captionFont, new Color(164.0f / 255.0f, 248.f / 255.f, 250.f / 255.f, 1)))).padLeft(10);
        jumpBar = new Table();
        jumpBar.left();
        jumpBar.setBackground(new TextureRegionDrawable(game.atlas.findRegion("blackCell")));
        // The Jump bar shows the pot column.
        jumpBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].pot * 95 / 99);
        skillTable.add(jumpBar).pad(5);

        backward.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // Steps back one and wraps from the first nation to the last, so with 4 nations
                // index 0 becomes 3. The new index is saved under the captured nationName
                // parameter.
                if(currentIndex > 0)
                    currentIndex--;
                else
                    currentIndex = nations.length - 1;
                ((AndroidLauncher)game.host).setPrefInt(nationName, currentIndex);
                // The flag and name are redrawn from the new entry the same way the constructor
                // first drew them.
                flagImage.setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), nations[currentIndex].name, "Flag", game.atlas)));
                nameLabel.setText(nations[currentIndex].name.replace('_', ' '));

                // Each bar is emptied and refilled with a fresh green cell, because a cell's width
                // is fixed when it is added. left() keeps the new cell pinned to the left edge.
                speedBar.clearChildren();
                speedBar.left();
                speedBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].speed * 95 / 99);

                timeBar.clearChildren();
                timeBar.left();
                timeBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].seed * 95 / 99);

                powerBar.clearChildren();
                powerBar.left();
                powerBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].rating * 95 / 99);

                jumpBar.clearChildren();
                jumpBar.left();
                jumpBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].pot * 95 / 99);
                // Returning false marks the touch as unhandled, so this listener receives no
                // touchUp or drag for it.
                return false;
            }
        });

        forward.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // Mirrors the backward step, wrapping from the last nation to the first, so with 4
                // nations index 3 becomes 0.
                if(currentIndex < nations.length - 1)
                    currentIndex++;
                else
                    currentIndex = 0;
                ((AndroidLauncher)game.host).setPrefInt(nationName, currentIndex);
                flagImage.setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), nations[currentIndex].name, "Flag", game.atlas)));
                nameLabel.setText(nations[currentIndex].name.replace('_', ' '));

                // This is the same bar refresh as in the backward listener, so a change to either
                // must be copied to the other to keep both directions in step.
                speedBar.clearChildren();
                speedBar.left();
                speedBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].speed * 95 / 99);

                timeBar.clearChildren();
                timeBar.left();
                timeBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].seed * 95 / 99);

                powerBar.clearChildren();
                powerBar.left();
                powerBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].rating * 95 / 99);

                jumpBar.clearChildren();
                jumpBar.left();
                jumpBar.add(new Image(game.atlas.findRegion("greenCell"))).width(nations[currentIndex].pot * 95 / 99);
                return false;
            }
        });

    }

}
