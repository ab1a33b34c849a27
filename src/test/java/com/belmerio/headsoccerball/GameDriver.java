/*
 * Starts the AndroidLauncher activity under Robolectric and moves the game forward by idling the
 * main looper in 50 ms steps, during which the game's frames run. Actors are found by label text
 * or texture region name across the stages that take input, listed topmost first. Taps turn points
 * of the 800x440 world into view pixels and send MotionEvents to the game's view, so input passes
 * through the same processors as a real touch. Every step calls note, which adds the current
 * screen's name to screens whenever the screen object changes. Lookups see the current frame only,
 * which is why tap, drag and hold run frames after their events.
 */
package com.belmerio.headsoccerball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import app.screen.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.InputMultiplexer;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Starts the game as Android would, runs its frames on the main looper, and taps its actors
 * through the view's touch events, as a person would. The start and the job tests share it.
 */
public final class GameDriver {
    /**
     * game is the launcher's listener cast to LoadingScreen, whose screen field is the screen now
     * shown. screens holds names in order of change, starting with the one current at
     * construction.
     */
    public final AndroidLauncher launcher;
    public final LoadingScreen game;
    public final List<String> screens = new ArrayList<>();
    private final PrintStream out;
    /**
     * This is compared by identity, so replacing a screen with a new object of the same class is
     * still recorded as a change.
     */
    private Screen lastScreen;

    private GameDriver(PrintStream out) {
        this.out = out;
        // setup() takes the activity through create, start and resume, so the game's view and
        // listener exist before the first frame is run.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (LoadingScreen) launcher.listener;
        note();
    }

    /** Starts the launcher; out, when not null, hears of each screen that becomes current. */
    public static GameDriver start(PrintStream out) {
        return new GameDriver(out);
    }

    /** Starts the launcher and runs the game until the main menu shows. */
    public static GameDriver toMenu() {
        GameDriver driver = start(null);
        // Loading gets up to 20 seconds of looper time.
        driver.runUntil("MainMenuScreen", 20);
        return driver;
    }

    /** From the main menu, Friendly then Play with the default picks: the match that opens. */
    public app.tournament.MatchScreen toMatch() {
        tap("friendlyButton");
        tap("Play");
        runUntil("MatchScreen", 10);
        // The cast throws if the default picks lead to any screen other than MatchScreen.
        return (app.tournament.MatchScreen) screen();
    }

    /** Runs the game for the given seconds of main-looper time, in 50 ms steps. */
    public void run(double seconds) {
        // This takes ceil(seconds * 1000 / 50) steps, so 0.05 and 0.02 both run one 50 ms step,
        // and 0.5 runs ten. note runs after every step, but a screen that appears and is replaced
        // within one step is never recorded.
        for (long ms = 0; ms < seconds * 1000; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            note();
        }
    }

    /** Runs until the named screen is current, at most the given seconds; false if it never came. */
    public boolean runUntil(String screenName, double seconds) {
        // The check comes before each step, so an already current screen returns true without
        // running a frame. The check after the loop covers the last step; three seconds give 60
        // steps.
        for (long ms = 0; ms < seconds * 1000; ms += 50) {
            if (screenName.equals(screenName()))
                return true;
            run(0.05);
        }
        return screenName.equals(screenName());
    }

    public Screen screen() {
        return game.screen;
    }

    public String screenName() {
        Screen screen = screen();
        if (screen == null)
            return "none";
        String name = screen.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so their full class name is used instead.
        return name.isEmpty() ? screen.getClass().getName() : name;
    }

    private void note() {
        if (screen() != lastScreen) {
            lastScreen = screen();
            screens.add(screenName());
            if (out != null)
                out.println("screen: " + screenName());
        }
    }

    /** The stages that take input now, the topmost first. */
    public List<Stage> stages() {
        List<Stage> stages = new ArrayList<>();
        // This reads the processor set on the Android input directly. The cast holds only while
        // Gdx.input is the Android backend's input.
        collect(((com.badlogic.gdx.backends.android.AndroidInput) Gdx.input).processor, stages);
        return stages;
    }

    /**
     * Descends through multiplexers in their own order. A multiplexer offers each event to its
     * processors first to last, which gives the topmost-first order. Processors that are neither
     * stages nor multiplexers are left out.
     */
    private static void collect(InputProcessor processor, List<Stage> stages) {
        if (processor instanceof Stage)
            stages.add((Stage) processor);
        else if (processor instanceof InputMultiplexer)
            for (InputProcessor p : ((InputMultiplexer) processor).processors)
                collect(p, stages);
    }

    /** Every visible actor of the input stages, the ones drawn last first. */
    public List<Actor> actors() {
        List<Actor> actors = new ArrayList<>();
        for (Stage stage : stages())
            walk(stage.getRoot(), actors);
        return actors;
    }

    /**
     * Goes from the last child to the first, since later children are drawn on top. A group's
     * descendants come before the group itself. An invisible child skips its whole subtree. The
     * children are copied first, so the walk does not run over the group's own array.
     */
    private static void walk(Group group, List<Actor> actors) {
        List<Actor> children = new ArrayList<>(group.getChildren());
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.isVisible())
                continue;
            if (child instanceof Group)
                walk((Group) child, actors);
            actors.add(child);
        }
    }

    /** A label's or a text button's text, else the region name of an image or image button. */
    public static String describe(Actor actor) {
        // Returns null for any other type, such as tables and plain groups, so those can never be
        // found by name.
        if (actor instanceof Label)
            return ((Label) actor).getText().toString();
        if (actor instanceof ImageTextButton)
            return ((ImageTextButton) actor).getText().toString();
        if (actor instanceof ImageButton)
            return regionName(((ImageButton) actor).getImageDrawable());
        if (actor instanceof CheckBox)
            return regionName(((CheckBox) actor).getImageDrawable());
        if (actor instanceof Image)
            return regionName(((Image) actor).getDrawable());
        return null;
    }

    private static String regionName(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable) {
            TextureRegion region = ((TextureRegionDrawable) drawable).getRegion();
            // A region with no name gives null, the same as a drawable that is not a region.
            return region == null ? null : region.name;
        }
        return null;
    }

    /** The labels, buttons and images that show now, one line each. */
    public List<String> describeAll() {
        List<String> lines = new ArrayList<>();
        for (Actor actor : actors()) {
            String text = describe(actor);
            // Blank texts are left out; the list is used to explain failed lookups.
            if (text != null && !text.isBlank())
                lines.add(actor.getClass().getSimpleName() + ": " + text.trim());
        }
        return lines;
    }

    /** The topmost visible actor whose text or region name is the given one, or null. */
    public Actor find(String name) {
        for (Actor actor : actors()) {
            String text = describe(actor);
            // Only the actor's text is trimmed, so a label reading "Select " matches the name
            // "Select".
            if (text != null && name.equals(text.trim()))
                return actor;
        }
        return null;
    }

    /** Every visible actor whose text or region name is the given one, the topmost first. */
    public List<Actor> findAll(String name) {
        List<Actor> found = new ArrayList<>();
        for (Actor actor : actors()) {
            String text = describe(actor);
            if (text != null && name.equals(text.trim()))
                found.add(actor);
        }
        return found;
    }

    /** Taps the named actor at its centre through the view, then runs half a second of frames. */
    public void tap(String name) {
        Actor actor = find(name);
        if (actor == null)
            throw new AssertionError("nothing named " + name + " on " + screenName() + ": " + describeAll());
        tap(actor);
    }

    /** Taps the actor where a person sees it: its centre, or else another point not covered. */
    public void tap(Actor actor) {
        // Adds up the offsets of the actor and its ancestors to get its lower-left corner in world
        // units. This is right only while no ancestor is scaled or rotated.
        float x0 = 0, y0 = 0;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x0 += a.getX();
            y0 += a.getY();
        }
        // Fractions run from the centre outward. The outer loop is the height, so after the centre
        // the next point tried is 0.3 of the width at half the height. Up to 11 x 11 = 121 points
        // are tried, and the first one whose hit reaches the actor is tapped.
        float[] parts = {0.5f, 0.3f, 0.7f, 0.1f, 0.9f, 0.2f, 0.8f, 0.4f, 0.6f, 0.02f, 0.98f};
        for (float py : parts)
            for (float px : parts) {
                float x = x0 + actor.getWidth() * px, y = y0 + actor.getHeight() * py;
                if (hits(actor, x, y)) {
                    tapAt(x, y);
                    return;
                }
            }
        throw new AssertionError(describe(actor) + " is covered on " + screenName());
    }

    /** Whether a touch at this world point reaches the actor or one of its children. */
    private boolean hits(Actor actor, float x, float y) {
        // Only the first stage with any touchable actor at the point decides, so an overlay stage
        // covering the point makes the result false even where a lower stage holds the actor.
        for (Stage stage : stages()) {
            Actor hit = stage.hit(x, y, true);
            if (hit == null)
                continue;
            for (Actor a = hit; a != null; a = a.getParent())
                if (a == actor)
                    return true;
            return false;
        }
        return false;
    }

    /** Taps a point of the 800x440 world through the view's touch events. */
    public void tapAt(float stageX, float stageY) {
        // One step runs between press and release, so the press is handled in a frame of its own,
        // and half a second after the release lets the result show.
        press(stageX, stageY, MotionEvent.ACTION_DOWN);
        run(0.05);
        press(stageX, stageY, MotionEvent.ACTION_UP);
        run(0.5);
    }

    /** Drags the scroll pane that holds the actor, from near its left edge, until the actor's middle shows in it. */
    public void reveal(Actor actor) {
        // Climbs to the nearest ScrollPane ancestor. An actor in no pane is left as it is.
        Actor pane = actor.getParent();
        while (pane != null && !(pane instanceof ScrollPane))
            pane = pane.getParent();
        if (pane == null)
            return;
        // The finger starts 3 world units inside the pane's left edge. actorY is the actor's
        // middle measured from the pane's bottom, adding the offsets below the pane but not the
        // pane's own.
        float paneY = 0, actorY = actor.getHeight() / 2, x = 3;
        for (Actor a = pane; a != null; a = a.getParent()) {
            paneY += a.getY();
            x += a.getX();
        }
        for (Actor a = actor; a != pane; a = a.getParent())
            actorY += a.getY();
        // Dragging up from the pane's middle by half its height minus actorY brings the actor's
        // middle to the pane's middle. For example, with a pane of height 200 and actorY of 40,
        // the finger moves up 60.
        float y = paneY + pane.getHeight() / 2;
        drag(x, y, x, y + pane.getHeight() / 2 - actorY);
    }

    /** Drags a finger between two world points through the view, in ten moves, then runs half a second. */
    public void drag(float fromX, float fromY, float toX, float toY) {
        // Every move is followed by run(0.02), which runs a whole 50 ms step, so the ten moves
        // take half a second of looper time.
        press(fromX, fromY, MotionEvent.ACTION_DOWN);
        for (int i = 1; i <= 10; i++) {
            press(fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, MotionEvent.ACTION_MOVE);
            run(0.02);
        }
        press(toX, toY, MotionEvent.ACTION_UP);
        run(0.5);
    }

    /** Sends one touch event at a world point to the view. */
    public void press(float stageX, float stageY, int action) {
        // Scales world units to the view's pixel size and flips y, since the view counts from the
        // top and the world from the bottom. On a 1600x880 view, the world point (400, 110)
        // becomes (800, 660).
        float w = Gdx.graphics.width, h = Gdx.graphics.height;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, stageX * w / 800f, h - stageY * h / 440f, 0);
        launcher.gdxView.dispatchTouchEvent(event);
        // The event comes from the MotionEvent pool, so it is given back once dispatched.
        event.recycle();
    }

    /** The topmost visible actor with the given text or region name inside the given group, or null. */
    public Actor find(String name, Actor within) {
        // An actor counts as inside within when within is the actor itself or one of its
        // ancestors.
        for (Actor actor : actors()) {
            String text = describe(actor);
            if (text == null || !name.equals(text.trim()))
                continue;
            for (Actor a = actor; a != null; a = a.getParent())
                if (a == within)
                    return actor;
        }
        return null;
    }

    /** Holds a finger on the actor's centre for the given seconds of frames, then lifts it. */
    public void hold(Actor actor, double seconds) {
        // Unlike tap, this presses the centre without checking whether something else covers it.
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        press(x, y, MotionEvent.ACTION_DOWN);
        run(seconds);
        press(x, y, MotionEvent.ACTION_UP);
        // One step after the release lets the game handle the lift.
        run(0.05);
    }
}
