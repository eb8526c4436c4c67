// Stand-in for the play-services-base superclass of the first commit's zao (no members used).
package support;

public class ColorResolver {
}
