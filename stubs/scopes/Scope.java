// Stand-in for kotlin-reflect MemberScope.
package scopes;

public interface Scope {
}
