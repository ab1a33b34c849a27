// Stand-in for the engine's nine-patch: the scroll knob drawn from one atlas region, stretched between its edges.
package graphics;

import app.graphics.ImageRegion;

public class ScrollBarRegion {
    public final ImageRegion region;

    public ScrollBarRegion(ImageRegion region) {
        if (region == null)
            throw new IllegalArgumentException("region cannot be null.");
        this.region = region;
    }

    public float getTotalWidth() {
        return region.f;
    }

    public float getTotalHeight() {
        return region.g;
    }
}
