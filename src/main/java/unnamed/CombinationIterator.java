package unnamed;

import java.awt.Point;
import java.util.Random;

/**
 * Combinatorial helpers on 1-based arrays. Slot 0 of an array is the end flag:
 * it is set to -1 once the last combination or permutation has been passed.
 */
public final class CombinationIterator {

    /** Distinct primes that weight degree counts in vertex signatures. */
    public static final int[] weights = new int[512];

    private static final Random random = new Random();

    static {
        int found = 0;
        for (int p = 2; found < weights.length; p++) {
            boolean prime = true;
            for (int i = 0; i < found && weights[i] * weights[i] <= p; i++) {
                if (p % weights[i] == 0) {
                    prime = false;
                    break;
                }
            }
            if (prime) {
                weights[found++] = p;
            }
        }
    }

    private CombinationIterator() {
    }

    /**
     * Advances c[1..k], an ascending subset of {1..n}, in place to the next
     * subset in lexicographic order. After the last subset c[0] is set to -1.
     * @return c
     */
    public static int[] nextCombination(int[] c, int n) {
        int k = c.length - 1;
        int i = k;
        while (i >= 1 && c[i] == n - k + i) {
            i--;
        }
        if (i < 1) {
            c[0] = -1;
            return c;
        }
        c[i]++;
        for (int j = i + 1; j <= k; j++) {
            c[j] = c[j - 1] + 1;
        }
        return c;
    }

    /**
     * Advances p[1..N] in place to the next permutation in lexicographic
     * order. After the last permutation p[0] is set to -1.
     */
    public static void nextPermutation(int[] p) {
        int i = p.length - 2;
        while (i >= 1 && p[i] >= p[i + 1]) {
            i--;
        }
        if (i < 1) {
            p[0] = -1;
            return;
        }
        int j = p.length - 1;
        while (p[j] <= p[i]) {
            j--;
        }
        swap(p, i, j);
        for (int a = i + 1, b = p.length - 1; a < b; a++, b--) {
            swap(p, a, b);
        }
    }

    private static void swap(int[] p, int i, int j) {
        int t = p[i];
        p[i] = p[j];
        p[j] = t;
    }

    public static double distance(Point p1, Point p2) {
        return p1.distance(p2);
    }

    /** Slope from p1 to p2 with the screen's y axis turned upwards. */
    public static double slope(Point p1, Point p2) {
        return (p1.y - p2.y) / (double) (p2.x - p1.x);
    }

    /** Puts the elements of a in a random order. */
    public static Object[] shuffle(Object[] a) {
        for (int i = a.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Object t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
        return a;
    }
}
