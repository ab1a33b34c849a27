/*
 * Sets up the camera, sprite batch and asset manager, queues sounds, music, an atlas, net textures
 * and a bitmap font for background loading, and builds seven FreeType fonts at once from one TTF
 * through createFont. While loading runs, an inline screen draws a progress bar; render draws the
 * current screen, pushes the camera matrix into the batch and advances the asset manager. The
 * first time loading completes, stage moves from 0 to 1, the atlas and mono font are fetched, menu
 * music starts and a fade leads to the splash screen. All font builds share one
 * FreeTypeFontParameter, so values one call leaves on it carry into later calls.
 */
package app.screen;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeType;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeBitmapFontData;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.utils.viewport.StretchViewport;

import com.badlogic.gdx.math.MathUtils;

import app.tournament.FadeTransitionScreen;
import app.tournament.SplashScreen;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Array;

public final class LoadingScreen extends Game {

	public OrthographicCamera camera;
	public StretchViewport viewport;
	public SpriteBatch batch;
	public AssetManager assets;

	/**
	 * Stays 0 until the first completed assets.update(), then becomes 1 so the hand-off to the
	 * splash screen runs once.
	 */
	public int stage;

	public ActivityHost host;
	/**
	 * Set in create from the TTF, except monoFont, which is taken from the asset manager once
	 * loading completes.
	 */
	public BitmapFont smallFont, mediumFont, captionFont, glowFont, outlinedFont, tinyFont, monoFont;
	public BitmapFont scoreFont;
	public TextureAtlas atlas;

	public PackageProvider packageProvider;

	public LoadingScreen(ActivityHost host, PackageProvider packageProvider) {
		stage = 0;
		this.packageProvider = packageProvider;
		this.host = host;
	}

	@Override
	public void create() {
		camera = new OrthographicCamera();
		viewport = new StretchViewport(camera);

		// orthographic setup for the screen size, y pointing up
		AndroidGraphics display = Gdx.graphics;
		float screenWidth = display.width;
		float screenHeight = display.height;
		camera.up.set(0, 1, 0);
		camera.direction.set(0, 0, -1);
		camera.position.set(camera.zoom * screenWidth / 2, camera.zoom * screenHeight / 2, 0);
		camera.viewportWidth = screenWidth;
		camera.viewportHeight = screenHeight;
		camera.update();

		camera.position.set(400, 220, 0);
		viewport.setDirty(false);

		batch = new SpriteBatch();

		assets = new AssetManager();

		assets.load("audio/Game-Menu.mp3", Music.class);
		assets.load("audio/cheer.mp3", Music.class);

		assets.load("audio/referee-whistle.wav", Sound.class);
		assets.load("audio/soccer-knee.wav", Sound.class);

		assets.load("audio/crossbar.mp3", Sound.class);

		assets.load("audio/backButton.wav", Sound.class);
		assets.load("audio/nextButton.wav", Sound.class);

		assets.load("fonts/BdxFontMono.fnt", BitmapFont.class);
		assets.load("images/ressources.pack", TextureAtlas.class);

		assets.load("images/Net_1.png", Texture.class);
		assets.load("images/Net_2.png", Texture.class);
		assets.load("images/Net_3.png", Texture.class);
		assets.load("images/Net_4.png", Texture.class);

		// New Font ethnocentric
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/ethnocentric.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();

		scoreFont = createFont(generator, parameter, 30, 0, null);

		mediumFont = createFont(generator, parameter, 20, 0, null);
		smallFont = createFont(generator, parameter, 16, 0, null);
		captionFont = createFont(generator, parameter, 13, 0, null);
		tinyFont = createFont(generator, parameter, 10, 0, null);
		// The border color is given per call, but the fill color comes from the shared parameter.
		outlinedFont = createFont(generator, parameter, 13, 2, new Color(0.05490196F, 0.13725491F, 0.21176471F, 1.0F));

		// This color stays on the shared parameter, so glowFont gets a dark fill with a light 0.8
		// px border, and any later createFont call would keep this fill.
		parameter.color = new Color(0.05490196F, 0.13725491F, 0.21176471F, 1.0F);
		glowFont = createFont(generator, parameter, 13, 0.8f, new Color(0.7058824F, 0.93333334F, 1.0F, 1.0F));

		generator.dispose();

		setScreen(new Screen() {

			public Texture cadre, orange, black;

			@Override
			public void create() {
				cadre = new Texture(Gdx.files.internal("progressionCadre.png"), 0, false);

				black = new Texture(Gdx.files.internal("progressionBlack.png"), 0, false);
				orange = new Texture(Gdx.files.internal("progressionOrange.png"), 0, false);
			}

			@Override
			public void render(float delta) {
				float x, y, width, height, borderWidth;
				// Starts at 1, so the bar shows full when nothing is queued.
				float progress = 1;

				GLES20.glClearColor(0.1215686F, 0.1215686F, 0.1411764F, 1);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

				batch.begin();

				width = black.getWidth();
				height = black.getHeight();
				borderWidth = (800 - cadre.getWidth()) / 2;
				x = borderWidth;
				y = (440 - cadre.getHeight()) / 1.55f;
				batch.draw(black, x, y, width, height);

				// share of the assets loaded so far
				synchronized (assets) {
					int toLoad = assets.toLoad;
					if (toLoad != 0) {
						float loaded = assets.loaded;
						int peakTasks = assets.peakTasks;
						// Adds the finished share of the current asset's tasks to the whole assets
						// done: with toLoad 14, loaded 3, peakTasks 4 and one task left, progress
						// is (3 + 0.75) / 14, about 0.27.
						progress = Math.min(1,
								(peakTasks > 0 ? loaded + (float) (peakTasks - assets.tasks.size) / peakTasks : loaded)
										/ toLoad);
					}
				}
				// Only the orange fill is scaled; a 300 px wide bar at progress 0.5 is drawn 150
				// px wide over the full black track.
				width = orange.getWidth() * progress;
				height = orange.getHeight();
				x = (800 - cadre.getWidth()) / 2;
				y = (440 - cadre.getHeight()) / 1.55f;
				batch.draw(orange, x, y, width, height);

				width = cadre.getWidth();
				height = cadre.getHeight();
				borderWidth = (800 - cadre.getWidth()) / 2;
				x = borderWidth;
				y = (440 - cadre.getHeight()) / 2;
				batch.draw(cadre, x, y, width, height);

				batch.end();
			}

			@Override
			public void dispose() {
				cadre.dispose();
				black.dispose();
				orange.dispose();
			}

			@Override
			public void resize(int width, int height) {
				viewport.update(width, height, false);
			}

			@Override
			public void pause() {
			}

			@Override
			public void resume() {
			}
		});

	}

	@Override
	public void dispose() {
		assets.dispose();
		batch.dispose();

		// The screen is disposed after the batch and assets.
		if (screen != null)
			screen.dispose();
	}

	@Override
	public void render() {
		if (screen != null) {
			screen.render(Gdx.graphics.deltaTime);
		}

		camera.update();

		// the batch takes the camera's combined matrix as its projection
		Matrix4 projection = camera.combined;
		// Sprites already queued are flushed with the old matrix before it changes; setupMatrices
		// then reapplies the new one to a batch that is still drawing.
		if (batch.drawing) {
			batch.flush();
		}
		batch.projectionMatrix.set(projection);
		if (batch.drawing) {
			batch.setupMatrices();
		}

		// update() returns true once the load queue is empty, which happens again on every later
		// frame, hence the stage check.
		if (assets.update()) {
			if (stage == 0) {
				stage++;
				atlas = assets.get("images/ressources.pack", TextureAtlas.class);

				assets.get("audio/Game-Menu.mp3", Music.class).play();

				Object loadedFont;
				synchronized (assets) {
					loadedFont = assets.get("fonts/BdxFontMono.fnt");
				}
				monoFont = (BitmapFont) loadedFont;

				monoFont.getRegions().first().texture.setFilter(2, 2);
				monoFont.getColor().set(1, 1, 1, 0.8f);

				// The loading screen is passed as the outgoing screen so the fade can draw it
				// while moving to the splash screen.
				setScreen(new FadeTransitionScreen(screen, new SplashScreen(this)));
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null)
			screen.resize(width, height);

		viewport.update(width, height, false);
		viewport.setDirty(false);
	}

	/**
	 * Renders every character of parameter.characters at the given pixel size, with an optional
	 * border, into pixmap pages and returns a BitmapFont that owns its textures. It writes size,
	 * borderColor, borderWidth and kerning onto the caller's parameter, so these values stay set
	 * after the call.
	 */
	public BitmapFont createFont(FreeTypeFontGenerator generator, FreeTypeFontParameter parameter, int size,
			float borderWidth, Color color) {
		parameter.size = size;
		parameter.borderColor = color;
		parameter.borderWidth = borderWidth;

		FreeTypeBitmapFontData data = new FreeTypeBitmapFontData();
		data.name = generator.name + "-" + parameter.size;

		int pageWidth = 0;

		char[] characters = parameter.characters.toCharArray();
		int len = characters.length;

		generator.setPixelSize(parameter.size);
		FreeType.SizeMetrics sizeMetrics = generator.face.getSize().getMetrics();
		data.flipped = false;
		data.ascent = FreeType.toInt(sizeMetrics.getAscender());
		data.descent = FreeType.toInt(sizeMetrics.getDescender());
		data.lineHeight = FreeType.toInt(sizeMetrics.getHeight());
		float baseLine = data.ascent;

		// A bitmap face can report zero line height, so every glyph from 32 upward is loaded and
		// the tallest height is kept.
		if (generator.bitmapped && data.lineHeight == 0) {
			for (int c = 32; c < generator.face.getNumGlyphs() + 32; c++) {
				if (generator.loadChar(c)) {
					float lineHeight = FreeType.toInt(generator.face.getGlyph().getMetrics().getHeight());
					data.lineHeight = lineHeight > data.lineHeight ? lineHeight : data.lineHeight;
				}
			}
		}

		data.lineHeight += 0;

		// space width from the space or 'l' glyph, else the face's widest advance
		if (generator.loadChar(' ') || generator.loadChar('l')) {
			data.spaceXadvance = FreeType.toInt(generator.face.getGlyph().getMetrics().getHoriAdvance());
		} else {
			data.spaceXadvance = generator.face.getMaxAdvanceWidth();
		}

		// determine x-height
		for (char xChar : data.xChars) {
			if (!generator.loadChar(xChar))
				continue;
			data.xHeight = FreeType.toInt(generator.face.getGlyph().getMetrics().getHeight());
			break;
		}
		// Throws unless one of the x-height characters loads with a nonzero height.
		if (data.xHeight == 0) {
			throw new GdxRuntimeException("No x-height character found in font");
		}

		// determine cap height
		for (char capChar : data.capChars) {
			if (!generator.loadChar(capChar))
				continue;
			data.capHeight = FreeType.toInt(generator
					.face.getGlyph().getMetrics().getHeight());
			data.capHeight += Math.abs(0);
			break;
		}
		if (!generator.bitmapped) {
			if (data.capHeight == 1) {
				throw new GdxRuntimeException("No cap character found in font");
			}
		}

		// The ascent loses the cap height, and down is negative because the font is not flipped.
		data.ascent -= data.capHeight;
		data.down = -data.lineHeight;

		// square page big enough for every glyph at the line height, at most 1024
		int maxGlyphHeight = (int) Math.ceil(data.lineHeight);
		// With line height 24 and 95 characters, sqrt(24 * 24 * 95) is about 233.9, truncated to
		// 233 and rounded up to a 256 px page.
		pageWidth = MathUtils.nextPowerOfTwo((int) Math.sqrt(maxGlyphHeight * maxGlyphHeight * len));
		pageWidth = Math.min(pageWidth, 1024);

		PixmapPacker packer = new PixmapPacker(pageWidth, pageWidth, new PixmapPacker.SkylineStrategy());

		// transparent background in the font color, or in the border color when
		// there is a border
		packer.getTransparentColor().set(parameter.color);
		packer.getTransparentColor().a = 0;
		if (parameter.borderWidth > 0) {
			packer.getTransparentColor().set(parameter.borderColor);
			packer.getTransparentColor().a = 0;
		}

		FreeType.Stroker stroker = null;
		if (parameter.borderWidth > 0) {
			stroker = generator.library.createStroker();
			// FreeType stroker radii are 26.6 fixed point, so a 2 px border becomes 128 and 0.8 px
			// becomes 51.
			stroker.set((int) (parameter.borderWidth * 64));
		}

		int[] texX = new int[len];

		for (int i = 0; i < len; i++) {
			char c = characters[i];

			if (generator.loadChar(c)) {
				// Stores each character's glyph height, or 0 when it fails to load, so the next
				// loop can order glyphs by it.
				texX[i] = FreeType.toInt(generator.face.getGlyph().getMetrics().getHeight());
			} else {
				texX[i] = 0;
			}

			// char 0 becomes the font's missing glyph
			if (c == '\0') {
				Glyph missingGlyph = generator.createGlyph(c, parameter, stroker, baseLine, packer);
				if (missingGlyph != null && (missingGlyph.width != 0) && (missingGlyph.height != 0)) {
					data.setGlyph(0, missingGlyph);
					data.missingGlyph = missingGlyph;
				}
			}
		}

		// create the glyphs, tallest first
		int gre = len;
		while (gre > 0) {

			int maxIdx = 0;
			int max = texX[0];
			for (int i = 1; i < gre; i++) {
				if (texX[i] > max) {
					max = texX[i];
					maxIdx = i;
				}
			}

			char c = characters[maxIdx];

			// A repeated character, or char 0 already set as the missing glyph, is not rendered
			// again.
			if (data.getGlyph(c) == null) {
				Glyph g = generator.createGlyph(c, parameter, stroker, baseLine, packer);
				if (g != null)
					data.setGlyph(c, g);
			}

			int tempX = texX[--gre];
			texX[maxIdx] = tempX;

			tempX = characters[gre];
			characters[gre] = c;
			characters[maxIdx] = (char) tempX;
		}

		if (stroker != null)
			stroker.dispose();

		// Once a face without kerning clears this flag on the shared parameter, it stays false for
		// later fonts.
		parameter.kerning &= generator.face.hasKerning();

		// Kerning
		if (parameter.kerning) {
			for (int i = 0; i < len; i++) {
				char firstChar = characters[i];
				Glyph g1 = data.getGlyph(firstChar);
				if (g1 == null)
					continue;

				int firstIndex = generator.face.getCharIndex(firstChar);

				// The inner loop starts at i, so each pair, including a character with itself, is
				// visited once and both orders are queried.
				for (int ii = i; ii < len; ii++) {
					char secondChar = characters[ii];

					Glyph g2 = data.getGlyph(secondChar);
					if (g2 == null)
						continue;

					int secondIndex = generator.face.getCharIndex(secondChar);

					int kerning = generator.face.getKerning(firstIndex, secondIndex);
					if (kerning != 0)
						g1.setKerning(secondChar, FreeType.toInt(kerning));

					kerning = generator.face.getKerning(secondIndex, firstIndex);
					if (kerning != 0)
						g2.setKerning(firstChar, FreeType.toInt(kerning));
				}
			}
		}

		// texture
		data.regions = new Array<>();
		// One texture region is made per packer page, using the parameter's filters.
		packer.updateTextureRegions(data.regions, parameter.minFilter, parameter.magFilter);

		// make sure there is a space glyph
		Glyph spaceGlyph = data.getGlyph(' ');
		// A face without a space glyph gets an empty one whose advance is the spaceXadvance found
		// earlier.
		if (spaceGlyph == null) {
			spaceGlyph = new Glyph();
			spaceGlyph.xadvance = (int) data.spaceXadvance + 0;
			spaceGlyph.id = (int) ' ';
			data.setGlyph(' ', spaceGlyph);
		}
		if (spaceGlyph.width == 0)
			spaceGlyph.width = spaceGlyph.xadvance + data.padRight;

		// Throws when the packer produced no page, as no glyph could then be drawn.
		if (data.regions.size == 0) {
			throw new GdxRuntimeException("Unable to create a font with no texture regions.");
		}

		BitmapFont bitmapFont = new BitmapFont(data, data.regions);
		bitmapFont.setOwnsTexture(true);

		bitmapFont.getRegions().first().texture.setFilter(2, 2);

		return bitmapFont;
	}
}
