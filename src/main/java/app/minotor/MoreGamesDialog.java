package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Dialog listing other games. Each entry has an icon, a two-line title and a button that passes
 * that entry's link key to RateAppListener.
 */
public final class MoreGamesDialog extends Dialog {
    public MoreGamesDialog(ArrayList itemTables, Image iconImage, final Window.WindowStyle windowStyle) {
        super("", windowStyle);

        // The cast requires GameHolder.app.q to hold a LoadingScreen; any other object throws
        // ClassCastException when the dialog is built.
        LoadingScreen game = (LoadingScreen) Gdx.app.q;

        Table tableContainer = new Table(null);
        Actor backBtn = new ImageButton(new TextureRegionDrawable(game.atlas.e("closeButton")));
        // itemTables and iconImage are handed to the close listener unchanged.
        backBtn.m(new CloseSavedCupsListener(this, game, itemTables, iconImage));
        Cell titleCell = tableContainer.a0(backBtn);
        titleCell.i(80);
        titleCell.h(-7);
        Cell titleCell2 = tableContainer.a0(new Label("More Games", new Label.LabelStyle(game.mediumFont,new com.badlogic.gdx.graphics.Color(0.054901960784313725f, 0.13725490196078433f, 0.21176470588235294f, 1))));

        v0();
        Cell titleCell3 = a0(tableContainer);
        titleCell3.j(-52);

        Table tableContainer2 = new Table(null);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();

        com.badlogic.gdx.graphics.g2d.NinePatch scrollBarRegion = new com.badlogic.gdx.graphics.g2d.NinePatch(game.atlas.e("scrollBarre"));
        NinePatchDrawable scrollKnob = new NinePatchDrawable(scrollBarRegion);
        // Only the vertical knob is set on this style.
        scrollPaneStyle.vScrollKnob = scrollKnob;

        ScrollPane scrollPane = new ScrollPane(tableContainer2, scrollPaneStyle);

        scrollPane.d0();
        scrollPane.c0();

        // iconName, title and link are read in parallel by index. The loop is bounded by iconName
        // only, so a shorter title or link array throws ArrayIndexOutOfBoundsException, and
        // reordering one array pairs icons with the wrong game.
        String[] iconNames = new String[]{"Air_Soccer_Ball_Icon", "Glow_Soccer_Ball_Icon", "Air_Campeonato_Icon", "Air_Superliga_Icon", "liga_MX_Juego_Icon"};
        String[] iconName = iconNames;
        // Line breaks and hyphens are written into the titles, so each name splits at a fixed
        // point, e.g. "Glow Socc-" over "-er Ball".
        String[] titles = new String[]{"Air Soccer\nBall", "Glow Socc-\n-er Ball", "Air Campe-\n-onato", "Air\nSuperliga", "Liga MX\nJuego"};
        String[] title = titles;
        String[] links = new String[]{"airsoccerball","glowsoccerball","aircampeonato","airsuperliga","ligamxjuego"};
        String[] link = links;

        for (int i = 0; i < iconName.length; i++) {
            String url = link[i];
            String icon = iconName[i];
            String name = title[i];

            Table tableContainer3 = new Table(null);
            TextureRegionDrawable textureRegionDrawable2 = new TextureRegionDrawable(game.atlas.e("itemTable"));
            tableContainer3.w0(textureRegionDrawable2);

            Cell iconCell = tableContainer3.a0(new Image(game.atlas.e(icon)));
            iconCell.i(20);
            iconCell.h(14);
            iconCell.g(3);

            Label labelName = new Label(name, new Label.LabelStyle(game.glowFont, Color.e));

            Cell labelNameCell = tableContainer3.a0(labelName);
            labelNameCell.g(40);
            labelNameCell.i(52);
            labelNameCell.o(60);

            Table tableContainer4 = new Table(null);

            Actor btn = new ImageButton(new TextureRegionDrawable(game.atlas.e("buyButton")));
            btn.m(new RateAppListener(game, url));

            Cell btnCell = tableContainer4.a0(btn);
            btnCell.b(2);
            btnCell.i(-10);

            tableContainer4.v0();
            // Unlike the rewards dialog, no coin icon or price label is passed into these two
            // cells, so entries show no price.
            Cell priceIconCell = tableContainer4.a0(null);
            priceIconCell.h(-8);
            priceIconCell.i(3);
            priceIconCell.o(24);
            priceIconCell.d(25);

            Cell priceCell = tableContainer4.a0(null);
            priceCell.i(5);
            priceCell.o(50);

            Cell container2Cell = tableContainer3.a0(tableContainer4);

            Cell container3Cell = tableContainer2.a0(tableContainer3);
            container3Cell.g(5);
            tableContainer2.v0();

        }
        v0();

        Cell scrollPaneCell = a0(scrollPane);
        scrollPaneCell.d(229);
        scrollPaneCell.o(320);
        scrollPaneCell.g(9);

    }

}
