package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Dialog listing reward offers. The arrays currently hold a single video-ad entry worth 5 coins.
 */
public final class RewardsDialog extends Dialog {
    public RewardsDialog(ArrayList itemTables, Image iconImage, final Window.WindowStyle windowStyle) {
        super("", windowStyle);

        // Requires GameHolder.app.q to be a LoadingScreen, as in MoreGamesDialog.
        LoadingScreen game = (LoadingScreen) Gdx.app.q;

        Table tableContainer = new Table(null);
        Actor backBtn = new ImageButton(new TextureRegionDrawable(game.atlas.e("closeButton")));
        backBtn.m(new BackClickListener(this, game, itemTables, iconImage));
        Cell titleCell = tableContainer.a0(backBtn);
        titleCell.i(75);
        titleCell.h(-7);
        Cell titleCell2 = tableContainer.a0(new Label("Get Rewards", new Label.LabelStyle(game.mediumFont, new Color(0.054901960784313725f, 0.13725490196078433f, 0.21176470588235294f, 1))));

        v0();
        Cell titleCell3 = a0(tableContainer);
        titleCell3.j(-52);

        Table tableContainer2 = new Table(null);

        // iconName, title and value are parallel arrays read by the same index, so they must keep
        // equal length and order. The loop is bounded by iconName alone.
        String[] iconNames = new String[]{"videoAd"};
        String[] iconName = iconNames;
        // The line breaks are written into the text, so the label always wraps at these points.
        String[] titles = new String[]{"watch a\nvideo ad to\nget 5 coins"};
        String[] title = titles;
        int[] values = new int[]{5};
        int[] value = values;

        for (int i = 0; i < iconName.length; i++) {
            String icon = iconName[i];
            String name = title[i];
            int rewardValue = value[i];

            Table tableContainer3 = new Table(null);
            TextureRegionDrawable textureRegionDrawable2 = new TextureRegionDrawable(game.atlas.e("itemTable"));
            tableContainer3.w0(textureRegionDrawable2);

            Cell iconCell = tableContainer3.a0(new Image(game.atlas.e(icon)));
            iconCell.i(12);
            iconCell.h(14);
            iconCell.g(3);

            Label labelName = new Label(name, new Label.LabelStyle(game.glowFont, Color.e));

            Cell labelNameCell = tableContainer3.a0(labelName);
            labelNameCell.g(30);
            labelNameCell.i(57);
            labelNameCell.o(60);

            Table tableContainer4 = new Table(null);

            Actor btn = new ImageButton(new TextureRegionDrawable(game.atlas.e("buyButton")));
            // The listener receives only game, so rewardValue affects nothing but the displayed
            // label.
            btn.m(new ShowAdClickListener(game));

            Cell btnCell = tableContainer4.a0(btn);
            btnCell.b(2);
            btnCell.i(-10);

            tableContainer4.v0();
            Cell priceIconCell = tableContainer4.a0(new Image(game.atlas.e("coin")));
            priceIconCell.h(-8);
            priceIconCell.i(3);

            // "00" is prepended, not padded to a width: 5 shows as "005", but 10 would show as
            // "0010".
            Label labelPrice = new Label("00" + String.valueOf(rewardValue), new Label.LabelStyle(game.outlinedFont, Color.e));

            Cell priceCell = tableContainer4.a0(labelPrice);
            priceCell.i(5);
            priceCell.o(50);

            Cell container2Cell = tableContainer3.a0(tableContainer4);

            Cell container3Cell = tableContainer2.a0(tableContainer3);
            container3Cell.g(5);
        }
        v0();

        // Entries are placed straight into the dialog with no scroll pane, unlike MoreGamesDialog.
        Cell subContainerCell = a0(tableContainer2);
        subContainerCell.g(5);
        subContainerCell.j(10);
    }

}
