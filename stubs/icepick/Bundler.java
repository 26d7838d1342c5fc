// Stand-in for the Icepick 3 runtime: the type of the bundlers a generated class lists for values a Bundle can't
// hold itself (the tree's classes list none).
package icepick;

/**
 * No methods here; Icepick's Bundler declares put and get.
 */
public interface Bundler<T> {
}
