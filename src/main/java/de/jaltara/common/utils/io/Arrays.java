/*
 * Static array helpers: concat joins two string arrays, returning one input unchanged when the
 * other is null or empty, and returning null only when both are null.
 */
package de.jaltara.common.utils.io;

public
class Arrays {

    private
    Arrays() {
        // not to be used
    }

    public static
    String[] concat(String[] a, String[] b) {
        if (a == null && b == null) {
            return null;
        }

        if (a == null || a.length == 0) {
            return b;
        }

        if (b == null || b.length == 0) {
            return a;
        }

        String[] c = new java.lang.String[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

}
