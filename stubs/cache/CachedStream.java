// Stand-in for a cached-stream component (renamed Glide piece) handed to the component builder.
package cache;

import component.Component;

public class CachedStream implements Component {
}
