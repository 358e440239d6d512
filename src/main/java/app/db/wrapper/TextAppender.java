/*
 * Appends four strings to the builder in argument order; a null appends "null".
 */
package app.db.wrapper;

public final class TextAppender {

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
}
