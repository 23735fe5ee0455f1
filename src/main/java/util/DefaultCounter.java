// StreamReader's default state when it reads on behalf of a ContentSource; its callers use no members of it.
package util;

public final class DefaultCounter {
}
