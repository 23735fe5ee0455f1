// A card that shows one result.
package results;

public interface ResultCard {
}
