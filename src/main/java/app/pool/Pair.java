/*
 * A pair of two nullable values in final fields, whose equality and hash combine both members.
 */
package app.pool;

import java.util.Objects;

public class Pair<F, S> {

    public final F first;

    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) obj;
        // Objects.equals lets either member be null, so two pairs holding null in the same slot
        // are equal.
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        F first = this.first;
        int hashCode = first == null ? 0 : first.hashCode();
        S second = this.second;
        // Nulls hash as 0 and the two hashes are XORed, so Pair(a, b) and Pair(b, a) get the same
        // hash.
        return (second != null ? second.hashCode() : 0) ^ hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Pair{");
        builder.append(this.first);
        builder.append(" ");
        builder.append(this.second);
        builder.append('}');
        return builder.toString();
    }
}
