/*
 * The builder is appended to and never cleared, so it must be empty before each call, or the
 * looked-up name gains whatever it already held.
 */
package util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Finds the atlas region named name + suffix, such as "BrazilFlag" or "World_CupLogo", building
 * the name in the given builder. Null when the atlas has no such region.
 */
public final class RegionLookup {
    private RegionLookup() {
    }

    public static TextureAtlas.AtlasRegion find(StringBuilder builder, String name, String suffix, TextureAtlas atlas) {
        builder.append(name).append(suffix);
        return atlas.findRegion(builder.toString());
    }


}
