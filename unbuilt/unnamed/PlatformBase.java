/*
 * Abstract type that adds no members of its own to PlatformSupport.
 */
package unnamed;

public abstract class PlatformBase extends PlatformSupport {}
