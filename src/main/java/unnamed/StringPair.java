/*
 * Mutable holder of two strings; the no-argument constructor leaves both null.
 */
package unnamed;

public class StringPair {

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPair() {
    }

    public String first;
    public String second;
}
