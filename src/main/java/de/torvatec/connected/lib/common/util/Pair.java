/*
 * Fixed two-element holder whose left and right references are set once in the constructor and
 * read through getters; equality and hashing combine both elements.
 */
package de.torvatec.connected.lib.common.util;

import java.io.Serializable;

public class Pair<L, R> implements Serializable {

    private final L left;
    private final R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, so swapped pairs share a hash even though equals tells them apart; a
        // null element makes this throw.
        return left.hashCode() ^ right.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Pair) {
            Pair pairo = (Pair) o;
            return this.left.equals(pairo.getLeft()) &&
                    this.right.equals(pairo.getRight());
        }
        return false;
    }

    @Override
    public String toString() {
        return "Pair{" +
                "left=" + left +
                ", right=" + right +
                '}';
    }
}
