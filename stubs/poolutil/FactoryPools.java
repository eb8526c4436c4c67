// Stand-in for Glide's FactoryPools (renamed): the resetter that does nothing.
package poolutil;

import reset.Resetter;

public final class FactoryPools {
    public static final Resetter DEFAULT_RESETTER = object -> {
    };

    private FactoryPools() {}
}
