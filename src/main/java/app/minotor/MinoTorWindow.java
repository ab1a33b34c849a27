package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import app.tournament.BaseScreen;
import q7.z_2;

/**
 * Title-less window with a close button, a "Cups" label, and the New Cup and Load Cup buttons.
 */
public final class MinoTorWindow extends com.badlogic.gdx.scenes.scene2d.ui.b_2 {
    public MinoTorWindow(BaseScreen menu, ArrayList cupActors, f2.d_2 background, Window.WindowStyle windowStyle) {
        super("", windowStyle);
        // The game comes from the static z_2.l.q and must be a LoadingScreen, or the cast fails.
        LoadingScreen game = (LoadingScreen) z_2.l.q;
        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2(null);
        d2.b_2 imageButton = new ImageButton(new g2.m_2(game.atlas.e("closeButton")));
        // The close listener needs this window, the cup actors and the background to undo the
        // menu.
        imageButton.m(new CloseWindowListener(this, game, cupActors, background));
        table.a0(imageButton).i(190.0F).h(-12.0F);
        table.a0(new Label("Cups", new Label.LabelStyle(game.mediumFont, new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f))));
        this.v0();
        this.a0(table).j(-52.0F);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 table2 = new com.badlogic.gdx.scenes.scene2d.ui.c_2(null);
        // One style object is shared by both buttons, so changing it restyles both.
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = new g2.m_2(game.atlas.e("smallEmptyButton"));
        imageTextButtonStyle.down = new g2.m_2(game.atlas.e("smallEmptyButton2"));
        imageTextButtonStyle.font = game.smallFont;
        // Color components are floats in 0..1.
        imageTextButtonStyle.fontColor = new Color(0.6431373f, 0.972549f, 0.98039216f, 1.0f);
        d2.b_2 button = new ImageTextButton("New Cup", imageTextButtonStyle);
        d2.b_2 button2 = new ImageTextButton("Load Cup", imageTextButtonStyle);
        table2.a0(button);
        table2.v0();
        table2.a0(button2).j(5.0f);
        this.v0();
        this.a0(table2).g(8.0f).j(5.0F);
        button.m(new NewCupListener(game));
        button2.m(new LoadCupListener(game, menu));
    }
}
