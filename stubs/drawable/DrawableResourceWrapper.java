// Stand-in for Glide's lazy BitmapDrawable resource: resources plus the wrapped bitmap resource.
package drawable;

import android.content.res.Resources;

import engine.LoadedResource;

public class DrawableResourceWrapper implements LoadedResource {
    public final Resources resources;
    public final LoadedResource resource;

    public DrawableResourceWrapper(Resources resources, LoadedResource resource) {
        this.resources = resources;
        this.resource = resource;
    }
}
