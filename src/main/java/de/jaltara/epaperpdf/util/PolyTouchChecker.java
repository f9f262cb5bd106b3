package de.jaltara.epaperpdf.util;

public class PolyTouchChecker {

    public static boolean intersects(double[] a, double[] b, double[] p){
        if(a[1] > b[1])
            return intersects(b, a, p);

        // These two lines ensure the y-value of p is never the same as y-value of a or b
        // This prevents a number of problems especially with corners
        if (p[1] == a[1] || p[1] == b[1])
            p[1] += 0.0001;

        // Now we start calculating whether or not to count this intersection
        // No intersections are possible above or below the line
        if (p[1] > b[1] || p[1] < a[1] ) return false;
        // No intersection if point's x value is too high
        if (p[0] > Math.max(a[0], b[0])) return false;

        if(p[0] < Math.min(a[0], b[0])) return true; // Return true if the point is portruding

        // Compare the slope from a to p with the slope of the edge a-b
        double pointSlope = (p[1] - a[1]) / (p[0] - a[0]);
        double edgeSlope = (b[1] - a[1]) / (b[0] - a[0]);
        return pointSlope >= edgeSlope;
    }

    public static boolean contains(double[][] poly, double[] p){
        boolean inside = false;
        for(int i = 0; i < poly.length; i++){

            int next = (i + 1) % poly.length;

            double[] a = poly[i];

            if(intersects(a, poly[next], p))
                inside = !inside;
        }
        return inside;
    }
}
