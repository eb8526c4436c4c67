// Stand-in for a kotlin-reflect declaration with a name.
package flows;

public class Filter {
    public names.Name name;
}
