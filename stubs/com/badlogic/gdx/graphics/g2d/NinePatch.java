// Stand-in for the engine's nine-patch: the scroll knob drawn from one atlas region, stretched between its edges.
package com.badlogic.gdx.graphics.g2d;


public class NinePatch {
    public final TextureRegion region;

    public NinePatch(TextureRegion region) {
        if (region == null)
            throw new IllegalArgumentException("region cannot be null.");
        this.region = region;
    }

    public float getTotalWidth() {
        return region.regionWidth;
    }

    public float getTotalHeight() {
        return region.regionHeight;
    }
}
