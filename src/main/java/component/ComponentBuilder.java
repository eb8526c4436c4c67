/*
 * Declares the chaining steps of the component builder. Implementations decide what each attach
 * does, and callers feed the returned builder into the next attach.
 */
package component;

import java.util.List;

import outputs.SinkModule;
import text.TextModule;

/** Builds the app's component set-up from its parts; each attach returns the builder. */
public interface ComponentBuilder {
    ComponentBuilder attachInput(InputModule stream);

    ComponentBuilder attachDirectory(DirectoryModule dir);

    ComponentBuilder attachText(TextModule utf8);

    ComponentBuilder attachFile(FileModule file);

    ComponentBuilder attachRaw(RawModule raw);

    /**
     * Takes a raw List, so its element type is not checked at compile time.
     */
    ComponentBuilder attachList(List strings);

    ComponentBuilder attachUtilities();

    ComponentBuilder attachSettings();

    ComponentBuilder attachOptions();

    ComponentBuilder attachIndex(int index);

    ComponentBuilder attachResource();

    ComponentBuilder attachCache();

    /**
     * Takes a FilterGroup from the filters package as the decoder part.
     */
    ComponentBuilder attachDecoder(filters.FilterGroup group);

    ComponentBuilder attachEncoder();

    ComponentBuilder attachSink(SinkModule source);
}
