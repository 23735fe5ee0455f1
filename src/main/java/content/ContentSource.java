// The source a StreamReader reads on behalf of (StreamReader(ContentSource)); its callers use no members of it.
package content;

public interface ContentSource {
}
